/*
 * Holds the twenty-five named views of the activity_edit_ball_out layout as typed final fields,
 * checked to exist once when the tree is bound. The inflate overloads create the tree from that
 * layout and pass its root to bind, while bind alone can wrap a tree inflated elsewhere. Ids are
 * looked up one at a time; the first absent one ends the search and is named in a
 * NullPointerException, otherwise the private constructor copies every found view into its field.
 * Every entry, including the fielder and run containers, is stored as a plain view with no nested
 * binding.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Typed references to the views of the activity_edit_ball_out layout.
 * Instances come from bind, which fills every field or throws.
 */
public final class ActivityEditBallOutBinding {
  /**
   * Set only from bind's cast of the view it was given, and exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final CardView cardBowler;

  /**
   * cardFielder1 and cardFielder2 each come with an ivFielder and a tvFielder field; bind requires
   * all six, and findChildViewById ignores visibility, so both fielder groups must be present in
   * the layout even if one is set to gone.
   */
  @NonNull
  public final CardView cardFielder1;

  @NonNull
  public final CardView cardFielder2;

  @NonNull
  public final RadioButton cbBye;

  @NonNull
  public final RadioButton cbFromBat;

  @NonNull
  public final CheckBox cbIsBoundary;

  @NonNull
  public final RadioButton cbLegBye;

  @NonNull
  public final EditText edtRun;

  @NonNull
  public final ImageView ivBowler;

  @NonNull
  public final ImageView ivFielder1;

  @NonNull
  public final ImageView ivFielder2;

  @NonNull
  public final ImageView ivWagonWheel;

  @NonNull
  public final RadioGroup layBye;

