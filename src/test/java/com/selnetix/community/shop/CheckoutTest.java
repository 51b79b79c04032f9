/*
 * Exercises the confirm-order screen and the payment-method screen against a test backend whose
 * user has a wallet. A confirm screen is reached either from the cart, where fromCart selects the
 * whole first store, or from a buy-now intent from Shopper.pickSpec; open then waits for the
 * freight to load. Tests pick an address and a pay method through Shopper, submit and answer the
 * pay-password dialog. They then check the server's orders, carts, wallets and store-credit
 * accounts. Those server amounts are in cents, so 6990 is ¥69.90 on screen.
 */
package com.selnetix.community.shop;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.selnetix.community.R;
import com.selnetix.community.TestBackend;
import com.selnetix.community.server.BackendServer;
import com.selnetix.community.ui.activity.business.ConfirmActivity;
import com.selnetix.community.ui.activity.business.GwcActivity;
import com.selnetix.community.ui.activity.business.MyOrderListActivity;
import com.selnetix.community.ui.activity.business.PayWayActivity;
import com.selnetix.community.ui.activity.business.SelectAddressActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Check-out with address, pay method, freight and member price; paying with the wallet. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    private BackendServer server;
    private Shopper shopper;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        // withWallet gives the user 100000 cents (1000.00 yuan); later balance checks subtract
        // order amounts from this figure.
        shopper = new Shopper(server, "13800000014").withWallet(100000);
    }

    @After
    public void tearDown() {
        TestBackend.settle();
        server.stop();
    }

    /** The confirm screen as the cart opens it for its first store, all lines chosen. */
    private ConfirmActivity fromCart() throws Exception {
        GwcActivity cart = Robolectric.buildActivity(GwcActivity.class).setup().get();
        ListView stores = cart.findViewById(R.id.list_zs);
        TestBackend.await(() -> stores.getAdapter().getCount() > 0);
        // The store row is rebuilt from the adapter before each click: first every line of store 0
        // is selected, then its buy button is tapped. The intent the cart started for a result is
        // reused to build the confirm screen.
        stores.getAdapter().getView(0, null, stores).findViewById(R.id.iv_store_select).performClick();
        stores.getAdapter().getView(0, null, stores).findViewById(R.id.tv_top_buy).performClick();
        return open(shadowOf(cart).getNextStartedActivityForResult().intent);
    }

    private ConfirmActivity open(Intent intent) throws Exception {
        ConfirmActivity confirm = Robolectric.buildActivity(ConfirmActivity.class, intent).setup().get();
        // The wait ends once tv_yf holds ¥ followed by a figure, which marks the freight as
        // loaded; callers read totals only after that.
        TestBackend.await(() -> text(confirm, R.id.tv_yf).startsWith("¥") && text(confirm, R.id.tv_yf).length() > 1);
        return confirm;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Goods below the free-shipping line pay freight; the wallet pays the order with the pay password. */
    @Test
    public void checkoutPaysTheOrderFromTheWallet() throws Exception {
        shopper.addToCart(101, 1, 1);
        ConfirmActivity confirm = fromCart();
        // One 59.90 line is below the store's free-shipping line, so 10.00 freight is added: 59.90
        // + 10.00 = 69.90.
        assertEquals("¥10.00", text(confirm, R.id.tv_yf));
        assertEquals("¥69.90", text(confirm, R.id.tv_pro_price));
        assertTrue(String.join("|", Shopper.texts(confirm.findViewById(R.id.list_view))).contains("纯棉T恤"));

        Shopper.submit(confirm);
        // Submitting with no address only toasts; the empty order list shows no order was created.
        assertEquals("您的收货地址为空", TestBackend.lastToast());
        assertTrue(server.shop.orders.isEmpty());

        // pickAddress saves an address with this 11-digit phone and selects it, after which the
        // header shows the consignee with that phone.
        shopper.pickAddress(confirm, "13912345678");
        assertTrue(((TextView) Shopper.header(confirm).findViewById(R.id.tv_shdz)).getText().toString().contains("王五 13912345678"));
        shopper.pickPayWay(confirm, R.id.rl_payoverage);
        assertEquals("余额", ((TextView) Shopper.header(confirm).findViewById(R.id.tv_zffs)).getText().toString());

        Shopper.submit(confirm);
        // The order is created before the password is asked: at the dialog it already exists at
        // orderState 1 and the cart is empty.
        Shopper.awaitDialog("忘记密码");
        JSONObject order = server.shop.orders.get(0);
        assertEquals(1, order.getIntValue("orderState"));
        assertTrue(server.shop.carts.isEmpty());
        Shopper.enterPayPassword(Shopper.PAY_PASSWORD);
        // The right password moves the order to state 2 and debits 6990 cents: 5990 for goods plus
        // the 1000 shippingFee.
        TestBackend.await(() -> order.getIntValue("orderState") == 2);
        assertEquals(100000 - 6990, server.wallets.of(shopper.userId).cents);
        assertEquals(6990, order.getIntValue("orderAmount"));
        assertEquals(1000, order.getIntValue("shippingFee"));

        // The success dialog's positive button closes the confirm screen and opens the order list.
        Shopper.awaitDialog("下单成功");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestBackend.await(() -> confirm.isFinishing());
        assertEquals(MyOrderListActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Rules: free shipping from the store's line (not rounded down to whole yuan), the member
     * price, a wrong pay password that leaves the order unpaid, and an address with a short phone.
     */
    @Test
    public void checkoutRulesAndMistakes() throws Exception {
        // 3 × 19.90 = 59.70 is below 罗湖鲜果铺's free-shipping line of 59.90: ¥6.00 freight.
        Intent buyNow = shadowOf(Shopper.pickSpec(301, 1, "3", true)).getNextStartedActivity();
        // pickSpec with buy-now set returns the product screen, whose next started intent opens
        // the confirm screen.
        ConfirmActivity confirm = open(buyNow);
        assertEquals("¥6.00", text(confirm, R.id.tv_yf));
        assertEquals("¥65.70", text(confirm, R.id.tv_pro_price));

        shopper.pickAddress(confirm, "1391234567");
        // A 10-digit phone is rejected with a toast; the server's address list stays empty.
        assertEquals("请输入11位手机号码!", TestBackend.lastToast());
        assertTrue(server.shop.addresses.isEmpty());

        // A member of 南山优品服饰 pays 70% of 139.80 with free shipping.
        server.shop.members.add(shopper.userId + "/1");
        shopper.addToCart(101, 2, 2);
        ConfirmActivity member = fromCart();
        // The wait polls the price text until it reads 139.80 × 0.7 = 97.86; freight is then 0.00
        // and the undiscounted 139.80 shows in tv_origin_price.
        TestBackend.await(() -> "¥97.86".equals(text(member, R.id.tv_pro_price)));
        assertEquals("¥0.00", text(member, R.id.tv_yf));
        assertEquals(View.VISIBLE, member.findViewById(R.id.tv_origin_price).getVisibility());
        assertEquals("¥139.80", text(member, R.id.tv_origin_price));

        shopper.pickAddress(member, "13912345678");
        shopper.pickPayWay(member, R.id.rl_payoverage);
        Shopper.submit(member);
        Shopper.awaitDialog("忘记密码");
        // A wrong password keeps the order at state 1 with amount 9786 and leaves the wallet at
        // 100000.
        Shopper.enterPayPassword("654321");
        TestBackend.await(() -> "支付密码错误".equals(TestBackend.lastToast()));
        JSONObject order = server.shop.orders.get(0);
        assertEquals(1, order.getIntValue("orderState"));
        assertEquals(9786, order.getIntValue("orderAmount"));
        assertEquals(100000, server.wallets.of(shopper.userId).cents);
    }

    /** Paying through Alipay or WeChat ends unpaid here (no payer app): the order waits in 待付款. */
    @Test
    public void outsidePayersLeaveTheOrderUnpaid() throws Exception {
        // Each pass places a new buy-now order for one unit of 301, so after pass i there are i +
        // 1 orders; placed copies that count into a final local for the lambdas.
        int[] rows = {R.id.rl_payali, R.id.rl_payweixin};
        for (int i = 0; i < rows.length; i++) {
            ConfirmActivity confirm = open(shadowOf(Shopper.pickSpec(301, 1, "1", true)).getNextStartedActivity());
            shopper.pickAddress(confirm, "13912345678");
            shopper.pickPayWay(confirm, rows[i]);
            Shopper.submit(confirm);
            final int placed = i + 1;
            // The request log must show the matching pay endpoint before the toast is checked; the
            // order then stays at state 1 and keeps the payment code of the chosen row.
            TestBackend.await(() -> server.shop.orders.size() == placed
                    && server.log.toString().contains(placed == 1 ? "/pay/ali" : "/pay/wechat"));
            TestBackend.await(() -> TestBackend.lastToast() != null
                    && TestBackend.lastToast().matches(placed == 1 ? "支付失败" : ".*微信.*"));
            assertEquals(1, server.shop.orders.get(i).getIntValue("orderState"));
            assertEquals(i == 0 ? "02" : "03", server.shop.orders.get(i).getString("paymentCode"));
        }
        // Neither outside payer touches the wallet.
        assertEquals(100000, server.wallets.of(shopper.userId).cents);
    }

    /** The store-credit row shows only once the store has opened 白条 for the user; each row returns its method; 白条 pays. */
    @Test
    public void payWayOffersStoreCreditOnlyWhenOpened() throws Exception {
        Intent intent = Shopper.intent(PayWayActivity.class).putExtra("store_id", 1);
        PayWayActivity payWay = Robolectric.buildActivity(PayWayActivity.class, intent).setup().get();
        // The screen asks the store-credit endpoint for store 1; with no credit opened, the row
        // stays GONE.
        TestBackend.await(() -> server.log.toString().contains("/store/iou/pay")
                && payWay.findViewById(R.id.rl_iou_pay).getVisibility() == View.GONE);
        payWay.findViewById(R.id.rl_payoverage).performClick();
        // Each row sets its own result code and puts the method's display name in the payway
        // extra.
        assertEquals(40, shadowOf(payWay).getResultCode());
        assertEquals("余额", shadowOf(payWay).getResultIntent().getStringExtra("payway"));

        // The store opens 白条 of 100.00 on the user's application; the order is paid from it.
        server.shop.ious.put(shopper.userId + "/1", new JSONObject());
        server.shop.approveIou(shopper.userId, 1, 10000);
        PayWayActivity again = Robolectric.buildActivity(PayWayActivity.class, intent).setup().get();
        TestBackend.await(() -> again.findViewById(R.id.rl_iou_pay).getVisibility() == View.VISIBLE);
        again.findViewById(R.id.rl_iou_pay).performClick();
        assertEquals(90, shadowOf(again).getResultCode());
        assertEquals("商家白条", shadowOf(again).getResultIntent().getStringExtra("payway"));

        // One 101 at 59.90 plus 10.00 freight is 69.90, charged to the store credit (used 6990)
        // rather than the wallet.
        ConfirmActivity confirm = open(shadowOf(Shopper.pickSpec(101, 1, "1", true)).getNextStartedActivity());
        shopper.pickAddress(confirm, "13912345678");
        shopper.pickPayWay(confirm, R.id.rl_iou_pay);
        Shopper.submit(confirm);
        Shopper.awaitDialog("忘记密码");
        Shopper.enterPayPassword(Shopper.PAY_PASSWORD);
        Shopper.awaitDialog("下单成功");
        assertEquals(2, server.shop.orders.get(0).getIntValue("orderState"));
        assertEquals("07", server.shop.orders.get(0).getString("paymentCode"));
        assertEquals(6990, server.shop.ious.get(shopper.userId + "/1").getLongValue("used"));
        assertEquals(100000, server.wallets.of(shopper.userId).cents);
    }
}
