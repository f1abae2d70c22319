/*
 * Shows a tournament's photos and videos in a two-column grid, fetching them from the API ten at a
 * time and appending further pages through MediaAdapter's load-more hook. getMedia sends the
 * tagged request and saves its arguments. Its callback parses the JSON array into Media objects
 * and passes them to setAdapter, which builds the adapter on the first batch and afterwards
 * replaces or appends data. The loadmore and loadingData flags gate onLoadMoreRequested so that
 * only one page request runs at a time, and onStop/onStart resend a request that was cut off. Both
 * take-photo buttons become visible only when the host is a TournamentMatchesActivity whose
 * isTournamentScorer is true.
 */
package com.norvirex.norvirex.tournament;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.VideoStreamingActivity;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Media;
import com.norvirex.norvirex.scorecard.MediaAdapter;
import com.norvirex.norvirex.scorecard.SlideshowDialogFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TournamentMediaFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Read from the activity intent extra "tournamentId" (0 when absent) and sent with every media
     * request.
     */
    public int tournamentId;
    @BindView(R.id.rvTournamentMedia)
    RecyclerView recyclerView;

    @BindView(R.id.viewEmpty)
    View viewEmpty;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvDetail)
    TextView tvDetail;

    @BindView(R.id.ivImage)
    ImageView ivImage;

    @BindView(R.id.btnAction)
    Button btnAction;

    @BindView(R.id.btnTakePhoto)
    Button btnTakePhoto;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Set to true once a response, error or parse failure has been handled. While it is true,
     * getMedia skips the full-screen progress bar, and onLoadMoreRequested will only fetch when it
     * is true.
     */
    public boolean loadmore;
    /**
     * Backing list handed to MediaAdapter when the adapter is created. It is allocated in
     * onActivityCreated, so response callbacks and setAdapter depend on that having run first.
     */
    public ArrayList<Media> itemArrayList;
    public MediaAdapter mediaAdapter;
    /**
     * Last successful page response; its page info supplies the next page number and the datetime
     * cursor for onLoadMoreRequested.
     */
    public BaseResponse baseResponse;
    /**
     * Slideshow dialog opened most recently; setAdapter pushes later batches into it with
     * updateData.
     */
    public SlideshowDialogFragment newFragment;
    /**
     * True from the start of getMedia until its callback finishes; onStop copies it into
     * reloadOnStart.
     */
    public boolean loadingData = false;
    private boolean reloadOnStart = false, pendingRefresh = false;
    /**
     * Arguments of the latest getMedia call, kept so onStart can send the same request again after
     * onStop cancels it.
     */
    private Long pendingPage, pendingDatetime;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tournamennt_media, container, false);
        ButterKnife.bind(this, view);
        tournamentId = getActivity().getIntent().getIntExtra("tournamentId", 0);
        // Two columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Start in the empty state until data arrives; this also hides btnTakePhoto, which
        // setAdapter shows again.
        emptyViewVisibility(true);
        btnTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectImage exists only on TournamentMatchesActivity, so under any other host
                // the button does nothing.
                if (getActivity() != null && getActivity() instanceof TournamentMatchesActivity) {
                    ((TournamentMatchesActivity) getActivity()).selectImage();
                }
            }
        });
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must exist before any getMedia response or setAdapter call, because both use it without
        // a null check.
        itemArrayList = new ArrayList<>();
    }

    /**
     * Initial load: the first page (null page, null datetime), appended rather than treated as a
     * refresh.
     */
    public void setData() {
        progressBar.setVisibility(View.VISIBLE);
        getMedia(null, null, false);
    }

    public final void emptyViewVisibility(boolean show) {
        // Views from ButterKnife are only usable while the fragment is attached.
        if (!isAdded()) {
            return;
        }
        if (!show) {
            recyclerView.setVisibility(View.VISIBLE);
            viewEmpty.setVisibility(View.GONE);
        } else {
            // While empty, btnAction offers the same photo action for scorers in place of
            // btnTakePhoto.
            btnTakePhoto.setVisibility(View.GONE);
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.gallery_blankstate_new);
            if (getActivity() != null && getActivity() instanceof TournamentMatchesActivity && ((TournamentMatchesActivity) getActivity()).isTournamentScorer) {
                btnAction.setVisibility(View.VISIBLE);
                tvTitle.setText(Utils.getLocaleString(getActivity(), R.string.media_blank_stat));
            } else {
                tvTitle.setText(R.string.media_blank_stat_general);
                btnAction.setVisibility(View.GONE);
            }
            btnAction.setText(Utils.getLocaleString(getActivity(), R.string.menu_take_photo));
            tvDetail.setVisibility(View.GONE);
            // Installed again each time the empty state is shown, replacing the previous listener.
            btnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getActivity() != null && getActivity() instanceof TournamentMatchesActivity) {
                        ((TournamentMatchesActivity) getActivity()).selectImage();
                    }
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Replays only when a request was still in flight at onStop. Setting loadmore from
        // pendingPage means a first-page replay (null page) shows the progress bar again, and a
        // later-page replay does not.
        if (reloadOnStart) {
            reloadOnStart = false;
            loadmore = pendingPage != null;
            getMedia(pendingPage, pendingDatetime, pendingRefresh);
        }
    }

    @Override
    public void onStop() {
        // Cancels the tagged request so a page response does not arrive after the fragment stops;
        // onStart issues it again.
        reloadOnStart = loadingData;
        ApiCallManager.cancelCall("get_tournament_media");
        super.onStop();
    }

    public void getMedia(final Long nextPage, Long datetime, final boolean isRefresh) {
        Logger.d("page" + nextPage);
        // The full-screen bar is only for loads that are not load-more. Clearing loadmore then
        // blocks onLoadMoreRequested until this response is handled.
        if (!loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        }
        loadmore = false;
        loadingData = true;
        pendingPage = nextPage;
        pendingDatetime = datetime;
        pendingRefresh = isRefresh;
        emptyViewVisibility(false);
        // The tag matches the one onStop cancels; 10 is the page size.
        ApiCallManager.enqueue("get_tournament_media", NorviRex.apiClient.getTournamentMedia(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), tournamentId, nextPage
                , datetime, 10), new CallbackAdapter() {

            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // The response can arrive after the fragment is detached, when its views may no
                // longer be usable.
                if (!isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                if (errorResponse != null) {
                    loadmore = true;
                    loadingData = false;
                    Logger.d("getMedia err " + errorResponse);
                    if (mediaAdapter != null) {
                        mediaAdapter.loadMoreFail();
                    }
                    // If items are already shown, an error only fails the load-more footer; the
                    // empty state appears only when nothing has loaded.
                    if (itemArrayList.size() > 0) {
                        return;
                    }
                    emptyViewVisibility(true);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    TournamentMediaFragment.this.baseResponse = baseResponse;

                    ArrayList<Media> newItemArrayList = new ArrayList<>();
                    // Data is expected to be a JSON array. It is converted from the Gson tree to
                    // org.json through its string form because Media is built from a JSONObject.
                    JsonElement array = (JsonArray) baseResponse.getData();
                    try {
                        JSONArray resultsArray = new JSONArray(array.toString());
                        Logger.d("getMedia " + array);
                        for (int i = 0; i < resultsArray.length(); i++) {
                            JSONObject jsonObject = resultsArray.getJSONObject(i);
                            newItemArrayList.add(new Media(jsonObject));
                        }

                        setAdapter(newItemArrayList, isRefresh, TournamentMediaFragment.this.baseResponse);
                        loadmore = true;
                        // Checked after setAdapter, so an empty first page leads to the empty
                        // state.
                        if (itemArrayList.size() == 0) {
                            emptyViewVisibility(true);
                        }
                        loadingData = false;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        loadmore = true;
                        loadingData = false;
                        if (mediaAdapter != null) {
                            mediaAdapter.loadMoreFail();
                        }
                    }
                }
            }
        });
    }

    public final void deleteMatchMedia(final Media media, final int position) {
        // A blocking progress dialog stays up until the response; it is hidden on both the error
        // path and the success path.
        final Dialog dialog = Utils.showProgress(getActivity(), true);
        ApiCallManager.enqueue("remove-match-media", NorviRex.apiClient.deleteMatchMedia(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), media.getUploadedById(), media.getMediaId(), media.getType()), new CallbackAdapter() {

            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (errorResponse != null) {
                    Utils.hideProgress(dialog);
                    Logger.d("err " + errorResponse);
                    CommonUtilsKt.showBottomErrorBar(getActivity(), errorResponse.getMessage());
                } else {
                    Logger.d("remove-match-media " + baseResponse.getData());
                    try {
                        Utils.hideProgress(dialog);
                        JSONObject jsonObject = new JSONObject(baseResponse.getData().toString());
                        CommonUtilsKt.showBottomSuccessBar(getActivity(), "", jsonObject.optString("message"));
                        // Removal is by index, so position must still point at this item when the
                        // response arrives.
                        mediaAdapter.getData().remove(position);
                        mediaAdapter.notifyDataSetChanged();
                        if (mediaAdapter.getData().size() == 0) {
                            emptyViewVisibility(true);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // A page is fetched only if no request is running, the previous one has been handled, and
        // the last response reports a next page. That page is then requested with the response's
        // datetime cursor.
        if (!loadingData && loadmore && baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
            Logger.d("onLoadMoreRequested");
            getMedia(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false);
        } else {
            // In every other case, including a request still in flight, the adapter is told after
            // 1500 ms that loading has ended.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mediaAdapter.loadMoreEnd(true);
                }
            }, 1500);

        }
    }

    /**
     * Adds one newly created item through the append path of setAdapter, first stamping the
     * current user's id as uploader when someone is logged in.
     */
    public void setMediaData(Media media) {
        Logger.d("setData");
        emptyViewVisibility(false);
        ArrayList<Media> itemArrayList = new ArrayList<>();
        if (NorviRex.getApp().getCurrentUser() != null) {
            media.setUploadedById(NorviRex.getApp().getCurrentUser().getUserId());
        }
        itemArrayList.add(media);
        setAdapter(itemArrayList, false, baseResponse);
    }


    /**
     * The first call creates the adapter, click handling and load-more listener. Later calls
     * either replace all data (isRefresh) or append the batch and complete the load-more cycle.
     */
    public final void setAdapter(ArrayList<Media> newItemArrayList, boolean isRefresh, BaseResponse baseResponse) {
        if (mediaAdapter == null) {
            itemArrayList.addAll(newItemArrayList);
            mediaAdapter = new MediaAdapter(R.layout.raw_media, itemArrayList);
            mediaAdapter.setEnableLoadMore(true);
            recyclerView.setAdapter(mediaAdapter);
            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                    Media item = mediaAdapter.getData().get(position);
                    // getIsPhoto() == 0 opens the video player with the item's URL; any other
                    // value opens the slideshow over the full list, starting at the tapped
                    // position.
                    if (item.getIsPhoto() == 0) {
                        Intent i = new Intent(getActivity(), VideoStreamingActivity.class);
                        i.putExtra("extra_video_url", item.getVideoUrl());
                        startActivity(i);
                        Utils.activityChangeAnimationSlide(getActivity(), true);

                    } else {
                        Logger.d("ON click " + mediaAdapter.getData().size());
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("images", (ArrayList<Media>) mediaAdapter.getData());
                        bundle.putInt("position", position);

                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();

                        newFragment = SlideshowDialogFragment.newInstance();
                        newFragment.setArguments(bundle);
                        newFragment.show(ft, "slideshow");
                    }
                }

                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    super.onItemChildClick(adapter, view, position);
                    // Only a tap on the ivDelete child of a row starts deletion.
                    if (view.getId() == R.id.ivDelete) {
                        Media itemObject = (Media) adapter.getData().get(position);
                        deleteMatchMedia(itemObject, position);
                    }
                }

            });
            mediaAdapter.setOnLoadMoreListener(this, recyclerView);

            // A first response without page info means there is nothing more to load.
            if (baseResponse != null && !baseResponse.hasPage()) {
                mediaAdapter.loadMoreEnd(true);
            }
        } else {
            if (isRefresh) {
                // A refresh empties the adapter's list and the backing list, installs the new
                // batch and scrolls back to the top.
                mediaAdapter.getData().clear();
                itemArrayList.clear();
                itemArrayList.addAll(newItemArrayList);
                mediaAdapter.setNewData(newItemArrayList);
                mediaAdapter.setEnableLoadMore(true);
                recyclerView.scrollToPosition(0);
            } else {
                mediaAdapter.addData(newItemArrayList);
                mediaAdapter.notifyDataSetChanged();
                mediaAdapter.loadMoreComplete();

            }
            // Keeps an open slideshow in step with the newly received items.
            if (newFragment != null) {
                newFragment.updateData(newItemArrayList);
            }
            Logger.d("ON LOAD COMPLETE " + mediaAdapter.getData().size());
            // A next page of 0 marks the last page, so load-more is ended.
            if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().getNextPage() == 0) {
                mediaAdapter.loadMoreEnd(true);
            }
        }

        // Reached after every batch, so scorers get the take-photo button back once data is shown.
        if (getActivity() != null && getActivity() instanceof TournamentMatchesActivity && ((TournamentMatchesActivity) getActivity()).isTournamentScorer) {
            btnTakePhoto.setVisibility(View.VISIBLE);
        }
    }

}
