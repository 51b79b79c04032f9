/*
 * Drives the member-card screens against an in-process backend started fresh for each test. Helper
 * calls open activities, type, click, pick options and enter the pay password. Each test signs a
 * user in and binds a card through the add screen, then walks the list, detail, recharge and
 * unbind screens. Activity results are handed back by hand, using the request and result codes the
 * screens use (103, 104, 105, 600). The backend keeps amounts in cents and the screens show yuan,
 * so 100000 reads as 1000.00. Assertions check both what the screens show and the backend's wallet
 * state.
 */
package com.selnetix.community.wallet;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.selnetix.community.R;
import com.selnetix.community.TestBackend;
import com.selnetix.community.model.MinePrepaidCardListEntity;
import com.selnetix.community.server.BackendServer;
import com.selnetix.community.ui.activity.personalcenter.AddPrepaidCardActivity;
import com.selnetix.community.ui.activity.personalcenter.MinePerpaidDetailActivity;
import com.selnetix.community.ui.activity.personalcenter.MinePrepaidCardActivity;
import com.selnetix.community.ui.activity.personalcenter.MinePrepaidCardDetailActivity;
import com.selnetix.community.ui.activity.personalcenter.RechargeActivity;
import com.selnetix.community.ui.activity.personalcenter.RechargeVipCardActivity;
import com.selnetix.community.ui.activity.personalcenter.WithTheCard.huixintong.RealNameNewNextActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import static com.selnetix.community.wallet.WalletTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Card pack, member cards and adding one, card detail and unbind, card recharge. */
@RunWith(RobolectricTestRunner.class)
public class MemberCardTest {

    /**
     * Backend for the current test, replaced in each setUp and stopped in tearDown, so no wallet
     * or card state carries over between tests.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        // Called while the server is still running, before it is stopped.
        TestBackend.settle();
        server.stop();
    }

    /** A user who has passed real-name verification and has money and a pay password. */
    private JSONObject verifiedUser(String phone) throws Exception {
        // Registers the phone with an MD5 of the password and sets isAuthName to 1, which the card
        // screens treat as real-name verified; without it the add button routes to verification
        // instead, as the second test shows.
        server.users.addUser(phone, com.selnetix.community.ui.utils.Md5Utils.md5("secret123")).put("isAuthName", 1);
        // 100000 cents, which the assertions below read as a 1000.00 balance.
        return signInWithMoney(server, phone, 100000);
    }

    private void bind(String cardNo, String pin) throws Exception {
        AddPrepaidCardActivity add = open(AddPrepaidCardActivity.class, new Intent());
        type(add, R.id.et_card_num, cardNo);
        type(add, R.id.et_card_pwd, pin);
        click(add, R.id.tv_submit);
        // Waits for either outcome, the add screen finishing on success or a toast on refusal, so
        // callers can then assert the toast text.
        TestBackend.await(() -> add.isFinishing() || TestBackend.lastToast() != null);
    }

