/*
 * Shows one player's batting or bowling statistics in sections: overall, leather ball, tennis
 * ball, other ball, box cricket, hundred, pair, international, domestic and others. Each section
 * appears both as a scrolling table and as a grid of totals. The host calls setData with filter
 * values, which stores them, shows the progress bar and calls getPlayerStatBallTypeWise. That
 * request's callback clears and refills the per-section row lists, builds the adapters, schedules
 * the lock overlays through setLockView and switches every visible section to its grid. Toggle
 * icons bound in bindWidgetEventHandler move sections between table and grid, with a go-pro bottom
 * sheet gating the way back to most tables. binding exists only between onCreateView and
 * onDestroyView, so view code reaches it through safe calls.
 */
package com.norvirex.norvirex.login

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.checkIsBehindPayWallFeatures
import com.norvirex.android.util.isProUser
import com.norvirex.android.util.setProPrivilegeAnimation
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.view.BlurDrawable
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentPlayerStatsV1Binding
import com.norvirex.norvirex.databinding.RawLockInsightCardOverlayBinding
import com.norvirex.norvirex.insights.PayWallGoProBottomSheetFragmentKt
import com.norvirex.norvirex.insights.PlayerCareerWagonWheelActivityKt
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger

import org.json.JSONException

/**
 * Fragment for one stat type, created through newInstance so that statType is set before the view
 * exists. The row lists and title lists are fields rather than locals, so the adapters built in
 * the response callback and getTotalData read the same objects that the next response clears and
 * refills.
 */
class PlayerStatsChildFragmentKt : Fragment() {

    /**
     * Inflated view binding, non-null only while the fragment has a view. Writes are private to
     * this class. Every read uses a safe call, so delayed runnables or callbacks that arrive after
     * onDestroyView skip their view work instead of failing.
     */
    var binding: FragmentPlayerStatsV1Binding? = null
        private set
    /**
     * Stat kind sent to the server in upper case and compared with "batting" to choose between the
     * help popup and the swipe hint and to fill the isBatsman extra. Kotlin's nullable equals
     * makes a null value count as not batting.
     */
    var statType: String? = "batting"
    /**
     * Player whose stats are loaded and passed to the wagon wheel screen; setData overwrites this
     * default before any request is made.
     */
    private var playerId = 162811
    /**
     * Column titles parsed from the response's "headers" array. Index 0 is the key of the row
     * label column shown in the left bar, and the rest are value columns. The field is reassigned
     * with a new list on each response rather than refilled.
     */
    var headers: ArrayList<String>? = ArrayList()
    /**
     * Titles from "hundred_headers" and "pair_headers". Both are cleared on each response and
     * replaced only when their key is present, so titles from an earlier response are not reused
     * when the key is absent; an empty list then makes those sections fall back to the general
     * headers.
     */
    var hundredHeaders: ArrayList<String>? = ArrayList()
    var pairHeaders: ArrayList<String>? = ArrayList()

    /**
     * Value columns, each being its header list without the first entry. Example: headers [Year,
     * Mat, Runs] give valueTitles [Mat, Runs]. The hundred and pair lists stay empty when their
     * headers are missing, and the adapters then use valueTitles instead.
     */
    val valueTitles = ArrayList<String>()
    val hundredValueTitles = ArrayList<String>()
    val pairCricketValueTitles = ArrayList<String>()

    /**
     * One list of rows per section. Row 0 is a header row mapping each title to itself, so the
     * adapters draw column names from an ordinary row; the remaining rows are copied from the JSON
     * objects of the matching response array. All lists are cleared at the start of each
     * successful response, so an empty list means that section had no data this time.
     */
    val overAllData = ArrayList<HashMap<String, String>>()
    val internationData = ArrayList<HashMap<String, String>>()
    val domesticData = ArrayList<HashMap<String, String>>()
    val otherData = ArrayList<HashMap<String, String>>()
    val leatherBallData = ArrayList<HashMap<String, String>>()
    val tennisBallData = ArrayList<HashMap<String, String>>()
    val otherBallData = ArrayList<HashMap<String, String>>()
    val boxCricketData = ArrayList<HashMap<String, String>>()
    val hundredBallData = ArrayList<HashMap<String, String>>()
    val pairCricketData = ArrayList<HashMap<String, String>>()
    /**
     * Filter values saved by setData. They are sent with the stats request and forwarded to the
     * wagon wheel screen, so both show the same slice of data; international, domestic and others
     * labels pass ballType itself, while the other labels send a fixed ball type.
     */
    private var ballType: String? = null
    private var teamId: String? = null
    private var tournamentId: String? = null
    private var matchInning: String? = null
    private var overs: String? = null
    private var year: String? = null
    /**
     * Currently shown guide overlay, kept so that showing a new guide first hides the old one.
     */
    private var showcaseViewBuilder: ShowcaseViewBuilder? = null
    /**
     * setData resets all of these grid flags to false before each request; the response handler
     * sets the box cricket flag back to true when that section has rows.
     */
    private var isOverAllGridAdapterSet = false
    private var isLeatherBallGridAdapterSet = false
    private var isTennisBallGridAdapterSet = false
    private var isOtherBallGridAdapterSet = false
    private var isBoxCricketGridAdapterSet = false
    private var isHundredGridAdapterSet = false
    private var isPairCricketGridAdapterSet = false
    /**
     * Number of active filters from the host. When it is above zero, a response with no data in
     * any section shows the filter-specific empty message instead of the general one.
     */
    private var filterCount: Int = 0
    private var tournamentCategory: String? = null
    /**
     * Appended after the configured child association ids when the request is built; see
     * getPlayerStatBallTypeWise.
     */
    private var associationId: String? = null
    private var matchCategoryIds: String? = null

