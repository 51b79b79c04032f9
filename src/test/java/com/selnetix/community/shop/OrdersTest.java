/*
 * Exercises the order list tabs, the order detail screen and the 全部商品 page against a test backend
 * whose user has a wallet. Orders are created on the server through Shopper.placeOrder: they are
 * paid when a pay password is given, left unpaid when it is null, and moved to shipped with ship.
 * tab switches the list's pager and waits for that tab's fragment and adapter, and states reads
 * each row's status text. Tests tap buttons, answer the pay-password dialog and poll the order
 * objects from placeOrder. In these checks orderState goes 1 unpaid, 2 paid, 4 received.
 */
package com.selnetix.community.shop;

import android.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.selnetix.community.R;
import com.selnetix.community.TestBackend;
import com.selnetix.community.server.BackendServer;
import com.selnetix.community.ui.activity.business.MyOrderDetailActivity;
import com.selnetix.community.ui.activity.business.MyOrderListActivity;
import com.selnetix.community.ui.fragment.MyOrderChildFragment;
import com.selnetix.community.ui.fragment.QbspFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My orders by state (pay, confirm receipt), one order's detail, and the 全部商品 page. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    private BackendServer server;
    private Shopper shopper;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        shopper = new Shopper(server, "13800000015").withWallet(100000);
    }

    @After
    public void tearDown() {
        TestBackend.settle();
        server.stop();
    }

    /** The order tab's list once it has loaded. */
    private static ListView tab(MyOrderListActivity list, int type) throws Exception {
        ((ViewPager) list.findViewById(R.id.fragment_pager)).setCurrentItem(type);
        // Fragments appear as the pager creates pages, so the scan is repeated inside the await
        // until a MyOrderChildFragment with the requested type argument has a view.
        final List<ListView> found = new ArrayList<>();
        TestBackend.await(() -> {
            for (Fragment page : list.getFragmentManager().getFragments()) {
                if (page instanceof MyOrderChildFragment && page.getArguments().getInt("type") == type && page.getView() != null) {
                    found.add(page.getView().findViewById(R.id.list_view));
                }
            }
            return !found.isEmpty();
        });
        // The fragment's view can exist before its list has an adapter, so a second wait covers
        // that.
        TestBackend.await(() -> found.get(0).getAdapter() != null);
        return found.get(0);
    }

    /**
     * Joins the status text of each row in adapter order, for example 待收货,待付款,待发货.
     */
    private static String states(ListView orders) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < orders.getAdapter().getCount(); i++) {
            shown.add(((TextView) orders.getAdapter().getView(i, null, orders).findViewById(R.id.tv_order_states)).getText().toString());
        }
        return String.join(",", shown);
    }

    /** The tabs list orders by state; a pending order is paid from its tab and a shipped one confirmed. */
    @Test
    public void orderTabsPayAndConfirmReceipt() throws Exception {
        JSONObject paid = shopper.placeOrder(101, 1, Shopper.PAY_PASSWORD);
        JSONObject pending = shopper.placeOrder(201, 1, null);
        // Two units of 301 are paid and then shipped with a carrier and tracking number, giving
        // one order in each of three states.
        JSONObject shipped = shopper.placeOrder(301, 2, Shopper.PAY_PASSWORD);
        server.shop.ship(shipped.getIntValue("orderId"), "顺丰速运", "SF1234567890");
        // The balance is read after every payment so far, so the later check isolates the pending
        // order's 29900 cents.
        long balance = server.wallets.of(shopper.userId).cents;

        MyOrderListActivity list = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
        ListView all = tab(list, 0);
        TestBackend.await(() -> all.getAdapter().getCount() == 3);
        // Newest orders come first: shipped, then pending, then paid.
        assertEquals("待收货,待付款,待发货", states(all));
        String row = String.join("|", Shopper.texts(all.getAdapter().getView(1, null, all)));
        assertTrue(row, row.contains("福田数码港") && row.contains("蓝牙耳机") && row.contains("合计 :299.00"));

        ListView toPay = tab(list, 1);
        TestBackend.await(() -> toPay.getAdapter().getCount() == 1);
        // In the to-pay tab tv_ckwl starts payment for the pending order; after the password the
        // row reads 待发货 and 299.00 leaves the wallet.
        toPay.getAdapter().getView(0, null, toPay).findViewById(R.id.tv_ckwl).performClick();
        Shopper.awaitDialog("忘记密码");
        Shopper.enterPayPassword(Shopper.PAY_PASSWORD);
        TestBackend.await(() -> pending.getIntValue("orderState") == 2 && "待发货".equals(states(toPay)));
        assertEquals(balance - 29900, server.wallets.of(shopper.userId).cents);

        ListView toReceive = tab(list, 3);
        TestBackend.await(() -> toReceive.getAdapter().getCount() == 1);
        // In the to-receive tab tv_enter confirms receipt, which sets state 4 and removes the row.
        toReceive.getAdapter().getView(0, null, toReceive).findViewById(R.id.tv_enter).performClick();
        TestBackend.await(() -> shipped.getIntValue("orderState") == 4 && toReceive.getAdapter().getCount() == 0);

        // Opened again, the 已完成 tab lists it.
        ListView done = tab(Robolectric.buildActivity(MyOrderListActivity.class).setup().get(), 4);
        TestBackend.await(() -> done.getAdapter().getCount() == 1);
        assertEquals("已完成", states(done));
        assertEquals(2, paid.getIntValue("orderState"));
    }

    /** One order's consignee, items, freight, totals and logistics; pay it (a wrong password first), confirm receipt. */
    @Test
    public void orderDetailPaysAndConfirms() throws Exception {
        // Two units of 301, unpaid: 2 × 19.90 + 6.00 freight = 45.80, the figure the detail shows
        // and the wallet later loses.
        JSONObject order = shopper.placeOrder(301, 2, null);
        java.util.Calendar placed = java.util.Calendar.getInstance();
        // Calendar months count from zero, so the 11 set here shows as 12 in the tv_cjsj text
        // checked below.
        placed.set(2026, 11, 16, 15, 30, 5);
        order.put("addTime", placed.getTimeInMillis());
        MyOrderDetailActivity detail = Robolectric.buildActivity(MyOrderDetailActivity.class,
                Shopper.intent(MyOrderDetailActivity.class).putExtra("orderId", order.getIntValue("orderId"))).setup().get();
        // The detail loads by orderId; the wait ends when the order number shows.
        TestBackend.await(() -> text(detail, R.id.tv_ddbh).equals(order.getString("orderSn")));
        assertEquals("收货人：王五", text(detail, R.id.tv_name));
        assertEquals("深圳市南山区 科技园南路1号", text(detail, R.id.tv_address));
        assertEquals("¥6.00", text(detail, R.id.tv_yf));
        assertEquals("45.80", text(detail, R.id.tv_ddzj));
        assertTrue(String.join("|", Shopper.texts(detail.findViewById(R.id.listview))).contains("红心火龙果"));
        assertEquals("2026-12-16 15:30:05", text(detail, R.id.tv_cjsj));
        // Before shipping, the tracking label has no number and tv_ckwl offers payment.
        assertEquals("物流单号:", text(detail, R.id.tv_wldh));
        assertEquals("我要付款", text(detail, R.id.tv_ckwl));

        detail.findViewById(R.id.tv_ckwl).performClick();
        Shopper.awaitDialog("忘记密码");
        // The wrong password toasts and leaves state 1, so the button is tapped again for a second
        // dialog.
        Shopper.enterPayPassword("111111");
        TestBackend.await(() -> "支付密码错误".equals(TestBackend.lastToast()));
        assertEquals(1, order.getIntValue("orderState"));
        detail.findViewById(R.id.tv_ckwl).performClick();
        Shopper.awaitDialog("忘记密码");
        Shopper.enterPayPassword(Shopper.PAY_PASSWORD);
        // After paying, tv_ckwl is hidden, the order is at state 2 and 4580 cents have left the
        // wallet.
        TestBackend.await(() -> detail.findViewById(R.id.tv_ckwl).getVisibility() == View.GONE);
        assertEquals(2, order.getIntValue("orderState"));
        assertEquals(100000 - 4580, server.wallets.of(shopper.userId).cents);

        server.shop.ship(order.getIntValue("orderId"), "顺丰速运", "SF1234567890");
        // A new detail screen is built from the same intent to read the shipped order: it shows
        // carrier, tracking number and tv_enter, which moves the order to state 4 and then hides.
        MyOrderDetailActivity shipped = Robolectric.buildActivity(MyOrderDetailActivity.class, detail.getIntent()).setup().get();
        TestBackend.await(() -> shipped.findViewById(R.id.tv_enter).getVisibility() == View.VISIBLE);
        assertEquals("物流公司:顺丰速运", text(shipped, R.id.tv_wlgs));
        assertEquals("物流单号:SF1234567890", text(shipped, R.id.tv_wldh));
        shipped.findViewById(R.id.tv_enter).performClick();
        TestBackend.await(() -> order.getIntValue("orderState") == 4 && shipped.findViewById(R.id.tv_enter).getVisibility() == View.GONE);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The 全部商品 page has no caller and loads nothing: it shows an empty list. */
    @Test
    public void qbspShowsAnEmptyList() throws Exception {
        // The log size taken before hosting the fragment is compared afterwards, so an equal size
        // shows the page sent no request; the await lets queued work run first.
        int asked = server.log.size();
        QbspFragment page = Shopper.host(new QbspFragment());
        ListView list = page.getView().findViewById(R.id.list_view);
        TestBackend.await(() -> true);
        assertTrue(list.getAdapter() == null || list.getAdapter().getCount() == 0);
        assertEquals(asked, server.log.size());
    }
}
