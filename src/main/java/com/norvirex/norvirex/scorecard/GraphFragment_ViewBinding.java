/*
 * Wires GraphFragment to its layout in two passes. First, each view field is looked up by id under
 * source and checked against its declared class. Then sixteen debounced click listeners forward
 * taps on the eight info icons and eight filter icons to the fragment's handler methods. Each of
 * those sixteen views is kept in clickViews, which is the only record unbind uses to detach them.
 * The constructor must run once the layout exists; unbind may run only once, and a second call
 * throws.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.WagonWheelImageView;
import com.norvirex.norvirex.R;
import java.util.ArrayList;
import java.util.List;

/**
 * Binds GraphFragment's view fields and click handlers from the inflated graph_fragment layout;
 * unbind() clears the fields and detaches the click listeners again.
 */
public class GraphFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value afterwards marks the bindings as cleared.
   */
  public GraphFragment target;
  /**
   * Every view given a click listener here, in binding order; unbind walks this list to remove the
   * listeners and then empties it.
   */
  public List<View> clickViews = new ArrayList<>();

  /**
   * source is the root of the inflated layout. Every lookup below is a required one, so a layout
   * missing any of these ids throws during construction, and fields assigned before the failing
   * lookup stay set.
   */
  public GraphFragment_ViewBinding(final GraphFragment target, View source) {
    // Stored before any lookup so that unbind can reach the fragment; if a lookup throws, the
    // binding object is never returned.
    this.target = target;

    // Reused for each click target, while clickViews keeps every view it held.
    View view;
    // findRequiredViewAsType finds the id under source and casts the view. A missing view, or a
    // view of another class, throws IllegalStateException, with the description string naming the
    // field.
    target.chartManhattan = Utils.findRequiredViewAsType(source, R.id.chartManhattan, "field 'chartManhattan'", BarChart.class);
    // The chart fields use MPAndroidChart types: partnership and type-of-runs are horizontal bar
    // charts, run rate and worm are line charts, wickets is a pie chart and Manhattan is a bar
    // chart.
    target.chartPartnership = Utils.findRequiredViewAsType(source, R.id.chartPartnership, "field 'chartPartnership'", HorizontalBarChart.class);
    target.chartWickets = Utils.findRequiredViewAsType(source, R.id.chartWickets, "field 'chartWickets'", PieChart.class);
    target.chartRunRate = Utils.findRequiredViewAsType(source, R.id.chartRunRate, "field 'chartRunRate'", LineChart.class);
    target.chartWorm = Utils.findRequiredViewAsType(source, R.id.chartWorm, "field 'chartWorm'", LineChart.class);
    target.layWagonData = Utils.findRequiredViewAsType(source, R.id.layWagonData, "field 'layWagonData'", RelativeLayout.class);
    // The field and the id differ here: spinnerInning is bound from R.id.spinnerInnings.
    target.spinnerInning = Utils.findRequiredViewAsType(source, R.id.spinnerInnings, "field 'spinnerInning'", Spinner.class);
    target.typeOfRunBarChart = Utils.findRequiredViewAsType(source, R.id.typeOfRunBarChart, "field 'typeOfRunBarChart'", HorizontalBarChart.class);
    // SwipeRefreshLayout comes from androidx.swiperefreshlayout, while ProgressBar is the platform
    // widget; a view of another class under either id fails the cast.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // bowlerInning is bound from R.id.spinnerBowler, unlike its neighbour spinnerBatsmen, whose
    // field and id match.
    target.bowlerInning = Utils.findRequiredViewAsType(source, R.id.spinnerBowler, "field 'bowlerInning'", Spinner.class);
    target.spinnerBatsmen = Utils.findRequiredViewAsType(source, R.id.spinnerBatsmen, "field 'spinnerBatsmen'", Spinner.class);
    // Every TextView field here is the app's own class from com.norvirex.android.view, so a
    // platform TextView under one of these ids fails the type check; this covers tvPoint through
    // tvFineLag, and tvLongOff and tvLongOn.
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", TextView.class);
    target.tvCover = Utils.findRequiredViewAsType(source, R.id.tvCover, "field 'tvCover'", TextView.class);
    target.tvLeg = Utils.findRequiredViewAsType(source, R.id.tvLeg, "field 'tvLeg'", TextView.class);
    target.tvMidWicket = Utils.findRequiredViewAsType(source, R.id.tvMidWicket, "field 'tvMidWicket'", TextView.class);
    target.tvOff = Utils.findRequiredViewAsType(source, R.id.tvOff, "field 'tvOff'", TextView.class);
    target.tvSquareLeg = Utils.findRequiredViewAsType(source, R.id.tvSquareLeg, "field 'tvSquareLeg'", TextView.class);
    target.tvThirdMan = Utils.findRequiredViewAsType(source, R.id.tvThirdMan, "field 'tvThirdMan'", TextView.class);
    target.tvFineLag = Utils.findRequiredViewAsType(source, R.id.tvFineLag, "field 'tvFineLag'", TextView.class);
    // Containers are checked as the exact LinearLayout or RelativeLayout declared, so changing a
    // container's class in the layout breaks the binding here.
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.layBottom, "field 'layBottom'", LinearLayout.class);
    target.layTop = Utils.findRequiredViewAsType(source, R.id.layTop, "field 'layTop'", LinearLayout.class);
    target.tvLongOff = Utils.findRequiredViewAsType(source, R.id.tvLongOff, "field 'tvLongOff'", TextView.class);
    target.tvLongOn = Utils.findRequiredViewAsType(source, R.id.tvLongOn, "field 'tvLongOn'", TextView.class);
    target.tvPartnershipTeam = Utils.findRequiredViewAsType(source, R.id.tvPartnershipTeam, "field 'tvPartnershipTeam'", TextView.class);
    target.layTopCenter = Utils.findRequiredViewAsType(source, R.id.layTopCenter, "field 'layTopCenter'", LinearLayout.class);
    target.layBottomCenter = Utils.findRequiredViewAsType(source, R.id.layBottomCenter, "field 'layBottomCenter'", LinearLayout.class);
    target.layLagend = Utils.findRequiredViewAsType(source, R.id.layLagend, "field 'layLagend'", LinearLayout.class);
    // ivGround must be the app's WagonWheelImageView; a plain ImageView under this id fails the
    // cast.
    target.ivGround = Utils.findRequiredViewAsType(source, R.id.ivGround, "field 'ivGround'", WagonWheelImageView.class);
    target.spinnerBatsmenWagon = Utils.findRequiredViewAsType(source, R.id.spinnerBatsmenWagon, "field 'spinnerBatsmenWagon'", Spinner.class);
    target.spinnerBowlerWagon = Utils.findRequiredViewAsType(source, R.id.spinnerBowlerWagon, "field 'spinnerBowlerWagon'", Spinner.class);
    // spinnerWorm is bound from R.id.spinnerTeams, and spinnerManhattan further down from
    // R.id.spinnerTeamsManhattan, so searching the layout by field name will not find them.
    target.spinnerWorm = Utils.findRequiredViewAsType(source, R.id.spinnerTeams, "field 'spinnerWorm'", Spinner.class);
    target.layWagonSpin = Utils.findRequiredViewAsType(source, R.id.layWagonSpin, "field 'layWagonSpin'", LinearLayout.class);
    target.layManhattan = Utils.findRequiredViewAsType(source, R.id.layManhattan, "field 'layManhattan'", LinearLayout.class);
    target.spinnerManhattan = Utils.findRequiredViewAsType(source, R.id.spinnerTeamsManhattan, "field 'spinnerManhattan'", Spinner.class);
    target.spinnerRunRate = Utils.findRequiredViewAsType(source, R.id.spinnerRunRate, "field 'spinnerRunRate'", Spinner.class);
    target.spinnerWickets = Utils.findRequiredViewAsType(source, R.id.spinnerWickets, "field 'spinnerWickets'", Spinner.class);
    // spinnerInningWagon is bound from R.id.spinnerInningsWagon.
    target.spinnerInningWagon = Utils.findRequiredViewAsType(source, R.id.spinnerInningsWagon, "field 'spinnerInningWagon'", Spinner.class);
    target.spinnerPartnership = Utils.findRequiredViewAsType(source, R.id.spinnerPartnership, "field 'spinnerPartnership'", Spinner.class);
    target.layRunRate = Utils.findRequiredViewAsType(source, R.id.layRunRate, "field 'layRunRate'", LinearLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    // These three views use findRequiredView without a type, so they only have to exist; no class
    // is checked.
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.viewAdFirst = Utils.findRequiredView(source, R.id.viewAdFirst, "field 'viewAdFirst'");
    target.viewAdEnd = Utils.findRequiredView(source, R.id.viewAdEnd, "field 'viewAdEnd'");
    target.nested_scroll = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nested_scroll'", NestedScrollView.class);
    // This Button is the app's own class from com.norvirex.android.view, not the platform widget.
    target.btnViewInsights = Utils.findRequiredViewAsType(source, R.id.btnViewInsights, "field 'btnViewInsights'", Button.class);
    // The insights button, message and card are bound as fields only; this class sets no click
    // listener on btnViewInsights.
    target.tvInsightsMessage = Utils.findRequiredViewAsType(source, R.id.tvInsightsMessage, "field 'tvInsightsMessage'", TextView.class);
    target.cardViewInsights = Utils.findRequiredViewAsType(source, R.id.cardViewInsights, "field 'cardViewInsights'", CardView.class);
    // Share and info icons are checked as SquaredImageView, except ivShareWickets, which is
    // checked only as an ImageView.
    target.ivShareManhattan = Utils.findRequiredViewAsType(source, R.id.ivShareManhattan, "field 'ivShareManhattan'", SquaredImageView.class);
    target.ivInfoManhattan = Utils.findRequiredViewAsType(source, R.id.ivInfoManhattan, "field 'ivInfoManhattan'", SquaredImageView.class);
    target.ivSharePartnership = Utils.findRequiredViewAsType(source, R.id.ivSharePartnership, "field 'ivSharePartnership'", SquaredImageView.class);
    target.ivInfoPartnership = Utils.findRequiredViewAsType(source, R.id.ivInfoPartnership, "field 'ivInfoPartnership'", SquaredImageView.class);
    target.ivShareRunRate = Utils.findRequiredViewAsType(source, R.id.ivShareRunRate, "field 'ivShareRunRate'", SquaredImageView.class);
    target.ivInfoRunRate = Utils.findRequiredViewAsType(source, R.id.ivInfoRunRate, "field 'ivInfoRunRate'", SquaredImageView.class);
    // The one share icon checked as a plain ImageView, so any ImageView subclass fits.
    target.ivShareWickets = Utils.findRequiredViewAsType(source, R.id.ivShareWickets, "field 'ivShareWickets'", ImageView.class);
    target.ivInfoWickets = Utils.findRequiredViewAsType(source, R.id.ivInfoWickets, "field 'ivInfoWickets'", SquaredImageView.class);
    target.ivShareWorm = Utils.findRequiredViewAsType(source, R.id.ivShareWorm, "field 'ivShareWorm'", SquaredImageView.class);
    target.ivInfoWorm = Utils.findRequiredViewAsType(source, R.id.ivInfoWorm, "field 'ivInfoWorm'", SquaredImageView.class);
    target.ivShareWagonWheel = Utils.findRequiredViewAsType(source, R.id.ivShareWagonWheel, "field 'ivShareWagonWheel'", SquaredImageView.class);
    target.ivInfoWagonWheel = Utils.findRequiredViewAsType(source, R.id.ivInfoWagonWheel, "field 'ivInfoWagonWheel'", SquaredImageView.class);
    target.carWagon = Utils.findRequiredViewAsType(source, R.id.carWagon, "field 'carWagon'", CardView.class);
    target.carShotsAnalysis = Utils.findRequiredViewAsType(source, R.id.carShotsAnalysis, "field 'carShotsAnalysis'", CardView.class);
    // This class only binds the shots analysis RecyclerView; it sets no adapter or layout manager.
    target.recyclerViewShotsAnalysis = Utils.findRequiredViewAsType(source, R.id.recyclerViewShotsAnalysis, "field 'recyclerViewShotsAnalysis'", RecyclerView.class);
    target.layShotsAnalysisData = Utils.findRequiredViewAsType(source, R.id.layShotsAnalysisData, "field 'layShotsAnalysisData'", RelativeLayout.class);
    target.layShotsAnalysisLegend = Utils.findRequiredViewAsType(source, R.id.layShotsAnalysisLegend, "field 'layShotsAnalysisLegend'", LinearLayout.class);
    target.ivShareShotsAnalysis = Utils.findRequiredViewAsType(source, R.id.ivShareShotsAnalysis, "field 'ivShareShotsAnalysis'", SquaredImageView.class);
    target.ivInfoShotsAnalysis = Utils.findRequiredViewAsType(source, R.id.ivInfoShotsAnalysis, "field 'ivInfoShotsAnalysis'", SquaredImageView.class);
    // tvNoDataShotsAnalysis, tvShotsCount and tvShotsAnalysisCount are three separate views, each
    // with its own id.
    target.tvNoDataShotsAnalysis = Utils.findRequiredViewAsType(source, R.id.tvNoDataShotsAnalysis, "field 'tvNoDataShotsAnalysis'", TextView.class);
    target.ivShareTypeOfRuns = Utils.findRequiredViewAsType(source, R.id.ivShareTypeOfRuns, "field 'ivShareTypeOfRuns'", SquaredImageView.class);
    target.ivInfoTypeOfRuns = Utils.findRequiredViewAsType(source, R.id.ivInfoTypeOfRuns, "field 'ivInfoTypeOfRuns'", SquaredImageView.class);
    // The two note views are only bound; nothing in this class sets their text.
    target.tvTypeOfRunsNote = Utils.findRequiredViewAsType(source, R.id.tvTypeOfRunsNote, "field 'tvTypeOfRunsNote'", TextView.class);
    target.tvWagonWheelNote = Utils.findRequiredViewAsType(source, R.id.tvWagonWheelNote, "field 'tvWagonWheelNote'", TextView.class);
    target.tvShotsCount = Utils.findRequiredViewAsType(source, R.id.tvShotsCount, "field 'tvShotsCount'", TextView.class);
    // The field and its id keep the spelling ivFilterMahattan; its click is wired to
    // filterManhattan below.
    target.ivFilterMahattan = Utils.findRequiredViewAsType(source, R.id.ivFilterMahattan, "field 'ivFilterMahattan'", SquaredImageView.class);
    target.ivFilterPartnership = Utils.findRequiredViewAsType(source, R.id.ivFilterPartnership, "field 'ivFilterPartnership'", SquaredImageView.class);
    target.ivFilterRunRate = Utils.findRequiredViewAsType(source, R.id.ivFilterRunRate, "field 'ivFilterRunRate'", SquaredImageView.class);
    target.ivFilterWickets = Utils.findRequiredViewAsType(source, R.id.ivFilterWickets, "field 'ivFilterWickets'", SquaredImageView.class);
    target.ivFilterWorm = Utils.findRequiredViewAsType(source, R.id.ivFilterWorm, "field 'ivFilterWorm'", SquaredImageView.class);
    target.ivFilterShotsAnalysis = Utils.findRequiredViewAsType(source, R.id.ivFilterShotsAnalysis, "field 'ivFilterShotsAnalysis'", SquaredImageView.class);
    target.ivFilterWagonWheel = Utils.findRequiredViewAsType(source, R.id.ivFilterWagonWheel, "field 'ivFilterWagonWheel'", SquaredImageView.class);
    target.ivFilterTypeOfRuns = Utils.findRequiredViewAsType(source, R.id.ivFilterTypeOfRuns, "field 'ivFilterTypeOfRuns'", SquaredImageView.class);
    // This is the last field binding; only the click wiring follows.
    target.tvShotsAnalysisCount = Utils.findRequiredViewAsType(source, R.id.tvShotsAnalysisCount, "field 'tvShotsAnalysisCount'", TextView.class);
    target.tvShotsAnalysisNote = Utils.findRequiredViewAsType(source, R.id.tvShotsAnalysisNote, "field 'tvShotsAnalysisNote'", TextView.class);
    // The icon already bound to the ivInfoWagonWheel field is looked up again by the same id, so
    // the field and this listener share one view.
    view = Utils.findRequiredView(source, R.id.ivInfoWagonWheel, "method 'showInfoWagonWheel'");
    clickViews.add(view);
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the main thread
    // has run again after the previous one. The flag is shared by all such listeners, so a quick
    // second tap on any of these icons is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler calls the captured constructor parameter, not the field, so nulling the
        // field in unbind would not stop it; removing the listener in unbind does.
        target.showInfoWagonWheel(v);
      }
    });
    // The shots analysis and type-of-runs info icons follow the same pattern, each forwarding to
    // its matching show method.
    view = Utils.findRequiredView(source, R.id.ivInfoShotsAnalysis, "method 'showInfoShotsAnalysis'");
    clickViews.add(view);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showInfoShotsAnalysis(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivInfoTypeOfRuns, "method 'showInfoTypeOfRuns'");
    clickViews.add(view);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showInfoTypeOfRuns(v);
      }
    });
    // The handler name is showInfoManHattan, with a capital H, and it is called as the fragment
    // names it.
    view = Utils.findRequiredView(source, R.id.ivInfoManhattan, "method 'showInfoManHattan'");
    clickViews.add(view);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showInfoManHattan(v);
      }
    });
    // The info icons for wickets, worm, run rate and partnership are wired the same way, each view
    // added to clickViews before it gets its listener.
    view = Utils.findRequiredView(source, R.id.ivInfoWickets, "method 'showInfoWickets'");
    clickViews.add(view);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showInfoWickets(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivInfoWorm, "method 'showInfoWorm'");
    clickViews.add(view);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showInfoWorm(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivInfoRunRate, "method 'showInfoRunRate'");
    clickViews.add(view);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showInfoRunRate(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivInfoPartnership, "method 'showInfoPartnership'");
    clickViews.add(view);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showInfoPartnership(v);
      }
    });
    // The eight filter icons repeat the pattern; each view is both a bound field and a click
    // target forwarding to its filter method.
    view = Utils.findRequiredView(source, R.id.ivFilterMahattan, "method 'filterManhattan'");
    clickViews.add(view);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.filterManhattan(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFilterWorm, "method 'filterWorm'");
    clickViews.add(view);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.filterWorm(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFilterRunRate, "method 'filterRunRate'");
    clickViews.add(view);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.filterRunRate(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFilterPartnership, "method 'filterPartnership'");
    clickViews.add(view);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.filterPartnership(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFilterWickets, "method 'filterWickets'");
    clickViews.add(view);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.filterWickets(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFilterTypeOfRuns, "method 'filterTypeOfRuns'");
    clickViews.add(view);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.filterTypeOfRuns(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFilterWagonWheel, "method 'filterWagonWheel'");
    clickViews.add(view);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.filterWagonWheel(v);
      }
    });
    // This is the last of the sixteen click targets, so clickViews now holds all sixteen views.
    view = Utils.findRequiredView(source, R.id.ivFilterShotsAnalysis, "method 'filterShotsAnalysis'");
    clickViews.add(view);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.filterShotsAnalysis(v);
      }
    });
  }

  /**
   * Drops every reference this binding set: first the target, then each view field, then the
   * listeners.
   */
  @Override
  public void unbind() {
    // The target is read into a local and the field is cleared before any other work, so a second
    // call meets the null check and throws instead of clearing twice.
    GraphFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here in the same order; a field added to the
    // constructor needs a matching line here, or the fragment keeps holding the old view.
    target.chartManhattan = null;
    target.chartPartnership = null;
    target.chartWickets = null;
    target.chartRunRate = null;
    target.chartWorm = null;
    target.layWagonData = null;
    target.spinnerInning = null;
    target.typeOfRunBarChart = null;
    target.progressBar = null;
    target.swipeLayout = null;
    target.bowlerInning = null;
    target.spinnerBatsmen = null;
    target.tvPoint = null;
    target.tvCover = null;
    target.tvLeg = null;
    target.tvMidWicket = null;
    target.tvOff = null;
    target.tvSquareLeg = null;
    target.tvThirdMan = null;
    target.tvFineLag = null;
    target.layBottom = null;
    target.layTop = null;
    target.tvLongOff = null;
    target.tvLongOn = null;
    target.tvPartnershipTeam = null;
    target.layTopCenter = null;
    target.layBottomCenter = null;
    target.layLagend = null;
    target.ivGround = null;
    target.spinnerBatsmenWagon = null;
    target.spinnerBowlerWagon = null;
    target.spinnerWorm = null;
    target.layWagonSpin = null;
    target.layManhattan = null;
    target.spinnerManhattan = null;
    target.spinnerRunRate = null;
    target.spinnerWickets = null;
    target.spinnerInningWagon = null;
    target.spinnerPartnership = null;
    target.layRunRate = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.tvDetail = null;
    // The untyped views bound with findRequiredView are cleared in the same way.
    target.viewEmpty = null;
    target.viewAdFirst = null;
    target.viewAdEnd = null;
    target.nested_scroll = null;
    target.btnViewInsights = null;
    target.tvInsightsMessage = null;
    target.cardViewInsights = null;
    target.ivShareManhattan = null;
    // The info icons lose their fields here, but their click listeners are removed only by the
    // loop below.
    target.ivInfoManhattan = null;
    target.ivSharePartnership = null;
    target.ivInfoPartnership = null;
    target.ivShareRunRate = null;
    target.ivInfoRunRate = null;
    target.ivShareWickets = null;
    target.ivInfoWickets = null;
    target.ivShareWorm = null;
    target.ivInfoWorm = null;
    target.ivShareWagonWheel = null;
    target.ivInfoWagonWheel = null;
    target.carWagon = null;
    target.carShotsAnalysis = null;
    target.recyclerViewShotsAnalysis = null;
    target.layShotsAnalysisData = null;
    target.layShotsAnalysisLegend = null;
    target.ivShareShotsAnalysis = null;
    target.ivInfoShotsAnalysis = null;
    target.tvNoDataShotsAnalysis = null;
    target.ivShareTypeOfRuns = null;
    target.ivInfoTypeOfRuns = null;
    target.tvTypeOfRunsNote = null;
    target.tvWagonWheelNote = null;
    target.tvShotsCount = null;
    // The filter icons likewise lose their fields here and their listeners below.
    target.ivFilterMahattan = null;
    target.ivFilterPartnership = null;
    target.ivFilterRunRate = null;
    target.ivFilterWickets = null;
    target.ivFilterWorm = null;
    target.ivFilterShotsAnalysis = null;
    target.ivFilterWagonWheel = null;
    target.ivFilterTypeOfRuns = null;
    target.tvShotsAnalysisCount = null;
    target.tvShotsAnalysisNote = null;

    // Detaches all sixteen listeners, so no tap on the old views can reach the fragment through
    // the captured target.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    // Emptying the list drops the last references this binding held to views of the old layout.
    clickViews.clear();
  }
}
