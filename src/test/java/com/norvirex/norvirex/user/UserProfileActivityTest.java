/*
 * Tests the signed-in user's profile screen, user 101, against a canned get-user-profile reply. It
 * covers the links to the cricket profile, account deletion, the profile editor and sign-out, plus
 * a pro user's device list. The editor is launched from the intent the profile screen starts. The
 * profile activity is then used again for sign-out, so one test runs both in order. tapInScroll
 * collapses the app bar and scrolls the target into view before each tap, because the targets sit
 * in a scrolled page under a collapsing header.
 */
package com.norvirex.norvirex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.login.PlayerProfileActivity;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.model.PlayingRole;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.onboarding.LoginActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** My profile shows the server's profile of the signed-in user, opens my cricket profile, account deletion and the profile editor (which sends the edited profile), and signs out. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileActivityTest {

    /**
     * A single test covers the whole flow, because sign-out clears the current user, and so it
     * must come last.
     */
    @Test
    public void showsMyProfileOpensItsScreensAndSignsOut() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // These are the user from signIn, with id 101 as the profile path and the playerId extra
        // show. Role, batting hand and an empty bowling type are set on it directly.
        User user = NorviRex.getApp().getCurrentUser();
        user.setPlayerRole("Batsman");
        user.setBattingHand("Left hand bat");
        user.setBowlingType("");
        // The server name "Asha R Verma" differs from the signed-in "Asha Verma". The editor form
        // expects "Asha Verma", so the form is filled from the current user.
        JobRun.answer("player/get-user-profile/101", "{\"my_profile_data\":{\"data\":{\"player_id\":\"101\",\"name\":\"Asha R Verma\","
                + "\"city_name\":\"Pune\"}},\"my_cricket_profile\":{\"description\":\"Your matches and stats\",\"footer_button_1_text\":\"View\"},"
                + "\"my_scan_tag\":{},\"my_connections\":{\"title\":\"Your connections\",\"header_button_1_text\":\"Add friends\","
                + "\"data\":[{\"player_id\":305,\"name\":\"Meena Rao\"},{\"player_id\":306,\"name\":\"Arun Das\"}]},"
                + "\"my_pro_membership\":{\"title\":\"Go Pro\",\"description\":\"Unlock stats\"}}");
        JobRun.answer("user/v2/sign-out", "{\"message\":\"Signed out\"}");
        JobRun.answer("user/v2/edit-profile", "{\"player_role\":\"Bowler\",\"gender\":1}");
        JobRun.online();
        // City 1 and playing roles 1 and 2 go into the local database. The posted edit must carry
        // the ids from these rows: city_id 1 and playing_role_id "2".
        NorviRex.getApp().database.insert(NorviRexContract.CityMaster.TABLE, new ContentValues[]{new City(new JSONObject(
                "{\"city_id\":1,\"city_name\":\"Pune\",\"country_id\":1,\"state_id\":3,\"is_active\":1}")).getContentValue()});
        NorviRex.getApp().database.insert(NorviRexContract.PlayingRole.TABLE, new ContentValues[]{
                new PlayingRole(new JSONObject("{\"playing_role_id\":1,\"role\":\"Batsman\",\"is_active\":1}")).getContentValue(),
                new PlayingRole(new JSONObject("{\"playing_role_id\":2,\"role\":\"Bowler\",\"is_active\":1}")).getContentValue()});
        UserProfileActivityKt activity = JobRun.launch(UserProfileActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), UserProfileActivityKt.class));
        JobRun.awaitAnswer("player/get-user-profile/101");
        List<String> texts = JobRun.texts(activity);
        assertTrue(texts.toString(), texts.contains("Asha R Verma") && texts.contains("Your matches and stats") && texts.contains("Your connections"));

        // The cricket-profile link must start PlayerProfileActivity with myProfile true and
        // playerId 101.
        tapInScroll(activity, R.id.btnGotoMyCricketProfile);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerProfileActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("myProfile", false));
        assertEquals(101, next.getIntExtra("playerId", 0));

        tapInScroll(activity, R.id.tvDeleteAccount);
        assertEquals(DeleteUserLandingActivityKt.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Edit profile: the form shows the user's fields apart; Update sends the edited name and gender.
        tapInScroll(activity, R.id.tvEditProfile);
        // The editor is built from the intent the profile screen started, so its extras are the
        // ones the screen really sends.
        EditUserProfileActivityKt editor = JobRun.launch(EditUserProfileActivityKt.class, shadowOf(activity).getNextStartedActivity());
        List<String> form = JobRun.texts(editor);
        assertTrue(form.toString(), form.containsAll(List.of("Asha Verma", "9800000101", "Pune", "Male", "Female", "Playing role",
                "Bowler", "Batting style", "Bowling style", "Update")));
        View page = editor.findViewById(R.id.nestedScrollView);
        JobRun.assertApart(page);
        assertTrue(editor.findViewById(R.id.imgVPlayerProfilePicture).getWidth() > 0 && editor.findViewById(R.id.ivClear).getWidth() > 0);
        ((EditText) editor.findViewById(R.id.edtName)).setText("Asha R Verma");
        // tapIn is given the scroll container, so the button lies inside the scrolled page.
        JobRun.tapIn((ViewGroup) page, editor.findViewById(R.id.radioFemale));
        JobRun.tapIn((ViewGroup) page, editor.findViewById(R.id.btnUpdate));
        JobRun.awaitAnswer("user/v2/edit-profile");
        // The last posted entry is taken, so the check reads the edit request whatever was posted
        // before it.
        String sent = JobRun.posted().get(JobRun.posted().size() - 1)[2];
        // Choosing Female must send gender 1, and the role id goes as the string "2".
        assertTrue(sent, sent.contains("\"name\":\"Asha R Verma\"") && sent.contains("\"gender\":1") && sent.contains("\"city_id\":1")
                && sent.contains("\"playing_role_id\":\"2\""));
        // The editor closes itself once the edit is answered.
        assertTrue(editor.isFinishing());

        // Logout opens a sheet tagged fragment_alert. The 300 ms settle lets the fragment be added
        // before the lookup.
        tapInScroll(activity, R.id.tvLogout);
        JobRun.settle(300);
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment_alert");
        JobRun.tap(sheet.getDialog().findViewById(R.id.btnDone));
        JobRun.awaitAnswer("user/v2/sign-out");
        // Once sign-out is answered the current user is null and the login screen is started.
        assertNull(NorviRex.getApp().getCurrentUser());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** A pro user removes his two other devices one after the other: each leaves the list, the last one too. */
    @Test
    public void removedDevicesLeaveTheList() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        User user = NorviRex.getApp().getCurrentUser();
        user.setPlayerRole("Batsman");
        user.setBattingHand("Left hand bat");
        user.setBowlingType("");
        // is_pro 1 with two devices: tracker 7 "Old phone", then tracker 8 "Tablet".
        JobRun.answer("player/get-user-profile/101", "{\"my_profile_data\":{\"data\":{\"player_id\":\"101\",\"name\":\"Asha Verma\",\"is_pro\":1}},"
                + "\"my_cricket_profile\":{},\"my_scan_tag\":{},\"my_connections\":{},\"my_pro_membership\":{\"data\":{\"devices\":["
                + "{\"tracker_id\":7,\"device_id\":\"phone-7\",\"device_info\":\"Old phone\"},{\"tracker_id\":8,\"device_id\":\"tab-8\",\"device_info\":\"Tablet\"}]}}}");
        // Each removal reply carries the devices that remain. Removing 8 leaves 7, and removing 7
        // leaves none.
        JobRun.answer("cricinsightspayment/remove-user-registered-device/8",
                "{\"devices\":[{\"tracker_id\":7,\"device_id\":\"phone-7\",\"device_info\":\"Old phone\"}]}");
        JobRun.answer("cricinsightspayment/remove-user-registered-device/7", "{\"devices\":[]}");
        UserProfileActivityKt activity = JobRun.launch(UserProfileActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), UserProfileActivityKt.class));
        JobRun.awaitAnswer("player/get-user-profile/101");
        RecyclerView devices = activity.findViewById(R.id.rvDevices);
        assertTrue(JobRun.texts(activity).containsAll(List.of("Old phone", "Tablet")));
        // The trackers are in the order 8, 7 because each pass taps the last row. With rows 7 and
        // 8 that is 8 first, then 7, the only row left.
        for (int tracker : new int[] {8, 7}) {
            JobRun.tapRow(devices, devices.getChildCount() - 1, R.id.btnRemove);
            // Remove first asks for confirmation; btnAction in that dialog sends the request.
            ShadowDialog.getLatestDialog().findViewById(R.id.btnAction).performClick();
            JobRun.awaitAnswer("cricinsightspayment/remove-user-registered-device/" + tracker);
            // The settle lets the list rebind before the next pass reads getChildCount.
            JobRun.settle(300);
        }
        List<String> texts = JobRun.texts(activity);
        // Neither device may remain, including the last one.
        assertTrue(texts.toString(), !texts.contains("Old phone") && !texts.contains("Tablet"));
    }

    /** A tap on a view of the scrolled page, once the user's scroll has brought it up (the header collapsed). */
    private static void tapInScroll(UserProfileActivityKt activity, int id) throws InterruptedException {
        // The view is looked up before scrolling because its own bounds define the rectangle to
        // bring on screen.
        View view = activity.findViewById(id);
        ((AppBarLayout) activity.findViewById(R.id.appBarLayout)).setExpanded(false, false);
        // The second argument true asks for an immediate scroll, so the whole rectangle is visible
        // without waiting for an animation. The header was collapsed just before without animation
        // for the same reason.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        // The settle lets the scroll and layout finish before the tap lands.
        JobRun.settle(300);
        JobRun.tap(view);
    }
}
