/*
 * Plays a sequence of videos in a full-screen VideoView and keeps a RecyclerView list of clips in
 * step with the one playing. onCreate picks one of three sources from the launching intent: the
 * static ballList with a starting index when sharing is enabled, a parcelable list of highlight
 * videos starting at index 0, or a single URL. The shared fields position and videoUrl drive
 * playback. List taps, the media controller's next and previous buttons and the completion
 * listener all update both, mark the row as selected and call startNewVideo. Whichever adapter
 * field is non-null tells each handler which list is in use.
 */
package com.norvirex.norvirex;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.DownloadVideo;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.model.CommentaryModel;
import com.norvirex.norvirex.model.PlayerHighlightVideo;
import com.norvirex.norvirex.scorecard.BallByBallVideoAdaperKt;
import com.norvirex.norvirex.scorecard.HighlightVideoAdapterKt;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

public class VideoStreamingActivity extends ScreenCaptureActivity {

  @BindView(R.id.VideoView)
  VideoView videoview;
  @BindView(R.id.ivShare)
  ImageView ivShare;
  /**
   * Playback offset in milliseconds, saved in onPause and restored in onResume so that returning
   * to the screen resumes where it stopped.
   */
  public int stopPosition = 0;
  public boolean isShareEnable;
  public String videoUrl;
  public Dialog pDialog;
  public String shareText;

  /**
   * Static, so the caller must fill it before starting the activity in share mode; onCreate reads
   * it at the index from the intent, and shareVideo reads commentary text from it.
   */
  public static ArrayList<CommentaryModel> ballList = new ArrayList<>();
  @BindView(R.id.recyclerviewBallVideos)
  RecyclerView recyclerviewBallVideos;
  public BallByBallVideoAdaperKt ballByBallVideoAdaperKt;
  public HighlightVideoAdapterKt highlightVideoAdapterKt;
  public ArrayList<PlayerHighlightVideo> highlightVideos = new ArrayList<>();
  /**
   * Index of the current clip in whichever list is active; the next, previous and completion
   * handlers keep it between 0 and the list size minus one.
   */
  public int position = 0;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setCustomThemeNoActionBar();
    setContentView(R.layout.activity_video_streaming);
    ButterKnife.bind(this);
    hide();

    // getExtras() is dereferenced directly, so the launching intent must carry at least one extra.
    if (getIntent().getExtras().getBoolean("extra_is_share", false)) {
      isShareEnable = true;
    } else {
      isShareEnable = false;
    }

    if (isShareEnable) {
      // The starting index must be valid for ballList, or the get call below throws.
      position = getIntent().getExtras().getInt("position");
      videoUrl = ballList.get(position).getVideoUrl();

      ballByBallVideoAdaperKt =
          new BallByBallVideoAdaperKt(VideoStreamingActivity.this, R.layout.raw_over_commentary_ball,
              ballList);
      ballByBallVideoAdaperKt.setSelectedPosition(position);
      ballByBallVideoAdaperKt.notifyDataSetChanged();

      recyclerviewBallVideos.setAdapter(ballByBallVideoAdaperKt);
      recyclerviewBallVideos.scrollToPosition(position);
    } else if (getIntent().hasExtra("extra_live_streaming_data")) {
      highlightVideos = getIntent().getParcelableArrayListExtra("extra_live_streaming_data");
      // position is still 0 at this point, so highlight playback always begins with the first
      // clip.
      videoUrl = highlightVideos.get(position).getVideoUrl();
      highlightVideoAdapterKt =
          new HighlightVideoAdapterKt(VideoStreamingActivity.this, R.layout.raw_over_commentary_ball,
              highlightVideos);
      highlightVideoAdapterKt.setSelectedPosition(position);
      highlightVideoAdapterKt.notifyDataSetChanged();

      recyclerviewBallVideos.setAdapter(highlightVideoAdapterKt);
      recyclerviewBallVideos.scrollToPosition(position);
      Logger.d("Videos " + highlightVideos.size());
    } else {
      videoUrl = getIntent().getStringExtra("extra_video_url");
    }

