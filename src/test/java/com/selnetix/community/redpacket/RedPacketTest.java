/*
 * Robolectric tests that drive the red-packet screens against an in-process backend, then check
 * both the backend's records (packets, shares, receives, wallets, ledger) and what the views show.
 * setUp starts a fresh server for each test and captures the request keys for the detail, grab and
 * nearby endpoints, which tests look for in server.log. Most tests first sign in and send a packet
 * with send(), then switch users and take a share with grab(). tearDown settles pending work while
 * the server is still up, stops it, and clears the location property that the range test sets.
 */
package com.selnetix.community.redpacket;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.MapView;
import com.selnetix.community.R;
import com.selnetix.community.TestBackend;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.server.BackendServer;
import com.selnetix.community.ui.activity.redpackage.RedFHBActivity;
import com.selnetix.community.ui.activity.redpackage.RedFriendsActivity;
import com.selnetix.community.ui.activity.redpackage.RedHqnlActivity;
import com.selnetix.community.ui.activity.redpackage.RedHbdaiActivity;
import com.selnetix.community.ui.activity.redpackage.RedHbdaiMxActivity;
import com.selnetix.community.ui.activity.redpackage.RedHbdaiTxActivity;
import com.selnetix.community.ui.activity.redpackage.RedHblActivity;
import com.selnetix.community.ui.activity.redpackage.RedJlActivity;
import com.selnetix.community.ui.activity.redpackage.RedQhbActivity;
import com.selnetix.community.ui.activity.redpackage.RedShqActivity;
import com.selnetix.community.ui.activity.redpackage.RedXfActivity;
import com.selnetix.community.ui.utils.Md5Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.selnetix.community.redpacket.RedSupport.enter;
import static com.selnetix.community.redpacket.RedSupport.open;
import static com.selnetix.community.redpacket.RedSupport.row;
import static com.selnetix.community.redpacket.RedSupport.text;
import static com.selnetix.community.redpacket.RedSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RedPacketTest {

    /**
     * A location in the same comma-separated form the range test writes into the "baidu.location"
     * property, with latitude and longitude first; these are the coordinates grab() passes as lat
     * and lnt.
     */
    private static final String SHOP = "22.5431,113.9298,广东省,深圳市,南山区,科技园,340";
    private BackendServer server;
    /**
     * Each holds what RedSupport.call returns for a GET on one endpoint; a test proves a request
     * was made by finding that value in server.log.
     */
    private String DETAIL, GRAB, NEARBY;

    @Before
    public void setUp() throws Exception {
        // A new server per test means packets, shares and wallets start empty, so lastPacket() and
        // balance checks never see an earlier test's data.
        server = TestBackend.start();
        DETAIL = RedSupport.call("GET", ApiEndpoints.bonusReceiveDetailUrl);
        GRAB = RedSupport.call("GET", ApiEndpoints.bonusGrabUrl);
        NEARBY = RedSupport.call("GET", ApiEndpoints.bonusNearbyUrl);
    }

    @After
    public void tearDown() {
        // Settling happens before the server stops. The location property is cleared so a value
        // set by one test cannot move the user in the next.
        TestBackend.settle();
        server.stop();
        System.clearProperty("baidu.location");
    }

    /**
     * Targets the Robolectric application, so the screen opens as if launched from the map home;
     * callers add any extras themselves.
     */
    private static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /** Sends a packet through RedFHBActivity as the map home opens it; returns the screen. */
    private RedFHBActivity send(String count, String yuan, String content, String password) throws Exception {
        // The count, total in yuan and greeting are typed before the send button is pressed; the
        // dialog shown just before the click is remembered.
        RedFHBActivity send = open(RedFHBActivity.class, intent(RedFHBActivity.class));
        type(send, R.id.et_hbgs_num, count);
        type(send, R.id.et_zje_num, yuan);
        type(send, R.id.et_content, content);
        Dialog before = RedSupport.dialog();
        RedSupport.click(send.findViewById(R.id.tv_scrhb));
        // A password is entered only when the click brought up a new dialog. Input rejected on the
        // form shows a toast without a dialog, so callers pass null there, as with an empty count.
        if (password != null && RedSupport.dialog() != before) {
            String toast = TestBackend.lastToast();
            enter(password);
            // Waits until the screen finishes or a toast other than the pre-password one appears,
            // compared by reference. The same toast object showing again would keep it waiting.
            TestBackend.await(() -> send.isFinishing() || TestBackend.lastToast() != toast);
        }
        // Returned whether or not sending worked, so callers check isFinishing or the latest
        // toast.
        return send;
    }

    private JSONObject lastPacket() {
        // Tests read index 0 as the most recent packet; the renew test relies on this to get the
        // renewed packet rather than the first one.
        return server.cards.packets.get(0);
    }

    /**
     * Adds the share amounts in cents; three shares of a 6-yuan packet sum to 600.
     */
    private static long sum(List<Long> shares) {
        long sum = 0;
        for (long share : shares) sum += share;
        return sum;
    }

    /** Whether the latest loading dialog is still up (a request is on its way). */
    private static boolean loading() {
        // Walks from the newest shown dialog back, and only the newest ProgressDialog decides the
        // answer. It is false when none was ever shown.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof android.app.ProgressDialog) return shown.get(i).isShowing();
        }
        return false;
    }

    /** Opens the detail as the map home does and lets the grab countdown run out (the grab follows when it may). */
    private RedHblActivity grab(JSONObject packet) throws Exception {
        // Only log entries written after this point count, so a detail request from an earlier
        // grab of the same packet cannot satisfy the wait.
        int before = server.log.size();
        RedHblActivity detail = open(RedHblActivity.class, intent(RedHblActivity.class)
                .putExtra("bonusGiveId", packet.getIntValue("bonusGiveId"))
                .putExtra("lat", "22.5431").putExtra("lnt", "113.9298").putExtra("receiveState", 0));
        // The countdown is not advanced until the detail request is logged and its loading dialog
        // has closed.
        TestBackend.await(() -> server.log.subList(before, server.log.size()).contains(DETAIL) && !loading());
        // Twelve separate one-second steps, so each tick posted by the countdown runs in turn
        // instead of being skipped over in one jump.
        for (int i = 0; i < 12; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A second wait covers the grab request that may follow the countdown; for the giver or a
        // repeat grab, none may be shown at all.
        TestBackend.await(() -> !loading());
        return detail;
    }

    private static View header(RedHblActivity detail) {
        ListView list = detail.findViewById(R.id.listView);
        // Builds the header row fresh from the adapter rather than reading the one on screen, so
        // calling it again after a refresh shows the new values.
        return list.getAdapter().getView(0, null, list);
    }

    @Test
    public void sentPacketIsPaidSplitAndShowsOnTheMapHomeOfANeighbour() throws Exception {
        // 10000 cents is 100 yuan. Sending 6 yuan in 3 shares should leave 600 cents across the
        // shares and 10000 - 600 = 9400 in the wallet.
        int giver = RedSupport.signInWithMoney(server, "13800000071", 10000);
        RedFHBActivity send = send("3", "6", "开业大吉，欢迎光临", "123456");
        assertTrue(send.isFinishing());
        assertEquals("红包已发出", TestBackend.lastToast());
        JSONObject packet = lastPacket();
        assertEquals(giver, packet.getIntValue("giveCuserId"));
        assertEquals(3, server.cards.shares.get(packet.getIntValue("bonusGiveId")).size());
        assertEquals(600, sum(server.cards.shares.get(packet.getIntValue("bonusGiveId"))));
        assertEquals(9400, server.wallets.of(giver).cents);

        RedSupport.signIn(server, "13800000072");
        RedQhbActivity home = open(RedQhbActivity.class, intent(RedQhbActivity.class));
        // Marker views live under the map's first child, so counting its children counts what the
        // map shows.
        ViewGroup surface = (ViewGroup) ((MapView) home.findViewById(R.id.map)).getChildAt(0);
        // The circle label, the own position and one packet marker.
        TestBackend.await(() -> surface.getChildCount() == 3);
        assertEquals("访客: 0人", text(home, R.id.tv_fk));
        // Child 2 is the third view, the packet marker. Confirming its dialog must start the
        // detail for that packet's id.
        RedSupport.click(surface.getChildAt(2));
        Dialog confirm = RedSupport.dialog();
        RedSupport.click(((android.support.v7.app.AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(RedHblActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(packet.getIntValue("bonusGiveId"), next.getIntExtra("bonusGiveId", 0));

        // The packet wallet total and the way to the records.
        TestBackend.await(() -> "0.00".equals(text(home, R.id.tv_money)));
        RedSupport.click(home.findViewById(R.id.iv_hbjl));
        Intent records = shadowOf(home).getNextStartedActivity();
        assertEquals(RedJlActivity.class.getName(), records.getComponent().getClassName());
        // The total is handed to the records screen as an extra, not fetched again.
        assertEquals("0.00", records.getStringExtra("bonusintotal"));
    }

    @Test
    public void neighbourGrabsAShareLikesCommentsAndReports() throws Exception {
        RedSupport.signInWithMoney(server, "13800000071", 10000);
        send("2", "10", "新店开张", "123456");
        JSONObject packet = lastPacket();
        int id = packet.getIntValue("bonusGiveId");
        // The grabber's id comes from the sign-in reply; it keys both the receive record and the
        // wallet.
        int grabber = RedSupport.signIn(server, "13800000072").getIntValue("userId");

        RedHblActivity detail = grab(packet);
        JSONObject receive = server.cards.receiveOf(id, grabber);
        assertNotNull(receive);
        // The amount is stored in yuan as a double. Rounding after multiplying avoids truncation,
        // so 5.37 becomes 537 cents and not 536.
        long cents = Math.round(receive.getDoubleValue("receiveAmount") * 100);
        assertEquals(cents, server.wallets.of(grabber).bonusCents);
        // The packet had 2 shares, and a grab removes one from the remaining list.
        assertEquals(1, server.cards.shares.get(id).size());
        View head = header(detail);
        assertEquals("新店开张", text(head, R.id.tv_content));
        // String concatenation of a double is expected here, so a 5-yuan share would read "5.0",
        // not "5.00".
        assertEquals("" + receive.getDoubleValue("receiveAmount"), text(head, R.id.red_je));

        RedHqnlActivity energy = open(RedHqnlActivity.class, intent(RedHqnlActivity.class));
        TestBackend.await(() -> text(energy, R.id.tv_energy).equals("当前能量: 2/3"));
        // Sharing for energy reaches no app: picking the platform on the board says so.
        RedSupport.click(energy.findViewById(R.id.tv_share));
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        assertEquals("分享失败", TestBackend.lastToast());
        // Like, then comment.
        RedSupport.click(head.findViewById(R.id.iv_yz));
        TestBackend.await(() -> server.cards.packet(id).getIntValue("likeTimes") == 1);
        ((android.widget.EditText) detail.findViewById(R.id.emoji_edit_text)).setText("谢谢老板");
        RedSupport.click(detail.findViewById(R.id.sendText));
        // A new header is built because the refreshed detail replaces the row, and the comment
        // count on the old view would not change.
        TestBackend.await(() -> "1".equals(text(header(detail), R.id.tv_pl)));
        assertEquals(1, server.cards.comments.size());
        // The receivers' page, from the refreshed detail.
        RedSupport.drain();
        RedSupport.click(header(detail).findViewById(R.id.iv_yxrs_yjt));
        RedFriendsActivity friends = open(RedFriendsActivity.class, shadowOf(detail).getNextStartedActivity());
        TestBackend.await(() -> text(friends, R.id.tv_title).equals("已领取的人(1)"));

        // The backend keeps the comment in encrypted form; decrypting it must give back the typed
        // text.
        assertEquals("谢谢老板", com.selnetix.community.ui.utils.PasswordUtils.decrypt(server.cards.comments.get(0).getString("content")));

        // Report through the top-right menu.
        RedSupport.click(detail.findViewById(R.id.right_LL));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Dialog before = RedSupport.dialog();
        // The first child of the popup's content is taken to be the report entry; its click opens
        // the reason dialog awaited next.
        RedSupport.click(((ViewGroup) menu.getContentView()).getChildAt(0));
        TestBackend.await(() -> RedSupport.dialog() != before);
        RedSupport.pick("广告骚扰");
        TestBackend.await(() -> server.cards.reports.size() == 1);
        // Picking that reason must record it with type id 3.
        assertEquals(3, server.cards.reports.get(0).getIntValue("typeId"));
    }

    @Test
    public void grabRulesOncePerUserNotOwnAndUntilTheSharesRunOut() throws Exception {
        int giver = RedSupport.signInWithMoney(server, "13800000071", 10000);
        send("1", "5", "只有一个", "123456");
        JSONObject packet = lastPacket();
        // The giver can't grab his own.
        grab(packet);
        assertTrue(server.log.contains(GRAB));
        assertTrue(server.cards.receives.isEmpty());
        assertEquals(0, server.wallets.of(giver).bonusCents);

        int first = RedSupport.signIn(server, "13800000072").getIntValue("userId");
        grab(packet);
        // A single 5-yuan share goes whole to the first grabber: 500 cents.
        assertEquals(500, server.wallets.of(first).bonusCents);
        // Once per user.
        grab(packet);
        assertEquals(500, server.wallets.of(first).bonusCents);
        assertEquals(1, server.cards.receives.size());
        // Gone for the next one.
        int second = RedSupport.signIn(server, "13800000073").getIntValue("userId");
        // The only share is gone, so a third user gets nothing and the packet's giveState reads 1.
        grab(packet);
        assertEquals(0, server.wallets.of(second).bonusCents);
        assertEquals(1, server.cards.packet(packet.getIntValue("bonusGiveId")).getIntValue("giveState"));
    }

    @Test
    public void sendingRulesCountLimitsPasswordAndBalance() throws Exception {
        // 500 cents allows at most 5 yuan. Each refusal below must leave no packet and the balance
        // untouched.
        int giver = RedSupport.signInWithMoney(server, "13800000071", 500);
        send("", "5", "红包", null);
        assertEquals("请填写红包个数", TestBackend.lastToast());
        // 101 is one past the allowed 1-100; with no dialog shown, the password is never entered.
        send("101", "5", "红包", "123456");
        assertEquals("红包个数需在1-100个之间", TestBackend.lastToast());
        send("3", "5", "红包", "654321");
        assertEquals("支付密码错误", TestBackend.lastToast());
        send("3", "6", "红包", "123456");
        assertEquals("余额不足", TestBackend.lastToast());
        assertTrue(server.cards.packets.isEmpty());
        assertEquals(500, server.wallets.of(giver).cents);
        // 1 yuan into 100 shares: one cent each.
        RedFHBActivity ok = send("100", "1", "红包", "123456");
        assertTrue(ok.isFinishing());
        List<Long> shares = server.cards.shares.get(lastPacket().getIntValue("bonusGiveId"));
        assertEquals(100, shares.size());
        for (long share : shares) assertEquals(1, share);
        assertEquals(400, server.wallets.of(giver).cents);
    }

    @Test
    public void packetsOnlyShowWithinTheirRange() throws Exception {
        // The giver stands about 20 km away; the packet reaches 3 km.
        System.setProperty("baidu.location", "22.7231,113.9298,广东省,深圳市,宝安区,西乡,340");
        RedSupport.signInWithMoney(server, "13800000071", 1000);
        send("2", "2", "远处的红包", "123456");
        System.setProperty("baidu.location", SHOP);
        RedSupport.signIn(server, "13800000072");
        RedQhbActivity home = open(RedQhbActivity.class, intent(RedQhbActivity.class));
        ViewGroup surface = (ViewGroup) ((MapView) home.findViewById(R.id.map)).getChildAt(0);
        // Two children means only the circle label and the user's own position: no packet marker.
        TestBackend.await(() -> server.log.contains(NEARBY) && surface.getChildCount() == 2);
        // Gives pending work one more pass, then checks again, so a marker added late still fails
        // the test.
        TestBackend.await(() -> true);
        assertEquals(2, surface.getChildCount());
    }

    /** A neighbour with a 5-yuan share in his packet wallet, real-named as withdrawal needs. */
    private int neighbourWithShare() throws Exception {
        RedSupport.signInWithMoney(server, "13800000071", 10000);
        send("1", "5", "给邻居", "123456");
        // The neighbour is created as real-named before signing in, since withdrawal needs it;
        // signInWithMoney then gives this existing user an empty main wallet.
        JSONObject user = server.users.addUser("13800000072", Md5Utils.md5("secret123"));
        user.put("isAuthName", 1);
        int id = RedSupport.signInWithMoney(server, "13800000072", 0);
        grab(lastPacket());
        return id;
    }

    @Test
    public void ledgerListsTheGrabbedShare() throws Exception {
        neighbourWithShare();
        RedHbdaiActivity wallet = open(RedHbdaiActivity.class, intent(RedHbdaiActivity.class));
        TestBackend.await(() -> text(wallet, R.id.tv_money).equals("5.00"));
        RedSupport.click(wallet.findViewById(R.id.tv_mx));
        RedHbdaiMxActivity ledger = open(RedHbdaiMxActivity.class, shadowOf(wallet).getNextStartedActivity());
        ListView list = ledger.findViewById(R.id.list_view);
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        // The grab is expected as the last ledger row, and its amount text must contain 5.00.
        View row = row(list, list.getAdapter().getCount() - 1);
        assertEquals("领取红包", text(row, R.id.tv_chongzhi));
        assertTrue(text(row, R.id.tv_money).contains("5.00"));
    }

    @Test
    public void withdrawalTakesFromThePacketWalletOncePerDay() throws Exception {
        int id = neighbourWithShare();
        // The yeStr extra carries the packet-wallet balance shown on the screen; the backend keeps
        // the real figure.
        RedHbdaiTxActivity tx = open(RedHbdaiTxActivity.class, intent(RedHbdaiTxActivity.class).putExtra("yeStr", "5.00"));
        RedSupport.click(tx.findViewById(R.id.tv_1_yuan));
        Dialog none = RedSupport.dialog();
        RedSupport.click(tx.findViewById(R.id.red_tx));
        TestBackend.await(() -> RedSupport.dialog() != none);
        enter("123456");
        TestBackend.await(tx::isFinishing);
        assertEquals("提现成功", TestBackend.lastToast());
        // Withdrawing the 1-yuan option leaves 500 - 100 = 400 cents, and the ledger's first entry
        // records -1.00.
        assertEquals(400, server.wallets.of(id).bonusCents);
        assertEquals("-1.00", server.cards.ledger.get(id).get(0).getString("amount"));

        // A second one the same day is refused before the password.
        RedHbdaiTxActivity again = open(RedHbdaiTxActivity.class, intent(RedHbdaiTxActivity.class).putExtra("yeStr", "4.00"));
        RedSupport.click(again.findViewById(R.id.tv_1_yuan));
        // No password is entered: the once-per-day rule must refuse the request first, leaving the
        // screen open and the balance at 400.
        RedSupport.click(again.findViewById(R.id.red_tx));
        TestBackend.await(() -> "每天只能提现一次".equals(TestBackend.lastToast()));
        assertFalse(again.isFinishing());
        assertEquals(400, server.wallets.of(id).bonusCents);
    }

    @Test
    public void withdrawalMoreThanTheBalanceOrWithAWrongPasswordIsRefused() throws Exception {
        int id = neighbourWithShare();
        RedHbdaiTxActivity tx = open(RedHbdaiTxActivity.class, intent(RedHbdaiTxActivity.class).putExtra("yeStr", "5.00"));
        // 10 yuan exceeds the 5-yuan share; that refusal only comes after the password.
        RedSupport.click(tx.findViewById(R.id.tv_10_yuan));
        Dialog none = RedSupport.dialog();
        RedSupport.click(tx.findViewById(R.id.red_tx));
        TestBackend.await(() -> RedSupport.dialog() != none);
        enter("123456");
        TestBackend.await(() -> "红包余额不足".equals(TestBackend.lastToast()));
        RedSupport.click(tx.findViewById(R.id.tv_1_yuan));
        Dialog first = RedSupport.dialog();
        RedSupport.click(tx.findViewById(R.id.red_tx));
        TestBackend.await(() -> RedSupport.dialog() != first);
        // A wrong password with a valid 1-yuan amount must also fail, so the balance stays 500
        // cents.
        enter("111111");
        TestBackend.await(() -> "支付密码错误".equals(TestBackend.lastToast()));
        assertEquals(500, server.wallets.of(id).bonusCents);
        assertFalse(tx.isFinishing());
    }

    /**
     * Depth-first, parent before children, so lists come back in hierarchy order. A ListView's own
     * children are searched too, since it is also a ViewGroup.
     */
    private static List<ListView> lists(View view, List<ListView> into) {
        if (view instanceof ListView) into.add((ListView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) lists(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    @Test
    public void recordsListReceivedAndGivenPacketsAndRenewAddsShares() throws Exception {
        neighbourWithShare();
        RedJlActivity received = open(RedJlActivity.class, intent(RedJlActivity.class).putExtra("bonusintotal", "5.00"));
        List<ListView> found = new ArrayList<>();
        TestBackend.await(() -> {
            found.clear();
            // Cleared on every poll so repeated checks don't pile up duplicates while the
            // fragment's list loads.
            lists(received.getWindow().getDecorView(), found);
            return !found.isEmpty() && found.get(0).getAdapter() != null && found.get(0).getAdapter().getCount() == 1;
        });
        assertEquals("给邻居", text(row(found.get(0), 0), R.id.tv_content));

        // The giver's tab of given packets renews his packet.
        RedSupport.signInWithMoney(server, "13800000071", 0);
        RedJlActivity given = open(RedJlActivity.class, intent(RedJlActivity.class).putExtra("bonusintotal", "0.00"));
        ((android.support.v4.view.ViewPager) given.findViewById(R.id.fragment_pager)).setCurrentItem(1);
        TestBackend.await(() -> {
            found.clear();
            lists(given.getWindow().getDecorView(), found);
            return found.size() > 1 && found.get(1).getAdapter() != null && found.get(1).getAdapter().getCount() == 1;
        });
        View row = row(found.get(1), 0);
        assertEquals("给邻居", text(row, R.id.tv_content));
        RedSupport.click(row.findViewById(R.id.tv_xf));
        Intent renewIntent = shadowOf(given).getNextStartedActivity();
        RedXfActivity renew = open(RedXfActivity.class, renewIntent);
        // An empty count is refused on the form before any password dialog.
        type(renew, R.id.et_hbgs_num, "");
        RedSupport.click(renew.findViewById(R.id.tv_submit));
        assertEquals("请填写红包个数", TestBackend.lastToast());
        type(renew, R.id.et_hbgs_num, "2");
        type(renew, R.id.et_zje_num, "4");
        RedSupport.click(renew.findViewById(R.id.tv_submit));
        enter("123456");
        TestBackend.await(renew::isFinishing);
        JSONObject packet = lastPacket();
        // Renewing with 2 shares for 4 yuan creates a new packet, read back through lastPacket().
        assertEquals(2, server.cards.shares.get(packet.getIntValue("bonusGiveId")).size());
        assertEquals(9100, server.wallets.of(packet.getIntValue("giveCuserId")).cents);
    }

    @Test
    public void lifeCircleListsPacketsNearbyAndAll() throws Exception {
        RedSupport.signInWithMoney(server, "13800000071", 1000);
        send("2", "2", "生活圈红包", "123456");
        RedSupport.signIn(server, "13800000072");
        RedShqActivity circle = open(RedShqActivity.class, intent(RedShqActivity.class));
        List<ListView> found = new ArrayList<>();
        TestBackend.await(() -> {
            found.clear();
            lists(circle.getWindow().getDecorView(), found);
            return !found.isEmpty() && found.get(0).getAdapter() != null && found.get(0).getAdapter().getCount() == 1;
        });
        View row = row(found.get(0), 0);
        assertEquals("生活圈红包", text(row, R.id.tv_content));
        // Clicking the row must open the detail for that packet, with the extra "change" set to 2.
        found.get(0).performItemClick(row, 0, 0);
        Intent next = shadowOf(circle).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(lastPacket().getIntValue("bonusGiveId"), next.getIntExtra("bonusGiveId", 0));
        assertEquals(2, next.getIntExtra("change", 0));
    }
}
