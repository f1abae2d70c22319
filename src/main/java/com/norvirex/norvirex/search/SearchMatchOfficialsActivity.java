/*
 * Lets the user search match officials by name and hands the chosen or newly added official back
 * to the calling screen as an activity result. Edits to the toolbar search field are debounced for
 * 1500 ms, and once more than two characters remain, searchPlayer queries either the association
 * endpoint or the regular endpoint (chosen by AssociationMainActivity.isAssociationMatchOfficial)
 * for pages of 12. The debounce task, the response callback and onLoadMoreRequested share the
 * loadingData and loadmore flags, the adapter reference and the last response; together these tell
 * a fresh search apart from a next-page fetch. Tapping a result either returns it at once or opens
 * a verification dialog whose onVerify returns it, and the add-new views open
 * AddNewOfficialActivity and forward its result.
 */
package com.norvirex.norvirex.search;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MultiLingualBaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.GlobalConstant;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.matches.AddNewOfficialActivity;
import com.norvirex.norvirex.model.MatchOfficials;
import com.norvirex.norvirex.tournament.AssociationMainActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchMatchOfficialsActivity extends MultiLingualBaseActivity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener,
        AddOfficialVerificationFragment.OfficialVerificationListener {
    @BindView(R.id.dialogProgressBar)
    ProgressBar dialogProgressBar;
    @BindView(R.id.layTabBar)
    LinearLayout layTabBar;
    @BindView(R.id.layNoData)
    RelativeLayout layNoData;
    @BindView(R.id.txt_empty)
    public TextView tvAddNew;
    @BindView(R.id.tvAddNew)
    public TextView tvAddNewNoData;
    @BindView(R.id.txt_no_data)
    public TextView tvNodata;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.list_search)
    RecyclerView recyclerView;
    @BindView(R.id.imgToolBack)
    ImageView ivback;
    @BindView(R.id.imgToolCross)
    ImageView ivCross;
    @BindView(R.id.edtToolSearch)
    EditText edtSearch;
    /**
     * Backing list handed to the adapter when a new adapter is built. A fresh search clears it and
     * drops the adapter, so later pages are appended through the adapter instead.
     */
    public List<MatchOfficials> matchOfficialsList = new ArrayList<>();
    /**
     * Last successful response. Its page info (hasPage, next page, datetime) drives both the
     * load-more decisions in the callback and the next request in onLoadMoreRequested.
     */
    public BaseResponse baseResponseOfficials;
    /**
     * The ids and position come from the intent extras and go unchanged into the result and into
     * the AddNewOfficialActivity intent. tournamentId stays 0 when its extra is absent.
     */
    public int type, matchId, groundId, position, matchOfficialId, tournamentId;
    public SearchMatchOfficialsAdapter officialsAdapter;
    /**
     * loadingData is true only while a request is in flight. loadmore becomes true once a response
     * or error has arrived; searchPlayer shows the progress bar only when it is false, and
     * onLoadMoreRequested needs it true.
     */
    public boolean loadingData, loadmore;
    /**
     * Query text captured when the debounce fires, so the request, its later pages and the add-new
     * label all use the same text.
     */
    public String searchNamePlayer = "";
    // Debounce timer for the search field. Each edit replaces it, and it is cancelled at destroy.
    private Timer timer = new Timer();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this comes before
        // super.onCreate and setContentView.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        super.onCreate(savedInstanceState);
        setCustomThemeNoActionBar();
        Utils.enableWebDebuging();
        setContentView(R.layout.activity_search);

        ButterKnife.bind(this);
        // Together with requestFocus and showKeyboard at the end of onCreate, this opens the
        // screen ready for typing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // getInt returns 0 for a missing key, so an absent official_type falls through to the
        // generic search hint below.
        type = getIntent().getExtras().getInt("official_type");
        matchId = getIntent().getExtras().getInt("match_id");
        groundId = getIntent().getExtras().getInt("extra_ground_id");
        position = getIntent().getExtras().getInt("position");
        matchOfficialId = getIntent().getExtras().getInt("match_official_id");
        if (getIntent().hasExtra("tournament_id")) {
            tournamentId = getIntent().getExtras().getInt("tournament_id");
        }

        ivback.setImageResource(R.drawable.ic_back_arrow_dark);
        ivCross.setVisibility(View.VISIBLE);

        // The tab bar and tabs are hidden; this screen shows only the result list.
        layTabBar.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        String strHint = "";
        // 1 = umpire, 2 = scorer
        if (type == 1) {
            strHint = getString(R.string.search_by_umpire_name);
        } else if (type == 2) {
            strHint = getString(R.string.search_by_scorer_name);
        } else {
            strHint = getString(R.string.search_by_name);
        }
        edtSearch.setHint(strHint);

        layTabBar.setVisibility(View.GONE);

        ivback.setOnClickListener(this);
        ivCross.setOnClickListener(this);
        tvAddNew.setOnClickListener(this);
        layNoData.setOnClickListener(this);
        tvAddNewNoData.setOnClickListener(this);

        edtSearch.addTextChangedListener(new TextWatcher() {

            // Debounce: each edit replaces the activity's timer, so only the last edit in a 1500 ms
            // quiet window runs a search.
            private final long DELAY = 1500; // milliseconds

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // beforeTextChanged sees the text before the edit, so the list is shown again
                // whenever the previous text was already long enough to have results.
                if (edtSearch.getText().toString().length() > 2) {
                    setPlayerOrTeamUI(true);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shortening to two characters or fewer hides the list and every no-data view at
                // once, rather than waiting for the debounce.
                if (s.toString().length() <= 2) {
                    setPlayerOrTeamUI(false);
                    tvAddNew.setVisibility(View.GONE);
                    tvNodata.setVisibility(View.GONE);
                    layNoData.setVisibility(View.GONE);
                    ivCross.setImageResource(R.drawable.ic_clear_enabled);
                }
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // A cancelled Timer cannot take new tasks, so each edit cancels the old one and
                // makes a new one. For example, typing "abc" and then "abcd" within 1500 ms drops
                // the first task, and only "abcd" is searched 1500 ms after the last key.
                timer.cancel();
                timer = new Timer();
                // The progress bar appears during the debounce wait so the user sees feedback
                // before the request starts.
                if (s.toString().length() > 2) {
                    dialogProgressBar.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    dialogProgressBar.setVisibility(View.GONE);
                }
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // TimerTask runs on the Timer's own thread, so every view change is posted
                        // to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // s is the live Editable, so this check reads the text as it is
                                // when the task fires, not as it was when the task was scheduled.
                                if (s.toString().length() > 2) {
                                    searchNamePlayer = edtSearch.getText().toString();
                                    // Clearing the list, both flags and the adapter makes the
                                    // callback treat the next response as a first page and build a
                                    // new adapter. loadmore set to false also makes searchPlayer
                                    // show the progress bar.
                                    matchOfficialsList.clear();
                                    loadingData = false;
                                    loadmore = false;
                                    officialsAdapter = null;
                                    // Null page and datetime ask for the first page.
                                    searchPlayer(null, null);

                                } else {
                                    setPlayerOrTeamUI(false);
                                    tvAddNew.setVisibility(View.GONE);
                                    tvNodata.setVisibility(View.GONE);
                                    layNoData.setVisibility(View.GONE);
                                    ivCross.setImageResource(R.drawable.ic_clear_enabled);
                                }

                            }
                        });
                    }

                }, DELAY);
            }
        });


        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps are ignored until an adapter with at least one item exists.
                if (officialsAdapter != null && officialsAdapter.getData().size() > 0) {
                    if (position >= 0) {
                        MatchOfficials officialData = officialsAdapter.getData().get(position);
                        // Association mode returns the official at once. Otherwise the dialog
                        // decides, and it calls back into onVerify.
                        if (AssociationMainActivity.isAssociationMatchOfficial) {
                            onVerify(officialData);
                        } else {
                            FragmentManager fragmentManager = getSupportFragmentManager();
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            // Any dialog already showing under the verify tag is removed in the
                            // same transaction, so repeated taps never stack dialogs. The
                            // back-stack entry lets Back dismiss the dialog.
                            Fragment verifyFragment = getSupportFragmentManager().findFragmentByTag(getString(R.string.verify));
                            if (verifyFragment != null) {
                                transaction.remove(verifyFragment);
                            }
                            transaction.addToBackStack(null);

                            AddOfficialVerificationFragment reportProblemDialogFragment = AddOfficialVerificationFragment.Companion.newInstance(officialData);
                            reportProblemDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE,0);
                            reportProblemDialogFragment.show(transaction, getString(R.string.verify));
                        }


                    }
                }
            }
        });

        edtSearch.requestFocus();
        Utils.showKeyboard(this, edtSearch);
    }

    @Override
    public void onStop() {
        // Cancelling the tagged request means its callback does not update views after the screen
        // stops.
        ApiCallManager.cancelCall("search_official");
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Stops the debounce timer's thread so no pending search fires after destroy.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Called with (null, null) for the first page, and from onLoadMoreRequested with the last
     * response's next page and datetime. Both values go into the teamId and datetime slots of the
     * request, with 12 results per page.
     */
    public final void searchPlayer(final Long teamId, final Long datetime) {
        if (!loadmore) {
            dialogProgressBar.setVisibility(View.VISIBLE);
        }
        // Clearing loadmore and setting loadingData blocks onLoadMoreRequested from starting a
        // second request while this one is pending.
        loadmore = false;
        loadingData = true;
        // The "search_official" tag is what onStop cancels.
        ApiCallManager.enqueue("search_official", AssociationMainActivity.isAssociationMatchOfficial
                ? NorviRex.apiClient.searchAssociationMatchOfficials(Utils.udid(this), NorviRex.getApp().getAccessToken(), GlobalConstant.ASSOCIATION_ID, type,
                    "name", searchNamePlayer, teamId, datetime, 12)
                : NorviRex.apiClient.searchMatchOfficials(Utils.udid(this), NorviRex.getApp().getAccessToken(), type,
                    "name", searchNamePlayer, teamId, datetime, 12), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                dialogProgressBar.setVisibility(View.GONE);
                // An error still sets loadmore true and loadingData false, so the screen is not
                // stuck in a loading state. Non-association users get an add prompt with the
                // query; association users get the contact-admin text instead.
                if (error != null) { // error case
                    Logger.d("err " + error);
                    loadmore = true;
                    loadingData = false;
                    setPlayerOrTeamUI(false);
                    ivCross.setImageResource(R.drawable.ic_clear_enabled);
                    if (!AssociationMainActivity.isAssociationMatchOfficial) {
                        layNoData.setVisibility(View.VISIBLE);
                        tvAddNewNoData.setVisibility(View.VISIBLE);
                        tvAddNewNoData.setText(getString(R.string.title_add, searchNamePlayer));
                    } else {
                        // The app name is filled in from resources, but the rest of this message
                        // is fixed English text.
                        tvNodata.setText("Please contact " + getString(R.string.app_name) + " admin. This official is not added by " + getString(R.string.app_name));
                        tvNodata.setVisibility(View.VISIBLE);
                    }

                } else {
                    baseResponseOfficials = baseResponse;
                    Logger.d("SearchActivity", "response: " + baseResponse);
                    // The data is expected to be a JsonArray. It is re-read with org.json because
                    // MatchOfficials is built from a JSONObject.
                    final JsonArray jsonArray = (JsonArray) baseResponse.getData();
                    Logger.d("JSON " + jsonArray);
                    tvNodata.setVisibility(View.GONE);
                    try {
                        // Outside association mode, the add prompt is shown on every successful
                        // response, even when results exist.
                        if (!AssociationMainActivity.isAssociationMatchOfficial) {
                            layNoData.setVisibility(View.VISIBLE);
                            tvAddNewNoData.setVisibility(View.VISIBLE);
                            tvAddNewNoData.setText(getString(R.string.title_add, searchNamePlayer));
                        }



                        List<MatchOfficials> tempList = new ArrayList<>();
                        String json = jsonArray.toString();
                        JSONArray jRoot = new JSONArray(json);
                        for (int i = 0; i < jRoot.length(); i++) {
                            JSONObject jNode = jRoot.getJSONObject(i);
                            MatchOfficials matchOfficials = new MatchOfficials(jNode);
                            tempList.add(matchOfficials);
                        }
                        // A null adapter marks the first page of a new search, so a new adapter is
                        // built and the load-more listener attached. Otherwise the page is
                        // appended to the existing adapter.
                        if (officialsAdapter == null) {
                            matchOfficialsList.addAll(tempList);
                            officialsAdapter = new SearchMatchOfficialsAdapter(R.layout.raw_player_search, matchOfficialsList, SearchMatchOfficialsActivity.this, true);
                            officialsAdapter.setEnableLoadMore(true);
                            recyclerView.setVisibility(View.VISIBLE);

                            recyclerView.setAdapter(officialsAdapter);
                            officialsAdapter.setOnLoadMoreListener(SearchMatchOfficialsActivity.this, recyclerView);
                            // A response with no page info is a single page, so load-more is ended
                            // at once.
                            if (baseResponseOfficials != null && !baseResponseOfficials.hasPage()) {
                                officialsAdapter.loadMoreEnd(true);
                            }
                            // An empty first page hides the list and leaves only the add prompt or
                            // nothing.
                            if (matchOfficialsList.size() == 0) {
                                setPlayerOrTeamUI(false);
                                ivCross.setImageResource(R.drawable.ic_clear_enabled);
                                if (!AssociationMainActivity.isAssociationMatchOfficial) {
                                    layNoData.setVisibility(View.VISIBLE);
                                    tvAddNewNoData.setVisibility(View.VISIBLE);
                                    tvAddNewNoData.setText(getString(R.string.title_add, searchNamePlayer));
                                }

                            } else {
                                setPlayerOrTeamUI(true);
                                ivCross.setImageResource(R.drawable.ic_clear_enabled);
                            }
                        } else {
                            // loadMoreComplete returns the adapter's footer to idle so a further
                            // page can be requested.
                            officialsAdapter.addData(tempList);
                            officialsAdapter.loadMoreComplete();
                            // A next page of 0 marks the last page, so the footer switches to its
                            // end state.
                            if (baseResponseOfficials != null && baseResponseOfficials.hasPage() && baseResponseOfficials.getPage().getNextPage() == 0) {
                                officialsAdapter.loadMoreEnd(true);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Both flags are reset after either branch so onLoadMoreRequested can ask for
                    // the next page.
                    loadingData = false;
                    loadmore = true;
                }
            }
        });
    }

    // to verify existing official data
    @Override
    public void onVerify(MatchOfficials official) {
        // onVerify returns the picked official together with the pass-through ids, then finishes.
        Intent intent = new Intent();
        intent.putExtra("selected_official", official);
        // from_add false tells the caller the official was picked from the results, not newly
        // created.
        intent.putExtra("from_add", false);
        intent.putExtra("official_type", type);
        intent.putExtra("position", position);
        intent.putExtra("match_official_id", matchOfficialId);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Installs a new vertical LinearLayoutManager on every call, then shows or hides the list
     * according to flg.
     */
    public final void setPlayerOrTeamUI(boolean flg) {
        StaggeredGridLayoutManager gaggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        if (flg) {
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3 is the AddNewOfficialActivity launch made in onClick.
        if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                // from_add true and the pass-through ids are added to the returned data before it
                // is forwarded as this screen's result.
                data.putExtra("from_add", true);
                data.putExtra("official_type", type);
                data.putExtra("position", position);
                data.putExtra("match_official_id", matchOfficialId);
                setResult(RESULT_OK, data);
            }
            // The screen finishes whether or not the add screen returned OK, so cancelling the add
            // screen also closes the search.
            finish();
            Utils.activityChangeAnimationSlide(this, false);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Utils.finishActivitySlide(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.imgToolBack:
                Utils.hideKeyboard(this, v);
                Utils.finishActivitySlide(this);
                break;
            case R.id.imgToolCross:
                // setText fires the TextWatcher, which hides the list and no-data views and
                // schedules a short-text debounce.
                edtSearch.setText("");
                // This runs after the watcher's immediate callbacks, so it overrides the enabled
                // icon they set.
                ivCross.setImageResource(R.drawable.ic_clear_disabled);
                break;

            // All three add-new views open AddNewOfficialActivity with request code 3, passing the
            // current search text and every id.
            case R.id.layNoData:
            case R.id.tvAddNew:
            case R.id.txt_empty:
                Utils.hideKeyboard(this, v);
                intent = new Intent(this, AddNewOfficialActivity.class);
                intent.putExtra("match_id", matchId);
                intent.putExtra("extra_ground_id", groundId);
                intent.putExtra("official_type", type);
                intent.putExtra("position", position);
                intent.putExtra("match_official_id", matchOfficialId);
                intent.putExtra("tournament_id", tournamentId);
                // The raw field text is sent, which can differ from searchNamePlayer if the user
                // has typed since the last search.
                intent.putExtra("search", edtSearch.getText().toString());
                startActivityForResult(intent, 3);
                Utils.activityChangeAnimationSlide(this, true);
                break;

            default:
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // A next page is fetched only when no request is pending, a response has arrived, and the
        // last response reports another page.
        if (!loadingData && loadmore && baseResponseOfficials != null && baseResponseOfficials.hasPage() && baseResponseOfficials.getPage().hasNextPage()) {
            searchPlayer(baseResponseOfficials.getPage().getNextPage(), baseResponseOfficials.getPage().getDatetime());
        } else {
            // If no page can be fetched, load-more is ended after 1500 ms, but only if a response
            // has arrived and an adapter exists by then.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (loadmore && officialsAdapter != null) {
                        officialsAdapter.loadMoreEnd(true);
                    }
                }
            }, 1500L);
        }
    }
}
