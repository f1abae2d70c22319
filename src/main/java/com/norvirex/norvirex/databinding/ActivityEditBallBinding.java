/*
 * Wraps an inflated activity_edit_ball view tree so that callers reach its twenty named views
 * through typed final fields instead of repeated id lookups. Either inflate creates the tree from
 * the layout and hands its root to bind, or a caller passes an already inflated root to bind
 * directly. bind looks the ids up one after another, stops at the first absent one, and calls the
 * private constructor only when all are found. The two viewBatsman entries are kept as nested
 * RawPlayerNameImageBinding objects built from the found views, not as plain views.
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
 * Typed references to the views of the activity_edit_ball layout.
 * Instances come from bind, which fills every field or throws.
 */
public final class ActivityEditBallBinding {
  /**
   * Private and reached only through getRoot, unlike the child views, which are public final
   * fields set once.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBye;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnLegBye;

  @NonNull
  public final Button btnNoBall;

  @NonNull
  public final Button btnWideBall;

  @NonNull
  public final CardView cardBowler;

  /**
   * Despite the shared cb prefix, this field, cbFromBat and cbLegBye are RadioButtons; only
   * cbIsBoundary is a CheckBox.
   */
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
  public final ImageView ivWagonWheel;

  @NonNull
  public final RadioGroup layBye;

  @NonNull
  public final TextView tvBall;

  @NonNull
  public final TextView tvBallDetail;

  @NonNull
  public final TextView tvBowlerName;

  @NonNull
  public final TextView tvRun;

  /**
   * Holds the nested binding made from the view under R.id.viewBatsman1, so the views inside that
   * included layout are reached through it, not through this class.
   */
  @NonNull
  public final RawPlayerNameImageBinding viewBatsman1;

  @NonNull
  public final RawPlayerNameImageBinding viewBatsman2;

  /**
   * Private so bind is the only way to build an instance; bind passes the views in the order it
   * checked them, and swapping two arguments of the same type would still compile but wire the
   * wrong views.
   */
  private ActivityEditBallBinding(@NonNull LinearLayout rootView, @NonNull Button btnBye,
      @NonNull Button btnDone, @NonNull Button btnLegBye, @NonNull Button btnNoBall,
      @NonNull Button btnWideBall, @NonNull CardView cardBowler, @NonNull RadioButton cbBye,
      @NonNull RadioButton cbFromBat, @NonNull CheckBox cbIsBoundary, @NonNull RadioButton cbLegBye,
      @NonNull EditText edtRun, @NonNull ImageView ivBowler, @NonNull ImageView ivWagonWheel,
      @NonNull RadioGroup layBye, @NonNull TextView tvBall, @NonNull TextView tvBallDetail,
      @NonNull TextView tvBowlerName, @NonNull TextView tvRun,
      @NonNull RawPlayerNameImageBinding viewBatsman1,
      @NonNull RawPlayerNameImageBinding viewBatsman2) {
    this.rootView = rootView;
    this.btnBye = btnBye;
    this.btnDone = btnDone;
    this.btnLegBye = btnLegBye;
    this.btnNoBall = btnNoBall;
    this.btnWideBall = btnWideBall;
    this.cardBowler = cardBowler;
    this.cbBye = cbBye;
    this.cbFromBat = cbFromBat;
    this.cbIsBoundary = cbIsBoundary;
    this.cbLegBye = cbLegBye;
    this.edtRun = edtRun;
    this.ivBowler = ivBowler;
    this.ivWagonWheel = ivWagonWheel;
    this.layBye = layBye;
    this.tvBall = tvBall;
    this.tvBallDetail = tvBallDetail;
    this.tvBowlerName = tvBowlerName;
    this.tvRun = tvRun;
    this.viewBatsman1 = viewBatsman1;
    this.viewBatsman2 = viewBatsman2;
  }

  /**
   * Returns the exact view that bind received, already cast to LinearLayout; every child view bind
   * found sits below it.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no container to build LayoutParams from, so the layout_
   * attributes on the layout's root are not turned into LayoutParams.
   */
  @NonNull
  public static ActivityEditBallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since parent.addView is then called on
   * it.
   */
  @NonNull
  public static ActivityEditBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach: parent still supplies the root's LayoutParams,
    // and attaching by hand keeps the inflated root as the value handed to bind.
    View root = inflater.inflate(R.layout.activity_edit_ball, parent, false);
    if (attachToParent) {
      // Runs before bind, so if bind then throws, the new view stays added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates nothing; it only searches the given tree, so it also serves views inflated elsewhere.
   */
  @NonNull
  public static ActivityEditBallBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the exception.
    int id;
    // Views are checked in field order, so with several ids absent only the earliest is reported:
    // if tvRun and viewBatsman2 are both missing, id holds R.id.tvRun at the break.
    missingId: {
      id = R.id.btnBye;
      // findChildViewById returns null when no view below rootView carries the id; its generic
      // result is cast to Button on assignment, so a view of another class under this id throws
      // ClassCastException rather than breaking.
      Button btnBye = ViewBindings.findChildViewById(rootView, id);
      if (btnBye == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnLegBye;
      Button btnLegBye = ViewBindings.findChildViewById(rootView, id);
      if (btnLegBye == null) {
        break missingId;
      }

      id = R.id.btnNoBall;
      Button btnNoBall = ViewBindings.findChildViewById(rootView, id);
      if (btnNoBall == null) {
        break missingId;
      }

      id = R.id.btnWideBall;
      Button btnWideBall = ViewBindings.findChildViewById(rootView, id);
      if (btnWideBall == null) {
        break missingId;
      }

      id = R.id.cardBowler;
      CardView cardBowler = ViewBindings.findChildViewById(rootView, id);
      if (cardBowler == null) {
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

      id = R.id.tvRun;
      TextView tvRun = ViewBindings.findChildViewById(rootView, id);
      if (tvRun == null) {
        break missingId;
      }

      id = R.id.viewBatsman1;
      View viewBatsman1 = ViewBindings.findChildViewById(rootView, id);
      if (viewBatsman1 == null) {
        break missingId;
      }
      // Runs before viewBatsman2 is looked up, so anything this nested bind throws propagates from
      // here before the last id is checked.
      RawPlayerNameImageBinding binding_viewBatsman1 = RawPlayerNameImageBinding.bind(viewBatsman1);

      id = R.id.viewBatsman2;
      View viewBatsman2 = ViewBindings.findChildViewById(rootView, id);
      if (viewBatsman2 == null) {
        break missingId;
      }
      RawPlayerNameImageBinding binding_viewBatsman2 = RawPlayerNameImageBinding.bind(viewBatsman2);

      // Reached only when every lookup succeeded; the LinearLayout cast comes last and throws
      // ClassCastException if the root is of another type.
      return new ActivityEditBallBinding((LinearLayout) rootView, btnBye, btnDone, btnLegBye,
          btnNoBall, btnWideBall, cardBowler, cbBye, cbFromBat, cbIsBoundary, cbLegBye, edtRun,
          ivBowler, ivWagonWheel, layBye, tvBall, tvBallDetail, tvBowlerName, tvRun,
          binding_viewBatsman1, binding_viewBatsman2);
    }
    // Only reached through a break, so id is the first absent one; getResourceName turns it into a
    // full resource name, for example one ending in id/tvRun.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a layout lacking a view must catch NullPointerException, since
    // no other type is thrown for it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
