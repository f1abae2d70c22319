/*
 * Lets the user view, pick, remove and declare three tournament hero slots, plus a list of extra
 * awards, for the tournament id passed in the launching intent. Startup fetches the heroes and
 * draws each slot from its is_set value, then fetches the award list into the recycler. Picks and
 * award edits come back through onActivityResult, which updates the slot models or the award list
 * in place and reveals the declare button. Declaring asks for confirmation and then posts the
 * heroes, followed by any awards whose mapping id is still 0, or those awards alone when a slot is
 * empty; removing a slot posts a request and blanks that slot. The slot models, the isSet and
 * change flags and the two award lists are shared state that these steps read and rewrite in that
 * order.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.SetTournamentHeroRequest
import com.norvirex.norvirex.api.request.UpdateTournamentAwardRequestKt
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityChangeTournamentHeroesBinding
import com.norvirex.norvirex.model.LeaderBoardModel
import com.norvirex.norvirex.model.Player
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

/**
 * Acts as its own click listener: onCreate registers the edit, delete, declare and add-award
 * views, and onClick dispatches them by id.
 */
class TournamentHeroesChangeActivityKt : MultiLingualBaseActivity(), View.OnClickListener {
    /**
     * Assigned in onCreate before any view is touched, so every method that draws views needs
     * onCreate to have run first.
     */
    lateinit var binding:ActivityChangeTournamentHeroesBinding

    /**
     * Progress dialog shared by getTournamentHero, getTournamentAwardListing and
     * setTournamentHero. Each call overwrites it, so a callback hides whatever dialog the field
     * holds when that callback runs.
     */
    internal var dialog: Dialog?=null
    /**
     * Rebuilt by setAdapter on every list change; the row click handler in initControl reads its
     * data to find the tapped Player.
     */
    var mTournamentHeroesChangeAdapterKt: TournamentHeroesChangeAdapterKt?=null

    /**
     * Read from the "tournament_id" extra in onCreate (0 when absent), then sent with every
     * request and passed to each child screen.
     */
    internal var tournamentId = 0
    /**
     * Slot models, filled from the heroes response or from a selection result and set to null
     * after a successful removal. validateHeroes needs all three to be non-null.
     */
    internal var tournamentHero:LeaderBoardModel?=null
    internal var batsman:LeaderBoardModel?=null
    internal var bowler:LeaderBoardModel?=null
    /**
     * Set to true only in onActivityResult when that slot is picked in this session, and not set
     * back to false here. They decide which names the declare confirmation lists.
     */
    var isChangeTournHero:Boolean=false
    var isChangeTournBowler:Boolean=false
    var isChangeTournBatsman:Boolean=false
    /**
     * Copies of each slot's is_set value from the heroes response (0 when the key is absent).
     * During a removal, setTournamentHero sends a slot's player id only when its flag is 1.
     */
    var isSetPOT=0
    var isSetBBOT=0
    var isSetBBOWT=0
    /**
     * Row index recorded when an award's edit icon is tapped; the edit result overwrites the row
     * at this index. -1 means no edit has been started.
     */
    private var editPosition = -1


    /**
     * Request codes that route each child screen's result to its own branch in onActivityResult.
     */
    private val REQUEST_TOURNAMENT_HERO = 1
    private val REQUEST_TOURNAMENT_BATSMAN = 2
    private val REQUEST_TOURNAMENT_BOWLER = 3
    private val REQUEST_ADD_MORE_AWARDS = 4
    private val REQUEST_EDIT_MORE_AWARDS = 5


    /**
     * Award rows shown in the recycler: the rows loaded from the server plus rows added or edited
     * in this session. validateAward counts a row as pending when its tournamentAwardMappingId is
     * 0.
     */
    val tournamentAwardArrayList = ArrayList<Player>()
    /**
     * Pending awards only, refilled by validateAward from the list above. setTournamentAwards
     * sends exactly these rows, and the declare message names them.
     */
    private val newTournamentAwardArrayList = ArrayList<Player>()

