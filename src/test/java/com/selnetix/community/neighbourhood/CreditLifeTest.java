/*
 * Robolectric tests of the credit-card screens, run against a fake backend started fresh for each
 * test and stopped afterwards. Each test opens screens directly with Robolectric and taps their
 * views. Results that Android would pass between screens are passed by hand with receiveResult.
 * The test then checks the backend's stored cards, plans and transfers through NeighbourhoodApi.
 * The static helper addCard fills the add-card form and is shared by most tests. openPlan and
 * pickDays chain the plan screen to its day picker, and pickCard chains the transfer screen to the
 * card list.
 */
package com.selnetix.community.neighbourhood;

import android.app.Activity;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.selnetix.community.R;
import com.selnetix.community.TestBackend;
import com.selnetix.community.model.DtCardEntity;
import com.selnetix.community.server.BackendServer;
import com.selnetix.community.server.NeighbourhoodApi;
import com.selnetix.community.ui.activity.neighborhood.CreditLife.CreateRepaymentPlanActivity;
import com.selnetix.community.ui.activity.neighborhood.CreditLife.CreateRepaymentPlanDayActivity;
import com.selnetix.community.ui.activity.neighborhood.CreditLife.CreateRepaymentPlanEnterActivity;
import com.selnetix.community.ui.activity.neighborhood.CreditLife.DepositCardActivity;
import com.selnetix.community.ui.activity.neighborhood.CreditLife.FixXykBankActivity;
import com.selnetix.community.ui.activity.neighborhood.CreditLife.FreeShareDebitCardListActivity;
import com.selnetix.community.ui.activity.neighborhood.CreditLife.FreeSharesDebitCardActivity;
import com.selnetix.community.ui.activity.neighborhood.CreditLife.PlanHistoryActivity;
import com.selnetix.community.ui.activity.neighborhood.CreditLife.XHQAddBankActivity;
import com.selnetix.community.ui.fragment.FreeShareCardChildFragment;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreditLifeTest {

    /**
     * Card number used as the credit card (type 0). Its stored record is looked up by this number
     * through api.cardsOf.
     */
    static final String CREDIT = "6225880011112222";
    /**
     * Card number used as the debit card (type 1). The deposit list is expected to show its last
     * four digits, 1234.
     */
    static final String DEBIT = "6222020200001234";

    private BackendServer server;
    private NeighbourhoodApi api;
    private int userId;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        api = NeighbourhoodApi.of(server);
        // The user gets real-name fields before SignIn runs, so the signed-in account already
        // carries them when any screen queries the backend.
        JSONObject user = server.users.addUser("13800000301", com.selnetix.community.ui.utils.Md5Utils.md5("secret123"));
        user.put("isAuthName", 1);
        user.put("realName", "王小明");
        user.put("idCard", "440301199001011234");
        SignIn.as(server, "13800000301");
        // Kept so each test can read this user's cards from the backend by id.
        userId = user.getIntValue("userId");
    }

    @After
    public void tearDown() {
        // Lets background work finish before the server is stopped, so late requests do not hit a
        // closed backend.
        TestBackend.settle();
        server.stop();
    }

    /** Fills in the add-card screen as the card list opens it and submits. */
    static XHQAddBankActivity addCard(int type, String no, String quota, String bill, String refund) throws Exception {
        // The type extra picks the form: 0 for the credit card, 1 for the debit card. With type 0
        // the bank name is also filled differently below.
        XHQAddBankActivity add = Robolectric.buildActivity(XHQAddBankActivity.class,
                new Intent().putExtra("type", type)).setup().get();
        // Clears Robolectric's recorded toasts, so the toast checks made after this submit concern
        // only this form.
        ShadowToast.reset();
        ((EditText) add.findViewById(R.id.et_card_no)).setText(no);
        ((EditText) add.findViewById(R.id.et_bank_name)).setText(type == 0 ? "招商银行" : "工商银行");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13800000301");
        ((EditText) add.findViewById(R.id.et_quota)).setText(quota);
        ((EditText) add.findViewById(R.id.et_bill_date)).setText(bill);
        ((EditText) add.findViewById(R.id.et_refund_date)).setText(refund);
        SignIn.tap(add.findViewById(R.id.tv_submit));
        // A rejected form stays open and shows a toast, while an accepted one finishes. Waiting
        // for either lets the same helper serve valid and invalid input.
        TestBackend.await(() -> add.isFinishing() || TestBackend.lastToast() != null);
        return add;
    }

    /**
     * Finds the card-list tab whose fragment has the given type argument. A missing tab throws an
     * AssertionError, which also fails any await that calls it.
     */
    private static ListView tab(Activity list, String type) {
        for (Fragment f : list.getFragmentManager().getFragments()) {
            // Only FreeShareCardChildFragment instances are checked, because other fragments in
            // the manager have no type argument.
            if (f instanceof FreeShareCardChildFragment && type.equals(f.getArguments().getString("type"))) {
                return f.getView().findViewById(R.id.list_view);
            }
        }
        throw new AssertionError("no tab " + type);
    }

    @Test
    public void addedCardsAreListedInTheirTab() throws Exception {
        // typeSelect "1" is used when the list is opened on its own. pickCard expects "2" when the
        // transfer screen opens the same list.
        FreeShareDebitCardListActivity list = Robolectric.buildActivity(FreeShareDebitCardListActivity.class,
                new Intent().putExtra("typeSelect", "1")).setup().get();
        // Waits until the list's request has reached the backend, so the empty count below is read
        // after loading, not before it.
        TestBackend.await(() -> server.log.contains("POST /communityapp/api/payment"));
        assertEquals(0, tab(list, "02").getAdapter().getCount());

        // The add button should start the add-card screen with type 0, the credit form.
        SignIn.tap(list.findViewById(R.id.right_LL));
        Intent next = SignIn.lastStarted(list);
        assertEquals(0, next.getIntExtra("type", -1));
        // a missing card number and a bill day past 28 are refused
        addCard(0, "", "1", "1", "2");
        assertEquals("请填写银行卡号", TestBackend.lastToast());
        // Bill day 30 is outside 1 to 28. The form must stay open, as isFinishing checks.
        XHQAddBankActivity bad = addCard(0, CREDIT, "10000", "30", "20");
        assertFalse(bad.isFinishing());
        assertEquals("账单日和还款日须在1到28日之间", TestBackend.lastToast());

        XHQAddBankActivity add = addCard(0, CREDIT, "10000", "5", "25");
        assertEquals(5, shadowOf(add).getResultCode());
        // The bill day typed as "5" is stored zero-padded as "05".
        assertEquals("05", api.cardsOf(userId).get(CREDIT).getString("billdate"));
        // Robolectric does not pass the add screen's result to the list by itself, so the test
        // delivers it. The list then reloads.
        shadowOf(list).receiveResult(next, 5, null);
        // The credit card is expected under tab "02", and tab "01" stays empty.
        TestBackend.await(() -> tab(list, "02").getAdapter().getCount() == 1);
        assertEquals(0, tab(list, "01").getAdapter().getCount());
    }

    @Test
    public void creditCardLimitAndDaysAreEdited() throws Exception {
        addCard(0, CREDIT, "10000", "5", "25");
        // Converts the backend's stored JSON card into the app's entity with Gson. The edit screen
        // reads it from the "obj" extra.
        DtCardEntity.RespbodyEntity.CardlistEntity card = new Gson().fromJson(api.cardsOf(userId).get(CREDIT).toJSONString(),
                DtCardEntity.RespbodyEntity.CardlistEntity.class);
        FixXykBankActivity fix = Robolectric.buildActivity(FixXykBankActivity.class, new Intent().putExtra("obj", card)).setup().get();
        // The edit screen is expected to prefill the limit from the card it was given.
        assertEquals("10000", ((EditText) fix.findViewById(R.id.et_xyk_ed)).getText().toString());
        ((EditText) fix.findViewById(R.id.et_xyk_ed)).setText("");
        // An empty limit is refused before any request is sent, so the toast is checked at once.
        SignIn.tap(fix.findViewById(R.id.tv_ok));
        assertEquals("请填写信用卡额度", TestBackend.lastToast());

        ((EditText) fix.findViewById(R.id.et_xyk_ed)).setText("30000");
        ((TextView) fix.findViewById(R.id.tv_zdr)).setText("08");
        ((TextView) fix.findViewById(R.id.tv_hkr)).setText("08");
        // Bill day and repayment day are both 08. The refusal is awaited, not asserted at once.
        SignIn.tap(fix.findViewById(R.id.tv_ok));
        TestBackend.await(() -> "账单日和还款日不能相同".equals(TestBackend.lastToast()));
        ((TextView) fix.findViewById(R.id.tv_hkr)).setText("26");
        // With repayment day 26 the edit is accepted, and the new limit and day are read back from
        // the backend.
        SignIn.tap(fix.findViewById(R.id.tv_ok));
        TestBackend.await(fix::isFinishing);
        assertEquals("修改成功", TestBackend.lastToast());
        assertEquals("30000", api.cardsOf(userId).get(CREDIT).getString("quota"));
        assertEquals("26", api.cardsOf(userId).get(CREDIT).getString("refunddate"));
    }

    @Test
    public void debitCardsAreListedPickedAndDeleted() throws Exception {
        // Debit cards are added with empty limit and day fields.
        addCard(1, DEBIT, "", "", "");
        // With select "1", tapping a row returns the card to the caller instead of opening
        // options.
        DepositCardActivity deposit = Robolectric.buildActivity(DepositCardActivity.class,
                new Intent().putExtra("select", "1")).setup().get();
        ListView list = deposit.findViewById(R.id.list_view);
        TestBackend.await(() -> list.getAdapter().getCount() == 1);
        assertEquals("1234", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_bank_num)).getText().toString());
        // Picking row 0 should finish with result code 30 and the card under the BankData extra.
        list.performItemClick(null, 0, 0);
        assertEquals(30, shadowOf(deposit).getResultCode());
        assertEquals(DEBIT, ((DtCardEntity.RespbodyEntity.CardlistEntity) shadowOf(deposit).getResultIntent()
                .getSerializableExtra("BankData")).getAccno());

        // Without the select extra, a long press opens an options dialog. Its first item deletes
        // the card, which should empty both the list and the backend.
        DepositCardActivity again = Robolectric.buildActivity(DepositCardActivity.class, new Intent()).setup().get();
        ListView rows = again.findViewById(R.id.list_view);
        TestBackend.await(() -> rows.getAdapter().getCount() == 1);
        rows.getOnItemLongClickListener().onItemLongClick(rows, null, 0, 0);
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        options.getListView().performItemClick(null, 0, 0);
        TestBackend.await(() -> rows.getAdapter().getCount() == 0);
        assertTrue(api.cardsOf(userId).isEmpty());
    }

    /**
     * Opens the plan screen for the credit card, passing its stored limit, bill day and repayment
     * day as extras. It then waits for the card-status request, so callers see the screen after
     * its first load.
     */
    private CreateRepaymentPlanActivity openPlan() throws Exception {
        JSONObject card = api.cardsOf(userId).get(CREDIT);
        CreateRepaymentPlanActivity plan = Robolectric.buildActivity(CreateRepaymentPlanActivity.class, new Intent()
                .putExtra("bankNum", CREDIT).putExtra("quota", card.getString("quota"))
                .putExtra("billdate", card.getString("billdate")).putExtra("refunddate", card.getString("refunddate"))).setup().get();
        TestBackend.await(() -> server.log.contains("POST /communityapp/api/creditcard/status"));
        return plan;
    }

    /** Picks days on the day screen (grid positions) and hands them back to the plan screen. */
    private void pickDays(CreateRepaymentPlanActivity plan, int... positions) {
        // Tapping the day field starts the day picker. Its intent is reused to build that screen
        // and later to match the result.
        SignIn.tap(plan.findViewById(R.id.tv_payment_day));
        Intent next = SignIn.lastStarted(plan);
        CreateRepaymentPlanDayActivity days = Robolectric.buildActivity(CreateRepaymentPlanDayActivity.class, next).setup().get();
        GridView grid = days.findViewById(R.id.gd_view_day);
        // Positions are grid indexes, not day numbers. With bill day 05 the test expects positions
        // 0 and 2 to come back as "06,08".
        for (int p : positions) grid.performItemClick(null, p, p);
        SignIn.tap(days.findViewById(R.id.tv_ok));
        // Forwards the day screen's result code and intent to the plan screen, which fills its day
        // field from them.
        shadowOf(plan).receiveResult(next, shadowOf(days).getResultCode(), shadowOf(days).getResultIntent());
    }

    @Test
    public void repaymentPlanIsCreatedViewedAndCancelled() throws Exception {
        addCard(0, CREDIT, "10000", "5", "25");
        CreateRepaymentPlanActivity plan = openPlan();
        TestBackend.await(() -> true);
        pickDays(plan, 0, 2);
        // The days chosen at grid positions 0 and 2 come back comma-joined as "06,08".
        assertEquals("06,08", ((TextView) plan.findViewById(R.id.tv_payment_day)).getText().toString());
        ((EditText) plan.findViewById(R.id.et_card_num)).setText("3001");
        SignIn.tap(plan.findViewById(R.id.tv_ok));
        ListView preview = plan.findViewById(R.id.listview);
        TestBackend.await(() -> preview.getAdapter().getCount() == 4);
        // The expected reserve of 1501 sits next to 3001 / 2 = 1500.5.
        assertTrue(((TextView) plan.findViewById(R.id.tv_yck)).getText().toString().contains("1501"));

        SignIn.tap(plan.findViewById(R.id.tv_xyb));
        Intent next = SignIn.lastStarted(plan);
        // The reserve shown in the preview is handed to the confirm screen as reserveMoney.
        assertEquals("1501", next.getStringExtra("reserveMoney"));
        CreateRepaymentPlanEnterActivity enter = Robolectric.buildActivity(CreateRepaymentPlanEnterActivity.class, next).setup().get();
        SignIn.tap(enter.findViewById(R.id.tv_ok));
        TestBackend.await(enter::isFinishing);
        assertEquals("计划提交成功", TestBackend.lastToast());
        // The confirm screen's orderNo extra is the key of the stored plan. executeState 1 is
        // expected once it is submitted.
        JSONObject saved = api.plans.get(next.getStringExtra("orderNo"));
        assertEquals(1, saved.getIntValue("executeState"));
        assertEquals("06,08", saved.getString("dates"));

        // the card now shows its running plan, which can be cancelled from "更多"
        CreateRepaymentPlanActivity running = openPlan();
        ListView rows = running.findViewById(R.id.listview_hkjh);
        // The adapter may still be null until the running plan has loaded, so it is checked before
        // the count.
        TestBackend.await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 4);
        assertEquals("计划执行中", ((TextView) running.findViewById(R.id.tv_title)).getText().toString());
        SignIn.tap(running.findViewById(R.id.right_LL));
        // type1 in the "更多" dialog cancels the plan. The same stored plan object is then expected
        // to show executeState 2.
        SignIn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.type1));
        TestBackend.await(running::isFinishing);
        assertEquals("已取消计划", TestBackend.lastToast());
        assertEquals(2, saved.getIntValue("executeState"));

        // a new plan runs; the cancelled one is in its history
        CreateRepaymentPlanActivity again = openPlan();
        // A second plan with one day, grid position 1, and 800 as the amount is created and
        // confirmed, so a running and a cancelled plan both exist.
        pickDays(again, 1);
        ((EditText) again.findViewById(R.id.et_card_num)).setText("800");
        SignIn.tap(again.findViewById(R.id.tv_ok));
        TestBackend.await(() -> ((ListView) again.findViewById(R.id.listview)).getAdapter().getCount() == 2);
        SignIn.tap(again.findViewById(R.id.tv_xyb));
        CreateRepaymentPlanEnterActivity confirm = Robolectric.buildActivity(CreateRepaymentPlanEnterActivity.class,
                SignIn.lastStarted(again)).setup().get();
        SignIn.tap(confirm.findViewById(R.id.tv_ok));
        TestBackend.await(confirm::isFinishing);
        CreateRepaymentPlanActivity second = openPlan();
        // Waits until the right-hand button reads "更多", which means the new running plan has
        // loaded before its menu is opened.
        TestBackend.await(() -> "更多".equals(((TextView) second.findViewById(R.id.tv_right)).getText().toString()));
        SignIn.tap(second.findViewById(R.id.right_LL));
        // type2 opens the plan history. Only the cancelled plan, with days "06,08", is expected
        // there.
        SignIn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.type2));
        PlanHistoryActivity history = Robolectric.buildActivity(PlanHistoryActivity.class, SignIn.lastStarted(second)).setup().get();
        ListView rows2 = history.findViewById(R.id.list_view);
        assertEquals(1, rows2.getAdapter().getCount());
        assertTrue(rows2.getAdapter().getItem(0).toString().contains("06,08"));
    }

    @Test
    public void planRulesOnAmountAndDays() throws Exception {
        // The limit is 50000 here, so 60000 below is over it and 45000 is under it.
        addCard(0, CREDIT, "50000", "5", "25");
        CreateRepaymentPlanActivity plan = openPlan();
        // no day chosen
        ((EditText) plan.findViewById(R.id.et_card_num)).setText("100");
        SignIn.tap(plan.findViewById(R.id.tv_ok));
        // The amount alone is not enough. Without a day the plan screen refuses before any
        // request.
        assertEquals("请输入还款日期", TestBackend.lastToast());
        // the day screen wants at least one day
        SignIn.tap(plan.findViewById(R.id.tv_payment_day));
        CreateRepaymentPlanDayActivity days = Robolectric.buildActivity(CreateRepaymentPlanDayActivity.class,
                SignIn.lastStarted(plan)).setup().get();
        // Confirming the day picker with nothing selected is refused on that screen.
        SignIn.tap(days.findViewById(R.id.tv_ok));
        assertEquals("请选择还款日期", TestBackend.lastToast());
        // more than the card's limit
        ((EditText) plan.findViewById(R.id.et_card_num)).setText("60000");
        // No tap comes before this assertion, so the limit check is expected to run as the amount
        // text changes. Here 60000 is over the 50000 limit.
        assertEquals("还款总金额不能超过该卡额度", TestBackend.lastToast());
        // more than 20000 a day is refused by the backend, shown in a dialog
        pickDays(plan, 0, 1);
        ((EditText) plan.findViewById(R.id.et_card_num)).setText("45000");
        // 45000 over two days is 22500 a day, above 20000. The backend refuses it, the refusal
        // appears as an AlertDialog message, and no plan is stored.
        SignIn.tap(plan.findViewById(R.id.tv_ok));
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("每日还款金额不能超过20000元，请增加还款天数",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertTrue(api.plans.isEmpty());
    }

    @Test
    public void transferBetweenTwoCardsIsRecorded() throws Exception {
        addCard(0, CREDIT, "10000", "5", "25");
        addCard(1, DEBIT, "", "", "");
        FreeSharesDebitCardActivity transfer = Robolectric.buildActivity(FreeSharesDebitCardActivity.class, new Intent()).setup().get();
        // With nothing picked, the first check is the outgoing card.
        SignIn.tap(transfer.findViewById(R.id.tv_ok));
        assertEquals("请选择出账卡", TestBackend.lastToast());
        // Tab "01" holds the debit card and tab "02" the credit card. So the transfer is expected
        // to record DEBIT as accno and CREDIT as creditcard.
        pickCard(transfer, R.id.tv_czk, "01");
        pickCard(transfer, R.id.tv_rzk, "02");
        SignIn.tap(transfer.findViewById(R.id.tv_ok));
        // Both cards are picked but the amount is empty, so the amount prompt comes next.
        assertEquals("请输入转账金额", TestBackend.lastToast());
        ((EditText) transfer.findViewById(R.id.et_money)).setText("500");
        SignIn.tap(transfer.findViewById(R.id.tv_ok));
        TestBackend.await(transfer::isFinishing);
        assertEquals("转账成功", TestBackend.lastToast());
        assertEquals(DEBIT, api.transfers.get(0).getString("accno"));
        assertEquals(CREDIT, api.transfers.get(0).getString("creditcard"));
        assertEquals("500", api.transfers.get(0).getString("amount"));
    }

    /**
     * Opens the card list from one of the transfer screen's two card buttons, taps the single card
     * in the given tab, and forwards the list's result back to the transfer screen.
     */
    private void pickCard(FreeSharesDebitCardActivity transfer, int button, String tab) throws Exception {
        SignIn.tap(transfer.findViewById(button));
        Intent next = SignIn.lastStarted(transfer);
        assertEquals("2", next.getStringExtra("typeSelect"));
        FreeShareDebitCardListActivity list = Robolectric.buildActivity(FreeShareDebitCardListActivity.class, next).setup().get();
        // Each tab is expected to hold exactly one card, which is row 0 below.
        TestBackend.await(() -> tab(list, tab).getAdapter().getCount() == 1);
        tab(list, tab).performItemClick(null, 0, 0);
        shadowOf(transfer).receiveResult(next, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }
}
