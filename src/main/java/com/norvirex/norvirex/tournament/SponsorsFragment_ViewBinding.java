/*
 * Looks up the sponsor screen's views in an inflated layout, stores them in the fragment's fields,
 * and sends taps on the add-sponsor and publish buttons to the fragment's handler methods through
 * debouncing listeners. The constructor binds everything at once and keeps the two clickable
 * views, so that unbind can later detach their listeners. Unbind may run only once; after it, the
 * fragment's view fields are null.
 */
package com.norvirex.norvirex.tournament;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class SponsorsFragment_ViewBinding implements Unbinder {
  public SponsorsFragment target;

  public View view7f0a0142;

  public View view7f0a01f6;

  /**
   * Each required lookup throws if the id is missing or the view has another type, and the quoted
   * description goes into the message, so the layout and the fragment fields must stay in step.
   */
  public SponsorsFragment_ViewBinding(final SponsorsFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvSponsor, "field 'recyclerView'", RecyclerView.class);
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", Button.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.layBottom, "field 'layBottom'", LinearLayout.class);
    // The button is fetched once as a plain View so the same reference serves the typed field, the
    // handle kept in view7f0a0142 and the listener registration.
    view = Utils.findRequiredView(source, R.id.btnAddSponsor, "field 'btnAddSponsor' and method 'onAddSponsorClick'");
    target.btnAddSponsor = Utils.castView(view, R.id.btnAddSponsor, "field 'btnAddSponsor'", Button.class);
    view7f0a0142 = view;
    // The debouncing listener filters out rapid repeat taps, so a quick double tap does not call
    // onAddSponsorClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddSponsorClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPublish, "field 'btnPublish' and method 'onPublishSponsorClick'");
    target.btnPublish = Utils.castView(view, R.id.btnPublish, "field 'btnPublish'", Button.class);
    view7f0a01f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPublishSponsorClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SponsorsFragment target = this.target;
    // The target is read and then cleared before anything else, so a second call finds null and
    // fails loudly instead of unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.btnAction = null;
    target.progressBar = null;
    target.layBottom = null;
    target.btnAddSponsor = null;
    target.btnPublish = null;

    // Removing the listeners drops the anonymous listeners' captured reference to the fragment
    // from the views that outlive this binding.
    view7f0a0142.setOnClickListener(null);
    view7f0a0142 = null;
    view7f0a01f6.setOnClickListener(null);
    view7f0a01f6 = null;
  }
}
