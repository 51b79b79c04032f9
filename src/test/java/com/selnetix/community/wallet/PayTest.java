/*
 * Exercises paying, collecting and the white-bar credit line against an in-process backend started
 * for each test. A payment starts from a collection code that payeeCode builds, which is pushed
 * through the scanner launched from the 我的 tab; the scanner then opens the pay screen. The tests
 * pick a method, enter the pay password, and check balances, points and credit in the backend's
 * wallets. Money is held in cents and shown in yuan, so 10000 reads as 100.00. setUp registers one
 * payee account, which every test in the class shares.
 */
package com.selnetix.community.wallet;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.selnetix.community.R;
import com.selnetix.community.TestBackend;
import com.selnetix.community.server.BackendServer;
import com.selnetix.community.ui.activity.personalcenter.GatheringActivity;
import com.selnetix.community.ui.activity.personalcenter.MineWhiteBarLimitActivity;
import com.selnetix.community.ui.activity.personalcenter.MineWhitebarActivity;
import com.selnetix.community.ui.activity.personalcenter.MipcaActivityCapture;
import com.selnetix.community.ui.activity.personalcenter.PayActivity;
import com.selnetix.community.ui.activity.personalcenter.PayWayActivity;
import com.selnetix.community.ui.activity.personalcenter.RamGatheringActivity;
import com.selnetix.community.ui.activity.personalcenter.RepayWhiteBarActivity;
import com.selnetix.community.ui.fragment.homepage.WdFragment;
import com.selnetix.community.ui.utils.Md5Utils;
import com.selnetix.community.ui.utils.PasswordUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import static com.selnetix.community.wallet.WalletTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pay a scanned code, receive money, 白条 and its limit, repay it, pay-way picker. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    private BackendServer server;
    /**
     * The payee exists before any payer signs in; payeeCode reads its userId.
     */
    private JSONObject payee;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        // Only registered, not signed in; the later sign-in calls make the payer the current user.
        payee = server.users.addUser("13800000002", Md5Utils.md5("secret123"));
    }

    @After
    public void tearDown() {
        TestBackend.settle();
        server.stop();
    }

    /** The text of the payee's collection code (GatheringActivity), as a scanner reads it off the screen. */
    private String payeeCode(String amount) {
        // LinkedHashMap keeps insertion order, so the JSON text always lists its keys in the same
        // order.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("source", "1");
        map.put("code", "2025");
        // Names the payee by userId; the payment lands in this account.
        map.put("p1", payee.getString("userId"));
        map.put("p2", "02");
        // An empty amount leaves the pay screen's amount editable; a value such as 20 is filled in
        // and the field disabled, as the second test checks.
        map.put("p5", amount);
        map.put("orderNo", "");
        // The prompt the pay screen shows in tv_ts; the payer's bill description is this text
        // prefixed with the method name.
        map.put("p7", "向138****0002支付");
        map.put("p8", "向138****0002支付");
        map.put("p9", "1");
        // The JSON text goes through PasswordUtils.encrypt, and the result is what gets typed into
        // the scanner.
        return PasswordUtils.encrypt(new com.alibaba.fastjson.JSONObject(map).toJSONString());
    }

    /** Scans from the 我的 tab (WdFragment, hosted alone) as the app does and returns the PayActivity it opens. */
    private PayActivity scan(String code) throws Exception {
        // A bare Activity hosts the fragment, so the scan button has an activity to start the
        // scanner from for a result.
        android.app.Activity host = open(android.app.Activity.class, new Intent());
        WdFragment wd = new WdFragment();
        // commitNow attaches the fragment at once, so getView() is not null on the next line.
        host.getFragmentManager().beginTransaction().add(android.R.id.content, wd).commitNow();
        wd.getView().findViewById(R.id.ll_wysm).performClick();
        ShadowActivity.IntentForResult scanner = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(MipcaActivityCapture.class.getName(), scanner.intent.getComponent().getClassName());
        MipcaActivityCapture capture = open(MipcaActivityCapture.class, scanner.intent);
        type(capture, R.id.et_result, code);
        click(capture, R.id.tv_confirm);
        // The scanner's result is handed to the fragment by hand with request code 22; the
        // fragment then starts the pay screen from the host, which the next line picks up.
        wd.onActivityResult(22, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        return open(PayActivity.class, shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void payingAScannedCollectionCodeMovesTheBalanceToThePayee() throws Exception {
        JSONObject payer = signInWithMoney(server, "13800000001", 10000);
        // An open-amount code, so the payer types the amount.
        PayActivity pay = scan(payeeCode(""));
        assertEquals("向138****0002支付", text(pay, R.id.tv_ts));
        type(pay, R.id.tv_num, "35.5");
        click(pay, R.id.tv_type);
        pick("余额");
        click(pay, R.id.btn_recharge);
        enter("123456");
        TestBackend.await(pay::isFinishing);

        assertEquals("支付成功!", TestBackend.lastToast());
        // 100.00 − 35.50 leaves 64.50 for the payer, and the payee, starting at zero, gets 35.50.
        assertEquals("64.50", balance(server, payer));
        assertEquals("35.50", balance(server, payee));
        // The first bill's description joins the method name, 余额, with the code's prompt.
        assertEquals("余额向138****0002支付", server.wallets.of(payer.getIntValue("userId")).bills.get(0).getString("desc"));
    }

    @Test
    public void scannedPaymentChecksTheCodeTheMethodThePasswordAndTheMeans() throws Exception {
        JSONObject payer = signInWithMoney(server, "13800000001", 1000);
        MipcaActivityCapture capture = open(MipcaActivityCapture.class, new Intent());
        // Confirming an empty scan field is refused.
        click(capture, R.id.tv_confirm);
        assertEquals("请输入二维码内容", TestBackend.lastToast());

        PayActivity pay = scan(payeeCode("20"));
        assertEquals("20", text(pay, R.id.tv_num));
        // The code fixes the amount at 20, so the field is filled in and cannot be changed.
        assertFalse(pay.findViewById(R.id.tv_num).isEnabled());
        click(pay, R.id.btn_recharge);
        assertEquals("请选择支付方式!", TestBackend.lastToast());
        click(pay, R.id.tv_type);
        pick("余额");
        click(pay, R.id.btn_recharge);
        enter("123456");
        // The 10.00 in the wallet is less than 20.
        TestBackend.await(() -> "余额不足".equals(TestBackend.lastToast()));
        click(pay, R.id.tv_type);
        // The payer has no points yet, so paying with them fails as well.
        pick("金币");
        click(pay, R.id.btn_recharge);
        enter("123456");
        TestBackend.await(() -> "金币不足".equals(TestBackend.lastToast()));
        // Credits 5000 points, enough for the 20 yuan, so the next refusal comes from the password
        // alone.
        server.wallets.movePoints(payer.getIntValue("userId"), 5000, "share", "分享奖励");
        click(pay, R.id.btn_recharge);
        enter("999999");
        TestBackend.await(() -> "支付密码错误".equals(TestBackend.lastToast()));
        click(pay, R.id.btn_recharge);
        enter("123456");
        TestBackend.await(pay::isFinishing);
        // Paying 20 yuan took 2000 points, leaving 5000 − 2000 = 3000, so each yuan cost 100
        // points.
        assertEquals(3000, server.wallets.of(payer.getIntValue("userId")).points);
        assertEquals("20.00", balance(server, payee));
    }

    @Test
    public void receivingMoneyShowsTheCodesAndAWeChatCollectionStaysUnpaid() throws Exception {
        signInWithMoney(server, "13800000001", 0);
        GatheringActivity gathering = open(GatheringActivity.class, new Intent());
        // The collection screen names the signed-in user with a masked phone.
        assertEquals("向138****0001付款", text(gathering, R.id.tv_name));
        click(gathering, R.id.tv_set_amount);
        assertEquals(RamGatheringActivity.class.getName(), shadowOf(gathering).getNextStartedActivity().getComponent().getClassName());

        RamGatheringActivity ram = open(RamGatheringActivity.class, new Intent());
        click(ram, R.id.btn_recharge);
        // An empty amount is refused.
        assertEquals("请输入您的收款金额！", TestBackend.lastToast());
        type(ram, R.id.ed_num, "66");
        click(ram, R.id.btn_recharge);
        // Choosing WeChat creates a collection order on the backend.
        pick("微信");
        // the code is drawn and saved on a worker thread; its toast tells it is shown
        TestBackend.await(() -> String.valueOf(TestBackend.lastToast()).startsWith("收款码自动保存"));
        assertTrue(text(ram, R.id.tv_ts).contains("微信"));
        // The only order on the backend so far is the one just created.
        JSONObject order = server.wallets.orders.values().iterator().next();
        // 66 yuan is stored as 6600 cents, with channel 01 for the WeChat choice.
        assertEquals(6600, order.getLongValue("cents"));
        assertEquals("01", order.getString("channel"));
        JSONObject me = server.users.byPhone("13800000001");
        // An unpaid order leaves the balance untouched; only markPaid credits the 66.00.
        assertEquals("0.00", balance(server, me));
        server.wallets.markPaid(order.getString("orderId"));
        assertEquals("66.00", balance(server, me));
    }

    @Test
    public void whiteBarShowsItsLimitAPaymentUsesItAndARepaymentFromTheBalanceRestoresIt() throws Exception {
        // The operator has approved a 1000 yuan line (state 2), due on 2027-01-15.
        server.users.addUser("13800000001", Md5Utils.md5("secret123")).put("lousState", 2);
        // Signing in first yields the userId, which the next lines need to set the credit line;
        // signInWithMoney on the same phone then adds 50000 cents.
        JSONObject payer = signIn(server, "13800000001");
        // A 100000-cent line, that is 1000.00, with its due date given as compact digits.
        server.wallets.of(payer.getIntValue("userId")).creditTotal = 100000;
        server.wallets.of(payer.getIntValue("userId")).creditDate = "20270115";
        signInWithMoney(server, "13800000001", 50000);

        // A fixed-amount code for 300 yuan.
        PayActivity pay = scan(payeeCode("300"));
        click(pay, R.id.tv_type);
        pick("白条");
        click(pay, R.id.btn_recharge);
        enter("123456");
        TestBackend.await(pay::isFinishing);
        // The payment went onto the credit line: 30000 cents used, while the 500.00 balance stays
        // untouched.
        assertEquals(30000, server.wallets.of(payer.getIntValue("userId")).creditUsed);
        assertEquals("500.00", balance(server, payer));

        openWallet();
        MineWhitebarActivity bar = open(MineWhitebarActivity.class, new Intent());
        // Available credit is total minus used: 1000.00 − 300.00 = 700.00.
        assertEquals("当前额度：700.00", text(bar, R.id.tv_white_bar_num));
        click(bar, R.id.balance_enquiry);
        MineWhiteBarLimitActivity limit = open(MineWhiteBarLimitActivity.class, shadowOf(bar).getNextStartedActivity());
        assertEquals("700.00元", text(limit, R.id.tv_now_num));
        // The limit screen shows available and total credit side by side.
        assertEquals("1000.00元", text(limit, R.id.tv_all_num));

        RepayWhiteBarActivity repay = open(RepayWhiteBarActivity.class, new Intent());
        // The amount owed equals the credit used, 300.00, and the due date appears with dashes.
        assertEquals("300.00元", text(repay, R.id.tv_repay_num));
        assertTrue(text(repay, R.id.tv_repay_time).contains("2027-01-15"));
        type(repay, R.id.ed_num, "120");
        click(repay, R.id.tv_repay_type);
        pick("余额");
        click(repay, R.id.btn_recharge);
        enter("123456");
        TestBackend.await(repay::isFinishing);
        // Repaying 120 from the balance lowers credit used to 30000 − 12000 = 18000 cents and the
        // balance to 500.00 − 120 = 380.00.
        assertEquals(18000, server.wallets.of(payer.getIntValue("userId")).creditUsed);
        assertEquals("380.00", balance(server, payer));
        openWallet();
        // Available credit rises to 1000.00 − 180.00 = 820.00.
        assertEquals("820.00元", text(open(MineWhiteBarLimitActivity.class, new Intent()), R.id.tv_now_num));
    }

    @Test
    public void whiteBarRefusesRepayingMoreThanOwedAndSaysWhenThereIsNoLine() throws Exception {
        // No line was set up for this user, so nothing is owed.
        JSONObject user = signInWithMoney(server, "13800000001", 50000);
        MineWhitebarActivity bar = open(MineWhitebarActivity.class, new Intent());
        // Without a line, the field shows the apply prompt and the limit button only shows a
        // toast.
        assertEquals("申请白条", text(bar, R.id.tv_white_bar_num));
        click(bar, R.id.balance_enquiry);
        assertEquals("您暂未开通白条，请先申请!", TestBackend.lastToast());

        RepayWhiteBarActivity repay = open(RepayWhiteBarActivity.class, new Intent());
        click(repay, R.id.btn_recharge);
        // An empty repayment amount is refused first.
        assertEquals("请输入还款额度！", TestBackend.lastToast());
        type(repay, R.id.ed_num, "10");
        click(repay, R.id.tv_repay_type);
        pick("余额");
        click(repay, R.id.btn_recharge);
        enter("123456");
        // Even 10 exceeds the 0 owed.
        TestBackend.await(() -> "还款金额超过待还金额".equals(TestBackend.lastToast()));
        // The refused repayment leaves the 500.00 balance as it was.
        assertEquals("500.00", balance(server, user));
    }

    @Test
    public void payWayPickerReturnsTheChosenWayAndHidesOnlineOnesForType() throws Exception {
        signInWithMoney(server, "13800000001", 0);
        PayWayActivity way = open(PayWayActivity.class, new Intent());
        click(way, R.id.rl_payoverage);
        // Choosing balance ends the picker with result 40 and payway 余额.
        assertEquals(40, shadowOf(way).getResultCode());
        assertEquals("余额", shadowOf(way).getResultIntent().getStringExtra("payway"));

        // With Type 1 the white bar and WeChat rows are hidden, while Alipay still answers with
        // result 10.
        PayWayActivity limited = open(PayWayActivity.class, new Intent().putExtra("Type", "1"));
        assertEquals(View.GONE, limited.findViewById(R.id.rl_white_bar).getVisibility());
        assertEquals(View.GONE, limited.findViewById(R.id.rl_payweixin).getVisibility());
        click(limited, R.id.rl_payali);
        assertEquals(10, shadowOf(limited).getResultCode());
    }
}
