/*
 * Robolectric tests for the wallet home, the pay password screen and recharge, each run against
 * the BackendServer that setUp starts. A test seeds the server directly, opens a screen through
 * the WalletTestSupport helpers, types and clicks, and waits with TestBackend.await wherever the
 * screen must hear back from the server. Results are checked on view text, on the last toast and
 * on the server's own wallet records.
 */
package com.selnetix.community.wallet;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.selnetix.community.R;
import com.selnetix.community.TestBackend;
import com.selnetix.community.server.BackendServer;
import com.selnetix.community.ui.activity.personalcenter.MineWalletActivity;
import com.selnetix.community.ui.activity.personalcenter.RechargeActivity;
import com.selnetix.community.ui.activity.personalcenter.SetPayPdActivity;
import com.selnetix.community.ui.app.AppContext;
import com.selnetix.community.ui.utils.PasswordUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.selnetix.community.wallet.WalletTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallet home, recharge, and setting the pay password (SetPayPdActivity). */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * Set by every setUp and stopped by every tearDown; tests seed and check state through its
     * users and wallets.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        TestBackend.settle();
        server.stop();
    }

    @Test
    public void walletShowsTheBalanceAndGoldTheServerHoldsAndCachesThemOnTheUser() throws Exception {
        JSONObject user = signIn(server, "13800000001");
        // Amounts are in fen: 12345 shows as 123.45, and 800 points show as 8.00 gold.
        server.wallets.move(user.getIntValue("userId"), 12345, "recharge", "微信充值");
        server.wallets.movePoints(user.getIntValue("userId"), 800, "share", "分享奖励");

        MineWalletActivity wallet = openWallet();

        assertEquals("123.45", text(wallet, R.id.tv_balance));
        assertEquals("8.00", text(wallet, R.id.tv_balance_gold));
        // The balance must also be stored on the session user's account info, not only drawn on
        // screen.
        assertEquals("123.45", AppContext.getInstance().getCurrentUser().getPsrsonInfoMoney().getAccbal());
        click(wallet, R.id.right_LL);
        assertEquals(SetPayPdActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void setPayPasswordWithTheSmsCodeIsWhatLaterPaymentsAreCheckedAgainst() throws Exception {
        JSONObject user = signIn(server, "13800000001");
        // An empty "tag" opens the set mode with its title; "fixPayPw" in the next test gives the
        // change title.
        SetPayPdActivity screen = open(SetPayPdActivity.class, new Intent().putExtra("tag", ""));
        assertEquals("设置支付密码", text(screen, R.id.tv_title));
        click(screen, R.id.tv_get_sms);
        // The code is sent asynchronously, so the test waits until the server has stored one for
        // this phone, then types that very code.
        TestBackend.await(() -> server.users.smsCodes.containsKey("13800000001"));

        type(screen, R.id.et_sms, server.users.smsCodes.get("13800000001"));
        type(screen, R.id.et_password, "246810");
        type(screen, R.id.et_password_again, "246810");
        click(screen, R.id.tv_submit);
        TestBackend.await(screen::isFinishing);

        assertEquals("支付密码设置成功", TestBackend.lastToast());
        // The server keeps the password as PasswordUtils.encrypt gives it, so comparing with the
        // same call shows the typed digits were sent.
        assertEquals(PasswordUtils.encrypt("246810"), server.wallets.of(user.getIntValue("userId")).payPassword);
    }

    @Test
    public void setPayPasswordRefusesShortMismatchedOrWrongCode() throws Exception {
        JSONObject user = signIn(server, "13800000001");
        SetPayPdActivity screen = open(SetPayPdActivity.class, new Intent().putExtra("tag", "fixPayPw"));
        assertEquals("修改支付密码", text(screen, R.id.tv_title));

        // These failures are asserted right after each click, with no await, so they come from
        // checks on the screen, in this order: code present, password of six digits, both entries
        // equal.
        click(screen, R.id.tv_submit);
        assertEquals("请输入正确的验证码", TestBackend.lastToast());
        type(screen, R.id.et_sms, "000000");
        type(screen, R.id.et_password, "1234");
        click(screen, R.id.tv_submit);
        assertEquals("支付密码为6位数字", TestBackend.lastToast());
        type(screen, R.id.et_password, "123456");
        type(screen, R.id.et_password_again, "123457");
        click(screen, R.id.tv_submit);
        assertEquals("两次输入的密码不一致", TestBackend.lastToast());

        type(screen, R.id.et_password_again, "123456");
        // 000000 passes every local check, so only the server can reject it; the screen then stays
        // open and no password is stored.
        click(screen, R.id.tv_submit);
        TestBackend.await(() -> "验证码错误".equals(TestBackend.lastToast()));
        assertFalse(screen.isFinishing());
        assertNull(server.wallets.of(user.getIntValue("userId")).payPassword);
    }

    @Test
    public void alipayRechargeEndsUnpaidUntilThePayerConfirms() throws Exception {
        // Zero cents skips the money move, but the pay password is still set.
        JSONObject user = signInWithMoney(server, "13800000001", 0);
        RechargeActivity recharge = open(RechargeActivity.class, new Intent());
        type(recharge, R.id.ed_num, "50");
        click(recharge, R.id.tv_type);
        pick("支付宝");
        click(recharge, R.id.btn_recharge);
        // The order appears before the payment step ends; the pause and the extra await let that
        // step finish before the unpaid state is checked.
        TestBackend.await(() -> !server.wallets.orders.isEmpty());
        Thread.sleep(300);
        TestBackend.await(() -> true);

        JSONObject order = server.wallets.orders.values().iterator().next();
        // 50 typed becomes 5000 fen on the order.
        assertEquals(5000, order.getLongValue("cents"));
        assertFalse(order.getBooleanValue("paid"));
        assertFalse(recharge.isFinishing());
        assertEquals("0.00", balance(server, user));

        // Only the payer (here: test code) can confirm it; then the wallet shows the money.
        server.wallets.markPaid(order.getString("orderId"));
        // A newly opened wallet asks the server again, so it now shows 50.00 instead of 0.00.
        assertEquals("50.00", text(openWallet(), R.id.tv_balance));
    }

    @Test
    public void rechargeChecksAmountAndPayTypeAndWeChatStaysUnpaid() throws Exception {
        JSONObject user = signInWithMoney(server, "13800000001", 0);
        RechargeActivity recharge = open(RechargeActivity.class, new Intent());
        // An empty amount is refused first; the pay type is asked for only once an amount is
        // there.
        click(recharge, R.id.btn_recharge);
        assertEquals("请输入您的充值金额", TestBackend.lastToast());
        type(recharge, R.id.ed_num, "20");
        click(recharge, R.id.btn_recharge);
        assertEquals("请选择支付方式", TestBackend.lastToast());

        click(recharge, R.id.tv_type);
        pick("微信");
        click(recharge, R.id.btn_recharge);
        TestBackend.await(() -> !server.wallets.orders.isEmpty() && String.valueOf(TestBackend.lastToast()).contains("微信支付"));
        assertEquals(2000, server.wallets.orders.values().iterator().next().getLongValue("cents"));
        assertEquals("0.00", balance(server, user));

        // an amount in yuan and fen is charged to the fen
        type(recharge, R.id.ed_num, "19.99");
        click(recharge, R.id.btn_recharge);
        TestBackend.await(() -> server.wallets.orders.size() == 2);
        // 1999 is looked for among all orders, since the 2000 order from the WeChat step is still
        // there.
        assertTrue(server.wallets.orders.values().stream().anyMatch(o -> o.getLongValue("cents") == 1999));
    }
}
