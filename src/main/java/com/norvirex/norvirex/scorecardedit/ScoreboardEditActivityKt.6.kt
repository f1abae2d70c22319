package com.norvirex.norvirex.scorecardedit

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.OnMatchOverClickListner
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityScoreboardEditBinding
import com.norvirex.norvirex.insights.FilterDialogFragmentKt
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.OverBall
import com.orhanobut.logger.Logger

/**
 * Scoreboard edit screen. Handles the colour states of the innings headers, their
 * expand and collapse animations, taps on a ball, and the edit or delete choice
 * shown for a ball.
 */
class ScoreboardEditActivityKt : BaseActivity(), View.OnClickListener, OnMatchOverClickListner, InsightsFilter {
    lateinit var binding: ActivityScoreboardEditBinding
    var matchId = 0
    var isScorer: Boolean = false

    /**
     * Each code matches its innings number, 1 to 4.
     */
    val RQUEST_CHANGE_BALL_INN1 = 1
    val RQUEST_CHANGE_BALL_INN2 = 2
    val RQUEST_CHANGE_BALL_INN3 = 3
    val RQUEST_CHANGE_BALL_INN4 = 4

    /**
     * These stay -1 until alertDeleteOption records a ball, so -1 means no ball has been picked
     * from the dialog yet.
     */
    var editBallPosition = -1
    var editBallParentPosition = -1
    var editBallInnings = -1

    /**
     * Inning 0 is the match info header and 1 to 4 are the innings headers. Any other value
     * changes nothing.
     */
    fun darkHeader(inning: Int) {
        when (inning) {
            0 -> {
                binding.tvMatchInfoTitle.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.layMatchInfo.setBackgroundResource(R.color.dark_gray)
            }
            1 -> {
                binding.tv1stInnTeamName.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tv1stInnOvers.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tv1stInnScore.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tv1stInnName.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.lay1stInn.setBackgroundResource(R.color.dark_gray)
            }
            2 -> {
                binding.tv2ndInnTeamName.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tv2ndInnOvers.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tv2ndInnScore.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tv2ndInnName.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.lay2ndInn.setBackgroundResource(R.color.dark_gray)
            }
            3 -> {
                binding.tv3rdInnTeamName.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tv3rdInnOvers.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tv3rdInnScore.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tv3rdInnName.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.lay3rdInn.setBackgroundResource(R.color.dark_gray)
            }
            4 -> {
                binding.tv4thInnTeamName.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tv4thInnOvers.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tv4thInnScore.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tv4thInnName.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.lay4thInn.setBackgroundResource(R.color.dark_gray)
            }
        }
    }

    /**
     * Undoes darkHeader for the same inning. Overs text goes back to gray while the other labels
     * go back to black.
     */
    fun liteHeader(inning: Int) {
        when (inning) {
            0 -> {
                binding.tvMatchInfoTitle.setTextColor(
                    ContextCompat.getColor(
                        this, R.color.black_text
                    )
                )
                binding.layMatchInfo.setBackgroundResource(R.color.white)
            }
            1 -> {
                binding.tv1stInnTeamName.setTextColor(
                    ContextCompat.getColor(
                        this, R.color.black_text
                    )
                )
                binding.tv1stInnOvers.setTextColor(
                    ContextCompat.getColor(
                        this, R.color.gray_text
                    )
                )
                binding.tv1stInnScore.setTextColor(ContextCompat.getColor(this, R.color.black_text))
                binding.tv1stInnName.setTextColor(ContextCompat.getColor(this, R.color.black_text))
                binding.lay1stInn.setBackgroundResource(R.color.white)
            }
            2 -> {
                binding.tv2ndInnTeamName.setTextColor(
                    ContextCompat.getColor(
                        this, R.color.black_text
                    )
                )
                binding.tv2ndInnOvers.setTextColor(
                    ContextCompat.getColor(
                        this, R.color.gray_text
                    )
                )
                binding.tv2ndInnScore.setTextColor(ContextCompat.getColor(this, R.color.black_text))
                binding.tv2ndInnName.setTextColor(ContextCompat.getColor(this, R.color.black_text))
                binding.lay2ndInn.setBackgroundResource(R.color.white)
            }
            3 -> {
                binding.tv3rdInnTeamName.setTextColor(
                    ContextCompat.getColor(
                        this, R.color.black_text
                    )
                )
                binding.tv3rdInnOvers.setTextColor(
                    ContextCompat.getColor(
                        this, R.color.gray_text
                    )
                )
                binding.tv3rdInnScore.setTextColor(ContextCompat.getColor(this, R.color.black_text))
                binding.tv3rdInnName.setTextColor(ContextCompat.getColor(this, R.color.black_text))
                binding.lay3rdInn.setBackgroundResource(R.color.white)
            }
            4 -> {
                binding.tv4thInnTeamName.setTextColor(
                    ContextCompat.getColor(
                        this, R.color.black_text
                    )
                )
                binding.tv4thInnOvers.setTextColor(
                    ContextCompat.getColor(
                        this, R.color.gray_text
                    )
                )
                binding.tv4thInnScore.setTextColor(ContextCompat.getColor(this, R.color.black_text))
                binding.tv4thInnName.setTextColor(ContextCompat.getColor(this, R.color.black_text))
                binding.lay4thInn.setBackgroundResource(R.color.white)
            }
        }
    }

