/*
 * Lets the user capture or pick match and tournament media, then uploads it to the server. A
 * single camera or gallery photo comes back through the ImageFileSelector callback and goes to
 * uploadMedia. A multi-image gallery pick is sent one file at a time by uploadTournamentMedia. A
 * recorded video passes through a thumbnail dialog: getVideoUploadUrl renames the file,
 * uploadVideo sends it to the returned URL, and saveUploadedVideo posts the thumbnail and name.
 * The host activity must forward onActivityResult, onRequestPermissionsResult and the
 * instance-state calls, because request codes 23, 188 and 6969 and the selector's state are routed
 * through this class.
 */
package com.norvirex.norvirex.scorecard;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.afollestad.materialcamera.MaterialCamera;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MediaUploadListener;
import com.norvirex.norvirex.OnPhotoSelect;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.NorviRexS3Client;
import com.norvirex.norvirex.api.GlobalConstant;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Media;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;
import com.norvirex.imagefileselector.CommonUtils;
import com.norvirex.imagefileselector.ImageFileSelector;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * manage photo & video upload
 */
public class PhotoOrVideoUploadManager implements ProgressRequestBody.UploadCallbacks, OnPhotoSelect, VideoThumSelectionDialogFragment.ThumbSelection {
    /**
     * Host activity used to launch every picker and the camera, resolve strings and show the
     * bottom success or error bars.
     */
    public AppCompatActivity context;
    /**
     * The constructor sets only one of matchId and tournamentId from parentId, so the other stays
     * 0 and is still sent as 0 where both are passed, as in saveUploadedVideo.
     */
    public int matchId = 0;
    public int tournamentId = 0;
    public ImageFileSelector mImageFileSelector;
    /**
     * Last file delivered by the single-image selector; it is replaced on each successful pick.
     */
    public File mCurrentSelectFile;
    public boolean isTournamentMedia = false;
    /**
     * Stays null unless the host is ScoreBoardActivity or TournamentMatchesActivity, so every
     * upload callback checks it before reporting the new Media.
     */
    public MediaUploadListener mediaUploadListener;
    /**
     * Queue of gallery picks for uploadTournamentMedia; its head is the file being uploaded, and
     * it is removed only after that upload succeeds.
     */
    public List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Path of the video as first recorded, set in onActivityResult and deleted by
     * deleteRecordedVideo after the save succeeds.
     */
    public String filePath;
    /**
     * Path of the video after the server-given rename, set in uploadVideo and also deleted by
     * deleteRecordedVideo.
     */
    public String newFilePath;

    /**
     * parentId is read as a tournament id when tournament is true and as a match id otherwise.
     */
    public PhotoOrVideoUploadManager(AppCompatActivity context, int parentId, boolean tournament) {
        this.context = context;
        if (tournament) {
            this.tournamentId = parentId;
        } else {
            this.matchId = parentId;
        }

        this.isTournamentMedia = tournament;

        // The casts rely on these two host activities implementing MediaUploadListener.
        if (context instanceof ScoreBoardActivity) {
            mediaUploadListener = ((MediaUploadListener) context);
        }

        if (context instanceof TournamentMatchesActivity) {
            mediaUploadListener = ((MediaUploadListener) context);
        }

        // Creating the selector here means the gallery, camera and state-forwarding paths find it
        // non-null unless it is cleared later.
        initPicker();
    }

    public final void initPicker() {
        mImageFileSelector = new ImageFileSelector(context);
        mImageFileSelector.setCallback(new ImageFileSelector.Callback() {
            @Override
            public void onSuccess(String file) {
                // An empty path shows the select-file error instead of starting an upload.
                if (!TextUtils.isEmpty(file)) {
                    mCurrentSelectFile = new File(file);


                    Logger.e("mCurrentSelectFile - " + mCurrentSelectFile.getPath());
                    // Single-photo picks always go through uploadMedia, which sends matchId,
                    // whatever the tournament flag is.
                    uploadMedia(mCurrentSelectFile.getPath());

                } else {
                    CommonUtilsKt.showBottomErrorBar(context, context.getString(R.string.error_select_file));
                }
            }

            @Override
            public void onError() {
                CommonUtilsKt.showBottomErrorBar(context, context.getString(R.string.error_select_file));
            }
        });
    }


