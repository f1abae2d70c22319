/*
 * Gives typed access to the views of the fragment_story_book_ground_card layout. inflate creates
 * the root detached, optionally adds it to the parent, and passes it to bind. bind resolves
 * sixteen required children by id plus a footer view, which it wraps as a nested
 * RawStoryFooterBinding, then casts the root to RelativeLayout and builds the binding. If any
 * lookup fails, bind throws and reports the first missing id in lookup order.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class FragmentStoryBookGroundCardBinding {
  /**
   * Must be a RelativeLayout; bind casts the given root and fails with ClassCastException
   * otherwise.
   */
  public final RelativeLayout rootView;

  public final Button btnBook;

  public final CardView cardSlots;

  public final AppCompatImageView imgBackground;

  public final AppCompatImageView imgPhotoStoryMedia;

  public final AppCompatImageView ivMedia;

  public final LinearLayout layMain;

  public final LinearLayout layRoot;

  public final LinearLayout lnrPhotoStoryCaption;

  public final RecyclerView recyclerView;

  public final RelativeLayout rtlPhotoStory;

  public final RelativeLayout rtlTextStory;

  public final RecyclerView rvLegends;

  public final TextView tvCityName;

  public final TextView tvPhotoStoryCaption;

  public final TextView tvTextStoryText;

  public final TextView tvTitle;

  /**
   * Stores the nested binding built from the footer view, not the raw view.
   */
  public final RawStoryFooterBinding viewFooter;

  /**
   * Takes the root, the sixteen child views and the footer binding, and stores them unchecked; the
   * non-null guarantee comes only from bind.
   */
  public FragmentStoryBookGroundCardBinding(RelativeLayout rootView, Button btnBook,
      CardView cardSlots, AppCompatImageView imgBackground, AppCompatImageView imgPhotoStoryMedia,
      AppCompatImageView ivMedia, LinearLayout layMain, LinearLayout layRoot,
      LinearLayout lnrPhotoStoryCaption, RecyclerView recyclerView, RelativeLayout rtlPhotoStory,
      RelativeLayout rtlTextStory, RecyclerView rvLegends, TextView tvCityName,
      TextView tvPhotoStoryCaption, TextView tvTextStoryText, TextView tvTitle,
      RawStoryFooterBinding viewFooter) {
    this.rootView = rootView;
    this.btnBook = btnBook;
    this.cardSlots = cardSlots;
    this.imgBackground = imgBackground;
    this.imgPhotoStoryMedia = imgPhotoStoryMedia;
    this.ivMedia = ivMedia;
    this.layMain = layMain;
    this.layRoot = layRoot;
    this.lnrPhotoStoryCaption = lnrPhotoStoryCaption;
    this.recyclerView = recyclerView;
    this.rtlPhotoStory = rtlPhotoStory;
    this.rtlTextStory = rtlTextStory;
    this.rvLegends = rvLegends;
    this.tvCityName = tvCityName;
    this.tvPhotoStoryCaption = tvPhotoStoryCaption;
    this.tvTextStoryText = tvTextStoryText;
    this.tvTitle = tvTitle;
    this.viewFooter = viewFooter;
  }

  /**
   * Returns the root exactly as stored, typed as RelativeLayout.
   */
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentStoryBookGroundCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so parent only supplies layout parameters; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_story_book_ground_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentStoryBookGroundCardBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in field order, and the first null breaks out of this block with id naming that
    // view. Both rtlPhotoStory and rtlTextStory, and both RecyclerViews, are required, so the
    // layout must contain all of them. For example, if everything up to rtlPhotoStory is found but
    // rtlTextStory is absent, id is R.id.rtlTextStory, and rvLegends and the later children are
    // never looked up.
    missingId: {
      id = R.id.btnBook;
      Button btnBook = ViewBindings.findChildViewById(rootView, id);
      if (btnBook == null) {
        break missingId;
      }

      id = R.id.cardSlots;
      CardView cardSlots = ViewBindings.findChildViewById(rootView, id);
      if (cardSlots == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      AppCompatImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imgPhotoStoryMedia;
      AppCompatImageView imgPhotoStoryMedia = ViewBindings.findChildViewById(rootView, id);
      if (imgPhotoStoryMedia == null) {
        break missingId;
      }

      id = R.id.ivMedia;
      AppCompatImageView ivMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivMedia == null) {
        break missingId;
      }

      id = R.id.layMain;
      LinearLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.layRoot;
      LinearLayout layRoot = ViewBindings.findChildViewById(rootView, id);
      if (layRoot == null) {
        break missingId;
      }

      id = R.id.lnrPhotoStoryCaption;
      LinearLayout lnrPhotoStoryCaption = ViewBindings.findChildViewById(rootView, id);
      if (lnrPhotoStoryCaption == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rtlPhotoStory;
      RelativeLayout rtlPhotoStory = ViewBindings.findChildViewById(rootView, id);
      if (rtlPhotoStory == null) {
        break missingId;
      }

      id = R.id.rtlTextStory;
      RelativeLayout rtlTextStory = ViewBindings.findChildViewById(rootView, id);
      if (rtlTextStory == null) {
        break missingId;
      }

      id = R.id.rvLegends;
      RecyclerView rvLegends = ViewBindings.findChildViewById(rootView, id);
      if (rvLegends == null) {
        break missingId;
      }

      id = R.id.tvCityName;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tvPhotoStoryCaption;
      TextView tvPhotoStoryCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoStoryCaption == null) {
        break missingId;
      }

      id = R.id.tvTextStoryText;
      TextView tvTextStoryText = ViewBindings.findChildViewById(rootView, id);
      if (tvTextStoryText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewFooter;
      View viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }
      // Runs only once the footer view is known to exist; it is the last lookup, so no later check
      // can discard this nested binding.
      RawStoryFooterBinding binding_viewFooter = RawStoryFooterBinding.bind(viewFooter);

      // Reached only after all sixteen children and the footer were found; the root cast here is
      // the last step that can fail.
      return new FragmentStoryBookGroundCardBinding((RelativeLayout) rootView, btnBook, cardSlots,
          imgBackground, imgPhotoStoryMedia, ivMedia, layMain, layRoot, lnrPhotoStoryCaption,
          recyclerView, rtlPhotoStory, rtlTextStory, rvLegends, tvCityName, tvPhotoStoryCaption,
          tvTextStoryText, tvTitle, binding_viewFooter);
    }
    // The missing id is turned into its package:id/entry resource name, which is appended to the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
