/*
 * Launches the refer-and-earn screen against a canned page whose first step is unlocked but not
 * redeemed, with plan 3, and whose footer carries the code ASHA101. It checks that the footer
 * joins its label and code with a space and that the description is shown. It then taps the first
 * step's activate box with a synthetic touch and checks that the last post goes to
 * make-refer-and-earn-pro with plan_id 3.
 */
package com.norvirex.norvirex.login;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Refer & earn shows the steps and the signed-in user's referral code; an unlocked step is activated. */
@RunWith(RobolectricTestRunner.class)
public class ReferAndEarnActivityTest {

    @Test
    public void showsStepsAndReferralCode() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.signIn();
        // is_unlock 1 together with is_redeem 0 makes the first step the activatable one. The
        // second step has neither field.
        JobRun.answer("referandearn/refer-and-earn-page/101", "{\"description\":\"Invite friends, earn Pro\","
                + "\"steps\":[{\"title\":\"Share your code\",\"type\":\"pro\",\"is_unlock\":1,\"is_redeem\":0,\"plan_id\":3,"
                + "\"after_redeem\":{\"text\":\"Activate Pro\"}},{\"title\":\"Post on the market\",\"type\":\"market\"}],"
                + "\"footer_content\":{\"text\":\"Your code\",\"code\":\"ASHA101\",\"button_text\":\"Share\",\"share_message\":\"Join me\"}}");
        JobRun.answer("cricinsightspayment/make-refer-and-earn-pro", "{}");
        ReferAndEarnActivityKt activity = JobRun.launch(ReferAndEarnActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), ReferAndEarnActivityKt.class));
        assertTrue(JobRun.texts(activity).toString(), JobRun.texts(activity).contains("Your code ASHA101"));
        assertTrue(JobRun.texts(activity).contains("Invite friends, earn Pro"));

        // An unlocked step is activated from its box.
        RecyclerView steps = activity.findViewById(R.id.rvList);
        View activate = steps.getChildAt(0).findViewById(R.id.lnrActiveView);
        // The box's bounds start in its own coordinates and are moved into the RecyclerView's, so
        // the touch lands on the box's centre when it is dispatched through the list.
        Rect area = new Rect(0, 0, activate.getWidth(), activate.getHeight());
        steps.offsetDescendantRectToMyCoords(activate, area);
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP 50 ms apart at the same point form a tap. Sending them through the list
        // rather than calling performClick also runs the list's own touch handling.
        steps.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, area.exactCenterX(), area.exactCenterY(), 0));
        steps.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, area.exactCenterX(), area.exactCenterY(), 0));
        JobRun.awaitAnswer("cricinsightspayment/make-refer-and-earn-pro");
        // The last post is the one read, because the screen may have posted other requests before
        // the tap.
        String[] post = JobRun.posted().get(JobRun.posted().size() - 1);
        assertTrue(post[1], post[1].endsWith("make-refer-and-earn-pro"));
        assertTrue(post[2], post[2].contains("\"plan_id\":3"));
    }
}
