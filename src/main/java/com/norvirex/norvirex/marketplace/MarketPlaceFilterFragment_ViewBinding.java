/*
 * Copies each view the fragment marks with @BindView out of an inflated layout, and clears those
 * fields again on unbind. ButterKnife.bind in onCreateView creates this class for the fragment, so
 * the ids and types here must match the fields and the fragment_filter layout.
 */
package com.norvirex.norvirex.marketplace;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

/**
 * Each lookup is required, so a layout without one of these ids, or with a view of another type,
 * makes binding fail at once rather than leave a field null.
 */
public class MarketPlaceFilterFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    public MarketPlaceFilterFragment target;

    @UiThread
    public MarketPlaceFilterFragment_ViewBinding(MarketPlaceFilterFragment target, View source) {
        this.target = target;

        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleFilter, "field 'recyclerView'", IndexFastScrollRecyclerView.class);
        target.txtNote = Utils.findRequiredViewAsType(source, R.id.txtNote, "field 'txtNote'", TextView.class);
        target.txt_error = Utils.findRequiredViewAsType(source, R.id.txt_filter_error, "field 'txt_error'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.filter_progressBar, "field 'progressBar'", ProgressBar.class);
        target.imgClear = Utils.findRequiredViewAsType(source, R.id.imgToolCross, "field 'imgClear'", ImageView.class);
        // viewEmpty is a plain View field, so it uses the lookup that does no type cast.
        target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
        target.rtlSearch = Utils.findRequiredViewAsType(source, R.id.relTop, "field 'rtlSearch'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MarketPlaceFilterFragment target = this.target;
        // Calling unbind a second time throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, every bound view field is null, so fragment code that runs later, such as
        // the text watcher or deselectAll, would fail on these fields.
        target.edtSearch = null;
        target.recyclerView = null;
        target.txtNote = null;
        target.txt_error = null;
        target.progressBar = null;
        target.imgClear = null;
        target.viewEmpty = null;
        target.tvTitle = null;
        target.tvDetail = null;
        target.ivImage = null;
        target.rtlSearch = null;
    }
}
