/*
 * Shows a two-column grid of photos and videos fetched from the API for a match, a player or a
 * team, with paging, pull-to-refresh, an empty state, deletion and sharing. getMatcheMedia,
 * getPlayerMedia and getTeamMedia each enqueue a call whose callback parses the returned JSON
 * array into Media objects and hands them to setAdapter, which builds the adapter on first use and
 * later replaces or appends items. The last responses, kept in baseResponse and baseResponseTeam,
 * decide which fetch onRefresh and onLoadMoreRequested repeat and with which page values. The
 * loadmore flag is cleared when a fetch starts and set again on error or after setAdapter, so that
 * no further page is requested while one is in flight. setData and setDataTeam store filter values
 * and, after a short delay, drop the adapter and fetch from the first page.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.VideoStreamingActivity;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Media;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own refresh, load-more, click and upload-progress listener; the upload-progress
 * callback only logs the percentage.
 */
public class MediaFragment extends Fragment implements ProgressRequestBody.UploadCallbacks
        , View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Image in the empty state, set when emptyViewVisibility(true) runs.
     */
    @BindView(R.id.ivImage)
    ImageView ivImage;
    /**
     * Hidden whenever a fetch fails while nothing is listed yet.
     */
    @BindView(R.id.layout_no_media)
    View layoutNoMedia;
    /**
     * Stays null until the first page of data arrives; setData and setDataTeam set it back to null
     * so the next setAdapter call builds a new one.
     */
    public MediaAdapter mediaAdapter;
    public RecyclerView mRecyclerView;
    public View rootView;
    /**
     * Read from the host intent extra "match_id", or 0 when that extra is missing; sent as the
     * match filter by getMatcheMedia.
     */
    public int matchId;
    /** The id of the image download that file_download queued last. */
    public long shareDownloadId;
    /**
     * False while a fetch is in flight and true once it has settled; onLoadMoreRequested only
     * requests a page when it is true, and the full progress bar only shows while it is false.
     */
    public boolean loadmore;
    public String ballType;
    public String matchInning;
    public String overs, year;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * The list the adapter is built on; its size tells the callbacks whether anything is already
     * shown, which decides between the empty state and keeping the current items.
     */
    public ArrayList<Media> mediaArrayList;
    public boolean fromVideo;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.btnTakePhoto)
    Button btnTakePhoto;
    @BindView(R.id.btnAction)
    Button btnAction;
    public TabLayout tabLayout;
    /**
     * Set from the intent extra "is_match_player", or by checkMediaButton; controls the take-photo
     * button and the empty-state wording.
     */
    public boolean showFabButton;
    /**
     * Last match or player response and last team response; whichever is non-null picks the branch
     * in onRefresh and supplies nextPage and datetime in onLoadMoreRequested.
     */
    public BaseResponse baseResponse, baseResponseTeam;
    /**
     * fromShare makes an item tap share the image instead of opening it; media_show makes
     * onActivityCreated fetch match media from the API.
     */
    public boolean fromShare, media_show;
    public int playerId;
    public String teamId, tournamentId,tournamentCategory;
    /**
     * Chooses getMatcheMedia over getPlayerMedia in onRefresh and onLoadMoreRequested, and the
     * match-specific empty-state text.
     */
    public boolean isMatchMedia = false;
    public boolean loadingData = false;
    public String matchCategoryIds;

    public MediaFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds the @BindView fields to views inside rootView, so this must run before
        // mSwipeRefreshLayout, btnTakePhoto or any other bound field is used below.
        rootView = inflater.inflate(R.layout.fragment_media, container, false);
        ButterKnife.bind(this, rootView);
        FirebaseHelper.getInstance(getActivity());
        if (getArguments() != null) {
            // Without arguments, media_show keeps its default of false.
            media_show = getArguments().getBoolean("media_show", false);
        }
        // The tab layout belongs to the host activity, not to this fragment's layout.
        tabLayout = getActivity().findViewById(R.id.tabLayout);

        mRecyclerView = rootView.findViewById(R.id.rvTeams);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.green_background_color,
                R.color.orange_dark, R.color.blue);
        // Created here because every fetch callback and setAdapter read or fill this list.
        mediaArrayList = new ArrayList<>();
        // Two columns per row.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(manager);

        // These intent extras default to false or 0 when the host did not pass them.
        fromShare = getActivity().getIntent().getBooleanExtra("FromShare", false);
        matchId = getActivity().getIntent().getIntExtra("match_id", 0);
        fromVideo = getActivity().getIntent().getBooleanExtra("FromVideo", false);
        showFabButton = getActivity().getIntent().getBooleanExtra("is_match_player", false);
        // Both buttons share this fragment's onClick, which asks ScoreBoardActivity to pick an
        // image.
        if (showFabButton) {
            btnTakePhoto.setVisibility(View.VISIBLE);
            btnTakePhoto.setOnClickListener(this);
            btnAction.setOnClickListener(this);
        } else {
            btnTakePhoto.setVisibility(View.GONE);
        }
        // For signed-in users inside ScoreBoardActivity, the activity's photo option overrides
        // media_show, which was read from the arguments just above; onActivityCreated reads
        // media_show after this, so the override decides whether match media is fetched.
        if(!NorviRex.getApp().isGuestUser() && getActivity()  instanceof ScoreBoardActivity) {
            boolean isShowPhotoOption = ((ScoreBoardActivity) getActivity()).isShowPhotoOption;
            checkMediaButton(isShowPhotoOption);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // With media_show the first page of match media is fetched. Otherwise a list passed in the
        // intent under "mediaList" is shown as is, with swipe-to-refresh disabled and baseResponse
        // still null, so setAdapter does not end paging at once; onLoadMoreRequested ends it after
        // its 1.5 second delay instead.
        if (media_show) {
            getGalleryMedia(true);
        } else {
            if (getActivity().getIntent().hasExtra("mediaList")) {
                mSwipeRefreshLayout.setEnabled(false);
                mRecyclerView.setVisibility(View.VISIBLE);
                ArrayList<Media> intentMediaList = getActivity().getIntent().getParcelableArrayListExtra("mediaList");
                setAdapter(intentMediaList, false, baseResponse);
            }
        }
    }

    /**
     * Queues the image at uRl for download and returns the directory it will land in; the file
     * itself is that directory plus "/norvirex.jpg", matching the destination subpath below, so
     * each call reuses the same file name.
     */
    public String file_download(String uRl) {
        String temppath = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/temp_image";
        File direct = new File(temppath);

        // mkdirs creates the directory and any missing parents.
        if (!direct.exists()) {
            direct.mkdirs();
        }

        // The DownloadManager runs the download in the background, and this method returns as soon
        // as the request is queued, its id kept in shareDownloadId. The download may use Wi-Fi or
        // mobile data but not roaming.
        DownloadManager manager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        Uri downloadUri = Uri.parse(uRl);
        DownloadManager.Request request = new DownloadManager.Request(downloadUri);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                .setAllowedOverRoaming(false).setTitle("Share")
                .setDescription("Something useful. No, really.")
                .setDestinationInExternalFilesDir(getActivity(), Environment.DIRECTORY_PICTURES, "/temp_image/norvirex.jpg");
        shareDownloadId = manager.enqueue(request);
        return temppath;
    }

    /**
     * Only passes the result on to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only passes the permission result on to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Cancels pending calls by the tags they were enqueued under; getPlayerMedia and
     * getMatcheMedia both use "get_match_media", so the first line covers both.
     */
    @Override
    public void onStop() {
        ApiCallManager.cancelCall("get_match_media");
        ApiCallManager.cancelCall("upload_match_media");
        ApiCallManager.cancelCall("check_media_button");
        ApiCallManager.cancelCall("remove-match-media");
        super.onStop();
    }

    /**
     * When the photo option is off, media_show is cleared and the empty state says there are no
     * photos or videos. When it is on, fetching and the buttons are enabled: the take-photo button
     * shows if items are already listed, otherwise the empty-state action button, and
     * ScoreBoardActivity is told to show its media option.
     */
    public void checkMediaButton(boolean isShowPhotoOption) {
        if (!isShowPhotoOption) {
            media_show = false;
            tvTitle.setText(R.string.no_photo_video_message);
            tvDetail.setText("");
        } else {
            media_show = true;
            showFabButton = true;
            if(mediaAdapter != null && mediaAdapter.getData().size() > 0) {
                btnTakePhoto.setVisibility(View.VISIBLE);
                btnAction.setVisibility(View.GONE);
            } else {
                btnTakePhoto.setVisibility(View.GONE);
                btnAction.setVisibility(View.VISIBLE);
            }
            btnTakePhoto.setOnClickListener(this);
            btnAction.setOnClickListener(this);
            tvTitle.setText(R.string.no_media_title);
            tvDetail.setText(R.string.no_media_message);
            if (getActivity() instanceof ScoreBoardActivity) {
                ((ScoreBoardActivity) getActivity()).setMediaOption(true);
            }
        }

    }

    /**
     * Fetches one page of a player's media using the filters stored by setData; nextPage and
     * datetime are null for the first page and come from the previous response's page when loading
     * more. refresh true makes the result replace the list instead of being appended.
     */
    public final void getPlayerMedia(Long nextPage, Long datetime, boolean refresh) {
        if (!this.loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // Clearing the flag stops onLoadMoreRequested from sending another request until this one
        // returns.
        this.loadmore = false;
        emptyViewVisibility(false);
        ApiCallManager.enqueue("get_match_media", NorviRex.apiClient.getPlayerMedia(Utils.udid(getActivity()),
                NorviRex.getApp().getAccessToken(), playerId, teamId, tournamentId, ballType,
                matchInning, overs, year, NorviRex.getApp().getYourAppConfig().getChildAssociationIds(), matchCategoryIds,
                nextPage, datetime,tournamentCategory), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponsed) {
                progressBar.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                // On error the flag is restored so paging can retry, and the adapter marks its
                // load-more as failed; the empty state shows only when no items are listed yet.
                if (errorResponse != null) {
                    loadmore = true;
                    Logger.d("err " + errorResponse);
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (mediaAdapter != null) {
                        mediaAdapter.loadMoreFail();
                    }
                    if (mediaArrayList.size() > 0) {
                        return;
                    }
                    emptyViewVisibility(true);
                    layoutNoMedia.setVisibility(View.GONE);
                    return;
                }
                Logger.d("response " + baseResponsed);
                // Kept so onRefresh and onLoadMoreRequested know a player or match list is showing
                // and can read its page info.
                baseResponse = baseResponsed;
                // The data arrives as a Gson JsonArray and is reparsed as an org.json JSONArray
                // through its string, because Media is built from an org.json JSONObject.
                JsonArray jsonArray = (JsonArray) baseResponse.getData();
                try {
                    JSONArray dataArray = new JSONArray(jsonArray.toString());
                    // refresh arrives in setMediaArray's loadMore parameter, where true means
                    // replace the current items.
                    setMediaArray(dataArray, refresh);
                } catch (JSONException e) {
                    e.printStackTrace();
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Same flow as getPlayerMedia for a team, but the response is kept in baseResponseTeam and
     * parsed inline here instead of in setMediaArray.
     */
    public final void getTeamMedia(Long nextPage, Long datetime, boolean refresh) {
        if (!this.loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        }
        this.loadmore = false;
        emptyViewVisibility(false);
        // Integer.parseInt throws NumberFormatException for a null or non-numeric teamId, before
        // any call is enqueued.
        ApiCallManager.enqueue("get_team_media", NorviRex.apiClient.getTeamMedia(Utils.udid(getActivity()),
                NorviRex.getApp().getAccessToken(), Integer.parseInt(teamId), tournamentId, ballType,
                matchInning, overs, year,tournamentCategory, nextPage, datetime), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponsed) {
                progressBar.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                if (errorResponse != null) {
                    loadmore = true;
                    Logger.d("err " + errorResponse);
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (mediaAdapter != null) {
                        mediaAdapter.loadMoreFail();
                    }
                    if (mediaArrayList.size() > 0) {
                        return;
                    }
                    emptyViewVisibility(true);
                    layoutNoMedia.setVisibility(View.GONE);
                    return;
                }
                Logger.d("response " + baseResponsed);
                baseResponseTeam = baseResponsed;
                JsonArray jsonArray = (JsonArray) baseResponseTeam.getData();
                try {
                    JSONArray dataArray = new JSONArray(jsonArray.toString());
                    // This local list shadows the field of the same name, which is why the empty
                    // check below goes through MediaFragment.this.
                    ArrayList<Media> mediaArrayList = new ArrayList<>();
                    if (dataArray.length() > 0) {
                        emptyViewVisibility(false);
                        if (showFabButton) {
                            btnTakePhoto.setVisibility(View.VISIBLE);
                        }
                        try {
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject dataObj = dataArray.getJSONObject(i);
                                Media news = new Media(dataObj);
                                mediaArrayList.add(news);
                            }
                            setAdapter(mediaArrayList, refresh, baseResponseTeam);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    } else {
                        // An empty page shows the empty state only when nothing was listed before,
                        // and tells the adapter there is no more to load.
                        if (MediaFragment.this.mediaArrayList.size() == 0) {
                            emptyViewVisibility(true);
                        }
                        if (mediaAdapter != null) {
                            mediaAdapter.loadMoreEnd(true);
                        }
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Shows a blocking progress dialog, asks the API to delete the item, and on success removes it
     * from the adapter at the tapped position; on error the dialog is hidden and the server's
     * message shown.
     */
    public final void deleteMatchMedia(Media media, int position) {

        Dialog dialog = Utils.showProgress(getActivity(), true);
        ApiCallManager.enqueue("remove-match-media", NorviRex.apiClient.deleteMatchMedia(Utils.udid(getActivity()),
                NorviRex.getApp().getAccessToken(), media.getUploadedById(), media.getMediaId(), media.getType()), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponsed) {

                if (errorResponse != null) {
                    Utils.hideProgress(dialog);
                    Logger.d("err " + errorResponse);
                    CommonUtilsKt.showBottomErrorBar(getActivity(), errorResponse.getMessage());
                    return;
                }
                Logger.d("remove-match-media " + baseResponsed.getData());
                try {
                    // The dialog is hidden before parsing, so a JSONException below still leaves
                    // the screen usable.
                    Utils.hideProgress(dialog);
                    // The response data is reparsed as a JSON object so its "message" can be shown
                    // in the success bar.
                    JSONObject jsonObject = new JSONObject(baseResponsed.getData().toString());
                    CommonUtilsKt.showBottomSuccessBar(getActivity(), "", jsonObject.optString("message"));
                    mediaAdapter.getData().remove(position);
                    mediaAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Records whether the list is match media, which drives onRefresh, onLoadMoreRequested and the
     * empty-state text, then fetches the first page.
     */
    public void getGalleryMedia(boolean isMatchMedia) {
        this.isMatchMedia = isMatchMedia;
        getMatcheMedia(null, null, false);
    }

    /**
     * Fetches one page of media for matchId; same flow as getPlayerMedia, and the response goes to
     * the shared baseResponse field.
     */
    public void getMatcheMedia(Long nextPage, Long datetime, boolean refresh) {
        if (!this.loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // A pull-to-refresh already shows the swipe spinner, so the full progress bar is hidden.
        if(refresh) {
            progressBar.setVisibility(View.GONE);
        }
        this.loadmore = false;
        emptyViewVisibility(false);
        ApiCallManager.enqueue("get_match_media", NorviRex.apiClient.getMatchMedia(Utils.udid(getActivity()),
                NorviRex.getApp().getAccessToken(), matchId, nextPage, datetime), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponsed) {
                // The response can arrive after the fragment has left its activity; in that case
                // no view is touched.
                if (!MediaFragment.this.isAdded())
                    return;

                progressBar.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                if (errorResponse != null) {
                    loadmore = true;
                    Logger.d("err " + errorResponse);
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (mediaAdapter != null) {
                        mediaAdapter.loadMoreFail();
                    }
                    if (mediaArrayList.size() > 0) {
                        return;
                    }
                    emptyViewVisibility(true);
                    layoutNoMedia.setVisibility(View.GONE);
                    return;
                }
                Logger.d("response " + baseResponsed);
                baseResponse = baseResponsed;
                JsonArray jsonArray = (JsonArray) baseResponse.getData();
                try {
                    JSONArray dataArray = new JSONArray(jsonArray.toString());
                    setMediaArray(dataArray, refresh);
                } catch (JSONException e) {
                    e.printStackTrace();
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Turns each element of the array into a Media and passes the list to setAdapter, where
     * loadMore true replaces the items and false appends them. A null or empty array ends paging
     * and shows the empty state if nothing is listed; loadmore is not set here, so
     * onLoadMoreRequested sends no further request.
     */
    public void setMediaArray(JSONArray dataArray, boolean loadMore) {
        ArrayList<Media> mediaArrayList = new ArrayList<>();
        if (dataArray != null && dataArray.length() > 0) {
            emptyViewVisibility(false);
            if (showFabButton) {
                btnTakePhoto.setVisibility(View.VISIBLE);
            }
            try {
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject dataObj = dataArray.getJSONObject(i);
                    Media news = new Media(dataObj);
                    mediaArrayList.add(news);
                }
                setAdapter(mediaArrayList, loadMore, baseResponse);
            } catch (JSONException e) {
                e.printStackTrace();
                mSwipeRefreshLayout.setRefreshing(false);
            }
        } else {
            if (this.mediaArrayList.size() == 0) {
                emptyViewVisibility(true);
            }
            if (mediaAdapter != null) {
                mediaAdapter.loadMoreEnd(true);
            }
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Adds one item to the grid, stamped with the current user's id as uploader when a user is
     * signed in; when no adapter exists yet, setAdapter builds one around it.
     */
    public void setMediaData(Media media) {
        ArrayList<Media> mediaArrayList = new ArrayList<>();
        if (NorviRex.getApp().getCurrentUser() != null)
            media.setUploadedById(NorviRex.getApp().getCurrentUser().getUserId());
        mediaArrayList.add(media);
        setAdapter(mediaArrayList, false, baseResponse);
    }

    /**
     * On the first call it fills the field list, builds the adapter on it, wires clicks and
     * paging, and ends paging at once if the response has no page info. Later calls either replace
     * or append the items. Either way loadmore is set again and the swipe spinner stops.
     */
    public final void setAdapter(ArrayList<Media> mediaArrayList, boolean loadMore, BaseResponse baseResponse) {
        if (mediaAdapter == null) {
            emptyViewVisibility(false);
            if (showFabButton) {
                btnTakePhoto.setVisibility(View.VISIBLE);
            }
            this.mediaArrayList.addAll(mediaArrayList);
            mediaAdapter = new MediaAdapter(R.layout.raw_media, this.mediaArrayList);
            // In share mode the adapter is told to show its photo and media icons.
            if (fromShare) {
                mediaAdapter.showPhotoicon = true;
                mediaAdapter.showMediaicon = true;
            }
            mediaAdapter.setEnableLoadMore(true);
            // The touch listener is added only when the RecyclerView has never had an adapter;
            // after setData the old adapter is still attached when a new one is built, so
            // listeners do not pile up. The listener reads the mediaAdapter field at tap time, so
            // it keeps working with each new adapter.
            boolean addTouchListener = mRecyclerView.getAdapter() == null;
            mRecyclerView.setAdapter(mediaAdapter);
            if (addTouchListener) {
                mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                        Logger.d("adapter.getData().size() " + adapter.getData().size());
                        Logger.d("mediaAdapter.getData().size() " + mediaAdapter.getData().size());
                        // A tap on an empty list does nothing.
                        if (adapter.getData().size() > 0) {
                            if (fromShare) {

                                if (Utils.isEmulator()) {
                                    CommonUtilsKt.showBottomErrorBar(getActivity(), "You can not check in emulator this functionality");
                                } else {
                                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                    shareIntent.setType("image/*");
                                    File sharefile;
                                    // Queues the download and gets back the directory where the
                                    // image will be written.
                                    String temppath = MediaFragment.this.file_download(((Media) ((ArrayList) adapter.getData()).get(position)).getMediaUrl());
                                    // The id is copied right after queuing, because a later tap
                                    // overwrites shareDownloadId; the receiver below compares
                                    // against this copy.
                                    long downloadId = shareDownloadId;
                                    File direct = new File((new StringBuilder()).append(temppath).append("/").append("norvirex.jpg").toString());
                                    sharefile = direct;
                                    // FileProvider.getUriForFile needs a provider declared with
                                    // the authority "<package>.provider" whose paths include this
                                    // file, and throws IllegalArgumentException otherwise.
                                    shareIntent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(MediaFragment.this.getContext(),
                                            (new StringBuilder()).append(MediaFragment.this.getContext().getApplicationContext().getPackageName()).append(".provider").toString(),
                                            sharefile));
                                    shareIntent.putExtra("android.intent.extra.TEXT", MediaFragment.this.getString(R.string.share_app_text));
                                    // The chooser opens once the DownloadManager reports this
                                    // download finished, so the shared file is there. That
                                    // broadcast comes from outside the app.
                                    BroadcastReceiver downloaded = new BroadcastReceiver() {
                                        @Override
                                        public void onReceive(Context context, Intent intent) {
                                            // The receiver unregisters itself on its own download,
                                            // so the chooser opens once per tap; completions of
                                            // other downloads are ignored.
                                            if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) == downloadId) {
                                                context.unregisterReceiver(this);
                                                MediaFragment.this.startActivity(Intent.createChooser(shareIntent, "Share via"));
                                            }
                                        }
                                    };
                                    IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
                                    // The flagged overload exists from API 33; older versions use
                                    // the two-argument form.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                                        getActivity().registerReceiver(downloaded, filter, Context.RECEIVER_EXPORTED);
                                    else
                                        getActivity().registerReceiver(downloaded, filter);
                                    // A failure while logging the share event is caught so it
                                    // cannot stop the share.
                                    try {
                                        FirebaseHelper.getInstance(getActivity()).logEvent("share", "item_name", ((Media) ((ArrayList) adapter.getData()).get(position)).getTitle(), "value", "Match moment share");
                                    } catch (Exception exc) {
                                        exc.printStackTrace();
                                    }
                                }
                            } else {
                                // Outside share mode, an item with getIsPhoto() 0 plays in
                                // VideoStreamingActivity; any other value opens the slideshow on
                                // the whole list, starting at the tapped position.
                                Media media = mediaAdapter.getData().get(position);
                                if (media.getIsPhoto() == 0) {
                                    Intent intent = new Intent(getActivity(), VideoStreamingActivity.class);
                                    intent.putExtra("extra_video_url", media.getVideoUrl());
                                    startActivity(intent);
                                    Utils.activityChangeAnimationSlide(getActivity(), true);
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelableArrayList("images", (ArrayList<? extends Parcelable>) mediaAdapter.getData());
                                    bundle.putInt("position", position);
                                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                    SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                                    newFragment.setArguments(bundle);
                                    newFragment.show(ft, "slideshow");
                                }
                            }
                        }
                    }

                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        super.onItemChildClick(adapter, view, position);
                        if (view.getId()==R.id.ivDelete){
                            deleteMatchMedia((Media) adapter.getData().get(position), position);
                        }
                    }
                });
            }
            // Paging calls back into onLoadMoreRequested when the user scrolls to the end.
            mediaAdapter.setOnLoadMoreListener(this, mRecyclerView);
            // A response without page info means this is the only page.
            if (baseResponse != null && !baseResponse.hasPage()) {
                mediaAdapter.loadMoreEnd(true);
            }
        } else {
            // Replacing clears both the adapter data and the field list before setting the new
            // items; appending marks the current load as complete so the next page can be
            // requested.
            if (loadMore) {
                mediaAdapter.getData().clear();
                this.mediaArrayList.clear();
                this.mediaArrayList.addAll(mediaArrayList);
                mediaAdapter.setNewData(mediaArrayList);
                mediaAdapter.setEnableLoadMore(true);
            } else {
                mediaAdapter.addData(mediaArrayList);
                mediaAdapter.loadMoreComplete();
            }

            // A nextPage of 0 means the last page has arrived; for example a response whose page
            // has nextPage 0 ends paging right after its items are added.
            if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().getNextPage() == 0) {
                mediaAdapter.loadMoreEnd(true);
            }
        }
        loadmore = true;
        mSwipeRefreshLayout.setRefreshing(false);
    }


    /**
     * baseResponse is checked first, so a match or player list wins over a team list; when neither
     * list has loaded yet only the spinner is stopped.
     */
    @Override
    public void onRefresh() {
        if (baseResponse != null) {
            if (isMatchMedia) {
                getMatcheMedia(null, null, true);
            } else {
                getPlayerMedia(null, null, true);
            }
        } else if (baseResponseTeam != null) {
            getTeamMedia(null, null, true);
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * The two checks below run one after the other. For a match or player list with a next page,
     * the first sends the request and the second does nothing because baseResponse is set; for a
     * team list, the first does nothing and the second sends the request. When neither response
     * exists, both post a delayed loadMoreEnd after 1500 ms, applied only if loadmore is still
     * true.
     */
    @Override
    public void onLoadMoreRequested() {

        if (loadmore && baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
            if (isMatchMedia) {
                getMatcheMedia(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false);
            } else {
                getPlayerMedia(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false);
            }

        } else if (baseResponseTeam == null) {

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (loadmore) {
                        mediaAdapter.loadMoreEnd(true);
                    }
                }
            }, 1500);
        }

        if (loadmore && baseResponseTeam != null && baseResponseTeam.hasPage() && baseResponseTeam.getPage().hasNextPage()) {
            getTeamMedia(baseResponseTeam.getPage().getNextPage(), baseResponseTeam.getPage().getDatetime(), false);
        } else if (baseResponse == null) {

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (loadmore) {
                        mediaAdapter.loadMoreEnd(true);
                    }
                }
            }, 1500);
        }
    }

    @Override
    public void onProgressUpdate(int percentage) {
        Logger.d("percentage " + percentage);
    }

    /**
     * Both buttons ask ScoreBoardActivity to pick an image; inside any other host they do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnAction:
            case R.id.btnTakePhoto:
                if(getActivity() instanceof ScoreBoardActivity) {
                    ((ScoreBoardActivity) getActivity()).selectImage();
                }

                break;
        }
    }

    /**
     * Switches between the grid and the empty state. It returns early when the fragment is not
     * added, since callbacks and delayed runnables call it.
     */
    public final void emptyViewVisibility(boolean visibility) {
        if (!isAdded())
            return;

        if (!visibility) {
            viewEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mSwipeRefreshLayout.setRefreshing(false);
            viewEmpty.setVisibility(View.VISIBLE);
            // Decoding the blank-state drawable can run out of memory; the error is caught so the
            // rest of the empty state is still set.
            try {
                ivImage.setImageResource(R.drawable.gallery_blankstate_new);
            } catch (OutOfMemoryError error) {
                error.printStackTrace();
            }
            tvDetail.setText("");
            if (isMatchMedia) {
                btnTakePhoto.setVisibility(View.GONE);
                btnAction.setText(getString(R.string.menu_take_photo));
                tvTitle.setText(R.string.no_media_title);
                // The non-short-circuit | evaluates both sides. Guests, or users without the
                // take-photo option, get the general match message; others get the action button
                // and a hint to add media.
                if (!showFabButton | NorviRex.getApp().isGuestUser()) {
                    tvTitle.setText(R.string.media_blank_stat_general_match);
                } else {
                    btnAction.setVisibility(View.VISIBLE);
                    tvDetail.setText(R.string.media_blank_stat);
                }
            } else {
                tvTitle.setText(R.string.no_photo_video_message);
                tvDetail.setText("");
            }
        }
    }

    /**
     * Stores the player filters and shows the progress bar; after 400 ms it empties and drops the
     * adapter, clears the list and fetches the first page. Because mediaAdapter is null by then,
     * the first response goes through setAdapter's build branch.
     */
    public void setData(int playerId,  String teamId, String tournamentId, String ballType,
                        String matchInning, String overs, String year,String tournamentCategory,String matchCategoryIds) {
        this.playerId = playerId;
        this.teamId = teamId;
        this.tournamentId = tournamentId;
        this.ballType = ballType;
        this.matchInning = matchInning;
        this.overs = overs;
        this.year = year;
        this.tournamentCategory = tournamentCategory;
        this.matchCategoryIds = matchCategoryIds;
        progressBar.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mediaAdapter != null) {
                    mediaAdapter.setNewData(new ArrayList<>());
                    mediaAdapter.notifyDataSetChanged();
                    mRecyclerView.getRecycledViewPool().clear();
                }
                emptyViewVisibility(false);
                mediaAdapter = null;
                mediaArrayList.clear();
                getPlayerMedia(null, null, false);
            }
        }, 400);
    }

    /**
     * Same as setData for a team: it stores the team filters, resets the adapter and list after
     * 400 ms, then fetches the first page of team media.
     */
    public void setDataTeam(String teamId, String tournamentId, String ballType,
                            String matchInning, String overs, String year,String tournamentCategory) {
        this.teamId = teamId;
        this.tournamentId = tournamentId;
        this.ballType = ballType;
        this.matchInning = matchInning;
        this.overs = overs;
        this.year = year;
        this.tournamentCategory = tournamentCategory;
        progressBar.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mediaAdapter != null) {
                    mediaAdapter.setNewData(new ArrayList<>());
                    mediaAdapter.notifyDataSetChanged();
                    mRecyclerView.getRecycledViewPool().clear();
                }
                emptyViewVisibility(false);
                mediaAdapter = null;
                mediaArrayList.clear();
                getTeamMedia(null,null,false);
            }
        }, 400);
    }
}
