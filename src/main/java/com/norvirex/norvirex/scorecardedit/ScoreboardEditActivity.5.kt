package com.norvirex.norvirex.scorecardedit

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import com.norvirex.android.util.Utils
import com.norvirex.android.view.Button
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.OnMatchOverClickListner
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.OverCommentaryData
import com.norvirex.norvirex.model.Player
import org.json.JSONArray
import org.json.JSONObject

class ScoreboardEditActivityKt : BaseActivity(), View.OnClickListener, OnMatchOverClickListner,
    InsightsFilter {

    var newPlayer: Player? = null
    var oldPlayer: Player? = null

    lateinit var changeData: JSONArray

    lateinit var overData1stInn: ArrayList<OverCommentaryData>
    lateinit var overData2ndInn: ArrayList<OverCommentaryData>
    lateinit var overData3rdInn: ArrayList<OverCommentaryData>
    lateinit var overData4thInn: ArrayList<OverCommentaryData>

    /**
     * Appends one title/detail entry to changeData, which must be initialized before the first
     * call. org.json drops a key whose value is null, so a null title or detail leaves that key
     * out of the entry.
     */
    fun addDataToChangeLog(title: String?, detail: String?) {
        val data = JSONObject()
        data.put("title", title)
        data.put("detail", detail)

        changeData.put(data)
    }

    // Assigns the new bowler to every ball of the over at the given position and saves each ball.
    fun setNewBowlerId(inning: Int, position: Int) {
        // Inning values outside 1..4 change nothing. position must be a valid index in that
        // inning's list, and its balls must be non-null. Each ball is flagged as edited and saved
        // on its own.
        when (inning) {
            1 -> {
                overData1stInn[position].balls!!.indices.forEach {
                    // In inning 1 a null newPlayer throws here, on the first ball, before any ball
                    // of the over is saved.
                    overData1stInn[position].balls!![it].bowlerPlayerID = newPlayer?.pkPlayerId!!
                    overData1stInn[position].balls!![it].edit = true
                    NorviRex.getApp().database.updateBallAfterChanges(overData1stInn[position].balls!![it])
                }
            }

            2 -> {
                overData2ndInn[position].balls!!.indices.forEach {
                    // For innings 2 to 4 a null newPlayer stores bowler id 0.
                    overData2ndInn[position].balls!![it].bowlerPlayerID = newPlayer?.pkPlayerId ?: 0
                    overData2ndInn[position].balls!![it].edit = true
                    NorviRex.getApp().database.updateBallAfterChanges(overData2ndInn[position].balls!![it])
                }
            }
            3 -> {
                overData3rdInn[position].balls!!.indices.forEach {
                    overData3rdInn[position].balls!![it].bowlerPlayerID = newPlayer?.pkPlayerId ?: 0
                    overData3rdInn[position].balls!![it].edit = true
                    NorviRex.getApp().database.updateBallAfterChanges(overData3rdInn[position].balls!![it])
                }
            }

            4 -> {
                overData4thInn[position].balls!!.indices.forEach {
                    overData4thInn[position].balls!![it].bowlerPlayerID = newPlayer?.pkPlayerId ?: 0
                    overData4thInn[position].balls!![it].edit = true
                    NorviRex.getApp().database.updateBallAfterChanges(overData4thInn[position].balls!![it])
                }
            }
        }
    }

    fun changeBatsmanDialog(requestCode: Int, data: Intent?) {
        // data must be non-null. Missing extras leave both players null, and the dialog then shows
        // empty names.
        newPlayer = data!!.extras?.getParcelable("Selected Player")
        oldPlayer = data.extras?.getParcelable("extra_old_player")

        val alertDialog: AlertDialog
        val builder = AlertDialog.Builder(this, R.style.CustomAlertDialogStyle)
        val inflater = layoutInflater
        val view = inflater.inflate(R.layout.raw_dialog_strike_change, null)
        builder.setView(view)
        alertDialog = builder.create()

        // Not cancelable, so only the two buttons can close the dialog.
        alertDialog.setCancelable(false)

        val card = view.findViewById<View>(R.id.card) as CardView
        val layoutParams = card.layoutParams as FrameLayout.LayoutParams
        layoutParams.setMargins(0, 0, 0, 0)

        val ivArrow = view.findViewById<View>(R.id.ivArrow) as ImageView
        val ivArrowBack = view.findViewById<View>(R.id.ivArrowBack) as ImageView
        ivArrow.visibility = View.VISIBLE
        ivArrowBack.visibility = View.VISIBLE

        // tvTitle is reused further down for the old player's name row, after the dialog title has
        // been set.
        var tvTitle: TextView = view.findViewById<View>(R.id.tvTitle) as com.norvirex.android.view.TextView
        val tvDesc = view.findViewById<View>(R.id.tvDesc) as com.norvirex.android.view.TextView
        tvTitle.text = "${getString(R.string.title_change_batsman)}?"

        // Only names that are present are highlighted in the description.
        val keyWordList = ArrayList<String>()
        oldPlayer?.name?.let { keyWordList.add(it) }
        newPlayer?.name?.let { keyWordList.add(it) }

        val text = getString(R.string.msg_change_batsman, oldPlayer?.name, newPlayer?.name)
        tvDesc.text = Utils.getSpanText(this, text, keyWordList)
        tvDesc.visibility = View.VISIBLE

        val viewBatsman1 = view.findViewById<View>(R.id.viewBatsman1)
        val viewBatsman2 = view.findViewById<View>(R.id.viewBatsman2)

        // Both rows share the id imgPlayer, so each lookup is scoped to its own included view.
        val imgPlayer = viewBatsman1.findViewById<View>(R.id.imgPlayer) as ImageView
        val imgPlayer1 = viewBatsman2.findViewById<View>(R.id.imgPlayer) as ImageView

        tvTitle = viewBatsman1.findViewById<View>(R.id.tvPlayerName) as com.norvirex.android.view.TextView
        val tvPlayerName: TextView =
            viewBatsman2.findViewById<View>(R.id.tvPlayerName) as com.norvirex.android.view.TextView

        tvTitle.text = oldPlayer?.name
        Utils.setImageFromUrl(
            this,
            oldPlayer?.photo,
            imgPlayer,
            false,
            false,
            -1,
            false,
            null,
            "m",
            "user_profile/"
        )

        Utils.setImageFromUrl(
            this,
            newPlayer?.photo,
            imgPlayer1,
            false,
            false,
            -1,
            false,
            null,
            "m",
            "user_profile/"
        )

        tvPlayerName.text = newPlayer?.name
        val btnCancel = view.findViewById<View>(R.id.btnNegative) as Button
        btnCancel.setOnClickListener {
            alertDialog.dismiss()
        }

        val btnConfirm = view.findViewById<View>(R.id.btnPositive) as Button
        btnConfirm.text = getString(R.string.yes_confirm)
        btnConfirm.setOnClickListener {
            // Cancel applies nothing. Confirm dismisses first, then passes the same requestCode
            // and intent to batsmanChangeEffect.
            alertDialog.dismiss()
            batsmanChangeEffect(requestCode, data)
        }

        alertDialog.show()
    }
}
