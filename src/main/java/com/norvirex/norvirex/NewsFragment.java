/*
 * Shows a paged, pull-to-refresh list of news items for one city and news type, and lets the user
 * open an item or share a rendered image of its card. getLocalNewsList drives the list:
 * onCreateView calls it for the first page, onRefresh for a full reload and onLoadMoreRequested
 * for the next page. Each response either builds the adapter or replaces or appends its data. The
 * loadMore flag and baseResponse are shared across these calls: loadMore is false while a request
 * is pending, and baseResponse holds the page info that the next-page request reads. Sharing runs
 * through shareView, openShareIntent and getBitmap, using the newsShare and linkText set by the
 * share click.
 */
package com.norvirex.norvirex;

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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.showcase.ShowcaseListener;
import com.norvirex.android.showcase.ShowcaseViewBuilder;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.NewsFeed;
import com.google.gson.JsonArray;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener,
    SwipeRefreshLayout.OnRefreshListener {

  @BindView(R.id.recycleNews)
  RecyclerView rvNews;
  @BindView(R.id.progressBar)
  ProgressBar progressBar;
  @BindView(R.id.swipeLayout)
  SwipeRefreshLayout mSwipeRefreshLayout;
  @BindView(R.id.viewEmpty)
  View viewEmpty;
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @BindView(R.id.tvDetail)
  TextView tvDetail;
  @BindView(R.id.ivImage)
  ImageView ivImage;

  /**
   * cityId comes from the host activity's intent (default 1) and newsType from this fragment's
   * "position" argument (default 0); both are sent with every request.
   */
  public int cityId;
  public int newsType;

  public ArrayList<NewsFeed.News> itemArrayList;
  public NewsLisAdapter newsLisAdapter;
  /**
   * Starts false, so only the first request shows the progress bar; it is false from the start of
   * a request until its response arrives, which keeps onLoadMoreRequested from starting a second
   * request meanwhile.
   */
  public boolean loadMore;
  /**
   * Last successful response, kept for its page info.
   */
  public BaseResponse baseResponse;

  /**
   * Set by the share click just before shareView runs; openShareIntent reads newsShare and
   * linkText.
   */
  public View shareView;
  public NewsFeed.News newsShare;
  public String linkText;
  public ShowcaseViewBuilder showcaseViewBuilder;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_news, container, false);
    ButterKnife.bind(this, v);

    mSwipeRefreshLayout.setOnRefreshListener(this);
    mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
        R.color.green_background_color, R.color.orange_dark, R.color.blue);
    cityId = getActivity().getIntent().getIntExtra("cityId", 1);
    newsType = getArguments().getInt("position", 0);

    mSwipeRefreshLayout.setOnRefreshListener(this);
    mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
        R.color.green_background_color, R.color.orange_dark, R.color.blue);
    rvNews.setLayoutManager(new LinearLayoutManager(getActivity()));

    itemArrayList = new ArrayList<>();

    // Only news type 0 loads on creation, and only with a network; otherwise the spinner is hidden
    // and the list stays empty until a swipe refresh calls getLocalNewsList.
    if (Utils.isNetworkAvailable(getActivity()) && newsType == 0) {
      getLocalNewsList(null, null, false);
    } else {
      progressBar.setVisibility(View.GONE);
    }

    return v;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  public void onStop() {
    // Cancels the request queued under the same tag that getLocalNewsList uses.
    ApiCallManager.cancelCall("get_local_news");
    super.onStop();
  }

  /**
   * nextPage and datetime are null for the first page; isSwipeToRefresh chooses between replacing
   * the adapter data and appending to it.
   */
  public void getLocalNewsList(Long nextPage, Long datetime, boolean isSwipeToRefresh) {
    if (!loadMore) {
      progressBar.setVisibility(View.VISIBLE);
    }
    // Cleared before enqueueing so that load-more requests made while this one is pending are
    // refused.
    loadMore = false;

    emptyViewVisibility(false, "");
    ApiCallManager.enqueue("get_local_news",
        NorviRex.apiClient.getLocalNews(Utils.udid(getActivity()),
            NorviRex.getApp().getAccessToken(), cityId, newsType, nextPage, datetime), new CallbackAdapter() {
      @Override
      public void onApiResponse(ErrorResponse error, BaseResponse result) {
        progressBar.setVisibility(View.GONE);
        rvNews.setVisibility(View.VISIBLE);

        // On failure paging is re-enabled and the adapter's footer is marked failed; rows already
        // loaded stay visible, and the error message replaces the list only when nothing has
        // loaded yet.
        if (error != null) {
          loadMore = true;
          Logger.d("err " + error);
          mSwipeRefreshLayout.setRefreshing(false);
          if (newsLisAdapter != null) {
            newsLisAdapter.loadMoreFail();
          }
          if (itemArrayList.size() > 0) {
            return;
          }

          emptyViewVisibility(true, error.getMessage());
          rvNews.setVisibility(View.GONE);
          return;
        }

        baseResponse = result;
        ArrayList<NewsFeed.News> tempNews = new ArrayList<>();

        NewsFeed.News newsObj;
        Logger.d("getLocalNewsList " + result);
        JsonArray newsArr = (JsonArray) result.getData();
        emptyViewVisibility(false, "");
        if (newsArr != null) {
          try {
            // The Gson array is serialized and parsed again with org.json because NewsFeed.News is
            // built from a JSONObject.
            JSONArray arr = new JSONArray(newsArr.toString());
            for (int i = 0; i < arr.length(); i++) {
              JSONObject obj = arr.getJSONObject(i);
              newsObj = new NewsFeed.News(obj);
              tempNews.add(newsObj);
            }

            // First successful response: the adapter is created over itemArrayList and the click,
            // share and load-more listeners are attached once; later responses take the else
            // branch.
            if (newsLisAdapter == null) {
              itemArrayList.addAll(tempNews);

              newsLisAdapter = new NewsLisAdapter(getActivity(),
                  R.layout.fragment_dashboard_news_item, itemArrayList, true);
              newsLisAdapter.setEnableLoadMore(true);
              rvNews.setAdapter(newsLisAdapter);

              rvNews.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                  Intent intent =
                      new Intent(getActivity(), NewsDetailActivity.class);
                  // Reads from the adapter's current list rather than from itemArrayList, since a
                  // swipe refresh hands the adapter a different list.
                  intent.putExtra("newsId",
                      ((ArrayList<NewsFeed.News>) adapter.getData()).get(position).getNewsId());
                  startActivity(intent);
                  Utils.activityChangeAnimationSlide(getActivity(), true);
                }

                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                  super.onItemChildClick(adapter, view, position);
                  if (view.getId() == R.id.imgShare) {
                    shareView = newsLisAdapter.getViewByPosition(rvNews, position, R.id.lnrShare);

                    NewsFeed.News objNews = newsLisAdapter.getData().get(position);
                    newsShare = objNews;
                    // The link is the news path followed by id, city (or the international label
                    // when the city is empty) and title; for id 42, city Pune and title Big Win it
                    // ends in 42/Pune/Big Win, which the replace below turns into 42/Pune/Big-Win.
                    linkText =
                        "https://news-site.example/cricket-news/" + objNews.getNewsId() + "/" + (Utils
                            .isEmptyString(objNews.getCityName()) ? getString(R.string.international)
                            : objNews.getCityName()) + "/" + objNews.getTitle();

                    linkText = linkText.replace(" ", "-");
                    shareView(shareView);
                  }
                }
              });

              // Registered only after the adapter exists, so onLoadMoreRequested can use
              // newsLisAdapter without a null check.
              newsLisAdapter.setOnLoadMoreListener(NewsFragment.this, rvNews);

              // A response without page info means there is nothing further to fetch, so the
              // footer is ended at once.
              if (baseResponse != null && !baseResponse.hasPage()) {
                newsLisAdapter.loadMoreEnd(true);
              }
            } else {
              // A refresh replaces both lists with the new page and re-enables paging that an
              // earlier loadMoreEnd may have turned off; a paging response appends and completes
              // the footer.
              if (isSwipeToRefresh) {
                newsLisAdapter.getData().clear();
                itemArrayList.clear();
                itemArrayList.addAll(tempNews);
                newsLisAdapter.setNewData(tempNews);
                newsLisAdapter.setEnableLoadMore(true);
              } else {
                newsLisAdapter.addData(tempNews);
                newsLisAdapter.loadMoreComplete();
              }

              // A next page of 0 marks the last page.
              if (baseResponse != null && baseResponse.hasPage() &&
                  baseResponse.getPage().getNextPage() == 0) {
                newsLisAdapter.loadMoreEnd(true);
              }
            }

            displayNewsCardHelp();
          } catch (JSONException e) {
            e.printStackTrace();
            if (newsLisAdapter != null) {
              newsLisAdapter.loadMoreFail();
            }
          }
        } else {
          // A success without a data array shows the no-more-news message.
          emptyViewVisibility(true, getString(R.string.error_no_more_news));
        }
        mSwipeRefreshLayout.setRefreshing(false);

        // Re-enabled on every success path, including a parse failure.
        loadMore = true;

        if (itemArrayList.size() == 0) {
          emptyViewVisibility(true, getString(R.string.error_no_more_news));
        }
      }
    });
  }

  /**
   * Returns at once once the stored flag is true. The flag is written right after the task is
   * posted, so the guide is tried only once even when row 0 is not laid out 200 ms later.
   */
  public void displayNewsCardHelp() {
    PreferenceUtil preferences = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF);
    if (preferences.getBoolean("key_news_card_help", false)) {
      return;
    }

    try {
      // Delayed so the RecyclerView can lay out its first row after the adapter update.
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          if (rvNews != null && rvNews.getLayoutManager().findViewByPosition(0) != null) {
            showNewsCardHelp(rvNews.getLayoutManager().findViewByPosition(0));
          }
        }
      }, 200);

      preferences.putBoolean("key_news_card_help", true);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public final void showNewsCardHelp(final View view) {
    if (view == null) {
      return;
    }

    ShowcaseListener showcaseListener = new ShowcaseListener() {
      @Override
      public void onViewClick(int id, View clickedView) {
        // Tapping the highlighted card closes the guide; tapping the language control sets the
        // guide language and rebuilds the guide on row 0 so its texts are fetched again.
        if (id == view.getId()) {
          showcaseViewBuilder.hide();
        } else if (id == R.id.tvShowCaseLanguage) {
          Utils.setAppGuideLanguage(getActivity());
          showcaseViewBuilder.hide();
          if (rvNews.getLayoutManager().findViewByPosition(0) != null) {
            showNewsCardHelp(rvNews.getLayoutManager().findViewByPosition(0));
          }
        }
      }
    };

    // Hides any guide already shown before a new one is built.
    if (showcaseViewBuilder != null) {
      showcaseViewBuilder.hide();
    }

    // This can run from a delayed task, after the fragment may no longer be attached.
    if (getActivity() == null || !isAdded()) {
      return;
    }
    showcaseViewBuilder = new ShowcaseViewBuilder(getActivity(), view);
    showcaseViewBuilder.setShowcaseShape(1);
    showcaseViewBuilder.setTitle(Utils.getLocaleString(getActivity(), R.string.news_card_title_help));
    showcaseViewBuilder.setDescription(
        Utils.getLocaleString(getActivity(), R.string.news_card_detail_help));
    showcaseViewBuilder.setLanguage(Utils.getLocaleString(getActivity(), R.string.guide_language));
    showcaseViewBuilder.setHideOnTargetClick(view.getId(), showcaseListener);
    showcaseViewBuilder.show();
  }

  /**
   * When shown, only the title carries the message; the image is made invisible and so keeps its
   * space, while the detail is removed from layout.
   */
  public final void emptyViewVisibility(boolean show, String Message) {
    if (!show) {
      viewEmpty.setVisibility(View.GONE);
    } else {
      viewEmpty.setVisibility(View.VISIBLE);
      ivImage.setVisibility(View.INVISIBLE);
      tvTitle.setText(Message);
      tvDetail.setVisibility(View.GONE);
    }
  }

  public final void shareView(final View layoutView) {
    openShareIntent(layoutView);
  }

  public void openShareIntent(final View layoutView) {
    String strTypeNewsDetail;

    // Uses the built link when present and falls back to the item's own URL.
    if (!Utils.isEmptyString(linkText)) {
      strTypeNewsDetail =
          getString(R.string.share_news, newsShare.getTitle(), linkText) + " " +
              getString(R.string.share_via_app);
    } else {
      strTypeNewsDetail = getString(R.string.share_news, newsShare.getTitle(), newsShare.getNewsUrl()) + " " +
          getString(R.string.share_via_app);
    }

    ShareBottomSheetFragment shareBottomSheetFragment =
        ShareBottomSheetFragment.newInstance(getBitmap(layoutView));
    Bundle bundle = new Bundle();
    bundle.putString("extra_share_type", "image/*");
    bundle.putString("dialog_title", "Share via");
    bundle.putString("extra_share_text", strTypeNewsDetail);
    bundle.putBoolean("extra_is_share", true);
    bundle.putString("extra_share_content_type", "News share");
    bundle.putString("extra_share_content_name", newsShare.getTitle());

    shareBottomSheetFragment.setArguments(bundle);
    shareBottomSheetFragment.show(getActivity().getSupportFragmentManager(),
        shareBottomSheetFragment.getTag());
  }

  /**
   * Builds a white image as wide as the card, with the app logo centered at y 10, the card at logo
   * height + 20, and an 80-pixel strip holding the website text at logo height + card height + 30.
   * For a 1000x600 card and a 200x100 logo the image is 1000x780, the logo sits at x 400, the card
   * at y 120 and the strip at y 730. Any exception, including createBitmap's error for a
   * zero-sized view that has not been laid out, yields null.
   */
  public final Bitmap getBitmap(final View layoutView) {
    try {
      Bitmap returnedBitmap = Bitmap.createBitmap(layoutView.getWidth(), layoutView.getHeight(),
          Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(returnedBitmap);
      Bitmap bitmapLogo =
          BitmapFactory.decodeResource(getResources(), R.drawable.norvirex_logo);

      layoutView.draw(canvas);
      Bitmap linkTextBitmap = Bitmap.createBitmap(canvas.getWidth(), 80, Bitmap.Config.ARGB_8888);
      Canvas canvasLinkText = new Canvas(linkTextBitmap);

      Typeface typeface =
          Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.font_sourcesans_pro_regular));
      Paint textPaint = new Paint();
      textPaint.setColor(
          ContextCompat.getColor(getActivity(), R.color.black_text));
      textPaint.setTextAlign(Paint.Align.CENTER);
      textPaint.setTypeface(typeface);
      textPaint.setTextSize(40f);
      // This local hides the linkText field, so the strip shows the website string, not the share
      // link.
      String linkText = getString(R.string.website_link);
      int xPosForLinkText = canvasLinkText.getWidth() / 2;

      // Centered horizontally on the strip, with its baseline 30 px from the strip's top.
      canvasLinkText.drawText(linkText, xPosForLinkText, 30, textPaint);

      Bitmap finalBitmap =
          Bitmap.createBitmap(returnedBitmap.getWidth(),
              returnedBitmap.getHeight() + bitmapLogo.getHeight() + linkTextBitmap.getHeight(),
              Bitmap.Config.ARGB_8888);
      Canvas finalCanvas = new Canvas(finalBitmap);
      finalCanvas.drawColor(ContextCompat.getColor(getActivity(), R.color.white));

      int xPosForLogo = returnedBitmap.getWidth() / 2 - bitmapLogo.getWidth() / 2;
      finalCanvas.drawBitmap(bitmapLogo, xPosForLogo, 10, null);

      int paddingTop = 20;

      finalCanvas.drawBitmap(returnedBitmap, 0, bitmapLogo.getHeight() + paddingTop, null);
      finalCanvas.drawBitmap(linkTextBitmap, 0,
          bitmapLogo.getHeight() + returnedBitmap.getHeight() + 30, null);

      return finalBitmap;
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  @Override
  public void onRefresh() {
    // Null page and time ask for the first page; true makes the response replace the current list.
    getLocalNewsList(null, null, true);
  }

  @Override
  public void onLoadMoreRequested() {
    Logger.d("LOAD MORE " + loadMore);
    // Fetches the next page only when no request is pending and the last response reported a next
    // page; otherwise the footer is ended after 1.5 s.
    if (loadMore && baseResponse != null && baseResponse.hasPage() &&
        baseResponse.getPage().hasNextPage()) {
      getLocalNewsList(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(),
          false);
    } else {
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          newsLisAdapter.loadMoreEnd(true);
        }
      }, 1500);
    }
  }
}
