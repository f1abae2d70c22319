/*
 * Launches tournament screens with JobRun's canned replies and reads what they render. The first
 * test opens TournamentMatchesActivity on its aboutus tab with a full detail reply and checks the
 * header texts. It then walks the About fragment's cards and taps the QR code and the association.
 * The second launches the share-schedule screen with a matches reply and a tournament model,
 * checks the framed schedule, and taps Share to read the chooser Intent it starts.
 */
package com.norvirex.norvirex.tournament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.user.ViewQRActivityKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The tournament profile loads the tournament and shows its name, dates, views and About tab. */
@RunWith(RobolectricTestRunner.class)
public class TournamentProfileTest {

    /**
     * The profile opens on its About tab, as a tournament's #aboutus link does: the organiser sees the
     * tournament's details (with Edit), the about text, the association, who they look for, the
     * organiser and the QR code, each card apart; the QR code opens full screen and the association
     * opens its page.
     */
    @Test
    public void showsTournamentFromDetail() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.signIn();
        // The detail carries the fields each card needs: two grounds, ball type, about text,
        // association 5, the team count "16" as a string, the prize and the organiser.
        JobRun.answer("tournament/v2/get-tournament-detail/77", "{\"tournament_id\":77,\"name\":\"Monsoon Cup\",\"type\":1,\"creator_id\":101,"
                + "\"from_date\":\"2026-06-01T00:00:00\",\"to_date\":\"2026-06-20T00:00:00\",\"total_views\":120,\"is_display_view\":1,"
                + "\"about_us\":\"<p>Open to all clubs</p>\",\"city_name\":\"Pune\",\"ball_type\":\"Leather\",\"association_id\":5,"
                + "\"association_name\":\"Pune District CA\",\"grounds\":[{\"ground_name\":\"Shivaji Park\",\"city_name\":\"Pune\"},"
                + "{\"ground_name\":\"Deccan Gymkhana\",\"city_name\":\"Pune\"}],\"can_contact_for_teams\":1,\"total_teams\":\"16\","
                + "\"winning_prize_about\":\"Trophy and 50000\",\"organizer_profile\":{\"tournament_organizer_id\":12,\"name\":\"Rahul Patil\","
                + "\"city_name\":\"Pune\",\"total_tournaments\":3}}");
        // An empty teams list is also answered for this tournament.
        JobRun.answer("tournament/v2/get-tournament-all-teams/77", "[]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TournamentMatchesActivity.class);
        intent.putExtra("tournamentId", 77);
        // "aboutus" picks the About tab at launch.
        intent.putExtra("extra_selected_tab_name", "aboutus");
        TournamentMatchesActivity activity = JobRun.launch(TournamentMatchesActivity.class, intent);
        String shown = String.join("|", JobRun.texts(activity));
        assertTrue(shown, shown.contains("Monsoon Cup"));
        // The dates come out as day, short month, comma and year, joined by "to":
        // 2026-06-01T00:00:00 becomes 01 Jun, 2026.
        assertTrue(shown, shown.contains("01 Jun, 2026 to 20 Jun, 2026"));
        // total_views 120 with is_display_view 1 must show as "120 views".
        assertTrue(shown, shown.contains("120 views"));

        ViewGroup about = (ViewGroup) activity.aboutUsFragment.getView();
        List<String> cards = new ArrayList<>();
        JobRun.collect(about, cards);
        // Each ground shows as its name, a comma and its city; the about HTML is not among the
        // texts checked.
        assertTrue(cards.toString(), cards.containsAll(List.of("Tournament details", "Edit", "Monsoon Cup", "Shivaji Park, Pune",
                "Deccan Gymkhana, Pune", "Leather", "About", "More information", "Association", "Pune District CA", "Looking for teams",
                "16", "Trophy and 50000", "Organiser", "Rahul Patil", "QR code", "Share this tournament")));
        // assertApart runs over the whole About view.
        JobRun.assertApart(about);
        View qrCode = about.findViewById(R.id.ivQrCode);
        // The QR image, share icon and WhatsApp icon must all have size, so each was laid out.
        assertTrue(qrCode.getWidth() > 0 && about.findViewById(R.id.ivShare).getWidth() > 0 && about.findViewById(R.id.ivWhatsApp).getHeight() > 0);
        JobRun.tapIn(about, qrCode);
        Intent fullScreen = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewQRActivityKt.class.getName(), fullScreen.getComponent().getClassName());
        // The full-screen QR screen gets barcodeScanType "tournament".
        assertEquals("tournament", fullScreen.getStringExtra("barcodeScanType"));
        LinearLayout association = about.findViewById(R.id.layAssociations);
        JobRun.tapIn(about, association.getChildAt(0).findViewById(R.id.tvValue));
        // Tapping the first association row's value opens a screen whose association_id is the
        // string "5", though the reply gives the id as a number.
        assertEquals("5", shadowOf(activity).getNextStartedActivity().getStringExtra("association_id"));
    }

    /** The schedule to share shows the tournament and its matches, and Share hands on a picture of it. */
    @Test
    public void sharedScheduleIsAPictureOfTheMatches() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.signIn();
        JobRun.answer("match/get-matches/-1/-1/-1?tournamentid=77", "[{\"match_id\":1,\"team_a\":\"Pune Tigers\",\"team_b\":\"Nashik Lions\","
                + "\"tournament_round_name\":\"League\"},{\"match_id\":2,\"team_a\":\"Goa Gulls\",\"team_b\":\"Pune Tigers\",\"tournament_round_name\":\"League\"}]");
        // The tournament model is built with only its id and name set.
        TournamentModel tournament = new TournamentModel();
        tournament.setTournamentId(77);
        tournament.setName("Monsoon Cup");
        ShareMatchScheduleActivityKt screen = JobRun.launch(ShareMatchScheduleActivityKt.class, new Intent(RuntimeEnvironment.getApplication(),
                ShareMatchScheduleActivityKt.class).putExtra("tournament_id", 77).putExtra("tournament", tournament));
        JobRun.awaitAnswer("match/get-matches/-1/-1/-1");
        RecyclerView matches = screen.findViewById(R.id.recyclerView);
        // Waits for at least three list children, though the reply has two matches.
        JobRun.await(() -> matches.getChildCount() >= 3);
        View schedule = screen.findViewById(R.id.frmShareView);
        List<String> pictured = new ArrayList<>();
        JobRun.collect(schedule, pictured);
        assertTrue(pictured.toString(), pictured.contains("Monsoon Cup") && pictured.contains("League"));
        // The frame to be pictured must have width and be taller than the list alone, so it holds
        // more than the list.
        assertTrue(schedule.getWidth() > 0 && schedule.getHeight() > matches.getHeight());

        JobRun.tap(screen.findViewById(R.id.btnShare));
        // The share sheet goes straight on to the phone's chooser, with the picture attached.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", sent.getType());
        assertNotNull(sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
