/*
 * Robolectric tests for the wallet bill screens: the history list and its paging, transfer-only
 * history, rebate bills with the date and category filter, the gold-coin bill, and promotion
 * earnings. setUp adds a second user as the transfer counterpart and signs in a user with an
 * opening balance; tests then add entries through server.wallets, open screens with
 * WalletTestSupport helpers, and wait for the lists to load. Amounts are stored in cents: a move
 * of -2000 shows as "-20.00", and the opening 100000 shows as "+1000.00".
 */
package com.selnetix.community.wallet;

import android.app.Fragment;
import android.content.Intent;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.selnetix.community.R;
import com.selnetix.community.TestBackend;
import com.selnetix.community.model.CommissionBillEntity;
import com.selnetix.community.server.BackendServer;
import com.selnetix.community.ui.activity.personalcenter.BillScreenActivity;
import com.selnetix.community.ui.activity.personalcenter.MineBillActivity;
import com.selnetix.community.ui.activity.personalcenter.MineBillDetailActivity;
import com.selnetix.community.ui.activity.personalcenter.MineIntegralActivity;
import com.selnetix.community.ui.activity.personalcenter.MineTkListActivity;
import com.selnetix.community.ui.activity.personalcenter.MineWalletListActivity;
import com.selnetix.community.ui.activity.personalcenter.OrderDetailActivity;
import com.selnetix.community.ui.activity.personalcenter.RechargeActivity;
import com.selnetix.community.ui.activity.personalcenter.WithdrawalsTgActivity;
import com.selnetix.community.ui.fragment.bill.RebateBillFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

import static com.selnetix.community.wallet.WalletTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bills and their filter, gold-coin bill, promotion earnings. */
@RunWith(RobolectricTestRunner.class)
public class BillsTest {

