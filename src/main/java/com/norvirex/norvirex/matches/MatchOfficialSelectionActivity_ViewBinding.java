/*
 * Binds MatchOfficialSelectionActivity's official slots and done button to its layout, and routes
 * each click to the activity method of the same name. Each of the eleven views is looked up by id,
 * stored on the activity, remembered in a matching ClickView field and given a debounced click
 * listener that passes on the clicked view. unbind clears the activity's fields, then removes
 * every listener, drops the remembered views, and throws if called twice.
 */
package com.norvirex.norvirex.matches;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;

public class MatchOfficialSelectionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  public MatchOfficialSelectionActivity target;

  /**
   * These views are held apart from the activity's fields so that unbind can still reach them to
   * detach listeners after those fields are nulled.
   */
  public View viewUmpire1ClickView;

  public View btnDoneClickView;

  public View viewUmpire2ClickView;

  public View viewUmpire3ClickView;

  public View viewUmpire4ClickView;

  public View viewScorer1ClickView;

  public View viewScorer2ClickView;

  public View viewCommentatorClickView;

  public View viewMatchRefereeClickView;

  public View viewGroundManClickView;

  public View viewLiveStreamerClickView;

  public MatchOfficialSelectionActivity_ViewBinding(MatchOfficialSelectionActivity target,
      View source) {
    this.target = target;

    View view;
    // If the id is absent from the layout, the lookup throws an exception that names both the
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.viewUmpire1, "field 'viewUmpire1' and method 'viewUmpire1'");
    target.viewUmpire1 = view;
    viewUmpire1ClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession after an accepted
    // one, so a fast double tap reaches the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewUmpire1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'btnDone'");
    // Only btnDone is cast, because its field is typed as Button. The other slots are stored as
    // plain View.
    target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", Button.class);
    btnDoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnDone(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewUmpire2, "field 'viewUmpire2' and method 'viewUmpire2'");
    target.viewUmpire2 = view;
    viewUmpire2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewUmpire2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewUmpire3, "field 'viewUmpire3' and method 'viewUmpire3'");
    target.viewUmpire3 = view;
    viewUmpire3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewUmpire3(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewUmpire4, "field 'viewUmpire4' and method 'viewUmpire4'");
    target.viewUmpire4 = view;
    viewUmpire4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewUmpire4(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewScorer1, "field 'viewScorer1' and method 'viewScorer1'");
    target.viewScorer1 = view;
    viewScorer1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewScorer1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewScorer2, "field 'viewScorer2' and method 'viewScorer2'");
    target.viewScorer2 = view;
    viewScorer2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewScorer2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewCommentator, "field 'viewCommentator' and method 'viewCommentator'");
    target.viewCommentator = view;
    viewCommentatorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewCommentator(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewMatchReferee, "field 'viewMatchReferee' and method 'viewMatchReferee'");
    target.viewMatchReferee = view;
    viewMatchRefereeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewMatchReferee(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewGroundMan, "field 'viewGroundMan' and method 'viewGroundMan'");
    target.viewGroundMan = view;
    viewGroundManClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewGroundMan(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewLiveStreamer, "field 'viewLiveStreamer' and method 'viewLiveStreamer'");
    target.viewLiveStreamer = view;
    viewLiveStreamerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewLiveStreamer(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MatchOfficialSelectionActivity target = this.target;
    // Clearing target first makes a second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewUmpire1 = null;
    target.btnDone = null;
    target.viewUmpire2 = null;
    target.viewUmpire3 = null;
    target.viewUmpire4 = null;
    target.viewScorer1 = null;
    target.viewScorer2 = null;
    target.viewCommentator = null;
    target.viewMatchReferee = null;
    target.viewGroundMan = null;
    target.viewLiveStreamer = null;

    // Listeners are removed through the remembered views, so the anonymous listeners, which hold
    // the activity, are no longer reachable from those views.
    viewUmpire1ClickView.setOnClickListener(null);
    viewUmpire1ClickView = null;
    btnDoneClickView.setOnClickListener(null);
    btnDoneClickView = null;
    viewUmpire2ClickView.setOnClickListener(null);
    viewUmpire2ClickView = null;
    viewUmpire3ClickView.setOnClickListener(null);
    viewUmpire3ClickView = null;
    viewUmpire4ClickView.setOnClickListener(null);
    viewUmpire4ClickView = null;
    viewScorer1ClickView.setOnClickListener(null);
    viewScorer1ClickView = null;
    viewScorer2ClickView.setOnClickListener(null);
    viewScorer2ClickView = null;
    viewCommentatorClickView.setOnClickListener(null);
    viewCommentatorClickView = null;
    viewMatchRefereeClickView.setOnClickListener(null);
    viewMatchRefereeClickView = null;
    viewGroundManClickView.setOnClickListener(null);
    viewGroundManClickView = null;
    viewLiveStreamerClickView.setOnClickListener(null);
    viewLiveStreamerClickView = null;
  }
}
