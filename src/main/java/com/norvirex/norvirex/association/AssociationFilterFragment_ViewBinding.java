/*
 * Finds the filter tab's search field, index-bar list, error text, progress bar, clear icon,
 * search row, empty card and its title, detail and image by resource id, and stores each on the
 * matching field of AssociationFilterFragment. unbind sets them back to null. It must be built
 * before unbind, and unbind may run only once, because the second call throws.
 */
package com.norvirex.norvirex.association;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

public class AssociationFilterFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while bindings are live; unbind sets it to null to detect a repeated call.
   */
  public AssociationFilterFragment target;

  public AssociationFilterFragment_ViewBinding(AssociationFilterFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type, so the fragment's
    // layout must contain every one of these ids.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleFilter, "field 'recyclerView'", IndexFastScrollRecyclerView.class);
    target.txt_error = Utils.findRequiredViewAsType(source, R.id.txt_filter_error, "field 'txt_error'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.filter_progressBar, "field 'progressBar'", ProgressBar.class);
    target.imgClear = Utils.findRequiredViewAsType(source, R.id.imgToolCross, "field 'imgClear'", ImageView.class);
    target.rtlSearch = Utils.findRequiredViewAsType(source, R.id.relTop, "field 'rtlSearch'", RelativeLayout.class);
    // Looked up with findRequiredView, with no type check, because the field is declared as a
    // plain View.
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    AssociationFilterFragment target = this.target;
    // Throws on a second unbind, so callers must unbind at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.recyclerView = null;
    target.txt_error = null;
    target.progressBar = null;
    target.imgClear = null;
    target.rtlSearch = null;
    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
  }
}
