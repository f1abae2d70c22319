/*
 * Fills the leaderboard fragment's eight view fields from its inflated layout and clears them
 * again in unbind. Each lookup throws IllegalStateException, naming the field, if the id is
 * missing or the view is another type, so the layout given must contain all eight. unbind throws
 * if called a second time, because target is already null by then.
 */
package com.norvirex.norvirex.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.tabs.TabLayout;

@UiThread
public class TeamLeaderBoardFragment_ViewBinding implements Unbinder {
    public TeamLeaderBoardFragment target;

    @UiThread
    public TeamLeaderBoardFragment_ViewBinding(TeamLeaderBoardFragment target, View source) {
        this.target = target;

        target.txt_error = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txt_error'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.ivDivider = Utils.findRequiredViewAsType(source, R.id.ivDivider, "field 'ivDivider'", ImageView.class);
        target.cardTop = Utils.findRequiredViewAsType(source, R.id.cardTop, "field 'cardTop'", CardView.class);
        // viewPager is bound from leaderPager and btnLogin from btn_ViewInsights, so the field
        // names do not match the ids.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.leaderPager, "field 'viewPager'", ViewPager.class);
        target.lnrBtm = Utils.findRequiredViewAsType(source, R.id.lnr_btm, "field 'lnrBtm'", LinearLayout.class);
        target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_ViewInsights, "field 'btnLogin'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        // Held in a local so the fields can still be cleared after this.target is nulled, which
        // marks the binding as released.
        TeamLeaderBoardFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the views so a fragment that outlives its view does not hold the old hierarchy.
        // The fragment must not read these fields after unbind.
        target.txt_error = null;
        target.progressBar = null;
        target.ivDivider = null;
        target.cardTop = null;
        target.viewPager = null;
        target.lnrBtm = null;
        target.btnLogin = null;
        target.tabLayout = null;
    }
}
