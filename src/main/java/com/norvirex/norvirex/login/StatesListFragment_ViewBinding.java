/*
 * Looks up sixteen views in a fragment's inflated layout by resource id and stores them in that
 * fragment's fields, then clears the same fields in unbind. The constructor does every lookup at
 * once. Each Utils.findRequired* call throws with the quoted field name when the id is missing or,
 * for the typed calls, when the view has another class, so the layout and the fragment's fields
 * must change together. unbind runs once: a second call finds target already null and throws.
 */
package com.norvirex.norvirex.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class StatesListFragment_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind; null afterwards marks this binding as spent.
     */
    public StatesListFragment target;

    public StatesListFragment_ViewBinding(StatesListFragment target, View source) {
        this.target = target;

        // The field recyclerBatsmen is bound to the rvStates id, so field names and ids do not
        // match here. A rename must change the fragment field, this line and the quoted
        // description used in the error text.
        target.recyclerBatsmen = Utils.findRequiredViewAsType(source, R.id.rvStates, "field 'recyclerBatsmen'", RecyclerView.class);
        target.txt_error = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txt_error'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        // viewEmpty is fetched as a plain View, so any view class in the layout is accepted for
        // it.
        target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
        target.tvCaptainRecordNote = Utils.findRequiredViewAsType(source, R.id.tvCaptainRecordNote, "field 'tvCaptainRecordNote'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
        target.spinnerType = Utils.findRequiredViewAsType(source, R.id.spinnerType, "field 'spinnerType'", AppCompatSpinner.class);
        target.tvFirstColumn = Utils.findRequiredViewAsType(source, R.id.tvFirstColumn, "field 'tvFirstColumn'", TextView.class);
        target.tvSecondColumn = Utils.findRequiredViewAsType(source, R.id.tvSecondColumn, "field 'tvSecondColumn'", TextView.class);
        target.tvThirdColumn = Utils.findRequiredViewAsType(source, R.id.tvThirdColumn, "field 'tvThirdColumn'", TextView.class);
        target.tvOthers = Utils.findRequiredViewAsType(source, R.id.tvOthers, "field 'tvOthers'", TextView.class);
        target.headerTab = Utils.findRequiredViewAsType(source, R.id.headerTab, "field 'headerTab'", LinearLayout.class);
        target.llShare = Utils.findRequiredViewAsType(source, R.id.llShare, "field 'llShare'", LinearLayout.class);
        target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        StatesListFragment target = this.target;
        // Copying target to a local and nulling the field before clearing makes a repeated unbind
        // fail fast instead of touching the fragment twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every reference stops the fragment from holding old views after its hierarchy
        // is gone. The fragment must not use these fields until a new binding fills them.
        target.recyclerBatsmen = null;
        target.txt_error = null;
        target.progressBar = null;
        target.viewEmpty = null;
        target.tvTitle = null;
        target.tvDetail = null;
        target.tvCaptainRecordNote = null;
        target.ivImage = null;
        target.spinnerType = null;
        target.tvFirstColumn = null;
        target.tvSecondColumn = null;
        target.tvThirdColumn = null;
        target.tvOthers = null;
        target.headerTab = null;
        target.llShare = null;
        target.rlMain = null;
    }
}
