/*
 * Looks up and holds typed references to the views of the fragment_match_fielding_insights layout,
 * whose root must be a NestedScrollView. Callers either use inflate, which builds the view tree
 * and then hands its root to bind, or call bind on a tree they already have. bind looks up a fixed
 * sequence of ids and throws at the first one that has no matching descendant, so an object
 * returned by bind has every field non-null. Seven of the looked-up views are not stored as views:
 * each is wrapped in its own binding object, built while bind runs.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * All fields are final and are set once in the constructor, so a binding stays tied to the one
 * view tree it was built from. Inflating again gives a new binding; it does not update this one.
 */
public final class FragmentMatchFieldingInsightsBinding {
  /**
   * Root of the bound tree, returned by getRoot. When built through bind it is the same object as
   * nestedScrollView, because both come from casting the view passed to bind.
   */
  public final NestedScrollView rootView;
  public final Button btnSave;
  public final Button btnShare;
  /**
   * One card for each of five sections: BrilliantCatch, DroppedCatch, RunsLost, RunsSaved and
   * WagonWheel. Most field groups below follow the same five-way split, so adding a section means
   * adding fields here, matching constructor parameters, and lookups in bind.
   */
  public final CardView cardBrilliantCatch;
  public final CardView cardDroppedCatch;
  public final CardView cardRunsLost;
  public final CardView cardRunsSaved;
  public final CardView cardWagonWheel;
  /**
   * Filter, info and share icons, one of each per section. They share the SquaredImageView type
   * with ivVideo, so swapping two of their ids in the layout would not be caught by any cast in
   * bind.
   */
  public final SquaredImageView ivFilterBrilliantCatch;
  public final SquaredImageView ivFilterDroppedCatch;
  public final SquaredImageView ivFilterRunsLost;
  public final SquaredImageView ivFilterRunsSaved;
  public final SquaredImageView ivFilterWagonWheel;
  public final SquaredImageView ivInfoBrilliantCatch;
  public final SquaredImageView ivInfoDroppedCatch;
  public final SquaredImageView ivInfoRunsLost;
  public final SquaredImageView ivInfoRunsSaved;
  public final SquaredImageView ivInfoWagonWheel;
  public final SquaredImageView ivShareBrilliantCatch;
  public final SquaredImageView ivShareDroppedCatch;
  public final SquaredImageView ivShareRunsLost;
  public final SquaredImageView ivShareRunsSaved;
  public final SquaredImageView ivShareWagonWheel;
  public final SquaredImageView ivVideo;
  public final LinearLayout layBottom;
  public final LinearLayout layBottomStats;
  public final LinearLayout layBrilliantCatch;
  public final LinearLayout layDroppedCatch;
  public final LinearLayout layRunsLost;
  public final LinearLayout layRunsSaved;
  public final LinearLayout layWagonWheel;
  public final LinearLayout lnrBrilliantCatchData;
  public final LinearLayout lnrDroppedCatchData;
  public final LinearLayout lnrInsightData;
  public final LinearLayout lnrRunsLostData;
  public final LinearLayout lnrRunsSavedData;
  public final LinearLayout lnrWagonWheelData;
  /**
   * Not a descendant. bind fills it by casting the root itself, so it repeats rootView rather than
   * pointing at a scroller nested inside the layout.
   */
  public final NestedScrollView nestedScrollView;
  public final ProgressBar progressBar;
  /**
   * Holds the result of RawWagonWheelBinding.bind on the rawWagonWheel view, not the view itself.
   * The WagonWheel section has this in place of the list and no-data text that the other four
   * sections have.
   */
  public final RawWagonWheelBinding rawWagonWheel;
  /**
   * Lists for four of the sections. recycleLegend is the one list with no section suffix.
   */
  public final RecyclerView recycleBrilliantCatch;
  public final RecyclerView recycleDroppedCatch;
  public final RecyclerView recycleLegend;
  public final RecyclerView recycleRunsLost;
  public final RecyclerView recycleRunsSaved;
  /**
   * Title and no-data text come in pairs for four sections. The WagonWheel section has only
   * tvWagonWheel.
   */
  public final TextView tvBrilliantCatchNoData;
  public final TextView tvBrilliantCatchTitle;
  public final TextView tvDroppedCatchNoData;
  public final TextView tvDroppedCatchTitle;
  public final TextView tvRunsLostNoData;
  public final TextView tvRunsLostTitle;
  public final TextView tvRunsSavedNoData;
  public final TextView tvRunsSavedTitle;
  public final TextView tvWagonWheel;
  public final TextView txtError;
  /**
   * One lock overlay per section, each held as a RawLockInsightCardOverlayBinding built in bind
   * from the view found under the matching id.
   */
  public final RawLockInsightCardOverlayBinding viewBrilliantCatchLock;
  public final RawLockInsightCardOverlayBinding viewDroppedCatchLock;
  /**
   * Binding for the viewEmpty view, built with RawEmptyViewBinding.bind rather than the lock
   * overlay type.
   */
  public final RawEmptyViewBinding viewEmpty;
  public final RawLockInsightCardOverlayBinding viewRunsLostLock;
  public final RawLockInsightCardOverlayBinding viewRunsSavedLock;
  public final RawLockInsightCardOverlayBinding viewWagonWheelLock;