  /**
   * Typed LinearLayout, as are layFielder2 and layRuns, so turning any of these containers into
   * another ViewGroup type in the layout makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout layFielder;

  @NonNull
  public final LinearLayout layFielder2;

  @NonNull
  public final LinearLayout layRuns;

  @NonNull
  public final TextView tvBall;

  @NonNull
  public final TextView tvBallDetail;

  @NonNull
  public final TextView tvBowlerName;

  @NonNull
  public final TextView tvChangeOutType;

  @NonNull
  public final TextView tvFielder1;

  @NonNull
  public final TextView tvFielder2;

  @NonNull
  public final TextView tvOutType;

  @NonNull
  public final TextView tvOutTypeName;

  /**
   * Parameters follow bind's lookup order; many share a type, such as the eight TextViews, so a
   * swapped pair still compiles but binds the wrong views.
   */
  private ActivityEditBallOutBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone,
      @NonNull CardView cardBowler, @NonNull CardView cardFielder1, @NonNull CardView cardFielder2,
      @NonNull RadioButton cbBye, @NonNull RadioButton cbFromBat, @NonNull CheckBox cbIsBoundary,
      @NonNull RadioButton cbLegBye, @NonNull EditText edtRun, @NonNull ImageView ivBowler,
      @NonNull ImageView ivFielder1, @NonNull ImageView ivFielder2, @NonNull ImageView ivWagonWheel,
      @NonNull RadioGroup layBye, @NonNull LinearLayout layFielder,
      @NonNull LinearLayout layFielder2, @NonNull LinearLayout layRuns, @NonNull TextView tvBall,
      @NonNull TextView tvBallDetail, @NonNull TextView tvBowlerName,
      @NonNull TextView tvChangeOutType, @NonNull TextView tvFielder1, @NonNull TextView tvFielder2,
      @NonNull TextView tvOutType, @NonNull TextView tvOutTypeName) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.cardBowler = cardBowler;
    this.cardFielder1 = cardFielder1;
    this.cardFielder2 = cardFielder2;
    this.cbBye = cbBye;
    this.cbFromBat = cbFromBat;
    this.cbIsBoundary = cbIsBoundary;
    this.cbLegBye = cbLegBye;
    this.edtRun = edtRun;
    this.ivBowler = ivBowler;
    this.ivFielder1 = ivFielder1;
    this.ivFielder2 = ivFielder2;
    this.ivWagonWheel = ivWagonWheel;
    this.layBye = layBye;
    this.layFielder = layFielder;
    this.layFielder2 = layFielder2;
    this.layRuns = layRuns;
    this.tvBall = tvBall;
    this.tvBallDetail = tvBallDetail;
    this.tvBowlerName = tvBowlerName;
    this.tvChangeOutType = tvChangeOutType;
    this.tvFielder1 = tvFielder1;
    this.tvFielder2 = tvFielder2;
    this.tvOutType = tvOutType;
    this.tvOutTypeName = tvOutTypeName;
  }

  /**
   * Returns the root passed to bind; every field refers to a view found below it.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so no LayoutParams are built for the root from a container.
   */
  @NonNull
  public static ActivityEditBallOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditBallOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here: the inflater would otherwise return parent instead of the new root, and
    // bind must receive the root.
    View root = inflater.inflate(R.layout.activity_edit_ball_out, parent, false);
    // parent must be non-null when this flag is true; addView happens before bind, so a bind
    // failure leaves the view attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated tree; a tree from a different layout fails at the first id it
   * lacks.
   */
  @NonNull
  public static ActivityEditBallOutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the exception.
    int id;
    // Lookup follows field order, so the earliest absent id wins: with layRuns and tvFielder2 both
    // missing, the break leaves id set to R.id.layRuns.
    missingId: {
      id = R.id.btnDone;
      // A null result means no view below rootView has this id; a view of a different class under
      // it throws ClassCastException on this assignment instead of breaking.
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.cardBowler;
      CardView cardBowler = ViewBindings.findChildViewById(rootView, id);
      if (cardBowler == null) {
        break missingId;
      }

      id = R.id.cardFielder1;
      CardView cardFielder1 = ViewBindings.findChildViewById(rootView, id);
      if (cardFielder1 == null) {
        break missingId;
      }

      id = R.id.cardFielder2;
      CardView cardFielder2 = ViewBindings.findChildViewById(rootView, id);
      if (cardFielder2 == null) {
        break missingId;
      }

      id = R.id.cbBye;
      RadioButton cbBye = ViewBindings.findChildViewById(rootView, id);
      if (cbBye == null) {
        break missingId;
      }

      id = R.id.cbFromBat;
      RadioButton cbFromBat = ViewBindings.findChildViewById(rootView, id);
      if (cbFromBat == null) {
        break missingId;
      }

      id = R.id.cbIsBoundary;
      CheckBox cbIsBoundary = ViewBindings.findChildViewById(rootView, id);
      if (cbIsBoundary == null) {
        break missingId;
      }

      id = R.id.cbLegBye;
      RadioButton cbLegBye = ViewBindings.findChildViewById(rootView, id);
      if (cbLegBye == null) {
        break missingId;
      }

      id = R.id.edtRun;
      EditText edtRun = ViewBindings.findChildViewById(rootView, id);
      if (edtRun == null) {
        break missingId;
      }

      id = R.id.ivBowler;
      ImageView ivBowler = ViewBindings.findChildViewById(rootView, id);
      if (ivBowler == null) {
        break missingId;
      }

      id = R.id.ivFielder1;
      ImageView ivFielder1 = ViewBindings.findChildViewById(rootView, id);
      if (ivFielder1 == null) {
        break missingId;
      }

      id = R.id.ivFielder2;
      ImageView ivFielder2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFielder2 == null) {
        break missingId;
      }

      id = R.id.ivWagonWheel;
      ImageView ivWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (ivWagonWheel == null) {
        break missingId;
      }

      id = R.id.layBye;
      RadioGroup layBye = ViewBindings.findChildViewById(rootView, id);
      if (layBye == null) {
        break missingId;
      }

      // Containers are checked the same way as leaf views; no id in this binding is optional.
      id = R.id.layFielder;
      LinearLayout layFielder = ViewBindings.findChildViewById(rootView, id);
      if (layFielder == null) {
        break missingId;
      }

      id = R.id.layFielder2;
      LinearLayout layFielder2 = ViewBindings.findChildViewById(rootView, id);
      if (layFielder2 == null) {
        break missingId;
      }

      id = R.id.layRuns;
      LinearLayout layRuns = ViewBindings.findChildViewById(rootView, id);
      if (layRuns == null) {
        break missingId;
      }

      id = R.id.tvBall;
      TextView tvBall = ViewBindings.findChildViewById(rootView, id);
      if (tvBall == null) {
        break missingId;
      }

      id = R.id.tvBallDetail;
      TextView tvBallDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvBallDetail == null) {
        break missingId;
      }

      id = R.id.tvBowlerName;
      TextView tvBowlerName = ViewBindings.findChildViewById(rootView, id);
      if (tvBowlerName == null) {
        break missingId;
      }

      id = R.id.tvChangeOutType;
      TextView tvChangeOutType = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeOutType == null) {
        break missingId;
      }

      id = R.id.tvFielder1;
      TextView tvFielder1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFielder1 == null) {
        break missingId;
      }

      id = R.id.tvFielder2;
      TextView tvFielder2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFielder2 == null) {
        break missingId;
      }

      id = R.id.tvOutType;
      TextView tvOutType = ViewBindings.findChildViewById(rootView, id);
      if (tvOutType == null) {
        break missingId;
      }

      id = R.id.tvOutTypeName;
      TextView tvOutTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvOutTypeName == null) {
        break missingId;
      }

      // Only reached with all twenty-five views found; the LinearLayout cast of the root is the
      // final check.
      return new ActivityEditBallOutBinding((LinearLayout) rootView, btnDone, cardBowler,
          cardFielder1, cardFielder2, cbBye, cbFromBat, cbIsBoundary, cbLegBye, edtRun, ivBowler,
          ivFielder1, ivFielder2, ivWagonWheel, layBye, layFielder, layFielder2, layRuns, tvBall,
          tvBallDetail, tvBowlerName, tvChangeOutType, tvFielder1, tvFielder2, tvOutType,
          tvOutTypeName);
    }
    // id still holds the value set just before the failed lookup, so the message carries that
    // view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure type is NullPointerException whichever id is absent; only the message tells the
    // cases apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
