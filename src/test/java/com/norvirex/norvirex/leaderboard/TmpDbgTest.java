package com.norvirex.norvirex.leaderboard;
import android.content.Intent;
import com.norvirex.norvirex.JobRun;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
@RunWith(RobolectricTestRunner.class)
public class TmpDbgTest {
    @Test
    public void dbg() throws Exception {
        JobRun.reset();
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities nc = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        org.robolectric.Shadows.shadowOf(nc).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        org.robolectric.Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), nc);
        JobRun.signIn();
        JobRun.answer("leaderboard/get-global-batting-leaderboard",
                "[{\"player_id\":55,\"name\":\"Ravi Kumar\",\"rank\":1,\"total_runs\":\"812\",\"innings\":\"20\",\"city_name\":\"Pune\"}]");
        GlobalLeaderBoardActivityKt a = JobRun.launch(GlobalLeaderBoardActivityKt.class, new Intent(RuntimeEnvironment.getApplication(), GlobalLeaderBoardActivityKt.class));
        for (int i = 0; i < 8; i++) {
            System.out.println("DBG " + i + " " + a.getAdapter() + " " + a.getLeatherBallFragment() + " " + JobRun.texts(a));
            JobRun.settle(1000);
        }
        for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            if (e.getKey().getName().contains("OkHttp") || e.getKey().getName().contains("HTTP")) {
                System.out.println("THR " + e.getKey().getName());
                for (StackTraceElement el : e.getValue()) System.out.println("THR   " + el);
            }
        }
    }
}