    @Test
    public void cardIsBoundListedRechargedFromTheBalanceAndUnbound() throws Exception {
        JSONObject user = verifiedUser("13800000001");
        MinePerpaidDetailActivity pack = open(MinePerpaidDetailActivity.class, new Intent());
        assertEquals("我的卡包", text(pack, R.id.tv_title));
        click(pack, R.id.apply_white_card_ll);
        // The card-pack entry opens the member card list.
        assertEquals(MinePrepaidCardActivity.class.getName(), shadowOf(pack).getNextStartedActivity().getComponent().getClassName());

        MinePrepaidCardActivity cards = open(MinePrepaidCardActivity.class, new Intent());
        ListView list = cards.findViewById(R.id.list_view);
        click(cards, R.id.right_LL);
        // Adding is started for a result, so the list can reload when the add screen returns.
        ShadowActivity.IntentForResult add = shadowOf(cards).getNextStartedActivityForResult();
        assertEquals(AddPrepaidCardActivity.class.getName(), add.intent.getComponent().getClassName());
        bind("8800100020003001", "123456");
        assertEquals("绑定成功", TestBackend.lastToast());
        // Robolectric does not route results between activities, so code 103 is delivered to the
        // list by hand; this triggers the reload that shows the new card.
        shadowOf(cards).receiveResult(add.intent, 103, null);
        TestBackend.await(() -> list.getAdapter().getCount() == 1);
        // The backend gives the newly bound card a balance of 500.00, shown in the row's tv_ye.
        assertEquals("500.00", row(list, 0, R.id.tv_ye));

        list.performItemClick(null, 0, 0);
        // A row click opens the detail for a result with request code 104, the code the detail
        // later returns on unbind.
        ShadowActivity.IntentForResult detailIntent = shadowOf(cards).getNextStartedActivityForResult();
        assertEquals(104, detailIntent.requestCode);
        MinePrepaidCardDetailActivity detail = open(MinePrepaidCardDetailActivity.class, detailIntent.intent);
        TestBackend.await(() -> "¥500.00".equals(text(detail, R.id.tv_money)));

        click(detail, R.id.tv_rechange);
        ShadowActivity.IntentForResult rechargeIntent = shadowOf(detail).getNextStartedActivityForResult();
        // The detail passes the card number to the recharge screen as the account extra.
        assertEquals("8800100020003001", rechargeIntent.intent.getStringExtra("account"));
        RechargeVipCardActivity recharge = open(RechargeVipCardActivity.class, rechargeIntent.intent);
        type(recharge, R.id.ed_num, "100");
        click(recharge, R.id.tv_type);
        pick("余额");
        click(recharge, R.id.btn_recharge);
        enter("123456");
        TestBackend.await(recharge::isFinishing);
        // Result code 105 tells the detail screen a recharge finished.
        assertEquals(105, shadowOf(recharge).getResultCode());
        // The wallet's 1000.00 minus the 100 paid onto the card leaves 900.00.
        assertEquals("900.00", balance(server, user));
        shadowOf(detail).receiveResult(rechargeIntent.intent, 105, null);
        // Handing back code 105 makes the detail reload: the card's 500.00 plus 100 gives ¥600.00.
        TestBackend.await(() -> "¥600.00".equals(text(detail, R.id.tv_money)));

        // Unbinding asks for confirmation first; the positive button sends the request, and the
        // answer appears as a second dialog's message.
        click(detail, R.id.right_LL);
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.await(() -> "操作成功".equals(dialogMessage()));
        // The backend has dropped the card from this user's wallet.
        assertTrue(server.wallets.of(user.getIntValue("userId")).cards.isEmpty());
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.await(detail::isFinishing);
        // Closing the success dialog finishes the detail with result 104, matching the list's
        // request code.
        assertEquals(104, shadowOf(detail).getResultCode());
    }

    @Test
    public void addingACardNeedsRealNameTheRightPinAndACardNobodyHolds() throws Exception {
        // Signed in without isAuthName, so this user counts as unverified.
        signInWithMoney(server, "13800000003", 0);
        MinePrepaidCardActivity cards = open(MinePrepaidCardActivity.class, new Intent());
        click(cards, R.id.right_LL);
        // An unverified user is sent to real-name verification instead of the add screen.
        assertEquals(RealNameNewNextActivity.class.getName(), shadowOf(cards).getNextStartedActivity().getComponent().getClassName());

        // Switches the session to a verified user, who can reach the add form.
        verifiedUser("13800000001");
        AddPrepaidCardActivity add = open(AddPrepaidCardActivity.class, new Intent());
        // Submitting with empty fields is refused before any card check.
        click(add, R.id.tv_submit);
        assertEquals("请输入会员卡号", TestBackend.lastToast());
        // The card number is right but the pin is wrong.
        bind("8800100020003001", "111111");
        assertEquals("卡号或密码错误", TestBackend.lastToast());
        // The correct pin binds the card to the first verified user.
        bind("8800100020003001", "123456");

        verifiedUser("13800000002");
        // A second verified user tries the card already bound above.
        bind("8800100020003001", "123456");
        assertEquals("该会员卡已被绑定", TestBackend.lastToast());
        // The refused bind leaves the second user with no cards.
        assertTrue(server.wallets.of(server.users.byPhone("13800000002").getIntValue("userId")).cards.isEmpty());
    }