    companion object {
        /**
         * Creates the fragment and sets statType as a plain field rather than through arguments.
         * The value is read when the response arrives, when the help popup is chosen and when a
         * wagon wheel label is tapped.
         */
        fun newInstance(stateType: String?): PlayerStatsChildFragmentKt {
            val fragment =
                PlayerStatsChildFragmentKt()
            fragment.statType = stateType

            return fragment
        }
    }
    /**
     * Starts false. While it is false, the table branch of each toggle other than overall runs the
     * paywall check and may open the go-pro sheet; when it is true that check is skipped and the
     * table opens directly.
     */
    private var isRewardGranted = false


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root view itself.
        binding = FragmentPlayerStatsV1Binding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here releases the views; delayed runnables and API callbacks that
        // still run afterwards see null and skip their view updates through the safe calls.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The stats container stays hidden until the first response arrives; the callback then
        // makes it visible, or hides it again when the empty view is shown.
        binding?.rtlStatData?.visibility = View.GONE
        bindWidgetEventHandler()
    }

    /**
     * Loads the swipe hint animation into lottieView through Utils. Any exception from that call
     * is caught and dropped, so a failed hint does not interrupt loading the stats.
     */
    fun showSwipeHandAnimation() {
        try {
            Utils.setLottieAnimation(
                activity,
                binding?.lottieView,
                "https://media.sportsapp.example/android_resources/swipe_hand_right_to_left_green.json"
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Wires every toggle icon, wagon wheel label and lock overlay button. It is called once from
     * onViewCreated, before any data arrives; the listeners read fields such as statType, ballType
     * and the filters at click time, so later setData calls are reflected without rebinding.
     */
    fun bindWidgetEventHandler() {
        binding?.apply {
            // Overall toggle: the only section with no paywall check, and the only one that shows
            // or hides the swipe hint along with its table. The icon shows the view a tap will
            // switch to: the list icon while the grid is shown and the grid icon while the table
            // is shown.
            imgOverAllSwitchView.setOnClickListener {
                // view switcher --> list or grid
                if (lnrOverAllTableView.visibility == View.VISIBLE) {
                    lnrOverAllTableView.visibility = View.GONE
                    lottieView.visibility = View.GONE
                    recyclerViewOverAllGridView.visibility = View.VISIBLE
                    imgOverAllSwitchView.setImageResource(R.drawable.ic_list_view)
                } else {
                    lnrOverAllTableView.visibility = View.VISIBLE
                    lottieView.visibility = View.VISIBLE
                    recyclerViewOverAllGridView.visibility = View.GONE
                    imgOverAllSwitchView.setImageResource(R.drawable.ic_grid_view)
                }
            }

            // Leather ball toggle. Moving from the table to the grid is always allowed. Moving
            // back to the table passes through the paywall check below; when that check opens the
            // bottom sheet, the early return keeps the grid and the icon unchanged.
            imgLeatherBallSwitchView.setOnClickListener {
                // view switcher --> list or grid
                if (lnrLeatherBallTableView.visibility == View.VISIBLE) {
                    lnrLeatherBallTableView.visibility = View.GONE
                    recyclerViewLeatherBallGridView.visibility = View.VISIBLE
                    imgLeatherBallSwitchView.setImageResource(R.drawable.ic_list_view)
                } else {
                    // if is not pro user and current app setting having permission for pay wall then display go pro bottomsheet
                    if (!isRewardGranted && (!isTableViewPayWallEnable() || !isProUser())) {
                        if (requireActivity().checkIsBehindPayWallFeatures() && isTableViewPayWallEnable()) {
                            openBottomSheetForBecomePro()
                            return@setOnClickListener
                        }
                    }
                    lnrLeatherBallTableView.visibility = View.VISIBLE
                    recyclerViewLeatherBallGridView.visibility = View.GONE
                    imgLeatherBallSwitchView.setImageResource(R.drawable.ic_grid_view)
                }
            }

            // International toggle, with the same table and grid switch and the same paywall gate
            // as the leather ball section.
            imgInternationSwitchView.setOnClickListener {
                // view switcher --> list or grid
                if (lnrInternationTableView.visibility == View.VISIBLE) {
                    lnrInternationTableView.visibility = View.GONE
                    recyclerViewInternationGridView.visibility = View.VISIBLE
                    imgInternationSwitchView.setImageResource(R.drawable.ic_list_view)
                } else {
                    // if is not pro user and current app setting having permission for pay wall then display go pro bottomsheet
                    if (!isRewardGranted && (!isTableViewPayWallEnable() || !isProUser())) {
                        if (requireActivity().checkIsBehindPayWallFeatures() && isTableViewPayWallEnable()) {
                            openBottomSheetForBecomePro()
                            return@setOnClickListener
                        }
                    }
                    lnrInternationTableView.visibility = View.VISIBLE
                    recyclerViewInternationGridView.visibility = View.GONE
                    imgInternationSwitchView.setImageResource(R.drawable.ic_grid_view)

                }
            }

            // Domestic toggle; going to the grid is unconditional, going back to the table is
            // gated by the same paywall test as the other sections.
            imgDomesticSwitchView.setOnClickListener {
                // view switcher --> list or grid
                if (lnrDomesticTableView.visibility == View.VISIBLE) {
                    lnrDomesticTableView.visibility = View.GONE
                    recyclerViewDomesticGridView.visibility = View.VISIBLE
                    imgDomesticSwitchView.setImageResource(R.drawable.ic_list_view)
                } else {
                    // if is not pro user and current app setting having permission for pay wall then display go pro bottomsheet
                    if (!isRewardGranted && (!isTableViewPayWallEnable() || !isProUser())) {
                        if (requireActivity().checkIsBehindPayWallFeatures() && isTableViewPayWallEnable()) {
                            openBottomSheetForBecomePro()
                            return@setOnClickListener
                        }
                    }
                    lnrDomesticTableView.visibility = View.VISIBLE
                    recyclerViewDomesticGridView.visibility = View.GONE
                    imgDomesticSwitchView.setImageResource(R.drawable.ic_grid_view)
                }
            }

            // Toggle for the "others_data" section, gated in the same way.
            imgOtherDataSwitchView.setOnClickListener {
                // view switcher --> list or grid
                if (lnrOtherDataTableView.visibility == View.VISIBLE) {
                    lnrOtherDataTableView.visibility = View.GONE
                    recyclerViewOtherDataGridView.visibility = View.VISIBLE
                    imgOtherDataSwitchView.setImageResource(R.drawable.ic_list_view)
                } else {
                    // if is not pro user and current app setting having permission for pay wall then display go pro bottomsheet
                    if (!isRewardGranted && (!isTableViewPayWallEnable() || !isProUser())) {
                        if (requireActivity().checkIsBehindPayWallFeatures() && isTableViewPayWallEnable()) {
                            openBottomSheetForBecomePro()
                            return@setOnClickListener
                        }
                    }
                    lnrOtherDataTableView.visibility = View.VISIBLE
                    recyclerViewOtherDataGridView.visibility = View.GONE
                    imgOtherDataSwitchView.setImageResource(R.drawable.ic_grid_view)
                }
            }

            // Tennis ball toggle, gated in the same way.
            imgTennisBallSwitchView.setOnClickListener {
                // view switcher --> list or grid
                if (lnrTennisBallTableView.visibility == View.VISIBLE) {
                    lnrTennisBallTableView.visibility = View.GONE
                    recyclerViewTennisBallGridView.visibility = View.VISIBLE
                    imgTennisBallSwitchView.setImageResource(R.drawable.ic_list_view)
                } else {
                    // if is not pro user and current app setting having permission for pay wall then display go pro bottomsheet
                    if (!isRewardGranted && (!isTableViewPayWallEnable() || !isProUser())) {
                        if (requireActivity().checkIsBehindPayWallFeatures() && isTableViewPayWallEnable()) {
                            openBottomSheetForBecomePro()
                            return@setOnClickListener
                        }
                    }
                    lnrTennisBallTableView.visibility = View.VISIBLE
                    recyclerViewTennisBallGridView.visibility = View.GONE
                    imgTennisBallSwitchView.setImageResource(R.drawable.ic_grid_view)
                }
            }

            // Other ball toggle, gated in the same way.
            imgOtherBallSwitchView.setOnClickListener {
                // view switcher --> list or grid
                if (lnrOtherBallTableView.visibility == View.VISIBLE) {
                    lnrOtherBallTableView.visibility = View.GONE
                    recyclerViewOtherBallGridView.visibility = View.VISIBLE
                    imgOtherBallSwitchView.setImageResource(R.drawable.ic_list_view)
                } else {
                    // if is not pro user and current app setting having permission for pay wall then display go pro bottomsheet
                    if (!isRewardGranted && (!isTableViewPayWallEnable() || !isProUser())) {
                        if (requireActivity().checkIsBehindPayWallFeatures() && isTableViewPayWallEnable()) {
                            openBottomSheetForBecomePro()
                            return@setOnClickListener
                        }
                    }
                    lnrOtherBallTableView.visibility = View.VISIBLE
                    recyclerViewOtherBallGridView.visibility = View.GONE
                    imgOtherBallSwitchView.setImageResource(R.drawable.ic_grid_view)
                }
            }

            // Box cricket toggle, gated in the same way.
            imgBoxCricketSwitchView.setOnClickListener {
                // view switcher --> list or grid
                if (lnrBoxCricketTableView.visibility == View.VISIBLE) {
                    lnrBoxCricketTableView.visibility = View.GONE
                    recyclerViewBoxCricketGridView.visibility = View.VISIBLE
                    imgBoxCricketSwitchView.setImageResource(R.drawable.ic_list_view)
                } else {
                    // if is not pro user and current app setting having permission for pay wall then display go pro bottomsheet
                    if (!isRewardGranted && (!isTableViewPayWallEnable() || !isProUser())) {
                        if (requireActivity().checkIsBehindPayWallFeatures() && isTableViewPayWallEnable()) {
                            openBottomSheetForBecomePro()
                            return@setOnClickListener
                        }
                    }
                    lnrBoxCricketTableView.visibility = View.VISIBLE
                    recyclerViewBoxCricketGridView.visibility = View.GONE
                    imgBoxCricketSwitchView.setImageResource(R.drawable.ic_grid_view)
                }
            }

            // Hundred toggle, gated in the same way as the ball type sections.
            imgHundredSwitchView.setOnClickListener {
                // view switcher --> list or grid
                if (lnrHundredTableView.visibility == View.VISIBLE) {
                    lnrHundredTableView.visibility = View.GONE
                    recyclerViewHundredGridView.visibility = View.VISIBLE
                    imgHundredSwitchView.setImageResource(R.drawable.ic_list_view)
                } else {
                    // if is not pro user and current app setting having permission for pay wall then display go pro bottomsheet
                    if (!isRewardGranted && (!isTableViewPayWallEnable() || !isProUser())) {
                        if (requireActivity().checkIsBehindPayWallFeatures() && isTableViewPayWallEnable()) {
                            openBottomSheetForBecomePro()
                            return@setOnClickListener
                        }
                    }
                    lnrHundredTableView.visibility = View.VISIBLE
                    recyclerViewHundredGridView.visibility = View.GONE
                    imgHundredSwitchView.setImageResource(R.drawable.ic_grid_view)
                }
            }

            // Pair cricket toggle, gated in the same way.
            imgPairCricketSwitchView.setOnClickListener {
                // view switcher --> list or grid
                if (lnrPairCricketTableView.visibility == View.VISIBLE) {
                    lnrPairCricketTableView.visibility = View.GONE
                    recyclerViewPairCricketGridView.visibility = View.VISIBLE
                    imgPairCricketSwitchView.setImageResource(R.drawable.ic_list_view)
                } else {
                    // if is not pro user and current app setting having permission for pay wall then display go pro bottomsheet
                    if (!isRewardGranted && (!isTableViewPayWallEnable() || !isProUser())) {
                        if (requireActivity().checkIsBehindPayWallFeatures() && isTableViewPayWallEnable()) {
                            openBottomSheetForBecomePro()
                            return@setOnClickListener
                        }
                    }
                    lnrPairCricketTableView.visibility = View.VISIBLE
                    recyclerViewPairCricketGridView.visibility = View.GONE
                    imgPairCricketSwitchView.setImageResource(R.drawable.ic_grid_view)
                }
            }

            // Six wagon wheel labels are hidden while the view is bound; tvOtherDataWW is not in
            // this group. The click listeners below are attached to all seven regardless of
            // visibility.
            tvTennisWW.setVisibility(View.GONE);
            tvLeatherWW.setVisibility(View.GONE);
            tvOverAllWW.setVisibility(View.GONE);
            tvOtherWW.setVisibility(View.GONE);
            tvDomesticWW.setVisibility(View.GONE);
            tvInternationWW.setVisibility(View.GONE);
            // Guests get a login toast instead of the wagon wheel screen. For signed-in users the
            // intent carries the player, the batting flag and every current filter, with ball_type
            // sent as an empty string for the overall label. The cast needs PlayerProfileActivity
            // as host; any other host throws ClassCastException.
            tvOverAllWW.setOnClickListener(View.OnClickListener {
                if (NorviRex.getApp().isGuestUser) {
                    Utils.showToast(activity, getString(R.string.please_login_msg), 3, false)
                } else {
                    val intent = Intent(requireActivity(), PlayerCareerWagonWheelActivityKt::class.java)
                    intent.putExtra("playerId", playerId)
                    intent.putExtra("playerName", (activity as PlayerProfileActivity).playerName)
                    // isBatsman is true only when statType is exactly "batting"; a null statType
                    // gives false.
                    intent.putExtra("isBatsman", statType.equals("batting"))
                    intent.putExtra("ball_type", "")
                    intent.putExtra("teamId", teamId)
                    intent.putExtra("tournament_id", tournamentId)
                    intent.putExtra("match_inning", matchInning)
                    intent.putExtra("overs", overs)
                    intent.putExtra("year", year)
                    intent.putExtra(AppConstants.EXTRA_TOURNAMENT_CATEGORY, tournamentCategory)
                    intent.putExtra("matchCategory", matchCategoryIds)
                    startActivity(intent)
                }


            })

            // Same extras as the overall label, with ball_type fixed to LEATHER.
            tvLeatherWW.setOnClickListener(View.OnClickListener {
                if (NorviRex.getApp().isGuestUser) {
                    Utils.showToast(activity, getString(R.string.please_login_msg), 3, false)
                } else {
                    val intent = Intent(requireActivity(), PlayerCareerWagonWheelActivityKt::class.java)
                    intent.putExtra("playerId", playerId)
                    intent.putExtra("playerName", (activity as PlayerProfileActivity).playerName)
                    intent.putExtra("isBatsman", statType.equals("batting"))
                    intent.putExtra("ball_type", "LEATHER")
                    intent.putExtra("teamId", teamId)
                    intent.putExtra("tournament_id", tournamentId)
                    intent.putExtra("match_inning", matchInning)
                    intent.putExtra("overs", overs)
                    intent.putExtra("year", year)
                    intent.putExtra(AppConstants.EXTRA_TOURNAMENT_CATEGORY, tournamentCategory)
                    intent.putExtra("matchCategory", matchCategoryIds)
                    startActivity(intent)
                }


            })
            // Same extras, with ball_type fixed to TENNIS.
            tvTennisWW.setOnClickListener(View.OnClickListener {
                if (NorviRex.getApp().isGuestUser) {
                    Utils.showToast(activity, getString(R.string.please_login_msg), 3, false)
                } else {
                    val intent = Intent(requireActivity(), PlayerCareerWagonWheelActivityKt::class.java)
                    intent.putExtra("playerId", playerId)
                    intent.putExtra("playerName", (activity as PlayerProfileActivity).playerName)
                    intent.putExtra("isBatsman", statType.equals("batting"))
                    intent.putExtra("ball_type", "TENNIS")
                    intent.putExtra("teamId", teamId)
                    intent.putExtra("tournament_id", tournamentId)
                    intent.putExtra("match_inning", matchInning)
                    intent.putExtra("overs", overs)
                    intent.putExtra("year", year)
                    intent.putExtra(AppConstants.EXTRA_TOURNAMENT_CATEGORY, tournamentCategory)
                    intent.putExtra("matchCategory", matchCategoryIds)
                    startActivity(intent)
                }
            })
            // Same extras, with ball_type fixed to OTHER.
            tvOtherWW.setOnClickListener(View.OnClickListener {
                if (NorviRex.getApp().isGuestUser) {
                    Utils.showToast(activity, getString(R.string.please_login_msg), 3, false)
                } else {
                    val intent = Intent(requireActivity(), PlayerCareerWagonWheelActivityKt::class.java)
                    intent.putExtra("playerId", playerId)
                    intent.putExtra("playerName", (activity as PlayerProfileActivity).playerName)
                    intent.putExtra("isBatsman", statType.equals("batting"))
                    intent.putExtra("ball_type", "OTHER")
                    intent.putExtra("teamId", teamId)
                    intent.putExtra("tournament_id", tournamentId)
                    intent.putExtra("match_inning", matchInning)
                    intent.putExtra("overs", overs)
                    intent.putExtra("year", year)
                    intent.putExtra(AppConstants.EXTRA_TOURNAMENT_CATEGORY, tournamentCategory)
                    intent.putExtra("matchCategory", matchCategoryIds)
                    startActivity(intent)
                }
            })
            // The international, domestic and others labels pass the stored ballType instead of a
            // fixed value, so their wagon wheel follows whatever ball type setData last saved,
            // which may be null.
            tvInternationWW.setOnClickListener(View.OnClickListener {
                if (NorviRex.getApp().isGuestUser) {
                    Utils.showToast(activity, getString(R.string.please_login_msg), 3, false)
                } else {
                    val intent = Intent(requireActivity(), PlayerCareerWagonWheelActivityKt::class.java)
                    intent.putExtra("playerId", playerId)
                    intent.putExtra("playerName", (activity as PlayerProfileActivity).playerName)
                    intent.putExtra("isBatsman", statType.equals("batting"))
                    intent.putExtra("ball_type", ballType)
                    intent.putExtra("teamId", teamId)
                    intent.putExtra("tournament_id", tournamentId)
                    intent.putExtra("match_inning", matchInning)
                    intent.putExtra("overs", overs)
                    intent.putExtra("year", year)
                    intent.putExtra(AppConstants.EXTRA_TOURNAMENT_CATEGORY, tournamentCategory)
                    intent.putExtra("matchCategory", matchCategoryIds)
                    startActivity(intent)
                }
            })
            // Domestic label, building the same intent as the international label.
            tvDomesticWW.setOnClickListener(View.OnClickListener {
                if (NorviRex.getApp().isGuestUser) {
                    Utils.showToast(activity, getString(R.string.please_login_msg), 3, false)
                } else {
                    val intent = Intent(requireActivity(), PlayerCareerWagonWheelActivityKt::class.java)
                    intent.putExtra("playerId", playerId)
                    intent.putExtra("playerName", (activity as PlayerProfileActivity).playerName)
                    intent.putExtra("isBatsman", statType.equals("batting"))
                    intent.putExtra("ball_type", ballType)
                    intent.putExtra("teamId", teamId)
                    intent.putExtra("tournament_id", tournamentId)
                    intent.putExtra("match_inning", matchInning)
                    intent.putExtra("overs", overs)
                    intent.putExtra("year", year)
                    intent.putExtra(AppConstants.EXTRA_TOURNAMENT_CATEGORY, tournamentCategory)
                    intent.putExtra("matchCategory", matchCategoryIds)
                    startActivity(intent)
                }
            })
            // Others label, building the same intent as the international label.
            tvOtherDataWW.setOnClickListener(View.OnClickListener {
                if (NorviRex.getApp().isGuestUser) {
                    Utils.showToast(activity, getString(R.string.please_login_msg), 3, false)
                } else {
                    val intent = Intent(requireActivity(), PlayerCareerWagonWheelActivityKt::class.java)
                    intent.putExtra("playerId", playerId)
                    intent.putExtra("playerName", (activity as PlayerProfileActivity).playerName)
                    intent.putExtra("isBatsman", statType.equals("batting"))
                    intent.putExtra("ball_type", ballType)
                    intent.putExtra("teamId", teamId)
                    intent.putExtra("tournament_id", tournamentId)
                    intent.putExtra("match_inning", matchInning)
                    intent.putExtra("overs", overs)
                    intent.putExtra("year", year)
                    intent.putExtra(AppConstants.EXTRA_TOURNAMENT_CATEGORY, tournamentCategory)
                    intent.putExtra("matchCategory", matchCategoryIds)
                    startActivity(intent)
                }
            })

            // Each lock overlay's unlock button opens the same go-pro bottom sheet. Whether an
            // overlay is shown at all is decided later by setLockView, once the section has data.
            viewInternationalLock.lnrUnlockPro.setOnClickListener {
                openBottomSheetForBecomePro()
            }

            viewDomesticLock.lnrUnlockPro.setOnClickListener {
                openBottomSheetForBecomePro()
            }

            viewOtherLock.lnrUnlockPro.setOnClickListener {
                openBottomSheetForBecomePro()
            }

            viewLeatherBallLock.lnrUnlockPro.setOnClickListener {
                openBottomSheetForBecomePro()
            }

            viewTennisBallLock.lnrUnlockPro.setOnClickListener {
                openBottomSheetForBecomePro()
            }

            viewOtherBallLock.lnrUnlockPro.setOnClickListener {
                openBottomSheetForBecomePro()
            }

            viewBoxCricketLock.lnrUnlockPro.setOnClickListener {
                openBottomSheetForBecomePro()
            }

            viewHundredLock.lnrUnlockPro.setOnClickListener {
                openBottomSheetForBecomePro()
            }

            viewPairCricketLock.lnrUnlockPro.setOnClickListener {
                openBottomSheetForBecomePro()
            }


        }
    }

    /**
     * Shows the go-pro sheet on the child fragment manager, so the sheet belongs to this fragment.
     * Its source string matches the one logged as the analytics source in setLockView.
     */
    fun openBottomSheetForBecomePro() {
        val wallGoProBottomSheetFragment =
            PayWallGoProBottomSheetFragmentKt.newInstance("player_stats_list_view")
        wallGoProBottomSheetFragment.show(
            childFragmentManager,
            wallGoProBottomSheetFragment.tag
        )
    }

    /*
    * check paywall setting is enable or disable for paywallsetting GO PRO page
    * */
    fun isTableViewPayWallEnable(): Boolean {
        // True only when the premium settings object exists and its playerStatsTableView equals 1;
        // a missing settings object counts as the paywall being off.
        return if (NorviRex.getApp().premiumFeaturesSetting != null) {
            NorviRex.getApp().premiumFeaturesSetting.playerStatsTableView == 1
        } else false
    }

    /**
     * Returns the first row whose is_total is "1", falling back to the last row. Example: rows
     * [header, 2022, 2023, total with is_total 1] return the total row; with no flagged row the
     * 2023 row is returned. An empty list makes the fallback index -1 and throws, but every caller
     * passes a list that already holds its header row.
     */
    fun getTotalData(statsData: ArrayList<HashMap<String, String>>): HashMap<String, String> {
        for (i in 0 until statsData.size) {
            // Kotlin's nullable equals treats a missing is_total key as not equal, so rows without
            // the key, such as the header row, are skipped rather than failing.
            if (statsData[i]["is_total"].equals("1"))
                return statsData[i]
        }
        return statsData[statsData.size - 1]
    }

    override fun onStop() {
        // Asks ApiCallManager to cancel the request enqueued under the same tag in
        // getPlayerStatBallTypeWise. onStart is not overridden, so stats load again only through
        // another setData call.
        ApiCallManager.cancelCall("getPlayerStatBallTypeWise")
        super.onStop()

    }

    /**
     * Entry point the host uses to load stats for a player and filter set. It is ignored while the
     * fragment is not added, because the request and its callback need an attached activity.
     * Otherwise it stores every argument, shows the progress bar, resets the grid flags and starts
     * a fresh request.
     */
    fun setData(
        playerId: Int,
        teamId: String?,
        tournamentId: String?,
        ballType: String?,
        matchInning: String?,
        overs: String?,
        year: String?,
        filterCount: Int,
        tournamentCategory: String?,
        assoiciationId: String?,
        matchCategoryIds: String?
    ) {

        // Returning here also keeps the previous filter values, since nothing is stored before
        // this check.
        if (!isAdded) {
            return
        }
        this.playerId = playerId

        this.teamId = teamId
        this.tournamentId = tournamentId
        this.ballType = ballType
        this.matchInning = matchInning
        this.overs = overs
        this.year = year
        this.filterCount = filterCount
        this.tournamentCategory = tournamentCategory
        this.associationId = assoiciationId
        this.matchCategoryIds = matchCategoryIds

        // The progress bar is hidden again in the response callback, on both the error and the
        // success path.
        binding?.progressBar?.visibility = View.VISIBLE
        isOverAllGridAdapterSet = false
        isLeatherBallGridAdapterSet = false
        isTennisBallGridAdapterSet = false
        isOtherBallGridAdapterSet = false
        isBoxCricketGridAdapterSet = false
        isHundredGridAdapterSet = false
        isPairCricketGridAdapterSet = false
        getPlayerStatBallTypeWise()
    }

    /**
     * Builds the association filter, enqueues the stats call under a tag that onStop cancels, and
     * handles the reply in the callback. Example for the filter: configured child ids "5,6" with
     * associationId "9" give "5,6,9"; a blank associationId gives "5,6"; blank configured ids send
     * associationId alone, which may be null.
     */
    fun getPlayerStatBallTypeWise() {
        var associationIds: String? = "";
        if (!NorviRex.getApp().getYourAppConfig().childAssociationIds.isNullOrBlank()) {
            associationIds =
                NorviRex.getApp().getYourAppConfig().childAssociationIds + if (associationId.isNullOrBlank()) "" else "," + associationId
        } else {
            associationIds = associationId
        }

        // Sends the device id and access token together with the player, the upper-cased stat type
        // (for example BATTING) and all stored filters.
        ApiCallManager.enqueue(
            "getPlayerStatBallTypeWise",
            NorviRex.apiClient.getPlayerStatBallTypeWise(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId,
                statType?.uppercase(),
                teamId,
                tournamentId,
                ballType,
                matchInning,
                overs,
                year,
                tournamentCategory,
                associationIds,
                matchCategoryIds
            ), object : CallbackAdapter() {
                // Runs when the request completes. The isAdded check skips all work if the
                // fragment was detached meanwhile, since the code below uses getString,
                // requireActivity and the fragment's views.
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    // Both paths reveal the stats container first; the error path and the final
                    // empty check may then swap it for the empty view.
                    binding?.progressBar?.visibility = View.GONE
                    binding?.rtlStatData?.visibility = View.VISIBLE

                    // On an error the server message is shown in the empty view. The section lists
                    // and adapters are not cleared on this path, so they keep the previous
                    // response's rows.
                    if (err != null) {
                        Logger.d("err $err")
                        emptyViewVisibility(true, err.message)
                        return
                    }

                    val jsonObject = response?.jsonObject
                    Logger.d("getPlayerStatBallTypeWise response $jsonObject")
                    try {

                        // One list type token parses all three header arrays. A missing key makes
                        // optJSONArray return null, whose text form "null" parses to null, and the
                        // later headers check covers that case.
                        val gson = Gson()
                        val type = object : TypeToken<ArrayList<String?>?>() {}.type
                        // headers is reassigned from the response just below. hundredHeaders and
                        // pairHeaders are emptied here and replaced when their keys exist.
                        headers?.clear()
                        hundredValueTitles.clear()
                        pairCricketValueTitles.clear()
                        hundredHeaders?.clear()
                        pairHeaders?.clear()
                        headers = gson.fromJson(jsonObject?.optJSONArray("headers").toString(), type)
                        // set collects the hundred and pair titles, each mapped to itself, and
                        // becomes the header row for those two sections. Both loops write into
                        // this one map, so when both arrays exist each of those header rows holds
                        // the titles of both.
                        val set = HashMap<String, String>()
                        if (jsonObject?.has("hundred_headers") == true) {
                            hundredHeaders = gson.fromJson(
                                jsonObject?.optJSONArray("hundred_headers").toString(),
                                type
                            )
                            for (title in hundredHeaders!!) {
                                set[title] = title
                            }

                            // The first hundred title names the row label column, so it is dropped
                            // from the value titles in the same way as for valueTitles.
                            hundredValueTitles.addAll(hundredHeaders!!)
                            hundredValueTitles.removeAt(0)
                        }
                        if (jsonObject?.has("pair_headers") == true) {
                            pairHeaders = gson.fromJson(
                                jsonObject?.optJSONArray("pair_headers").toString(),
                                type
                            )
                            for (title in pairHeaders!!) {
                                set[title] = title
                            }

                            // Same trimming for the pair titles: the first entry is the row label
                            // key and the rest are value columns.
                            pairCricketValueTitles.addAll(pairHeaders!!)
                            pairCricketValueTitles.removeAt(0)
                        }

                        // Every section list and valueTitles is cleared before refilling. When
                        // headers are null or empty, the block below is skipped, so all lists stay
                        // empty and neither section visibility nor the empty view is updated.
                        leatherBallData.clear()
                        tennisBallData.clear()
                        otherBallData.clear()
                        boxCricketData.clear()
                        overAllData.clear()
                        hundredBallData.clear()
                        pairCricketData.clear()
                        internationData.clear()
                        domesticData.clear()
                        otherData.clear()
                        valueTitles.clear()
                        if (headers != null && headers!!.isNotEmpty()) {
                            // valuesTemp is one map shared as the header row by the leather,
                            // tennis, other ball, box cricket, international, domestic and others
                            // sections. overAllDataTemp starts with the same contents but is a
                            // separate map, because the overall section blanks its first cell and
                            // valuesTemp keeps the first title.
                            val valuesTemp = hashMapOf<String, String>()
                            val overAllDataTemp = hashMapOf<String, String>()

                            for (title in headers!!) {
                                valuesTemp[title] = title
                                overAllDataTemp[title] = title
                            }

                            valueTitles.addAll(headers!!)
                            valueTitles.removeAt(0)

                            binding?.apply {

                                // leather ball data
                                val leatherBallStats = jsonObject?.optJSONArray("leather_ball")
                                // Each section follows the same steps: show its container, add the
                                // header row, copy each JSON object into a string map, attach the
                                // table, left title and grid adapters, then schedule the lock
                                // overlay. An absent or empty array hides the container instead.
                                if (leatherBallStats != null && leatherBallStats.length() > 0) {
                                    lnrLeatherBall.visibility = View.VISIBLE

                                    leatherBallData.add(valuesTemp)

                                    for (i in 0 until leatherBallStats.length()) {
                                        // optString turns numbers and other values into text, so
                                        // every cell reaches the adapters as a String.
                                        val leatherBallStat = leatherBallStats.optJSONObject(i)
                                        val keys = leatherBallStat.keys()
                                        val data = hashMapOf<String, String>()
                                        while (keys.hasNext()) {
                                            val key = keys.next()
                                            data[key] = leatherBallStat.optString(key)
                                        }
                                        leatherBallData.add(data)
                                    }

                                    // The table body uses valueTitles as columns and the whole
                                    // list, header row included, as its rows.
                                    val adapter = PlayerStatsAdapterTopKt(
                                        R.layout.raw_player_stats_data,
                                        valueTitles,
                                        leatherBallData
                                    )
                                    recyclerViewLeatherBall.adapter = adapter

                                    // adapter title
                                    val adapterTitle = headers!![0]
                                    val adapterTitleLeft = PlayerStatsAdapterLeftBarKt(
                                        R.layout.raw_player_stats_left_axis,
                                        adapterTitle,
                                        leatherBallData
                                    )
                                    recyclerViewLeatherBallLeftTitle.adapter = adapterTitleLeft

                                    // Grid view

                                    recyclerViewLeatherBallGridView.layoutManager =
                                        GridLayoutManager(
                                            activity,
                                            Utils.calculateNoOfColumns(activity, 120)
                                        )
                                    // The grid's column count comes from
                                    // Utils.calculateNoOfColumns with 120 as its argument; nested
                                    // scrolling stays enabled for the grid.
                                    recyclerViewLeatherBallGridView.isNestedScrollingEnabled = true

                                    // The grid adapter gets one row map, the one getTotalData
                                    // picks, so the grid shows totals while the table shows every
                                    // row.
                                    val totalLeatherBall = getTotalData(leatherBallData)
                                    val adapterInside = PlayerStatsAdapterInsideKt(
                                        R.layout.raw_player_states,
                                        valueTitles,
                                        totalLeatherBall,
                                        false
                                    )
                                    // isGridView is set after construction and before the adapter
                                    // is attached to its RecyclerView.
                                    adapterInside.isGridView = true
                                    recyclerViewLeatherBallGridView.adapter = adapterInside

                                    // The lock overlay is set up 500 ms later on the section's
                                    // container. The fragment may be detached by then, so isAdded
                                    // is checked before setLockView and getString run.
                                    lnrLeatherBall.postDelayed({
                                        // set view for lock or unlock
                                        if (isAdded)
                                            (setLockView(
                                                recyclerViewLeatherBallGridView,
                                                viewLeatherBallLock,
                                                getString(R.string.leather_ball)
                                            ))
                                    }, 500)

                                } else {
                                    lnrLeatherBall.visibility = View.GONE
                                }

                                // tennis ball data
                                val tennisBallStats = jsonObject?.optJSONArray("tennis_ball")
                                // Tennis ball rows come from "tennis_ball" and share the
                                // valuesTemp header row map with the other ball type sections.
                                if (tennisBallStats != null && tennisBallStats.length() > 0) {
                                    lnrTennisBall.visibility = View.VISIBLE

                                    tennisBallData.add(valuesTemp)

                                    for (i in 0 until tennisBallStats.length()) {
                                        val tennisBallStat = tennisBallStats.optJSONObject(i)
                                        val keys = tennisBallStat.keys()
                                        val data = hashMapOf<String, String>()
                                        while (keys.hasNext()) {
                                            val key = keys.next()
                                            data[key] = tennisBallStat.optString(key)
                                        }
                                        tennisBallData.add(data)
                                    }

                                    // Table view

                                    val adapter = PlayerStatsAdapterTopKt(
                                        R.layout.raw_player_stats_data,
                                        valueTitles,
                                        tennisBallData
                                    )
                                    recyclerViewTennisBall.adapter = adapter

                                    // adapter title
                                    val adapterTitle = headers!![0]
                                    val adapterTitleLeft = PlayerStatsAdapterLeftBarKt(
                                        R.layout.raw_player_stats_left_axis,
                                        adapterTitle,
                                        tennisBallData
                                    )
                                    recyclerViewTennisBallLeftTitle.adapter = adapterTitleLeft


                                    // Grid view

                                    recyclerViewTennisBallGridView.layoutManager = GridLayoutManager(
                                        activity,
                                        Utils.calculateNoOfColumns(activity, 120)
                                    )
                                    recyclerViewTennisBallGridView.isNestedScrollingEnabled = true
                                    // totalLeatherBall holds the tennis ball total row here
                                    // despite its name; each later section reuses that local name
                                    // for its own total row.
                                    val totalLeatherBall = getTotalData(tennisBallData)
                                    val adapterInside = PlayerStatsAdapterInsideKt(
                                        R.layout.raw_player_states,
                                        valueTitles,
                                        totalLeatherBall,
                                        false
                                    )
                                    adapterInside.isGridView = true
                                    recyclerViewTennisBallGridView.adapter = adapterInside

                                    lnrTennisBall.postDelayed(
                                        {

                                            // set view for lock or unlock
                                            if (isAdded)
                                                setLockView(
                                                    recyclerViewTennisBallGridView,
                                                    viewTennisBallLock,
                                                    getString(R.string.tennis_ball)
                                                )

                                        },
                                        500
                                    )


                                } else {
                                    lnrTennisBall.visibility = View.GONE
                                }
                                // other ball data
                                val otherBallStats = jsonObject?.optJSONArray("other_ball")
                                // Other ball rows come from "other_ball", built and locked the
                                // same way as the tennis ball section.
                                if (otherBallStats != null && otherBallStats.length() > 0) {
                                    lnrOtherBall.visibility = View.VISIBLE

                                    otherBallData.add(valuesTemp)

                                    for (i in 0 until otherBallStats.length()) {
                                        val otherBallStat = otherBallStats.optJSONObject(i)
                                        val keys = otherBallStat.keys()
                                        val data = hashMapOf<String, String>()
                                        while (keys.hasNext()) {
                                            val key = keys.next()
                                            data[key] = otherBallStat.optString(key)
                                        }
                                        otherBallData.add(data)
                                    }

                                    // Table view

                                    val adapter = PlayerStatsAdapterTopKt(
                                        R.layout.raw_player_stats_data,
                                        valueTitles,
                                        otherBallData
                                    )
                                    recyclerViewOtherBall.adapter = adapter

                                    // adapter title
                                    val adapterTitle = headers!![0]
                                    val adapterTitleLeft = PlayerStatsAdapterLeftBarKt(
                                        R.layout.raw_player_stats_left_axis,
                                        adapterTitle,
                                        otherBallData
                                    )
                                    recyclerViewOtherBallLeftTitle.adapter = adapterTitleLeft


                                    // Grid view

                                    recyclerViewOtherBallGridView.layoutManager = GridLayoutManager(
                                        activity,
                                        Utils.calculateNoOfColumns(activity, 120)
                                    )
                                    recyclerViewOtherBallGridView.isNestedScrollingEnabled = true

                                    val totalLeatherBall = getTotalData(otherBallData)
                                    val adapterInside = PlayerStatsAdapterInsideKt(
                                        R.layout.raw_player_states,
                                        valueTitles,
                                        totalLeatherBall,
                                        false
                                    )
                                    adapterInside.isGridView = true
                                    recyclerViewOtherBallGridView.adapter = adapterInside

                                    lnrOtherBall.postDelayed(
                                        {
                                            // set view for lock or unlock
                                            if (isAdded)
                                                setLockView(
                                                    recyclerViewOtherBallGridView,
                                                    viewOtherBallLock,
                                                    getString(R.string.other_ball)
                                                )
                                        },
                                        500
                                    )


                                } else {
                                    lnrOtherBall.visibility = View.GONE
                                }
                                // box cricket stats data
                                val boxCricketStats = jsonObject?.optJSONArray("box_stat")
                                // Box cricket rows come from "box_stat"; this section also sets
                                // its grid flag to true before building the grid.
                                if (boxCricketStats != null && boxCricketStats.length() > 0) {
                                    lnrBoxCricket.visibility = View.VISIBLE

                                    boxCricketData.add(valuesTemp)

                                    for (i in 0 until boxCricketStats.length()) {
                                        val boxCricketStat = boxCricketStats.optJSONObject(i)
                                        val keys = boxCricketStat.keys()
                                        val data = hashMapOf<String, String>()
                                        while (keys.hasNext()) {
                                            val key = keys.next()
                                            data[key] = boxCricketStat.optString(key)
                                        }
                                        boxCricketData.add(data)
                                    }

                                    // Table view

                                    val adapter = PlayerStatsAdapterTopKt(
                                        R.layout.raw_player_stats_data,
                                        valueTitles,
                                        boxCricketData
                                    )
                                    recyclerViewBoxCricket.adapter = adapter

                                    // adapter title
                                    val adapterTitle = headers!![0]
                                    val adapterTitleLeft = PlayerStatsAdapterLeftBarKt(
                                        R.layout.raw_player_stats_left_axis,
                                        adapterTitle,
                                        boxCricketData
                                    )
                                    recyclerViewBoxCricketLeftTitle.adapter = adapterTitleLeft


                                    // Grid view

                                    isBoxCricketGridAdapterSet = true

                                    recyclerViewBoxCricketGridView.layoutManager = GridLayoutManager(
                                        activity,
                                        Utils.calculateNoOfColumns(activity, 120)
                                    )
                                    recyclerViewBoxCricketGridView.isNestedScrollingEnabled = true

                                    val totalLeatherBall = getTotalData(boxCricketData)
                                    val adapterInside = PlayerStatsAdapterInsideKt(
                                        R.layout.raw_player_states,
                                        valueTitles,
                                        totalLeatherBall,
                                        false
                                    )
                                    adapterInside.isGridView = true
                                    recyclerViewBoxCricketGridView.adapter = adapterInside

                                    lnrBoxCricket.postDelayed(
                                        {
                                            // set view for lock or unlock
                                            if (isAdded)
                                                setLockView(
                                                    recyclerViewBoxCricketGridView,
                                                    viewBoxCricketLock,
                                                    getString(R.string.box_cricket)
                                                )
                                        },
                                        500
                                    )

                                } else {
                                    lnrBoxCricket.visibility = View.GONE
                                }
                                // player overall data
                                val overAllStats = jsonObject?.optJSONArray("overall_stat")
                                // The overall section uses overAllDataTemp as its header row and
                                // blanks its first cell, so the corner above the row labels is
                                // empty. That map is also the fallback header row for the hundred
                                // and pair sections below, which blank the same cell themselves.
                                // No lock overlay is scheduled for this section.
                                if (overAllStats != null && overAllStats.length() > 0) {
                                    lnrOverAll.visibility = View.VISIBLE

                                    overAllData.add(overAllDataTemp)

                                    // first data
                                    overAllData[0][headers!![0]] = ""

                                    for (i in 0 until overAllStats.length()) {
                                        val overAllStat = overAllStats.optJSONObject(i)
                                        val keys = overAllStat.keys()
                                        val data = hashMapOf<String, String>()
                                        while (keys.hasNext()) {
                                            val key = keys.next()
                                            data[key] = overAllStat.optString(key)
                                        }
                                        overAllData.add(data)
                                    }

                                    // Table view

                                    val adapter = PlayerStatsAdapterTopKt(
                                        R.layout.raw_player_stats_data,
                                        valueTitles,
                                        overAllData
                                    )
                                    recyclerViewOverAll.adapter = adapter

                                    // adapter title
                                    val adapterTitle = headers!![0]
                                    val adapterTitleLeft = PlayerStatsAdapterLeftBarKt(
                                        R.layout.raw_player_stats_left_axis,
                                        adapterTitle,
                                        overAllData
                                    )
                                    recyclerViewOverAllLeftTitle.adapter = adapterTitleLeft

                                    // Grid view
                                    recyclerViewOverAllGridView.layoutManager = GridLayoutManager(
                                        activity,
                                        Utils.calculateNoOfColumns(activity, 120)
                                    )
                                    recyclerViewOverAllGridView.isNestedScrollingEnabled = true
                                    val totalLeatherBall = getTotalData(overAllData)
                                    val adapterInside = PlayerStatsAdapterInsideKt(
                                        R.layout.raw_player_states,
                                        valueTitles,
                                        totalLeatherBall,
                                        false
                                    )
                                    adapterInside.isGridView = true
                                    recyclerViewOverAllGridView.adapter = adapterInside

                                } else {
                                    lnrOverAll.visibility = View.GONE
                                }
                                // player hundred  match  data
                                val hundredStats = jsonObject?.optJSONArray("hundred_stat")
                                if (hundredStats != null && hundredStats.length() > 0) {
                                    lnrHundred.visibility = View.VISIBLE

                                    // isHundred selects the hundred titles when the response
                                    // supplied them; otherwise the section reuses the general
                                    // header row and left title key. Example: with no
                                    // hundred_headers key, hundredHeaders stays empty, so the
                                    // header row is overAllDataTemp and the left key is
                                    // headers[0].
                                    val isHundred = hundredHeaders != null && hundredHeaders!!.isNotEmpty()

                                    hundredBallData.add(if (isHundred) set else overAllDataTemp)

                                    // first data
                                    hundredBallData[0][if (isHundred) hundredHeaders!![0] else headers!![0]] = ""

                                    for (i in 0 until hundredStats.length()) {
                                        val hundredStat = hundredStats.optJSONObject(i)
                                        val keys = hundredStat.keys()
                                        val data = hashMapOf<String, String>()
                                        while (keys.hasNext()) {
                                            val key = keys.next()
                                            data[key] = hundredStat.optString(key)
                                        }
                                        hundredBallData.add(data)
                                    }

                                    // Table view
                                    val adapter = PlayerStatsAdapterTopKt(
                                        R.layout.raw_player_stats_data,
                                        if (hundredValueTitles.isEmpty()) valueTitles else hundredValueTitles,
                                        hundredBallData
                                    )
                                    recyclerViewHundred.adapter = adapter

                                    // adapter title
                                    val adapterTitleLeft = PlayerStatsAdapterLeftBarKt(
                                        R.layout.raw_player_stats_left_axis,
                                        if (isHundred) hundredHeaders!![0] else headers!![0],
                                        hundredBallData
                                    )
                                    recyclerViewHundredLeftTitle.adapter = adapterTitleLeft

                                    // Grid view
                                    recyclerViewHundredGridView.layoutManager = GridLayoutManager(
                                        activity,
                                        Utils.calculateNoOfColumns(activity, 120)
                                    )
                                    recyclerViewHundredGridView.isNestedScrollingEnabled = true
                                    val totalLeatherBall = getTotalData(hundredBallData)
                                    val adapterInside = PlayerStatsAdapterInsideKt(
                                        R.layout.raw_player_states,
                                        if (hundredValueTitles.isEmpty()) valueTitles else hundredValueTitles,
                                        totalLeatherBall,
                                        false
                                    )
                                    adapterInside.isGridView = true
                                    recyclerViewHundredGridView.adapter = adapterInside

                                    lnrHundred.postDelayed(
                                        {
                                            // set view for lock or unlock
                                            if (isAdded)
                                                setLockView(
                                                    recyclerViewHundredGridView,
                                                    viewHundredLock,
                                                    getString(R.string.hundred_ball_match)
                                                )
                                        },
                                        500
                                    )

                                } else {
                                    lnrHundred.visibility = View.GONE
                                }

                                // player pair and cricket match  data
                                val pairCricketStats = jsonObject?.optJSONArray("pair_stat")
                                if (pairCricketStats != null && pairCricketStats.length() > 0) {
                                    lnrPairCricket.visibility = View.VISIBLE


                                    // isPair makes the same choice as isHundred, keyed on
                                    // pairHeaders; with pair titles present the header row is the
                                    // shared set map.
                                    val isPair = pairHeaders != null && pairHeaders!!.isNotEmpty()

                                    pairCricketData.add(if (isPair) set else overAllDataTemp)

                                    // first data
                                    pairCricketData[0][if (isPair) pairHeaders!![0] else headers!![0]] = ""

                                    for (i in 0 until pairCricketStats.length()) {
                                        val pairCricketStat = pairCricketStats.optJSONObject(i)
                                        val keys = pairCricketStat.keys()
                                        val data = hashMapOf<String, String>()
                                        while (keys.hasNext()) {
                                            val key = keys.next()
                                            data[key] = pairCricketStat.optString(key)
                                        }
                                        pairCricketData.add(data)
                                    }

                                    // Table view

                                    val adapter = PlayerStatsAdapterTopKt(
                                        R.layout.raw_player_stats_data,
                                        if (pairCricketValueTitles.isEmpty()) valueTitles else pairCricketValueTitles,
                                        pairCricketData
                                    )
                                    recyclerViewPairCricket.adapter = adapter

                                    // adapter title
                                    val adapterTitleLeft = PlayerStatsAdapterLeftBarKt(
                                        R.layout.raw_player_stats_left_axis,
                                        if (isPair) pairHeaders!![0] else headers!![0],
                                        pairCricketData
                                    )
                                    recyclerViewPairCricketLeftTitle.adapter = adapterTitleLeft


                                    // Grid view
                                    recyclerViewPairCricketGridView.layoutManager = GridLayoutManager(
                                        activity,
                                        Utils.calculateNoOfColumns(activity, 120)
                                    )
                                    recyclerViewPairCricketGridView.isNestedScrollingEnabled = true
                                    val totalLeatherBall = getTotalData(pairCricketData)
                                    val adapterInside = PlayerStatsAdapterInsideKt(
                                        R.layout.raw_player_states,
                                        if (pairCricketValueTitles.isEmpty()) valueTitles else pairCricketValueTitles,
                                        totalLeatherBall,
                                        false
                                    )
                                    adapterInside.isGridView = true
                                    recyclerViewPairCricketGridView.adapter = adapterInside

                                    lnrPairCricket.postDelayed(
                                        {
                                            // set view for lock or unlock
                                            if (isAdded)
                                                setLockView(
                                                    recyclerViewPairCricketGridView,
                                                    viewPairCricketLock,
                                                    getString(R.string.pair_cricket)
                                                )
                                        },
                                        500
                                    )

                                } else {
                                    lnrPairCricket.visibility = View.GONE
                                }

                                // international stat data
                                val internationStats = jsonObject?.optJSONArray(
                                    "international_data"
                                )
                                // International rows come from "international_data" and use the
                                // shared valuesTemp header row and valueTitles.
                                if (internationStats != null && internationStats.length() > 0) {

                                    lnrInternation.visibility = View.VISIBLE

                                    internationData.add(valuesTemp)

                                    for (i in 0 until internationStats.length()) {
                                        val internationStat = internationStats.optJSONObject(i)
                                        val keys = internationStat.keys()
                                        val data = hashMapOf<String, String>()
                                        while (keys.hasNext()) {
                                            val key = keys.next()
                                            data[key] = internationStat.optString(key)
                                        }
                                        internationData.add(data)
                                    }

                                    // Table view
                                    val adapter = PlayerStatsAdapterTopKt(
                                        R.layout.raw_player_stats_data,
                                        valueTitles,
                                        internationData
                                    )
                                    recyclerViewInternation.adapter = adapter

                                    // adapter title
                                    val adapterTitle = headers!![0]
                                    val adapterTitleLeft = PlayerStatsAdapterLeftBarKt(
                                        R.layout.raw_player_stats_left_axis,
                                        adapterTitle,
                                        internationData
                                    )
                                    recyclerViewInternationLeftTitle.adapter = adapterTitleLeft

                                    // Grid view

                                    recyclerViewInternationGridView.layoutManager = GridLayoutManager(
                                        activity,
                                        Utils.calculateNoOfColumns(activity, 120)
                                    )
                                    recyclerViewInternationGridView.isNestedScrollingEnabled = true
                                    val totalLeatherBall = getTotalData(internationData)
                                    val adapterInside = PlayerStatsAdapterInsideKt(
                                        R.layout.raw_player_states,
                                        valueTitles,
                                        totalLeatherBall,
                                        false
                                    )
                                    adapterInside.isGridView = true
                                    recyclerViewInternationGridView.adapter = adapterInside

                                    lnrInternation.postDelayed(
                                        {
                                            // set view for lock or unlock
                                            if (isAdded)
                                                setLockView(
                                                    recyclerViewInternationGridView,
                                                    viewInternationalLock,
                                                    getString(R.string.international)
                                                )
                                        },
                                        500
                                    )

                                } else {
                                    lnrInternation.visibility = View.GONE
                                }
                                // domestic stat data
                                val domesticStats = jsonObject?.optJSONArray(
                                    "domestic_data"
                                )
                                // Domestic rows come from "domestic_data", built and locked the
                                // same way as the international section.
                                if (domesticStats != null && domesticStats.length() > 0) {

                                    lnrDomestic.visibility = View.VISIBLE

                                    domesticData.add(valuesTemp)

                                    for (i in 0 until domesticStats.length()) {
                                        val domesticStat = domesticStats.optJSONObject(i)
                                        val keys = domesticStat.keys()
                                        val data = hashMapOf<String, String>()
                                        while (keys.hasNext()) {
                                            val key = keys.next()
                                            data[key] = domesticStat.optString(key)
                                        }
                                        domesticData.add(data)
                                    }

                                    // Table view
                                    val adapter = PlayerStatsAdapterTopKt(
                                        R.layout.raw_player_stats_data,
                                        valueTitles,
                                        domesticData
                                    )
                                    recyclerViewDomestic.adapter = adapter

                                    // adapter title
                                    val adapterTitle = headers!![0]
                                    val adapterTitleLeft = PlayerStatsAdapterLeftBarKt(
                                        R.layout.raw_player_stats_left_axis,
                                        adapterTitle,
                                        domesticData
                                    )
                                    recyclerViewDomesticLeftTitle.adapter = adapterTitleLeft


                                    // Grid view
                                    recyclerViewDomesticGridView.layoutManager = GridLayoutManager(
                                        activity,
                                        Utils.calculateNoOfColumns(activity, 120)
                                    )
                                    recyclerViewDomesticGridView.isNestedScrollingEnabled = true
                                    val totalLeatherBall = getTotalData(domesticData)
                                    val adapterInside = PlayerStatsAdapterInsideKt(
                                        R.layout.raw_player_states,
                                        valueTitles,
                                        totalLeatherBall,
                                        false
                                    )
                                    adapterInside.isGridView = true
                                    recyclerViewDomesticGridView.adapter = adapterInside

                                    lnrDomestic.postDelayed(
                                        {
                                            // set view for lock or unlock
                                            if (isAdded)
                                                setLockView(
                                                    recyclerViewDomesticGridView,
                                                    viewDomesticLock,
                                                    getString(R.string.domestic)
                                                )
                                        },
                                        500
                                    )

                                } else {
                                    lnrDomestic.visibility = View.GONE
                                }

                                // other stat data
                                val otherDataStats = jsonObject?.optJSONArray(
                                    "others_data"
                                )
                                // Rows from "others_data"; the lock message for this section uses
                                // the other_ball string resource.
                                if (otherDataStats != null && otherDataStats.length() > 0) {
                                    lnrOtherData.visibility = View.VISIBLE

                                    otherData.add(valuesTemp)

                                    for (i in 0 until otherDataStats.length()) {
                                        val otherDataStat = otherDataStats.optJSONObject(i)
                                        val keys = otherDataStat.keys()
                                        val data = hashMapOf<String, String>()
                                        while (keys.hasNext()) {
                                            val key = keys.next()
                                            data[key] = otherDataStat.optString(key)
                                        }
                                        otherData.add(data)
                                    }

                                    // Table view

                                    val adapter = PlayerStatsAdapterTopKt(
                                        R.layout.raw_player_stats_data,
                                        valueTitles,
                                        otherData
                                    )
                                    recyclerViewOtherData.adapter = adapter

                                    // adapter title
                                    val adapterTitle = headers!![0]
                                    val adapterTitleLeft = PlayerStatsAdapterLeftBarKt(
                                        R.layout.raw_player_stats_left_axis,
                                        adapterTitle,
                                        otherData
                                    )
                                    recyclerViewOtherDataLeftTitle.adapter = adapterTitleLeft


                                    // Grid view
                                    recyclerViewOtherDataGridView.layoutManager = GridLayoutManager(
                                        activity,
                                        Utils.calculateNoOfColumns(activity, 120)
                                    )
                                    recyclerViewOtherDataGridView.isNestedScrollingEnabled = true
                                    val totalLeatherBall = getTotalData(otherData)
                                    val adapterInside = PlayerStatsAdapterInsideKt(
                                        R.layout.raw_player_states,
                                        valueTitles,
                                        totalLeatherBall,
                                        false
                                    )
                                    adapterInside.isGridView = true
                                    recyclerViewOtherDataGridView.adapter = adapterInside

                                    lnrOtherData.postDelayed(
                                        {
                                            // set view for lock or unlock
                                            if (isAdded)
                                                setLockView(
                                                    recyclerViewOtherDataGridView,
                                                    viewOtherLock,
                                                    getString(R.string.other_ball)
                                                )
                                        },
                                        500
                                    )

                                } else {
                                    lnrOtherData.visibility = View.GONE
                                }

                                // when batting tab is open first time then display popup
                                if (statType.equals("batting"))
                                    displayStatsViewHelp()
                                else
                                    showSwipeHandAnimation()

                                // switch every visible section that shows its table to the grid view

                                // overall
                                if (lnrOverAll.visibility == View.VISIBLE && lnrOverAllTableView.visibility == View.VISIBLE) {
                                    imgOverAllSwitchView.callOnClick()
                                }
                                // leather ball
                                if (lnrLeatherBall.visibility == View.VISIBLE && lnrLeatherBallTableView.visibility == View.VISIBLE) {
                                    imgLeatherBallSwitchView.callOnClick()
                                }
                                // tennis ball
                                if (lnrTennisBall.visibility == View.VISIBLE && lnrTennisBallTableView.visibility == View.VISIBLE) {
                                    imgTennisBallSwitchView.callOnClick()
                                }
                                // hundred ball
                                if (lnrHundred.visibility == View.VISIBLE && lnrHundredTableView.visibility == View.VISIBLE) {
                                    imgHundredSwitchView.callOnClick()
                                }
                                // pair cricket
                                if (lnrPairCricket.visibility == View.VISIBLE && lnrPairCricketTableView.visibility == View.VISIBLE) {
                                    imgPairCricketSwitchView.callOnClick()
                                }
                                // other ball
                                if (lnrOtherBall.visibility == View.VISIBLE && lnrOtherBallTableView.visibility == View.VISIBLE) {
                                    imgOtherBallSwitchView.callOnClick()
                                }
                                // box cricket ball
                                if (lnrBoxCricket.visibility == View.VISIBLE && lnrBoxCricketTableView.visibility == View.VISIBLE) {
                                    imgBoxCricketSwitchView.callOnClick()
                                }
                                // international
                                if (lnrInternation.visibility == View.VISIBLE && lnrInternationTableView.visibility == View.VISIBLE) {
                                    imgInternationSwitchView.callOnClick()
                                }
                                // domestic tournament
                                if (lnrDomestic.visibility == View.VISIBLE && lnrDomesticTableView.visibility == View.VISIBLE) {
                                    imgDomesticSwitchView.callOnClick()
                                }
                                // other data
                                if (lnrOtherData.visibility == View.VISIBLE && lnrOtherDataTableView.visibility == View.VISIBLE) {
                                    imgOtherDataSwitchView.callOnClick()
                                }

                                // The lists were cleared at the top and only get rows when their
                                // arrays are non-empty, so all lists empty means no section had
                                // data. Example: filterCount 2 selects the filter message; 0
                                // selects the general one. Both messages take statType as a format
                                // argument.
                                if (overAllData.isEmpty() && leatherBallData.isEmpty() && tennisBallData.isEmpty() && otherBallData.isEmpty() && boxCricketData.isEmpty() && hundredBallData.isEmpty() && pairCricketData.isEmpty() && internationData.isEmpty() && domesticData.isEmpty() && otherData.isEmpty()) {
                                    if (filterCount > 0) {
                                        emptyViewVisibility(
                                            true,
                                            getString(R.string.err_msg_stats_filter, statType)
                                        )
                                    } else {
                                        emptyViewVisibility(
                                            true,
                                            getString(R.string.err_msg_stats, statType)
                                        )
                                    }
                                } else {
                                    emptyViewVisibility(false, "")
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        // A JSONException leaves the progress bar hidden and the stats container
                        // visible, with whatever sections were set before the failure.
                        e.printStackTrace()


                    }
                }
            }
        )
    }

    /**
     * Decides whether a section's grid is covered by the pro lock overlay. It acts only when the
     * activity reports paywalled features and the table view paywall setting is 1; otherwise the
     * overlay is hidden. Pro users get the overlay hidden and setProPrivilegeAnimation called with
     * false; other users get the overlay with a BlurDrawable background built from the grid, the
     * section name in the message and an analytics event.
     */
    fun setLockView(
        bgView: View,
        overlayView: RawLockInsightCardOverlayBinding?,
        statsType: String
    ) {

        // Also guards direct calls, not only the delayed runnables that check isAdded first.
        if (!isAdded)
            return
        if (requireActivity().checkIsBehindPayWallFeatures() && NorviRex.getApp().premiumFeaturesSetting != null && NorviRex.getApp().premiumFeaturesSetting.playerStatsTableView != null && NorviRex.getApp().premiumFeaturesSetting.playerStatsTableView == 1) {
            if (isProUser()) {
                //  if is pro user then dismiss upgrade screen
                overlayView?.root?.gone()
                setProPrivilegeAnimation(
                    false,
                    binding?.viewProPrivilege?.rawProPrivilege,
                    binding?.viewProPrivilege?.lottieProPrivilege,
                    binding?.viewProPrivilege?.lottieShimmer
                )
            } else {
                // The overlay background is a BlurDrawable built from the section's grid view with
                // 30 as its second argument, and the unlock row gets the 70 percent black color.
                val blurDrawable = BlurDrawable(bgView, 30)

                overlayView?.root?.background = blurDrawable
                overlayView?.lnrUnlockPro?.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black_70_opacity
                    )
                )
                // Utils.animateVisible reveals the overlay root; the message and action texts are
                // then made visible and filled, the message taking the section name as its format
                // argument.
                overlayView?.root?.let { Utils.animateVisible(it) }
                overlayView?.tvLockMessage?.visible()
                overlayView?.tvLockAction?.visible()
                overlayView?.tvLockMessage?.text = getString(
                    R.string.unlocked_stats, statsType
                )
                overlayView?.tvLockAction?.text = getString(R.string.btn_become_pro)

                // Failures while logging the analytics event are printed and swallowed, so the
                // overlay stays in place.
                try {
                    FirebaseHelper.getInstance(requireActivity())
                        .logEvent(
                            "paywall_pro_visit",
                            "source",
                            "player_stats_list_view"
                        );
                } catch (e: java.lang.Exception) {
                    e.printStackTrace();
                }
            }
        } else {
            // With the paywall off or no settings object, the overlay is hidden and the grid stays
            // uncovered.
            overlayView?.root?.gone()
        }
    }

    /**
     * Shows the change-view guide once, tracked by the pref_player_stats_view flag in the app
     * preferences. Once the flag is set, later calls only play the swipe hint.
     */
    fun displayStatsViewHelp() {
        if (PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                .getBoolean("pref_player_stats_view", false)
        ) {
            showSwipeHandAnimation()
            return
        }
        try {
            // Waits 700 ms before showing the guide on the overall toggle. If the activity is gone
            // by then, nothing runs and the flag stays unset, so the guide is tried again on the
            // next call; otherwise the flag is written right after the guide is requested.
            Handler().postDelayed({
                if (activity == null) return@postDelayed
                showStatsViewHelp(binding?.imgOverAllSwitchView)
                PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                    .putBoolean("pref_player_stats_view", true)
            }, 700)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a guide around the given view; a null view does nothing. A tap on the language option
     * sets the guide language and closes the guide; a tap on the highlighted view closes it and
     * starts the swipe hint.
     */
    fun showStatsViewHelp(view: View?) {
        if (view == null) {
            return
        }

        val onShowcaseListener = ShowcaseListener { viewId, _ ->
            if (viewId == R.id.tvShowCaseLanguage) {
                // selected language
                Utils.setAppGuideLanguage(activity)
                showcaseViewBuilder?.hide()
            } else if (viewId == view.id) {
                showcaseViewBuilder?.hide()
                showSwipeHandAnimation()
            }
        }

        // Any earlier guide is hidden before a new builder replaces it, so only one stays on
        // screen.
        showcaseViewBuilder?.hide()

        showcaseViewBuilder = ShowcaseViewBuilder(activity, view)
        // Shape, texts, click targets and margin are set on the builder before show; the texts
        // come from Utils.getLocaleString and the margin is 4 dp converted to pixels.
        showcaseViewBuilder!!.setShowcaseShape(1)
            .setTitle(Utils.getLocaleString(activity, R.string.change_view))
            .setDescription(Utils.getLocaleString(activity, R.string.change_view_help))
            .setLanguage(Utils.getLocaleString(activity, R.string.guide_language))
            .addClickListenerOnView(R.id.tvShowCaseLanguage, onShowcaseListener)
            .addClickListenerOnView(view.id, onShowcaseListener)
            .setShowcaseMargin(Utils.convertDp2Pixels(activity, 4))

        showcaseViewBuilder!!.show()
    }

    /**
     * Switches between the stats container and the empty view. With isEmptyView true, msg becomes
     * the title, the blank-state image is set and the detail line is hidden; with false, the empty
     * view is hidden and msg is ignored.
     */
    fun emptyViewVisibility(
        isEmptyView: Boolean,
        msg: String
    ) {
        binding?.apply {
            if (!isEmptyView) {
                viewEmpty.root.visibility = View.GONE
                rtlStatData.visibility = View.VISIBLE
            } else {
                viewEmpty.root.visibility = View.VISIBLE
                rtlStatData.visibility = View.GONE
                viewEmpty.ivImage.visibility = View.VISIBLE

                viewEmpty.ivImage.setImageResource(R.drawable.player_stats_blank_state)
                viewEmpty.tvTitle.text = msg
                viewEmpty.tvDetail.visibility = View.GONE
            }
        }
    }
}
