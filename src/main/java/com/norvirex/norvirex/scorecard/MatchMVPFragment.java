/*
 * Shows the MVP ranking of one match, loaded page by page from the API, and can render the top
 * rows as a shareable image. onCreateView binds the views and reads the match id from the host
 * activity's intent. getMVPData sends a request tagged "get_mvp_player_data"; its callback parses
 * the JSON array with Gson and either builds the adapter or refreshes or appends its rows.
 * onLoadMoreRequested uses the page info kept in baseResponse to ask for the next page, and onStop
 * cancels the tagged call. The loadmore and loadingData flags, baseResponse and mvpLink are shared
 * between the callback, the paging logic and the click handler.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.MVPPLayerModel;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class MatchMVPFragment extends Fragment implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Cached host activity, refreshed in onAttach, onActivityCreated and getContext, so getContext
     * can still return it when getActivity() gives null.
     */
    public Activity activity;
    @BindView(R.id.tvMvpError)
    TextView tvMvpError;

    @BindView(R.id.layMvpTitle)
    LinearLayout layMvpTitle;
    @BindView(R.id.tvMvpCalculation)
    TextView tvMvpCalculation;
    @BindView(R.id.layHeader)
    LinearLayout layHeader;
    @BindView(R.id.recycle_MVPPlayer)
    RecyclerView recycleMVPPlayer;
    /**
     * Help link taken from the latest response or error; onClick opens it, and does nothing while
     * it is null or empty.
     */
    public String mvpLink;
    /**
     * Match to load, read from the intent extra "match_id"; it is 0 when the extra is absent.
     */
    public int matchId;
    public MatchMVPPlayerAdapter mvpPlayerAdapter;
    /**
     * Latest successful response; its page info (hasPage, nextPage, datetime) drives
     * onLoadMoreRequested and the end-of-list checks.
     */
    public BaseResponse baseResponse;
    /**
     * Set true after every response, success or error; the delayed end-of-list in
     * onLoadMoreRequested acts only when it is true.
     */
    public boolean loadmore;
    /**
     * Backing list handed to the adapter when it is first built; shareBitmap sizes its image from
     * this list.
     */
    public ArrayList<MVPPLayerModel> mvpPlayers = new ArrayList<>();
    public String title = "";
    /**
     * Cleared after each response; onLoadMoreRequested asks for a page only while it is false.
     */
    public boolean loadingData = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.match_mvp_frag, container, false);
        ButterKnife.bind(this, view);

        matchId = getActivity().getIntent().getIntExtra("match_id", 0);
        recycleMVPPlayer.setLayoutManager(new LinearLayoutManager(getActivity()));
        layMvpTitle.setOnClickListener(this);
        tvMvpCalculation.setOnClickListener(this);
        tvMvpError.setOnClickListener(this);
        return view;

    }

    /**
     * nextPage and datetime are the paging cursor from the previous response. isRefresh true
     * replaces the rows and false appends them. The page size is fixed at 20, and the call is
     * tagged so onStop can cancel it.
     */
    public void getMVPData(Long nextPage, Long datetime, boolean isRefresh) {

        ApiCallManager.enqueue("get_mvp_player_data", NorviRex.apiClient.getMVPData(Utils
                .udid(getActivity()), NorviRex.getApp().getAccessToken(), matchId, nextPage, datetime, 20), new CallbackAdapter() {

            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                 // On error the list and header are hidden and the message is shown as HTML; the
                 // error's help link is stored so tapping the error text opens it.
                 if (errorResponse != null) {
                    Logger.d("get_mvp_player_data err " + errorResponse);
                    Logger.d("Link " + errorResponse.getHelpLink());
                    loadmore = true;
                    loadingData = false;
                    recycleMVPPlayer.setVisibility(View.GONE);
                    layHeader.setVisibility(View.GONE);
                    tvMvpError.setVisibility(View.VISIBLE);
                    tvMvpError.setText(Html.fromHtml(errorResponse.getMessage()));
                    mvpLink = errorResponse.getHelpLink();

                } else {
                    try {
                        // Stored first because the end-of-list checks below read hasPage and
                        // getPage from this field.
                        MatchMVPFragment.this.baseResponse = baseResponse;
                        JSONArray jsonArray = baseResponse.getJsonArray();
                        Logger.d("get_mvp_player_data " + jsonArray);
                        Logger.d("Link " + baseResponse.getHelpLink());
                        Gson gson = new Gson();
                        mvpLink = baseResponse.getHelpLink();
                        ArrayList<MVPPLayerModel> mvpPlayerList = new ArrayList<>();
                        // Each array element becomes one MVPPLayerModel. A JSONException is caught
                        // below, which drops the whole page and leaves loadmore and loadingData as
                        // they were.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            MVPPLayerModel mvpPLayerModel = gson.fromJson(jsonArray.getJSONObject(i).toString(), MVPPLayerModel.class);
                            mvpPlayerList.add(mvpPLayerModel);
                        }

                        recycleMVPPlayer.setVisibility(View.VISIBLE);
                        layHeader.setVisibility(View.VISIBLE);
                        tvMvpError.setVisibility(View.GONE);

                        // The first response builds the adapter on mvpPlayers; later responses go
                        // to the refresh or append branch.
                        if (mvpPlayerAdapter == null) {
                            mvpPlayers.clear();
                            mvpPlayers.addAll(mvpPlayerList);
                            mvpPlayerAdapter = new MatchMVPPlayerAdapter(R.layout.raw_mvp_player, mvpPlayers, getActivity(),true);
                            mvpPlayerAdapter.setEnableLoadMore(true);
                            recycleMVPPlayer.setAdapter(mvpPlayerAdapter);
                            // Tapping a row toggles its layDetail section, but only when the host
                            // is a ScoreBoardActivity; tapping the player image opens the mini
                            // profile for that row's player id.
                            recycleMVPPlayer.addOnItemTouchListener(new OnItemClickListener() {
                                @Override
                                public void onSimpleItemClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                                    if (getActivity() != null && getActivity() instanceof ScoreBoardActivity) {
                                        // Toggle the detail section of the tapped row
                                        if (mvpPlayerAdapter.getViewByPosition(recycleMVPPlayer, i, R.id.layDetail).getVisibility() == View.GONE) {
                                            Utils.expand(mvpPlayerAdapter.getViewByPosition(recycleMVPPlayer, i, R.id.layDetail));
                                        } else {
                                            Utils.collapse(mvpPlayerAdapter.getViewByPosition(recycleMVPPlayer, i, R.id.layDetail));
                                        }
                                    }
                                }

                                @Override
                                public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                                    if(view.getId()==R.id.img_player){
                                        Utils.openMiniProfile((AppCompatActivity)getActivity(), mvpPlayerAdapter.getData().get(i).getPlayerId(),null,null);
                                    }
                                }
                            });
                            mvpPlayerAdapter.setOnLoadMoreListener(MatchMVPFragment.this, recycleMVPPlayer);
                            // A first response without page info ends load-more at once, since
                            // there is no cursor to request a next page with.
                            if(baseResponse!=null && !MatchMVPFragment.this.baseResponse.hasPage()){
                                mvpPlayerAdapter.loadMoreEnd(true);
                            }
                        } else {
                            // A refresh empties both the adapter's data and mvpPlayers before
                            // setting the new rows and re-enabling load-more; otherwise the rows
                            // are appended and the load-more footer is completed.
                            if(isRefresh){
                                mvpPlayerAdapter.getData().clear();
                                mvpPlayers.clear();
                                mvpPlayers.addAll(mvpPlayerList);
                                mvpPlayerAdapter.setNewData(mvpPlayerList);
                                mvpPlayerAdapter.setEnableLoadMore(true);
                            }else {
                                mvpPlayerAdapter.addData(mvpPlayerList);
                                mvpPlayerAdapter.loadMoreComplete();
                            }

                            // A next page of 0 marks the last page, so load-more is ended; a
                            // response with nextPage 3 leaves it open.
                            if(MatchMVPFragment.this.baseResponse!=null && MatchMVPFragment.this.baseResponse.hasPage() && MatchMVPFragment.this.baseResponse.getPage().getNextPage()==0){
                                mvpPlayerAdapter.loadMoreEnd(true);
                            }
                        }
                        loadmore = true;
                        loadingData = false;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    public Bitmap shareBitmap() {
        try {

            // Throws ClassCastException when the host is not a ScoreBoardActivity; the catch below
            // then returns null.
            title = ((ScoreBoardActivity) getActivity()).title;

            // The first visible row's height is used as the height of every captured row.
            View v = recycleMVPPlayer.getChildAt(0);
            // At most the first 10 rows are captured
            int itemCount = mvpPlayers.size()>9?10:mvpPlayers.size();

            // Header strip as wide as the list and 25dp tall, filled with the background colour,
            // with "MVP" centred on a 12dp baseline.
            Bitmap bmpMVPHeader = Bitmap.createBitmap(recycleMVPPlayer.getWidth(), Utils.convertDp2Pixels(getActivity(),25) , Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmpMVPHeader);
            Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.font_roboto_slab_bold));
            Paint paint = new Paint();
            paint.setColor(ContextCompat.getColor(getActivity(),R.color.dark_bold_text));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTypeface(typeface);
            paint.setTextSize(Utils.convertDp2Pixels(getActivity(),16));
            canvas.drawColor(ContextCompat.getColor(getActivity(), R.color.background_color));
            canvas.drawText("MVP", canvas.getWidth()/2,Utils.convertDp2Pixels(getActivity(),12) , paint);

            // Title strip 14dp tall with the activity title centred in italic on an 11dp baseline.
            Bitmap bmpMVPTitle = Bitmap.createBitmap(recycleMVPPlayer.getWidth(),Utils.convertDp2Pixels(getActivity(),14),Bitmap.Config.ARGB_8888);
            Canvas canvas1 = new Canvas(bmpMVPTitle);
            Typeface typeface1 = Typeface.createFromAsset(getActivity().getAssets(),getString(R.string.font_sourcesans_pro_italic));
            Paint paint1 = new Paint();
            paint1.setColor(ContextCompat.getColor(getActivity(),R.color.dark_bold_text));
            paint1.setTextAlign(Paint.Align.CENTER);
            paint1.setTypeface(typeface1);
            paint1.setTextSize(Utils.convertDp2Pixels(getActivity(),11));
            canvas1.drawColor(ContextCompat.getColor(getActivity(), R.color.background_color));
            canvas1.drawText(title,canvas1.getWidth()/2,Utils.convertDp2Pixels(getActivity(),11),paint1);

            // Capture height is row height times row count; for example, 120px rows with 15
            // players gives 10 rows, so 1200px.
            Bitmap bigBitmap = loadBitmapFromView(recycleMVPPlayer, recycleMVPPlayer.getWidth(), v.getHeight() * itemCount);
            Canvas bigCanvas = new Canvas(bigBitmap);

            recycleMVPPlayer.draw(bigCanvas);
            recycleMVPPlayer.setVisibility(View.VISIBLE);


            // The final height is the sum of the three parts. The three parts are stacked with no gaps.
            Bitmap bitmap = Bitmap.createBitmap(bigBitmap.getWidth(), bmpMVPHeader.getHeight()+bmpMVPTitle.getHeight()+bigBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas2 = new Canvas(bitmap);
            canvas2.drawColor(ContextCompat.getColor(getActivity(),R.color.background_color));
            // The header and the capture are both as wide as the list, so the centring offset here
            // works out to 0.
            canvas2.drawBitmap(bmpMVPHeader,bigBitmap.getWidth()/2-bmpMVPHeader.getWidth()/2,0,null);
            canvas2.drawBitmap(bmpMVPTitle,0,bmpMVPHeader.getHeight(),null);
            canvas2.drawBitmap(bigBitmap,0,bmpMVPHeader.getHeight()+bmpMVPTitle.getHeight(),null);
            // The capture's pixels are already copied into the final bitmap, so it is released
            // here; the caller owns the returned bitmap.
            bigBitmap.recycle();
            return bitmap;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Lays the view out at the origin with the given size, which changes its bounds, then paints
     * its background (white when there is none) and its content into a new ARGB_8888 bitmap.
     */
    public static Bitmap loadBitmapFromView(View view, int width, int height) {
        Bitmap returnedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(returnedBitmap);
        view.layout(0, 0, width, height);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null)
            bgDrawable.draw(c);
        else
            c.drawColor(Color.WHITE);
        view.draw(c);
        return returnedBitmap;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }
    /**
     * Returns an Activity rather than a plain Context, falling back to the cached activity while
     * detached.
     */
    @Override
    public Activity getContext() {
        if (getActivity() != null)
            activity = getActivity();
        return activity;
    }


    @Override
    public void onStop() {
        // Drops any page request still in flight once the fragment stops.
        ApiCallManager.cancelCall("get_mvp_player_data");
        super.onStop();
    }

    @Override
    public void onClick(View view) {
        // layMvpTitle also sends clicks here but has no case, so taps on it do nothing.
        switch (view.getId()) {
            case R.id.tvMvpCalculation:
            case R.id.tvMvpError:
                if (!Utils.isEmptyString(mvpLink))
                    Utils.openInAppBrowser(getActivity(), mvpLink);

                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested");
        // A next page is fetched only when no load is marked as running, a response has arrived,
        // and that response carries page info with a next page. Otherwise load-more is ended after
        // 1.5 seconds if loadmore is set.
        if (!loadingData && loadmore && baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
            getMVPData(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(),false);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (loadmore) {
                        mvpPlayerAdapter.loadMoreEnd(true);
                    }
                }
            }, 1500);
        }
    }
}