    // The tapped index replaces the shared position, and the non-null adapter decides which list
    // supplies the new URL before playback restarts.
    recyclerviewBallVideos.addOnItemTouchListener(new OnItemClickListener() {
      @Override public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        VideoStreamingActivity.this.position = position;
        if (ballByBallVideoAdaperKt != null) {
          ballByBallVideoAdaperKt.setSelectedPosition(VideoStreamingActivity.this.position);
          ballByBallVideoAdaperKt.notifyDataSetChanged();

          videoUrl = ballList.get(VideoStreamingActivity.this.position).getVideoUrl();
        } else if (highlightVideoAdapterKt != null) {
          highlightVideoAdapterKt.setSelectedPosition(VideoStreamingActivity.this.position);
          highlightVideoAdapterKt.notifyDataSetChanged();
          videoUrl = highlightVideos.get(VideoStreamingActivity.this.position).getVideoUrl();
        }
        startNewVideo();
      }
    });
    // Runs only after videoUrl has been chosen above, because initVideo parses it straight away.
    initVideo();
  }

  public boolean isShareClicked = false;

  /**
   * Switches the VideoView to the current videoUrl and shows a progress dialog until the player
   * reports it is prepared; a failure to parse or set the URI is only logged, and start is still
   * called.
   */
  public final void startNewVideo() {
    pDialog = Utils.showProgress(this, true);
    try {
      Uri video = Uri.parse(videoUrl);
      videoview.setVideoURI(video);
    } catch (Exception e) {
      Logger.e("Error", e.getMessage());
      e.printStackTrace();
    }

    videoview.requestFocus();
    videoview.start();

    videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
      @Override public void onPrepared(MediaPlayer mediaPlayer) {
        Utils.hideProgress(pDialog);
      }
    });
  }

  /**
   * Sets up the media controller, the first video, and the prepared, completion and share
   * listeners; onCreate calls it once.
   */
  public final void initVideo() {

    pDialog = Utils.showProgress(this, true);

    try {
      MediaController mediaController = new MediaController(this);
      mediaController.setAnchorView(videoview);

      Uri video = Uri.parse(videoUrl);

      // The first listener is "next": it advances only when a later clip exists, so with five
      // balls a press at position 4 does nothing.
      mediaController.setPrevNextListeners(new View.OnClickListener() {
        @Override public void onClick(View v) {

          if (ballByBallVideoAdaperKt != null) {

            if (position < (ballList.size() - 1)) {
              position++;

              ballByBallVideoAdaperKt.setSelectedPosition(position);
              ballByBallVideoAdaperKt.notifyDataSetChanged();
              recyclerviewBallVideos.scrollToPosition(position);

              videoUrl = ballList.get(position).getVideoUrl();

              startNewVideo();
            }
          } else if (highlightVideoAdapterKt != null) {
            if (position < (highlightVideos.size() - 1)) {
              position++;
              highlightVideoAdapterKt.setSelectedPosition(position);
              highlightVideoAdapterKt.notifyDataSetChanged();
              recyclerviewBallVideos.scrollToPosition(position);
              videoUrl = highlightVideos.get(position).getVideoUrl();
              startNewVideo();
            }
          }
        }
      }, new View.OnClickListener() {
        @Override public void onClick(View v) {

          // "Previous" moves back only from index 1 or higher, so a press at index 0 does nothing
          // in either list.
          if (position > 0) {

            if (ballByBallVideoAdaperKt != null) {
              position--;

              ballByBallVideoAdaperKt.setSelectedPosition(position);
              ballByBallVideoAdaperKt.notifyDataSetChanged();
              recyclerviewBallVideos.scrollToPosition(position);
              videoUrl = ballList.get(position).getVideoUrl();
              startNewVideo();
            } else if (highlightVideoAdapterKt != null) {
              position--;
              highlightVideoAdapterKt.setSelectedPosition(position);
              highlightVideoAdapterKt.notifyDataSetChanged();
              recyclerviewBallVideos.scrollToPosition(position);
              videoUrl = highlightVideos.get(position).getVideoUrl();
              startNewVideo();
            }
          }
        }
      });

      videoview.setMediaController(mediaController);
      videoview.setVideoURI(video);
    } catch (Exception e) {
      Logger.e("Error", e.getMessage());
      e.printStackTrace();
    }

    videoview.requestFocus();
    videoview.start();

    videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
      @Override public void onPrepared(MediaPlayer mediaPlayer) {
        Utils.hideProgress(pDialog);
      }
    });

    // Auto-advances through the active list. For example, with three highlights, finishing index 1
    // plays index 2, and finishing index 2 closes the activity.
    videoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
      @Override public void onCompletion(MediaPlayer mediaPlayer) {

        if (ballByBallVideoAdaperKt != null) {
          if (position < (ballList.size() - 1)) {
            position++;

            ballByBallVideoAdaperKt.setSelectedPosition(position);
            ballByBallVideoAdaperKt.notifyDataSetChanged();
            recyclerviewBallVideos.scrollToPosition(position);

            videoUrl = ballList.get(position).getVideoUrl();

            startNewVideo();
          } else {
            finish();
          }
        } else if (highlightVideoAdapterKt != null) {
          if (position < (highlightVideos.size() - 1)) {
            position++;
            highlightVideoAdapterKt.setSelectedPosition(position);
            highlightVideoAdapterKt.notifyDataSetChanged();
            recyclerviewBallVideos.scrollToPosition(position);
            videoUrl = highlightVideos.get(position).getVideoUrl();
            startNewVideo();
          } else {
            finish();
          }
        } else {
          // In single-URL mode the activity closes when playback completes, unless isShareClicked
          // was set.
          if (!isShareClicked) {
            finish();
          }
        }
      }
    });

    // The share button is shown only in share mode, and isShareClicked is set along with it; the
    // click listener below is attached in every mode.
    if (isShareEnable) {
      ivShare.setVisibility(View.VISIBLE);
      isShareClicked = true;
    }

    ivShare.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        shareVideo();
      }
    });
  }

  @Override public void onPause() {
    super.onPause();
    // getCurrentPosition returns milliseconds, matching what seekTo expects in onResume.
    stopPosition = videoview.getCurrentPosition(); //stopPosition is an int

    if (videoview.isPlaying()) videoview.pause();
  }

  /**
   * Seeks back to the saved offset and restarts playback; on the first resume stopPosition is
   * still 0, so the clip plays from its start.
   */
  @Override public void onResume() {
    super.onResume();
    if (this.videoview != null) {
      videoview.seekTo(stopPosition);
      videoview.start();
    }
  }

  public DownloadVideo download;

  /**
   * Takes the commentary text from ballList at position and starts a DownloadVideo task for
   * videoUrl; the share sheet opens later, only when the handler is notified.
   */
  public final void shareVideo() {

    shareText = ballList.get(position).getCommentry();
    download = new DownloadVideo(VideoStreamingActivity.this, handler);
    download.execute(videoUrl);
  }

  public Handler handler = new Handler() {
    @Override public void handleMessage(Message msg) {
      super.handleMessage(msg);
      if (msg.what == 0 && download != null) {
        Logger.e("download----   " + download.fileOutPath);
        if (!Utils.isEmptyString(download.fileOutPath)) {
          Utils.shareWithFile(VideoStreamingActivity.this, "video/*", download.fileOutPath,
              "Share via",
              getString(R.string.share_ball_video_msg, shareText), true, "Commentary ball video", "");
        }
      }
    }
  };

  /**
   * Hides the support action bar when there is one, for full-screen playback.
   */
  public final void hide() {
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.hide();
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
  }
}
