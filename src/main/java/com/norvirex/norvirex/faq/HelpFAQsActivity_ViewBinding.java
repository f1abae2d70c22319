/*
 * Fills the activity's two @BindView fields from the inflated view when ButterKnife.bind runs,
 * failing if either view is missing or has another type, and sets them back to null in unbind.
 */
package com.norvirex.norvirex.faq;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class HelpFAQsActivity_ViewBinding implements Unbinder {
  public HelpFAQsActivity target;

  @UiThread
  public HelpFAQsActivity_ViewBinding(HelpFAQsActivity target, View source) {
    this.target = target;

    target.rvFaqs = Utils.findRequiredViewAsType(source, R.id.rvFaqs, "field 'rvFaqs'", RecyclerView.class);
    target.txt_error = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txt_error'", TextView.class);
  }

  @Override
  public void unbind() {
    HelpFAQsActivity target = this.target;
    // unbind works once; a second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFaqs = null;
    target.txt_error = null;
  }
}
