/*
 * Binds the views of a top-performer profile layout to a MiniTopPerformerProfileFragment and later
 * releases them. The constructor looks up each required view in the given source view, stores it
 * in the fragment's fields and attaches debounced click listeners to six views, which call back
 * into fragment methods. The six clickable views are also kept in this binder's own fields so that
 * unbind() can detach their listeners. unbind() must be called at most once, after the constructor
 * has finished; it clears the fragment's view fields and removes every listener it attached.
 */
package com.norvirex.norvirex.newsfeed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class MiniTopPerformerProfileFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind(); unbind() sets it to null, so a second
   * unbind() call fails with an IllegalStateException.
   */
  public MiniTopPerformerProfileFragment target;

  /**
   * Each of the six view fields holds a clicked view only so that unbind() can remove its
   * listener; none is read anywhere else in this class.
   */
  public View view7f0a0901;

  public View view7f0a090b;

  public View view7f0a08e3;

  public View view7f0a0251;

  public View view7f0a0223;

  public View view7f0a016e;

  /**
   * The source must contain every id looked up here. findRequiredView throws an
   * IllegalStateException that includes the quoted description if an id is absent, and castView
   * throws if the view is not of the given class, so the layout and this list must change
   * together.
   */
  public MiniTopPerformerProfileFragment_ViewBinding(final MiniTopPerformerProfileFragment target,
      View source) {
    this.target = target;

    View view;
    // The view is looked up once and then used for three things: the fragment field, the click
    // listener and the stored reference that unbind() needs.
    view = Utils.findRequiredView(source, R.id.ivPlayerPhoto, "field 'ivPlayerPhoto' and method 'ivPlayerPhoto'");
    target.ivPlayerPhoto = Utils.castView(view, R.id.ivPlayerPhoto, "field 'ivPlayerPhoto'", ImageView.class);
    view7f0a0901 = view;
    // The debouncing listener drops a click that arrives before an earlier click has been handled.
    // It captures the final constructor parameter rather than this.target, so it keeps calling the
    // fragment even after unbind() has nulled this.target, which is why unbind() must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivPlayerPhoto(p0);
      }
    });
    // These views are only assigned to fields, with no listener, so unbind() clears them but has
    // nothing to detach.
    target.ivBadge = Utils.findRequiredViewAsType(source, R.id.ivBadge, "field 'ivBadge'", ImageView.class);
    target.tvPlayerName = Utils.findRequiredViewAsType(source, R.id.tvPlayerName, "field 'tvPlayerName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPlayerRole = Utils.findRequiredViewAsType(source, R.id.tvPlayerRole, "field 'tvPlayerRole'", TextView.class);
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tvTeamName, "field 'tvTeamName'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tvRank, "field 'tvRank'", TextView.class);
    target.tvOrdinal = Utils.findRequiredViewAsType(source, R.id.tvOrdinal, "field 'tvOrdinal'", TextView.class);
    target.tvMVPScore = Utils.findRequiredViewAsType(source, R.id.tvMVPScore, "field 'tvMVPScore'", TextView.class);
    target.tvMVPScoreTittle = Utils.findRequiredViewAsType(source, R.id.tvMVPScoreTittle, "field 'tvMVPScoreTittle'", TextView.class);
    target.tvRun = Utils.findRequiredViewAsType(source, R.id.tvRun, "field 'tvRun'", TextView.class);
    target.tvBall = Utils.findRequiredViewAsType(source, R.id.tvBall, "field 'tvBall'", TextView.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tvFour, "field 'tvFour'", TextView.class);
    target.tvSix = Utils.findRequiredViewAsType(source, R.id.tvSix, "field 'tvSix'", TextView.class);
    target.tvSR = Utils.findRequiredViewAsType(source, R.id.tvSR, "field 'tvSR'", TextView.class);
    target.tvOver = Utils.findRequiredViewAsType(source, R.id.tvOver, "field 'tvOver'", TextView.class);
    target.tvMaiden = Utils.findRequiredViewAsType(source, R.id.tvMaiden, "field 'tvMaiden'", TextView.class);
    target.tvRunGiven = Utils.findRequiredViewAsType(source, R.id.tvRunGiven, "field 'tvRunGiven'", TextView.class);
    target.tvWickets = Utils.findRequiredViewAsType(source, R.id.tvWickets, "field 'tvWickets'", TextView.class);
    target.tvEconomy = Utils.findRequiredViewAsType(source, R.id.tvEconomy, "field 'tvEconomy'", TextView.class);
    // The previous and next arrows follow the same pattern as the photo: field, debounced listener
    // and a stored view for unbind().
    view = Utils.findRequiredView(source, R.id.ivPreviousArrow, "field 'ivPreviousArrow' and method 'ivPreviousArrow'");
    target.ivPreviousArrow = Utils.castView(view, R.id.ivPreviousArrow, "field 'ivPreviousArrow'", ImageView.class);
    view7f0a090b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivPreviousArrow(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivNextArrow, "field 'ivNextArrow' and method 'ivNextArrow'");
    target.ivNextArrow = Utils.castView(view, R.id.ivNextArrow, "field 'ivNextArrow'", ImageView.class);
    view7f0a08e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivNextArrow(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.layContent = Utils.findRequiredViewAsType(source, R.id.layContent, "field 'layContent'", LinearLayout.class);
    target.layBatting = Utils.findRequiredViewAsType(source, R.id.layBatting, "field 'layBatting'", LinearLayout.class);
    target.layBowling = Utils.findRequiredViewAsType(source, R.id.layBowling, "field 'layBowling'", LinearLayout.class);
    target.layMVP = Utils.findRequiredViewAsType(source, R.id.layMVP, "field 'layMVP'", LinearLayout.class);
    target.tvTimeFilter = Utils.findRequiredViewAsType(source, R.id.tvTimeFilter, "field 'tvTimeFilter'", TextView.class);
    // btnViewMatch is checked against the library's Button subclass from
    // com.norvirex.android.view, not android.widget.Button.
    view = Utils.findRequiredView(source, R.id.btnViewMatch, "field 'btnViewMatch' and method 'btnViewMatch'");
    target.btnViewMatch = Utils.castView(view, R.id.btnViewMatch, "field 'btnViewMatch'", Button.class);
    view7f0a0251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnViewMatch(p0);
      }
    });
    // btnShare gets no fragment field, which is why its description names only the method. The
    // view is kept here only so that its listener can be removed.
    view = Utils.findRequiredView(source, R.id.btnShare, "method 'btnShare'");
    view7f0a0223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnShare(p0);
      }
    });
    // A click on the btnClose id calls the fragment's btnBack method, so the id and the method
    // name differ on purpose.
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'btnBack'");
    view7f0a016e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MiniTopPerformerProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned on the fragment is set back to null, so the fragment no
    // longer holds views from a destroyed hierarchy. btnShare and btnClose have no field and are
    // absent from this list.
    target.ivPlayerPhoto = null;
    target.ivBadge = null;
    target.tvPlayerName = null;
    target.tvTitle = null;
    target.tvPlayerRole = null;
    target.tvTeamName = null;
    target.tvRank = null;
    target.tvOrdinal = null;
    target.tvMVPScore = null;
    target.tvMVPScoreTittle = null;
    target.tvRun = null;
    target.tvBall = null;
    target.tvFour = null;
    target.tvSix = null;
    target.tvSR = null;
    target.tvOver = null;
    target.tvMaiden = null;
    target.tvRunGiven = null;
    target.tvWickets = null;
    target.tvEconomy = null;
    target.ivPreviousArrow = null;
    target.ivNextArrow = null;
    target.progressBar = null;
    target.layContent = null;
    target.layBatting = null;
    target.layBowling = null;
    target.layMVP = null;
    target.tvTimeFilter = null;
    target.btnViewMatch = null;

    // The stored views are dereferenced without a null check, so the constructor must have
    // completed. Removing each listener drops its captured reference to the fragment.
    view7f0a0901.setOnClickListener(null);
    view7f0a0901 = null;
    view7f0a090b.setOnClickListener(null);
    view7f0a090b = null;
    view7f0a08e3.setOnClickListener(null);
    view7f0a08e3 = null;
    view7f0a0251.setOnClickListener(null);
    view7f0a0251 = null;
    view7f0a0223.setOnClickListener(null);
    view7f0a0223 = null;
    view7f0a016e.setOnClickListener(null);
    view7f0a016e = null;
  }
}
