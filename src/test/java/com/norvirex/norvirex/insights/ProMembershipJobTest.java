package com.norvirex.norvirex.insights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Job 95: a Pro member opens the Pro landing screen and sees the membership the server reports; the
 * app themes are listed and the picked one is applied.
 */
@RunWith(RobolectricTestRunner.class)
public class ProMembershipJobTest {

    @Test
    public void showsTheMemberAndTheirSavedReview() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.online();
        JobRun.answer("insights/get-pro-user-landing-screen-data", "{\"name\":\"Asha Pro\",\"plan_id\":3,"
                + "\"is_user_already_given_review\":1,\"review_text\":\"Loved the insights\",\"pro_plan_type\":\"yearly\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProLandingScreenActivityKt.class)
                .putExtra("pro_from_tag", "drawer");

        List<String> texts = JobRun.texts(JobRun.launch(ProLandingScreenActivityKt.class, intent));
        assertTrue(texts.toString(), texts.contains("Asha Pro"));
        assertTrue(texts.toString(), texts.contains("Loved the insights"));
    }

    @Test
    public void appliesThePickedAppTheme() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("insights/theme/get-all-pro-themes", "{\"screen_title\":\"App themes\",\"themes\":["
                + "{\"theme_name\":\"Ocean\",\"theme_type\":\"OCEAN\",\"primary_color\":\"#1565C0\",\"secondary_color\":\"#FFB300\",\"is_selected\":1},"
                + "{\"theme_name\":\"Classic\",\"theme_type\":\"CLASSIC_NORVIREX\",\"primary_color\":\"#AD2112\",\"secondary_color\":\"#212121\"}]}");
        JobRun.answer("insights/theme/add-update-pro-user-theme", "{\"message\":\"Theme applied\"}");
        SelectAppThemActivityKt activity = JobRun.launch(SelectAppThemActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectAppThemActivityKt.class));
        RecyclerView themes = activity.findViewById(R.id.rvList);
        JobRun.await(() -> themes.getChildCount() == 2);
        JobRun.assertApart(themes);
        JobRun.tapRow(themes, 1, 0);
        JobRun.tap(activity.findViewById(R.id.btnApply));
        JobRun.awaitAnswer("insights/theme/add-update-pro-user-theme");
        assertTrue(JobRun.posted().get(0)[2], JobRun.posted().get(0)[2].contains("\"theme_type\":\"CLASSIC_NORVIREX\""));
        assertEquals(NewsFeedActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
