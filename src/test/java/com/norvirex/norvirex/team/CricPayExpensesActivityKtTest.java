/*
 * Robolectric tests that walk the CricPay screens of team 41. Each next screen is launched from
 * the intent the screen before it started, so extras such as the team id and the amount pass along
 * as in the app. The flows run from the list to the add form and the split screen, and from
 * details to the QR screen, or to the user picker and the settle screen. Request bodies are
 * checked as text in the last JobRun.posted() entry, at index 2. Other tests start midway: a split
 * screen under a German locale, a form recreated while the split is open, and a settle screen
 * built from a Gson-parsed ExpenseModel.
 */
package com.norvirex.norvirex.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norvirex.android.chipcloud.ChipCloud;
import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.ExpenseModel;
import com.norvirex.norvirex.model.TeamPlayers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * CricPay: a team's recorded expenses are listed, and a new expense, entered on the add screen,
 * is split between the players picked on the split screen; the payer shows the expense's UPI QR and
 * settles it from its details, for the players picked, with the payment method picked.
 */
@RunWith(RobolectricTestRunner.class)
public class CricPayExpensesActivityKtTest {

    @Test
    public void listsTheTeamExpenses() throws Exception {
        CricPayExpensesActivityKt activity = openExpenses();

        // Both titles come from the list answered in openExpenses.
        List<String> texts = JobRun.texts(activity);
        assertTrue(texts.toString(), texts.containsAll(List.of("Ground fee", "Match balls")));
        // The add button must be visible once the list has loaded. The next test clicks it to
        // start a new expense.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnAddTeam).getVisibility());
    }

    @Test
    public void aNewExpenseIsSplitBetweenThePlayersPicked() throws Exception {
        CricPayExpensesActivityKt expenses = openExpenses();
        // Set before the form launches, so its player request for team 41 finds an answer.
        JobRun.answer("team/get-team-players/41", "[{\"player_id\":501,\"name\":\"Ravi Nair\"},{\"player_id\":502,\"name\":\"Kiran Das\"}]");
        JobRun.answer("cricpay/create-expense", "{\"expense_id\":77}");

        expenses.findViewById(R.id.btnAddTeam).performClick();
        // The form gets the extras the list put in its intent. That is how its request reaches
        // team 41.
        AddTeamExpenseActivityKt form = JobRun.launch(AddTeamExpenseActivityKt.class, shadowOf(expenses).getNextStartedActivity());
        JobRun.awaitAnswer("team/get-team-players/41");
        ((EditText) form.findViewById(R.id.edtAmount)).setText("1000");
        ((EditText) form.findViewById(R.id.edtTitle)).setText("Ground fee");
        ((EditText) form.findViewById(R.id.edtDate)).setText("2026-12-01");
        ((Spinner) form.findViewById(R.id.spinPaidBy)).setSelection(1);
        // The form's fields are set above: 1000, a title, a date and the spinner's position 1.
        form.findViewById(R.id.btnNext).performClick();

        // Launched from the form's intent, so the amount 1000 reaches the split screen.
        SplitExpensesActivityKt split = JobRun.launch(SplitExpensesActivityKt.class, shadowOf(form).getNextStartedActivity());
        RecyclerView rows = split.findViewById(R.id.recyclerView);
        // Rows are bound after layout, so the test waits for both players' rows.
        JobRun.await(() -> rows.getChildCount() == 2);
        assertTrue(JobRun.texts(split).containsAll(List.of("Ravi Nair", "Kiran Das")));
        // Tapping each name picks both players. 1000 split equally between two gives 500.0 each.
        for (int i = 0; i < 2; i++) {
            JobRun.tap(rows.getChildAt(i).findViewById(R.id.tvPlayerName));
        }
        split.findViewById(R.id.btnAddTeam).performClick();
        JobRun.awaitAnswer("cricpay/create-expense");

        String body = JobRun.posted().get(JobRun.posted().size() - 1)[2];
        // The amount is sent as a string in Double's format, once for each picked player id: 501
        // and 502.
        assertTrue(body, body.contains("\"split_amount\":\"500.0\",\"user_id\":501") && body.contains("\"split_amount\":\"500.0\",\"user_id\":502"));
        // Creating the expense finishes the split screen.
        assertTrue(split.isFinishing());
    }