    /**
     * Applies the theme before inflating, wires every click target to onClick and starts the
     * heroes fetch, which then chains to the award list.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding= ActivityChangeTournamentHeroesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Assigning title here goes through the setTitle override near the end of the class.
        title = getString(R.string.tournament_awards)
        val extras = intent.extras
        tournamentId = extras?.getInt("tournament_id", 0) ?: 0

        binding.btnAddAward.text=Utils.getLocaleString(this, R.string.btn_add_awards)

        binding.tvEditHero.setOnClickListener(this)
        binding.tvEditBatsman.setOnClickListener(this)
        binding.tvEditBowler.setOnClickListener(this)
        binding.ivDeleteHero.setOnClickListener(this)
        binding.ivDeleteBatsman.setOnClickListener(this)
        binding.ivDeleteBowler.setOnClickListener(this)
        binding.btnDeclareHeroes.setOnClickListener(this)
        binding.btnAddAward.setOnClickListener(this)
        getTournamentHero()
    }

    /**
     * Runs after the heroes response. It sets the recycler's layout manager, shows the add-player
     * prompt in the hero slot when no hero object came back, and registers the child-click
     * handling for award delete and edit.
     */
    fun initControl() {
        binding.rvGetTournamentAwards.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        if (tournamentHero==null) {
            binding.viewTournamentHero.tvTeamName.visibility = View.GONE
            binding.tvEditHero.visibility = View.GONE
            binding.viewTournamentHero.ciPlayerPhoto.setImageResource(R.drawable.add_player_icon)
            binding.viewTournamentHero.tvPlayerName.setText(R.string.select_player_of_tournament)
        }
        // The tapped Player is looked up by position in the current adapter's data, which is
        // tournamentAwardArrayList as last passed to setAdapter.
        binding.rvGetTournamentAwards.addOnItemTouchListener(object :
            com.chad.library.adapter.base.listener.OnItemClickListener() {
            override fun onItemChildClick(
                baseQuickAdapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                var player = mTournamentHeroesChangeAdapterKt?.data!![position] as Player
                if (view.id == R.id.ivDelete) {
                    // Delete first asks for confirmation. Only the dialog's btnAction runs
                    // deleteAward, using the Player and row index captured when the icon was
                    // tapped.
                    Utils.showAlertNew(this@TournamentHeroesChangeActivityKt,
                        this@TournamentHeroesChangeActivityKt.getString(R.string.mnu_title_delete),
                        getString(R.string.alert_msg_confirm_delete_award),
                        "",
                        true,
                        actionBtnVisibility = 1,
                        positiveText = getString(R.string.btn_delete),
                        negativeText = getString(R.string.btn_cancel),
                        listener = View.OnClickListener {
                            if (it.id == R.id.btnAction) {
                                Logger.d("Player ID is:${player.tournamentAwardMappingId}")
                                deleteAward(player,position)
                            }
                        })

                }else if (view.id == R.id.ivEdit) {
                        // The row is recorded so the REQUEST_EDIT_MORE_AWARDS result can overwrite
                        // it in place.
                        editPosition=position
                    val intent = Intent(this@TournamentHeroesChangeActivityKt, TournamentAddMoreAwardsActivityKt::class.java)
                    // The award screen receives the Player under "filter_data_list" together with
                    // the tournament id.
                    intent.putExtra("filter_data_list", player)
                    intent.putExtra("tournament_id", tournamentId)
                    startActivityForResult(intent, REQUEST_EDIT_MORE_AWARDS)
                }

            }

            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {

            }

        })

    }

    /**
     * When isShow is false, the empty view is hidden and msg is ignored. Otherwise the view shows
     * the fixed empty image with msg as its title and keeps the detail line hidden.
     */
    fun emptyViewVisibility(isShow: Boolean,msg:String) {
        if (!isShow) {
            binding.viewEmpty.root.visibility = View.GONE
            return
        }
        binding.viewEmpty.root.visibility = View.VISIBLE
        binding.viewEmpty.ivImage.setImageResource(R.drawable.team_member_card_empty)
        binding.viewEmpty.tvTitle.text = msg
        binding.viewEmpty.tvDetail.visibility = View.GONE
    }

    /**
     * When isSet is 1, the batsman slot is filled from the batsman model (name, "Team: " plus team
     * name, photo, tap to enlarge) and the edit and delete controls are shown. Any other value
     * shows the placeholder and makes the slot open the selection screen with position 1. Example:
     * is_set 0 from the server gives the placeholder even though batsman was assigned just before.
     */
    fun setBatsmanData(isSet:Int) {
        if (isSet == 1) {
            binding.tvEditBatsman.visibility=View.VISIBLE
            binding.ivDeleteBatsman.visibility=View.VISIBLE
            binding.viewBatsman.tvPlayerName.text = batsman?.name
            binding.viewBatsman.tvTeamName.visibility = View.VISIBLE
            binding.viewBatsman.tvTeamName.text = "Team: " + batsman?.teamName
            // An empty profilePhoto falls back to the placeholder drawable instead of loading a
            // URL.
            if (Utils.isEmptyString(batsman?.profilePhoto)) {
                binding.viewBatsman.ciPlayerPhoto.setImageResource(R.drawable.ic_placeholder_player)
            } else {
                Utils.setImageFromUrl(
                    this@TournamentHeroesChangeActivityKt,
                    batsman?.profilePhoto,
                    binding.viewBatsman.ciPlayerPhoto,
                    true,
                    true,
                    -1,
                    false,
                    listener = null,
                    "s",
                    "user_profile/"
                )
            }
            // The full-image listener reads batsman when tapped, so it shows the current model's
            // photo rather than the photo at draw time.
            binding.viewBatsman.ciPlayerPhoto.setOnClickListener {
                Utils.showFullImage(this@TournamentHeroesChangeActivityKt,batsman?.profilePhoto)
            }
        } else {
            binding.viewBatsman.tvPlayerName.setText(Utils.getLocaleString(this@TournamentHeroesChangeActivityKt,
                R.string.tap_for_pob))
            binding.tvEditBatsman.visibility=View.GONE
            binding.ivDeleteBatsman.visibility=View.GONE
            binding.viewBatsman.tvTeamName.visibility = View.GONE
            binding.viewBatsman.ciPlayerPhoto.setImageResource(R.drawable.ic_placeholder_player)
            // In the placeholder state, tapping the slot body starts the same selection flow as
            // the edit link, with result code REQUEST_TOURNAMENT_BATSMAN.
            binding.viewBatsman.lnrPlayerConetnt.setOnClickListener {
                val intent =
                    Intent(this@TournamentHeroesChangeActivityKt,TournamentHeroesSelectionActivity::class.java)
                intent.putExtra("tournamentId",tournamentId)
                intent.putExtra("position",1)
                startActivityForResult(intent,REQUEST_TOURNAMENT_BATSMAN)
            }

        }
    }
    /**
     * Same pattern as setBatsmanData for the bowler slot, using position 2 and
     * REQUEST_TOURNAMENT_BOWLER. The filled branch dereferences bowler with !!, so bowler must be
     * non-null when isSet is 1.
     */
    fun setBowlerData(isSet: Int) {
        if (isSet == 1) {
            if (binding.viewBowler!=null){
                binding.tvEditBowler.visibility=View.VISIBLE
                binding.ivDeleteBowler.visibility=View.VISIBLE

            binding.viewBowler.tvPlayerName.text = bowler!!.name
            binding.viewBowler.tvTeamName.visibility = View.VISIBLE
            binding.viewBowler.tvTeamName.text = "Team: " + bowler?.teamName
            if (Utils.isEmptyString(bowler!!.profilePhoto)) {
                binding.viewBowler.ciPlayerPhoto.setImageResource(R.drawable.ic_placeholder_player)
            } else {
                Utils.setImageFromUrl(
                    this@TournamentHeroesChangeActivityKt,
                    bowler!!.profilePhoto,
                    binding.viewBowler.ciPlayerPhoto,
                    true,
                    true,
                    -1,
                    false,
                    listener = null,
                    "s",
                    "user_profile/"
                )
            }
            binding.viewBowler.ciPlayerPhoto.setOnClickListener {
                Utils.showFullImage(this@TournamentHeroesChangeActivityKt,bowler!!.profilePhoto)
            }
            }

        } else {
            binding.viewBowler.tvPlayerName.setText(Utils.getLocaleString(this@TournamentHeroesChangeActivityKt,
                R.string.tap_for_pobo))
            binding.viewBowler.ciPlayerPhoto.setImageResource(R.drawable.ic_placeholder_player)
            binding.viewBowler.tvTeamName.visibility = View.GONE
            binding.tvEditBowler.visibility=View.GONE
            binding.ivDeleteBowler.visibility=View.GONE
            binding.viewBowler.lnrPlayerConetnt.setOnClickListener {
                val intent =
                    Intent(this@TournamentHeroesChangeActivityKt,TournamentHeroesSelectionActivity::class.java)
                intent.putExtra("tournamentId",tournamentId)
                intent.putExtra("position",2)
                startActivityForResult(intent,REQUEST_TOURNAMENT_BOWLER)
            }
        }
    }

