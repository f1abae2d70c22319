/*
 * Labels each row of a list of video entries by its position only. The url item is never read;
 * every row shows the ball_video string and hides the play icon.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;

import java.util.List;

public class BallVideoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public Context context;
    public BallVideoAdapter(Context context, List<String> data, int layoutResId) {
        super(layoutResId, data);

        this.context = context;
    }

    @Override
    public void convert( BaseViewHolder helper, String url) {
        // getLayoutPosition is zero-based, so adding one labels the first row 1 and the third row
        // 3.
        helper.setText(R.id.tvStreamName,context.getString(R.string.ball_video,String.valueOf(helper.getLayoutPosition()+1)));
        helper.setGone(R.id.ivPlay,true);
    }
}
