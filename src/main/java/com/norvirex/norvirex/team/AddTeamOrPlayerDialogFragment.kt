/*
 * Shows a confirmation dialog for one player or one team, chosen by the "isPlayerOrTeam" argument,
 * and returns the confirmed choice to the hosting activity. Once the view exists, the arguments
 * decide which profile request to enqueue. Its callback fills the title, name and image views and
 * stores the parsed Player or Team. The positive button puts that stored object into a result
 * Intent, sets RESULT_OK and finishes the activity. The negative button only dismisses, unless
 * "isFinishActivity" was passed as true. onStop cancels both requests by tag and notes whether one
 * was still loading, so onStart can issue it again.
 */
package com.norvirex.norvirex.team

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentDialogAddPlayerBinding
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.Team
import com.orhanobut.logger.Logger
import org.json.JSONException

/**
 * A simple [Fragment] subclass.
 * Use the [AddTeamOrPlayerDialogFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class AddTeamOrPlayerDialogFragment : DialogFragment() {
    /**
     * Profile id read from "playerId" or "teamId"; 0 means no id was passed, and the dialog is
     * then dismissed instead of loading.
     */
    var id: Int? = 0
    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through ?. and a late
     * API callback touches no views.
     */
    private var binding: FragmentDialogAddPlayerBinding? = null
    /**
     * Filled only by a successful player response; while it is null the positive button does
     * nothing.
     */
    internal var selectedPlayer: Player?=null
    /**
     * Filled only by a successful team response; while it is null the positive button does
     * nothing.
     */
    internal var selectedTeam: Team?=null
    /**
     * "player" or "team" selects the request and the result extra; any other value, null included,
     * loads nothing and leaves the positive button inert.
     */
    var isPlayerOrTeam:String?=null
    var isFinishOnClose:Boolean=false
    /**
     * Optional team parcel from "team_name", used only to name the team in the player message,
     * with "Team" as the fallback.
     */
    internal var team: Team? = null
    /**
     * Photo or logo URL from the last response, checked to choose between loading it and showing
     * the placeholder drawable.
     */
    internal var photo:String?=null
    /**
     * True when onStop ran while the progress bar was showing, meaning a request was cancelled
     * before answering; onStart repeats it once.
     */
    private var reloadOnStart:Boolean=false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set in onCreate because a DialogFragment's style must be applied before its dialog is
        // built.
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding =  FragmentDialogAddPlayerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here makes callbacks that arrive after the view is destroyed find
        // null and skip all view updates.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws when no Bundle was set, so callers of newInstance must supply
        // arguments before showing the dialog.
        isPlayerOrTeam=requireArguments().getString("isPlayerOrTeam")
        if(isPlayerOrTeam.equals("player")) {
            id=requireArguments().getInt("playerId",0)
            if(requireArguments().containsKey("team_name")) {
                team = requireArguments().getParcelable<Team>("team_name")
            }
            // For example, with no "playerId" in the Bundle, getInt returns the default 0 and the
            // dialog dismisses at once.
            if(id!=0)
                getPlayerProfileApi()
            else{
                dialog!!.dismiss()
            }
        }else if(isPlayerOrTeam.equals("team")) {
            id=requireArguments().getInt("teamId",0)
            if(id!=0)
                getTeamProfileApi()
            else{
                dialog!!.dismiss()
            }
        }
        if(requireArguments().containsKey("isFinishActivity")) {
            isFinishOnClose = requireArguments().getBoolean("isFinishActivity",false)
        }
        bindWidgetEventHandler()
    }

    fun bindWidgetEventHandler() {
        binding?.btnNegative?.setOnClickListener {
            dialog!!.dismiss()
            // Only when isFinishActivity was true does cancelling also close the activity, and it
            // does so without setting a result.
            if(isFinishOnClose){
                requireActivity().finish()
            }
        }
        binding?.btnPositive?.setOnClickListener {
            val intent = Intent()
            if(isPlayerOrTeam.equals("player")){
                // The elvis return makes a tap before the profile has loaded do nothing: no result
                // is set and the activity is not finished.
                intent.putExtra("Selected Player", selectedPlayer ?: return@setOnClickListener)
                requireActivity().setResult(Activity.RESULT_OK, intent)
                requireActivity().finish()
            }else if(isPlayerOrTeam.equals("team")){
                // A team is returned wrapped in a one-element ArrayList under "Selected Team",
                // unlike the bare Player extra, so receivers must read a list.
                val list = ArrayList<Team>()
                list.add(selectedTeam ?: return@setOnClickListener)
                intent.putExtra("Selected Team", list)
                requireActivity().setResult(Activity.RESULT_OK, intent)
                requireActivity().finish()
            }
        }
    }

    /**
     * Commits with commitAllowingStateLoss so that showing after the state is saved does not
     * throw; any exception is printed and the dialog is simply not added.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val frgTransaction= manager.beginTransaction()
            frgTransaction.add(this, tag)
            frgTransaction.commitAllowingStateLoss()
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    companion object {
        fun newInstance(): AddTeamOrPlayerDialogFragment {
            return AddTeamOrPlayerDialogFragment()
        }
    }

    override fun onStop() {
        // Reads the visibility before cancelling, because a visible progress bar means the request
        // had not yet answered.
        reloadOnStart = binding?.progressBar?.visibility == View.VISIBLE
        // These tags must match the ones passed to ApiCallManager.enqueue below, or the cancel
        // would miss the running call.
        ApiCallManager.cancelCall("get_player_profile_mini")
        ApiCallManager.cancelCall("getTeamProfileInfo")
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        if(reloadOnStart) {
            reloadOnStart = false
            if(isPlayerOrTeam.equals("player") && id!=0) getPlayerProfileApi()
            else if(isPlayerOrTeam.equals("team") && id!=0) getTeamProfileApi()
        }
    }

    fun getPlayerProfileApi() {
        binding?.progressBar?.visibility=View.VISIBLE
        binding?.layContent?.visibility = View.GONE
        // The tag lets onStop cancel this call; the content layout stays hidden until the callback
        // restores it.
        ApiCallManager.enqueue("get_player_profile_mini", NorviRex.apiClient.getPlayerProfileMini(Utils.udid(activity),
            NorviRex.getApp().accessToken,id!!,NorviRex.getApp().yourAppConfig.childAssociationIds),
            object:CallbackAdapter(){
                override fun onApiResponse( err: ErrorResponse?, res: BaseResponse?) {
                    // The views are restored before the isAdded check, and binding is null-safe,
                    // so a response after detachment changes nothing visible.
                    binding?.progressBar?.visibility=View.GONE
                    binding?.layContent?.visibility = View.VISIBLE
                    if(!isAdded)
                        return
                    if(err!=null){
                        Logger.d("err $err")
                        Utils.showToast(activity,err.message,1,false)
                        return
                    }
                    try {
                        val playerData = res!!.jsonObject
                        Logger.d("getPlayerProfileApi $playerData")
                         selectedPlayer = Player(playerData)

                        binding?.tvTitle?.text = "Add ${playerData.optString("name")}?  "
                        val name=team?.name ?: "Team"
                        binding?.tvMsg?.text = Utils.getSpanTextSingle(activity,
                            getString(R.string.add_player_to_team_msg, playerData.optString("name"), name),
                            playerData.optString("name")
                        )
                        binding?.tvPlayerName?.text = playerData.optString("name")
                        photo=playerData.optString("profile_photo")
                        // For signed-in users, the response also refreshes the stored user's
                        // is_pro and is_valid_device values, which are saved again through
                        // loginUser.
                        if (!NorviRex.getApp().isGuestUser) {
                            val user = NorviRex.getApp().currentUser
                            user!!.isPro = playerData.optInt("is_pro")
                            user.isValidDevice = playerData.optInt("is_valid_device")
                            NorviRex.getApp().loginUser(user.toJson())
                        }

                        if(!Utils.isEmptyString(photo)) {
                            Utils.setImageFromUrl(activity,photo,binding?.ivPlayerIcon,true,true,-1,false,null,"s","user_profile/")
                        }else
                            binding?.ivPlayerIcon?.setImageResource(R.drawable.ic_placeholder_player)

                    }catch (e:JSONException){
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    fun getTeamProfileApi() {
        binding?.progressBar?.visibility=View.VISIBLE
        binding?.layContent?.visibility = View.GONE
        ApiCallManager.enqueue("getTeamProfileInfo", NorviRex.apiClient.getTeamProfileInfo(Utils.udid(activity),
            NorviRex.getApp().accessToken,id!!.toString(),-1),
            object:CallbackAdapter(){
                override fun onApiResponse( err: ErrorResponse?, res: BaseResponse?) {
                    // As in the player callback, the loading state is cleared first, and then a
                    // detached fragment or an error response stops processing.
                    binding?.progressBar?.visibility=View.GONE
                    binding?.layContent?.visibility = View.VISIBLE
                    if(!isAdded)
                        return
                    if(err!=null){
                        Logger.d("err $err")
                        Utils.showToast(activity,err.message,1,false)
                        return
                    }
                    try {
                        val teamData = res!!.jsonObject
                        Logger.d("getTeamProfileInfo $teamData")
                        selectedTeam = Team(teamData)
                        if(selectedTeam!=null){

                             binding?.tvTitle?.text = "Select ${selectedTeam!!.name}?"
                            val name=team?.name

                            // The team variant hides the message line and shows only the title,
                            // the name and the logo.
                            binding?.tvMsg?.visibility=View.GONE
                            binding?.tvPlayerName?.text = selectedTeam!!.name
                            photo=selectedTeam!!.teamLogoUrl
                            // When the team has no logo URL, the player placeholder drawable is
                            // shown instead.
                            if(!Utils.isEmptyString(photo)) {
                                Utils.setImageFromUrl(
                                    activity,
                                    photo,
                                    binding?.ivPlayerIcon,
                                    true,
                                    true,
                                    -1,
                                    false,
                                    null,
                                    "s",
                                    "team_logo/"
                                )
                            }else
                                binding?.ivPlayerIcon?.setImageResource(R.drawable.ic_placeholder_player)
                        }

                    }catch (e:JSONException){
                        e.printStackTrace()
                    }
                }
            }
        )
    }
}
