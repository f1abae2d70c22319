/*
 * Lets the user view and change the officials assigned to one match: four umpire slots, two scorer
 * slots, and one slot each for commentator, match referee, groundsman and live streamer. On start
 * it fetches the match's officials and places each one in a slot by its service id. Each slot then
 * keeps its state in its name label's tag, which holds the match official id and is null when the
 * slot is empty. Tapping a slot opens a picker activity, and the picked official comes back
 * through onActivityResult. It is then either shown directly or created on the server through
 * setOfficial, which first removes any previous occupant through removeMatchOfficial. Remove links
 * delete the occupant on the server and reset the slot to its role icon and label.
 */
package com.norvirex.norvirex.matches;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvirex.android.text.style.TypefaceSpan;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MultiLingualBaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.SetMatchOfficialRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.MatchOfficials;
import com.norvirex.norvirex.search.SearchLiveStreamerActivity;
import com.norvirex.norvirex.search.SearchMatchOfficialsActivity;
import com.norvirex.norvirex.tournament.TournamentOfficialsActivityKt;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Picker request codes are 2 for umpires, 3 for scorers, 4 for the commentator, 5 for the referee
 * and 6 for the live streamer, and onActivityResult switches on these. Official types are 1
 * umpire, 2 scorer, 3 commentator, 4 referee and 7 live streamer; getType turns a type and
 * position into the service type sent to the server.
 */
