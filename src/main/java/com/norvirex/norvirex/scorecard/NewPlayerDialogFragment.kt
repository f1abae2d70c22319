/*
 * Shows a transparent dialog that introduces a new batsman, an out batsman or a new bowler. It is
 * filled from a PlayerStatsData parcel in the arguments. onViewCreated reads the arguments, clears
 * the matching pending field on the host ScoreBoardActivity and calls setData. setData binds the
 * texts, photo, stat lists and footers, wires the insights button and starts a single five-second
 * story progress bar. Touching the root or either list pauses the bar while pressed. When the bar
 * finishes, onComplete dismisses the dialog and calls the activity's checkNewPlayerData. The host
 * must be a ScoreBoardActivity, or the casts throw ClassCastException.
 */
package com.norvirex.norvirex.scorecard

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.RawDialogNewPlayerInMatchBinding
import com.norvirex.norvirex.insights.DevicesFragment
import com.norvirex.norvirex.insights.GoProActivityKt
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity
import com.norvirex.norvirex.login.StatesAdapter
import com.norvirex.norvirex.model.PlayerStatsData
import com.orhanobut.logger.Logger
import com.teresaholfeld.stories.StoriesProgressView

class NewPlayerDialogFragmentKt : DialogFragment(), StoriesProgressView.StoriesListener {

    /**
     * Set in onCreateView and cleared in onDestroyView. Every use goes through a safe call, so
     * binding code does nothing once the view is destroyed.
     */
    private var binding: RawDialogNewPlayerInMatchBinding? = null
    private var matchId: Int = 0
    private var playerStatsData: PlayerStatsData? = null
    /**
     * Together with isOut this picks one of three modes: out batsman, new batsman or bowler. isOut
     * is only read when isBatsman is true.
     */
    private var isBatsman: Boolean = true
    private var isOut: Boolean = false
    var progressStatus = 1

    /**
     * Holding a finger down keeps the dialog open: ACTION_DOWN pauses the story bar and ACTION_UP
     * resumes it. Both are consumed by returning true, while every other action returns false and
     * is passed on.
     */
    private val onTouchListener = View.OnTouchListener { v, event ->
        Logger.d("event ${event.action}")
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                binding?.stories?.pause()
                true
            }

            MotionEvent.ACTION_UP -> {
                binding?.stories?.resume()
                true
            }

