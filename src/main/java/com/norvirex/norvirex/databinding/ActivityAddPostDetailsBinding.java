/*
 * Gives typed, named access to the views of the post-details layout. Both inflate overloads build
 * the view tree from the layout resource and end in bind. bind looks up seventeen required
 * children by id and passes them, with the root, to the constructor, which stores each one in a
 * final public field. Lookups happen once, so callers read fields instead of searching the tree
 * again. If any child is absent, bind throws an exception naming its id and returns no binding at
 * all.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RichEditor;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;
import com.hootsuite.nachos.NachoTextView;

public final class ActivityAddPostDetailsBinding {
  /**
   * Root of the inflated layout; bind casts whatever view it receives to this type, so the
   * layout's top-level element must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText edtPostTitle;

  @NonNull
  public final EditText edtPrice;

  @NonNull
  public final TextInputLayout ilPostTitle;

  @NonNull
  public final TextInputLayout ilPrice;

  @NonNull
  public final TextInputLayout ilTags;

  @NonNull
  public final LinearLayout layPhotos;

  @NonNull
  public final LinearLayout lnrPostDescription;

  @NonNull
  public final RichEditor rEditorPostDescription;

  @NonNull
  public final RecyclerView recycleAcademyPhoto;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAddPhoto;

  @NonNull
  public final TextView tvDescriptionCharacterLimit;

  @NonNull
  public final TextView tvTagsLimit;

  @NonNull
  public final NachoTextView tvTagsView;

  @NonNull
  public final TextView tvTitleCharacterLimit;

  /**
   * Stores the views exactly as given and checks none of them; bind is the path that proves each
   * one was found, so a direct caller must supply non-null views itself.
   */
  public ActivityAddPostDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnNext, @NonNull EditText edtPostTitle, @NonNull EditText edtPrice,
      @NonNull TextInputLayout ilPostTitle, @NonNull TextInputLayout ilPrice,
      @NonNull TextInputLayout ilTags, @NonNull LinearLayout layPhotos,
      @NonNull LinearLayout lnrPostDescription, @NonNull RichEditor rEditorPostDescription,
      @NonNull RecyclerView recycleAcademyPhoto, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvAddPhoto, @NonNull TextView tvDescriptionCharacterLimit,
      @NonNull TextView tvTagsLimit, @NonNull NachoTextView tvTagsView,
      @NonNull TextView tvTitleCharacterLimit) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.edtPostTitle = edtPostTitle;
    this.edtPrice = edtPrice;
    this.ilPostTitle = ilPostTitle;
    this.ilPrice = ilPrice;
    this.ilTags = ilTags;
    this.layPhotos = layPhotos;
    this.lnrPostDescription = lnrPostDescription;
    this.rEditorPostDescription = rEditorPostDescription;
    this.recycleAcademyPhoto = recycleAcademyPhoto;
    this.scrollView = scrollView;
    this.tvAddPhoto = tvAddPhoto;
    this.tvDescriptionCharacterLimit = tvDescriptionCharacterLimit;
    this.tvTagsLimit = tvTagsLimit;
    this.tvTagsView = tvTagsView;
    this.tvTitleCharacterLimit = tvTitleCharacterLimit;
  }

  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance on every call, the view to hand to setContentView or add to a
    // container.
    return rootView;
  }

  @NonNull
  public static ActivityAddPostDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container and is attached nowhere,
    // so the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPostDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters; attachment
    // is always false here and done by hand below, so both cases reach bind the same way.
    View root = inflater.inflate(R.layout.activity_add_post_details, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent makes this call
      // throw NullPointerException.
      parent.addView(root);
    }
    // Binding runs after any attach, so a layout missing a child has already been added to parent
    // when bind throws.
    return bind(root);
  }

  @NonNull
  public static ActivityAddPostDetailsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; each step sets it before searching, so after an early exit it
    // still names the child that was not found.
    int id;
    // A break out of this labeled block skips the constructor and falls through to the error path
    // below; only reaching the return yields a binding.
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById searches the descendants of rootView and yields null when no view has
      // the id; the result is assigned to the declared type, so a view of another class under this
      // id throws ClassCastException here.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edtPostTitle;
      EditText edtPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtPostTitle == null) {
        break missingId;
      }

      id = R.id.edtPrice;
      EditText edtPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtPrice == null) {
        break missingId;
      }

      id = R.id.ilPostTitle;
      TextInputLayout ilPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (ilPostTitle == null) {
        break missingId;
      }

      id = R.id.ilPrice;
      TextInputLayout ilPrice = ViewBindings.findChildViewById(rootView, id);
      if (ilPrice == null) {
        break missingId;
      }

      id = R.id.ilTags;
      TextInputLayout ilTags = ViewBindings.findChildViewById(rootView, id);
      if (ilTags == null) {
        break missingId;
      }

      id = R.id.layPhotos;
      LinearLayout layPhotos = ViewBindings.findChildViewById(rootView, id);
      if (layPhotos == null) {
        break missingId;
      }

      id = R.id.lnrPostDescription;
      LinearLayout lnrPostDescription = ViewBindings.findChildViewById(rootView, id);
      if (lnrPostDescription == null) {
        break missingId;
      }

      id = R.id.rEditorPostDescription;
      RichEditor rEditorPostDescription = ViewBindings.findChildViewById(rootView, id);
      if (rEditorPostDescription == null) {
        break missingId;
      }

      id = R.id.recycleAcademyPhoto;
      RecyclerView recycleAcademyPhoto = ViewBindings.findChildViewById(rootView, id);
      if (recycleAcademyPhoto == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvAddPhoto;
      TextView tvAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPhoto == null) {
        break missingId;
      }

      id = R.id.tvDescriptionCharacterLimit;
      TextView tvDescriptionCharacterLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionCharacterLimit == null) {
        break missingId;
      }

      id = R.id.tvTagsLimit;
      TextView tvTagsLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvTagsLimit == null) {
        break missingId;
      }

      id = R.id.tvTagsView;
      NachoTextView tvTagsView = ViewBindings.findChildViewById(rootView, id);
      if (tvTagsView == null) {
        break missingId;
      }

      id = R.id.tvTitleCharacterLimit;
      TextView tvTitleCharacterLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCharacterLimit == null) {
        break missingId;
      }

      // Even with every child found, this cast throws ClassCastException if rootView is not a
      // LinearLayout.
      return new ActivityAddPostDetailsBinding((LinearLayout) rootView, btnCancel, btnNext,
          edtPostTitle, edtPrice, ilPostTitle, ilPrice, ilTags, layPhotos, lnrPostDescription,
          rEditorPostDescription, recycleAcademyPhoto, scrollView, tvAddPhoto,
          tvDescriptionCharacterLimit, tvTagsLimit, tvTagsView, tvTitleCharacterLimit);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For example, if
    // btnNext is absent, id still holds R.id.btnNext, and the message ends with that view's name.
    // Only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