    /**
     * Per-test backend and the signed-in user whose wallet the tests change.
     */
    private BackendServer server;
    private JSONObject user;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        // Second user, named in the transfer descriptions and as the rebate dealer.
        server.users.addUser("13800000002", "x");
        user = signInWithMoney(server, "13800000001", 100000);
    }

    @After
    public void tearDown() {
        TestBackend.settle();
        server.stop();
    }

    /**
     * The bill screen shows its lists in fragments, so the list is taken from the first visible
     * fragment that has a view; otherwise it falls back to the activity's own list.
     */
    private ListView billList(android.app.Activity screen) {
        for (Fragment fragment : screen.getFragmentManager().getFragments()) {
            if (fragment.isVisible() && fragment.getView() != null) return fragment.getView().findViewById(R.id.list_view);
        }
        return screen.findViewById(R.id.list_view);
    }

    @Test
    public void billHistoryListsEachMoveAndOpensItsDetail() throws Exception {
        int id = user.getIntValue("userId");
        // The transfer takes 20.00 from the opening 1000.00, which leaves the 980.00 checked on
        // the detail.
        server.wallets.move(id, -2000, "transfer", "转账给138****0002");
        MineBillActivity bills = open(MineBillActivity.class, new Intent());
        assertEquals("历史账单", text(bills, R.id.tv_title));
        ListView list = billList(bills);
        // Two entries, the opening credit and the transfer, listed newest first.
        TestBackend.await(() -> list.getAdapter().getCount() == 2);

        assertEquals("转账给138****0002", row(list, 0, R.id.tv_chongzhi));
        assertEquals("-20.00", row(list, 0, R.id.tv_money));
        assertEquals("+1000.00", row(list, 1, R.id.tv_money));
        list.performItemClick(null, 0, 0);
        Intent detail = shadowOf(bills).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());

        OrderDetailActivity order = open(OrderDetailActivity.class, detail);
        // The detail loads asynchronously; an empty amount means it has not arrived yet.
        TestBackend.await(() -> !text(order, R.id.tv_money).isEmpty());
        assertEquals("转账给138****0002", text(order, R.id.tv_type));
        assertEquals("-20.00", text(order, R.id.tv_money));
        assertTrue(text(order, R.id.tv_balance).contains("980.00"));
    }

    @Test
    public void billsPageByTenAndTransferHistoryShowsOnlyTransfers() throws Exception {
        int id = user.getIntValue("userId");
        // Twelve moves plus the opening credit make 13 entries. Newest first, index 0 is the
        // transfer and index k is 付款(12-k), so index 9 is 付款3.
        for (int i = 1; i <= 11; i++) server.wallets.move(id, -100, "pay", "付款" + i);
        server.wallets.move(id, -500, "transfer", "转账给138****0002");
        MineBillActivity bills = open(MineBillActivity.class, new Intent());
        ListView list = billList(bills);
        // The first page holds 10 entries; the wait below for 13 shows that the remaining three
        // arrive as a further page.
        TestBackend.await(() -> list.getAdapter().getCount() == 10);
        assertEquals("付款3", row(list, 9, R.id.tv_chongzhi));
        TestBackend.await(() -> list.getAdapter().getCount() == 13);
        assertEquals("付款1", row(list, 11, R.id.tv_chongzhi));
        // The oldest entry, the opening credit, comes last.
        assertEquals("+1000.00", row(list, 12, R.id.tv_money));

        // ARG_PHONE_ONLY 2 changes the title and limits the list to transfers: the -500 move shows
        // as -5.00.
        MineBillActivity history = open(MineBillActivity.class, new Intent().putExtra("ARG_PHONE_ONLY", 2));
        assertEquals("历史记录", text(history, R.id.tv_title));
        ListView transfers = billList(history);
        TestBackend.await(() -> transfers.getAdapter().getCount() == 1);
        assertEquals("-5.00", row(transfers, 0, R.id.tv_money));

        // The old list screen sends the same request.
        MineWalletListActivity old = open(MineWalletListActivity.class, new Intent());
        ListView oldList = old.findViewById(R.id.list_view);
        // Only the first page is awaited here, so the check is at least 10.
        TestBackend.await(() -> oldList.getAdapter().getCount() >= 10);
        assertEquals("转账给138****0002", row(oldList, 0, R.id.tv_chongzhi));
        oldList.performItemClick(null, 0, 0);
        assertEquals(OrderDetailActivity.class.getName(), shadowOf(old).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rebateBillsFilterByDateAndCategoryAndOpenTheirDetail() throws Exception {
        int id = user.getIntValue("userId");
        JSONObject dealer = new JSONObject();
        dealer.put("grantId", 1);
        dealer.put("userName", "13800000002");
        // Category 4, 300 cents, shown as +3.00, with a store name that the detail shows.
        server.wallets.commission(id, 4, 1, 300, dealer, "社区超市");
        // The second commission is dated 40 days back; 40 × 24 × 3600 × 1000 = 3,456,000,000 is
        // larger than the int maximum, so the long literal 40L keeps the product from overflowing.
        server.wallets.commission(id, 2, 2, 150, dealer, null).put("time", System.currentTimeMillis() - 40L * 24 * 3600 * 1000);

        MineBillActivity bills = open(MineBillActivity.class, new Intent());
        // Switches to the rebate tab, whose fragment then becomes the visible one that billList
        // finds.
        click(bills, R.id.ll_fw);
        ListView list = billList(bills);
        // The fragment's adapter may not be set yet, hence the null check.
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("消费-返佣", row(list, 0, R.id.tv_title));
        assertEquals("+3.00", row(list, 0, R.id.tv_money));

        // The filter screen returns today's dates and the picked category.
        BillScreenActivity screen = open(BillScreenActivity.class, new Intent());
        click(screen, R.id.tv_type);
        ListView categories = screen.findViewById(R.id.list_view);
        // Six categories; index 4 is picked and comes back as nameID "4".
        TestBackend.await(() -> categories.getAdapter().getCount() == 6);
        categories.performItemClick(null, 4, 4);
        assertEquals("消费-返佣", text(screen, R.id.tv_type));
        click(screen, R.id.right_LL);
        // The filter screen returns result code 1250 with sTime, eTime and nameID.
        assertEquals(1250, shadowOf(screen).getResultCode());
        Intent filter = shadowOf(screen).getResultIntent();
        // It opens in month mode: this month, first to last day.
        String month = new SimpleDateFormat("yyyyMM").format(new Date());
        assertEquals(month + "01", filter.getStringExtra("sTime"));
        assertTrue(filter.getStringExtra("eTime").startsWith(month));
        assertEquals("4", filter.getStringExtra("nameID"));

        // The filter result is fed straight into the rebate fragment, as if the filter screen had
        // returned to it.
        RebateBillFragment rebates = null;
        for (Fragment fragment : bills.getFragmentManager().getFragments()) {
            if (fragment instanceof RebateBillFragment) rebates = (RebateBillFragment) fragment;
        }
        rebates.onActivityResult(1250, 1250, filter);
        TestBackend.await(() -> list.getAdapter().getCount() == 1);
        filter.putExtra("nameID", "2");
        rebates.onActivityResult(1250, 1250, filter);
        // Category 2 matches the second commission, but its date is 40 days back and outside this
        // month's range, so nothing is listed.
        TestBackend.await(() -> list.getAdapter().getCount() == 0);

        filter.putExtra("nameID", "4");
        rebates.onActivityResult(1250, 1250, filter);
        TestBackend.await(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        Intent detail = shadowOf(bills).getNextStartedActivity();
        assertEquals(MineBillDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The tapped bill travels as a serialized CommissionBillEntity under "Detail".
        assertEquals(4, ((CommissionBillEntity) detail.getSerializableExtra("Detail")).getCategoryId());
        MineBillDetailActivity shown = open(MineBillDetailActivity.class, detail);
        assertEquals("+3.00", text(shown, R.id.tv_fyje));
        assertEquals("社区超市", text(shown, R.id.tv_storeName));
    }

    @Test
    public void goldCoinsPayARechargeAndTheCoinBillListsIt() throws Exception {
        // Credits 3000 points before the recharge is paid with them.
        server.wallets.movePoints(user.getIntValue("userId"), 3000, "share", "分享奖励");
        openWallet();
        RechargeActivity recharge = open(RechargeActivity.class, new Intent());
        type(recharge, R.id.ed_num, "12");
        click(recharge, R.id.tv_type);
        pick("分享金币");
        click(recharge, R.id.btn_recharge);
        // The payment password is entered before the recharge completes.
        enter("123456");
        TestBackend.await(recharge::isFinishing);
        // The recharge finishes with result code 1100, and the balance rises from 1000.00 to
        // 1012.00.
        assertEquals(1100, shadowOf(recharge).getResultCode());
        assertEquals("1012.00", balance(server, user));

        MineIntegralActivity coins = open(MineIntegralActivity.class, new Intent());
        ListView list = coins.findViewById(R.id.list_view);
        TestBackend.await(() -> list.getAdapter().getCount() == 2);
        assertEquals("分享金币转入", row(list, 0, R.id.tv_chongzhi));
        // Newest first, the conversion shows as -12.00 on the coin bill.
        assertEquals("-12.00", row(list, 0, R.id.tv_money));
        // 3000 - 1800 = 1200 points were used for 12.00, so the rate is 100 points per unit here.
        assertEquals(1800, server.wallets.of(user.getIntValue("userId")).points);
    }

    @Test
    public void promotionEarningsShowTheirTotalsAndBills() throws Exception {
        // Commission of 5000 cents and a withdrawal of 1000 give a total of 50 and a remaining 40.
        server.wallets.commission(user.getIntValue("userId"), 1, 1, 5000, null, null);
        server.wallets.moveExpand(user.getIntValue("userId"), -1000, "withdraw", "推广提现到储蓄卡(1234)");
        openWallet();
        MineTkListActivity earnings = open(MineTkListActivity.class, new Intent());
        assertEquals("50", text(earnings, R.id.tv_tgzsy));
        assertEquals("40", text(earnings, R.id.tv_syye));
        ListView list = earnings.findViewById(R.id.list_view);
        TestBackend.await(() -> list.getAdapter().getCount() == 3);
        assertEquals("推广提现到储蓄卡(1234)", row(list, 1, R.id.tv_chongzhi));
        click(earnings, R.id.right_LL);
        // The right button on the earnings screen opens the withdrawal screen.
        assertEquals(WithdrawalsTgActivity.class.getName(), shadowOf(earnings).getNextStartedActivity().getComponent().getClassName());
    }
}