            else -> false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RawDialogNewPlayerInMatchBinding.inflate(inflater, container, false)
        // Clearing the window background lets only the inflated layout's own drawing show.
        // dialog!! relies on the DialogFragment having built its dialog before onCreateView.
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding?.root?.setOnTouchListener(onTouchListener)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here because onCreate runs before the dialog is created. A later
        // call would not affect the dialog.
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing keys fall back to 0 or false. So arguments without isBatsman put the dialog in
        // bowler mode.
        matchId = requireArguments().getInt("match_id", 0)
        isBatsman = requireArguments().getBoolean("isBatsman")
        isOut = requireArguments().getBoolean("extra_is_out")
        binding?.recyclePlayerStats?.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        binding?.rvCurrentFormStatement?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        binding?.recyclePlayerStats?.setOnTouchListener(onTouchListener)
        binding?.rvCurrentFormStatement?.setOnTouchListener(onTouchListener)
        // getParcelable can return null. In that case setData dismisses the dialog, but the steps
        // below still run and still clear the activity's field.
        playerStatsData = requireArguments().getParcelable("extra_new_player_data")
        setData()
        if (isBatsman) {
            // The activity field cleared here follows the same isBatsman/isOut split that setData
            // uses for tvStyle, and the matching graphic is shown.
            if (isOut) {
                (activity as ScoreBoardActivity).outBatsmanData = null
                binding?.ivGraphics?.setImageResource(R.drawable.out_batsman_graphic)
            } else {
                (activity as ScoreBoardActivity).newBatsmanData = null
                binding?.ivGraphics?.setImageResource(R.drawable.batsman_graphic)
            }
        } else {
            (activity as ScoreBoardActivity).newBowlerData = null
            binding?.ivGraphics?.setImageResource(R.drawable.bowler_graphic)
        }
    }

    /**
     * Uses commitAllowingStateLoss so a show after the host saved its state does not throw
     * IllegalStateException. Any other exception is printed, and the dialog is then simply not
     * added.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Requires both playerStatsData and its playerInfo. If either is null, the dialog is dismissed
     * and nothing is bound. The later !! on playerInfo depend on this check.
     */
    fun setData() {
        if (playerStatsData == null) {
            if (dialog != null)
                dialog?.dismiss()
            return
        } else if (playerStatsData?.playerInfo == null) {
            if (dialog != null)
                dialog?.dismiss()
            return
        }
        binding?.let { raw ->
            raw.tvTitle.text = playerStatsData?.headerText
            raw.tvPlayerName.text = playerStatsData?.playerInfo!!.playerName
            // For example, an out batsman shows howToOut, a batsman still in shows battingHand,
            // and a bowler shows bowlingType.
            if (isBatsman) {
                if (isOut) {
                    raw.tvStyle.text = playerStatsData?.playerInfo!!.howToOut
                } else {
                    raw.tvStyle.text = playerStatsData?.playerInfo!!.battingHand
                }
            } else {
                raw.tvStyle.text = playerStatsData?.playerInfo!!.bowlingType
            }
            raw.tvFooter.text = playerStatsData?.footerText
            raw.tvFooter1.text = playerStatsData?.footerText1
            raw.btnViewInsights.text = playerStatsData?.buttonText
            // A photo is loaded only when profilePhoto is non-empty; otherwise the layout's
            // default image stays.
            if (!Utils.isEmptyString(playerStatsData?.playerInfo!!.profilePhoto)) {
                Utils.setImageFromUrl(
                    activity,
                    playerStatsData?.playerInfo!!.profilePhoto,
                    raw.ivPlayerPhoto,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "m",
                    "user_profile/"
                )
            }

            val adapter = StatesAdapter(activity, R.layout.raw_player_match_states, playerStatsData!!.playerStat)
            raw.recyclePlayerStats.adapter = adapter

            // The statements list and its divider are shown together only when there is at least
            // one statement. Both are hidden otherwise.
            if (playerStatsData!!.statements.isNotEmpty()) {
                val adapterStatments = PlayerMatchStatmentsAdapter(playerStatsData!!.statements)
                raw.rvCurrentFormStatement.adapter = adapterStatments
                raw.rvCurrentFormStatement.visibility = View.VISIBLE
                raw.rawCurrentFormDivider.root.visibility = View.VISIBLE
            } else {
                raw.rawCurrentFormDivider.root.visibility = View.GONE
                raw.rvCurrentFormStatement.visibility = View.GONE
            }

            // A matchCount above 1 selects layFooter1, otherwise layFooter2, and the other footer
            // is always GONE. The chosen footer is visible only when the app config exists with
            // isHavingInsights == 1 and the user is a non-guest pro. For example, matchCount 1
            // with a pro user and insights on gives layFooter1 GONE and layFooter2 VISIBLE.
            if (playerStatsData?.matchCount!! > 1) {
                raw.layFooter1.visibility =
                    if ("0".equals("1", true)) View.VISIBLE else if ("1".equals("1", true) && (NorviRex.getApp().yourAppConfig != null) && NorviRex.getApp().yourAppConfig.isHavingInsights == 1) {
                        if (NorviRex.getApp().isGuestUser || NorviRex.getApp().currentUser.isPro != 1) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    } else {
                        View.GONE
                    }
                raw.layFooter2.visibility = View.GONE
            } else {
                raw.layFooter1.visibility = View.GONE
                raw.layFooter2.visibility =
                    if ("0".equals("1", true)) View.VISIBLE else if ("1".equals("1", true) && (NorviRex.getApp().yourAppConfig != null) && NorviRex.getApp().yourAppConfig.isHavingInsights == 1) {
                        if (NorviRex.getApp().isGuestUser || NorviRex.getApp().currentUser.isPro != 1) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    } else {
                        View.GONE
                    }
            }

            // A guest gets a login toast. A pro user on a valid device opens insights for this
            // playerId and the dialog closes. A pro user on an invalid device gets DevicesFragment
            // while this dialog stays open. A non-pro user goes to the pro screen with a slide
            // animation and the dialog closes.
            raw.btnViewInsights.setOnClickListener {
                if (NorviRex.getApp().isGuestUser) {
                    Utils.showToast(activity, getString(R.string.please_login_msg), 3, false)
                } else {
                    val user = NorviRex.getApp().currentUser!!
                    if (user.isPro == 1) {
                        if (user.isValidDevice == 1) {

                            val intent = Intent(activity, PlayerInsighsActivity::class.java)
                            intent.putExtra("playerId", playerStatsData?.playerInfo!!.playerId)
                            intent.putExtra("pro_from_tag", "ScoreBoardViewerInsights")
                            startActivity(intent)
                            dialog!!.dismiss()
                        } else {
                            val fragmentAlert: DevicesFragment = DevicesFragment.newInstance()
                            fragmentAlert.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                            fragmentAlert.isCancelable = true
                            // The devices dialog is shown through childFragmentManager, so it is
                            // owned by this fragment rather than the activity.
                            fragmentAlert.show(childFragmentManager, "fragment_alert")
                        }
                    } else {
                        var intent = Intent(activity, GoProActivityKt::class.java)
                        intent.putExtra("pro_from_tag", "MINI_PROFILE_PRO")
                        intent.putExtra("isProFromType", "player")
                        startActivity(intent)
                        Utils.activityChangeAnimationSlide(activity, true)
                        dialog!!.dismiss()
                    }
                }
            }

            raw.stories.setStoriesCount(1) // <- set stories
            raw.stories.setStoryDuration(5000L) // <- set a story duration
            raw.stories.setStoriesListener(this) // <- set listener
            // Starting the bar sets the dialog's lifetime: after 5000 ms of unpaused display,
            // onComplete runs.
            raw.stories.startStories()
        }
    }

    companion object {
        /**
         * Returns an instance without arguments. Callers must set match_id, isBatsman,
         * extra_is_out and extra_new_player_data before showing it, because onViewCreated calls
         * requireArguments, which throws when no arguments are set.
         */
        fun newInstance() = NewPlayerDialogFragmentKt()
    }

    override fun onNext() {

    }

    override fun onPrev() {
    }

    /**
     * Dismisses this dialog and then hands control back to the host through checkNewPlayerData.
     */
    override fun onComplete() {
        if (dialog != null)
            dialog?.dismiss()
        (activity as ScoreBoardActivity).checkNewPlayerData()
    }


}