    /**
     * Hero-slot version of the same pattern, using position 0 and REQUEST_TOURNAMENT_HERO. It
     * needs tournamentHero to be non-null when isSet is 1, and both callers assign the model
     * before calling.
     */
    fun setTournamentHeroData(isSet: Int) {

        if (isSet == 1) {
            binding.tvEditHero.visibility = View.VISIBLE
            binding.ivDeleteHero.visibility=View.VISIBLE
            binding.viewTournamentHero.tvPlayerName.text = tournamentHero!!.name
            binding.viewTournamentHero.tvTeamName.visibility = View.VISIBLE
            binding.viewTournamentHero.tvTeamName.text = "Team: " + tournamentHero!!.teamName
            if (Utils.isEmptyString(tournamentHero!!.profilePhoto)) {
                binding.viewTournamentHero.ciPlayerPhoto.setImageResource(R.drawable.ic_placeholder_player)
            } else {
                Utils.setImageFromUrl(
                    this@TournamentHeroesChangeActivityKt,
                    tournamentHero!!.profilePhoto,
                    binding.viewTournamentHero.ciPlayerPhoto,
                    true,
                    true,
                    -1,
                    false,
                    listener = null,
                    "s",
                    "user_profile/"
                )
            }
            binding.viewTournamentHero.ciPlayerPhoto.setOnClickListener {
                Utils.showFullImage(this@TournamentHeroesChangeActivityKt,tournamentHero!!.profilePhoto)
            }
        } else {
            binding.tvEditHero.visibility = View.GONE
            binding.ivDeleteHero.visibility=View.GONE
            binding.viewTournamentHero.tvTeamName.visibility = View.GONE
            binding.viewTournamentHero.tvPlayerName.setText(Utils.getLocaleString(this@TournamentHeroesChangeActivityKt,
                R.string.tap_for_pot))
            binding.viewTournamentHero.ciPlayerPhoto.setImageResource(R.drawable.ic_placeholder_player)
            binding.viewTournamentHero.lnrPlayerConetnt.setOnClickListener {
                val intent =
                    Intent(this@TournamentHeroesChangeActivityKt,TournamentHeroesSelectionActivity::class.java)
                intent.putExtra("tournamentId",tournamentId)
                intent.putExtra("position",0)
                startActivityForResult(intent,REQUEST_TOURNAMENT_HERO)
            }
        }
    }

