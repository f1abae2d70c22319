/*
 * Holds typed references to the views of the activity_city_ground_search layout, whose root is a
 * LinearLayout. The inflate overloads create the tree and pass it to bind. Bind looks up each of
 * the eleven child views by id in a fixed order and hands them, with the root, to the constructor.
 * The first missing view aborts binding with a NullPointerException naming its id. No included
 * sub-layout is wrapped here, so every field is a plain view.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * All fields are final and set once, so a binding belongs to one inflated tree.
 */
public final class ActivityCityGroundSearchBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * btnAddGround and btnAddGrounds are separate views with distinct ids, and bind requires both.
   */
  @NonNull
  public final Button btnAddGround;

  @NonNull
  public final Button btnAddGrounds;

  @NonNull
  public final CardView cardSearch;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ivListView;

  @NonNull
  public final ImageView ivMapView;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout lnrMapView;

  @NonNull
  public final RecyclerView recyclerViewSearch;

  @NonNull
  public final TextView tvGrounds;

  @NonNull
  public final TextView tvTournamentGroundNote;

  /**
   * Stores references only; no lookup or null check happens here.
   */
  public ActivityCityGroundSearchBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddGround, @NonNull Button btnAddGrounds, @NonNull CardView cardSearch,
      @NonNull EditText edtSearch, @NonNull ImageView ivListView, @NonNull ImageView ivMapView,
      @NonNull LinearLayout layBottom, @NonNull LinearLayout lnrMapView,
      @NonNull RecyclerView recyclerViewSearch, @NonNull TextView tvGrounds,
      @NonNull TextView tvTournamentGroundNote) {
    this.rootView = rootView;
    this.btnAddGround = btnAddGround;
    this.btnAddGrounds = btnAddGrounds;
    this.cardSearch = cardSearch;
    this.edtSearch = edtSearch;
    this.ivListView = ivListView;
    this.ivMapView = ivMapView;
    this.layBottom = layBottom;
    this.lnrMapView = lnrMapView;
    this.recyclerViewSearch = recyclerViewSearch;
    this.tvGrounds = tvGrounds;
    this.tvTournamentGroundNote = tvTournamentGroundNote;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and stays detached.
   */
  @NonNull
  public static ActivityCityGroundSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCityGroundSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here. Attaching happens below, and attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_city_ground_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects an already-inflated tree; lookups search below rootView, and the root's own type is
   * checked only when the result is built.
   */
  @NonNull
  public static ActivityCityGroundSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out past the return with id left at that view's id, which the code
    // after the block turns into a readable name.
    missingId: {
      id = R.id.btnAddGround;
      Button btnAddGround = ViewBindings.findChildViewById(rootView, id);
      if (btnAddGround == null) {
        break missingId;
      }

      id = R.id.btnAddGrounds;
      Button btnAddGrounds = ViewBindings.findChildViewById(rootView, id);
      if (btnAddGrounds == null) {
        break missingId;
      }

      id = R.id.cardSearch;
      CardView cardSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardSearch == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.ivListView;
      ImageView ivListView = ViewBindings.findChildViewById(rootView, id);
      if (ivListView == null) {
        break missingId;
      }

      id = R.id.ivMapView;
      ImageView ivMapView = ViewBindings.findChildViewById(rootView, id);
      if (ivMapView == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lnrMapView;
      LinearLayout lnrMapView = ViewBindings.findChildViewById(rootView, id);
      if (lnrMapView == null) {
        break missingId;
      }

      id = R.id.recyclerViewSearch;
      RecyclerView recyclerViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearch == null) {
        break missingId;
      }

      id = R.id.tvGrounds;
      TextView tvGrounds = ViewBindings.findChildViewById(rootView, id);
      if (tvGrounds == null) {
        break missingId;
      }

      id = R.id.tvTournamentGroundNote;
      TextView tvTournamentGroundNote = ViewBindings.findChildViewById(rootView, id);
      if (tvTournamentGroundNote == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityCityGroundSearchBinding((LinearLayout) rootView, btnAddGround,
          btnAddGrounds, cardSearch, edtSearch, ivListView, ivMapView, layBottom, lnrMapView,
          recyclerViewSearch, tvGrounds, tvTournamentGroundNote);
    }
    // Example: if every view before tvGrounds is found but tvGrounds is missing, id is
    // R.id.tvGrounds and the message ends with its name in the package:id/tvGrounds form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
