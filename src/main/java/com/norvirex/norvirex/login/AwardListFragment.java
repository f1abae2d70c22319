/*
 * Shows a paged list of a player's awards, either match awards or tournament awards as chosen by
 * the "matchAward" argument. setData stores the filters, drops the current list and adapter, and
 * fetches the first page through getPlayerAwards. Each response is parsed into AwardModel rows
 * with ad placeholders mixed in; the first page builds the adapter, and later pages are appended
 * to it or replace its data. onLoadMoreRequested reads the page info of the last response to ask
 * for the next page, and the loadingData and loadmore flags keep requests from overlapping.
 * onCreateView must run before setData, because the fetch uses the bound views.
 */
package com.norvirex.norvirex.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.AwardModel;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;
import com.google.gson.JsonArray;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AwardListFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * True from the start of a request until its response is handled; onLoadMoreRequested does not
     * start a second request while it is set.
     */
    public boolean loadingData = false;
    /**
     * Holds award rows and ad placeholders, and is handed to the AwardsAdapter when that adapter
     * is created.
     */
    public ArrayList<AwardModel> itemArrayList = new ArrayList<>();
    @BindView(R.id.rvTeams)
    RecyclerView recyclerAward;
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.rtlMainContainer)
    RelativeLayout rlMain;
    public String ballType;
    public String matchInning;
    public String overs;
    public String year;
    public String matchCategoryIds;
    public int filterCount;
    /**
     * Decides the API type ("matches" or "tournament"), which AwardModel constructor parses each
     * item, the screen a tapped row opens and the empty-state text.
     */
    public boolean isMatchAward = false;
    public View shareView;
    public String shareText = "";
    public int playerId;
    public String tournamentId;
    public String teamId;
    /**
     * Last successful response; its page info decides whether more pages can be requested.
     */
    public BaseResponse baseResponse;
    public AwardsAdapter adapter;
    /**
     * Starts false, so only the first fetch shows the full-screen progress bar. Every handled
     * response sets it back to true, and a load-more request is only made while it is true.
     */
    public boolean loadmore;
    /**
     * Kept so the old touch listener can be removed before a new one is added when the adapter is
     * rebuilt; otherwise one tap would be handled twice.
     */
    private OnItemClickListener awardClickListener;

    public AwardListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_media, container, false);
        ButterKnife.bind(this, view);

        // getArguments() must not be null, so the fragment has to be created with an arguments
        // Bundle.
        isMatchAward = getArguments().getBoolean("matchAward", false);

        recyclerAward.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The title is ignored when show is false; this only hides the empty view.
        emptyViewVisibility(false, getString(R.string.no_award_match_detail));

        return view;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }


    /**
     * nextPage and dateTime are null for the first page. When refresh is true and an adapter
     * exists, the returned items replace the shown list instead of being appended.
     */
    public void getPlayerAwards(final Long nextPage, final Long dateTime, final boolean refresh) {

        if (!loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // Cleared until the response arrives, so onLoadMoreRequested neither stacks a second
        // request nor ends paging early.
        loadmore = false;
        loadingData = true;
        emptyViewVisibility(false, "");
        ApiCallManager.enqueue("get_matches", NorviRex.apiClient.getPlayerAwards(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(),
                playerId, isMatchAward ? "matches" : "tournament",
                teamId, tournamentId, ballType, matchInning, overs, year, NorviRex.getApp().getYourAppConfig().getChildAssociationIds(),
                matchCategoryIds, nextPage, dateTime), new CallbackAdapter() {

            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {

                // The response can arrive after the fragment is detached, and then getString and
                // the bound views can no longer be used.
                if (getActivity() == null || !isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                recyclerAward.setVisibility(View.VISIBLE);
                rlMain.setBackgroundResource(R.drawable.heroes_bg);

                if (errorResponse != null) {
                    loadmore = true;
                    loadingData = false;
                    getString(R.string.error_live_matches);
                    Logger.d("getLiveMatches err " + errorResponse);
                    if (adapter != null) {
                        adapter.loadMoreFail();
                    }
                    // When rows are already shown, they stay on screen and only the adapter's
                    // load-more footer reports the failure.
                    if (itemArrayList.size() > 0) {
                        return;
                    }
                    emptyViewVisibility(true, errorResponse.getMessage());
                    recyclerAward.setVisibility(View.GONE);
                    rlMain.setBackgroundResource(R.color.background_color);
                } else {
                    AwardListFragment.this.baseResponse = baseResponse;
                    ArrayList<AwardModel> newItemsList = new ArrayList<>();
                    // The data is cast to a Gson JsonArray and rebuilt as an org.json JSONArray
                    // from its text, because the AwardModel constructors take org.json input.
                    JsonArray jsonArray = (JsonArray) baseResponse.getData();
                    try {

                        emptyViewVisibility(false, "");
                        JSONArray resultJsonArray = new JSONArray(jsonArray.toString());
                        Logger.d("getLiveMatches " + refresh + " >" + jsonArray);
                        for (int i = 0; i < resultJsonArray.length(); i++) {
                            JSONObject categoryData = resultJsonArray.getJSONObject(i);
                            AwardModel award = new AwardModel();
                            award = isMatchAward ? new AwardModel(categoryData.toString()) : new AwardModel(categoryData);
                            newItemsList.add(award);

                            //ADD BANNER ADS TO LIST IF ENABLE
                            addBannerAds(newItemsList.size() + itemArrayList.size() + 1, newItemsList);
                        }

                        // A null adapter means the first page since creation or since setData, so
                        // the adapter and the click listener are built here.
                        if (adapter == null) {

                            itemArrayList.addAll(newItemsList);
                            adapter = new AwardsAdapter(getActivity(), R.layout.raw_awards, itemArrayList, playerId);
                            adapter.setEnableLoadMore(true);
                            recyclerAward.setAdapter(adapter);
                            adapter.setOnLoadMoreListener(AwardListFragment.this, recyclerAward);

                            if (awardClickListener != null) {
                                recyclerAward.removeOnItemTouchListener(awardClickListener);
                            }
                            recyclerAward.addOnItemTouchListener(awardClickListener = new OnItemClickListener() {
                                @Override
                                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                                    // This adapter parameter hides the fragment's field and holds
                                    // the data that was actually tapped.
                                    if (adapter == null) {
                                        return;
                                    }

                                    if (adapter.getData().size() > 0 && position >= 0 && getActivity() != null) {
                                        // item type 0 is an award row, other types are ads
                                        if (((AwardModel) adapter.getData().get(position)).getItemType() == 0) {
                                            Intent intent;
                                            if (isMatchAward) {
                                                intent = new Intent(getActivity(), ScoreBoardActivity.class);
                                                intent.putExtra("showHeroes", true);
                                                intent.putExtra("fromMatch", true);
                                                intent.putExtra("match_id", ((AwardModel) adapter.getData().get(position)).getMatchId());
                                            } else {
                                                intent = new Intent(getActivity(), TournamentMatchesActivity.class);
                                                intent.putExtra("tournamentId", ((AwardModel) adapter.getData().get(position)).getTournamentId());
                                            }
                                            startActivity(intent);
                                        }

                                    }
                                }

                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    super.onItemChildClick(adapter, view, position);
                                    if (view.getId() == R.id.llShare) {
                                        shareView = adapter.getViewByPosition(recyclerAward, position, R.id.layShare);
                                        // The share text is read from itemArrayList at the same
                                        // position as the tapped adapter row.
                                        shareText = itemArrayList.get(position).getShareText();
                                        shareBitmap(shareView);
                                    }
                                }
                            });

                            // A response without page info is treated as a single page, so
                            // load-more is ended at once.
                            if (AwardListFragment.this.baseResponse != null && !AwardListFragment.this.baseResponse.hasPage()) {
                                adapter.loadMoreEnd(true);
                            }
                        } else {
                            if (refresh) {
                                // On refresh both lists are emptied before the new page is set, so
                                // earlier pages do not stay in the list.
                                adapter.getData().clear();
                                itemArrayList.clear();
                                itemArrayList.addAll(newItemsList);
                                adapter.setNewData(newItemsList);
                                adapter.setEnableLoadMore(true);
                            } else {
                                adapter.addData(newItemsList);
                                adapter.loadMoreComplete();
                            }

                            // A next page of 0 marks the last page.
                            if (AwardListFragment.this.baseResponse != null && AwardListFragment.this.baseResponse.hasPage() && AwardListFragment.this.baseResponse.getPage().getNextPage() == 0) {
                                adapter.loadMoreEnd(true);
                            }
                        }

                    } catch (JSONException e) {
                        // A parse failure leaves the lists as they were, but the flags below are
                        // still reset so paging is not left blocked.
                        e.printStackTrace();
                    }


                    loadmore = true;

                    if (itemArrayList.size() == 0) {
                        emptyViewVisibility(true, getString(isMatchAward ? R.string.no_award_match_detail : R.string.no_award_tournament_detail));
                    }
                    loadingData = false;

                }
            }
        });
    }

    /**
     * Appends an ad placeholder (item type 1) only when the host is PlayerProfileActivity, ads are
     * allowed, the awards-listing ad flag is 1, an ad position is set, and listSize is a positive
     * multiple of that position.
     */
    public final void addBannerAds(int listSize, ArrayList<AwardModel> newItemsList) {
        if (getActivity() != null && getActivity() instanceof PlayerProfileActivity) {
            if (CommonUtilsKt.checkAllowToDisplayAds()) {
                if (NorviRex.getApp().getAppAdsSetting() != null && NorviRex.getApp().getAppAdsSetting().getPlayerProfileAwardsListing() != null && NorviRex.getApp().getAppAdsSetting().getPlayerProfileAwardsListing().intValue() == 1) {
                    AwardModel objAd = new AwardModel();
                    objAd.setItemType(1);
                    if (NorviRex.getApp().getAppAdsSetting().getPlayerProfileAwardsListingAdPosition() != null
                            && (listSize > 0) && (listSize % NorviRex.getApp().getAppAdsSetting().getPlayerProfileAwardsListingAdPosition().intValue() == 0)) {
                        newItemsList.add(objAd);
                    }
                }

            }
        }
    }

    /**
     * Shares the award card together with the player image
     */
    public final void shareBitmap(View view) {
        // Casts the host to PlayerProfileActivity to get the player image. Any exception, such as
        // from another host or a view with zero width (which createBitmap rejects), is caught and
        // printed, and then no share sheet is shown.
        try {
            View screenShotLayout = ((PlayerProfileActivity) getActivity()).imgPlayer;

            Bitmap screenshotBitmap =
                    Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);

            Canvas c = new Canvas(screenshotBitmap);
            // Renders the tapped card's share layout into a bitmap of its current size.
            view.draw(c);

            Bitmap homeBitmap = Bitmap.createBitmap(screenshotBitmap.getWidth(), screenshotBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvasBitmap = new Canvas(homeBitmap);
            canvasBitmap.drawBitmap(screenshotBitmap, 0, 0, null);

            Bitmap imageBitmap =
                    Bitmap.createBitmap(screenShotLayout.getWidth(), screenShotLayout.getHeight(), Bitmap.Config.ARGB_8888);

            final Canvas canvas = new Canvas(imageBitmap);
            screenShotLayout.draw(canvas);

            // Adds 20 px on each side and 30 px of height. A 600x300 card with a 200x200 player
            // image gives a 640x530 bitmap.
            Bitmap shareAwardBitmap = Bitmap.createBitmap(homeBitmap.getWidth() + 40, homeBitmap.getHeight() + imageBitmap.getHeight() + 30, Bitmap.Config.ARGB_8888);
            Canvas canvas1 = new Canvas(shareAwardBitmap);
            canvas1.drawColor(ContextCompat.getColor(getActivity(), R.color.dark_gray));

            // The card starts at the image height, and the image is drawn after it at y 30 and
            // centred over the card. With the numbers above, the image lands at x = 300 - 100 + 20
            // = 220.
            canvas1.drawBitmap(homeBitmap, 20, imageBitmap.getHeight(), null);
            canvas1.drawBitmap(imageBitmap, (homeBitmap.getWidth() / 2) - (screenShotLayout.getWidth() / 2) + 20, 30, null);

            // getLogoBitmap returns null when composing fails, and that value is passed on as is.
            ShareBottomSheetFragment sheetFragment = ShareBottomSheetFragment.newInstance(getLogoBitmap(shareAwardBitmap));

            Bundle arg = new Bundle();
            arg.putString("extra_share_type", "image/*");
            arg.putString("dialog_title", "Share via");
            arg.putString("extra_share_text", shareText);
            arg.putBoolean("extra_is_share", true);
            arg.putString("extra_share_content_type", "Match Award");
            arg.putString("extra_share_content_name", "Hero of tournament");
            sheetFragment.setArguments(arg);
            // The sheet is shown on the host activity's fragment manager; the Bundle keys are what
            // ShareBottomSheetFragment reads for the share type, text and content labels.
            sheetFragment.show(getActivity().getSupportFragmentManager(), sheetFragment.getTag());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Create new logo bitmap with norvirex logo and website address
     **/
    public final Bitmap getLogoBitmap(Bitmap imgOt) {
        // Stacks the logo (centred, y 10), the given image (y logo height + 20) and a 90 px
        // website strip below it, on white. A 640x530 image and a 200x80 logo give 640x720, with
        // the image at y 100 and the strip at y 630.
        try {
            Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.norvirex_logo);
            Bitmap webSiteImage = Bitmap.createBitmap(imgOt.getWidth(), 90, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(webSiteImage);
            Typeface mFont = Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.font_sourcesans_pro_regular));
            Paint paint = new Paint();
            paint.setColor(ContextCompat.getColor(getActivity(), R.color.sub_title_color));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTypeface(mFont);
            paint.setTextSize(Utils.convertDp2Pixels(getActivity(), 14));
            canvas.drawColor(ContextCompat.getColor(getActivity(), R.color.background_color_old));
            // With CENTER alignment, x is the middle of the strip, and the text baseline sits 50
            // px down the 90 px strip.
            canvas.drawText(getString(R.string.website_link), canvas.getWidth() / 2, 50, paint);


            Bitmap outputBitmap = Bitmap.createBitmap(imgOt.getWidth(), imgOt.getHeight() + logo.getHeight() + webSiteImage.getHeight() + 20, Bitmap.Config.ARGB_8888);
            Canvas combinedCanvas = new Canvas(outputBitmap);
            combinedCanvas.drawColor(ContextCompat.getColor(getActivity(), R.color.white));
            combinedCanvas.drawBitmap(logo, (imgOt.getWidth() / 2) - (logo.getWidth() / 2), 10, null);
            combinedCanvas.drawBitmap(imgOt, 0, logo.getHeight() + 20, null);
            combinedCanvas.drawBitmap(webSiteImage, 0, logo.getHeight() + imgOt.getHeight() + 20, null);
            return outputBitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    @Override
    public void onLoadMoreRequested() {
        // A new page is requested only when no request is running, the last response has been
        // handled, and the server reported a next page.
        if (!loadingData && loadmore && baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
            getPlayerAwards(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false);
        } else {
            // Otherwise the adapter is told after 1.5 s that loading has ended, but only if no
            // request started meanwhile. The Handler posts on the thread that called this method.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (loadmore && adapter != null) {
                        Logger.d("END LOAD MORE");
                        adapter.loadMoreEnd(true);
                    }
                }
            }, 1500);
        }
    }

    /**
     * Must be called after onCreateView, because getPlayerAwards uses the bound progress bar and
     * empty view.
     */
    public void setData(List<AwardModel> mAwardFilter, int playerId, String teamId, String tournamentId, String ballType, String matchInning, String overs, String year, String matchCategoryIds, int filterCount) {
        this.playerId = playerId;
        this.teamId = teamId;
        this.tournamentId = tournamentId;
        this.ballType = ballType;
        this.matchInning = matchInning;
        this.overs = overs;
        this.year = year;
        this.matchCategoryIds = matchCategoryIds;
        this.filterCount = filterCount;
        itemArrayList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Dropping the adapter makes the next response build a fresh adapter and touch listener
        // instead of appending to the old list.
        adapter = null;
        getPlayerAwards(null, null, false);

    }

    /**
     * Showing the empty state always uses the blank-awards image and hides the detail line, so
     * only the title changes.
     */
    public final void emptyViewVisibility(boolean show, String title) {
        if (!show) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);

            ivImage.setImageResource(R.drawable.player_awards_blank_state);
            tvTitle.setText(title);
            tvDetail.setVisibility(View.GONE);
        }


    }

}
