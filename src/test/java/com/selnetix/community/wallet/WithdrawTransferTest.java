/*
 * Robolectric tests for withdrawing to a bank card, transferring to another user with its payee
 * history, and withdrawing promotion earnings, each against the BackendServer that setUp starts.
 * Each test signs in a user with money and the pay password 123456, then drives the screen with
 * the WalletTestSupport helpers: it picks list rows by place, types the password and any SMS code
 * into input dialogs, and waits for the screen to finish. Balances are then read from the server
 * in fen and shown to two decimals.
 */
package com.selnetix.community.wallet;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.selnetix.community.R;
import com.selnetix.community.TestBackend;
import com.selnetix.community.model.MineBankListEntity;
import com.selnetix.community.server.BackendServer;
import com.selnetix.community.ui.activity.personalcenter.BeneficiaryHistoryActivity;
import com.selnetix.community.ui.activity.personalcenter.MineBillActivity;
import com.selnetix.community.ui.activity.personalcenter.TransferActivity;
import com.selnetix.community.ui.activity.personalcenter.WithdrawalsActivity;
import com.selnetix.community.ui.activity.personalcenter.WithdrawalsTgActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static com.selnetix.community.wallet.WalletTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Withdraw, transfer with its payee history, promotion withdraw. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTransferTest {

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

    /**
     * Opens the withdraw screen with a card chosen: waits until tv_hl has text, types the amount,
     * picks the savings card type, then answers the card picker itself with result code 30 and a
     * card under "BankData". The label then shows the bank and the account's last four digits.
     */
    private WithdrawalsActivity withdrawToCard(String amount) throws Exception {
        WithdrawalsActivity screen = open(WithdrawalsActivity.class, new Intent());
        TestBackend.await(() -> !text(screen, R.id.tv_hl).isEmpty());
        type(screen, R.id.et_money_num, amount);
        click(screen, R.id.rl_txfs);
        pick("储蓄卡");
        click(screen, R.id.rl_bank);
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        MineBankListEntity.RespbodyBean.CardlistBean card = new MineBankListEntity.RespbodyBean.CardlistBean();
        card.setAccno("6222020200001234");
        card.setBankname("工商银行");
        shadowOf(screen).receiveResult(picker.intent, 30, new Intent().putExtra("BankData", card));
        assertEquals("工商银行(1234)", text(screen, R.id.tv_bank_num));
        return screen;
    }

    @Test
    public void withdrawToABankCardLowersTheBalanceByAmountAndListsItWithItsFee() throws Exception {
        JSONObject user = signInWithMoney(server, "13800000001", 100000);
        WithdrawalsActivity screen = withdrawToCard("500");
        assertEquals("可用余额1000.00元", text(screen, R.id.tv_available));

        click(screen, R.id.tv_down);
        // Row 0 is the instant option: 500 × 0.6% = 3.00, plus 2.00, gives the 5.00 fee.
        assertTrue(rows().startsWith("实时到账（0.6% + 2.0 元），手续费 5.00 元"));
        pickAt(0);
        enter("123456");
        TestBackend.await(screen::isFinishing);

        // The fee comes out of the payout: 500 − 5 = 495.00 arrives, while the 1000.00 balance
        // falls by the full 500 and the bill records −50000 fen.
        assertEquals("提现申请已提交，实际到账495.00元", TestBackend.lastToast());
        assertEquals("500.00", balance(server, user));
        JSONObject bill = server.wallets.of(user.getIntValue("userId")).bills.get(0);
        assertEquals(-50000, bill.getLongValue("cents"));
        assertEquals("提现到储蓄卡(1234) 手续费5.00", bill.getString("desc"));
    }

    @Test
    public void withdrawFeeOptionsBalanceCheckPasswordAndLargeAmountSms() throws Exception {
        JSONObject user = signInWithMoney(server, "13800000001", 800000);
        WithdrawalsActivity screen = withdrawToCard("9000");
        // 800000 fen is 8000.00, so 9000 is refused as soon as a fee option is picked.
        click(screen, R.id.tv_down);
        pickAt(0);
        assertEquals("余额不足，无法提现", TestBackend.lastToast());

        type(screen, R.id.et_money_num, "6000");
        click(screen, R.id.tv_down);
        pickAt(1);
        // Row 1 is the 24-hour option, whose 6.00 fee on 6000 is shown in tv_hl.
        assertEquals("手续费 6.00 元（24 小时内到账）", text(screen, R.id.tv_hl));
        enter("654321");
        // 654321 is not the stored 123456, so the server refuses; the final 2000.00 balance shows
        // nothing was taken at this step.
        TestBackend.await(() -> "支付密码错误".equals(TestBackend.lastToast()));

        // Above 5000 the server asks for an SMS code sent to the user's own phone.
        click(screen, R.id.tv_down);
        pickAt(1);
        enter("123456");
        awaitDialog();
        enter(server.users.smsCodes.get("13800000001"));
        TestBackend.await(screen::isFinishing);
        assertEquals("2000.00", balance(server, user));
        assertTrue(server.wallets.of(user.getIntValue("userId")).bills.get(0).getString("desc").endsWith("手续费6.00"));
    }

    @Test
    public void transferMovesMoneyToTheOtherUserAndHistoryOffersThePayee() throws Exception {
        // The payee is added straight on the server and never signs in; only its balance and bills
        // are read.
        JSONObject payee = server.users.addUser("13800000002", "x");
        JSONObject user = signInWithMoney(server, "13800000001", 20000);
        TransferActivity screen = open(TransferActivity.class, new Intent());
        assertEquals("可用余额 200.00 元", text(screen, R.id.tv_available));
        click(screen, R.id.tv_right);
        Intent bills = shadowOf(screen).getNextStartedActivity();
        assertEquals(MineBillActivity.class.getName(), bills.getComponent().getClassName());
        // The top-right action opens the bill list with ARG_PHONE_ONLY set to 2; only the started
        // intent is checked.
        assertEquals(2, bills.getIntExtra("ARG_PHONE_ONLY", 0));
        type(screen, R.id.phone_number, "13800000002");
        // Typing the number makes the screen look the payee up; a known one shows masked, keeping
        // the first three and last four digits.
        TestBackend.await(() -> "138****0002".equals(text(screen, R.id.beneficiary)));
        type(screen, R.id.ed_num, "80");
        click(screen, R.id.tv_down);
        enter("123456");
        TestBackend.await(screen::isFinishing);

        assertEquals("转账成功", TestBackend.lastToast());
        // Both sides move by 80 with no fee: 200.00 − 80 = 120.00 for the payer and 80.00 for the
        // payee.
        assertEquals("120.00", balance(server, user));
        assertEquals("80.00", balance(server, payee));
        assertEquals("收到138****0001转账", server.wallets.of(payee.getIntValue("userId")).bills.get(0).getString("desc"));

        BeneficiaryHistoryActivity history = open(BeneficiaryHistoryActivity.class, new Intent());
        RecyclerView list = history.findViewById(R.id.list);
        // The history lists the payee just paid as its one row; tapping it ends the screen with
        // result 1001 and the full number under ARG_PHONE_NUMBER.
        TestBackend.await(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        assertEquals(1001, shadowOf(history).getResultCode());
        assertEquals("13800000002", shadowOf(history).getResultIntent().getStringExtra("ARG_PHONE_NUMBER"));

    }

    @Test
    public void transferRefusesUnknownPayeeZeroTooMuchWrongPasswordAndAsksSmsWhenLarge() throws Exception {
        JSONObject payee = server.users.addUser("13800000002", "x");
        JSONObject user = signInWithMoney(server, "13800000001", 800000);
        TransferActivity screen = open(TransferActivity.class, new Intent());
        type(screen, R.id.phone_number, "13800000009");
        TestBackend.await(() -> "查无此用户".equals(text(screen, R.id.beneficiary)));
        type(screen, R.id.ed_num, "10");
        // The unknown number shows the not-found text, and submitting is then refused at once with
        // the phone-format toast.
        click(screen, R.id.tv_down);
        assertEquals("手机号格式不正确", TestBackend.lastToast());

        type(screen, R.id.phone_number, "13800000002");
        TestBackend.await(() -> "138****0002".equals(text(screen, R.id.beneficiary)));
        type(screen, R.id.ed_num, "0");
        // Zero, and 9000 against the 8000.00 balance, are both refused on the screen with no
        // await.
        click(screen, R.id.tv_down);
        assertEquals("转账金额须大于 0", TestBackend.lastToast());
        type(screen, R.id.ed_num, "9000");
        click(screen, R.id.tv_down);
        assertEquals("余额不足，无法转账", TestBackend.lastToast());

        type(screen, R.id.ed_num, "6000");
        click(screen, R.id.tv_down);
        enter("111111");
        TestBackend.await(() -> "支付密码错误".equals(TestBackend.lastToast()));
        assertEquals("0.00", balance(server, payee));

        click(screen, R.id.tv_down);
        enter("123456");
        // At 6000 the right password leads to an SMS dialog; a wrong code is refused, and the
        // whole flow, password first, is run again with the stored code.
        awaitDialog();
        enter("000000");
        TestBackend.await(() -> "验证码错误".equals(TestBackend.lastToast()));
        click(screen, R.id.tv_down);
        enter("123456");
        awaitDialog();
        enter(server.users.smsCodes.get("13800000001"));
        TestBackend.await(screen::isFinishing);
        assertEquals("6000.00", balance(server, payee));
        // Only now does 6000 move: 8000 − 6000 = 2000.00.
        assertEquals("2000.00", balance(server, user));
    }

    @Test
    public void promotionWithdrawTakesFromEarningsNotTheWallet() throws Exception {
        JSONObject user = signInWithMoney(server, "13800000001", 10000);
        // Adds 30000 fen of promotion earnings beside the 10000 fen wallet; reopening the wallet
        // refreshes the account info cached on the session user. The promotion screen's available
        // figure, asserted without waiting, shows 300.00 from it.
        server.wallets.commission(user.getIntValue("userId"), 2, 1, 30000, null, null);
        openWallet();
        WithdrawalsTgActivity screen = open(WithdrawalsTgActivity.class, new Intent());
        assertEquals("可用推广余额300.00元", text(screen, R.id.tv_available));
        TestBackend.await(() -> !text(screen, R.id.tv_hl).isEmpty());
        type(screen, R.id.et_money_num, "100");
        click(screen, R.id.rl_txfs);
        pickAt(1);
        click(screen, R.id.rl_bank);
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        MineBankListEntity.RespbodyBean.CardlistBean card = new MineBankListEntity.RespbodyBean.CardlistBean();
        card.setAccno("6222020200005678");
        card.setBankname("建设银行");
        shadowOf(screen).receiveResult(picker.intent, 30, new Intent().putExtra("BankData", card));
        click(screen, R.id.tv_down);
        // The card is picked as in withdrawToCard; fee row 2 is then taken.
        pickAt(2);
        enter("123456");
        TestBackend.await(screen::isFinishing);

        assertEquals("100.00", balance(server, user));
        // The wallet stays at 100.00 while expand falls by 30000 − 10000 = 20000 fen, and a
        // promotion bill is written.
        assertEquals(20000, server.wallets.of(user.getIntValue("userId")).expand);
        assertFalse(server.wallets.of(user.getIntValue("userId")).expandBills.isEmpty());
    }
}
