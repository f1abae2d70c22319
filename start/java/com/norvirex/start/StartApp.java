package com.norvirex.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonParser;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.SplashActivity;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The start: launches the app as a phone does, with Robolectric as the host (NorviRex.onCreate,
 * then the launcher SplashActivity and the screen it opens), once for a guest and once for a
 * signed-in user, and prints what each screen shows. The API is the stand-in server (stubs/apiserver)
 * serving the data folder -Dnorvirex.api_data; MQTT is a Moquette broker. The test listener StandIns
 * starts both on this machine before the run and points GlobalConstant's settings at them.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartApp {

    private static final File DATA = new File(System.getProperty("norvirex.api_data"));
    private static final long WAIT_MS = Long.getLong("norvirex.start.wait_ms", 15000);

    @Test
    public void guest() throws Exception {
        System.out.println("\n#### Start as a guest");
        launch();
    }

    /** A device where a user has signed in before: the user (signed-in-user.json) and the intro flag are stored. */
    @Test
    public void signedIn() throws Exception {
        System.out.println("\n#### Start as a signed-in user");
        String user = new String(Files.readAllBytes(new File(DATA, "signed-in-user.json").toPath()), "UTF-8");
        NorviRex.getApp().loginUser(JsonParser.parseString(user).getAsJsonObject());
        PreferenceUtil.getInstance(NorviRex.getApp(), AppConstants.APP_PREF).putBoolean(AppConstants.KEY_INTRO_DONE, true);
        launch();
    }

    private static void launch() throws Exception {
        JobRun.online();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        for (long end = System.currentTimeMillis() + WAIT_MS; next == null && System.currentTimeMillis() < end; ) {
            JobRun.settle(100);
            next = shadowOf(splash).getNextStartedActivity();
        }
        show(splash);
        if (next == null) {
            System.out.println("(the splash opened no screen)");
            return;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screenClass =
                (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(screenClass, next).setup().get();
        JobRun.settle(WAIT_MS / 3);
        show(screen);
    }

    private static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        Set<String> texts = new LinkedHashSet<>();
        for (String text : JobRun.texts(activity)) {
            if (!text.trim().isEmpty()) {
                texts.add(text.trim().replace('\n', ' '));
            }
        }
        for (String text : texts) {
            System.out.println("  " + text);
        }
    }
}
