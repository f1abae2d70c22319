/*
 * Shows player leaderboards as pager tabs for batting, bowling, fielding and, when the host and
 * app config allow it, MVP. onCreateView binds the views, reads tournamentId from the host's
 * intent and builds the pager through loadPagerAdapter. The host then supplies data in one of two
 * modes: setTeamData stores team lists, or setAssociationLeaderBoard stores association ids and
 * fetches filterJson once through getLeaderboardFilter. Selecting a tab runs setFragmentData,
 * which hands the current mode's data to that tab's child list fragment the first time.
 * shareBitmap and downloadPdf both act on whichever child fragment is current.
 */
package com.norvirex.norvirex.tournament;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.association.AssociationDetailActivity;
import com.norvirex.norvirex.model.TournamentModel;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class LeaderBoardFragment extends Fragment implements View.OnClickListener, TabLayout.OnTabSelectedListener {

    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.txt_fielder1)
    TextView txtFielder1;
    @BindView(R.id.txt_fielder2)
    TextView txtFielder2;
    @BindView(R.id.txt_fielding)
    TextView txt_fielding;
    @BindView(R.id.ivDivider)
    ImageView ivDivider;
    @BindView(R.id.tvMVP)
    TextView tvMVP;
    @BindView(R.id.ivDivider2)
    ImageView ivDivider2;
    @BindView(R.id.cardTop)
    CardView cardTop;
    @BindView(R.id.leaderPager)
    ViewPager viewPager;
    @BindView(R.id.lnr_btm)
    LinearLayout lnrBtm;
    @BindView(R.id.btn_ViewInsights)
    TextView btnLogin;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.rlMainLeaderboard)
    RelativeLayout rlMainLeaderboard;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.ivImage)
    ImageView ivImage;

    /**
     * Built in loadPagerAdapter; setFragmentData, shareBitmap and downloadPdf look child fragments
     * up in it by tab position.
     */
    public CommonPagerAdapter pagerAdapter;
    public View rootView;
    /**
     * Read from the host intent's "tournamentId" extra, 0 when absent, and sent with the
     * leaderboard filter request.
     */
    public int tournamentId;
    public String associationId = "-1";
    /**
     * Set to 4 for TournamentMatchesActivity and AssociationDetailActivity hosts and 2 otherwise;
     * loadPagerAdapter does not read it.
     */
    public int pageCount;
    public Dialog dialog;
    /**
     * Passed both to the filter request and to each child fragment in association mode;
     * setAssociationLeaderBoard replaces all of them together.
     */
    public String associationYearId, tournamentIds = null, categoryIds = null;
    /**
     * Cached child fragments, one per tab position. A null entry means that tab has not been fed
     * yet, so setFragmentData feeds it on the next selection.
     */
    public LeaderBoardListFragment frgBatsmanList;
    public LeaderBoardListFragment frgBowlerList;
    public LeaderBoardListFragment frgFilderList;
    public LeaderBoardListFragment frgMvpList;
    /**
     * Team names and team ids kept as parallel lists, so index i of one matches index i of the
     * other. Index 0 holds the "All Teams" / "-1" entry.
     */
    public ArrayList<String> itemArrayList = new ArrayList<>();
    public ArrayList<String> itemArrayListTeamIds = new ArrayList<>();
    public String title = "";
    /**
     * Decides which data setFragmentData passes on: association filter data when true, team lists
     * when false. Once set to true, nothing here sets it back.
     */
    public boolean isAssociationLeaderBoard = false;
    /**
     * Cached filter response; while it is non-null, later setAssociationLeaderBoard calls skip the
     * network request.
     */
    public JSONObject filterJson;
    public TournamentModel tournamentModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container because the fragment manager adds the
        // returned view itself.
        rootView = inflater.inflate(R.layout.fragment_player_stats, container, false);
        // Has to run before any bound field below is used, or those fields are still null.
        ButterKnife.bind(this, rootView);

        tabLayout.setVisibility(View.VISIBLE);

        tournamentId = getActivity().getIntent().getIntExtra("tournamentId", 0);
        tabLayout.setBackgroundColor(getResources().getColor(R.color.white));
        viewPager.setVisibility(View.VISIBLE);
        cardTop.setVisibility(View.GONE);
        txtFielder1.setOnClickListener(this);
        txtFielder2.setOnClickListener(this);
        txt_fielding.setOnClickListener(this);
        tvMVP.setOnClickListener(this);

        txtFielder1.setText(getString(R.string.batting_short));
        txtFielder2.setText(getString(R.string.bowling_short));
        txt_fielding.setText(getString(R.string.fielding_short));

        // Only these two hosts show the fielding and MVP header labels and both dividers.
        if ((getActivity() instanceof TournamentMatchesActivity)	|| (getActivity() instanceof AssociationDetailActivity)){
            txt_fielding.setVisibility(View.VISIBLE);
            tvMVP.setVisibility(View.VISIBLE);
            ivDivider.setVisibility(View.VISIBLE);
            ivDivider2.setVisibility(View.VISIBLE);
            pageCount = 4;
        } else {
            pageCount = 2;
        }

        loadPagerAdapter();
        return rootView;
    }

    /**
     * Always adds the batting, bowling and fielding pages, and adds a fourth MVP page only when
     * the host is neither association activity and the app config reports isHavingMVP of 1.
     */
    public final void loadPagerAdapter() {
        pagerAdapter = new CommonPagerAdapter(getChildFragmentManager(), 4);
        pagerAdapter.addFragment(LeaderBoardListFragment.newInstance(StateType.BATTING), getString(R.string.batting_short));
        pagerAdapter.addFragment(LeaderBoardListFragment.newInstance(StateType.BOWLING), getString(R.string.bowling_short));
        pagerAdapter.addFragment(LeaderBoardListFragment.newInstance(StateType.FIELDING), getString(R.string.fielding_short));
        // dont show MVP for tournament/association leader board(for which we get data from AssociationDetailActivity)
        if (!(getActivity() instanceof AssociationDetailActivity) && !(getActivity() instanceof AssociationMainActivity) && NorviRex.getApp().getYourAppConfig() != null && NorviRex.getApp().getYourAppConfig().isHavingMVP() == 1) {
            pagerAdapter.addFragment(LeaderBoardListFragment.newInstance(StateType.MVP), getString(R.string.mvp_tab));
        }

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.addOnTabSelectedListener(this);

        // After this, tab taps and page swipes keep each other in step, and the tabs take their
        // titles from the adapter.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(pagerAdapter);
        // Keeps every page alive as the user pages across, so the child fragments that
        // setFragmentData caches stay attached.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // Gives every tab a custom view; onTabSelected and onTabUnselected restyle that view's
        // tvTabText.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(pagerAdapter.getTabView(i, getActivity()));
            }
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Feeds the child fragment at the given position only while its cached reference is null. A
     * later call for the same position does nothing until setAssociationLeaderBoard clears the
     * references. If the adapter returns null, the reference stays null and the next call tries
     * again. A position outside 0–3 only reaches the ad step.
     */
    public void setFragmentData(int position) {
        switch (position) {
            case 0:
                if (frgBatsmanList == null) {
                    frgBatsmanList = (LeaderBoardListFragment) pagerAdapter.getFragment(0);
                    if (frgBatsmanList != null) {
                        if (isAssociationLeaderBoard)
                            frgBatsmanList.setAssociationLeaderBoardData(filterJson, tournamentIds, associationId, associationYearId, categoryIds);
                        else
                            frgBatsmanList.setData(itemArrayList, itemArrayListTeamIds,tournamentModel);
                    }
                }
                break;
            case 1:
                if (frgBowlerList == null) {
                    frgBowlerList = (LeaderBoardListFragment) pagerAdapter.getFragment(1);
                    if (frgBowlerList != null) {
                        if (isAssociationLeaderBoard)
                            frgBowlerList.setAssociationLeaderBoardData(filterJson, tournamentIds, associationId, associationYearId, categoryIds);
                        else
                            frgBowlerList.setData(itemArrayList, itemArrayListTeamIds,tournamentModel);
                    }
                }
                break;
            case 2:
                if (frgFilderList == null) {
                    frgFilderList = (LeaderBoardListFragment) pagerAdapter.getFragment(2);
                    if (frgFilderList != null) {
                        if (isAssociationLeaderBoard)
                            frgFilderList.setAssociationLeaderBoardData(filterJson, tournamentIds, associationId, associationYearId, categoryIds);
                        else
                            frgFilderList.setData(itemArrayList, itemArrayListTeamIds, tournamentModel);
                    }
                }
                break;
            case 3:
                if (frgMvpList == null) {
                    frgMvpList = (LeaderBoardListFragment) pagerAdapter.getFragment(3);
                    if (frgMvpList != null) {
                        if (isAssociationLeaderBoard)
                            frgMvpList.setAssociationLeaderBoardData(filterJson, tournamentIds, associationId, associationYearId, categoryIds);
                        else
                            frgMvpList.setData(itemArrayList, itemArrayListTeamIds,tournamentModel);
                    }
                }
                break;
        }

        // Runs on every call, whether or not a fragment was fed.
        if(getActivity() instanceof TournamentMatchesActivity) {
            ((TournamentMatchesActivity)getActivity()).initAd();
        }
    }

    /**
     * Rebuilds both lists and puts the "All Teams" / "-1" entry first. A team whose JSON object
     * cannot be read is skipped in both lists, so they stay aligned. Example: an array of two
     * teams gives three entries and shows the pager. A null or empty array leaves one entry and
     * shows the blank state. Fragments that are already cached keep their earlier data.
     */
    public void setTeamData(JSONArray arrTeams, TournamentModel tournamentModel) {
        itemArrayList = new ArrayList<>();
        itemArrayListTeamIds = new ArrayList<>();

        itemArrayList.add("All Teams");
        itemArrayListTeamIds.add("-1");
        this.tournamentModel = tournamentModel;
        if (arrTeams != null) {
            for (int i = 0; i < arrTeams.length(); i++) {
                JSONObject jo_inner;
                try {
                    jo_inner = arrTeams.getJSONObject(i);
                    itemArrayList.add(jo_inner.optString("team_name"));
                    itemArrayListTeamIds.add(jo_inner.optString("team_id"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        //Show error if no team data available
        if(itemArrayList.size()==1)
            emptyViewVisibility(true,"");
        else
            emptyViewVisibility(false,"");
    }

    /**
     * When val is true, hides the tabs and pager and shows the blank-state view, using msg as the
     * title or the default leaderboard string when msg is empty. When val is false, shows the tabs
     * and pager again and leaves the title unchanged.
     */
    public void emptyViewVisibility(boolean val,String msg){
        if (!val) {
            viewEmpty.setVisibility(View.GONE);
            tabLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
        }
        else{
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);

            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.leaderboard_blankstate);
            if(Utils.isEmptyString(msg)) {
                tvTitle.setText(R.string.leaderbord_blank_stat);
            }else{
                tvTitle.setText(msg);
            }
            tvDetail.setVisibility(View.GONE);
        }
    }

    /**
     * Switches to association mode and clears every cached child reference, so each tab receives
     * the new ids the next time it is fed.
     */
    public void setAssociationLeaderBoard(String associationId, String associationYearId, String tournamentIds, String categoryIds) {
        this.associationId = associationId;
        isAssociationLeaderBoard = true;
        this.associationYearId = associationYearId;
        this.tournamentIds = tournamentIds;
        this.categoryIds = categoryIds;

        frgBatsmanList = null;
        frgBowlerList = null;
        frgFilderList = null;
        frgMvpList = null;

        if (filterJson == null) {
            getLeaderboardFilter();
        } else {

            // Only the visible tab is fed now; every other tab is fed when the user selects it.
            setFragmentData(viewPager.getCurrentItem());
        }
    }

    /**
     * Shows a progress dialog, sends the request and hides the dialog when the response arrives.
     * An error shows a bottom error bar and leaves filterJson null, so the next
     * setAssociationLeaderBoard call fetches again.
     */
    public void getLeaderboardFilter() {
        Call<JsonObject> call = NorviRex.apiClient.getLeaderboardFilter(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), associationId, tournamentId, associationYearId);
        dialog = Utils.showProgress(getActivity(), true);
        ApiCallManager.enqueue("getLeaderboardFilter", call, new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errResp, BaseResponse baseRes) {

                Utils.hideProgress(dialog);
                if (errResp != null) {
                    Logger.d("getLeaderboardFilter err " + errResp);
                    CommonUtilsKt.showBottomErrorBar(getActivity(), errResp.getMessage());
                } else {

                    JsonObject mJsonObjectResponse = (JsonObject) baseRes.getData();
                    Logger.d("getLeaderboardFilter " + mJsonObjectResponse);

                    if (mJsonObjectResponse != null) {
                        try {
                            // The child fragments take an org.json object, so the Gson response is
                            // converted through its string form. The current tab is then fed with
                            // the result.
                            filterJson = new JSONObject(mJsonObjectResponse.toString());
                            setFragmentData(viewPager.getCurrentItem());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds a share image: a header strip holding the current tab's title, a strip holding the
     * tournament title, then the current tab's list. It requires a TournamentMatchesActivity host
     * and a fed batting fragment. Any exception returns null.
     */
    public Bitmap shareBitmap() {
        Bitmap bigBitmap = null;
        try {
            title = ((TournamentMatchesActivity) getActivity()).title;
            // The first visible row of the batting list sets the row height for every tab. If the
            // batting fragment has not been fed, this throws, and the method returns null.
            View view = frgBatsmanList.recyclerBatsmen.getChildAt(0);
            Logger.d("Height:" + view.getHeight() + "\nSize:" + frgBatsmanList.itemArrayList.size());

            // Header strip 25dp tall and as wide as the batting list. The current tab's title is
            // drawn into it later.
            Bitmap bitmap = Bitmap.createBitmap(frgBatsmanList.recyclerBatsmen.getWidth(), Utils.convertDp2Pixels(getActivity(), 25), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Typeface boldTypeface = Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.font_roboto_slab_bold));
            Paint paint = new Paint();
            paint.setColor(ContextCompat.getColor(getActivity(), R.color.dark_bold_text));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTypeface(boldTypeface);
            paint.setTextSize(Utils.convertDp2Pixels(getActivity(), 16));

            canvas.drawColor(ContextCompat.getColor(getActivity(), R.color.background_color));

            // Second strip, 14dp tall, holding the tournament title from the host with its text
            // baseline at 12dp.
            Bitmap bitmap1 = Bitmap.createBitmap(frgBatsmanList.recyclerBatsmen.getWidth(), Utils.convertDp2Pixels(getActivity(), 14), Bitmap.Config.ARGB_8888);
            Canvas canvas1 = new Canvas(bitmap1);
            Typeface boldTypeface1 = Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.font_sourcesans_pro_italic));
            Paint paint1 = new Paint();
            paint1.setColor(ContextCompat.getColor(getActivity(), R.color.dark_bold_text));
            paint1.setTextAlign(Paint.Align.CENTER);
            paint1.setTypeface(boldTypeface1);
            paint1.setTextSize(Utils.convertDp2Pixels(getActivity(), 11));

            canvas1.drawColor(ContextCompat.getColor(getActivity(), R.color.background_color));
            canvas1.drawText(title, canvas1.getWidth() / 2, Utils.convertDp2Pixels(getActivity(), 12), paint1);

            int i = viewPager.getCurrentItem();
            LeaderBoardListFragment fragment = (LeaderBoardListFragment) pagerAdapter.getFragment(i);
            if (fragment != null) {
                // More than 10 rows is captured as 10 rows. For example, 3 rows at 60px give 180px,
                // and 7 rows give 420px.
                int size = (viewPager.getCurrentItem() == 3) ? fragment.mvpPlayers.size() : fragment.itemArrayList.size();
                if (size > 10)
                    size = 10;

                // The list is captured at the row height multiplied by the capped row count.
                bigBitmap = loadBitmapFromView(fragment.recyclerBatsmen, fragment.recyclerBatsmen.getWidth(), (view.getHeight() * size));
                Canvas bigCanvas = new Canvas(bigBitmap);
                fragment.recyclerBatsmen.draw(bigCanvas);

                // The tab title is drawn on the header with its baseline at 14dp. If fragment is
                // null, bigBitmap stays null, the next step throws, and the method returns null.
                canvas.drawText(fragment.title, canvas.getWidth() / 2, Utils.convertDp2Pixels(getActivity(), 14), paint);
            }

            // The height reserves room for both strips plus the list, all 20px down. The header
            // is drawn first, then the strip with the tournament title, then the list.
            Bitmap bitmapFinal = Bitmap.createBitmap(bigBitmap.getWidth(), bitmap.getHeight() + bitmap1.getHeight() + bigBitmap.getHeight() + 20, Bitmap.Config.ARGB_8888);
            Canvas canvas2 = new Canvas(bitmapFinal);
            canvas2.drawColor(ContextCompat.getColor(getActivity(), R.color.background_color));
            // Both bitmaps are built from the recycler's width, so the centring offset normally
            // works out to 0.
            canvas2.drawBitmap(bitmap, (bigBitmap.getWidth() / 2) - (bitmap.getWidth() / 2), 20, null);
            canvas2.drawBitmap(bitmap1, 0, bitmap.getHeight() + 20, null);
            canvas2.drawBitmap(bigBitmap, 0, bitmap.getHeight() + bitmap1.getHeight() + 20, null);
            // The intermediate list bitmap is released after it has been copied into the final
            // image.
            bigBitmap.recycle();
            bigBitmap = bitmapFinal;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return bigBitmap;
    }

    /**
     * Forces the view to the given bounds, fills the bitmap with the view's background or with
     * white when it has none, then draws the view over it. The layout call changes the live view's
     * bounds.
     */
    public static Bitmap loadBitmapFromView(View v, int width, int height) {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.layout(0, 0, width, height);
        Drawable bgDrawable = v.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(c);
        } else {
            c.drawColor(Color.WHITE);
        }
        v.draw(c);
        return b;
    }


    /**
     * Moves the pager to the tab, marks the tab's custom view with a green fill and white text,
     * then feeds that tab's fragment if it has not been fed.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
        View view = tab.getCustomView();
        if (view != null) {
            view.setBackgroundResource(R.drawable.round_corner_green_fill);
            TextView title = view.findViewById(R.id.tvTabText);
            title.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            title.setPadding(10, 10, 10, 10);
        }
        setFragmentData(tab.getPosition());
    }

    /**
     * Sets the tab's custom view back to a grey fill with dark text.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        if (view != null) {
            view.setBackgroundResource(R.drawable.round_corner_gray_fill);
            TextView title = view.findViewById(R.id.tvTabText);
            title.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_text));
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Does nothing when the current page's fragment is not available.
     */
    public void downloadPdf() {
        LeaderBoardListFragment fragment = (LeaderBoardListFragment) pagerAdapter.getFragment(viewPager.getCurrentItem());
        if (fragment != null)
            fragment.downloadPdf();
    }
}