    fun expand(v: View, inning: Int, ivArrow: ImageView) {
        v.visibility = View.VISIBLE
        // Expanding always turns the arrow from 0 to 180 degrees, and collapsing turns it from 180
        // back to 0. Each run starts from a fixed angle, not from where the arrow last stopped.
        rotateViewAnimation(200, 0, 180, ivArrow)
        darkHeader(inning)
    }

    fun collapse(v: View, inning: Int, ivArrow: ImageView) {
        v.visibility = View.GONE
        rotateViewAnimation(200, 180, 0, ivArrow)
        liteHeader(inning)
    }

    fun rotateViewAnimation(duration: Int, from: Int, to: Int, ivArrow: ImageView) {
        // Both pivots are 0.5 of the view's own size, so the arrow turns about its centre.
        val rotate = RotateAnimation(
            from.toFloat(),
            to.toFloat(),
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        );
        rotate.duration = duration.toLong()
        // Keeps the arrow at its end angle once the animation finishes. Without it the arrow snaps
        // back to 0 degrees.
        rotate.fillAfter = true
        rotate.interpolator = LinearInterpolator();
        ivArrow.startAnimation(rotate)
    }

    override fun onBallClick(ball: OverBall, position: Int, parentPosition: Int, inning: Int) {
        Logger.d("${ball.ball}  pos $position  parnt pos $parentPosition")
        if (isScorer) {
            // An extra ball without a dismissed player can be edited or deleted.
            if (isExtraBall(ball.extraTypeId) && ball.dismissPlayerId == 0) {
                alertDeleteOption(ball, position, parentPosition, inning)
            } else {
                editBallOption(ball, position, parentPosition, inning)
            }
        } else {

            // Elvis binds tighter than the comparison, so this reads as (dismissTypeId ?: -1) > 0
            // and a null dismissal type counts as no wicket. Without scorer rights, only a ball
            // carrying a dismissal can be edited, and only when the bowling team captain check on
            // its team id passes.
            if (checkBowlingTeamCaptain(ball.teamId) && ball.dismissTypeId ?: -1 > 0) {
                editBallOption(ball, position, parentPosition, inning)

            } else {
                showBottomErrorBar(
                    this@ScoreboardEditActivityKt, getString(R.string.error_edit_rights)
                )
            }
        }
    }

    fun editBallOption(ball: OverBall, position: Int, parentPosition: Int, inning: Int) {
        var intent: Intent = Intent()
        // Balls with a dismissal type above zero open the wicket edit screen, all others the plain
        // ball edit screen; a null type goes to the plain one.
        if (ball.dismissTypeId ?: -1 > 0) {
            intent = Intent(
                this@ScoreboardEditActivityKt, EditBallOutActivity::class.java
            )
        } else {
            intent = Intent(
                this@ScoreboardEditActivityKt, EditBallActivity::class.java
            )
        }

        intent.putExtra("match_id", matchId)
        intent.putExtra("extra_parent_position", parentPosition)
        intent.putExtra("position", position)
        intent.putExtra("extra_ball_statistics", ball)
        // Tells the edit screen whether this is a scorer edit or the captain path taken from
        // onBallClick.
        intent.putExtra("is_edit_score", isScorer)

        // The request code equals the innings number, so the result can be matched back to its
        // innings. Any inning outside 1 to 4 starts nothing.
        when (inning) {
            1 -> {
                startActivityForResult(intent, RQUEST_CHANGE_BALL_INN1)
            }
            2 -> {
                startActivityForResult(intent, RQUEST_CHANGE_BALL_INN2)
            }
            3 -> {
                startActivityForResult(intent, RQUEST_CHANGE_BALL_INN3)
            }
            4 -> {
                startActivityForResult(intent, RQUEST_CHANGE_BALL_INN4)
            }
        }
    }

    fun alertDeleteOption(ball: OverBall, position: Int, parentPosition: Int, inning: Int) {
        // The ball and its positions are held on the activity because the edit or delete choice
        // arrives later from the dialog, not from this call.
        setEditBall(ball)
        editBallPosition = position
        editBallParentPosition = parentPosition
        editBallInnings = inning
        val optionList = ArrayList<FilterModel>()
        // Edit is added first and delete second, so each choice keeps a fixed place in the list.
        optionList.add(FilterModel(getString(R.string.title_edit_ball), false))
        optionList.add(FilterModel(getString(R.string.delete_ball), false))

        val filterDialog: FilterDialogFragmentKt = FilterDialogFragmentKt.newInstance()
        filterDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        val bundle = Bundle()
        bundle.putString(

                "dialog_title", if (ball.extraTypeId == 1) getString(R.string.wide_ball) else
                    getString(R.string.no_ball)
        )
        bundle.putString("filterType", "")
        bundle.putParcelableArrayList("filter_data", optionList)
        bundle.putInt("selectedFilter", -1)
        filterDialog.arguments = bundle
        filterDialog.isCancelable = true
        filterDialog.show(
                supportFragmentManager, "fragment_alert"
        )
    }
}
