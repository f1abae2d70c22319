/*
 * Holds typed references to the views of the fragment_matches_live layout so callers can reach
 * them without repeated id lookups. inflate builds the layout and passes its root to bind, which
 * can also be called directly on a root that is already inflated. bind walks the required ids in a
 * fixed order and stops at the first one that is absent, throwing with its resource name. Two
 * included views, the guest-user section and the empty-state section, become nested bindings
 * instead of plain fields. The layRoot field is not looked up at all: it is the root view itself.
 * All references are final and set once by the constructor.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class FragmentMatchesLiveBinding {
  /**
   * bind casts the root it receives to RelativeLayout, so the layout's root element must be one.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnAddPlayer;

  @NonNull
  public final TextView btnContact;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView imgToolBack;

  @NonNull
  public final ImageView imgToolCross;

  @NonNull
  public final FrameLayout layContainer;

  /**
   * Not looked up by id: bind assigns the root itself, so layRoot and rootView always refer to the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layRoot;

  @NonNull
  public final LinearLayout laySearch;

  /**
   * Nested binding built from the view with id layoutGuestUser; its children are reached through
   * this object, not through fields of this class.
   */
  @NonNull
  public final RawGuestUserBinding layoutGuestUser;

  @NonNull
  public final LinearLayout lnrBtm;

  @NonNull
  public final LinearLayout lnrTop;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvMatches;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvChangeLocation;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPostLocation;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtTourTitle;

  /**
   * Nested binding built from the included view with id viewEmpty, in the same way as
   * layoutGuestUser.
   */
  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  @NonNull
  public final LinearLayout viewLocation;

  @NonNull
  public final CardView viewSearch;

  /**
   * Only stores each argument; nothing here checks for null, so the non-null contract depends on
   * bind, which calls this only after every lookup succeeded.
   */
  public FragmentMatchesLiveBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAddPlayer,
      @NonNull TextView btnContact, @NonNull EditText edtSearch, @NonNull ImageView imgToolBack,
      @NonNull ImageView imgToolCross, @NonNull FrameLayout layContainer,
      @NonNull RelativeLayout layRoot, @NonNull LinearLayout laySearch,
      @NonNull RawGuestUserBinding layoutGuestUser, @NonNull LinearLayout lnrBtm,
      @NonNull LinearLayout lnrTop, @NonNull ProgressBar progressBar, @NonNull RecyclerView rvMatches,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView tvChangeLocation,
      @NonNull TextView tvCount, @NonNull TextView tvNote, @NonNull TextView tvPostLocation,
      @NonNull TextView tvSort, @NonNull TextView txtError, @NonNull TextView txtTourTitle,
      @NonNull RawEmptyViewActionBinding viewEmpty, @NonNull LinearLayout viewLocation,
      @NonNull CardView viewSearch) {
    this.rootView = rootView;
    this.btnAddPlayer = btnAddPlayer;
    this.btnContact = btnContact;
    this.edtSearch = edtSearch;
    this.imgToolBack = imgToolBack;
    this.imgToolCross = imgToolCross;
    this.layContainer = layContainer;
    this.layRoot = layRoot;
    this.laySearch = laySearch;
    this.layoutGuestUser = layoutGuestUser;
    this.lnrBtm = lnrBtm;
    this.lnrTop = lnrTop;
    this.progressBar = progressBar;
    this.rvMatches = rvMatches;
    this.swipeLayout = swipeLayout;
    this.tvChangeLocation = tvChangeLocation;
    this.tvCount = tvCount;
    this.tvNote = tvNote;
    this.tvPostLocation = tvPostLocation;
    this.tvSort = tvSort;
    this.txtError = txtError;
    this.txtTourTitle = txtTourTitle;
    this.viewEmpty = viewEmpty;
    this.viewLocation = viewLocation;
    this.viewSearch = viewSearch;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_matches_live and binds it; when attachToParent is true, parent must be
   * non-null, since addView is called on it without a check.
   */
  @NonNull
  public static FragmentMatchesLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, LayoutInflater returns the inflated root rather than parent, which is what bind
    // needs, while parent still supplies layout parameters; attaching is done separately just
    // below when asked for.
    View root = inflater.inflate(R.layout.fragment_matches_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a RelativeLayout root containing every id listed below; lookups run in declaration
   * order and the first miss ends the search.
   */
  @NonNull
  public static FragmentMatchesLiveBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labelled block to the throw at its end, with id left
    // holding the missing view's id; the return inside is reached only when all lookups and casts
    // succeed.
    missingId: {
      id = R.id.btnAddPlayer;
      Button btnAddPlayer = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPlayer == null) {
        break missingId;
      }

      // The field btnContact is read from id btn_contact; lnrBtm and txtTourTitle likewise come
      // from lnr_btm and txt_tour_title, so field names and ids differ in spelling.
      id = R.id.btn_contact;
      TextView btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.imgToolBack;
      ImageView imgToolBack = ViewBindings.findChildViewById(rootView, id);
      if (imgToolBack == null) {
        break missingId;
      }

      id = R.id.imgToolCross;
      ImageView imgToolCross = ViewBindings.findChildViewById(rootView, id);
      if (imgToolCross == null) {
        break missingId;
      }

      id = R.id.layContainer;
      FrameLayout layContainer = ViewBindings.findChildViewById(rootView, id);
      if (layContainer == null) {
        break missingId;
      }

      // This cast is not guarded, so a root that is not a RelativeLayout fails here with
      // ClassCastException even when every id is present; the same object is cast again for
      // rootView in the constructor call.
      RelativeLayout layRoot = (RelativeLayout) rootView;

      id = R.id.laySearch;
      LinearLayout laySearch = ViewBindings.findChildViewById(rootView, id);
      if (laySearch == null) {
        break missingId;
      }

      id = R.id.layoutGuestUser;
      View layoutGuestUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuestUser == null) {
        break missingId;
      }
      // The guest-user binding is created as soon as its view is found, before lnr_btm and the
      // remaining ids are checked, so its bind runs even on a pass that later throws for a missing
      // view.
      RawGuestUserBinding binding_layoutGuestUser = RawGuestUserBinding.bind(layoutGuestUser);

      id = R.id.lnr_btm;
      LinearLayout lnrBtm = ViewBindings.findChildViewById(rootView, id);
      if (lnrBtm == null) {
        break missingId;
      }

      id = R.id.lnrTop;
      LinearLayout lnrTop = ViewBindings.findChildViewById(rootView, id);
      if (lnrTop == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvMatches;
      RecyclerView rvMatches = ViewBindings.findChildViewById(rootView, id);
      if (rvMatches == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tvChangeLocation;
      TextView tvChangeLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLocation == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvPostLocation;
      TextView tvPostLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvPostLocation == null) {
        break missingId;
      }

      id = R.id.tvSort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txt_tour_title;
      TextView txtTourTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTourTitle == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Built at this point in the sequence for the same reason as the guest-user binding; the
      // constructor receives this binding, not the raw view.
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      id = R.id.viewLocation;
      LinearLayout viewLocation = ViewBindings.findChildViewById(rootView, id);
      if (viewLocation == null) {
        break missingId;
      }

      id = R.id.viewSearch;
      CardView viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly: several neighbours
      // share a type, such as the TextViews and LinearLayouts, so a swap would still compile and
      // bind the wrong view to a field.
      return new FragmentMatchesLiveBinding((RelativeLayout) rootView, btnAddPlayer, btnContact,
          edtSearch, imgToolBack, imgToolCross, layContainer, layRoot, laySearch,
          binding_layoutGuestUser, lnrBtm, lnrTop, progressBar, rvMatches, swipeLayout,
          tvChangeLocation, tvCount, tvNote, tvPostLocation, tvSort, txtError, txtTourTitle,
          binding_viewEmpty, viewLocation, viewSearch);
    }
    // For example, if swipeLayout were absent, every earlier lookup would pass, id would hold
    // R.id.swipeLayout, and the message would end with id/swipeLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
