package com.norvirex.norvirex.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** CricPay: a team's recorded expenses are listed, and creating one is offered when the server allows it. */
@RunWith(RobolectricTestRunner.class)
public class CricPayExpensesActivityKtTest {

    @Test
    public void listsTheTeamExpenses() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("cricpay/check-for-create-expense-enable-or-not/41", "{}");
        JobRun.answer("team/cricpay/get-expense-list/41", "[{\"expense_id\":9,\"expense_title\":\"Ground fee\",\"total_expense\":1200.0,"
                + "\"paid_by_users\":\"Asha Verma\",\"expense_date\":\"2026-12-01\"}]");

        CricPayExpensesActivityKt activity = JobRun.launch(CricPayExpensesActivityKt.class,
                new Intent().putExtra("teamId", 41).putExtra("team_name", "Lakeside Lions"));

        List<String> texts = JobRun.texts(activity);
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("Ground fee")));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnAddTeam).getVisibility());
    }
}
