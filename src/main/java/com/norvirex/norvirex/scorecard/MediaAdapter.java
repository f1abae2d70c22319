/*
 * Fills grid tiles for media items. An item with id -1 can stand for an "add" tile when
 * isAddOption is set. Other tiles load an image from a remote URL or a local file, mark videos
 * with a play icon, show an extra-count badge and a camera or video icon, and show a delete button
 * to the uploader or when showDelete is set. Clicks on the delete button are reported through
 * BaseQuickAdapter's child-click mechanism.
 */
package com.norvirex.norvirex.scorecard;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Media;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.List;

public class MediaAdapter extends BaseQuickAdapter<Media, BaseViewHolder> {

    public final int radius = 5;
    public final int margin = 0;
    public boolean isNewsFeed = false;
    public boolean showMediaicon;
    public boolean showPhotoicon;
    public boolean showDelete = false;
    public boolean isAddOption = false;
    /**
     * Storage folder passed to the image loader for remote URLs that contain neither
     * "tournament_media/" nor "match_media/".
     */
    public String bucket = "match_media/";

    /**
     * The int is passed on as BaseQuickAdapter's first constructor argument, the item layout id in
     * that library.
     */
    public MediaAdapter(int screenWidth, List<Media> playerList) {
        super(screenWidth, playerList);
    }

    @Override
    public void convert(BaseViewHolder helper, Media media) {

        SquaredImageView imageView = helper.getView(R.id.imgTeamLogoTeamA);


        // Only with isAddOption set does id -1 turn the tile into the add button; otherwise an id
        // of -1 is drawn as a normal media tile.
        if (isAddOption && media.getMediaId() == -1) {
            helper.setGone(R.id.linearLayoutGrid, false);
            helper.setGone(R.id.rltAdd, true);
            CardView cardTop = helper.getView(R.id.card_top);
            cardTop.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.background_color_old));
        } else {
            helper.setGone(R.id.linearLayoutGrid, true);
            helper.setGone(R.id.rltAdd, false);
            if (Utils.isEmptyString(media.getMediaUrl())) {
                helper.setImageResource(R.id.imgTeamLogoTeamA, R.drawable.about);
            } else {
                // Any URL containing "http" is treated as remote, and the folder given to the
                // loader comes from the URL's path; anything else is taken as a local file path
                // and loaded from that file.
                if (media.getMediaUrl().contains("http")) {
                    if (media.getMediaUrl().contains("tournament_media/")) {
                        Utils.setImageFromUrl(mContext, media.getMediaUrl(), imageView, true, false, -1, false,
                                null, "m", "tournament_media/");
                    } else if (media.getMediaUrl().contains("match_media/")) {
                        Utils.setImageFromUrl(mContext, media.getMediaUrl(), imageView, true, false, -1, false,
                                null, "m", "match_media/");
                    } else
                        Utils.setImageFromUrl(mContext, media.getMediaUrl(), imageView, true, false, -1, false, null, "m", bucket);
                } else {
                    Utils.setImageFromUrl(mContext, media.getMediaUrl(), imageView, true, false, -1, true, new File(media.getMediaUrl()), "", "");

                }
            }

            Logger.d("is photo " + media.getIsPhoto());
            // The play icon shows for videos: getIsPhoto() of 0 gives false, so the view is
            // visible.
            helper.setGone(R.id.ivPlay, !intToBool(media.getIsPhoto()));
            // The count badge is shown only when getMediasCount() is above 0; its text is still
            // set when it is hidden.
            helper.setGone(R.id.tvMoreMediaCount, media.getMediasCount() > 0);
            helper.setText(R.id.tvMoreMediaCount, "" + media.getMediasCount());

            // Any media type containing "image" gets the camera icon, and everything else gets the
            // video icon.
            if (media.getMediaType().contains("image")) {
                helper.setImageResource(R.id.imMedia, R.drawable.ic_share_camera);
            } else {
                helper.setImageResource(R.id.imMedia, R.drawable.ic_share_video);
            }
            helper.addOnClickListener(R.id.ivDelete);

            //show delete button
            if (NorviRex.getApp().isGuestUser()) {
                helper.setGone(R.id.ivDelete, false);
            } else if (NorviRex.getApp().getCurrentUser() != null) {
                if (NorviRex.getApp().getCurrentUser().getUserId() == media.getUploadedById() || showDelete) {
                    helper.setGone(R.id.ivDelete, true);
                } else {
                    helper.setGone(R.id.ivDelete, false);
                }
            }

        }

        // This applies to every tile, including the add tile: intToBool(1) shows imMedia and
        // intToBool(0) hides it.
        if (showMediaicon) {
            helper.setGone(R.id.imMedia, intToBool(1));
        } else {
            helper.setGone(R.id.imMedia, intToBool(0));
        }
    }

    /**
     * Positions at or past the end are ignored; example: with 3 items, removeItem(3) does nothing,
     * while removeItem(1) removes the middle item and animates its removal.
     */
    public void removeItem(int position) {
        if (getData().size() > position) {
            getData().remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Any non-zero value counts as true, so 2 or -1 are treated the same as 1.
     */
    public boolean intToBool(int value) {
        return value != 0;
    }

}
