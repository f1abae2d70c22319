/*
 * Assigns each annotated view field of an OverCompleteFragment by id from the inflated view, and
 * clears those fields again on unbind. The constructor looks up each view with
 * Utils.findRequiredViewAsType, which throws when a view is missing or has the wrong type; the
 * quoted field name serves as the description. unbind clears target first so a second call throws
 * IllegalStateException, then nulls every view field so the fragment no longer holds views.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class OverCompleteFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as cleared.
     */
    public OverCompleteFragment target;

    public OverCompleteFragment_ViewBinding(OverCompleteFragment target, View source) {
        this.target = target;

        target.btnStartNextOver = Utils.findRequiredViewAsType(source, R.id.btnStartNextOver, "field 'btnStartNextOver'", Button.class);
        target.btnContinueThisOver = Utils.findRequiredViewAsType(source, R.id.btnContinueThisOver, "field 'btnContinueThisOver'", Button.class);
        target.btnAddNextBatter = Utils.findRequiredViewAsType(source, R.id.btnAddNextBatter, "field 'btnAddNextBatter'", Button.class);
        target.layAddBatter = Utils.findRequiredViewAsType(source, R.id.layAddBatter, "field 'layAddBatter'", LinearLayout.class);
        target.layOverBalls = Utils.findRequiredViewAsType(source, R.id.layOverBalls, "field 'layOverBalls'", LinearLayout.class);
        // The tvEndOver id is stored in the field named tvEntOver.
        target.tvEntOver = Utils.findRequiredViewAsType(source, R.id.tvEndOver, "field 'tvEntOver'", TextView.class);
        target.tvEndInning = Utils.findRequiredViewAsType(source, R.id.tvEndInning, "field 'tvEndInning'", TextView.class);
        target.tvRuns = Utils.findRequiredViewAsType(source, R.id.tvRuns, "field 'tvRuns'", TextView.class);
        target.tvWickets = Utils.findRequiredViewAsType(source, R.id.tvWickets, "field 'tvWickets'", TextView.class);
        target.tvExtras = Utils.findRequiredViewAsType(source, R.id.tvExtras, "field 'tvExtras'", TextView.class);
        target.tvOvers = Utils.findRequiredViewAsType(source, R.id.tvOvers, "field 'tvOvers'", TextView.class);
        target.ivSettings = Utils.findRequiredViewAsType(source, R.id.ivSettings, "field 'ivSettings'", ImageView.class);
        // The tvUserName id is stored in the field tvTitle, which initView uses for the dialog
        // title.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvTitle'", TextView.class);
        target.tvScoreTitle = Utils.findRequiredViewAsType(source, R.id.tvScoreTitle, "field 'tvScoreTitle'", TextView.class);
        target.tvTotalRuns = Utils.findRequiredViewAsType(source, R.id.tvTotalRuns, "field 'tvTotalRuns'", TextView.class);
        target.layStriker = Utils.findRequiredViewAsType(source, R.id.layStriker, "field 'layStriker'", LinearLayout.class);
        target.layNonStriker = Utils.findRequiredViewAsType(source, R.id.layNonStriker, "field 'layNonStriker'", LinearLayout.class);
        target.layBowler = Utils.findRequiredViewAsType(source, R.id.layBowler, "field 'layBowler'", LinearLayout.class);
        target.recyclerviewBalls = Utils.findRequiredViewAsType(source, R.id.recyclerviewBalls, "field 'recyclerviewBalls'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OverCompleteFragment target = this.target;
        // Reads target into a local before nulling it, so the field clears below still have a
        // reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is nulled here, in the same order.
        target.btnStartNextOver = null;
        target.btnContinueThisOver = null;
        target.btnAddNextBatter = null;
        target.layAddBatter = null;
        target.layOverBalls = null;
        target.tvEntOver = null;
        target.tvEndInning = null;
        target.tvRuns = null;
        target.tvWickets = null;
        target.tvExtras = null;
        target.tvOvers = null;
        target.ivSettings = null;
        target.tvTitle = null;
        target.tvScoreTitle = null;
        target.tvTotalRuns = null;
        target.layStriker = null;
        target.layNonStriker = null;
        target.layBowler = null;
        target.recyclerviewBalls = null;
    }
}