    /**
     * Dispatches by view id and needs v to be non-null. Edit links and the add-award button open
     * child screens for a result, delete icons confirm and then post a removal, and the declare
     * button confirms and then posts.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            // A new award passes no Player, only the tournament id; its result arrives as
            // REQUEST_ADD_MORE_AWARDS.
            R.id.btnAddAward -> {
                val intent =
                    Intent(this@TournamentHeroesChangeActivityKt, TournamentAddMoreAwardsActivityKt::class.java)
                intent.putExtra("tournament_id", tournamentId)
                startActivityForResult(intent, REQUEST_ADD_MORE_AWARDS)
            }
            R.id.btnDeclareHeroes -> {
                // Called before the message is built so that newTournamentAwardArrayList holds the
                // current pending awards, which the loop below names.
                validateAward()
                val listener = View.OnClickListener {
                    if (it.id == R.id.btnAction) {
                        // On confirm, the heroes go first when all three slots are filled, and
                        // setTournamentHero then saves any pending awards itself. Otherwise
                        // validateHeroes has already shown its error bar, and pending awards are
                        // still saved on their own. Example: no hero picked and two new awards:
                        // the hero error shows and setTournamentAwards sends two entries.
                        if (validateHeroes()) {
                            setTournamentHero(0,"")
                        }else if (validateAward()) {
                            setTournamentAwards()
                        }else {
                            showBottomErrorBar(this@TournamentHeroesChangeActivityKt, getString(R.string.error_select_tournament_award))
                        }
                    }
                }
                // Starts with the hero clause only when the hero was changed in this session, then
                // appends each changed slot and each pending award. Example: "Declare A as the
                // Player of the Tournament,B as Best Batter,". With nothing to list, the fixed
                // confirmation text is shown instead.
                var msg = "Declare "
                if (tournamentHero != null && isChangeTournHero) {
                    msg = "Declare " + tournamentHero!!.name + " as the Player of the Tournament,"
                }
                if (batsman != null && isChangeTournBatsman) {
                    msg += batsman!!.name + " as Best Batter,"
                }
                if (bowler != null && isChangeTournBowler) {
                    msg += bowler!!.name + " as Best Bowler,"
                }
                for (x in 0 until newTournamentAwardArrayList.size) {
                    msg = msg + newTournamentAwardArrayList[x].playerName + " as " + newTournamentAwardArrayList[x].awardText + ","
                }

                Utils.showAlertNew(this@TournamentHeroesChangeActivityKt,
                    getString(R.string.confirmation),
                    if (msg == "Declare ") getString(R.string.confirm_msg_set_tournament_awards) else msg,
                    "",
                    false,
                    actionBtnVisibility = 3,
                    positiveText = getString(R.string.yes_i_am_sure ),
                    negativeText = getString(R.string.btn_cancel),
                    listener = listener)

            }

            // The three delete cases differ only in the key passed to setTournamentHero with
            // isRemove 1; each sends its request only after btnAction in the confirmation dialog.
            R.id.ivDeleteBatsman -> {

                val listener=View.OnClickListener{
                    if (it.id == R.id.btnAction) {
                        setTournamentHero(1,"BBOT")
                    }
                }
                Utils.showAlertNew(this@TournamentHeroesChangeActivityKt,
                    getString(R.string.mnu_title_delete),
                    getString(R.string.alert_msg_confirm_delete_hero),
                    "",
                    true,
                    actionBtnVisibility = 1,
                    positiveText = getString(R.string.btn_delete),
                    negativeText = getString(R.string.btn_cancel),
                    listener = listener)
            }

            R.id.ivDeleteBowler -> {

                val listener=View.OnClickListener{
                    if (it.id == R.id.btnAction) {
                        setTournamentHero(1,"BBOWT")
                    }
                }
                Utils.showAlertNew(this@TournamentHeroesChangeActivityKt,
                    getString(R.string.mnu_title_delete),
                    getString(R.string.alert_msg_confirm_delete_hero),
                    "",
                    true,
                    actionBtnVisibility = 1,
                    positiveText = getString(R.string.btn_delete),
                    negativeText = getString(R.string.btn_cancel),
                    listener = listener)

            }

            R.id.ivDeleteHero -> {

                val listener=View.OnClickListener{
                    if (it.id == R.id.btnAction) {
                        setTournamentHero(1,"POT")
                    }
                }
                Utils.showAlertNew(this@TournamentHeroesChangeActivityKt,
                    getString(R.string.mnu_title_delete),
                    getString(R.string.alert_msg_confirm_delete_hero),
                    "",
                    true,
                    actionBtnVisibility = 1,
                    positiveText = getString(R.string.btn_delete),
                    negativeText = getString(R.string.btn_cancel),
                    listener = listener)

            }

            // Editing a filled slot reopens the selection screen with the same position and
            // request code as the placeholder tap: 1 for batsman, 2 for bowler, 0 for hero.
            R.id.tvEditBatsman -> {
                val intent =
                    Intent(this@TournamentHeroesChangeActivityKt,TournamentHeroesSelectionActivity::class.java)
                intent.putExtra("tournamentId",tournamentId)
                intent.putExtra("position",1)
                startActivityForResult(intent,REQUEST_TOURNAMENT_BATSMAN)
            }
            R.id.tvEditBowler -> {
                val intent =
                    Intent(this@TournamentHeroesChangeActivityKt,TournamentHeroesSelectionActivity::class.java)
                intent.putExtra("tournamentId",tournamentId)
                intent.putExtra("position",2)
                startActivityForResult(intent,REQUEST_TOURNAMENT_BOWLER)
            }
            R.id.tvEditHero -> {
                val intent =
                    Intent(this@TournamentHeroesChangeActivityKt,TournamentHeroesSelectionActivity::class.java)
                intent.putExtra("tournamentId",tournamentId)
                intent.putExtra("position",0)
                startActivityForResult(intent,REQUEST_TOURNAMENT_HERO)
            }
            else -> {

            }
        }

    }

    /**
     * Refills newTournamentAwardArrayList with the rows whose tournamentAwardMappingId is 0 and
     * returns whether there are any. It rewrites shared state on every call, including calls from
     * onBackPressed and the declare flow. Example: mapping ids 12, 0, 0 give two pending rows and
     * true. An empty main list returns false and leaves the pending list as it was.
     */
    fun validateAward():Boolean{
        if (tournamentAwardArrayList.size > 0) {
            newTournamentAwardArrayList.clear()
            for (x in 0 until tournamentAwardArrayList.size) {
                if (tournamentAwardArrayList[x].tournamentAwardMappingId == 0) {
                    newTournamentAwardArrayList.add(tournamentAwardArrayList[x])
                }
            }
            if (newTournamentAwardArrayList.size ==0) {
                return false
            }else {
                return true
            }
        } else {
            return false
        }
    }