  /**
   * Copies each argument into the field of the same name with no checks, so a direct caller could
   * store nulls. Only bind guarantees that every view was found. The argument order must match
   * bind's call exactly: many neighbouring parameters share a type, so two swapped arguments still
   * compile.
   */
  public FragmentMatchFieldingInsightsBinding(NestedScrollView rootView, Button btnSave, Button btnShare,
      CardView cardBrilliantCatch, CardView cardDroppedCatch, CardView cardRunsLost, CardView cardRunsSaved,
      CardView cardWagonWheel, SquaredImageView ivFilterBrilliantCatch, SquaredImageView ivFilterDroppedCatch,
      SquaredImageView ivFilterRunsLost, SquaredImageView ivFilterRunsSaved, SquaredImageView ivFilterWagonWheel,
      SquaredImageView ivInfoBrilliantCatch, SquaredImageView ivInfoDroppedCatch, SquaredImageView ivInfoRunsLost,
      SquaredImageView ivInfoRunsSaved, SquaredImageView ivInfoWagonWheel, SquaredImageView ivShareBrilliantCatch,
      SquaredImageView ivShareDroppedCatch, SquaredImageView ivShareRunsLost, SquaredImageView ivShareRunsSaved,
      SquaredImageView ivShareWagonWheel, SquaredImageView ivVideo, LinearLayout layBottom,
      LinearLayout layBottomStats, LinearLayout layBrilliantCatch, LinearLayout layDroppedCatch,
      LinearLayout layRunsLost, LinearLayout layRunsSaved, LinearLayout layWagonWheel,
      LinearLayout lnrBrilliantCatchData, LinearLayout lnrDroppedCatchData, LinearLayout lnrInsightData,
      LinearLayout lnrRunsLostData, LinearLayout lnrRunsSavedData, LinearLayout lnrWagonWheelData,
      NestedScrollView nestedScrollView, ProgressBar progressBar, RawWagonWheelBinding rawWagonWheel,
      RecyclerView recycleBrilliantCatch, RecyclerView recycleDroppedCatch, RecyclerView recycleLegend,
      RecyclerView recycleRunsLost, RecyclerView recycleRunsSaved, TextView tvBrilliantCatchNoData,
      TextView tvBrilliantCatchTitle, TextView tvDroppedCatchNoData, TextView tvDroppedCatchTitle,
      TextView tvRunsLostNoData, TextView tvRunsLostTitle, TextView tvRunsSavedNoData, TextView tvRunsSavedTitle,
      TextView tvWagonWheel, TextView txtError, RawLockInsightCardOverlayBinding viewBrilliantCatchLock,
      RawLockInsightCardOverlayBinding viewDroppedCatchLock, RawEmptyViewBinding viewEmpty,
      RawLockInsightCardOverlayBinding viewRunsLostLock, RawLockInsightCardOverlayBinding viewRunsSavedLock,
      RawLockInsightCardOverlayBinding viewWagonWheelLock) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.cardBrilliantCatch = cardBrilliantCatch;
    this.cardDroppedCatch = cardDroppedCatch;
    this.cardRunsLost = cardRunsLost;
    this.cardRunsSaved = cardRunsSaved;
    this.cardWagonWheel = cardWagonWheel;
    this.ivFilterBrilliantCatch = ivFilterBrilliantCatch;
    this.ivFilterDroppedCatch = ivFilterDroppedCatch;
    this.ivFilterRunsLost = ivFilterRunsLost;
    this.ivFilterRunsSaved = ivFilterRunsSaved;
    this.ivFilterWagonWheel = ivFilterWagonWheel;
    this.ivInfoBrilliantCatch = ivInfoBrilliantCatch;
    this.ivInfoDroppedCatch = ivInfoDroppedCatch;
    this.ivInfoRunsLost = ivInfoRunsLost;
    this.ivInfoRunsSaved = ivInfoRunsSaved;
    this.ivInfoWagonWheel = ivInfoWagonWheel;
    this.ivShareBrilliantCatch = ivShareBrilliantCatch;
    this.ivShareDroppedCatch = ivShareDroppedCatch;
    this.ivShareRunsLost = ivShareRunsLost;
    this.ivShareRunsSaved = ivShareRunsSaved;
    this.ivShareWagonWheel = ivShareWagonWheel;
    this.ivVideo = ivVideo;
    this.layBottom = layBottom;
    this.layBottomStats = layBottomStats;
    this.layBrilliantCatch = layBrilliantCatch;
    this.layDroppedCatch = layDroppedCatch;
    this.layRunsLost = layRunsLost;
    this.layRunsSaved = layRunsSaved;
    this.layWagonWheel = layWagonWheel;
    this.lnrBrilliantCatchData = lnrBrilliantCatchData;
    this.lnrDroppedCatchData = lnrDroppedCatchData;
    this.lnrInsightData = lnrInsightData;
    this.lnrRunsLostData = lnrRunsLostData;
    this.lnrRunsSavedData = lnrRunsSavedData;
    this.lnrWagonWheelData = lnrWagonWheelData;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    // Nested binding objects are stored here, not their root views, so callers reach those
    // sub-layouts through the binding types.
    this.rawWagonWheel = rawWagonWheel;
    this.recycleBrilliantCatch = recycleBrilliantCatch;
    this.recycleDroppedCatch = recycleDroppedCatch;
    this.recycleLegend = recycleLegend;
    this.recycleRunsLost = recycleRunsLost;
    this.recycleRunsSaved = recycleRunsSaved;
    this.tvBrilliantCatchNoData = tvBrilliantCatchNoData;
    this.tvBrilliantCatchTitle = tvBrilliantCatchTitle;
    this.tvDroppedCatchNoData = tvDroppedCatchNoData;
    this.tvDroppedCatchTitle = tvDroppedCatchTitle;
    this.tvRunsLostNoData = tvRunsLostNoData;
    this.tvRunsLostTitle = tvRunsLostTitle;
    this.tvRunsSavedNoData = tvRunsSavedNoData;
    this.tvRunsSavedTitle = tvRunsSavedTitle;
    this.tvWagonWheel = tvWagonWheel;
    this.txtError = txtError;
    this.viewBrilliantCatchLock = viewBrilliantCatchLock;
    this.viewDroppedCatchLock = viewDroppedCatchLock;
    this.viewEmpty = viewEmpty;
    this.viewRunsLostLock = viewRunsLostLock;
    this.viewRunsSavedLock = viewRunsSavedLock;
    this.viewWagonWheelLock = viewWagonWheelLock;
  }

  /**
   * Typed as NestedScrollView rather than View, so callers that need the scroller get it without a
   * cast.
   */
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it in one step. parent may be null only when attachToParent is
   * false; with true and a null parent, the addView call fails after inflation has already run.
   */
  @NonNull
  public static FragmentMatchFieldingInsightsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent to create the root's
    // layout params without attaching it. Attaching, when asked for, happens on the next lines
    // instead.
    View root = inflater.inflate(R.layout.fragment_match_fielding_insights, parent, false);
    // Attaching happens before bind runs. If bind then throws, the inflated view is already inside
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not parent, so every lookup searches from the layout's own
    // root.
    return bind(root);
  }

  /**
   * view must be the layout's root NestedScrollView. Lookups go through
   * ViewBindings.findChildViewById, which searches view's descendants but not view itself. Its
   * generic return is cast at each assignment, so a found view of the wrong class throws
   * ClassCastException there instead of being reported as missing.
   */
  @NonNull
  public static FragmentMatchFieldingInsightsBinding bind(@NonNull View view) {
    // Every lookup leaves the block on the first missing view; its id is reported below.
    int id;
    // A labeled block used as a forward jump. Finishing the block ends in the return, so the code
    // after it runs only after a break. The lookup order decides which name is reported when
    // several views are missing: with both btnShare and txtError absent, the message names
    // btnShare.
    missingId: {
      // id is set before each lookup, not after, so at a break it already holds the id that was
      // not found.
      id = R.id.btnSave;
      // If view is not a ViewGroup, findChildViewById finds nothing. This first lookup then fails,
      // and the error names btnSave even though the problem is the root.
      Button btnSave = ViewBindings.findChildViewById(view, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(view, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.cardBrilliantCatch;
      CardView cardBrilliantCatch = ViewBindings.findChildViewById(view, id);
      if (cardBrilliantCatch == null) {
        break missingId;
      }

      id = R.id.cardDroppedCatch;
      CardView cardDroppedCatch = ViewBindings.findChildViewById(view, id);
      if (cardDroppedCatch == null) {
        break missingId;
      }

      id = R.id.cardRunsLost;
      CardView cardRunsLost = ViewBindings.findChildViewById(view, id);
      if (cardRunsLost == null) {
        break missingId;
      }

      id = R.id.cardRunsSaved;
      CardView cardRunsSaved = ViewBindings.findChildViewById(view, id);
      if (cardRunsSaved == null) {
        break missingId;
      }

      id = R.id.cardWagonWheel;
      CardView cardWagonWheel = ViewBindings.findChildViewById(view, id);
      if (cardWagonWheel == null) {
        break missingId;
      }

      id = R.id.ivFilterBrilliantCatch;
      SquaredImageView ivFilterBrilliantCatch = ViewBindings.findChildViewById(view, id);
      if (ivFilterBrilliantCatch == null) {
        break missingId;
      }

      id = R.id.ivFilterDroppedCatch;
      SquaredImageView ivFilterDroppedCatch = ViewBindings.findChildViewById(view, id);
      if (ivFilterDroppedCatch == null) {
        break missingId;
      }

      id = R.id.ivFilterRunsLost;
      SquaredImageView ivFilterRunsLost = ViewBindings.findChildViewById(view, id);
      if (ivFilterRunsLost == null) {
        break missingId;
      }

      id = R.id.ivFilterRunsSaved;
      SquaredImageView ivFilterRunsSaved = ViewBindings.findChildViewById(view, id);
      if (ivFilterRunsSaved == null) {
        break missingId;
      }

      id = R.id.ivFilterWagonWheel;
      SquaredImageView ivFilterWagonWheel = ViewBindings.findChildViewById(view, id);
      if (ivFilterWagonWheel == null) {
        break missingId;
      }

      id = R.id.ivInfoBrilliantCatch;
      SquaredImageView ivInfoBrilliantCatch = ViewBindings.findChildViewById(view, id);
      if (ivInfoBrilliantCatch == null) {
        break missingId;
      }

      id = R.id.ivInfoDroppedCatch;
      SquaredImageView ivInfoDroppedCatch = ViewBindings.findChildViewById(view, id);
      if (ivInfoDroppedCatch == null) {
        break missingId;
      }

      id = R.id.ivInfoRunsLost;
      SquaredImageView ivInfoRunsLost = ViewBindings.findChildViewById(view, id);
      if (ivInfoRunsLost == null) {
        break missingId;
      }

      id = R.id.ivInfoRunsSaved;
      SquaredImageView ivInfoRunsSaved = ViewBindings.findChildViewById(view, id);
      if (ivInfoRunsSaved == null) {
        break missingId;
      }

      id = R.id.ivInfoWagonWheel;
      SquaredImageView ivInfoWagonWheel = ViewBindings.findChildViewById(view, id);
      if (ivInfoWagonWheel == null) {
        break missingId;
      }

      id = R.id.ivShareBrilliantCatch;
      SquaredImageView ivShareBrilliantCatch = ViewBindings.findChildViewById(view, id);
      if (ivShareBrilliantCatch == null) {
        break missingId;
      }

      id = R.id.ivShareDroppedCatch;
      SquaredImageView ivShareDroppedCatch = ViewBindings.findChildViewById(view, id);
      if (ivShareDroppedCatch == null) {
        break missingId;
      }

      id = R.id.ivShareRunsLost;
      SquaredImageView ivShareRunsLost = ViewBindings.findChildViewById(view, id);
      if (ivShareRunsLost == null) {
        break missingId;
      }

      id = R.id.ivShareRunsSaved;
      SquaredImageView ivShareRunsSaved = ViewBindings.findChildViewById(view, id);
      if (ivShareRunsSaved == null) {
        break missingId;
      }

      id = R.id.ivShareWagonWheel;
      SquaredImageView ivShareWagonWheel = ViewBindings.findChildViewById(view, id);
      if (ivShareWagonWheel == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      SquaredImageView ivVideo = ViewBindings.findChildViewById(view, id);
      if (ivVideo == null) {
        break missingId;
      }

      // layBottom and layBottomStats are required like every other view here. None of the lookups
      // in this block is optional.
      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(view, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layBottomStats;
      LinearLayout layBottomStats = ViewBindings.findChildViewById(view, id);
      if (layBottomStats == null) {
        break missingId;
      }

      id = R.id.layBrilliantCatch;
      LinearLayout layBrilliantCatch = ViewBindings.findChildViewById(view, id);
      if (layBrilliantCatch == null) {
        break missingId;
      }

      id = R.id.layDroppedCatch;
      LinearLayout layDroppedCatch = ViewBindings.findChildViewById(view, id);
      if (layDroppedCatch == null) {
        break missingId;
      }

      id = R.id.layRunsLost;
      LinearLayout layRunsLost = ViewBindings.findChildViewById(view, id);
      if (layRunsLost == null) {
        break missingId;
      }

      id = R.id.layRunsSaved;
      LinearLayout layRunsSaved = ViewBindings.findChildViewById(view, id);
      if (layRunsSaved == null) {
        break missingId;
      }

      id = R.id.layWagonWheel;
      LinearLayout layWagonWheel = ViewBindings.findChildViewById(view, id);
      if (layWagonWheel == null) {
        break missingId;
      }

      id = R.id.lnrBrilliantCatchData;
      LinearLayout lnrBrilliantCatchData = ViewBindings.findChildViewById(view, id);
      if (lnrBrilliantCatchData == null) {
        break missingId;
      }

      id = R.id.lnrDroppedCatchData;
      LinearLayout lnrDroppedCatchData = ViewBindings.findChildViewById(view, id);
      if (lnrDroppedCatchData == null) {
        break missingId;
      }

      id = R.id.lnrInsightData;
      LinearLayout lnrInsightData = ViewBindings.findChildViewById(view, id);
      if (lnrInsightData == null) {
        break missingId;
      }

      id = R.id.lnrRunsLostData;
      LinearLayout lnrRunsLostData = ViewBindings.findChildViewById(view, id);
      if (lnrRunsLostData == null) {
        break missingId;
      }

      id = R.id.lnrRunsSavedData;
      LinearLayout lnrRunsSavedData = ViewBindings.findChildViewById(view, id);
      if (lnrRunsSavedData == null) {
        break missingId;
      }

      id = R.id.lnrWagonWheelData;
      LinearLayout lnrWagonWheelData = ViewBindings.findChildViewById(view, id);
      if (lnrWagonWheelData == null) {
        break missingId;
      }

      // Not a lookup: the root itself is cast. A root of another class throws ClassCastException
      // at this point, after all earlier lookups have succeeded, instead of the
      // NullPointerException thrown below.
      NestedScrollView nestedScrollView = (NestedScrollView) view;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
      if (progressBar == null) {
        break missingId;
      }

      // Found as a plain View because the field keeps only the binding made from it on the next
      // line.
      id = R.id.rawWagonWheel;
      View rawWagonWheel = ViewBindings.findChildViewById(view, id);
      if (rawWagonWheel == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from this nested bind surfaces ahead
      // of a missing id later in the sequence.
      RawWagonWheelBinding binding_rawWagonWheel = RawWagonWheelBinding.bind(rawWagonWheel);

      id = R.id.recycleBrilliantCatch;
      RecyclerView recycleBrilliantCatch = ViewBindings.findChildViewById(view, id);
      if (recycleBrilliantCatch == null) {
        break missingId;
      }

      id = R.id.recycleDroppedCatch;
      RecyclerView recycleDroppedCatch = ViewBindings.findChildViewById(view, id);
      if (recycleDroppedCatch == null) {
        break missingId;
      }

      id = R.id.recycleLegend;
      RecyclerView recycleLegend = ViewBindings.findChildViewById(view, id);
      if (recycleLegend == null) {
        break missingId;
      }

      id = R.id.recycleRunsLost;
      RecyclerView recycleRunsLost = ViewBindings.findChildViewById(view, id);
      if (recycleRunsLost == null) {
        break missingId;
      }

      id = R.id.recycleRunsSaved;
      RecyclerView recycleRunsSaved = ViewBindings.findChildViewById(view, id);
      if (recycleRunsSaved == null) {
        break missingId;
      }

      // The four no-data and title pairs are looked up here. The WagonWheel section's single text,
      // tvWagonWheel, comes at the end of this run.
      id = R.id.tvBrilliantCatchNoData;
      TextView tvBrilliantCatchNoData = ViewBindings.findChildViewById(view, id);
      if (tvBrilliantCatchNoData == null) {
        break missingId;
      }

      id = R.id.tvBrilliantCatchTitle;
      TextView tvBrilliantCatchTitle = ViewBindings.findChildViewById(view, id);
      if (tvBrilliantCatchTitle == null) {
        break missingId;
      }

      id = R.id.tvDroppedCatchNoData;
      TextView tvDroppedCatchNoData = ViewBindings.findChildViewById(view, id);
      if (tvDroppedCatchNoData == null) {
        break missingId;
      }

      id = R.id.tvDroppedCatchTitle;
      TextView tvDroppedCatchTitle = ViewBindings.findChildViewById(view, id);
      if (tvDroppedCatchTitle == null) {
        break missingId;
      }

      id = R.id.tvRunsLostNoData;
      TextView tvRunsLostNoData = ViewBindings.findChildViewById(view, id);
      if (tvRunsLostNoData == null) {
        break missingId;
      }

      id = R.id.tvRunsLostTitle;
      TextView tvRunsLostTitle = ViewBindings.findChildViewById(view, id);
      if (tvRunsLostTitle == null) {
        break missingId;
      }

      id = R.id.tvRunsSavedNoData;
      TextView tvRunsSavedNoData = ViewBindings.findChildViewById(view, id);
      if (tvRunsSavedNoData == null) {
        break missingId;
      }

      id = R.id.tvRunsSavedTitle;
      TextView tvRunsSavedTitle = ViewBindings.findChildViewById(view, id);
      if (tvRunsSavedTitle == null) {
        break missingId;
      }

      id = R.id.tvWagonWheel;
      TextView tvWagonWheel = ViewBindings.findChildViewById(view, id);
      if (tvWagonWheel == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(view, id);
      if (txtError == null) {
        break missingId;
      }

      // Each lock overlay is found and wrapped the same way. All five use one binding class, so
      // only their ids tell them apart.
      id = R.id.viewBrilliantCatchLock;
      View viewBrilliantCatchLock = ViewBindings.findChildViewById(view, id);
      if (viewBrilliantCatchLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewBrilliantCatchLock = RawLockInsightCardOverlayBinding.bind(viewBrilliantCatchLock);

      id = R.id.viewDroppedCatchLock;
      View viewDroppedCatchLock = ViewBindings.findChildViewById(view, id);
      if (viewDroppedCatchLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewDroppedCatchLock = RawLockInsightCardOverlayBinding.bind(viewDroppedCatchLock);

      // viewEmpty follows the same find-then-wrap pattern with RawEmptyViewBinding. A null result
      // stops the block before that bind is called.
      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(view, id);
      if (viewEmpty == null) {
        break missingId;
      }
      RawEmptyViewBinding binding_viewEmpty = RawEmptyViewBinding.bind(viewEmpty);

      id = R.id.viewRunsLostLock;
      View viewRunsLostLock = ViewBindings.findChildViewById(view, id);
      if (viewRunsLostLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewRunsLostLock = RawLockInsightCardOverlayBinding.bind(viewRunsLostLock);

      id = R.id.viewRunsSavedLock;
      View viewRunsSavedLock = ViewBindings.findChildViewById(view, id);
      if (viewRunsSavedLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewRunsSavedLock = RawLockInsightCardOverlayBinding.bind(viewRunsSavedLock);

      id = R.id.viewWagonWheelLock;
      View viewWagonWheelLock = ViewBindings.findChildViewById(view, id);
      if (viewWagonWheelLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewWagonWheelLock = RawLockInsightCardOverlayBinding.bind(viewWagonWheelLock);

      // Reached only when every lookup found a view. The root is cast a second time for rootView,
      // and nestedScrollView from the earlier cast is passed as well, so both fields hold the same
      // object.
      return new FragmentMatchFieldingInsightsBinding((NestedScrollView) view, btnSave, btnShare,
          cardBrilliantCatch, cardDroppedCatch, cardRunsLost, cardRunsSaved, cardWagonWheel,
          ivFilterBrilliantCatch, ivFilterDroppedCatch, ivFilterRunsLost, ivFilterRunsSaved,
          ivFilterWagonWheel, ivInfoBrilliantCatch, ivInfoDroppedCatch, ivInfoRunsLost,
          ivInfoRunsSaved, ivInfoWagonWheel, ivShareBrilliantCatch, ivShareDroppedCatch,
          ivShareRunsLost, ivShareRunsSaved, ivShareWagonWheel, ivVideo, layBottom, layBottomStats,
          layBrilliantCatch, layDroppedCatch, layRunsLost, layRunsSaved, layWagonWheel,
          lnrBrilliantCatchData, lnrDroppedCatchData, lnrInsightData, lnrRunsLostData,
          lnrRunsSavedData, lnrWagonWheelData, nestedScrollView, progressBar, binding_rawWagonWheel,
          recycleBrilliantCatch, recycleDroppedCatch, recycleLegend, recycleRunsLost,
          recycleRunsSaved, tvBrilliantCatchNoData, tvBrilliantCatchTitle, tvDroppedCatchNoData,
          tvDroppedCatchTitle, tvRunsLostNoData, tvRunsLostTitle, tvRunsSavedNoData,
          tvRunsSavedTitle, tvWagonWheel, txtError, binding_viewBrilliantCatchLock,
          binding_viewDroppedCatchLock, binding_viewEmpty, binding_viewRunsLostLock,
          binding_viewRunsSavedLock, binding_viewWagonWheelLock);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, for the
    // message. This call throws Resources.NotFoundException instead if view's resources do not
    // know the id.
    String missingId = view.getResources().getResourceName(id);
    // Thrown as NullPointerException, matching the null that the failed lookup returned. For a
    // missing txtError the message reads "Missing required view with ID: " followed by the package
    // and "id/txtError".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