    @Test
    public void walletRechargeFromAMemberCardAsksThePinFirstAndChecksTheCardBalance() throws Exception {
        JSONObject user = verifiedUser("13800000001");
        // The card starts at 500.00 and the wallet at 1000.00.
        bind("8800100020003001", "123456");
        RechargeActivity recharge = open(RechargeActivity.class, new Intent());
        type(recharge, R.id.ed_num, "600");
        click(recharge, R.id.tv_type);
        pick("会员卡");
        click(recharge, R.id.btn_recharge);
        // Choosing the member card as the source is not enough; a card must also be picked.
        assertEquals("请选择会员卡", TestBackend.lastToast());

        click(recharge, R.id.perpaid_ll);
        ShadowActivity.IntentForResult pickCard = shadowOf(recharge).getNextStartedActivityForResult();
        // Opened from the recharge screen, the card list acts as a picker: a row click ends it
        // with result 600 and the chosen card in the result intent, instead of opening the detail.
        MinePrepaidCardActivity picker = open(MinePrepaidCardActivity.class, pickCard.intent);
        ListView list = picker.findViewById(R.id.list_view);
        TestBackend.await(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        assertEquals(600, shadowOf(picker).getResultCode());
        shadowOf(recharge).receiveResult(pickCard.intent, 600, shadowOf(picker).getResultIntent());
        // The chosen card is shown by its last four digits, 3001 of 8800100020003001.
        assertEquals("3001", text(recharge, R.id.tv_perpaid_card));

        int requests = server.log.size();
        click(recharge, R.id.btn_recharge);
        // The request count is unchanged, so the button only asks for the password and sends
        // nothing yet.
        assertEquals(requests, server.log.size());
        enter("123456");
        // 600 exceeds the card's 500.00, so the backend refuses.
        TestBackend.await(() -> "会员卡余额不足".equals(TestBackend.lastToast()));
        type(recharge, R.id.ed_num, "200");
        click(recharge, R.id.btn_recharge);
        enter("123456");
        TestBackend.await(recharge::isFinishing);
        // 200 moves from the card to the wallet: 1000.00 + 200 = 1200.00, and the card keeps 50000
        // − 20000 = 30000 cents.
        assertEquals("1200.00", balance(server, user));
        List<JSONObject> cards = server.wallets.of(user.getIntValue("userId")).cards;
        assertEquals(30000, cards.get(0).getLongValue("cents"));
    }

    @Test
    public void cardRechargeRefusesAWrongPasswordAndMoreThanTheBalance() throws Exception {
        JSONObject user = verifiedUser("13800000001");
        // A second card with its own pin; the recharge below pays from the wallet, so this pin is
        // not used again.
        bind("8800100020003002", "654321");
        // Opened directly with the account extra the detail screen would pass.
        RechargeVipCardActivity recharge = open(RechargeVipCardActivity.class, new Intent().putExtra("account", "8800100020003002"));
        click(recharge, R.id.btn_recharge);
        // Checks run in order: amount first, then payment method, then the backend's checks.
        assertEquals("请输入您的充值金额", TestBackend.lastToast());
        type(recharge, R.id.ed_num, "2000");
        click(recharge, R.id.btn_recharge);
        assertEquals("请选择支付方式", TestBackend.lastToast());
        click(recharge, R.id.tv_type);
        pick("余额");
        click(recharge, R.id.btn_recharge);
        enter("123456");
        // 2000 is more than the 1000.00 in the wallet.
        TestBackend.await(() -> "余额不足".equals(TestBackend.lastToast()));
        type(recharge, R.id.ed_num, "20");
        click(recharge, R.id.btn_recharge);
        // 20 fits the balance, but the pay password is wrong.
        enter("000000");
        TestBackend.await(() -> "支付密码错误".equals(TestBackend.lastToast()));
        assertFalse(recharge.isFinishing());
        // Neither refused attempt touched the balance.
        assertEquals("1000.00", balance(server, user));
    }
}
