/*
 * Binds each video analysis entry to a raw_video_analysis row. Uploaded videos load their
 * thumbnail from a URL and show the download icon. Other videos load it from a local file and show
 * upload progress. The row also shows the title, team and reformatted creation time. Clicks on the
 * download and delete icons go through the adapter's child-click listeners.
 */
package com.norvirex.norvirex.videoanalysis

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.VideoAnalysisModelKt
import java.io.File

class VideoAnalysisAdapter : BaseQuickAdapter<VideoAnalysisModelKt, BaseViewHolder>(R.layout.raw_video_analysis) {
    /**
     * Compared with each item's createdById to decide whether the delete icon is shown; the
     * default is 0.
     */
    var currentUserId = 0

    override fun convert(helper: BaseViewHolder, item: VideoAnalysisModelKt) {
        // Only an isUploaded value of 1 counts as uploaded; any other value is treated as still
        // uploading.
        if (item.isUploaded == 1) {
            Utils.setImageFromUrl(mContext, item.videoThumbPath, helper.getView<View>(R.id.imgMedia) as ImageView, true, true, -1, false, null, "", "")
            helper.setGone(R.id.ivDownload, true)
            helper.setGone(R.id.progressUpload, false)
        } else {
            Utils.setImageFromUrl(mContext, "", helper.getView<View>(R.id.imgMedia) as ImageView, true, true, -1, true, File(item.videoThumbPath), "", "")
            helper.setGone(R.id.ivDownload, false)
            helper.setGone(R.id.progressUpload, true)
            helper.setProgress(R.id.progressUpload, item.uploadProgress)
        }

        helper.setText(R.id.tvTitleVideo, item.videoDisplayName)
        helper.setText(R.id.tvDescriptionVideo, item.teamName)
        // The server timestamp in the form year-month-day'T'hours:minutes:seconds is shown as
        // weekday, day, month and 12-hour time.
        helper.setText(R.id.tvDateTime, Utils.changeDateformate(item.createdDate, "yyyy-MM-dd'T'HH:mm:ss", "E, dd MMM, hh:mm a"))
        helper.addOnClickListener(R.id.ivDownload)
        helper.addOnClickListener(R.id.ivDelete)
        // setGone shows the view when given true, so only the entry's creator sees the delete
        // icon.
        helper.setGone(R.id.ivDelete, currentUserId == item.createdById)
    }
}
