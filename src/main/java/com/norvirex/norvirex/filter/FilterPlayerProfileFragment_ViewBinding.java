/*
 * Finds the fragment's nine views in its inflated layout by id, writes them into the fragment's
 * fields, and nulls those fields on unbind. FilterPlayerProfileFragment.onCreateView reaches this
 * class through ButterKnife.bind.
 */
package com.norvirex.norvirex.filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

public class FilterPlayerProfileFragment_ViewBinding implements Unbinder {
  public FilterPlayerProfileFragment target;

  /**
   * A missing id, or a view of the wrong class, makes the lookup throw with the field name in its
   * message.
   */
  public FilterPlayerProfileFragment_ViewBinding(FilterPlayerProfileFragment target, View source) {
    this.target = target;

    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleFilter, "field 'recyclerView'", IndexFastScrollRecyclerView.class);
    target.txt_error = Utils.findRequiredViewAsType(source, R.id.txt_filter_error, "field 'txt_error'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.filter_progressBar, "field 'progressBar'", ProgressBar.class);
    target.imgClear = Utils.findRequiredViewAsType(source, R.id.imgToolCross, "field 'imgClear'", ImageView.class);
    // viewEmpty is declared as a plain View, so it is looked up without a type check.
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Nulling the target first makes a repeated unbind throw instead of clearing again.
    FilterPlayerProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.recyclerView = null;
    target.txt_error = null;
    target.progressBar = null;
    target.imgClear = null;
    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
  }
}
