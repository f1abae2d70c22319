/*
 * Connects MeamberFragment's view fields, including the list, the search box, the action buttons
 * and the inquiry row, to views in an inflated layout and later releases them. The constructor
 * assigns each field from a lookup of its id in source. unbind nulls the same fields so the
 * fragment keeps no reference to a discarded view tree. The binding holds one target and may be
 * unbound only once.
 */
package com.norvirex.norvirex.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class MeamberFragment_ViewBinding implements Unbinder {
  public MeamberFragment target;

  @UiThread
  public MeamberFragment_ViewBinding(MeamberFragment target, View source) {
    this.target = target;

    // The list is found under the rvMatches id, the same id MatchesFragment_ViewBinding uses, so
    // this fragment's layout must declare a RecyclerView with that id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvMatches, "field 'recyclerView'", RecyclerView.class);
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.viewSearch = Utils.findRequiredViewAsType(source, R.id.viewSearch, "field 'viewSearch'", CardView.class);
    // edtSearch is filled from the view with id edtToolSearch; the description string names the
    // field, not the id, so a lookup error reports 'edtSearch'.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtToolSearch, "field 'edtSearch'", EditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btnDone, "field 'btnDone'", Button.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", Button.class);
    target.lnrTDRInquiry = Utils.findRequiredViewAsType(source, R.id.lnrTDRInquiry, "field 'lnrTDRInquiry'", LinearLayout.class);
    target.imgTDRInquiryIcon = Utils.findRequiredViewAsType(source, R.id.imgTDRInquiryIcon, "field 'imgTDRInquiryIcon'", AppCompatImageView.class);
    target.tvTDRInquiryTitle = Utils.findRequiredViewAsType(source, R.id.tvTDRInquiryTitle, "field 'tvTDRInquiryTitle'", TextView.class);
    // btnTDRInquiry is typed as the app's TextView, so the view under that id must be an instance
    // of it or the cast check throws IllegalStateException.
    target.btnTDRInquiry = Utils.findRequiredViewAsType(source, R.id.btnTDRInquiry, "field 'btnTDRInquiry'", TextView.class);
  }

  @Override
  public void unbind() {
    MeamberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields makes a repeated unbind throw instead of nulling the
    // fields a second time.
    this.target = null;

    // Every field set in the constructor is nulled here; a field added there must also be added
    // here or the fragment keeps holding that view.
    target.recyclerView = null;
    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.viewSearch = null;
    target.edtSearch = null;
    target.progressBar = null;
    target.btnDone = null;
    target.btnAction = null;
    target.lnrTDRInquiry = null;
    target.imgTDRInquiryIcon = null;
    target.tvTDRInquiryTitle = null;
    target.btnTDRInquiry = null;
  }
}
