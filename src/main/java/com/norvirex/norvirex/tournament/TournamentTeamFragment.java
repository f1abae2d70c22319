/*
 * Shows the teams of one tournament in two modes: a flat list that setData builds for tournament
 * screens, and a grouped picker that setTeamsData builds, where a tapped team plus Done opens the
 * playing-squad screen. Hosts push state in through setIsTournamentScorer, setData and
 * setTeamsData. tournamentId and teamId are first read from the host Intent in onCreateView, and
 * setData overwrites tournamentId. Adding, removing and editing teams end in
 * getTournamentAllTeams, which feeds setData again, while onActivityResult routes returning
 * screens by request codes 12, 13 and 14. A share-pin switch mirrors a server flag and flips
 * itself back when the server call fails.
 */
package com.norvirex.norvirex.tournament;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.showcase.ShowcaseListener;
import com.norvirex.android.showcase.ShowcaseViewBuilder;
import com.norvirex.android.util.AESUtils;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.WrapContentStaggeredGridLayoutManager;
import com.norvirex.norvirex.BlankStatVideoFragment;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.AddTeamsToTournamentRequestKt;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.insights.DevicesFragment;
import com.norvirex.norvirex.insights.TournamentInsightsActivityKt;
import com.norvirex.norvirex.insights.team.TeamInsighsActivity;
import com.norvirex.norvirex.login.EditTeamProfileActivity;
import com.norvirex.norvirex.lookingfor.LookingForPostActivity;
import com.norvirex.norvirex.lookingfor.RelevantLookingForPostListActivityKt;
import com.norvirex.norvirex.matches.PlayingSquadActivityNew;
import com.norvirex.norvirex.matches.TeamProfileActivity;
import com.norvirex.norvirex.matches.TeamSectionAdapter;
import com.norvirex.norvirex.matches.TeamSelectionActivity;
import com.norvirex.norvirex.matches.TournamentTeamAdapter;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TeamsSection;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.team.TeamDetailProfileActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import static android.app.Activity.RESULT_OK;

/**
 * A simple {@link Fragment} subclass.
 */
