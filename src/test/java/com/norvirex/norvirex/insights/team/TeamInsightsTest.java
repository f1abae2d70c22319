/*
 * Robolectric tests of the team insights activity for a logged-in Pro user: the header from the
 * profile insights answer, picking a team B on the compare tab, and the icons on the insights and
 * comparison cards. `open` logs in, sets the profile answer and, when given, the stat answer, then
 * launches the activity for team 55. `tapCardIcons` collects the page's icons through `icons`,
 * taps each one, and checks what opened against the icon's resource name. `dialog` looks in a
 * fragment manager for a dialog fragment.
 */
package com.norvirex.norvirex.insights.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonParser;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.insights.SelectPlayerActivity;
import com.norvirex.norvirex.model.Team;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * A Pro user opens a team's insights and sees the team header from its profile insights,
 * and compares the team with one picked on the compare tab; each card's icons have a size and
 * open what they are for, and the comparison loads each card as it comes on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamInsightsTest {

    @Test
    public void showsTeamHeader() throws Exception {
        JobRun.reset();
        // Only this test calls `JobRun.online()` before logging in.
        JobRun.online();
        NorviRex.getApp().loginUser(JsonParser.parseString("{\"user_id\":101,\"name\":\"Asha Verma\",\"access_token\":\"token-101\","
                + "\"city_id\":1,\"country_id\":1,\"is_pro\":1}").getAsJsonObject());
        // The answer carries a created date with a time part and a total of 42 matches; the
        // assertions below look for the date part and the count in the shown texts.
        JobRun.answer("insights/get-team-profile-insights/55", "{\"team_id\":55,\"team_name\":\"Pune Tigers\",\"created_date\":\"2024-03-09T10:00:00\","
                + "\"total_matches\":42,\"total_tournaments\":7}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeamInsighsActivity.class);
        intent.putExtra("teamId", "55");
        TeamInsighsActivity activity = JobRun.launch(TeamInsighsActivity.class, intent);
        // All shown texts are joined with "|" so that a failing assertion prints everything the
        // screen showed.
        String shown = String.join("|", JobRun.texts(activity));
        assertTrue(shown, shown.contains("Pune Tigers"));
        assertTrue(shown, shown.contains("2024-03-09"));
        assertTrue(shown, shown.contains("42"));
    }

    @Test
    public void comparesWithPickedTeam() throws Exception {
        JobRun.reset();
        NorviRex.getApp().loginUser(JsonParser.parseString("{\"user_id\":101,\"name\":\"Asha Verma\",\"access_token\":\"token-101\","
                + "\"city_id\":1,\"country_id\":1,\"is_pro\":1}").getAsJsonObject());
        // The compare list answer holds two teams, 66 and then 77, so the picker should show
        // exactly two rows.
        JobRun.answer("insights/get-team-profile-insights/55", "{\"team_id\":55,\"team_name\":\"Pune Tigers\"}");
        JobRun.answer("insights/team/get-compare-team-list/55", "[{\"team_id\":66,\"team_name\":\"Goa Gulls\"},"
                + "{\"team_id\":77,\"team_name\":\"Nashik Lions\"}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeamInsighsActivity.class);
        intent.putExtra("teamId", "55");
        TeamInsighsActivity activity = JobRun.launch(TeamInsighsActivity.class, intent);
        ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        JobRun.settle(500);
        View compare = activity.getTeamCompareFragment().requireView();
        View select = compare.findViewById(R.id.lnrSelectTeamB);
        // A visible view of zero width or height would still take `performClick`, so the size
        // check shows that a finger could reach it.
        assertTrue(select.isShown() && select.getWidth() > 0 && select.getHeight() > 0);
        select.performClick();
        // The click must start `SelectPlayerActivity`, and its intent is reused to launch the
        // picker and, later, to return its result.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectPlayerActivity.class.getName(), pick.getComponent().getClassName());
        // The picker lists the other teams; the second one, tapped, goes back with Done.
        SelectPlayerActivity picker = JobRun.launch(SelectPlayerActivity.class, pick);
        RecyclerView teams = picker.findViewById(R.id.rvTeams);
        JobRun.await(() -> teams.getChildCount() == 2);
        assertTrue(teams.getHeight() > 0);
        JobRun.assertApart(teams);
        // Row index 1 is the second team in the answer's order, which is team 77.
        JobRun.tapRow(teams, 1, 0);
        JobRun.tap(picker.findViewById(R.id.btnDone));
        assertTrue(picker.isFinishing());
        Intent picked = shadowOf(picker).getResultIntent();
        // The picker returns the chosen team as a `Team` parcelable under the "Selected Team"
        // extra.
        assertEquals(77, ((Team) picked.getParcelableExtra("Selected Team")).getPk_teamID());
        // Hands the picker's result back to the activity under the request intent, as the system
        // would on return.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, picked);
        JobRun.await(() -> "Nashik Lions".contentEquals(((android.widget.TextView) compare.findViewById(R.id.tvTeamBName)).getText()));
    }

    /**
     * Logs in the Pro user, sets the profile answer and launches the activity for team 55. The
     * stat answer is set only when `json` is non-null; the comparison test passes null, so it sets
     * no stat answer.
     */
    private static TeamInsighsActivity open(String json) throws Exception {
        NorviRex.getApp().loginUser(JsonParser.parseString("{\"user_id\":101,\"name\":\"Asha Verma\",\"access_token\":\"token-101\","
                + "\"city_id\":1,\"country_id\":1,\"is_pro\":1}").getAsJsonObject());
        JobRun.answer("insights/get-team-profile-insights/55", "{\"team_id\":55,\"team_name\":\"Pune Tigers\"}");
        if (json != null) {
            JobRun.answer("insights/get-team-stat-insights/55", json);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeamInsighsActivity.class);
        intent.putExtra("teamId", "55");
        return JobRun.launch(TeamInsighsActivity.class, intent);
    }

    /**
     * Taps each shown filter, info, share and video icon of the page's cards, as a finger does;
     * fails unless each has a size and opens what it is for: info its tooltip (or its help dialog), share
     * the phone's share sheet, filter its choices, video the help video. Returns the icons tapped.
     */
    public static List<String> tapCardIcons(Fragment page) {
        // Collects every matching icon before any tap, so the walk sees the layout as it was first
        // shown.
        List<View> icons = new ArrayList<>();
        icons(page.requireView(), icons);
        List<String> tapped = new ArrayList<>();
        Activity activity = page.requireActivity();
        for (View icon : icons) {
            // The icon's resource entry name decides which outcome is expected. `icons` skips
            // views without an id, so this lookup always has one to work with.
            String name = page.getResources().getResourceEntryName(icon.getId());
            assertTrue(name + " has no size", icon.getWidth() > 0 && icon.getHeight() > 0);
            // Drains earlier started activities so that the check after the tap sees only what
            // this tap started.
            while (shadowOf(activity).getNextStartedActivity() != null) { }
            // The latest popup and dialog are recorded before the tap, so a tip or dialog left
            // from an earlier icon is not counted again.
            PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            Dialog helpBefore = ShadowDialog.getLatestDialog();
            // Scrolled on screen first, as the finger finds it there; the tap goes to the page's content.
            icon.requestRectangleOnScreen(new Rect(0, 0, icon.getWidth(), icon.getHeight()), true);
            // Idling the main looper for one second lets the scroll to the icon finish before it
            // is tapped.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            JobRun.tapIn((ViewGroup) ((ViewGroup) page.requireView()).getChildAt(0), icon);
            PopupWindow tip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            Intent started = shadowOf(activity).getNextStartedActivity();
            // Looks for a dialog fragment in the parent fragment manager first, then in the page's
            // child manager.
            DialogFragment dialog = dialog(page.getParentFragmentManager());
            dialog = dialog != null ? dialog : dialog(page.getChildFragmentManager());
            // A card's help shows in a tooltip, or on some pages in a dialog.
            Dialog help = ShadowDialog.getLatestDialog();
            // Help counts as shown only when no dialog fragment opened and a new dialog is
            // showing, so a filter's dialog fragment is not taken for help.
            boolean helpShown = dialog == null && help != helpBefore && help.isShowing();
            // Outcomes are checked in this order: tip, share chooser, started activity, dialog
            // fragment, else "nothing". For a started activity the short class name is cut after
            // its last dot, so ".video.VideoYouTubePlayerActivity" becomes
            // "VideoYouTubePlayerActivity".
            String opened = tip != before && tip.isShowing() || helpShown ? "tip" : started != null && Intent.ACTION_CHOOSER.equals(started.getAction()) ? "chooser"
                    : started != null ? started.getComponent().getShortClassName().replaceAll(".*\\.", "") : dialog != null ? dialog.getClass().getSimpleName() : "nothing";
            // The expected outcome follows the name's prefix. Any name that is not info, share or
            // filter must open the video player; by the pattern in `icons`, that is an ivVideo
            // icon.
            assertEquals(name, name.startsWith("ivInfo") ? "tip" : name.startsWith("ivShare") ? "chooser"
                    : name.startsWith("ivFilter") ? "FilterDialogFragmentKt" : "VideoYouTubePlayerActivity", opened);
            // Whatever opened is closed here, so the next icon starts with no tip, dialog or help
            // showing.
            if (tip != null) {
                tip.dismiss();
            }
            if (dialog != null) {
                dialog.dismissAllowingStateLoss();
            }
            if (helpShown) {
                help.dismiss();
            }
            // Names are added in the depth-first order of `icons`, which the comparison test's
            // exact list depends on.
            tapped.add(name);
        }
        return tapped;
    }

    /**
     * A depth-first, pre-order walk. A matching icon is added and its children are not visited.
     * Only shown views with an id whose entry name starts with ivFilter, ivInfo, ivShare or
     * ivVideo count.
     */
    private static void icons(View view, List<View> icons) {
        if (view instanceof SquaredImageView && view.isShown() && view.getId() != View.NO_ID
                && view.getResources().getResourceEntryName(view.getId()).matches("iv(Filter|Info|Share|Video).*")) {
            icons.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                icons(((ViewGroup) view).getChildAt(i), icons);
            }
        }
    }

    /**
     * Returns the first `DialogFragment` in the manager's list, or null if there is none; a second
     * one in the same manager is not returned.
     */
    private static DialogFragment dialog(FragmentManager fragments) {
        for (Fragment shown : fragments.getFragments()) {
            if (shown instanceof DialogFragment) {
                return (DialogFragment) shown;
            }
        }
        return null;
    }

    /** The insights' cards: each icon has a size; info shows its tip, share the share sheet, filter its choices, video the help video. */
    @Test
    public void cardIconsOpenTheirActions() throws Exception {
        JobRun.reset();
        // The stat answer names five graph cards, gives the statistics card a help video, and
        // holds two statistics rows and two overall rows.
        TeamInsighsActivity activity = open("{\"insights_graph_config_kt\":{\"statistics\":{\"name\":\"Statistics\",\"help_video\":\"v1\"},"
                + "\"overall_insights\":{\"name\":\"Overall\"},\"types_of_runs_given_graph_data\":{\"name\":\"Runs given\"},"
                + "\"types_of_runs_scored_graph_data\":{\"name\":\"Runs scored\"},\"extras\":{\"name\":\"Extras\"}},"
                + "\"statistics\":[{\"title\":\"Matches\",\"value\":\"42\"},{\"title\":\"Won\",\"value\":\"25\"}],"
                + "\"overall_insights\":[{\"title\":\"Win %\",\"value\":\"60\"},{\"title\":\"Runs\",\"value\":\"5400\"}],\"statements\":{}}");
        // Layout and taps are checked only after the stat path has been answered, so the cards
        // have their data.
        JobRun.awaitAnswer("insights/get-team-stat-insights/55");
        JobRun.assertApart(activity.getTeamInsightsFragment().requireView());
        List<String> tapped = tapCardIcons(activity.getTeamInsightsFragment());
        // Uses `containsAll`, not equality, so other shown icons may be tapped as well as these
        // four.
        assertTrue(tapped.toString(), tapped.containsAll(List.of("ivFilterTypeOfRunsGiven", "ivInfoTeamOverAllInsights", "ivShareStat", "ivVideoStat")));
        // A Pro user's chart shows once scrolled wholly on screen.
        View chart = activity.findViewById(R.id.chartTypesOfRunsGiven);
        // Scrolls the page's nested scroll view until the chart is wholly on screen before
        // checking it.
        JobRun.scrollTo(activity.getTeamInsightsFragment().requireView().findViewById(R.id.nestedScrollView), chart);
        assertEquals(View.VISIBLE, chart.getVisibility());
    }

    /**
     * With team B picked, the face-off loads at once and each other card of the comparison as the
     * user scrolls it wholly on screen; the loaded cards' icons have a size and open what they are for.
     */
    @Test
    public void comparisonLoadsEachCardAsItComesOnScreen() throws Exception {
        JobRun.reset();
        // Each compare path is this prefix, the card's part, then "/55/77", with team A before
        // team B.
        String compare = "insights/team/compare/get-team-compare-";
        JobRun.answer(compare + "faceoff-data/55/77", "{\"graph_config\":{\"name\":\"Face off\"},\"faceoff_data\":[{\"title\":\"Won\",\"value\":\"3\"},"
                + "{\"title\":\"Lost\",\"value\":\"2\"}],\"team_b\":[{\"title\":\"Won\",\"value\":\"2\"},{\"title\":\"Lost\",\"value\":\"3\"}]}");
        JobRun.answer(compare + "stats/55/77", "{\"graph_config\":{\"name\":\"Stats\"},\"team_a\":[{\"title\":\"Matches\",\"value\":\"42\"},"
                + "{\"title\":\"Runs\",\"value\":\"5400\"}],\"team_b\":[{\"title\":\"Matches\",\"value\":\"37\"},{\"title\":\"Runs\",\"value\":\"4800\"}]}");
        // Both teams get the same runs breakdown, whose percentages add up to 100:
        // 30+40+10+1+12+7.
        String runs = "{\"per_dots\":30,\"per_1s\":40,\"per_2s\":10,\"per_3s\":1,\"per_4s\":12,\"per_6s\":7}";
        JobRun.answer(compare + "types-of-run-scored/55/77", "{\"graph_config\":{\"name\":\"Types of runs\",\"color\":[\"#AD2112\",\"#1E88E5\"]},\"team_a\":{\"all\":" + runs
                + "},\"team_b\":{\"all\":" + runs + "}}");
        // Passes null, so no team stat answer is set for this test.
        TeamInsighsActivity activity = open(null);
        ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        JobRun.settle(500);
        CompareTeamFragment page = activity.getTeamCompareFragment();
        page.requireView().findViewById(R.id.lnrSelectTeamB).performClick();
        // Builds team B directly instead of going through the picker. The result is paired with
        // the intent started by the click on the select area.
        Team teamB = new Team();
        teamB.setPk_teamID(77);
        teamB.setName("Nashik Lions");
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("Selected Team", teamB));
        // The face-off card is awaited before any scrolling; it loads as soon as team B is picked.
        JobRun.awaitAnswer(compare + "faceoff-data/55/77");
        ((AppBarLayout) activity.findViewById(R.id.appBarLayout)).setExpanded(false, false);
        NestedScrollView scroll = page.requireView().findViewById(R.id.nestedScrollView);
        // `cards` and `paths` line up by index: `cards[i]` loads `paths[i]`. For example, index 2,
        // lnrToss, waits for the compare path toss/55/77.
        int[] cards = {R.id.lnrStats, R.id.lnrCurrentForm, R.id.lnrToss, R.id.lnrAvgRunScored, R.id.lnrAvgRunsGiven, R.id.lnrTypesOfRunsScored,
                R.id.lnrTypesOfRunsGiven, R.id.lnrExtras, R.id.lnrTopBatsman, R.id.lnrTopBowler, R.id.lnrHighestPartnership, R.id.lnrOverAllInsights};
        String[] paths = {"stats", "current-form", "toss", "avg-run-scored", "avg-run-given", "types-of-run-scored", "types-of-run-given", "extras",
                "top-batsman", "top-bowler", "partnership", "overall-insights"};
        // Each card is scrolled into view in turn, and its request is awaited only then, which
        // checks that each card loads as it comes on screen.
        for (int i = 0; i < cards.length; i++) {
            JobRun.scrollTo(scroll, scroll.findViewById(cards[i]));
            JobRun.awaitAnswer(compare + paths[i] + "/55/77");
        }
        // Only the face-off, stats and types-of-run-scored paths have answers here, so the checked
        // texts come from those three cards.
        assertTrue(JobRun.texts(activity).containsAll(List.of("Face off", "Stats", "Matches", "5400", "4800", "Types of runs")));
        JobRun.assertApart(page.requireView());
        // Lists the icons in tree order from the three answered cards, face-off, stats and types
        // of runs scored; no other card adds an icon to this exact list.
        assertEquals(List.of("ivInfoFaceOff", "ivShareFaceOff", "ivInfoStats", "ivShareStats", "ivFilterTypesOfRunsScored", "ivInfoTypesOfRunsScored",
                "ivShareTypesOfRunsScored"), tapCardIcons(page));
    }
}
