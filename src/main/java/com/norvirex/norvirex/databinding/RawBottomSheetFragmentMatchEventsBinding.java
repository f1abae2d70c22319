/*
 * Holds final references to a RelativeLayout root and twenty-eight views beneath it: two buttons,
 * an EditText, an ImageView, eleven CheckableLinearLayout fields, eleven CheckedTextView fields, a
 * plain LinearLayout and a ScrollView. inflate builds the tree from
 * R.layout.raw_bottom_sheet_fragment_match_events, optionally attaches it, and passes it to bind.
 * bind resolves every child in a fixed order and calls the constructor, which only stores
 * references. Callers may also call bind on a view they inflated themselves, as long as it holds
 * all twenty-eight ids.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckableLinearLayout;
import com.norvirex.android.view.CheckedTextView;
import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.R;

public final class RawBottomSheetFragmentMatchEventsBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final EditText edtDesc;

  @NonNull
  public final ImageView imgDivider;

  /**
   * This is the first of eleven CheckableLinearLayout fields, running from layChangeScorer to
   * layTimeOut. Each one is a separate lookup in bind, so a layout that lacks any one of them
   * makes bind throw.
   */
  @NonNull
  public final CheckableLinearLayout layChangeScorer;

  @NonNull
  public final CheckableLinearLayout layDrink;

  @NonNull
  public final CheckableLinearLayout layFacingProblem;

  @NonNull
  public final CheckableLinearLayout layLunch;

  @NonNull
  public final CheckableLinearLayout layOther;

  @NonNull
  public final CheckableLinearLayout layRain;

  @NonNull
  public final CheckableLinearLayout layScoringMistake;

  @NonNull
  public final CheckableLinearLayout layStump;

  @NonNull
  public final CheckableLinearLayout layTea;

  @NonNull
  public final CheckableLinearLayout layTesting;

  @NonNull
  public final CheckableLinearLayout layTimeOut;

  /**
   * layTop is a plain LinearLayout, not a CheckableLinearLayout, so it does not share the
   * checkable type of the lay fields above it.
   */
  @NonNull
  public final LinearLayout layTop;

  /**
   * The rb fields are CheckedTextView instances with the same eleven suffixes as the lay fields.
   * bind looks them up after all lay fields and layTop, so a missing rb view is reported only when
   * every lay view was found.
   */
  @NonNull
  public final CheckedTextView rbChangeScorer;

  @NonNull
  public final CheckedTextView rbDrink;

  @NonNull
  public final CheckedTextView rbFacingProblem;

  @NonNull
  public final CheckedTextView rbLunch;

  @NonNull
  public final CheckedTextView rbOther;

  @NonNull
  public final CheckedTextView rbRain;

  @NonNull
  public final CheckedTextView rbScoringMistake;

  @NonNull
  public final CheckedTextView rbStump;

  @NonNull
  public final CheckedTextView rbTea;

  @NonNull
  public final CheckedTextView rbTesting;

  @NonNull
  public final CheckedTextView rbTimeOut;

  /**
   * scrollView is looked up last in bind, so it is reported missing only when the other
   * twenty-seven children all exist.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Stores each argument without checks. Many parameters share a type, so passing two
   * CheckedTextView or CheckableLinearLayout arguments in swapped order still compiles but binds a
   * field to the wrong view. The order here must match the call in bind.
   */
  public RawBottomSheetFragmentMatchEventsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnDone, @NonNull EditText edtDesc,
      @NonNull ImageView imgDivider, @NonNull CheckableLinearLayout layChangeScorer,
      @NonNull CheckableLinearLayout layDrink, @NonNull CheckableLinearLayout layFacingProblem,
      @NonNull CheckableLinearLayout layLunch, @NonNull CheckableLinearLayout layOther,
      @NonNull CheckableLinearLayout layRain, @NonNull CheckableLinearLayout layScoringMistake,
      @NonNull CheckableLinearLayout layStump, @NonNull CheckableLinearLayout layTea,
      @NonNull CheckableLinearLayout layTesting, @NonNull CheckableLinearLayout layTimeOut,
      @NonNull LinearLayout layTop, @NonNull CheckedTextView rbChangeScorer,
      @NonNull CheckedTextView rbDrink, @NonNull CheckedTextView rbFacingProblem,
      @NonNull CheckedTextView rbLunch, @NonNull CheckedTextView rbOther,
      @NonNull CheckedTextView rbRain, @NonNull CheckedTextView rbScoringMistake,
      @NonNull CheckedTextView rbStump, @NonNull CheckedTextView rbTea,
      @NonNull CheckedTextView rbTesting, @NonNull CheckedTextView rbTimeOut,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.edtDesc = edtDesc;
    this.imgDivider = imgDivider;
    this.layChangeScorer = layChangeScorer;
    this.layDrink = layDrink;
    this.layFacingProblem = layFacingProblem;
    this.layLunch = layLunch;
    this.layOther = layOther;
    this.layRain = layRain;
    this.layScoringMistake = layScoringMistake;
    this.layStump = layStump;
    this.layTea = layTea;
    this.layTesting = layTesting;
    this.layTimeOut = layTimeOut;
    this.layTop = layTop;
    this.rbChangeScorer = rbChangeScorer;
    this.rbDrink = rbDrink;
    this.rbFacingProblem = rbFacingProblem;
    this.rbLunch = rbLunch;
    this.rbOther = rbOther;
    this.rbRain = rbRain;
    this.rbScoringMistake = rbScoringMistake;
    this.rbStump = rbStump;
    this.rbTea = rbTea;
    this.rbTesting = rbTesting;
    this.rbTimeOut = rbTimeOut;
    this.scrollView = scrollView;
  }

  /**
   * Returns the RelativeLayout that bind cast from its argument, which is the top of the inflated
   * tree.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because the code calls parent.addView
   * directly. When it is false, parent may be null and the returned root stays detached.
   */
  @NonNull
  public static RawBottomSheetFragmentMatchEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping the attach flag false lets LayoutInflater derive layout params
    // from the parent without adding the view, so the add below happens at most once.
    View root = inflater.inflate(R.layout.raw_bottom_sheet_fragment_match_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child id is missing, the exception is thrown with the
    // root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static RawBottomSheetFragmentMatchEventsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Lookups follow field declaration order: btnCancel, btnDone, edtDesc, imgDivider, the lay
    // fields, layTop, the rb fields, then scrollView. For example, a layout missing both rbRain
    // and scrollView is reported as missing rbRain.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.edtDesc;
      EditText edtDesc = ViewBindings.findChildViewById(rootView, id);
      if (edtDesc == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      ImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      // findChildViewById returns the view typed as the local variable, so a view with this id but
      // a different class fails with ClassCastException here instead of breaking out.
      id = R.id.layChangeScorer;
      CheckableLinearLayout layChangeScorer = ViewBindings.findChildViewById(rootView, id);
      if (layChangeScorer == null) {
        break missingId;
      }

      id = R.id.layDrink;
      CheckableLinearLayout layDrink = ViewBindings.findChildViewById(rootView, id);
      if (layDrink == null) {
        break missingId;
      }

      id = R.id.layFacingProblem;
      CheckableLinearLayout layFacingProblem = ViewBindings.findChildViewById(rootView, id);
      if (layFacingProblem == null) {
        break missingId;
      }

      id = R.id.layLunch;
      CheckableLinearLayout layLunch = ViewBindings.findChildViewById(rootView, id);
      if (layLunch == null) {
        break missingId;
      }

      id = R.id.layOther;
      CheckableLinearLayout layOther = ViewBindings.findChildViewById(rootView, id);
      if (layOther == null) {
        break missingId;
      }

      id = R.id.layRain;
      CheckableLinearLayout layRain = ViewBindings.findChildViewById(rootView, id);
      if (layRain == null) {
        break missingId;
      }

      id = R.id.layScoringMistake;
      CheckableLinearLayout layScoringMistake = ViewBindings.findChildViewById(rootView, id);
      if (layScoringMistake == null) {
        break missingId;
      }

      id = R.id.layStump;
      CheckableLinearLayout layStump = ViewBindings.findChildViewById(rootView, id);
      if (layStump == null) {
        break missingId;
      }

      id = R.id.layTea;
      CheckableLinearLayout layTea = ViewBindings.findChildViewById(rootView, id);
      if (layTea == null) {
        break missingId;
      }

      id = R.id.layTesting;
      CheckableLinearLayout layTesting = ViewBindings.findChildViewById(rootView, id);
      if (layTesting == null) {
        break missingId;
      }

      id = R.id.layTimeOut;
      CheckableLinearLayout layTimeOut = ViewBindings.findChildViewById(rootView, id);
      if (layTimeOut == null) {
        break missingId;
      }

      // layTop is checked only after all eleven lay rows before it are found.
      id = R.id.layTop;
      LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.rbChangeScorer;
      CheckedTextView rbChangeScorer = ViewBindings.findChildViewById(rootView, id);
      if (rbChangeScorer == null) {
        break missingId;
      }

      id = R.id.rbDrink;
      CheckedTextView rbDrink = ViewBindings.findChildViewById(rootView, id);
      if (rbDrink == null) {
        break missingId;
      }

      id = R.id.rbFacingProblem;
      CheckedTextView rbFacingProblem = ViewBindings.findChildViewById(rootView, id);
      if (rbFacingProblem == null) {
        break missingId;
      }

      id = R.id.rbLunch;
      CheckedTextView rbLunch = ViewBindings.findChildViewById(rootView, id);
      if (rbLunch == null) {
        break missingId;
      }

      id = R.id.rbOther;
      CheckedTextView rbOther = ViewBindings.findChildViewById(rootView, id);
      if (rbOther == null) {
        break missingId;
      }

      id = R.id.rbRain;
      CheckedTextView rbRain = ViewBindings.findChildViewById(rootView, id);
      if (rbRain == null) {
        break missingId;
      }

      id = R.id.rbScoringMistake;
      CheckedTextView rbScoringMistake = ViewBindings.findChildViewById(rootView, id);
      if (rbScoringMistake == null) {
        break missingId;
      }

      id = R.id.rbStump;
      CheckedTextView rbStump = ViewBindings.findChildViewById(rootView, id);
      if (rbStump == null) {
        break missingId;
      }

      id = R.id.rbTea;
      CheckedTextView rbTea = ViewBindings.findChildViewById(rootView, id);
      if (rbTea == null) {
        break missingId;
      }

      id = R.id.rbTesting;
      CheckedTextView rbTesting = ViewBindings.findChildViewById(rootView, id);
      if (rbTesting == null) {
        break missingId;
      }

      id = R.id.rbTimeOut;
      CheckedTextView rbTimeOut = ViewBindings.findChildViewById(rootView, id);
      if (rbTimeOut == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // This line runs only after all twenty-eight lookups succeed. The root is cast to
      // RelativeLayout, so a layout with another root type throws ClassCastException here even
      // when every child exists.
      return new RawBottomSheetFragmentMatchEventsBinding((RelativeLayout) rootView, btnCancel,
          btnDone, edtDesc, imgDivider, layChangeScorer, layDrink, layFacingProblem, layLunch,
          layOther, layRain, layScoringMistake, layStump, layTea, layTesting, layTimeOut, layTop,
          rbChangeScorer, rbDrink, rbFacingProblem, rbLunch, rbOther, rbRain, rbScoringMistake,
          rbStump, rbTea, rbTesting, rbTimeOut, scrollView);
    }
    // getResourceName turns the id kept from the failed lookup into a readable name of the form
    // package:id/entry; for example, the name ends in id/edtDesc when edtDesc is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