public class TournamentTeamFragment extends Fragment {
    /**
     * Starts as a three-column staggered grid from onCreateView; setData replaces that with a
     * vertical linear layout once it has teams to show.
     */
    @BindView(R.id.rvTournamentTeams)
    RecyclerView recyclerView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.btnDone)
    Button btnDone;
    @BindView(R.id.imgToolCross)
    ImageView ivCross;
    @BindView(R.id.edt_search)
    EditText edSearch;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.viewSearch)
    CardView viewSearch;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    /**
     * Hidden in the non-scorer blank state; displayAddTeamsHelp anchors its tip on this button
     * only while it is visible.
     */
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.layContainer)
    FrameLayout layContainer;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.layFabContainer)
    LinearLayout layFabContainer;
    @BindView(R.id.tvTeamCount)
    TextView tvTeamCount;
    @BindView(R.id.fabAddTeam)
    FloatingActionButton fabAddTeam;
    /**
     * Label beside the add button; the scroll listener fades it out while the list moves and back
     * in when scrolling stops.
     */
    @BindView(R.id.fabText)
    TextView fabText;
    @BindView(R.id.viewSharePin)
    View viewSharePin;
    @BindView(R.id.btnSharePin)
    Button btnSharePin;
    /**
     * Its change listener updates the status text and calls the server, except while
     * isRevertingSharePin is set.
     */
    @BindView(R.id.switchSharePin)
    SwitchCompat switchSharePin;
    @BindView(R.id.tvSwitchStatus)
    TextView tvSwitchStatus;
    @BindView(R.id.tvSharePin)
    TextView tvSharePin;
    @BindView(R.id.tvSharePinNote)
    TextView tvSharePinNote;
    @BindView(R.id.tvSharePinMsg)
    TextView tvSharePinMsg;
    /**
     * Set to GONE by both branches of emptyViewVisibility; when tapped it opens one of the
     * looking-for screens.
     */
    @BindView(R.id.lnrBottomNudge)
    LinearLayout lnrBottomNudge;
    @BindView(R.id.tvBottomNudgeMessage)
    TextView tvBottomNudgeMessage;

    /*Add Team in tournament*/
    @BindView(R.id.lnrTop)
    LinearLayout lnrTop;
    @BindView(R.id.lnrMessageView)
    LinearLayout lnrMessageView;

    /**
     * Records which FAB state, label or icon only, was last requested by the scroll listener.
     */
    public boolean isFabWithText = true;
    /**
     * Grouped picker adapter created by setTeamsData; when it is non-null, updateAdapter and Done
     * use it instead of the flat adapter.
     */
    public TeamSectionAdapter teamSectionAdapter;
    /**
     * Flat adapter created once by setData and then reused through setNewData. Item clicks index
     * into its current data, which is the filtered list while a search is active.
     */
    public TournamentTeamAdapter tournamentTeamAdapter;
    /**
     * Static, so every instance shares it. It is reset to null in onCreateView, set from the
     * picker when Done is tapped, and returned in the result for request 12.
     */
    public static Team selectedTeam;
    /**
     * Stays 0 until read from the Intent or passed to setData. Every API call uses it, as do the
     * per-tournament help key and the blank-state fragment arguments.
     */
    public int tournamentId = 0;
    /**
     * Full, unfiltered flat team list rebuilt on each setData; search builds new lists from it and
     * leaves it unchanged.
     */
    public ArrayList<Team> itemArrayList;
    /**
     * Ordered list with each group header followed by that group's teams, built by setTeamsData;
     * getFilteredData and getTeamIds walk it in order.
     */
    public ArrayList<TeamsSection> sectionWiseTeams;
    /**
     * Last response given to setData and the source of both counts in tvTeamCount. It must be
     * non-null before updateTeamCount runs or before an organiser taps the count, because both
     * read it directly.
     */
    public BaseResponse baseResponse;
    /**
     * Compared against 3, which blocks scorer features such as the add button and the add-captain
     * flow, and against 2, which prompts for a team count when the total is zero.
     */
    public int type;
    public Boolean isTournamentScorer = false;
    public Boolean isOrganiser = false;
    /**
     * Mirrors the switch state; it is passed to the add-teams screen as is_set_pin and copied to
     * the host activity after a successful server update.
     */
    public Boolean isSharePinEnable = false;
    public boolean loadingData;
    /**
     * Non-null only while a grouped team load is in flight; onStop reads it to decide whether
     * onStart must issue the load again.
     */
    private Integer pendingTeamsTournamentId;
    private boolean reloadTeamsOnStart = false;
    /**
     * Static team id from the Intent; getTournamentTeams leaves this team out of the picker, and 0
     * means no id was passed.
     */
    public static int teamId;
    public ShowcaseViewBuilder showcaseViewBuilder;
    /**
     * Most recent progress dialog from getTournamentAllTeams, deleteTeamFromTournament or
     * addTeamsToTournament; their callbacks hide whatever dialog this field holds when they run.
     */
    public Dialog dialog;
    /**
     * Set only around the programmatic flip back in enableTournamentSharePin, so the listener
     * skips the server call during that flip.
     */
    private boolean isRevertingSharePin = false;
    /*Add Team in tournament*/

    public BlankStatVideoFragment blankStatVideoFragment;


    public TournamentTeamFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // ButterKnife must bind before any @BindView field below is touched, or those fields are
        // still null.
        View view = inflater.inflate(R.layout.fragment_tournament_teams, container, false);
        ButterKnife.bind(this, view);

        // Three columns suit the picker tiles; setData switches to a linear layout for the flat
        // list.
        WrapContentStaggeredGridLayoutManager wrapContentStaggeredGridLayoutManager = new WrapContentStaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(wrapContentStaggeredGridLayoutManager);
        tvSharePin.setText(Utils.getLocaleString(getActivity(), R.string.share_pin));
        tvSharePinNote.setText(Utils.getLocaleString(getActivity(), R.string.share_pin_note));
        tvSharePinMsg.setText(Utils.getLocaleString(getActivity(), R.string.share_pin_msg));

        // If the host has already set the scorer flag and a type other than 3, this can attach the
        // blank-state video fragment. The false call further down hides its container but leaves
        // the fragment attached.
        emptyViewVisibility(true);
        // In TeamSelectionActivity the grouped picker installs its own touch listener in
        // setTeamsData, so this flat-list handler is skipped there.
        if (!(getActivity() instanceof TeamSelectionActivity)) {
            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, final View view, int position) {
                    // Scorer taps on the tournament screen check team readiness first, insights
                    // hosts open team insights, and every other case goes through checkTeamPlayer.
                    if (getActivity() instanceof TournamentMatchesActivity && isTournamentScorer && type != 3) {
                        // The position indexes the adapter's current data, so during a search it
                        // points into the filtered list rather than itemArrayList.
                        Team team = tournamentTeamAdapter.getData().get(position);
                        // A team with no captain and fewer than two players gets the add-captain
                        // dialog; both of its buttons open screens under request 14, and that
                        // result reloads the team list.
                        if ((team.getFk_captainID() == 0) && (team.getTeamPlayers() < 2)) {
                            View.OnClickListener listener = new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent;
                                    switch (v.getId()) {
                                        case R.id.btnAction:
                                            intent = new Intent(getActivity(), EditTeamProfileActivity.class);
                                            intent.putExtra("team_name", team);
                                            startActivityForResult(intent, 14);
                                            break;
                                        case R.id.btnCancel:
                                            intent = new Intent(getActivity(), TeamProfileActivity.class);
                                            intent.putExtra("team_name", team);
                                            intent.putExtra("is_tournament_match", true);
                                            startActivityForResult(intent, 14);
                                            break;
                                    }
                                }
                            };
                            // Passes the add-captain title and add-player labels for the two
                            // buttons that the listener above tells apart by id.
                            Utils.showAlertNew(getActivity(), getString(R.string.title_add_caption), getString(R.string.msg_add_captain), "", true, 3, getString(R.string.title_add_caption), getString(R.string.add_player), listener, false);

                        } else if ((team.getTeamPlayers() < 2) && (team.getFk_captainID() > 0)) {
                            View.OnClickListener listener = new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    switch (v.getId()) {
                                        case R.id.btnAction:
                                            // Builds the invite text from the team name and
                                            // getTeamInviteLink, then hands it to a dedicated
                                            // messaging share when that app is installed and to
                                            // the generic chooser otherwise.
                                            String message = getString(R.string.invite_in_team_msg, team.getName(), getTeamInviteLink(team));
                                            if (Utils.isWhatsappInstall(getActivity())) {
                                                Utils.startShareOnWhatsApp(getActivity(), null, message);
                                            } else {
                                                Utils.startShare(getActivity(), null,
                                                        "text/plain"
                                                        , "Share via", message, true, "Team Invitation", team.getName());
                                            }

                                            // Event logging failures are caught and printed so
                                            // that they cannot interrupt the share that already
                                            // started.
                                            try {
                                                FirebaseHelper.getInstance(getActivity()).logEvent("share_invite_player_link", "teamId", team.getPk_teamID() + "", "source", "tournament_teams");
                                                FirebaseHelper.getInstance(getActivity()).logEvent("share_invite_link_with_captain", "source", "tournament team listing");
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            break;
                                        case R.id.btnCancel:
                                            Intent intent = new Intent(getActivity(), TeamProfileActivity.class);
                                            intent.putExtra("team_name", team);
                                            intent.putExtra("is_tournament_match", true);

                                            startActivityForResult(intent, 14);
                                            break;
                                    }

                                }
                            };


                            Utils.showAlertNew(getActivity(), getString(R.string.title_share_link), getString(R.string.msg_share_link_with_captain), "", true, 3, getString(R.string.title_share_link), getString(R.string.add_player), listener, false);


                        } else {
                            // A team with two or more players opens its profile directly in
                            // tournament mode.
                            Intent intent = new Intent(getActivity(), TeamProfileActivity.class);
                            intent.putExtra("team_name", team);
                            intent.putExtra("is_tournament_match", true);
                            startActivityForResult(intent, 14);
                        }

                    } else if (getActivity() instanceof TournamentInsightsActivityKt) {
                        // Insights only need the team id; login and device checks happen in
                        // openTeamInsights.
                        openTeamInsights(tournamentTeamAdapter.getData().get(position).getPk_teamID());
                    } else {
                        checkTeamPlayer(tournamentTeamAdapter.getData().get(position));
                    }
                }

                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    super.onItemChildClick(adapter, view, position);


                    if (view.getId() == R.id.ivCross) {
                        // Only the cross icon inside a row removes a team, and it asks for
                        // confirmation first with the row position captured now.
                        deleteTeamConfirmation(((Team) adapter.getData().get(position)), position);
                    }

                }
            });
        }
        emptyViewVisibility(false);
        progressBar.setVisibility(View.VISIBLE);

        // Both ids are static and outlive earlier instances, so they are cleared before the Intent
        // extras are read.
        teamId = 0;
        tournamentId = 0;
        selectedTeam = null;

        // hasExtra returned true, so getExtras is non-null when getInt runs.
        if (getActivity().getIntent().hasExtra("teamId"))
            teamId = getActivity().getIntent().getExtras().getInt("teamId");

        if (getActivity().getIntent().hasExtra("tournament_id")) {
            tournamentId = getActivity().getIntent().getExtras().getInt("tournament_id");
        }

        // Listeners go on only after binding, because every widget they touch comes from the bound
        // layout.
        bindWidgetEventHandler();

        return view;
    }

    /**
     * Returns a link whose path segments are the encrypted team id followed by the current epoch
     * milliseconds. Date.getTime is an instant, so the GMT calendar does not change that number.
     * An encryption exception is printed and the link is still built.
     */
    public final String getTeamInviteLink(Team team) {
        String encrypted = "";
        long dateTime = Calendar.getInstance(TimeZone.getTimeZone("GMT")).getTime().getTime();
        try {
            encrypted = AESUtils.encrypt(String.valueOf(team.getPk_teamID()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "https://sports.example/invite-team/" + encrypted + "/" + dateTime;
    }

    /**
     * Called once from onCreateView after binding; it wires Done, the share-pin switch, search,
     * the count label, the nudge, the add button and the FAB scroll behaviour.
     */
    public final void bindWidgetEventHandler() {
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker selection is read when Done is tapped, so taps after the last Done
                // still count.
                if (teamSectionAdapter != null)
                    selectedTeam = teamSectionAdapter.getSelectedTeam();

                // With a team selected, both branches open the same squad screen under request 12,
                // whatever teamId is; only a missing selection stops here.
                if (teamId != 0 && selectedTeam != null) {


                    Intent intent = new Intent(getActivity(), PlayingSquadActivityNew.class);
                    intent.putExtra("selected_team_name", selectedTeam);
                    intent.putExtra("tournament_id", tournamentId);
                    // Request 12 coming back OK makes onActivityResult return the selected team to
                    // the host and finish it.
                    startActivityForResult(intent, 12);
                    Utils.activityChangeAnimationSlide(getActivity(), true);

                } else {
                    if (selectedTeam == null) {
                        return;
                    }
                    Intent intent = new Intent(getActivity(), PlayingSquadActivityNew.class);
                    intent.putExtra("selected_team_name", selectedTeam);
                    intent.putExtra("tournament_id", tournamentId);
                    startActivityForResult(intent, 12);
                    Utils.activityChangeAnimationSlide(getActivity(), true);

                }
            }
        });
        /*Add Team in tournament*/

        switchSharePin.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The flag is updated before the server call and is set back if the call fails.
            isSharePinEnable = isChecked;
            // Enabled expands the message block and collapses the note, and disabled does the
            // opposite; the flag above is already updated when this runs.
            if (isChecked) {
                tvSwitchStatus.setText(getString(R.string.enabled));
                tvSwitchStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.win_team));
                Utils.expand(lnrMessageView);
                Utils.collapse(tvSharePinNote);
            } else {
                tvSwitchStatus.setText(getString(R.string.disabled));
                tvSwitchStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray_light_text));
                Utils.collapse(lnrMessageView);
                Utils.expand(tvSharePinNote);
            }
            // During the rollback the flag, text and layout still follow the switch, but no second
            // request goes to the server.
            if (!isRevertingSharePin)
                enableTournamentSharePin();
        });

        btnSharePin.setText(Utils.getLocaleString(getActivity(), R.string.share_pin));
        // Fetches the pin from the server and shows it in showPinDialog once the response arrives.
        btnSharePin.setOnClickListener(view -> getTournamentPin());

        ivCross.setOnClickListener(view -> {
            // Clearing the text fires the watcher, which puts the full list back and hides this
            // cross icon.
            edSearch.setText("");
            if (Utils.isEmptyString(edSearch.getText().toString()))
                Utils.hideKeyboard(getActivity(), edSearch);
        });

        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each keystroke rebuilds the adapter data from the stored full list, so the
                // filtering never narrows what is already filtered.
                updateAdapter();

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (Utils.isEmptyString(edSearch.getText().toString()))
                    Utils.hideKeyboard(getActivity(), edSearch);

            }
        });

        tvTeamCount.setOnClickListener(view -> {
            // Only organisers may edit the expected team count; the sheet opens seeded with the
            // current total from baseResponse.
            if (isOrganiser) {
                EnterTournamentTeamsCountBottomSheetFragmentKt.Companion
                        .newInstance(baseResponse.getTotalCount(), tournamentId).show(getChildFragmentManager(), "count");
            }
        });

        lnrBottomNudge.setOnClickListener(view -> {
            if ((requireActivity() instanceof TournamentMatchesActivity)) {
                // With no looking-for post on the tournament, the user is sent to create one;
                // otherwise the relevant posts for its city and post id are listed.
                if (Utils.isEmptyString(((TournamentMatchesActivity) getActivity()).tournamentDetails.getLookingForFeedId())) {
                    Intent intent = new Intent(requireActivity(), LookingForPostActivity.class);
                    startActivity(intent);
                    Utils.activityChangeAnimationSlide(requireActivity(), true);
                } else {
                    Intent intent = new Intent(requireActivity(), RelevantLookingForPostListActivityKt.class);
                    intent.putExtra("city_id", ((TournamentMatchesActivity) getActivity()).tournamentDetails.getCityId());
                    intent.putExtra("looking_for_id", ((TournamentMatchesActivity) getActivity()).tournamentDetails.getLookingForFeedId());
                    intent.putExtra("extra_post_type", "teams_for_tournament");
                    startActivity(intent);
                }

                try {
                    FirebaseHelper.getInstance(getActivity()).logEvent("looking_for_team_in_tournament");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        layFabContainer.setOnClickListener(view -> addTeams());
        // An idle list shows the labelled FAB, and any dragging or settling shrinks it to the icon
        // so fewer rows are covered.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    switchFabToText();
                } else {
                    switchFabToIcon();
                }
            }
        });
    }

    /**
     * Fades the label out over 200 ms, then clears its text and removes it from layout so only the
     * icon remains.
     */
    public final void switchFabToIcon() {
        isFabWithText = false;
        fabText.animate().alpha(0.0f).setDuration(200).withEndAction(new Runnable() {
            @Override
            public void run() {
                // Change text after the previous animation has finished
                fabText.setText("");
                // Animate in the new text (could do this in a separate runnable
                // but animate() is threadsafe so it doesn't matter)
                fabText.animate().alpha(1.0f).setDuration(200).start();
                fabText.setVisibility(View.GONE);

            }
        }).start();
    }

    /**
     * Fades the label out over 200 ms, then restores the add-teams text, makes it visible and
     * fades it back to full opacity.
     */
    public final void switchFabToText() {
        isFabWithText = true;
        fabText.animate().alpha(0.0f).setDuration(200).withEndAction(new Runnable() {
            @Override
            public void run() {
                // Change text after the previous animation has finished
                fabText.setText(R.string.add_teams);
                // Animate in the new text (could do this in a separate runnable
                // but animate() is threadsafe so it doesn't matter)
                fabText.animate().alpha(1.0f).setDuration(200).start();
                fabText.setVisibility(View.VISIBLE);

            }
        }).start();
    }

    /**
     * The grouped adapter wins when both exist. A non-empty query installs filtered data and shows
     * the cross icon, and an empty query restores the stored list and hides the icon.
     */
    public final void updateAdapter() {
        if (teamSectionAdapter != null) {
            if (edSearch.getText().toString().length() > 0) {
                teamSectionAdapter.setNewData(getFilteredData());
                ivCross.setVisibility(View.VISIBLE);
            } else {
                teamSectionAdapter.setNewData(sectionWiseTeams);
                ivCross.setVisibility(View.GONE);
            }
        } else if (tournamentTeamAdapter != null) {
            if (edSearch.getText().toString().length() > 0) {
                tournamentTeamAdapter.setNewData(getTournamentTeamsFilteredData());
                ivCross.setVisibility(View.VISIBLE);
            } else {
                tournamentTeamAdapter.setNewData(itemArrayList);
                ivCross.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Case-insensitive substring match on team names, where a header is kept only if a later team
     * under it matches. The pending header is added just before its first match and then cleared,
     * so it appears once. For example, headers A and B with Lions, Tigers under A and Bears under
     * B, and the query "li", give [A, Lions].
     */
    public final ArrayList<TeamsSection> getFilteredData() {
        if (teamSectionAdapter != null && sectionWiseTeams.size() > 0) {
            ArrayList<TeamsSection> teamsSections = new ArrayList<>();
            TeamsSection teamsSection = null;
            for (int i = 0; i < sectionWiseTeams.size(); i++) {
                if (sectionWiseTeams.get(i).isHeader) {
                    teamsSection = sectionWiseTeams.get(i);
                } else {
                    // Both sides are lower-cased, so "LI" and "li" match the same teams.
                    if (sectionWiseTeams.get(i).t != null && sectionWiseTeams.get(i).t.getName().toLowerCase().contains(edSearch.getText().toString().toLowerCase())) {
                        if (teamsSection != null) {
                            teamsSections.add(teamsSection);
                            teamsSection = null;
                        }
                        teamsSections.add(sectionWiseTeams.get(i));
                    }
                }
            }
            return teamsSections;
        } else {
            // With no sections or no grouped adapter, the stored list is returned unchanged.
            return sectionWiseTeams;
        }


    }

    /**
     * Keeps non-null teams whose lower-cased name contains the lower-cased query. As a side effect
     * it shows the add button for logged-in scorers whose type is not 3.
     */
    public final ArrayList<Team> getTournamentTeamsFilteredData() {

        if (tournamentTeamAdapter != null && itemArrayList.size() > 0) {
            ArrayList<Team> teams = new ArrayList<>();
            for (int i = 0; i < itemArrayList.size(); i++) {
                if (itemArrayList.get(i) != null && itemArrayList.get(i).getName().toLowerCase().contains(edSearch.getText().toString().toLowerCase())) {
                    teams.add(itemArrayList.get(i));
                }
            }

            if (!NorviRex.getApp().isGuestUser() && isTournamentScorer && type != 3) {
                layFabContainer.setVisibility(View.VISIBLE);
            }

            return teams;
        } else {
            return itemArrayList;
        }
    }

    /**
     * Asks the server whether the user plays in this team. An error response opens the read-only
     * team detail, and success opens the editable team profile under request 14, so the list
     * reloads on return. The progress dialog is hidden before the isAdded check, so it closes even
     * if the fragment has gone.
     */
    public final void checkTeamPlayer(Team team) {
        Dialog dialog2 = Utils.showProgress(getActivity(), true);
        ApiCallManager.enqueue("delete_match",
                NorviRex.apiClient.checkPlayerInTeam(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), String.valueOf(team.getPk_teamID())),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                        Utils.hideProgress(dialog2);
                        if (!isAdded())
                            return;

                        if (err != null) {
                            Logger.d("err " + err);
                            //open team detail
                            Intent intent1 = new Intent(getActivity(), TeamDetailProfileActivity.class);
                            // The detail screen receives the team id as a string and the
                            // tournament id as an int.
                            intent1.putExtra("teamId", "" + team.getPk_teamID());
                            intent1.putExtra("tournamentId", tournamentId);
                            startActivity(intent1);
                        } else {
                            try {
                                // If the response data does not parse as a JSON object, the
                                // exception is printed and no screen opens.
                                Logger.d("checkPlayerInTeam " + new JSONObject(baseResponse.getData().toString()));
                                //open edit player screen
                                Intent intent = new Intent(getActivity(), TeamProfileActivity.class);
                                intent.putExtra("team_name", team);
                                intent.putExtra("is_tournament_match", false);
                                startActivityForResult(intent, 14);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Guests only get a login warning. Pro users on a device marked invalid get the devices dialog
     * instead, and pro users on a valid device as well as all non-pro users open insights with the
     * id passed as a string.
     */
    public final void openTeamInsights(int teamId) {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
        } else {
            User userData = NorviRex.getApp().getCurrentUser();
            if (userData.getIsPro() == 1) {
                if (userData.getIsValidDevice() == 1) {
                    Intent i = new Intent(getActivity(), TeamInsighsActivity.class);
                    i.putExtra("teamId", String.valueOf(teamId));
                    startActivity(i);
                } else {
                    FragmentManager fm = getChildFragmentManager();
                    DevicesFragment alertDialog = DevicesFragment.Companion.newInstance();
                    alertDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                    alertDialog.setCancelable(true);
                    alertDialog.show(fm, "fragment_alert");
                }
            } else {
                Intent i = new Intent(getActivity(), TeamInsighsActivity.class);
                i.putExtra("teamId", String.valueOf(teamId));
                startActivity(i);
            }
        }
    }

    /**
     * Only the remove button triggers deletion, and the cancel button or any other view id does
     * nothing. The position is captured when the dialog opens, not when the server replies.
     */
    public void deleteTeamConfirmation(Team team, int position) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btnAction:
                        deleteTeamFromTournament(team.getPk_teamID(), position);
                        break;
                    default:
                        break;
                }

            }
        };


        Utils.showAlertNew(getActivity(), getString(R.string.remove), getString(R.string.alert_msg_confirmed_delete_team), "", true, 1, getString(R.string.btn_remove), getString(R.string.btn_cancel), listener, false);
    }

    /**
     * Opens the add-team options under request 13. The tournament screen host also supplies its
     * organised-tournament count, and when its details JSON exists it adds the city id (optInt
     * gives 0 if absent), the name and the association id.
     */
    @OnClick(R.id.layFabContainer)
    public void addTeams() {
        if (getActivity() != null) {
            Intent addNewTeamInTournament = new Intent(getActivity(), AddTeamInTournamentOptionsActivityKt.class);
            addNewTeamInTournament.putExtra("tournament_id", tournamentId);
            addNewTeamInTournament.putExtra("extra_is_toernament_scorer", isTournamentScorer);
            addNewTeamInTournament.putExtra("is_set_pin", isSharePinEnable);
            addNewTeamInTournament.putExtra("is_tournament_match", true);

            if (getActivity() instanceof TournamentMatchesActivity) {
                addNewTeamInTournament.putExtra("extra_organise_tournament_count", ((TournamentMatchesActivity) getActivity()).totalTournament);
            }

            if (getActivity() instanceof TournamentMatchesActivity && ((TournamentMatchesActivity) getActivity()).tournamentDetailsJson != null) {
                addNewTeamInTournament.putExtra("city_id", ((TournamentMatchesActivity) getActivity()).tournamentDetailsJson.optInt("city_id"));
                addNewTeamInTournament.putExtra("extra_tournament_name", ((TournamentMatchesActivity) getActivity()).title);
                addNewTeamInTournament.putExtra("association_id", ((TournamentMatchesActivity) getActivity()).associationId);
            }
            startActivityForResult(addNewTeamInTournament, 13);
        }
    }


    /*
         set tournament scorer flag
     */
    public void setIsTournamentScorer(boolean isScorer, boolean isOrganiser, boolean isSharePinEnable, int type) {
        // These fields are read by setData, emptyViewVisibility and the click handlers when they
        // run, so this must be called before them to change the add button, the organiser flag or
        // the blank state.
        this.isTournamentScorer = isScorer;
        this.isOrganiser = isOrganiser;
        this.isSharePinEnable = isSharePinEnable;
        this.type = type;
    }

    /**
     * Rebuilds the flat list from the server array and fills the count label, the add button, the
     * adapter, search visibility and the blank state. It returns early when the fragment is
     * detached, because the views it touches would not be usable.
     */
    public void setData(BaseResponse baseResponse, JSONArray teamDataArray, int tournamentId) {

        if (!isAdded())
            return;

        this.tournamentId = tournamentId;

        this.baseResponse = baseResponse;

        if ((requireActivity() instanceof TournamentMatchesActivity)) {
            if (((TournamentMatchesActivity) requireActivity()).tournamentDetails == null ||
                    !Utils.isEmptyString(((TournamentMatchesActivity) requireActivity()).tournamentDetails.getLookingForFeedId())) {
                tvBottomNudgeMessage.setText(getString(R.string.tournament_team_looking_nudge_note));
            } else {
                tvBottomNudgeMessage.setText(getString(R.string.tournament_team_looking_nudge_note));
            }
        }

        if (this.baseResponse != null) {
            // Label reads current/total, for example "3/8 Teams", and is visible only when both
            // counts are above zero.
            tvTeamCount.setText(this.baseResponse.getCurrentCount() + "/" + this.baseResponse.getTotalCount() + " " + "Teams");
            tvTeamCount.setVisibility(this.baseResponse.getTotalCount() > 0 && baseResponse.getCurrentCount() > 0 ? View.VISIBLE : View.GONE);
        } else {
            tvTeamCount.setVisibility(View.GONE);
        }

        emptyViewVisibility(false);

        progressBar.setVisibility(View.GONE);

        // A new list each time, so adapters holding the previous list keep their old data until
        // setNewData runs.
        itemArrayList = new ArrayList<>();
        if (teamDataArray != null) {
            Logger.d("teamDataArray " + teamDataArray.length());
            Team team;
            for (int i = 0; i < teamDataArray.length(); i++) {
                // An entry that fails to parse is printed and skipped, so the list can be shorter
                // than the array.
                try {
                    JSONObject jsonObject = teamDataArray.getJSONObject(i);
                    team = new Team(jsonObject);

                    itemArrayList.add(team);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Requires a logged-in user, at least one team, the scorer flag and a type other than 3;
        // nothing here hides the button again.
        if (!NorviRex.getApp().isGuestUser() && itemArrayList.size() > 0 && isTournamentScorer && type != 3) {
            layFabContainer.setVisibility(View.VISIBLE);
        }

        Logger.e("TournamentTeamFragment" + itemArrayList.size());
        if (itemArrayList.size() > 0) {
            if (isTournamentScorer && (getActivity() instanceof TournamentMatchesActivity)) {
            }

            emptyViewVisibility(false);
            // Replaces the picker grid from onCreateView with a vertical list for the flat rows.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            if (tournamentTeamAdapter == null) {
                tournamentTeamAdapter = new TournamentTeamAdapter(R.layout.raw_tournament_team, itemArrayList);
                recyclerView.setAdapter(tournamentTeamAdapter);
            } else {
                tournamentTeamAdapter.setNewData(itemArrayList);
                tournamentTeamAdapter.notifyDataSetChanged();
            }
            // Evaluates to true only when the user is a scorer, tournamentId is non-zero and type
            // is not 3; a scorer with tournamentId 0, for example, gets false.
            tournamentTeamAdapter.setOrganiser(!((isTournamentScorer) && (tournamentId != 0) && (type != 3)) ? false : true);
            // Search appears once there are more than nine teams and is not hidden again by later
            // loads.
            if (itemArrayList.size() > 9) {
                viewSearch.setVisibility(View.VISIBLE);
            }
        } else {
            emptyViewVisibility(true);
        }

        if (isOrganiser) {
            // An organiser whose type is 2 and whose total count is still zero is asked to set the
            // count right away.
            if (baseResponse != null && baseResponse.getTotalCount() == 0 && type == 2) {
                EnterTournamentTeamsCountBottomSheetFragmentKt.Companion
                        .newInstance(baseResponse.getTotalCount(), tournamentId).show(getChildFragmentManager(), "count");
            }
        }
    }

    /**
     * false hides the empty view, the nudge and the video container. true shows a blank state that
     * depends on role: scorers whose type is not 3 get the video fragment, and everyone else gets
     * a static image with title text.
     */
    public final void emptyViewVisibility(boolean blankState) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewEmpty.getLayoutParams();

        if (!blankState) {
            viewEmpty.setVisibility(View.GONE);
            lnrBottomNudge.setVisibility(View.GONE);
            layContainer.setVisibility(View.GONE);

        } else {

            // Pushes the empty view 70 dp down from the top of its RelativeLayout parent.
            layoutParams.setMargins(0, Utils.convertDp2Pixels(getActivity(), 70), 0, 0);
            viewEmpty.setLayoutParams(layoutParams);

            viewEmpty.setVisibility(View.VISIBLE);
            tvTeamCount.setVisibility(View.GONE);
            lnrBottomNudge.setVisibility(View.GONE);
            ivImage.setVisibility(View.VISIBLE);
            tvDetail.setVisibility(View.GONE);

            if (isTournamentScorer && type != 3) {
                viewEmpty.setVisibility(View.GONE);

                layContainer.setVisibility(View.VISIBLE);
                // The video fragment is attached once per instance, and its arguments carry the
                // tournamentId held at that moment. commitNowAllowingStateLoss makes it exist
                // before this method returns, even after state was saved.
                if (blankStatVideoFragment == null) {
                    blankStatVideoFragment = BlankStatVideoFragment.Companion.newInstance("MY_TOURNAMENT_TEAMS");
                    FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                    Bundle args = new Bundle();
                    args.putInt("tournament_id", tournamentId);
                    blankStatVideoFragment.setArguments(args);

                    fragmentTransaction.add(R.id.layContainer, blankStatVideoFragment, "fragment_empty");
                    fragmentTransaction.commitNowAllowingStateLoss();

                }
            } else {
                ivImage.setImageResource(R.drawable.teams_blank_state);

                // The picker host gets the scorer-specific blank title and other hosts the generic
                // one.
                if (getActivity() instanceof TeamSelectionActivity) {
                    tvTitle.setText(Utils.getLocaleString(getActivity(), R.string.teams_blank_stat_scorer));
                } else {
                    tvTitle.setText(R.string.teams_blank_stat);
                }

                btnAction.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only OK results are handled. Request 13 adds teams, 12 passes the picked team back to
        // the host, and 14 reloads the list.
        if (resultCode == RESULT_OK) {
            if (requestCode == 13) {
                // from_search is checked first because that path also carries "Selected Team", but
                // as one Parcelable team rather than a Serializable list.
                if (data.hasExtra("from_search")) {
                    Team team = data.getExtras().getParcelable("Selected Team");

                    JsonArray teamsJson = new JsonArray();
                    JsonObject teamObj;
                    teamObj = new JsonObject();
                    teamObj.addProperty("team_id", team.getPk_teamID());
                    teamObj.addProperty("name", team.getName());
                    teamsJson.add(teamObj);
                    // Wraps the single team as a one-element array of {team_id, name}, the same
                    // shape callAddTeamToTournament builds.
                    addTeamsToTournament(teamsJson);
                } else if (data.hasExtra("Selected Team")) {
                    callAddTeamToTournament((ArrayList<Team>) data.getExtras().getSerializable("Selected Team"));
                } else {
                    getTournamentAllTeams();
                }

                // Posting defers the scroll until the list has laid out; it goes to the last item
                // of whatever data the adapter holds at that moment.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (tournamentTeamAdapter != null) {
                            recyclerView.scrollToPosition(tournamentTeamAdapter.getItemCount() - 1);
                        }
                    }
                });

            } else if (requestCode == 12) {

                // Adds the picked team and from_search=false to the squad screen's result, then
                // finishes the host with it.
                data.putExtra("Selected Team", selectedTeam);
                data.putExtra("from_search", false);
                getActivity().setResult(RESULT_OK, data);
                getActivity().finish();
            } else if (requestCode == 14) {
                //Call API to Load data
                getTournamentAllTeams();
            }
        }
    }

    /**
     * Converts each team into {team_id, name} for the add request; an empty list sends an empty
     * array.
     */
    public final void callAddTeamToTournament(ArrayList<Team> teamArrayList) {
        JsonArray teamsJson = new JsonArray();
        JsonObject teamObj;

        for (int i = 0; i < teamArrayList.size(); i++) {
            teamObj = new JsonObject();
            teamObj.addProperty("team_id", teamArrayList.get(i).getPk_teamID());
            teamObj.addProperty("name", teamArrayList.get(i).getName());
            teamsJson.add(teamObj);
        }

        addTeamsToTournament(teamsJson);
    }

    /**
     * Reloads the flat list for the current tournamentId. The isSelectTeam preference is cleared
     * first so onResume does not start a second reload. The data is applied only when the array is
     * non-null and the fragment is still attached.
     */
    public void getTournamentAllTeams() {
        PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putBoolean("isSelectTeam", false);
        Call<JsonObject> call = NorviRex.apiClient.getTournamentAllTeams(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), tournamentId);
        dialog = Utils.showProgress(getActivity(), false);
        ApiCallManager.enqueue("get_tournament_detail",
                call, new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                        if (err != null) {
                            Logger.d("err " + err);
                            // On error the progress dialog is hidden before returning, because the
                            // shared hide at the end is skipped.
                            CommonUtilsKt.showBottomErrorBar(getActivity(), err.getMessage());
                            Utils.hideProgress(dialog);
                            return;
                        } else {
                            JSONArray teamJsonArray = null;
                            try {
                                teamJsonArray = baseResponse.getJsonArray();
                                if (teamJsonArray != null && isAdded()) {
                                    setData(baseResponse, teamJsonArray, tournamentId);
                                }


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        Utils.hideProgress(dialog);
                    }
                });
    }

    /**
     * Removes a team on the server and then from the local lists without reloading; position is
     * the adapter index captured in deleteTeamConfirmation.
     */
    public void deleteTeamFromTournament(int pkTeamID, int adapterPosition) {
        Call<JsonObject> call = NorviRex.apiClient.removeTeamFromTournament(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(),
                tournamentId,
                pkTeamID);
        dialog = Utils.showProgress(getActivity(), true);
        ApiCallManager.enqueue("deleteTeamFromTournament",
                call, new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                        if (err != null) {
                            Logger.d("err " + err);
                            CommonUtilsKt.showBottomErrorBar(getActivity(), err.getMessage());
                            Utils.hideProgress(dialog);
                            return;
                        } else {
                            // The position is the one captured when the delete was confirmed, and
                            // it indexes the adapter's list, which may be filtered.
                            if (tournamentTeamAdapter != null && itemArrayList != null) {
                                // Removes the team by object, not by index, from the full list.
                                // When the adapter holds a separate filtered list, the team is
                                // removed there too. Without a search both are the same list, so
                                // one removal is enough.
                                Team removedTeam = tournamentTeamAdapter.getData().get(adapterPosition);
                                itemArrayList.remove(removedTeam);
                                if (tournamentTeamAdapter.getData() != itemArrayList) {
                                    tournamentTeamAdapter.getData().remove(removedTeam);
                                }
                                tournamentTeamAdapter.notifyDataSetChanged();
                            }

                            // show the blank state once the last team is removed
                            if (itemArrayList.isEmpty()) {
                                itemArrayList.clear();
                                tournamentTeamAdapter.notifyDataSetChanged();
                                emptyViewVisibility(true);
                            }
                        }
                        Utils.hideProgress(dialog);
                    }
                });

    }

    /**
     * Sends the teams with the tournament id as a string. Success reloads the whole list, so the
     * counts and rows match the server rather than being patched locally.
     */
    public final void addTeamsToTournament(JsonArray teams) {
        Logger.d("teams IDS " + teams);

        AddTeamsToTournamentRequestKt addTeamsToTournamentRequestKt = new AddTeamsToTournamentRequestKt(teams, String.valueOf(tournamentId));
        dialog = Utils.showProgress(getActivity(), true);
        ApiCallManager.enqueue("add_tournament_team",
                NorviRex.apiClient.addTeamsToTournament(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(),
                        addTeamsToTournamentRequestKt)
                , new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                        Utils.hideProgress(dialog);
                        if (errorResponse != null) {
                            Logger.d("err " + errorResponse);
                            CommonUtilsKt.showBottomErrorBar(getActivity(), errorResponse.getMessage());
                            Utils.hideProgress(dialog);
                        } else {
                            getTournamentAllTeams();
                            Logger.d("add_tournament_team JSON " + (JsonArray) baseResponse.getData());
                        }


                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The isSelectTeam preference is set outside this class, and a true value makes the list
        // reload when the fragment returns to the foreground.
        if (PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getBoolean("isSelectTeam", false)) {
            getTournamentAllTeams();
        }
    }

    /**
     * Sends 1 or 0 from the switch's current state. An error flips the switch back with the guard
     * set, so the UI and flag revert without another request. Success copies the flag to the
     * tournament host activity.
     */
    public final void enableTournamentSharePin() {
        JsonObject params = new JsonObject();
        params.addProperty("tournament_id", tournamentId);
        params.addProperty("is_enable", switchSharePin.isChecked() ? 1 : 0);

        ApiCallManager.enqueue("enable-tournament-share-pin", NorviRex.apiClient.enableTournamentSharePin(Utils.udid(getActivity()),
                NorviRex.getApp().getAccessToken(), params), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {

                if (!isAdded())
                    return;
                if (err != null) {
                    Logger.d("err " + err);
                    isRevertingSharePin = true;
                    switchSharePin.setChecked(!switchSharePin.isChecked());
                    isRevertingSharePin = false;
                } else {
                    try {
                        // Reads the response object; if it fails to parse, the exception is
                        // printed and the host flag is left unchanged.
                        baseResponse.getJsonObject();
                        if ((getActivity() instanceof TournamentMatchesActivity)) {
                            ((TournamentMatchesActivity) getActivity()).isSharePinEnable = isSharePinEnable;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Requests the pin with the language fixed to "en" and shows it in showPinDialog. Errors
     * appear as a bottom bar, and results that arrive after the fragment has detached are dropped.
     */
    public void getTournamentPin() {
        ApiCallManager.enqueue("getTournamentSharePin", NorviRex.apiClient.getTournamentSharePin(Utils.udid(getActivity()),
                NorviRex.getApp().getAccessToken(), tournamentId, "en"), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (!isAdded())
                    return;

                if (errorResponse != null) {
                    Logger.d(" checkGroundLatLong err " + errorResponse);
                    CommonUtilsKt.showBottomErrorBar(getActivity(), errorResponse.getMessage());
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(baseResponse.getData().toString());
                        showPinDialog(jsonObject);
                        Logger.d("checkGroundLatLong " + jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * Builds a non-cancelable dialog from response fields. Title and message start in English, the
     * pin is spaced out, and each button is hidden when its label is empty. Any exception while
     * building is printed and no dialog appears.
     */
    public void showPinDialog(JSONObject jsonObject) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomAlertDialogStyle);
            View dialogLayout = LayoutInflater.from(getActivity()).inflate(R.layout.raw_confirm_dialog_custom, null);
            builder.setView(dialogLayout);
            AlertDialog dialog = builder.create();
            dialog.setCancelable(false);

            TextView tvTitle = dialogLayout.findViewById(R.id.tvTitle);
            TextView tvMessage = dialogLayout.findViewById(R.id.tvMsg);
            TextView tvPin = dialogLayout.findViewById(R.id.tvPin);
            TextView tvChangeLang = dialogLayout.findViewById(R.id.tvLangChange);
            Button btnPositive = dialogLayout.findViewById(R.id.btnPositive);
            Button btnNegative = dialogLayout.findViewById(R.id.btnNegative);
            String titleEnglish = jsonObject.optString("popup_title");
            String titleHindi = jsonObject.optString("popup_title_hindi");
            String messageEnglish = jsonObject.optString("popup_text");
            String messageHindi = jsonObject.optString("popup_text_hindi");
            tvTitle.setText(titleEnglish);
            // The pin gets a space before each character, making it easier to read aloud.
            tvPin.setText(getFormattedSharePin(jsonObject.optString("pin")));
            tvMessage.setText(Html.fromHtml(messageEnglish));
            tvPin.setVisibility(View.VISIBLE);
            tvChangeLang.setVisibility(View.VISIBLE);

            // Long messages scroll inside the dialog instead of stretching it.
            tvMessage.setMovementMethod(new ScrollingMovementMethod());

            if (Utils.isEmptyString(jsonObject.optString("positive_button"))) {
                btnPositive.setVisibility(View.GONE);
            } else {
                btnPositive.setVisibility(View.VISIBLE);
                btnPositive.setText(jsonObject.optString("positive_button"));
            }

            if (Utils.isEmptyString(jsonObject.optString("negative_button"))) {
                btnNegative.setVisibility(View.GONE);
            } else {
                btnNegative.setVisibility(View.VISIBLE);
                btnNegative.setText(jsonObject.optString("negative_button"));
            }

            btnPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        FirebaseHelper.getInstance(getActivity()).logEvent("tournament_share_pin_button", "tournament_id", String.valueOf(tournamentId));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Shares the server-provided text with "#team" appended, then closes the
                    // dialog.
                    Utils.startShare(getActivity(), null,
                            "text/plain"
                            , "", jsonObject.optString("share_text") + "#team", true, "Tournament Pin Share", "Tournament Pin Share");
                    dialog.dismiss();
                }
            });

            btnNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            tvChangeLang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A stored guide language that is empty or "en" switches to "hi", and "hi"
                    // switches back to "en". Each switch saves the new value and swaps title and
                    // message. Any other stored value leaves the texts unchanged.
                    if (PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getString(
                            "pref_key_app_guide_language").equalsIgnoreCase("")
                            || PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getString(
                            "pref_key_app_guide_language").equalsIgnoreCase("en")) {
                        PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putString(
                                "pref_key_app_guide_language", "hi");
                        tvMessage.setText(Html.fromHtml(messageHindi));
                        tvTitle.setText(titleHindi);
                    } else if (PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getString(
                            "pref_key_app_guide_language").equalsIgnoreCase("hi")) {
                        PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putString(
                                "pref_key_app_guide_language", "en");
                        tvMessage.setText(Html.fromHtml(messageEnglish));
                        tvTitle.setText(titleEnglish);
                    }

                    tvChangeLang.setText(Utils.getLocaleString(getActivity(), R.string.hindi));

                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Puts a space before every character, so "1234" becomes " 1 2 3 4"; a null pin gives an empty
     * result.
     */
    public final String getFormattedSharePin(String pin) {
        String sharePin = "";
        if (pin != null) {
            for (int i = 0; i < pin.length(); i++) {
                sharePin = sharePin + " " + pin.charAt(i);
            }
        }

        return sharePin;
    }

    @Override
    public void onStart() {
        // If onStop cancelled a grouped load that was still in flight, it is issued again here
        // with the same tournament id.
        super.onStart();
        if (reloadTeamsOnStart) {
            reloadTeamsOnStart = false;
            setTeamsData(pendingTeamsTournamentId);
        }
    }

    @Override
    public void onStop() {
        // Tags must match the ones used in enqueue for cancellation to take effect. A team list
        // load cancelled here is issued again in onStart.
        reloadTeamsOnStart = pendingTeamsTournamentId != null;
        ApiCallManager.cancelCall("getTournamentTeamsGroupWise");
        ApiCallManager.cancelCall("enable-tournament-share-pin");
        ApiCallManager.cancelCall("getTournamentSharePin");
        super.onStop();
    }

    /**
     * Loads the grouped picker. It records the id as pending so onStop and onStart can reissue the
     * call, then shows a progress bar. The null checks let it run before the views exist.
     */
    public void setTeamsData(int tournamentId) {
        if (progressBar != null)
            progressBar.setVisibility(View.VISIBLE);

        pendingTeamsTournamentId = tournamentId;
        ApiCallManager.enqueue("getTournamentTeamsGroupWise", NorviRex.apiClient.getTournamentTeamsGroupWise(Utils.udid(getActivity()),
                NorviRex.getApp().getAccessToken(), tournamentId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                // Cleared as soon as any response arrives, so a later onStop does not trigger a
                // reload.
                pendingTeamsTournamentId = null;
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);

                if (recyclerView != null)
                    recyclerView.setVisibility(View.VISIBLE);


                if (err != null) {
                    Logger.d("getTournamentTeamsGroupWise err " + err);
                    // On error the blank state is shown and the list is hidden.
                    emptyViewVisibility(true);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    Logger.d("getTournamentTeamsGroupWise " + baseResponse);
                    sectionWiseTeams = new ArrayList<>();
                    try {
                        emptyViewVisibility(false);
                        JSONObject object = baseResponse.getJsonObject();
                        // Grouped data takes precedence; a flat "teams" array is used only when
                        // there are no groups. A group whose teams are all filtered out gets no
                        // header.
                        if (object.optJSONArray("group_wise_teams") != null && object.optJSONArray("group_wise_teams").length() > 0) {
                            JSONArray teamsArray = object.optJSONArray("group_wise_teams");

                            if (teamsArray != null) {
                                for (int i = 0; i < teamsArray.length(); i++) {
                                    ArrayList<TeamsSection> teams = getTournamentTeams(teamsArray.getJSONObject(i));
                                    if (teams.size() > 0) {
                                        sectionWiseTeams.add(new TeamsSection(true, teamsArray.getJSONObject(i).optString("group_name")));
                                        sectionWiseTeams.addAll(teams);
                                    }
                                }

                            }
                        } else if (object.optJSONArray("teams") != null && object.optJSONArray("teams").length() > 0) {
                            sectionWiseTeams.addAll(getTournamentTeams(object));
                        }
                        if (sectionWiseTeams.size() > 0) {
                            // A new adapter is created on every successful load and replaces the
                            // previous one on the list.
                            teamSectionAdapter = new TeamSectionAdapter(R.layout.raw_team_data_grid_activity, R.layout
                                    .raw_sponsor_pro_header, sectionWiseTeams, getActivity(), false);
                            recyclerView.setAdapter(teamSectionAdapter);
                            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                                @Override
                                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // The tap marks the selection inside the adapter, and Done
                                    // becomes visible once any team has been tapped.
                                    teamSectionAdapter.onTeamClick(position);
                                    btnDone.setVisibility(View.VISIBLE);
                                }
                            });

                            // The count includes headers, so three groups with seven teams in
                            // total (ten entries) already show search.
                            if (sectionWiseTeams.size() > 9) {
                                viewSearch.setVisibility(View.VISIBLE);
                            }
                        } else {
                            emptyViewVisibility(true);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * Maps team_id, team_name and logo onto new Team objects and leaves out the team matching the
     * static teamId. getJSONArray throws when "teams" is missing, and setTeamsData catches that
     * exception.
     */
    public final ArrayList<TeamsSection> getTournamentTeams(JSONObject object) throws JSONException {
        ArrayList<TeamsSection> teamsSections = new ArrayList<>();
        JSONArray jsonArray = object.getJSONArray("teams");
        for (int j = 0; j < jsonArray.length(); j++) {
            JSONObject jsonObject = jsonArray.getJSONObject(j);
            Team team = new Team();
            team.setPk_teamID(jsonObject.optInt("team_id"));
            team.setName(jsonObject.optString("team_name"));
            team.setTeamLogoUrl(jsonObject.optString("logo"));
            if (teamId != team.getPk_teamID()) {
                teamsSections.add(new TeamsSection(team));
            }
        }

        return teamsSections;
    }

    public final void displayAddTeamsHelp() {
        // The tip runs once per tournament: the flag is stored when the tip is scheduled, not when
        // it actually appears.
        if (PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getBoolean("keyAddTeams" + tournamentId, false)) {
            return;
        }

        if (btnAction != null && btnAction.getVisibility() == View.VISIBLE) {
            // The one-second delay lets the button settle on screen before the showcase measures
            // it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showAddTeamsHelp(btnAction);
                }
            }, 1000);

            PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putBoolean("keyAddTeams" + tournamentId, true);
        }

    }

    /**
     * Highlights the given view with the add-teams tip, hiding any tip already shown. Tapping the
     * target hides the tip and asks the tournament host for its sponsor tip. Tapping the language
     * control switches the guide language and shows the tip again. Exceptions are printed and
     * swallowed.
     */
    public final void showAddTeamsHelp(View view) {
        try {
            if (!isAdded()) {
                return;
            }
            if (view == null) {
                return;
            }
            ShowcaseListener viewListener = new ShowcaseListener() {
                @Override
                public void onViewClick(int viewId, View clickedView) {
                    // Casting to TournamentMatchesActivity here assumes that host, because
                    // displaySponsorHelp is called on it.
                    if (viewId == view.getId()) {
                        showcaseViewBuilder.hide();
                        ((TournamentMatchesActivity) requireActivity()).displaySponsorHelp();
                    } else if (viewId == R.id.tvShowCaseLanguage) {
                        Utils.setAppGuideLanguage(getActivity());
                        showcaseViewBuilder.hide();
                        showAddTeamsHelp(view);
                    }
                }
            };

            if (showcaseViewBuilder != null)
                showcaseViewBuilder.hide();

            // A new builder replaces the field so the next call can hide this tip.
            showcaseViewBuilder = new ShowcaseViewBuilder(getActivity(), view);
            showcaseViewBuilder.setShowcaseShape(1).setTitle(Utils.getLocaleString(getActivity(), R.string.add_teams))
                    .setDescription(Utils.getLocaleString(getActivity(), R.string.add_teams_help))
                    .setLanguage(Utils.getLocaleString(getActivity(), R.string.guide_language))
                    .setHideOnTouchOutside(true)
                    .addClickListenerOnView(view.getId(), viewListener);
            showcaseViewBuilder.show();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects team ids from the grouped data in list order, skipping headers; it returns an empty
     * list before setTeamsData has produced sections.
     */
    public ArrayList<Integer> getTeamIds() {
        ArrayList<Integer> tournamentTeamIds = new ArrayList<>();

        if (sectionWiseTeams != null && sectionWiseTeams.size() > 0) {
            for (int i = 0; i < sectionWiseTeams.size(); i++) {
                if (!sectionWiseTeams.get(i).isHeader) {
                    tournamentTeamIds.add(sectionWiseTeams.get(i).t.getPk_teamID());
                }
            }
        }

        return tournamentTeamIds;
    }

    public void showAddTeamHelp() {
        // Runs only for scorers whose type is not 3 and only while the empty view is visible.
        if (isTournamentScorer && type != 3 && viewEmpty.getVisibility() == View.VISIBLE) {
            displayAddTeamsHelp();
        }
    }

    public void pauseBlankStatVideo() {
        // Does nothing when no blank-state video fragment has been attached.
        if (blankStatVideoFragment != null)
            blankStatVideoFragment.pauseVideo();
    }

    /**
     * Updates the total only when the caption is numeric; for example, "12" with 5 current teams
     * gives "5/12 Teams". Other captions keep the old total. Visibility here depends only on the
     * current count, unlike setData, which also requires a positive total.
     */
    public void updateTeamCount(String caption) {
        if (Utils.isStringNumber(caption)) {
            baseResponse.setTotalCount(Integer.parseInt(caption));
        }

        tvTeamCount.setText(this.baseResponse.getCurrentCount() + "/" + this.baseResponse.getTotalCount() + " " + "Teams");
        tvTeamCount.setVisibility(this.baseResponse.getCurrentCount() > 0 ? View.VISIBLE : View.GONE);
    }


}