public class MatchOfficialSelectionActivity extends MultiLingualBaseActivity {
    /**
     * Read from the launching intent in setInitialData. tournamentId stays 0 when its extra is
     * absent, and only a value above 0 makes the umpire, commentator and streamer pickers open the
     * tournament officials screen instead of the general search.
     */
    public int matchId, groundId, tournamentId;
    /**
     * The name labels are also slot state: each one's tag holds the current occupant's match
     * official id, or null when the slot is empty. The number labels of the umpire and scorer
     * slots are visible only while the slot is filled, and setMatchOfficials reads that visibility
     * to choose between the first and second slot.
     */
    public TextView tvUmpireNumber1, tvUmpireNumber2, tvUmpireNumber3, tvUmpireNumber4,
            tvScorerNumber1, tvScorerNumber2, tvUmpire1, tvUmpire2, tvUmpire3, tvUmpire4, tvScorer1,
            tvScorer2, tvCommentator, tvGroundMan, tvMatchReferee, tvLiveStreamer, tvRemoveLiveStreamer;
    /**
     * Remove links of the slots; setInitialData underlines them, and each becomes visible only
     * once its slot holds an official.
     */
    public TextView tvRemoveUmpire1, tvRemoveUmpire2, tvRemoveUmpire3, tvRemoveUmpire4, tvRemoveScorer1,
            tvRemoveScorer2, tvRemoveCommentator, tvRemoveGroundMan, tvRemoveMatchReferee;
    /**
     * Slot images show the role icon while the slot is empty and the official's photo, or a
     * placeholder when there is none, once it is filled.
     */
    public CircleImageView ivUmpire1, ivUmpire2, ivUmpire3, ivUmpire4, ivScorer1,
            ivScorer2, ivCommentator, ivGroundMan, ivMatchReferee, ivLiveStreamer;
    /**
     * Each slot container below is bound by ButterKnife, and setInitialData looks up the same
     * child ids (imgPlayer, tvRemove, tvName, tvNumber) inside each container to get that slot's
     * widgets.
     */
    @BindView(R.id.btnDone)
    Button btnDone;
    @BindView(R.id.viewUmpire1)
    View viewUmpire1;
    @BindView(R.id.viewUmpire2)
    View viewUmpire2;
    @BindView(R.id.viewUmpire3)
    View viewUmpire3;
    @BindView(R.id.viewUmpire4)
    View viewUmpire4;
    @BindView(R.id.viewScorer1)
    View viewScorer1;
    @BindView(R.id.viewScorer2)
    View viewScorer2;
    @BindView(R.id.viewCommentator)
    View viewCommentator;
    @BindView(R.id.viewGroundMan)
    View viewGroundMan;
    @BindView(R.id.viewMatchReferee)
    View viewMatchReferee;
    @BindView(R.id.viewLiveStreamer)
    View viewLiveStreamer;
    /**
     * When the launching intent sets extra_is_live_streaming, the live streamer picker is opened
     * as soon as the handlers are bound.
     */
    public boolean isStreamer = false;
    /**
     * Officials from the last fetch; cleared before each parse and read only by setMatchOfficials.
     */
    public ArrayList<MatchOfficials> matchOfficialses = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomTheme();
        Utils.enableWebDebuging();
        setContentView(R.layout.activity_match_official_selection);
        // Binding must come before setInitialData, which dereferences the bound slot containers
        // straight away.
        ButterKnife.bind(this);
        setTitle(getString(R.string.title_match_official));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setInitialData();
    }

    public final void setInitialData() {
        // The launching intent must carry extras, because getExtras() is dereferenced here; a
        // missing key only yields 0.
        matchId = getIntent().getExtras().getInt("match_id");
        groundId = getIntent().getExtras().getInt("extra_ground_id");

        if (getIntent().hasExtra("tournament_id")) {
            tournamentId = getIntent().getIntExtra("tournament_id", 0);
        }

        // Defaults to false when the extra is absent, so the picker does not auto-open.
        if (getIntent().hasExtra("extra_is_live_streaming")) {
            isStreamer = getIntent().getExtras().getBoolean("extra_is_live_streaming", false);
        }

        // Every slot container inflates the same child ids, so each lookup is scoped to its own
        // container to reach that slot's copy.
        ivUmpire1 = viewUmpire1.findViewById(R.id.imgPlayer);
        ivUmpire2 = viewUmpire2.findViewById(R.id.imgPlayer);
        ivUmpire3 = viewUmpire3.findViewById(R.id.imgPlayer);
        ivUmpire4 = viewUmpire4.findViewById(R.id.imgPlayer);
        ivScorer1 = viewScorer1.findViewById(R.id.imgPlayer);
        ivScorer2 = viewScorer2.findViewById(R.id.imgPlayer);
        ivCommentator = viewCommentator.findViewById(R.id.imgPlayer);
        ivMatchReferee = viewMatchReferee.findViewById(R.id.imgPlayer);
        ivGroundMan = viewGroundMan.findViewById(R.id.imgPlayer);
        ivLiveStreamer = viewLiveStreamer.findViewById(R.id.imgPlayer);

        tvRemoveUmpire1 = viewUmpire1.findViewById(R.id.tvRemove);
        tvRemoveUmpire2 = viewUmpire2.findViewById(R.id.tvRemove);
        tvRemoveUmpire3 = viewUmpire3.findViewById(R.id.tvRemove);
        tvRemoveUmpire4 = viewUmpire4.findViewById(R.id.tvRemove);
        tvRemoveScorer1 = viewScorer1.findViewById(R.id.tvRemove);
        tvRemoveScorer2 = viewScorer2.findViewById(R.id.tvRemove);
        tvRemoveCommentator = viewCommentator.findViewById(R.id.tvRemove);
        tvRemoveMatchReferee = viewMatchReferee.findViewById(R.id.tvRemove);
        tvRemoveGroundMan = viewGroundMan.findViewById(R.id.tvRemove);
        tvRemoveLiveStreamer = viewLiveStreamer.findViewById(R.id.tvRemove);

        // OR-ing the underline flag keeps any paint flags the view already had.
        tvRemoveUmpire1.setPaintFlags(tvRemoveUmpire1.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvRemoveUmpire2.setPaintFlags(tvRemoveUmpire2.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvRemoveUmpire3.setPaintFlags(tvRemoveUmpire3.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvRemoveUmpire4.setPaintFlags(tvRemoveUmpire4.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvRemoveScorer1.setPaintFlags(tvRemoveScorer1.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvRemoveScorer2.setPaintFlags(tvRemoveScorer2.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvRemoveCommentator.setPaintFlags(tvRemoveCommentator.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvRemoveMatchReferee.setPaintFlags(tvRemoveMatchReferee.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvRemoveGroundMan.setPaintFlags(tvRemoveGroundMan.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvRemoveLiveStreamer.setPaintFlags(tvRemoveLiveStreamer.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        tvUmpire1 = viewUmpire1.findViewById(R.id.tvName);
        tvUmpire2 = viewUmpire2.findViewById(R.id.tvName);
        tvUmpire3 = viewUmpire3.findViewById(R.id.tvName);
        tvUmpire4 = viewUmpire4.findViewById(R.id.tvName);
        tvScorer1 = viewScorer1.findViewById(R.id.tvName);
        tvScorer2 = viewScorer2.findViewById(R.id.tvName);
        tvUmpireNumber1 = viewUmpire1.findViewById(R.id.tvNumber);
        tvUmpireNumber2 = viewUmpire2.findViewById(R.id.tvNumber);
        tvUmpireNumber3 = viewUmpire3.findViewById(R.id.tvNumber);
        tvUmpireNumber4 = viewUmpire4.findViewById(R.id.tvNumber);
        tvScorerNumber1 = viewScorer1.findViewById(R.id.tvNumber);
        tvScorerNumber2 = viewScorer2.findViewById(R.id.tvNumber);
        tvCommentator = viewCommentator.findViewById(R.id.tvName);
        tvMatchReferee = viewMatchReferee.findViewById(R.id.tvName);
        tvGroundMan = viewGroundMan.findViewById(R.id.tvName);
        tvLiveStreamer = viewLiveStreamer.findViewById(R.id.tvName);

        // Initial empty-slot look; the remove*Data methods restore exactly these icons and label
        // strings when a slot is cleared.
        ivUmpire1.setImageResource(R.drawable.umpire_icon);
        ivUmpire2.setImageResource(R.drawable.umpire_icon);
        ivUmpire3.setImageResource(R.drawable.umpire_icon);
        ivUmpire4.setImageResource(R.drawable.umpire_icon);
        ivScorer1.setImageResource(R.drawable.scorer_icon);
        ivScorer2.setImageResource(R.drawable.scorer_icon);
        ivCommentator.setImageResource(R.drawable.commentator_icon);
        ivMatchReferee.setImageResource(R.drawable.referee_icon);
        ivGroundMan.setImageResource(R.drawable.groundsman_icon);
        ivLiveStreamer.setImageResource(R.drawable.live_streamers_icon);

        tvUmpire1.setText(getString(R.string.umpire1));
        tvUmpire2.setText(getString(R.string.umpire2));
        tvUmpire3.setText(getString(R.string.umpire3));
        tvUmpire4.setText(getString(R.string.umpire4));
        tvScorer1.setText(getString(R.string.scorer1));
        tvScorer2.setText(getString(R.string.scorer2));
        tvCommentator.setText(getString(R.string.commentator));
        tvMatchReferee.setText(getString(R.string.match_referee));
        tvGroundMan.setText(getString(R.string.ground_man));
        tvLiveStreamer.setText(getString(R.string.live_streamers));

        // The fetch fills slots in its callback, while the handlers bound next read the tags only
        // when clicked, so they act on whatever the slots hold at that moment.
        getMatchOfficials();
        bindWidgetEventHandler();
    }

    public final void bindWidgetEventHandler() {
        // Each remove link reads its slot's tag; 0 means the slot is empty and no call is made.
        // Passing null as the official makes removeMatchOfficial clear the slot on success, using
        // the type and position to pick which slot (type 1 umpire, 2 scorer, 3 commentator, 4
        // referee, 7 live streamer).
        tvRemoveUmpire1.setOnClickListener(view -> {

            int matchOfficialId = tvUmpire1.getTag() != null ? (int) tvUmpire1.getTag() : 0;

            if (matchOfficialId != 0) {
                removeMatchOfficial(matchOfficialId, null, 1, 1);
            }
        });

        tvRemoveUmpire2.setOnClickListener(view -> {

            int matchOfficialId = tvUmpire2.getTag() != null ? (int) tvUmpire2.getTag() : 0;

            if (matchOfficialId != 0) {
                removeMatchOfficial(matchOfficialId, null, 1, 2);
            }
        });

        tvRemoveUmpire3.setOnClickListener(view -> {

            int matchOfficialId = tvUmpire3.getTag() != null ? (int) tvUmpire3.getTag() : 0;

            if (matchOfficialId != 0) {
                removeMatchOfficial(matchOfficialId, null, 1, 3);
            }
        });

        tvRemoveUmpire4.setOnClickListener(view -> {

            int matchOfficialId = tvUmpire4.getTag() != null ? (int) tvUmpire4.getTag() : 0;

            if (matchOfficialId != 0) {
                removeMatchOfficial(matchOfficialId, null, 1, 4);
            }
        });

        // Scorer slots use type 2 and positions 1 and 2, which select the branch and case in
        // removeScorerData.
        tvRemoveScorer1.setOnClickListener(view -> {

            int matchOfficialId = tvScorer1.getTag() != null ? (int) tvScorer1.getTag() : 0;

            if (matchOfficialId != 0) {
                removeMatchOfficial(matchOfficialId, null, 2, 1);
            }
        });

        tvRemoveScorer2.setOnClickListener(view -> {

            int matchOfficialId = tvScorer2.getTag() != null ? (int) tvScorer2.getTag() : 0;

            if (matchOfficialId != 0) {
                removeMatchOfficial(matchOfficialId, null, 2, 2);
            }
        });

        tvRemoveCommentator.setOnClickListener(view -> {

            int matchOfficialId = tvCommentator.getTag() != null ? (int) tvCommentator.getTag() : 0;

            if (matchOfficialId != 0) {
                removeMatchOfficial(matchOfficialId, null, 3, 1);
            }
        });

        // removeRefereeData takes no position, so only the type 4 here decides which slot is
        // cleared; the position value has no effect.
        tvRemoveMatchReferee.setOnClickListener(view -> {

            int matchOfficialId = tvMatchReferee.getTag() != null ? (int) tvMatchReferee.getTag() : 0;

            if (matchOfficialId != 0) {
                removeMatchOfficial(matchOfficialId, null, 4, 2);
            }
        });

        tvRemoveLiveStreamer.setOnClickListener(view -> {

            int matchOfficialId = tvLiveStreamer.getTag() != null ? (int) tvLiveStreamer.getTag() : 0;

            if (matchOfficialId != 0) {
                removeMatchOfficial(matchOfficialId, null, 7, 1);
            }
        });

        // callOnClick fires the @OnClick handler ButterKnife bound to the streamer slot, opening
        // the streamer picker with request code 6. If the fetch has not yet filled the slot's tag,
        // match_official_id is sent as 0.
        if (isStreamer) {
            viewLiveStreamer.callOnClick();
        }
    }

    /**
     * The whole title is wrapped in the Roboto Slab typeface span before being set on the action
     * bar; without an action bar the framework title is used unstyled.
     */
    @Override
    public void setTitle(CharSequence title) {
        if (getSupportActionBar() != null) {
            SpannableString s = new SpannableString(title);
            s.setSpan(new TypefaceSpan(this, getString(R.string.font_roboto_slab_regular)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);
            Utils.findTextViewTitle(s.toString(), getSupportActionBar(), this);
        } else
            super.setTitle(title);
    }

    @Override
    public void onStop() {
        // Calls are cancelled by the tags used when they were enqueued: remove and create calls
        // when the screen stops, and the fetch and scorer check only on destroy.
        ApiCallManager.cancelCall("remove_official");
        ApiCallManager.cancelCall("create_official");
        super.onStop();
    }

    @Override
    public void onDestroy() {
        ApiCallManager.cancelCall("get_official");
        ApiCallManager.cancelCall("check_user_can_set_scorer");
        super.onDestroy();
    }

    public final void getMatchOfficials() {
        // The progress dialog is hidden first thing in the callback, so it closes on both the
        // error and success paths.
        Dialog dialog = Utils.showProgress(this, true);
        ApiCallManager.enqueue("get_official", NorviRex.apiClient.getMatchOfficial(Utils.udid(this), NorviRex.getApp().getAccessToken(),
                matchId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                Utils.hideProgress(dialog);
                // A fetch error is only logged; every slot keeps its empty default.
                if (err != null) {
                    Logger.d("err " + err);
                } else {
                    JsonArray jsonArray = (JsonArray) baseResponse.getData();
                    Logger.d("JSON " + jsonArray);
                    try {
                        // Clearing first keeps repeated fetches from duplicating entries. The Gson
                        // array is turned into an org.json array through its string form because
                        // MatchOfficials is built from a JSONObject.
                        matchOfficialses.clear();
                        JSONArray jsonArray1 = new JSONArray(jsonArray.toString());

                        // An empty array leaves the slots untouched. A JSONException partway
                        // through leaves a partial list and skips setMatchOfficials, so nothing is
                        // shown.
                        if (jsonArray1.length() > 0) {
                            for (int i = 0; i < jsonArray1.length(); i++) {
                                MatchOfficials matchOfficials = new MatchOfficials(jsonArray1.getJSONObject(i));
                                matchOfficialses.add(matchOfficials);
                            }
                            setMatchOfficials();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Places each fetched official by its match service id, the reverse of getType. Service 1
     * fills umpire slot 1, or slot 2 once slot 1's number label is visible. Service 2 does the
     * same for the scorers, 4 and 5 fill umpire slots 3 and 4, 3 the commentator, 6 the referee
     * and 7 the streamer. Example: services [1, 1, 4] go to umpire slots 1, 2 and 3. A third
     * service-1 entry would also go to slot 2, replacing the second. Old ids are passed as 0, so
     * nothing is removed on the server.
     */
    public final void setMatchOfficials() {
        for (int i = 0; i < matchOfficialses.size(); i++) {
            // The number label becomes visible inside setUmpireData, which is what makes the next
            // service-1 entry land in slot 2.
            if (matchOfficialses.get(i).getMatchServiceId() == 1) {
                if (tvUmpireNumber1.getVisibility() == View.VISIBLE) {
                    setUmpireData(matchOfficialses.get(i), 2, 0);
                } else {
                    setUmpireData(matchOfficialses.get(i), 1, 0);
                }
            } else if (matchOfficialses.get(i).getMatchServiceId() == 2) {
                if (tvScorerNumber1.getVisibility() == View.VISIBLE) {
                    setScorerData(matchOfficialses.get(i), 2, 0);
                } else {
                    setScorerData(matchOfficialses.get(i), 1, 0);
                }
            } else if (matchOfficialses.get(i).getMatchServiceId() == 3) {
                setCommentatorData(matchOfficialses.get(i), 1, 0);
            } else if (matchOfficialses.get(i).getMatchServiceId() == 4) {
                setUmpireData(matchOfficialses.get(i), 3, 0);
            } else if (matchOfficialses.get(i).getMatchServiceId() == 5) {
                setUmpireData(matchOfficialses.get(i), 4, 0);
            } else if (matchOfficialses.get(i).getMatchServiceId() == 6) {
                setRefereeData(matchOfficialses.get(i), 1, 0);
            } else if (matchOfficialses.get(i).getMatchServiceId() == 7) {
                setLiveStreamerData(matchOfficialses.get(i), 1, 0);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home case falls through to default, which only breaks, so the superclass still gets
        // the event after the result is set and the activity finishes.
        switch (item.getItemId()) {
            case android.R.id.home:
                setResult(RESULT_OK);
                finish();
                Utils.activityChangeAnimationSlide(this, false);
            default:

                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Umpire slot 1 opens the tournament chooser when a tournament id is known, otherwise the
     * general search. The current occupant's id, or 0 when empty, is sent as match_official_id,
     * and onActivityResult reads that key back as the id to replace.
     */
    @OnClick(R.id.viewUmpire1)
    public void viewUmpire1(View view) {
        Intent intent;
        if (tournamentId > 0) {
            intent = new Intent(this, TournamentOfficialsActivityKt.class);
            intent.putExtra("tournament_id", tournamentId);
            intent.putExtra("extra_select_tournament", true);
        } else {
            intent = new Intent(this, SearchMatchOfficialsActivity.class);
        }
        intent.putExtra("official_type", 1);
        intent.putExtra("match_id", matchId);
        intent.putExtra("extra_ground_id", groundId);
        intent.putExtra("position", 1);
        intent.putExtra("match_official_id", tvUmpire1.getTag() != null ? (int) tvUmpire1.getTag() : 0);
        startActivityForResult(intent, 2);
        Utils.activityChangeAnimationSlide(this, true);
    }

    /**
     * Same as slot 1 but with position 2, which getType still maps to service type 1.
     */
    @OnClick(R.id.viewUmpire2)
    public void viewUmpire2(View view) {
        Intent intent;
        if (tournamentId > 0) {
            intent = new Intent(this, TournamentOfficialsActivityKt.class);
            intent.putExtra("tournament_id", tournamentId);
            intent.putExtra("extra_select_tournament", true);
        } else {
            intent = new Intent(this, SearchMatchOfficialsActivity.class);
        }
        intent.putExtra("official_type", 1);
        intent.putExtra("position", 2);
        intent.putExtra("match_official_id", tvUmpire2.getTag() != null ? (int) tvUmpire2.getTag() : 0);
        intent.putExtra("match_id", matchId);
        intent.putExtra("extra_ground_id", groundId);
        startActivityForResult(intent, 2);
        Utils.activityChangeAnimationSlide(this, true);
    }

    /**
     * Position 3, which getType maps to service type 4.
     */
    @OnClick(R.id.viewUmpire3)
    public void viewUmpire3(View view) {
        Intent intent;
        if (tournamentId > 0) {
            intent = new Intent(this, TournamentOfficialsActivityKt.class);
            intent.putExtra("tournament_id", tournamentId);
            intent.putExtra("extra_select_tournament", true);
        } else {
            intent = new Intent(this, SearchMatchOfficialsActivity.class);
        }
        intent.putExtra("official_type", 1);
        intent.putExtra("position", 3);
        intent.putExtra("match_id", matchId);
        intent.putExtra("extra_ground_id", groundId);
        intent.putExtra("match_official_id", tvUmpire3.getTag() != null ? (int) tvUmpire3.getTag() : 0);
        startActivityForResult(intent, 2);
        Utils.activityChangeAnimationSlide(this, true);
    }

    /**
     * Position 4, which getType maps to service type 5.
     */
    @OnClick(R.id.viewUmpire4)
    public void viewUmpire4(View view) {
        Intent intent;
        if (tournamentId > 0) {
            intent = new Intent(this, TournamentOfficialsActivityKt.class);
            intent.putExtra("tournament_id", tournamentId);
            intent.putExtra("extra_select_tournament", true);
        } else {
            intent = new Intent(this, SearchMatchOfficialsActivity.class);
        }
        intent.putExtra("official_type", 1);
        intent.putExtra("position", 4);
        intent.putExtra("match_id", matchId);
        intent.putExtra("extra_ground_id", groundId);
        intent.putExtra("match_official_id", tvUmpire4.getTag() != null ? (int) tvUmpire4.getTag() : 0);
        startActivityForResult(intent, 2);
        Utils.activityChangeAnimationSlide(this, true);
    }

    /**
     * Scorer slots do not open a picker directly: checkUserCanChangeOrSetScorer asks the server
     * first and opens the picker only on success. A tag that was never set gives -1 for the
     * service id and 0 for the official id.
     */
    @OnClick(R.id.viewScorer1)
    public void viewScorer1(View view) {
        int matchOfficialId = tvScorer1.getTag() != null ? (int) tvScorer1.getTag() : 0;
        int serviceId = tvScorerNumber1.getTag() != null ? (int) tvScorerNumber1.getTag() : -1;
        checkUserCanChangeOrSetScorer(serviceId, matchOfficialId, 1);
    }

    @OnClick(R.id.viewScorer2)
    public void viewScorer2(View view) {
        int matchOfficialId = tvScorer2.getTag() != null ? (int) tvScorer2.getTag() : 0;
        int serviceId = tvScorerNumber2.getTag() != null ? (int) tvScorerNumber2.getTag() : -1;

        checkUserCanChangeOrSetScorer(serviceId, matchOfficialId, 2);
    }

    /**
     * Commentator picker with request code 4; there is only one commentator slot, so the position
     * is always 1.
     */
    @OnClick(R.id.viewCommentator)
    public void viewCommentator(View view) {
        Intent intent;
        if (tournamentId > 0) {
            intent = new Intent(this, TournamentOfficialsActivityKt.class);
            intent.putExtra("tournament_id", tournamentId);
            intent.putExtra("extra_select_tournament", true);
        } else {
            intent = new Intent(this, SearchMatchOfficialsActivity.class);
        }
        intent.putExtra("official_type", 3);
        intent.putExtra("position", 1);
        intent.putExtra("match_id", matchId);
        intent.putExtra("extra_ground_id", groundId);
        intent.putExtra("match_official_id", tvCommentator.getTag() != null ? (int) tvCommentator.getTag() : 0);
        startActivityForResult(intent, 4);
        Utils.activityChangeAnimationSlide(this, true);
    }

    /**
     * The referee always uses the general search, whatever tournamentId is. Official type 4
     * becomes service type 6 through getType.
     */
    @OnClick(R.id.viewMatchReferee)
    public void viewMatchReferee(View view) {
        Intent intent = new Intent(this, SearchMatchOfficialsActivity.class);
        intent.putExtra("official_type", 4);
        intent.putExtra("position", 1);
        intent.putExtra("match_id", matchId);
        intent.putExtra("extra_ground_id", groundId);
        intent.putExtra("match_official_id", tvMatchReferee.getTag() != null ? (int) tvMatchReferee.getTag() : 0);
        startActivityForResult(intent, 5);
        Utils.activityChangeAnimationSlide(this, true);
    }


    /**
     * Streamer picker with request code 6; no position extra is sent, so onActivityResult fixes
     * the position at 1 and the type at 7 for this code.
     */
    @OnClick(R.id.viewLiveStreamer)
    public void viewLiveStreamer(View view) {
        Intent intent;
        if (tournamentId > 0) {
            intent = new Intent(this, TournamentOfficialsActivityKt.class);
            intent.putExtra("tournament_id", tournamentId);
            intent.putExtra("extra_select_tournament", true);
        } else {
            intent = new Intent(this, SearchLiveStreamerActivity.class);
        }
        intent.putExtra("official_type", 7);
        intent.putExtra("match_id", matchId);
        intent.putExtra("extra_ground_id", groundId);
        intent.putExtra("match_official_id", tvLiveStreamer.getTag() != null ? (int) tvLiveStreamer.getTag() : 0);
        startActivityForResult(intent, 6);
        Utils.activityChangeAnimationSlide(this, true);
    }

    /**
     * The groundsman slot has no picker; tapping it only shows the under-development message.
     */
    @OnClick(R.id.viewGroundMan)
    public void viewGroundMan(View view) {
        CommonUtilsKt.showBottomErrorBar(this, getString(R.string.msg_under_development));
    }

    /**
     * Same exit as the home button: RESULT_OK, finish, then the slide-out animation.
     */
    @OnClick(R.id.btnDone)
    public void btnDone(View view) {
        setResult(RESULT_OK);
        finish();
        Utils.activityChangeAnimationSlide(this, false);
    }

    /**
     * Only RESULT_OK results carrying selected_official change anything. When the picker sets
     * from_add, the official is shown directly and any previous occupant is then removed on the
     * server. Otherwise setOfficial creates the assignment on the server and shows the official
     * from the response.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With RESULT_OK, data is dereferenced below without a null check, so pickers must return
        // an intent.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 4:
                    if (data.hasExtra("selected_official")) {
                        MatchOfficials matchOfficials = data.getExtras().getParcelable("selected_official");
                        // Missing extras fall back to position 1, old id 0 (nothing to replace)
                        // and type 1.
                        int position = data.getIntExtra("position", 1);
                        int officialId = data.getIntExtra("match_official_id", 0);
                        int officialType = data.getIntExtra("official_type", 1);

                        if (data.getBooleanExtra("from_add", false)) {
                            setCommentatorData(matchOfficials, position, officialId);
                        } else {
                            setOfficial(matchOfficials, officialType, position, officialId);
                        }
                    }
                    break;
                case 2:
                    if (data.hasExtra("selected_official")) {
                        MatchOfficials matchOfficials = data.getExtras().getParcelable("selected_official");
                        int position = data.getIntExtra("position", 1);
                        int officialId = data.getIntExtra("match_official_id", 0);
                        int officialType = data.getIntExtra("official_type", 1);

                        if (data.getBooleanExtra("from_add", false)) {
                            setUmpireData(matchOfficials, position, officialId);
                        } else {
                            setOfficial(matchOfficials, officialType, position, officialId);
                        }
                    }
                    break;
                case 5:
                    if (data.hasExtra("selected_official")) {
                        MatchOfficials matchOfficials = data.getExtras().getParcelable("selected_official");
                        int position = data.getIntExtra("position", 1);
                        int officialId = data.getIntExtra("match_official_id", 0);
                        int officialType = data.getIntExtra("official_type", 1);

                        if (data.getBooleanExtra("from_add", false)) {
                            setRefereeData(matchOfficials, position, officialId);
                        } else {
                            setOfficial(matchOfficials, officialType, position, officialId);
                        }
                    }
                    break;
                // Scorer results come from the picker opened in checkUserCanChangeOrSetScorer with
                // request code 3.
                case 3:
                    if (data.hasExtra("selected_official")) {
                        MatchOfficials matchOfficials = data.getExtras().getParcelable("selected_official");
                        int position = data.getIntExtra("position", 1);
                        int officialId = data.getIntExtra("match_official_id", 0);
                        int officialType = data.getIntExtra("official_type", 1);

                        if (data.getBooleanExtra("from_add", false)) {
                            setScorerData(matchOfficials, position, officialId);
                        } else {
                            setOfficial(matchOfficials, officialType, position, officialId);
                        }
                    }
                    break;
                // The streamer picker gets no position, so the position is fixed at 1 and the type
                // at 7 here.
                case 6:
                    if (data.hasExtra("selected_official")) {
                        MatchOfficials matchOfficials = data.getExtras().getParcelable("selected_official");
                        int officialId = data.getIntExtra("match_official_id", 0);
                        if (data.getBooleanExtra("from_add", false)) {
                            setLiveStreamerData(matchOfficials, 1, officialId);
                        } else {
                            setOfficial(matchOfficials, 7, 1, officialId);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * An empty slot is sent as -1 rather than 0. On an error the server's message is shown and no
     * picker opens. On success the scorer search opens with official type 2 and request code 3,
     * carrying the slot position and current occupant id for onActivityResult.
     */
    public final void checkUserCanChangeOrSetScorer(int serviceId, int matchOfficialId, int position) {
        Dialog dialog = Utils.showProgress(this, true);
        ApiCallManager.enqueue("check_user_can_set_scorer", NorviRex.apiClient.checkUserCanChangeOrSetScorer(Utils.udid(this), NorviRex.getApp().getAccessToken(),
                matchId, matchOfficialId == 0 ? -1 : matchOfficialId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                Utils.hideProgress(dialog);
                if (err != null) {
                    Logger.d("err " + err);
                    CommonUtilsKt.showBottomErrorBar(MatchOfficialSelectionActivity.this, err.getMessage());
                }
                else {
                    try {
                        // The response data must parse as a JSON object; it is only logged, but a
                        // parse failure means the picker is never opened.
                        JSONObject jsonArray = new JSONObject(baseResponse.getData().toString());
                        Logger.d("check_user_can_set_scorer " + jsonArray);

                        // allow user to select valid scorer
                        Intent intent = new Intent(MatchOfficialSelectionActivity.this, SearchMatchOfficialsActivity.class);
                        intent.putExtra("official_type", 2);

                        intent.putExtra("position", position);

                        intent.putExtra("match_id", matchId);
                        intent.putExtra("extra_ground_id", groundId);
                        intent.putExtra("match_official_id", matchOfficialId);

                        startActivityForResult(intent, 3);
                        Utils.activityChangeAnimationSlide(MatchOfficialSelectionActivity.this, true);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Runs in two modes. With a non-null official it is the first half of a replacement, and both
     * the error and success paths go on to setOfficial with old id 0, so the create call runs and
     * setOfficial does not come back here. With a null official, success clears the slot chosen by
     * type and position. The -1 type passed from the set*Data methods matches no branch, so only
     * the server record is removed and the newly shown occupant stays.
     */
    public final void removeMatchOfficial(int matchOfficialId, MatchOfficials matchOfficial, int type, int position) {

        Dialog dialog = Utils.showProgress(this, true);
        ApiCallManager.enqueue("remove_official", NorviRex.apiClient.removeMatchOfficial(Utils.udid(this), NorviRex.getApp().getAccessToken(),
                matchId, matchOfficialId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                Utils.hideProgress(dialog);
                // On failure a plain removal leaves the slot as it was, and only the log records
                // the error.
                if (err != null) {
                    Logger.d("err " + err);
                    if (matchOfficial != null) {
                        setOfficial(matchOfficial, type, position, 0);
                    }
                } else {
                    if (matchOfficial != null) {
                        setOfficial(matchOfficial, type, position, 0);
                    } else {
                        if (type == 1) {
                            removeUmpireData(position);
                        } else if (type == 2) {
                            removeScorerData(position);
                        } else if (type == 3) {
                            removeCommentatorData();
                        } else if (type == 4) {
                            removeRefereeData();
                        } else if (type == 7) {
                            removeLiveStreamerData();
                        }
                    }
                    // The success payload is cast to a Gson object and only logged, after the UI
                    // has been updated.
                    JsonObject jsonArray = (JsonObject) baseResponse.getData();
                    Logger.d("JSON REMOVE OFFICIAL " + jsonArray);
                }
            }
        });
    }

    /**
     * A non-zero old id sends the work through removeMatchOfficial, which calls back here with 0.
     * Example: replacing umpire 3 whose occupant has id 42 calls removeMatchOfficial(42, official,
     * 1, 3), then setOfficial(official, 1, 3, 0). The request is built with type getType(1, 3) =
     * 4, and the callback's umpire branch fills slot 3.
     */
    public final void setOfficial(MatchOfficials matchOfficial, int officialType, int position, int oldMatchOfficialId) {

        if (oldMatchOfficialId != 0) {
            removeMatchOfficial(oldMatchOfficialId, matchOfficial, officialType, position);
            return;
        }

        // The request carries the picked official's service id. The slot is then filled from the
        // server's response rather than the picked object, so its tag gets the newly created match
        // official id.
        SetMatchOfficialRequest request = new SetMatchOfficialRequest(matchId, getType(officialType, position), matchOfficial.getServiceId());
        Dialog dialog = Utils.showProgress(this, true);
        ApiCallManager.enqueue("create_official", NorviRex.apiClient.setMatchOfficial(Utils.udid(this), NorviRex.getApp().getAccessToken(),
                request), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                Utils.hideProgress(dialog);
                // On a create error the server's message is shown and the slot's widgets are left
                // unchanged.
                if (err != null) {
                    Logger.d("err " + err);
                    CommonUtilsKt.showBottomErrorBar(MatchOfficialSelectionActivity.this, err.getMessage());
                } else {
                    JsonObject jsonObject = (JsonObject) baseResponse.getData();
                    Logger.d("JSON SET OFFICIAL " + jsonObject);
                    try {
                        MatchOfficials matchOfficials = new MatchOfficials(new JSONObject(jsonObject.toString()));
                        // Service types 1, 4 and 5 all share the umpire setter, and the original
                        // position chooses the slot. The other types map one-to-one to their
                        // setters.
                        if (request.type == 1 || request.type == 4 || request.type == 5) {
                            setUmpireData(matchOfficials, position, 0);
                        } else if (request.type == 2) {
                            setScorerData(matchOfficials, position, 0);
                        } else if (request.type == 3) {
                            setCommentatorData(matchOfficials, position, 0);
                        } else if (request.type == 6) {
                            setRefereeData(matchOfficials, position, 0);
                        } else if (request.type == 7) {
                            setLiveStreamerData(matchOfficials, position, 0);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Positions 1 to 4 fill one umpire slot each; any other position changes no widgets. The tag
     * gets the match official id that the remove links and pickers read, and the number label is
     * made visible, which setMatchOfficials uses to tell slot 1 from slot 2.
     */
    public final void setUmpireData(MatchOfficials matchOfficial, int position, int oldOfficialId) {
        switch (position) {

            case 1:
                // A null photo gets the player placeholder; otherwise the photo is loaded through
                // Utils.setImageFromUrl with the fixed arguments shown.
                if (matchOfficial.getProfilePhoto() != null) {
                    Utils.setImageFromUrl(this, matchOfficial.getProfilePhoto(),
                            ivUmpire1, false, false, -1, false, null,
                            "m", "services_media/");
                } else {
                    ivUmpire1.setImageResource(R.drawable.ic_placeholder_player);
                }
                tvUmpire1.setText(matchOfficial.getName());
                tvUmpire1.setTag(matchOfficial.getMatchOfficialId());
                tvUmpireNumber1.setText("1st");
                tvUmpireNumber1.setVisibility(View.VISIBLE);
                tvRemoveUmpire1.setVisibility(View.VISIBLE);
                break;

            case 2:
                if (matchOfficial.getProfilePhoto() != null) {
                    Utils.setImageFromUrl(this, matchOfficial.getProfilePhoto(),
                            ivUmpire2, false, false, -1, false, null,
                            "m", "services_media/");
                } else {
                    ivUmpire2.setImageResource(R.drawable.ic_placeholder_player);
                }
                tvUmpire2.setText(matchOfficial.getName());
                tvUmpire2.setTag(matchOfficial.getMatchOfficialId());
                tvUmpireNumber2.setText("2nd");
                tvUmpireNumber2.setVisibility(View.VISIBLE);

                tvRemoveUmpire2.setVisibility(View.VISIBLE);
                break;

            case 3:
                if (matchOfficial.getProfilePhoto() != null) {
                    Utils.setImageFromUrl(this, matchOfficial.getProfilePhoto(),
                            ivUmpire3, false, false, -1, false, null,
                            "m", "services_media/");
                } else {
                    ivUmpire3.setImageResource(R.drawable.ic_placeholder_player);
                }
                tvUmpire3.setText(matchOfficial.getName());
                tvUmpire3.setTag(matchOfficial.getMatchOfficialId());
                tvUmpireNumber3.setText("3rd");
                tvUmpireNumber3.setVisibility(View.VISIBLE);
                tvRemoveUmpire3.setVisibility(View.VISIBLE);
                break;

            case 4:
                if (matchOfficial.getProfilePhoto() != null) {
                    Utils.setImageFromUrl(this, matchOfficial.getProfilePhoto(),
                            ivUmpire4, false, false, -1, false, null,
                            "m", "services_media/");
                } else {
                    ivUmpire4.setImageResource(R.drawable.ic_placeholder_player);
                }
                tvUmpire4.setText(matchOfficial.getName());
                tvUmpire4.setTag(matchOfficial.getMatchOfficialId());
                tvUmpireNumber4.setText("4th");
                tvUmpireNumber4.setVisibility(View.VISIBLE);
                tvRemoveUmpire4.setVisibility(View.VISIBLE);
                break;

        }
        // The old occupant is removed only after the new one is shown, and with type -1 so that
        // removeMatchOfficial does not clear the slot just filled.
        if (oldOfficialId != 0) {
            removeMatchOfficial(oldOfficialId, null, -1, -1);
        }
    }

    /**
     * Restores the empty state from setInitialData. The null tag makes the remove link a no-op and
     * pickers send 0, and hiding the number label frees slot 1 for the next setMatchOfficials
     * pass. Positions other than 1 to 4 are ignored.
     */
    public final void removeUmpireData(int position) {
        switch (position) {
            case 1:
                ivUmpire1.setImageResource(R.drawable.umpire_icon);
                tvUmpire1.setText(getString(R.string.umpire1));
                tvUmpire1.setTag(null);
                tvUmpireNumber1.setVisibility(View.GONE);
                tvRemoveUmpire1.setVisibility(View.GONE);
                break;

            case 2:
                ivUmpire2.setImageResource(R.drawable.umpire_icon);
                tvUmpire2.setText(getString(R.string.umpire2));
                tvUmpire2.setTag(null);
                tvUmpireNumber2.setVisibility(View.GONE);
                tvRemoveUmpire2.setVisibility(View.GONE);
                break;

            case 3:
                ivUmpire3.setImageResource(R.drawable.umpire_icon);
                tvUmpire3.setText(getString(R.string.umpire3));
                tvUmpire3.setTag(null);
                tvUmpireNumber3.setVisibility(View.GONE);
                tvRemoveUmpire3.setVisibility(View.GONE);
                break;

            case 4:
                ivUmpire4.setImageResource(R.drawable.umpire_icon);
                tvUmpire4.setText(getString(R.string.umpire4));
                tvUmpire4.setTag(null);
                tvUmpireNumber4.setVisibility(View.GONE);
                tvRemoveUmpire4.setVisibility(View.GONE);
                break;

        }

    }

    /**
     * Only position 1 fills the single commentator slot; with any other position the widgets stay
     * as they are, but a non-zero old id is still removed on the server.
     */
    public final void setCommentatorData(MatchOfficials matchOfficial, int position, int oldOfficialId) {
        if (position == 1) {
            if (matchOfficial.getProfilePhoto() != null) {
                Utils.setImageFromUrl(this, matchOfficial.getProfilePhoto(),
                        ivCommentator, false, false, -1, false, null,
                        "m", "services_media/");
            } else {
                ivCommentator.setImageResource(R.drawable.ic_placeholder_player);
            }
            tvCommentator.setText(matchOfficial.getName());
            tvCommentator.setTag(matchOfficial.getMatchOfficialId());
            tvRemoveCommentator.setVisibility(View.VISIBLE);
        }
        if (oldOfficialId != 0) {
            removeMatchOfficial(oldOfficialId, null, -1, -1);
        }
    }

    /**
     * Resets the commentator slot to its icon and label; the null tag marks it empty for the
     * remove link and picker.
     */
    public final void removeCommentatorData() {
        ivCommentator.setImageResource(R.drawable.commentator_icon);
        tvCommentator.setText(getString(R.string.commentator));
        tvCommentator.setTag(null);
        tvRemoveCommentator.setVisibility(View.GONE);
    }

    /**
     * Same pattern as the commentator: only position 1 fills the slot, and a non-zero old id is
     * then removed without clearing any slot.
     */
    public final void setRefereeData(MatchOfficials matchOfficial, int position, int oldOfficialId) {
        if (position == 1) {
            if (matchOfficial.getProfilePhoto() != null) {
                Utils.setImageFromUrl(this, matchOfficial.getProfilePhoto(),
                        ivMatchReferee, false, false, -1, false, null,
                        "m", "services_media/");
            } else {
                ivMatchReferee.setImageResource(R.drawable.ic_placeholder_player);
            }
            tvMatchReferee.setText(matchOfficial.getName());
            tvMatchReferee.setTag(matchOfficial.getMatchOfficialId());
            tvRemoveMatchReferee.setVisibility(View.VISIBLE);
        }
        if (oldOfficialId != 0) {
            removeMatchOfficial(oldOfficialId, null, -1, -1);
        }
    }

    /**
     * Same pattern for the live streamer; the remove call uses type -1 so the streamer just shown
     * stays.
     */
    public final void setLiveStreamerData(MatchOfficials matchOfficial, int position, int oldOfficialId) {
        if (position == 1) {
            if (matchOfficial.getProfilePhoto() != null) {
                Utils.setImageFromUrl(this, matchOfficial.getProfilePhoto(),
                        ivLiveStreamer, false, false, -1, false, null,
                        "m", "services_media/");
            } else {
                ivLiveStreamer.setImageResource(R.drawable.ic_placeholder_player);
            }
            tvLiveStreamer.setText(matchOfficial.getName());
            tvLiveStreamer.setTag(matchOfficial.getMatchOfficialId());
            tvRemoveLiveStreamer.setVisibility(View.VISIBLE);
        }
        if (oldOfficialId != 0) {
            removeMatchOfficial(oldOfficialId, null, -1, -1);
        }
    }

    /**
     * Resets the referee slot; the null tag makes the remove link skip the server call.
     */
    public final void removeRefereeData() {
        ivMatchReferee.setImageResource(R.drawable.referee_icon);
        tvMatchReferee.setText(getString(R.string.match_referee));
        tvMatchReferee.setTag(null);
        tvRemoveMatchReferee.setVisibility(View.GONE);
    }

    /**
     * Resets the live streamer slot to its icon and label, with a null tag marking it empty.
     */
    public final void removeLiveStreamerData() {
        ivLiveStreamer.setImageResource(R.drawable.live_streamers_icon);
        tvLiveStreamer.setText(getString(R.string.live_streamers));
        tvLiveStreamer.setTag(null);
        tvRemoveLiveStreamer.setVisibility(View.GONE);
    }

    /**
     * Like setUmpireData for the two scorer slots, and it also stores the official's service id in
     * the number label's tag, where viewScorer1 and viewScorer2 read it. Positions other than 1 or
     * 2 change no widgets.
     */
    public final void setScorerData(MatchOfficials matchOfficial, int position, int oldOfficialId) {
        switch (position) {
            case 1:
                if (matchOfficial.getProfilePhoto() != null) {
                    Utils.setImageFromUrl(this, matchOfficial.getProfilePhoto(),
                            ivScorer1, false, false, -1, false, null,
                            "m", "services_media/");
                } else {
                    ivScorer1.setImageResource(R.drawable.ic_placeholder_player);
                }
                tvScorer1.setText(matchOfficial.getName());
                tvScorer1.setTag(matchOfficial.getMatchOfficialId());
                tvScorerNumber1.setTag(matchOfficial.getServiceId());
                tvScorerNumber1.setText("1st");
                tvScorerNumber1.setVisibility(View.VISIBLE);
                tvRemoveScorer1.setVisibility(View.VISIBLE);
                break;

            case 2:
                if (matchOfficial.getProfilePhoto() != null) {
                    Utils.setImageFromUrl(this, matchOfficial.getProfilePhoto(),
                            ivScorer2, false, false, -1, false, null,
                            "m", "services_media/");
                } else {
                    ivScorer2.setImageResource(R.drawable.ic_placeholder_player);
                }
                tvScorer2.setText(matchOfficial.getName());
                tvScorer2.setTag(matchOfficial.getMatchOfficialId());
                tvScorerNumber2.setTag(matchOfficial.getServiceId());
                tvScorerNumber2.setText("2nd");
                tvScorerNumber2.setVisibility(View.VISIBLE);
                tvRemoveScorer2.setVisibility(View.VISIBLE);
                break;

        }

        if (oldOfficialId != 0) {
            removeMatchOfficial(oldOfficialId, null, -1, -1);
        }
    }

    /**
     * Restores a scorer slot's icon, label and hidden number and remove views; positions other
     * than 1 or 2 are ignored.
     */
    public final void removeScorerData(int position) {
        switch (position) {
            case 1:
                ivScorer1.setImageResource(R.drawable.scorer_icon);
                tvScorer1.setText(getString(R.string.scorer1));
                tvScorer1.setTag(null);
                tvScorerNumber1.setVisibility(View.GONE);
                tvRemoveScorer1.setVisibility(View.GONE);
                break;

            case 2:
                ivScorer2.setImageResource(R.drawable.scorer_icon);
                tvScorer2.setText(getString(R.string.scorer2));
                tvScorer2.setTag(null);
                tvScorerNumber2.setVisibility(View.GONE);
                tvRemoveScorer2.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * Turns a picker's official type and slot position into the service type sent to the server,
     * the reverse of setMatchOfficials. For example, (1, 1) and (1, 2) give 1, (1, 3) gives 4, (1,
     * 4) gives 5, and (4, any) gives 6. Scorer 2, commentator 3 and streamer 7 pass through
     * unchanged. Umpire slots 1 and 2 share type 1, which is why setMatchOfficials separates them
     * by label visibility.
     */
    public final int getType(int officialType, int position) {
        int type;
        if (officialType == 1 && (position == 1 || position == 2)) {
            type = 1;
        } else if (officialType == 1 && position == 3) {
            type = 4;
        } else if (officialType == 1 && position == 4) {
            type = 5;
        } else if (officialType == 4) {
            type = 6;
        } else {
            type = officialType;
        }

        return type;
    }
}