    /**
     * Checks the slots in the order hero, batsman, bowler and stops at the first null one, showing
     * a bottom error bar. Returns true only when all three models are set, whether or not the user
     * changed them in this session.
     */
    fun validateHeroes():Boolean{
        if (tournamentHero==null) {
            showBottomErrorBar(this@TournamentHeroesChangeActivityKt,getString(R.string.error_select_tournament_hero))
            return false
        } else if (batsman==null) {
            showBottomErrorBar(this@TournamentHeroesChangeActivityKt,getString(R.string.error_select_tournament_batsman))
            return false
        } else if(bowler==null) {
            showBottomErrorBar(this@TournamentHeroesChangeActivityKt,getString(R.string.error_select_tournament_batsman))

            return false
        }
        return true
        
    }


    // isRemove == 0 declares the selected heroes; otherwise clears the one named by removeKey
    fun setTournamentHero(isRemove:Int,removeKey:String) {
        // Each id is the model's playerId. It is 0 when the model is null, or during a removal
        // when that slot's isSet flag is not 1. Example: removing with key BBOT while isSetPOT=1,
        // isSetBBOT=1 and isSetBBOWT=0 sends the hero's id, 0 for the bowler and the batsman's id,
        // in that argument order. A declare (isRemove 0) sends every non-null model's id
        // regardless of the flags.
        val setTournamentHeroRequest =
            SetTournamentHeroRequest(
                (if (isSetPOT==1||isRemove==0)if(tournamentHero!=null)tournamentHero!!.playerId else 0 else 0),
                (if (isSetBBOWT==1||isRemove==0)if(bowler!=null)bowler!!.playerId else 0 else 0),
                (if (isSetBBOT==1||isRemove==0)if(batsman!=null)batsman!!.playerId else 0 else 0), tournamentId,isRemove,removeKey)
        var call = NorviRex.apiClient.setTournamentHeroes(
            Utils.udid(this@TournamentHeroesChangeActivityKt),
            NorviRex.getApp().accessToken,
            setTournamentHeroRequest
        )
        // Kept in the shared dialog field so the callback below can hide it.
        dialog = Utils.showProgress(this@TournamentHeroesChangeActivityKt, true)
        // onStop does not cancel calls with this tag; it cancels only the heroes fetch.
        ApiCallManager.enqueue("set_tournament_heroes",call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(dialog)
                // On error only the message is shown; models, views and flags stay unchanged.
                // err.message is forced non-null here.
                if (err != null) {
                    Logger.d("err $err")
                    showBottomErrorBar(
                        this@TournamentHeroesChangeActivityKt,
                        (err.message)!!
                    )
                    Utils.hideProgress(dialog)
                    return
                }
                Logger.d("set_tournament_heroes ${response?.jsonObject}")
                // A declare ends the screen with RESULT_OK, either directly or after
                // setTournamentAwards succeeds. A removal resets the matching views and clears
                // that hero; the isSet flags keep their values.
                if (isRemove==0){
                    if (validateAward()) {
                        setTournamentAwards()
                    } else {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }else {
                // The key comparison ignores case. A key that matches none of the three leaves
                // every slot as it was.
                if (removeKey.equals("POT",true)) {
                    tournamentHero = null
                    setTournamentHeroBlank()
                }else if (removeKey.equals("BBOT",true)) {
                    batsman = null
                    setTournamentBatsmanBlank()
                }else if (removeKey.equals("BBOWT",true)) {
                    bowler = null
                    setTournamentBowlerBlank() }
                }
            }
        })
    }

    /**
     * Returns the bowler slot to its placeholder state, matching the else branch of setBowlerData,
     * so a tap opens selection for position 2 again.
     */
    fun setTournamentBowlerBlank() {
        binding.viewBowler.tvPlayerName.setText(Utils.getLocaleString(this@TournamentHeroesChangeActivityKt,
            R.string.tap_for_pobo))
        binding.viewBowler.ciPlayerPhoto.setImageResource(R.drawable.ic_placeholder_player)
        binding.viewBowler.tvTeamName.visibility = View.GONE
        binding.tvEditBowler.visibility=View.GONE
        binding.ivDeleteBowler.visibility=View.GONE
        binding.viewBowler.lnrPlayerConetnt.setOnClickListener {
            val intent =
                Intent(this@TournamentHeroesChangeActivityKt,TournamentHeroesSelectionActivity::class.java)
            intent.putExtra("tournamentId",tournamentId)
            intent.putExtra("position",2)
            startActivityForResult(intent,REQUEST_TOURNAMENT_BOWLER)
        }
    }

    /**
     * Returns the batsman slot to its placeholder state, matching the else branch of
     * setBatsmanData, with selection for position 1.
     */
    fun setTournamentBatsmanBlank() {
        binding.viewBatsman.tvPlayerName.setText(Utils.getLocaleString(this@TournamentHeroesChangeActivityKt,
            R.string.tap_for_pob))
        binding.tvEditBatsman.visibility=View.GONE
        binding.ivDeleteBatsman.visibility=View.GONE
        binding.viewBatsman.tvTeamName.visibility = View.GONE
        binding.viewBatsman.ciPlayerPhoto.setImageResource(R.drawable.ic_placeholder_player)
        binding.viewBatsman.lnrPlayerConetnt.setOnClickListener {
            val intent =
                Intent(this@TournamentHeroesChangeActivityKt,TournamentHeroesSelectionActivity::class.java)
            intent.putExtra("tournamentId",tournamentId)
            intent.putExtra("position",1)
            startActivityForResult(intent,REQUEST_TOURNAMENT_BATSMAN)
        }
    }

    /**
     * Returns the hero slot to its placeholder state, matching the else branch of
     * setTournamentHeroData, with selection for position 0.
     */
    fun setTournamentHeroBlank() {
        binding.tvEditHero.visibility = View.GONE
        binding.ivDeleteHero.visibility=View.GONE
        binding.viewTournamentHero.tvTeamName.visibility = View.GONE
        binding.viewTournamentHero.tvPlayerName.setText(Utils.getLocaleString(this@TournamentHeroesChangeActivityKt,
            R.string.tap_for_pot))
        binding.viewTournamentHero.ciPlayerPhoto.setImageResource(R.drawable.ic_placeholder_player)
        binding.viewTournamentHero.lnrPlayerConetnt.setOnClickListener {
            val intent =
                Intent(this@TournamentHeroesChangeActivityKt,TournamentHeroesSelectionActivity::class.java)
            intent.putExtra("tournamentId",tournamentId)
            intent.putExtra("position",0)
            startActivityForResult(intent,REQUEST_TOURNAMENT_HERO)
        }
    }


    /**
     * Posts one JSON object per pending award with tournament_id, tournament_award_id, player_id
     * and award_text. All values come from newTournamentAwardArrayList, so validateAward must have
     * run first. Example: two pending awards produce a two-element array. Success ends the screen
     * with RESULT_OK; failure shows the message and keeps the screen open.
     */
    fun setTournamentAwards() {
        // Uses a local progress dialog rather than the shared field, so a later request's dialog
        // cannot overwrite this reference.
        val progressDialog = Utils.showProgress(this@TournamentHeroesChangeActivityKt, true)

        val jsonArray = JsonArray()

        newTournamentAwardArrayList.forEachIndexed { index, player ->
            val jsonObject = JsonObject()
            jsonObject.addProperty("tournament_id", tournamentId)
            jsonObject.addProperty("tournament_award_id", player.tournamentAwardId)
            jsonObject.addProperty("player_id", player.pkPlayerId)
            jsonObject.addProperty("award_text", player.awardText)
            jsonArray.add(jsonObject)
        }

        Logger.d("request $jsonArray")
        val apiCall = NorviRex.apiClient.setTournamentAward(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            jsonArray
        )
        ApiCallManager.enqueue(
            "set-tournament-award",
            apiCall,
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(progressDialog)
                    if (err != null) {
                        Logger.d("err $err")
                        showBottomErrorBar(this@TournamentHeroesChangeActivityKt, err.message.toString())
                        return
                    }
                    Logger.d("set-tournament-award ${response?.jsonObject}")
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        )
    }


    /**
     * Only the heroes fetch is cancelled when the screen stops; the award, save and delete calls
     * are not cancelled here.
     */
    override fun onStop() {
        super.onStop()
        ApiCallManager.cancelCall("get_tournament_heroes")
    }

    /**
     * Becomes true once a heroes response is handled without error. Until then, onRestart repeats
     * the fetch.
     */
    private var isHeroesLoaded = false

    /**
     * Hides the dialog still held in the shared field before getTournamentHero shows a new one.
     */
    override fun onRestart() {
        super.onRestart()
        if (!isHeroesLoaded) {
            Utils.hideProgress(dialog)
            getTournamentHero()
        }
    }


    /**
     * Loads the three hero slots and then chains to the award list. Each slot object present in
     * the response replaces its model, copies is_set into its flag and redraws the slot; a missing
     * object leaves that model and view as they were.
     */
    fun getTournamentHero() {
        emptyViewVisibility(false,"")
        val call = NorviRex.apiClient.getTournamentLeaderboardHeroes(
            Utils.udid(this@TournamentHeroesChangeActivityKt),
            NorviRex.getApp().accessToken, tournamentId
        )
        dialog = Utils.showProgress(this@TournamentHeroesChangeActivityKt, true)
        ApiCallManager.enqueue("get_tournament_heroes",call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(dialog)
                if (err != null) {
                    Logger.d("err $err")
                    Utils.hideProgress(dialog)
                    emptyViewVisibility(true,err.message)
                    return
                }
                // A response that arrives while the activity is finishing is dropped, and
                // isHeroesLoaded stays false.
                if (isFinishing) {
                    return
                }
                isHeroesLoaded = true
                val result = response!!.jsonObject
                Logger.d("get_tournament_heroes $result")

                // The model is built whenever the object exists, even when is_set is 0, so
                // validateHeroes and a declare treat that slot as filled.
                if (result.optJSONObject("player_of_tournament") != null) {
                    val jsonArray = result.optJSONObject("player_of_tournament")
                    tournamentHero = LeaderBoardModel(jsonArray!!)
                    isSetPOT=result.optJSONObject("player_of_tournament").optInt("is_set")
                    setTournamentHeroData(result.optJSONObject("player_of_tournament").optInt("is_set"))
                }
                if (result.optJSONObject("player_of_tournament_batsman") != null) {
                    val jsonArray = result.optJSONObject("player_of_tournament_batsman")
                    batsman = LeaderBoardModel(jsonArray!!)
                    isSetBBOT=result.optJSONObject("player_of_tournament_batsman").optInt("is_set")
                    setBatsmanData(result.optJSONObject("player_of_tournament_batsman").optInt("is_set"))
                }

                if (result.optJSONObject("player_of_tournament_bowler") != null) {
                    val jsonArray = result.optJSONObject("player_of_tournament_bowler")
                    bowler = LeaderBoardModel(jsonArray!!)
                    isSetBBOWT=result.optJSONObject("player_of_tournament_bowler").optInt("is_set")
                    setBowlerData(result.optJSONObject("player_of_tournament_bowler").optInt("is_set"))
                }
                // The empty message depends only on the batsman and bowler; a hero alone does not
                // prevent it.
                if (bowler==null&&batsman==null){
                    emptyViewVisibility(true,getString(R.string.error_no_tournament_heroes_geneated))
                }
                // initControl runs after the slots are parsed so that its null check on the hero
                // sees the result. The add-award button appears only after a successful heroes
                // load.
                initControl()
                getTournamentAwardListing()
                binding.btnAddAward.visibility=View.VISIBLE
            }
        })

    }

    /**
     * Replaces tournamentAwardArrayList with the server's rows, keeping their order, and rebuilds
     * the adapter. On error the recycler is hidden and the previous list is kept.
     */
    fun getTournamentAwardListing() {
        emptyViewVisibility(false,"")

        val call = NorviRex.apiClient.getTournamentAwardListing(Utils.udid(this@TournamentHeroesChangeActivityKt),
            NorviRex.getApp().accessToken,tournamentId)
        dialog = Utils.showProgress(this@TournamentHeroesChangeActivityKt, true)
        ApiCallManager.enqueue("get-tournament-awards", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(dialog)
                if (err != null) {
                    Logger.d("err $err")
                    Utils.hideProgress(dialog)
                    binding.rvGetTournamentAwards.visibility=View.GONE
                    return
                }
                if (isFinishing) {
                    return
                }
                if (tournamentAwardArrayList.size>0) {
                    tournamentAwardArrayList.clear()
                }
                val result = response!!.jsonArray
                // Rows are appended in response order, so adapter positions match the list indices
                // that delete and edit rely on.
                for (x in 0 until result.length()) {
                    val jsonObject = result.getJSONObject(x)
                    val player =
                        Player(jsonObject,0)

                    tournamentAwardArrayList.add(player)
                }

                Logger.d("get-tournament-awards ${result}")
                setAdapter()

            }
        })
    }

    /**
     * Creates a new adapter over tournamentAwardArrayList itself, so later list changes show only
     * after another setAdapter call. The recycler is made visible only when the list has rows;
     * this method does not hide it.
     */
    fun setAdapter() {
        mTournamentHeroesChangeAdapterKt= TournamentHeroesChangeAdapterKt(R.layout.raw_select_player_for_award,tournamentAwardArrayList,this@TournamentHeroesChangeActivityKt)
        binding.rvGetTournamentAwards.adapter=mTournamentHeroesChangeAdapterKt
        if (tournamentAwardArrayList.size>0){
            binding.rvGetTournamentAwards.visibility=View.VISIBLE
        }
    }

    /**
     * Posts a removal built from this screen's tournamentId and the row's mapping id, tournament
     * id, player id and award text. Only after success is the row at position removed locally and
     * the adapter rebuilt.
     */
    fun deleteAward(player:Player,position: Int) {

        var progressDialog=Utils.showProgress(this,true)
        val apiCall =NorviRex.apiClient.removeTournamentAward(Utils.udid(this),NorviRex.getApp().accessToken,
        UpdateTournamentAwardRequestKt(tournamentId,player.tournamentAwardMappingId,player.tournamentId,player.pkPlayerId,player.awardText))
        ApiCallManager.enqueue("get-award-list",apiCall,object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(progressDialog)
                if (err != null) {
                    Logger.d("err $err")
                    showBottomErrorBar(this@TournamentHeroesChangeActivityKt, err.message.toString())
                    return
                }
                Logger.d("get-award-list ${response?.jsonObject}")
                // position is the index captured when the delete icon was tapped, so it still
                // refers to that row if the list has not changed since.
                tournamentAwardArrayList.removeAt(position)
                setAdapter()
            }
        })
    }

    /**
     * The home button goes through onBackPressed, so the pending-award prompt applies to it as
     * well.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * With pending awards, asks before leaving in a dialog that cannot be cancelled, and only
     * btnAction finishes the screen. With no pending awards the screen slides out directly.
     */
    override fun onBackPressed() {
        if (validateAward()) {
            Utils.showAlertNew(this,
                title = getString(R.string.tournament_awards),
                msg = getString(R.string.msg_tournament_awar_go_back),
                imageUrl = "",
                isCancellable = false,
                actionBtnVisibility = 3,
                positiveText = getString(R.string.btn_no_later),
                negativeText = getString(R.string.btn_try_that),
                listener = View.OnClickListener {
                    if (it.id== R.id.btnAction) {
                        Utils.finishActivitySlide(this)
                    }
                })

        } else {
            Utils.finishActivitySlide(this)
        }
    }

    /**
     * Handles only RESULT_OK. Every branch restyles the add-award button and shows the declare
     * button, then updates its own state. A slot pick sets its change flag, reads the model from a
     * fixed extra and redraws the slot as filled. An award result appends or replaces a Player and
     * rebuilds the adapter.
     */
    public override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode==REQUEST_TOURNAMENT_HERO) {
                isChangeTournHero=true
                binding.btnAddAward.setBackgroundResource(R.drawable.ripple_btn_corner_white)
                binding.btnAddAward.setTextColor(ContextCompat.getColor(this@TournamentHeroesChangeActivityKt, R.color.gray_text))
                binding.btnDeclareHeroes.visibility=View.VISIBLE
                binding.btnDeclareHeroes.text=Utils.getLocaleString(this@TournamentHeroesChangeActivityKt, R.string.declare_heroes)
                // data and the extra must both be present, and the extra must be a
                // LeaderBoardModel, or this line throws.
                tournamentHero = data!!.extras?.get("extra_tournament_hero") as LeaderBoardModel
                setTournamentHeroData(1)
            } else if (requestCode == REQUEST_TOURNAMENT_BATSMAN) {
                isChangeTournBatsman=true
                binding.btnAddAward.setBackgroundResource(R.drawable.ripple_btn_corner_white)
                binding.btnAddAward.setTextColor(ContextCompat.getColor(this@TournamentHeroesChangeActivityKt, R.color.gray_text))
                binding.btnDeclareHeroes.visibility=View.VISIBLE
                binding.btnDeclareHeroes.setText(Utils.getLocaleString(this@TournamentHeroesChangeActivityKt, R.string.declare_heroes))
                batsman = data!!.extras?.get("extra_best_batsman") as LeaderBoardModel
                setBatsmanData(1)
            } else if (requestCode == REQUEST_TOURNAMENT_BOWLER) {
                isChangeTournBowler=true
                binding.btnAddAward.setBackgroundResource(R.drawable.ripple_btn_corner_white)
                binding.btnAddAward.setTextColor(ContextCompat.getColor(this@TournamentHeroesChangeActivityKt, R.color.gray_text))
                binding.btnDeclareHeroes.visibility=View.VISIBLE
                binding.btnDeclareHeroes.setText(Utils.getLocaleString(this@TournamentHeroesChangeActivityKt, R.string.declare_heroes))
                bowler = data!!.extras?.get("extra_best_bowler") as LeaderBoardModel
                setBowlerData(1)
            }else if (requestCode==REQUEST_ADD_MORE_AWARDS) {
                binding.btnAddAward.setBackgroundResource(R.drawable.ripple_btn_corner_white)
                binding.btnAddAward.setTextColor(ContextCompat.getColor(this@TournamentHeroesChangeActivityKt, R.color.gray_text))
                binding.btnDeclareHeroes.visibility=View.VISIBLE
                binding.btnDeclareHeroes.setText(Utils.getLocaleString(this@TournamentHeroesChangeActivityKt, R.string.declare_heroes))
                Logger.d("Add more called")
                // Nothing is added when the extra is missing. When the extra is present but yields
                // no Player, setAdapter still runs on the unchanged list.
                if (data != null && data.hasExtra("extra_player")) {
                    val player: Player? = data.extras?.getParcelable("extra_player")
                    if (player != null)
                        tournamentAwardArrayList.add(player)
                    setAdapter()
                }
            }else if (requestCode == REQUEST_EDIT_MORE_AWARDS) {
                binding.btnAddAward.setBackgroundResource(R.drawable.ripple_btn_corner_white)
                binding.btnAddAward.setTextColor(ContextCompat.getColor(this@TournamentHeroesChangeActivityKt, R.color.gray_text))
                binding.btnDeclareHeroes.visibility=View.VISIBLE
                binding.btnDeclareHeroes.setText(Utils.getLocaleString(this@TournamentHeroesChangeActivityKt, R.string.declare_heroes))
                Logger.d("Add more called")
                if (data != null && data.hasExtra("extra_player")) {
                    val player: Player? = data.extras?.getParcelable("extra_player")
                    // Replaces in place only when a row index was recorded, the list is non-empty
                    // and a Player came back; otherwise the list is unchanged.
                    if (tournamentAwardArrayList.size > 0 && editPosition > -1 && player != null) {
                        tournamentAwardArrayList[editPosition] = player
                    }
                    setAdapter()
                }
            }
        }
    }

    /**
     * Every title assignment comes here, including the one in onCreate. With an action bar, the
     * title becomes a SpannableString that covers the whole text with the roboto slab font object
     * and is passed to Utils.findTextViewTitle; without one, the default behavior applies.
     */
    override fun setTitle(title: CharSequence) {
        if (supportActionBar != null) {
            val actionBarTitle = SpannableString(title)
            val myCustomTypefaceSpan = ResourcesCompat.getFont(applicationContext, R.font.roboto_slab_regular)
            actionBarTitle.setSpan(myCustomTypefaceSpan, 0, actionBarTitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            supportActionBar!!.title = actionBarTitle
            Utils.findTextViewTitle(actionBarTitle.toString(), supportActionBar, this)
        } else {
            super.setTitle(title)
        }
    }


    /**
     * Opens TournamentGroupsActivityKt with this tournament id when the clicked view is
     * btnPositive; any other id does nothing.
     */
    val listener: View.OnClickListener = View.OnClickListener {
        if (it.id == R.id.btnPositive) {
            val intent = Intent(this, TournamentGroupsActivityKt::class.java)
            intent.putExtra("tournament_id", tournamentId)
            startActivity(intent)
        }
    }
}