    /** A phone set to German writes decimal commas; the equal split comes out all the same. */
    @Test
    @Config(qualifiers = "de-rDE")
    public void anEqualSplitOnAPhoneThatWritesDecimalCommas() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // The ids come out as 501 and 502, since players.size() is read before each add.
        ArrayList<TeamPlayers> players = new ArrayList<>();
        for (String name : List.of("Ravi Nair", "Kiran Das")) {
            TeamPlayers player = new TeamPlayers();
            player.setPlayerId(501 + players.size());
            player.setName(name);
            players.add(player);
        }
        // Launched with its extras directly, so no form is involved. The amount is a double,
        // 1000.0.
        SplitExpensesActivityKt split = JobRun.launch(SplitExpensesActivityKt.class, new Intent().putExtra("teamId", 41)
                .putExtra("amount", 1000.0).putParcelableArrayListExtra("extra_player", players));
        RecyclerView rows = split.findViewById(R.id.recyclerView);
        JobRun.await(() -> rows.getChildCount() == 2);

        for (int i = 0; i < 2; i++) {
            JobRun.tap(rows.getChildAt(i).findViewById(R.id.tvPlayerName));
        }

        // Under de-DE, a locale-aware format would write 500,0. The field must show 500.0 with a
        // point, the same form that is sent in the first split test.
        assertEquals("500.0", ((EditText) rows.getChildAt(0).findViewById(R.id.edtAmount)).getText().toString());
    }

    @Test
    public void thePayerSettlesAnExpenseFromItsDetails() throws Exception {
        CricPayExpensesActivityKt expenses = openExpenses();
        // Each split user owes 400.0, unsettled. Kiran's mapping id 72 is what the settle body
        // must carry later.
        String kiran = "{\"split_user_id\":502,\"expense_player_mapping_id\":72,\"split_user_name\":\"Kiran Das\",\"split_user_amount\":400.0,\"is_settle_up\":0}";
        String ravi = "{\"split_user_id\":501,\"expense_player_mapping_id\":71,\"split_user_name\":\"Ravi Nair\",\"split_user_amount\":400.0,\"is_settle_up\":0}";
        // payer_upi_id asha@upi is what the QR screen and the clipboard must show later. The split
        // users are listed Ravi first, then Kiran.
        JobRun.answer("team/cricpay/get-expense-detail/9", "{\"expense_id\":9,\"expense_title\":\"Ground fee\",\"total_expense\":1200.0,"
                + "\"paid_by_users\":\"Asha Verma\",\"paid_by_users_ids\":101,\"added_by_user_id\":101,\"payer_upi_id\":\"asha@upi\","
                + "\"expense_date\":\"2026-12-01T10:00:00\",\"is_settle_up\":0,\"split_users\":[" + ravi + "," + kiran + "]}");
        // The user picker's list, in the same order as above: Ravi at row 0, Kiran at row 1.
        JobRun.answer("team/cricpay/get-expense-split-users-details/9", "[" + ravi + "," + kiran + "]");
        JobRun.answer("cricpay/get-settle-payment-methods", "[{\"payment_method_id\":1,\"payment_method\":\"Cash\"},{\"payment_method_id\":2,\"payment_method\":\"UPI\"}]");
        JobRun.answer("cricpay/settle-expense", "{}");

        // Taps the first row, expense 9, whose detail and split users are answered above.
        JobRun.tapRow(expenses.findViewById(R.id.rvList), 0, 0);
        ExpenseDetailsActivityKt details = JobRun.launch(ExpenseDetailsActivityKt.class, shadowOf(expenses).getNextStartedActivity());
        JobRun.awaitAnswer("team/cricpay/get-expense-detail/9");
        RecyclerView split = details.findViewById(R.id.recyclerView);
        JobRun.await(() -> split.getChildCount() == 2);
        List<String> shown = JobRun.texts(details);
        assertTrue(shown.toString(), shown.containsAll(List.of("Ground fee", "Paid by you", "Ravi Nair", "Kiran Das", "Collect", "Send reminder", "Settle")));
        // The total is shown after some prefix, so only the ending " 1200.0" is checked.
        assertTrue(shown.toString(), shown.stream().anyMatch(text -> text.endsWith(" 1200.0")));
        // assertApart is run over the whole window, so no two texts on the details screen overlap.
        JobRun.assertApart(details.getWindow().getDecorView());

        // Collect shows the payer's UPI QR: name, code and UPI ID apart, Copy copies the UPI ID.
        JobRun.tap(details.findViewById(R.id.btnCollect));
        // Collect starts the QR screen. It is launched from that intent so it gets the payer's
        // name and UPI ID.
        ViewCricPayUpiQRActivityKt qr = JobRun.launch(ViewCricPayUpiQRActivityKt.class, shadowOf(details).getNextStartedActivity());
        assertTrue(JobRun.texts(qr).toString(), JobRun.texts(qr).containsAll(List.of("Asha Verma", "asha@upi", "Copy", "Share QR", "Download")));
        View code = qr.findViewById(R.id.ivQrCode);
        // The QR code must have a size and be square.
        assertTrue(code.getWidth() > 0 && code.getHeight() == code.getWidth());
        JobRun.assertApart(qr.getWindow().getDecorView());
        JobRun.tap(qr.findViewById(R.id.tvCopy));
        // Copy puts exactly the UPI ID on the system clipboard.
        assertEquals("asha@upi", qr.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        JobRun.tap(qr.findViewById(R.id.ivFullScreenClose));
        // The close button finishes the QR screen.
        assertTrue(qr.isFinishing());

        JobRun.tap(details.findViewById(R.id.btnSettleExpense));
        SettleExpenseUserSelectionActivityKt pick = JobRun.launch(SettleExpenseUserSelectionActivityKt.class, shadowOf(details).getNextStartedActivity());
        JobRun.awaitAnswer("team/cricpay/get-expense-split-users-details/9");
        // Row 1 is Kiran Das, so the settlement is for him alone.
        JobRun.tapRow(pick.findViewById(R.id.rvList), 1, 0);
        // On the picker, btnAddTeam is the button that goes on to the settle screen with the
        // picked users.
        JobRun.tap(pick.findViewById(R.id.btnAddTeam));

        SettleExpenseActivityKt settle = JobRun.launch(SettleExpenseActivityKt.class, shadowOf(pick).getNextStartedActivity());
        JobRun.awaitAnswer("cricpay/get-settle-payment-methods");
        // The title names the one player picked.
        assertTrue(JobRun.texts(settle).toString(), JobRun.texts(settle).containsAll(List.of("Settle for Kiran Das", "Cash", "UPI", "Next")));
        JobRun.assertApart(settle.getWindow().getDecorView());
        ChipCloud methods = settle.findViewById(R.id.chipPaymentMethod);
        // The second chip is UPI, payment_method_id 2. That is why the body must say
        // payment_method_type_id "2".
        JobRun.tap(methods.getChildAt(1));
        ((EditText) settle.findViewById(R.id.edtNote)).setText("Paid at the ground");
        JobRun.tap(settle.findViewById(R.id.btnNext));
        JobRun.awaitAnswer("cricpay/settle-expense");

        String body = JobRun.posted().get(JobRun.posted().size() - 1)[2];
        // Every field except expense_id is sent as a string: the method, the mapping id 72 of the
        // picked player, and the note.
        assertTrue(body, body.contains("\"expense_id\":9") && body.contains("\"payment_method_type_id\":\"2\"")
                && body.contains("\"expense_player_mapping_id\":\"72\"") && body.contains("\"note\":\"Paid at the ground\""));
        // A settlement that the server answers finishes the settle screen.
        assertTrue(settle.isFinishing());
    }

    /** The add screen turned while the split screen is open still hands the split's result on, with the payer's name. */
    @Test
    public void aNewExpenseSplitAfterTheFormTurnsKeepsItsPayer() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("team/get-team-players/41", "[{\"player_id\":501,\"name\":\"Ravi Nair\"},{\"player_id\":502,\"name\":\"Kiran Das\"}]");
        ActivityController<AddTeamExpenseActivityKt> controller = Robolectric.buildActivity(AddTeamExpenseActivityKt.class, new Intent().putExtra("teamId", 41)).setup();
        AddTeamExpenseActivityKt form = controller.get();
        JobRun.awaitAnswer("team/get-team-players/41");
        ((EditText) form.findViewById(R.id.edtAmount)).setText("1000");
        ((EditText) form.findViewById(R.id.edtTitle)).setText("Ground fee");
        ((Spinner) form.findViewById(R.id.spinPaidBy)).setSelection(1);
        form.findViewById(R.id.btnNext).performClick();
        // The request code identifies the split request in the form's ActivityResultRegistry.
        int split = shadowOf(form).getNextStartedActivityForResult().requestCode;

        // recreate() destroys the form and builds a new instance. The registry keeps the pending
        // request across this, so a result sent with that code reaches the callback the new
        // instance registers.
        form = controller.recreate().get();
        // An empty RESULT_OK stands for the split screen returning.
        form.getActivityResultRegistry().dispatchResult(split, Activity.RESULT_OK, new Intent());

        assertTrue(form.isFinishing());
        // The spinner's position 1, set before the turn, must still come out as Ravi Nair, the
        // first player in the answer.
        assertEquals("Ravi Nair", shadowOf(form).getResultIntent().getStringExtra("paidByName"));
    }

    /** A settlement sends the paid-on date shown, today by default, as year-month-day. */
    @Test
    public void aSettlementSendsItsPaidOnDate() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("cricpay/get-settle-payment-methods", "[{\"payment_method_id\":1,\"payment_method\":\"Cash\"},{\"payment_method_id\":2,\"payment_method\":\"UPI\"}]");
        JobRun.answer("cricpay/settle-expense", "{}");
        // Only Kiran's entry has isSelected true, so the settle screen works on his mapping id 72.
        ExpenseModel expense = new Gson().fromJson("{\"expense_id\":9,\"expense_title\":\"Ground fee\",\"split_users\":[{\"expense_player_mapping_id\":71,"
                + "\"split_user_name\":\"Ravi Nair\"},{\"expense_player_mapping_id\":72,\"split_user_name\":\"Kiran Das\",\"isSelected\":true}]}", ExpenseModel.class);
        SettleExpenseActivityKt settle = JobRun.launch(SettleExpenseActivityKt.class, new Intent().putExtra("expenseData", expense));
        JobRun.awaitAnswer("cricpay/get-settle-payment-methods");

        // The first chip is Cash. No date is entered, so the default is sent.
        JobRun.tap(((ChipCloud) settle.findViewById(R.id.chipPaymentMethod)).getChildAt(0));
        JobRun.tap(settle.findViewById(R.id.btnNext));
        JobRun.awaitAnswer("cricpay/settle-expense");

        String body = JobRun.posted().get(JobRun.posted().size() - 1)[2];
        // LocalDate.toString gives ISO year-month-day, for example 2026-12-01, the form the body
        // must use.
        assertTrue(body, body.contains("\"paid_on_date\":\"" + LocalDate.now() + "\""));
    }

    /**
     * Resets, signs in and answers both requests the list screen makes for team 41. It returns
     * only after the list answer arrives, so callers can find the rows.
     */
    private static CricPayExpensesActivityKt openExpenses() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("cricpay/check-for-create-expense-enable-or-not/41", "{}");
        JobRun.answer("team/cricpay/get-expense-list/41", "[{\"expense_id\":9,\"expense_title\":\"Ground fee\",\"total_expense\":1200.0,"
                + "\"paid_by_users\":\"Asha Verma\",\"expense_date\":\"2026-12-01\"},{\"expense_id\":10,\"expense_title\":\"Match balls\","
                + "\"total_expense\":300.0,\"paid_by_users\":\"Ravi Nair\",\"expense_date\":\"2026-12-02\"}]");
        CricPayExpensesActivityKt activity = JobRun.launch(CricPayExpensesActivityKt.class,
                new Intent().putExtra("teamId", 41).putExtra("team_name", "Lakeside Lions"));
        // Waits for the list answer, so the rows for expenses 9 and 10 can be read and tapped.
        JobRun.awaitAnswer("team/cricpay/get-expense-list/41");
        return activity;
    }
}
