package com.norvirex.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import java.time.Duration;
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
            settle(100);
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
        for (long end = System.currentTimeMillis() + WAIT_MS / 3; System.currentTimeMillis() < end; ) {
            settle(100);
        }
        show(screen);
    }

    /** Lets the main thread run what is due, and the API calls on their threads answer. */
    private static void settle(long millis) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        Thread.sleep(millis);
    }

    private static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        Set<String> texts = new LinkedHashSet<>();
        collect(activity.getWindow().getDecorView(), texts);
        for (String text : texts) {
            System.out.println("  " + text);
        }
    }

    private static void collect(View view, Set<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                texts.add(text.replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
