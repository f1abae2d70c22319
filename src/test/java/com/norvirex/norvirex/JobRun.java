package com.norvirex.norvirex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonParser;
import com.norvirex.standin.ApiServer;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;
import java.util.stream.Stream;

/**
 * Test helper: the data each test gives the stand-in API server (see StandIns), and launching a
 * screen as the phone does, then letting its calls answer.
 */
public final class JobRun {

    /** How long await and awaitAnswer wait at most. */
    private static final long WAIT_MS = 30000;
    private static int postedBefore;
    private static int servedBefore;
    private static final Map<String, Integer> awaited = new HashMap<>();

    private JobRun() {
    }

    /** Empties the stand-in's data folder (StandIns started it before the run). */
    public static void reset() throws IOException {
        Path data = data();
        try (Stream<Path> files = Files.walk(data)) {
            files.sorted(Comparator.reverseOrder()).filter(p -> !p.equals(data)).forEach(p -> p.toFile().delete());
        }
        postedBefore = allPosted().size();
        servedBefore = allServed().size();
        awaited.clear();
        online();
        // ButterKnife takes no click until the main thread has run its re-enable; a test that ended
        // before that would leave every ButterKnife click of the tests after it ignored.
        try {
            Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.setBoolean(null, true);
            // FileProvider keeps the paths of the first test's data folder; each test has its own.
            Field paths = FileProvider.class.getDeclaredField("sCache");
            paths.setAccessible(true);
            ((Map<?, ?>) paths.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Path data() {
        return new File(System.getProperty("norvirex.api_data")).toPath();
    }

    @SuppressWarnings("unchecked")
    private static List<String[]> allPosted() {
        return ((Supplier<List<String[]>>) System.getProperties().get("norvirex.api_posted")).get();
    }

    @SuppressWarnings("unchecked")
    private static List<String> allServed() {
        return ((Supplier<List<String>>) System.getProperties().get("norvirex.api_served")).get();
    }

    /** The phone is online: its active network reaches the internet (Robolectric's default network doesn't say so). */
    public static void online() {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    /**
     * The stand-in answers the API path (relative to api/v1/) with this JSON; a path with
     * "?k=v&..." is answered so only to a request whose query holds those parameters.
     */
    public static void answer(String apiPath, String json) throws IOException {
        File file = data().resolve("api/v1/" + apiPath + ".json").toFile();
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** What the app sent with a body, as {method, path, body}. */
    public static List<String[]> posted() {
        List<String[]> all = allPosted();
        return all.subList(postedBefore, all.size());
    }

    /** A user who has signed in on this device before. */
    public static void signIn() {
        NorviRex.getApp().loginUser(JsonParser.parseString("{\"user_id\":101,\"name\":\"Asha Verma\",\"country_code\":\"+91\","
                + "\"mobile\":\"9800000101\",\"access_token\":\"token-101\",\"city_id\":1,\"country_id\":1}").getAsJsonObject());
    }

    public static <A extends Activity> A launch(Class<A> screen, Intent intent) throws InterruptedException {
        A activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle(1500);
        return activity;
    }

    /** Runs the main thread's due work while the API calls answer on their threads. */
    public static void settle(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread's due work, as settle does, until the condition holds; fails after 30 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + WAIT_MS; ; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Waited " + WAIT_MS / 1000 + " s in vain");
            }
        }
    }

    /**
     * Waits, as await does, until the stand-in has answered the API path (as answer names it) once
     * more since reset or the last wait for it, and the app has been handed that answer: no call to
     * the stand-in is under way (OkHttp names its thread after the call while it runs, up to the
     * hand-over to the main thread) and the main thread has run it.
     */
    public static void awaitAnswer(String apiPath) throws InterruptedException {
        int times = awaited.merge(apiPath, 1, Integer::sum);
        String[] wanted = ("/api/v1/" + apiPath + "?").split("\\?", 3);
        String underway = "OkHttp " + System.getProperty("norvirex.base_url");
        await(() -> {
            List<String> served = allServed();
            return served.subList(servedBefore, served.size()).stream().map(request -> (request + "?").split("\\?", 3))
                    .filter(r -> r[0].equals(wanted[0]) && ApiServer.params(r[1]).containsAll(ApiServer.params(wanted[1]))).count() >= times
                    && Thread.getAllStackTraces().keySet().stream().noneMatch(thread -> thread.getName().startsWith(underway));
        });
    }

    /** How many requests for the API path (as answer names it, or its start) the stand-in has answered since reset. */
    public static long served(String apiPath) {
        List<String> served = allServed();
        return served.subList(servedBefore, served.size()).stream().filter(request -> request.startsWith("/api/v1/" + apiPath)).count();
    }

    /** The texts the screen shows, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /** Adds the texts that the view and its shown children show, in layout order. */
    public static void collect(View view, List<String> texts) {
        for (TextView shown : textViews(view, new ArrayList<>())) {
            texts.add(shown.getText().toString());
        }
    }

    /** The view and its shown children that show a text, in layout order. */
    private static List<TextView> textViews(View view, List<TextView> views) {
        if (view.getVisibility() != View.VISIBLE) {
            return views;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            views.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                textViews(((ViewGroup) view).getChildAt(i), views);
            }
        }
        return views;
    }

    /**
     * Fails unless each text that the view and its shown children show has a size and no two of
     * them share a spot on the screen, as texts drawn over each other would.
     */
    public static void assertApart(View view) {
        List<TextView> shown = textViews(view, new ArrayList<>());
        List<Rect> spots = new ArrayList<>();
        for (TextView text : shown) {
            Rect spot = onScreen(text);
            if (spot.isEmpty()) {
                throw new AssertionError("\"" + text.getText() + "\" has no size: " + spot);
            }
            for (int i = 0; i < spots.size(); i++) {
                if (Rect.intersects(spot, spots.get(i))) {
                    throw new AssertionError("\"" + text.getText() + "\" " + spot + " lies on \""
                            + shown.get(i).getText() + "\" " + spots.get(i));
                }
            }
            spots.add(spot);
        }
    }

    /** Where the view lies on the screen. */
    public static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** Runs the frames that slide a pager to its current page (Robolectric draws none, so its scroll would stay put). */
    public static void slide(ViewPager pager) throws InterruptedException {
        await(() -> {
            pager.computeScroll();
            return pager.getScrollX() == pager.getCurrentItem() * pager.getWidth();
        });
    }

    /** A finger's tap on the middle of the view, through its window, as a user's: what lies on top takes it. */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Scrolls until the view stands at the scroll view's top. Robolectric draws no frames, so the
     * window's scroll listeners are run as the phone's next frame runs them after a scroll.
     */
    public static void scrollTo(ViewGroup scroll, View view) {
        Rect at = new Rect();
        scroll.offsetDescendantRectToMyCoords(view, at);
        scroll.scrollTo(0, at.top);
        ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");
    }

    /**
     * A finger's tap on a list's row (or on the row's view of that id, unless 0), given to the list
     * itself: a pager's paging isn't drawn under Robolectric, so the window may not place the list.
     */
    public static void tapRow(RecyclerView list, int index, int viewId) {
        View row = list.getChildAt(index);
        tapIn(list, viewId == 0 ? row : row.findViewById(viewId));
    }

    /**
     * A finger's tap on the middle of the view, given to a parent of it (a list, a pager's page):
     * what lies on top inside that parent takes it.
     */
    public static void tapIn(ViewGroup parent, View view) {
        Rect at = new Rect(0, 0, view.getWidth(), view.getHeight());
        parent.offsetDescendantRectToMyCoords(view, at);
        at.offset(-parent.getScrollX(), -parent.getScrollY());
        long now = SystemClock.uptimeMillis();
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.exactCenterX(), at.exactCenterY(), 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.exactCenterX(), at.exactCenterY(), 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