    @Override
    public void onCameraClick() {
        checkCameraPermission();
    }

    @Override
    public void onGalleryClick() {
        if (mImageFileSelector == null) {
            return;
        }

        mImageFileSelector.setOutPutImageSize(1000, 1000);
        mImageFileSelector.selectImage(context);
    }

    @Override
    public void onVideoClick() {

        takeVideoClip();
    }

    @Override
    public void onMultiPhotoClick() {
        openSelector();
    }

    @Override
    public void onProgressUpdate(int percentage) {
    }

    /**
     * Passes this manager as the OnPhotoSelect handler, so the camera, gallery, video and
     * multi-photo overrides above receive the user's choice.
     */
    public void selectImage() {
        Utils.selectImage(context, this, true, context.getString(R.string.tak_photo_or_video));
    }

    public void selectMultiImage() {
        Utils.selectMultiImage(context, this, true, context.getString(R.string.tak_photo_or_video));
    }


    /**
     * Only the btnAction view starts the system request, using code 23, the code
     * onRequestPermissionsResult checks.
     */
    private View.OnClickListener mPermissionGrantedOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btnAction:
                    ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.CAMERA}, 23);
                    break;
            }
        }
    };

    /**
     * Shows an explanation screen first; the system permission prompt appears only when its action
     * button hits mPermissionGrantedOnClick.
     */
    public final void requestCameraPermission() {
        Utils.showNewPermission(context, R.drawable.camera_graphic, context.getString(R.string.permission_title), context.getString(R.string.camera_permission_msg), context.getString(R.string.im_ok), context.getString(R.string.not_now), mPermissionGrantedOnClick, false);
    }

    /**
     * With camera permission already granted the photo is taken at once; otherwise the picture
     * waits for a grant in onRequestPermissionsResult.
     */
    public void checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission();
        } else takePicture();
    }

    public void takePicture() {
        if (mImageFileSelector == null) {
            return;
        }

        mImageFileSelector.setOutPutImageSize(1000, 1000);
        mImageFileSelector.takePhoto(context);
    }

    /**
     * Opens a multi-select image gallery that allows 1 to 5 picks; the result returns under
     * request code 188 to onActivityResult.
     */
    public final void openSelector() {
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_style)//主题样式设置 具体参考 values/styles
                .maxSelectNum(5)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(2)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(false)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(188);
    }

    /**
     * Records a portrait video into an external video cache directory; the result returns under
     * request code 6969 to onActivityResult.
     */
    public final void takeVideoClip() {
        File externalSaveDir =
                CommonUtils.generateExternalVideoCacheFile(context, "");

        DisplayMetrics metrics = new DisplayMetrics();
        context.getWindowManager()
                .getDefaultDisplay()
                .getMetrics(metrics);

        new MaterialCamera(context)
                .saveDir(externalSaveDir)
                .showPortraitWarning(false)
                .allowRetry(false)
                .defaultToFrontFacing(false)
                .videoEncodingBitRate(2048000)
                .audioEncodingBitRate(50000)
                .autoSubmit(true)
                .videoFrameRate(24)
                .videoPreferredAspect(4f / 3f)
                .countdownMillis(15000)
                .qualityProfile(1)
                .screenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .iconRecord(R.drawable.video_record)
                .iconStop(R.drawable.video_stop)
                .iconRearCamera(R.drawable.camera_flip)
                .labelConfirm(R.string.mcam_use_video)
                .iconFrontCamera(R.drawable.swap_camera)
                .start(6969);
    }


    /**
     * Code 23 is this class's own camera request and counts as granted only with exactly one
     * granted result; every other code goes to the selector.
     */
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, int[] grantResults) {
        if (requestCode == 23) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePicture();
            } else { //permission denied
                CommonUtilsKt.showBottomErrorBar(context, context.getString(R.string.error_grand_camera));
            }

        } else {
            if (mImageFileSelector != null) {
                mImageFileSelector.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    /**
     * Only RESULT_OK is handled, so a cancelled camera or gallery does nothing.
     */
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 6969) {
                File videoFile = new File(data.getData().getPath());
                filePath = videoFile.getAbsolutePath();
                Logger.e("before compression", "" + videoFile.getAbsolutePath());

                Logger.e("before compression size", "" + Utils.fileSize(videoFile));

                FragmentManager fm;
                fm = context.getSupportFragmentManager();
                VideoThumSelectionDialogFragment videoThumSelectionDialog =
                        VideoThumSelectionDialogFragment.newInstance(videoFile.getAbsolutePath(), "");
                // The dialog can't be cancelled, so the user must pick a thumbnail, which then
                // arrives in onThumbnailSelection through the listener set below.
                videoThumSelectionDialog.setStyle(DialogFragment.STYLE_NO_FRAME, 0);
                videoThumSelectionDialog.setCancelable(false);
                videoThumSelectionDialog.show(fm, "fragment_alert");
                videoThumSelectionDialog.setListener(this);
            } else if (requestCode == 188) {//multiple image select from gallery


                selectList = PictureSelector.obtainMultipleResult(data);
                // An empty pick list starts no upload; otherwise only the head is sent here, and
                // the rest follow one by one from the upload callback.
                if (selectList.size() > 0) {
                    uploadTournamentMedia(selectList.get(0).getPath());
                }

            } else {
                if (mImageFileSelector != null) {
                    mImageFileSelector.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    /**
     * Uploads one photo against matchId while a progress dialog is shown.
     */
    public void uploadMedia(String file) {
        Dialog dialog = Utils.showProgress(context, true);
        File fileToUpload = new File(file);
        MultipartBody.Part fileToUploadBody = ProgressRequestBody.createMultipartBodyPart(fileToUpload, this);
        ProgressRequestBody.createMultipartBodyPartString("media");
        ApiCallManager.enqueue("upload_match_media", NorviRex.apiClient.uploadMedia(Utils.udid(context), NorviRex.getApp().getAccessToken(), null, null, matchId, null, null, null, null, null, null, null, null, null, fileToUploadBody), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {

                // The dialog is hidden before the error check, so it closes on both the error and
                // success paths.
                Utils.hideProgress(dialog);

                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    CommonUtilsKt.showBottomErrorBar(context, errorResponse.getMessage());
                    return;
                }

                Logger.d("response " + baseResponse);
                try {
                    // If the response JSON can't be parsed, the exception is only printed, and
                    // neither the listener nor the success bar runs.
                    JSONObject response = baseResponse.getJsonObject();
                    Media media = new Media(response);
                    if (mediaUploadListener != null) {
                        mediaUploadListener.onMediaUploaded(media);
                    }

                    CommonUtilsKt.showBottomSuccessBar(context, "", context.getString(R.string.upload_photo_success));


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Uploads one tournament image with a "media" type part and no progress dialog; on success it
     * starts the next image in selectList.
     */
    public void uploadTournamentMedia(String file) {
        File fileToUpload = new File(file);
        MultipartBody.Part fileToUploadBody = ProgressRequestBody.createMultipartBodyPart(fileToUpload, this);
        MultipartBody.Part type = ProgressRequestBody.createMultipartBodyPartString("media");

        ApiCallManager.enqueue("upload_match_media", NorviRex.apiClient.uploadMedia(Utils.udid(context), NorviRex.getApp().getAccessToken(), null, null, null, tournamentId, type, null, null, null, null, null, null, null, fileToUploadBody), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {

                // An error returns before the removal below, so the failed file stays at the head
                // of selectList and later picks are not sent.
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    CommonUtilsKt.showBottomErrorBar(context, errorResponse.getMessage());

                    return;
                }

                Logger.d("response " + baseResponse);
                try {
                    JSONObject response = baseResponse.getJsonObject();
                    Media media = new Media(response);
                    if (mediaUploadListener != null) {
                        mediaUploadListener.onMediaUploaded(media);
                    }

                    // upload the remaining selected images one after another
                    if (selectList.size() > 0) {
                        // Example: with 3 picks, the first upload's success removes it, leaving 2,
                        // and uploads the next; after the third, the list is empty and the chain
                        // stops.
                        selectList.remove(0);
                        if (selectList.size() > 0) {
                            uploadTournamentMedia(selectList.get(0).getPath());
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Asks the server for an upload URL and a file name, renames the local video to that name in
     * the same folder, and uploads only if the rename succeeds.
     */
    public final void getVideoUploadUrl(String name, String type, File videoFile, Bitmap thumbbitmap) {
        ApiCallManager.enqueue("get_video_upload_url", NorviRex.apiClient.getVideoUploadUrl(Utils.udid(context), NorviRex.getApp().getAccessToken(), name, type, tournamentId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponseData) {

                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    // An error here is only logged, so the user sees no error bar and the video is
                    // not uploaded.
                    return;
                }
                String uploadVideoUrl = "";
                String downloadVideoUrl = "";
                String fileName = "";
                Logger.d("getVideoUploadUrl response " + baseResponseData);

                // The Gson object is re-parsed as org.json so that optString can be used; it
                // returns an empty string for any missing key.
                JsonObject data = (JsonObject) baseResponseData.getData();
                try {
                    JSONObject jsonObject = new JSONObject(data.toString());
                    uploadVideoUrl = jsonObject.optString("media_upload_url");
                    downloadVideoUrl = jsonObject.optString("media_download_url");
                    fileName = jsonObject.optString("file_name");
                    File videoFileRenamed = new File(videoFile.getParent(), fileName);
                    boolean isRename = videoFile.renameTo(videoFileRenamed);
                    Logger.d("isRename " + isRename);
                    // When the rename fails, nothing further happens: no upload and no message.
                    if (isRename) {
                        uploadVideo(uploadVideoUrl, videoFileRenamed, thumbbitmap);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * Sends the raw file as a video/mp4 body with its byte length to the server-given URL, through
     * a separate Retrofit instance built on API_BASE_URL.
     */
    public void uploadVideo(String uploadVideoUrl, File fileToUpload, Bitmap thumbBitmap) {
        Logger.d("path " + fileToUpload.getAbsolutePath());
        Logger.d("NAME " + fileToUpload.getName());
        // Recorded so deleteRecordedVideo can remove the renamed file later.
        newFilePath = fileToUpload.getAbsolutePath();

        RequestBody requestFile = RequestBody.create(MediaType.parse("video/mp4"), fileToUpload);
        Logger.d("lenth " + fileToUpload.length());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(GlobalConstant.API_BASE_URL)
                .build();

        NorviRexS3Client mNorviRexS3Client = retrofit.create(NorviRexS3Client.class);
        Call call = mNorviRexS3Client.uploadMedia("video/mp4", fileToUpload.length(), uploadVideoUrl, requestFile);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {

                Logger.d("response " + response.isSuccessful());
                Logger.d("response code " + response.code());
                Logger.d("response msg " + response.message());
                Logger.d("response body " + response.body());
                if (!response.isSuccessful()) {
                    CommonUtilsKt.showBottomErrorBar(context, response.code() + " " + response.message());
                    return;
                }

                // The thumbnail file takes the video's name with ".mp4" removed, e.g. "clip.mp4"
                // becomes "clip".
                File saveFile = Utils.bitmapToFile(context, thumbBitmap, fileToUpload.getName().replace(".mp4", ""));
                // The upload is recorded on the server only if the thumbnail file was written.
                if (saveFile.exists())
                    saveUploadedVideo(saveFile, fileToUpload.getName());
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                t.printStackTrace();
                call.cancel();
                // Shows the failure message, or the throwable's toString when it has no message.
                CommonUtilsKt.showBottomErrorBar(context, t.getMessage() != null ? t.getMessage() : t.toString());
            }
        });
    }

    /**
     * Registers the uploaded video with the server as a multipart call with the thumbnail image,
     * the video file name, a fixed "portrait" tag and the video/mp4 type.
     */
    public final void saveUploadedVideo(File videoThumb, String videoName) {

        MultipartBody.Part mediaToUploadBody = ProgressRequestBody.createMultipartBodyPart(videoThumb, this);
        RequestBody mediaName = createPartFromString(videoName);
        RequestBody mediatag = createPartFromString("portrait");
        RequestBody mediatype = createPartFromString("video/mp4");
        ApiCallManager.enqueue("upload_match_media", NorviRex.apiClient.saveVideoUploadData(Utils.udid(context), NorviRex.getApp().getAccessToken(), matchId, tournamentId, mediaName, mediatag, mediatype, mediaToUploadBody), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {


                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    CommonUtilsKt.showBottomErrorBar(context, errorResponse.getMessage());
                    return;
                }
                CommonUtilsKt.showBottomSuccessBar(context, "", context.getString(R.string.upload_video_success));

                // Local files are deleted right after the success bar, before the response is
                // parsed, so they go even if parsing fails.
                deleteRecordedVideo();
                Logger.d("response " + baseResponse);
                try {
                    JSONObject response = baseResponse.getJsonObject();
                    Media media = new Media(response);
                    // Marks the result as a video, with thumb_url as the media image and url as
                    // the playable video.
                    media.setIsPhoto(0);
                    media.setMediaUrl(response.optString("thumb_url"));
                    media.setVideoUrl(response.optString("url"));
                    if (mediaUploadListener != null) {
                        mediaUploadListener.onMediaUploaded(media);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });
    }

    public void onSaveInstanceState(Bundle outState) {
        if (mImageFileSelector != null) {
            mImageFileSelector.onSaveInstanceState(outState);
        }
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (mImageFileSelector != null) {
            mImageFileSelector.onRestoreInstanceState(savedInstanceState);
        }
    }


    /**
     * Wraps a plain string as a form-data body part for the multipart save call.
     */
    public final RequestBody createPartFromString(String descriptionString) {
        return RequestBody.create(MultipartBody.FORM, descriptionString);
    }

    /**
     * Tries both recorded paths and logs each outcome; after a successful rename, filePath no
     * longer exists, so its branch logs NOT EXIST and only newFilePath is deleted.
     */
    public final void deleteRecordedVideo() {
        File deleteFile = new File(filePath);
        if (deleteFile.exists()) {
            Logger.e(filePath, " isdelete " + deleteFile.delete());
        } else {
            Logger.e("NOT EXIST ", " PATH>>  " + filePath);
        }

        File deleteNewFile = new File(newFilePath);
        if (deleteNewFile.exists()) {
            Logger.e(newFilePath, " isdelete " + deleteNewFile.delete());
        } else {
            Logger.e("NOT EXIST ", " PATH>>  " + newFilePath);
        }
    }


    @Override
    public void onThumbnailSelection(String thumbNailPath, Bitmap selectedBitmap) {

        File video = new File(thumbNailPath);

        // The path from the dialog is the video path given to newInstance, so its file name
        // becomes the requested name, with a fixed video/mp4 type.
        getVideoUploadUrl(video.getName(), "video/mp4", video, selectedBitmap);
    }
}
