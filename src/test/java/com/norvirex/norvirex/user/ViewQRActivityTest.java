/*
 * Tests the QR screen in both modes chosen by the barcodeScanType extra. With "player" it shows
 * the signed-in player's name, a role line and a drawn code. With "team" and a Team extra, Save
 * writes the code as a PNG file whose name is built from the team name.
 */
package com.norvirex.norvirex.user;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.widget.ImageView;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;

/** "show my QR" draws the signed-in player's code under the player's name. */
@RunWith(RobolectricTestRunner.class)
public class ViewQRActivityTest {

    @Test
    public void showsThePlayersQrCode() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        User user = NorviRex.getApp().getCurrentUser();
        // The bowling type is left empty, and the expected role line "Batsman, Left hand bat"
        // joins only role and batting hand with ", ".
        user.setPlayerRole("Batsman");
        user.setBattingHand("Left hand bat");
        user.setBowlingType("");
        ViewQRActivityKt activity = JobRun.launch(ViewQRActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), ViewQRActivityKt.class).putExtra("barcodeScanType", "player"));
        assertTrue(JobRun.texts(activity).toString(), JobRun.texts(activity).contains("Asha Verma"));
        assertTrue(JobRun.texts(activity).contains("Batsman, Left hand bat"));
        assertNotNull(((ImageView) activity.findViewById(R.id.ivQrCode)).getDrawable());
    }

    /** Save on a team whose name holds a slash writes the PNG code as a .png file in the qr-code folder. */
    @Test
    public void savesATeamCodeWithASlashInItsName() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // Team 71, "Kings/XI", has a slash that cannot appear in a file name.
        ViewQRActivityKt activity = JobRun.launch(ViewQRActivityKt.class, new Intent(RuntimeEnvironment.getApplication(), ViewQRActivityKt.class)
                .putExtra("barcodeScanType", "team").putExtra("Selected Team", new Team(71, "Kings/XI")));
        JobRun.tap(activity.findViewById(R.id.ivSaveScanTag));
        // The folder sits under the app's external Pictures directory, at package name plus
        // "/qr-code".
        File folder = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), activity.getPackageName() + "/qr-code");
        String[] saved = folder.list();
        // list() returns null when the folder is missing, so that is checked first. The name must
        // be lower case with the slash turned into a hyphen, "Kings/XI" becoming "kings-xi", then
        // digits and ".png".
        assertTrue(Arrays.toString(saved), saved != null && Arrays.stream(saved).anyMatch(name -> name.matches("qr-code-kings-xi-\\d+\\.png")));
    }
}
