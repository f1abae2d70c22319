package com.norvirex.norvirex.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * CricPay: a team's recorded expenses are listed, and a new expense, entered on the add screen,
 * is split between the players picked on the split screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CricPayExpensesActivityKtTest {

    @Test
    public void listsTheTeamExpenses() throws Exception {
        CricPayExpensesActivityKt activity = openExpenses();

        List<String> texts = JobRun.texts(activity);
        assertTrue(texts.toString(), texts.containsAll(List.of("Ground fee", "Match balls")));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnAddTeam).getVisibility());
    }

    @Test
    public void aNewExpenseIsSplitBetweenThePlayersPicked() throws Exception {
        CricPayExpensesActivityKt expenses = openExpenses();
        JobRun.answer("team/get-team-players/41", "[{\"player_id\":501,\"name\":\"Ravi Nair\"},{\"player_id\":502,\"name\":\"Kiran Das\"}]");
        JobRun.answer("cricpay/create-expense", "{\"expense_id\":77}");

        expenses.findViewById(R.id.btnAddTeam).performClick();
        AddTeamExpenseActivityKt form = JobRun.launch(AddTeamExpenseActivityKt.class, shadowOf(expenses).getNextStartedActivity());
        JobRun.awaitAnswer("team/get-team-players/41");
        ((EditText) form.findViewById(R.id.edtAmount)).setText("1000");
        ((EditText) form.findViewById(R.id.edtTitle)).setText("Ground fee");
        ((EditText) form.findViewById(R.id.edtDate)).setText("2026-12-01");
        ((Spinner) form.findViewById(R.id.spinPaidBy)).setSelection(1);
        form.findViewById(R.id.btnNext).performClick();

        SplitExpensesActivityKt split = JobRun.launch(SplitExpensesActivityKt.class, shadowOf(form).getNextStartedActivity());
        RecyclerView rows = split.findViewById(R.id.recyclerView);
        JobRun.await(() -> rows.getChildCount() == 2);
        assertTrue(JobRun.texts(split).containsAll(List.of("Ravi Nair", "Kiran Das")));
        for (int i = 0; i < 2; i++) {
            JobRun.tap(rows.getChildAt(i).findViewById(R.id.tvPlayerName));
        }
        split.findViewById(R.id.btnAddTeam).performClick();
        JobRun.awaitAnswer("cricpay/create-expense");

        String body = JobRun.posted().get(JobRun.posted().size() - 1)[2];
        assertTrue(body, body.contains("\"split_amount\":\"500.0\",\"user_id\":501") && body.contains("\"split_amount\":\"500.0\",\"user_id\":502"));
        assertTrue(split.isFinishing());
    }

    private static CricPayExpensesActivityKt openExpenses() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("cricpay/check-for-create-expense-enable-or-not/41", "{}");
        JobRun.answer("team/cricpay/get-expense-list/41", "[{\"expense_id\":9,\"expense_title\":\"Ground fee\",\"total_expense\":1200.0,"
                + "\"paid_by_users\":\"Asha Verma\",\"expense_date\":\"2026-12-01\"},{\"expense_id\":10,\"expense_title\":\"Match balls\","
                + "\"total_expense\":300.0,\"paid_by_users\":\"Ravi Nair\",\"expense_date\":\"2026-12-02\"}]");
        CricPayExpensesActivityKt activity = JobRun.launch(CricPayExpensesActivityKt.class,
                new Intent().putExtra("teamId", 41).putExtra("team_name", "Lakeside Lions"));
        JobRun.awaitAnswer("team/cricpay/get-expense-list/41");
        return activity;
    }
}
