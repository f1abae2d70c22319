/*
 * Shows an explanatory empty state for a screen: a server-supplied message, up to two action
 * buttons and a YouTube video picked from a per-language list. After the view is created,
 * listeners are wired first and then getBlankStatDetail requests data for screenType. The response
 * is parsed into blankStateData, and selectedIndex is set from the saved guide language. setData
 * then fills the spinner, text and buttons and hands off to bindVideoToPlayer. The player's
 * onReady and the spinner listener share videoItem, so whichever runs second plays the chosen
 * video. Button clicks branch on screenType and call into the host activity or parent fragment.
 */
package com.norvirex.norvirex

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.util.LanguageAdapter
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentBlankStatVideoBinding
import com.norvirex.norvirex.home.ExploreHomeActivityKt
import com.norvirex.norvirex.matches.MyTeamsFragment
import com.norvirex.norvirex.matches.TeamProfileActivity
import com.norvirex.norvirex.model.BlankStateData
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.norvirex.norvirex.tournament.TournamentGroupsActivityKt
import com.norvirex.norvirex.tournament.TournamentMatchesFragment
import com.norvirex.norvirex.tournament.TournamentRegistrationActivity
import com.norvirex.norvirex.tournament.TournamentTeamFragment
import com.norvirex.norvirex.user.ConnectionsActivityKt
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions

import org.json.JSONException
import org.json.JSONObject

/**
 * Only a screenType set through newInstance starts the server request; with none,
 * getBlankStatDetail returns at once and the layout stays as inflated.
 */
class BlankStatVideoFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through safe calls, so
     * callbacks that arrive after the view is torn down change nothing.
     */
    private var binding: FragmentBlankStatVideoBinding? = null
    /**
     * Assigned only in the player's onReady callback, so it stays null until the embedded player
     * has loaded; bindVideoToPlayer uses null to decide whether to initialise.
     */
    private var youTubePlayer: YouTubePlayer? = null
    /**
     * The video to play; spinner selection sets it, and onReady falls back to the first entry of
     * languageVideos while it is still null.
     */
    private var videoItem: BlankStateData.LanguageVideo? = null
    var blankStateData: BlankStateData? = null
    /**
     * Position in languageVideos whose videoLang matches the saved guide language; it stays 0 when
     * nothing matches, so the first video is the default.
     */
    var selectedIndex = 0
    /**
     * Last playback second reported by onCurrentSecond; replaced by the video_seek_seconds extra
     * when the full-screen result comes back OK.
     */
    var seconds: Float = 0f
    internal var screenType: String? = null


    companion object {
        /**
         * The screen type is stored on the instance, not in the arguments bundle; tournament_id is
         * read from arguments, so callers that need it set arguments separately.
         */
        fun newInstance(screenType: String): BlankStatVideoFragment = BlankStatVideoFragment().apply {
            this.screenType = screenType
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentBlankStatVideoBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing both together means a recreated view gets a fresh player, because
        // bindVideoToPlayer only calls initialize while youTubePlayer is null.
        binding = null
        youTubePlayer = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners go on before the request is sent, so the spinner listener already exists when
        // setData assigns the adapter and selection.
        initWidgetControl()
        getBlankStatDetail()
    }

    fun initWidgetControl() {
        // Besides user picks, the setSelection call in setData also reaches this listener once the
        // spinner lays out; that is how the saved language becomes videoItem.
        binding?.spinnerLanguage?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Position indexes the same languageVideos list given to the adapter, which only
                // exists after a successful response, so the list is present here.
                videoItem = blankStateData!!.languageVideos!![position]
                // Before onReady the player is null, so only videoItem changes; onReady then loads
                // that choice. loadVideo takes the start time as seconds in a Float.
                if (youTubePlayer != null) {
                    youTubePlayer!!.loadVideo(
                        videoItem!!.videoId!!,
                        videoItem!!.videoStartTime!!.toFloat()
                    )
                }
                // Any exception from the event call only prints a stack trace, so the language
                // switch still takes effect.
                try {
                    FirebaseHelper.getInstance(activity).logEvent(
                        "change_language_blank_state",
                        "language", videoItem?.languageName,
                        "screen_name", screenType
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        // Case-insensitive checks against screenType in a fixed order; a type with no branch makes
        // the click do nothing. The button is visible only when primaryButtonText was sent.
        binding?.btnActionPrimary?.setOnClickListener {
            if ("MY_MATCHES".equals(screenType, true)) {
                // Guests get a warning bar instead; for a logged-in user the start-match flow runs
                // only when the host is NewsFeedActivity.
                if (NorviRex.getApp().isGuestUser) {
                    activity.showBottomWarningBar(getString(R.string.please_login_msg))
                } else if (activity is NewsFeedActivity) {
                    (activity as NewsFeedActivity).startMatchFromMatchesTab()

                    try {
                        FirebaseHelper.getInstance(activity).logEvent(
                            "start_match_mycricket",
                            "userid", "" + NorviRex.getApp().getCurrentUser().userId,
                            "screenname", "mymatches",
                            "source", getString(R.string.blank_state)
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else if ("MY_TOURNAMENTS".equals(screenType, true)) {
                if (NorviRex.getApp().isGuestUser) {
                    activity.showBottomWarningBar(getString(R.string.please_login_msg))
                } else {
                    try {
                        FirebaseHelper.getInstance(activity)
                            .logEvent("register_tournament", "source", getString(R.string.blank_state))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The event is sent before navigating, and a failure while sending it does not
                    // block the registration screen.
                    startActivity(Intent(activity, TournamentRegistrationActivity::class.java))
                    Utils.activityChangeAnimationSlide(activity, true)
                }
            } else if ("POINTS_TABLE".equals(screenType, true)) {
                val intent = Intent(activity, TournamentGroupsActivityKt::class.java)
                // Takes the id from the arguments bundle, with 0 when the key is absent.
                intent.putExtra("tournament_id", arguments?.getInt("tournament_id", 0))
                startActivity(intent)
            }else if ("MATCHES".equals(screenType, true)) {
                // The type check means the click does nothing if this fragment is hosted anywhere
                // other than TournamentMatchesFragment.
                if (parentFragment is TournamentMatchesFragment){
                    (parentFragment as TournamentMatchesFragment).addMatch()
                }

            }
            else if ("UPCOMING_MATCHES".equals(screenType, true)) {
                // Calls the same two parent methods as MATCHES, in the opposite order; the
                // secondary button below swaps them again.
                if (parentFragment is TournamentMatchesFragment){
                    (parentFragment as TournamentMatchesFragment).scheduleMatch()
                }

            }else if ("MY_TOURNAMENT_TEAMS".equals(screenType, true)) {
                // Fetches share text from the server and opens a share instead of navigating.
                getTournamentPin()

            }else if ("OPPONENT_TEAMS".equals(screenType, true)) {
                // Runs the same start-match flow as MY_MATCHES, but with no guest check and a
                // different screenname value in the event.
                if (activity is NewsFeedActivity) {
                    (activity as NewsFeedActivity).startMatchFromMatchesTab()
                    try {
                        FirebaseHelper.getInstance(activity).logEvent(
                            "start_match_mycricket",
                            "userid", "" + NorviRex.getApp().getCurrentUser().userId,
                            "screenname", "myteams"
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }else if ("MY_TEAMS".equals(screenType, true)) {
                if (parentFragment is MyTeamsFragment) {
                    (parentFragment as MyTeamsFragment).addTeamClicked()
                }
            }else if ("MY_TEAM".equals(screenType, true)) {
                if (activity is TeamProfileActivity){
                    (activity as TeamProfileActivity).addPlayerViaLinkFlow()
                }

            }
            else if ("MY_FOLLOWING_MATCHES".equals(screenType, true)) {
                if (NorviRex.getApp().isGuestUser)
                    activity.showBottomWarningBar(getString(R.string.please_login_msg))
                else {
                    val intent = Intent(activity, ConnectionsActivityKt::class.java)
                    intent.putExtra("isFromSource", "Following Matches")
                    startActivity(intent)
                    // Applies the app's start animation in place of the system transition for the
                    // connections screen.
                    activity?.overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out)
                }

            }

        }

        // The secondary button uses the same screenType dispatch; POINTS_TABLE, OPPONENT_TEAMS,
        // MY_TEAMS and MY_FOLLOWING_MATCHES have no branch here, so a click does nothing for them.
        binding?.btnActionSecondary?.setOnClickListener {
            if ("MY_MATCHES".equals(screenType, true)) {
                startActivity(Intent(activity, ExploreHomeActivityKt::class.java).apply {
                    // Opens the explore screen already filtered to matches by way of the Content
                    // Type extra.
                    putExtra("Content Type", ExploreHomeActivityKt.ContentType.MATCHES)
                })
                Utils.activityChangeAnimationSlide(activity, true)
                try {
                    FirebaseHelper.getInstance(activity).logEvent(
                        "view_all_matches",
                        "source", getString(R.string.blank_state)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if ("MY_TOURNAMENTS".equals(screenType, true)) {
                startActivity(Intent(activity, ExploreHomeActivityKt::class.java).apply {
                    putExtra("Content Type", ExploreHomeActivityKt.ContentType.TOURNAMENT)
                    // Together with the TOURNAMENT content type, this extra asks the explore
                    // screen to show open tournaments.
                    putExtra("extra_is_show_open_tournament", true)
                })
                Utils.activityChangeAnimationSlide(activity, true)

                try {
                    FirebaseHelper.getInstance(activity).logEvent(
                        "view_all_tournament",
                        "source", getString(R.string.blank_state)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }else if ("MATCHES".equals(screenType, true)) {
                if (parentFragment is TournamentMatchesFragment){
                    (parentFragment as TournamentMatchesFragment).scheduleMatch()
                }
            }
            else if (("UPCOMING_MATCHES".equals(screenType, true))) {
                if (parentFragment is TournamentMatchesFragment){
                    (parentFragment as TournamentMatchesFragment).addMatch()
                }

            }
            else if (("MY_TEAM".equals(screenType, true))) {
                if (activity is TeamProfileActivity){
                    (activity as TeamProfileActivity).addPlayerFlow()
                }

            }else if (("MY_TOURNAMENT_TEAMS".equals(screenType, true))) {
                // Adding teams is left to the parent TournamentTeamFragment; under any other
                // parent the click does nothing.
                if (parentFragment is TournamentTeamFragment){
                    (parentFragment as TournamentTeamFragment).addTeams()
                }
            }
        }
    }

    /**
     * Requests a share pin and text for the tournament in the arguments, then hands the composed
     * message to the WhatsApp share helper; an API error is only logged.
     */
    fun getTournamentPin() {

        // A missing tournament_id key yields 0, and that value is sent as it is.
        val tournamentId = arguments?.getInt("tournament_id", 0)
        // Reads the same guide-language preference that getBlankStatDetail uses, so the share text
        // comes back in that language.
        val selectedLanguage = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getString("pref_key_app_guide_language")
        ApiCallManager.enqueue(
            "getTournamentSharePin",
            NorviRex.apiClient.getTournamentSharePin(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                tournamentId!!,
                selectedLanguage
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(errorResp: ErrorResponse?, baseResponse: BaseResponse?) {
                    // On error the user sees nothing; the response is only written to the log.
                    if (errorResp != null) {
                        Logger.d(" checkGroundLatLong err $errorResp")
                    } else {
                        try {
                            // Data is converted to a string and parsed again; malformed JSON lands
                            // in the JSONException catch, and no share happens.
                            val jsonObject = JSONObject(baseResponse!!.getData().toString())
                            Logger.d("checkGroundLatLong $jsonObject")
                            val sb = StringBuilder()
                            // The message is share_text, a space and two newlines, then the
                            // help-video sentence only when help_video is non-empty; for example
                            // share_text "Join us" with an empty help_video gives "Join us \n\n".
                            sb.append(jsonObject.optString("share_text")).append(" \n\n")
                                .append(if (jsonObject.optString("help_video").isNullOrEmpty())"" else
                            getString(R.string.share_youtube_video, jsonObject.optString("help_video")))
                            try {
                                FirebaseHelper.getInstance(activity).logEvent(
                                    "tournament_share_pin_whatsapp",
                                    "source", getString(R.string.blank_state),
                                    "tournament_id", tournamentId.toString()
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            Utils.startShareOnWhatsApp(activity, null, sb.toString())
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    /**
     * Pushes blankStateData into the views and then starts or reuses the player. Buttons are only
     * ever switched to visible here, so a button whose text is empty keeps its layout visibility.
     */
    fun setData() {
        val adapter = LanguageAdapter(
            activity, R.layout.raw_spinner_item_chart,
            android.R.id.text1, blankStateData?.languageVideos
        )
        adapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
        binding?.spinnerLanguage?.adapter = adapter
        // Selecting the saved-language index fires the spinner listener, which sets videoItem to
        // match.
        binding?.spinnerLanguage?.setSelection(selectedIndex)
        binding?.tvDetail?.text = blankStateData?.message
        if (!Utils.isEmptyString(blankStateData?.primaryButtonText)) {
            binding?.btnActionPrimary?.visibility = View.VISIBLE
            binding?.btnActionPrimary?.text = blankStateData?.primaryButtonText
        }
        if (!Utils.isEmptyString(blankStateData?.secondaryButtonText)) {
            binding?.btnActionSecondary?.visibility = View.VISIBLE
            binding?.btnActionSecondary?.text = blankStateData?.secondaryButtonText
        }
        bindVideoToPlayer()

    }

    /**
     * Options with controls(1) keep the player's on-screen controls shown.
     */
    fun bindVideoToPlayer() {
        val iframePlayerOptions = IFramePlayerOptions.Builder()
            .controls(1).build()
        // Initialise the player only once per view. Later calls skip this and only register the
        // lifecycle observer again.
        if (youTubePlayer == null) {
            binding?.youTubePlayerView?.initialize(object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    super.onReady(youTubePlayer)
                    this@BlankStatVideoFragment.youTubePlayer = youTubePlayer
                    if (this@BlankStatVideoFragment.youTubePlayer != null) {
                        if (videoItem == null) {
                            // Used when the player becomes ready before any spinner selection; it
                            // relies on languageVideos having at least one entry.
                            this@BlankStatVideoFragment.videoItem = blankStateData!!.languageVideos!![0]
                        }
                        this@BlankStatVideoFragment.youTubePlayer!!.loadVideo(
                            this@BlankStatVideoFragment.videoItem!!.videoId!!,
                            this@BlankStatVideoFragment.videoItem!!.videoStartTime!!.toFloat()
                        )
                        // Muted right after loading, so the video begins without sound.
                        this@BlankStatVideoFragment.youTubePlayer!!.mute()
                    }
                }

                override fun onCurrentSecond(
                    youTubePlayer: YouTubePlayer,
                    second: Float
                ) {
                    super.onCurrentSecond(youTubePlayer, second)
                    // Updated on each progress tick so the fragment always holds the latest
                    // position.
                    seconds = second

                }

                override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
                    super.onError(youTubePlayer, error)
                    PlayerConstants.PlayerError.UNKNOWN

                }
            }, iframePlayerOptions)
        }
        // Lets the player view follow the fragment's view lifecycle. Adding the same observer again is
        // ignored by the lifecycle registry, so repeated calls do not stack.
        binding?.youTubePlayerView?.let { viewLifecycleOwner.lifecycle.addObserver(it) }
    }

    /**
     * Fetches blank-state content for screenType and either shows the error message with the video
     * parts hidden, or parses the data and calls setData.
     */
    fun getBlankStatDetail() {
        // Without a screen type no request is made, and the view keeps its inflated defaults.
        if (Utils.isEmptyString(screenType)) {
            return
        }
        ApiCallManager.enqueue("get-blank-state-data", NorviRex.apiClient.getBlankStateDataByScreenType(
            Utils.udid(activity), NorviRex.getApp().accessToken,
            screenType
        ), object : CallbackAdapter() {
            override fun onApiResponse(errorResp: ErrorResponse?, baseResponse: BaseResponse?) {
                // The response can arrive after the fragment is detached; returning here avoids
                // calling getString or context on a detached fragment.
                if (!isAdded) return
                if (errorResp != null) {
                    Logger.d("err $errorResp")
                    // Hides the language row and the player card so that only the server's error
                    // message remains.
                    binding?.layLang?.visibility = View.GONE
                    binding?.cardPlayer?.visibility = View.GONE
                    binding?.tvDetail?.text = errorResp.message
                } else if (baseResponse != null) {
                    val gson = Gson()
                    val jsonObject = baseResponse.jsonObject
                    Logger.d("Blank state Data $jsonObject")
                    // Gson maps the whole response object onto BlankStateData, replacing any
                    // earlier data.
                    blankStateData = gson.fromJson(jsonObject.toString(), BlankStateData::class.java)
                    val selectedLanguage = PreferenceUtil.getInstance(context,AppConstants.APP_PREF).getString("pref_key_app_guide_language")
                    Logger.d("selectedLan $selectedLanguage")
                    // The first case-insensitive match wins; for videos in en, hi and ta with the
                    // preference "HI", selectedIndex becomes 1.
                    for (count in 0 until blankStateData?.languageVideos?.size!!) {
                        if (blankStateData!!.languageVideos!![count].videoLang.equals(selectedLanguage, true)) {
                            selectedIndex = count
                            break
                        }
                    }
                    // setData runs only on the success path, so the player is never initialised
                    // after an error.
                    setData()

                }
            }
        })
    }

    override fun onPause() {
        super.onPause()
        Logger.d("onPause screenType $screenType")
    }

    //Call this to pause video in player
    fun pauseVideo() {
        youTubePlayer?.let {
            it.pause()
        }
    }

    /**
     * Registered as a field initialiser so registration happens while the fragment is being
     * created, before it is started, as the Activity Result API requires. On RESULT_OK it stores
     * the returned seek position, with 0 when absent, then resumes playback and toggles full
     * screen if a player exists.
     */
    val intentFullScreenResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // There are no request codes
            val data: Intent? = result.data
            Logger.d("On result call $seconds")
            seconds = data?.getFloatExtra("video_seek_seconds", 0f) ?: 0f
            if (youTubePlayer != null) {
                Logger.d("Player not null")
                youTubePlayer?.play()
                youTubePlayer?.toggleFullscreen()
            } else {
                Logger.d("Player null")
            }
        }
    }
}
