/*
 * Robolectric tests of assorted neighbourhood screens: web pages picked by a type extra, own and
 * other users' activity lists, a map, news, messages and life menu, paying from the wallet with a
 * pay password, and the area hub's tabs. Each test starts a fresh fake backend, signs in a user
 * through SignIn, seeds the backend's lists or wallet, then drives screens and checks both their
 * views and the backend state. loaded, find, payWith and fragment are shared helpers that read
 * WebView URLs, search view trees, answer the password dialog and reach ViewPager fragments.
 */
package com.selnetix.community.neighbourhood;

import android.app.Activity;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.selnetix.community.R;
import com.selnetix.community.TestBackend;
import com.selnetix.community.callbacks.WebViewJsInterface;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.server.BackendServer;
import com.selnetix.community.server.ChatApi;
import com.selnetix.community.server.NeighbourhoodApi;
import com.selnetix.community.server.ServiceApi;
import com.selnetix.community.ui.activity.LllegalIncome.WzdjHomeActivity;
import com.selnetix.community.ui.activity.neighborhood.ConversationActivity;
import com.selnetix.community.ui.activity.neighborhood.DncyActivity;
import com.selnetix.community.ui.activity.neighborhood.HBqyActivity;
import com.selnetix.community.ui.activity.neighborhood.HbsysmActivity;
import com.selnetix.community.ui.activity.neighborhood.HyqyActivity;
import com.selnetix.community.ui.activity.neighborhood.MyActivity;
import com.selnetix.community.ui.activity.neighborhood.MyLocationActivity;
import com.selnetix.community.ui.activity.neighborhood.NewsActivity;
import com.selnetix.community.ui.activity.neighborhood.VipWebViewActivity;
import com.selnetix.community.ui.activity.neighborhood.WebViewActivity;
import com.selnetix.community.ui.activity.neighborhood.NewDistrict.NewLifeMontyActivity;
import com.selnetix.community.ui.activity.neighborhood.NewDistrict.XqshActivity;
import com.selnetix.community.ui.activity.chat.GroupDetailAddActivity;
import com.selnetix.community.ui.activity.service.activity.AddActivity;
import com.selnetix.community.ui.fragment.ActivityListFragment;
import com.selnetix.community.ui.fragment.xqshpage.LlhzFragment;
import com.selnetix.community.ui.fragment.xqshpage.SbyhFragment;
import com.selnetix.community.ui.fragment.xqshpage.XqblFragment;
import com.selnetix.community.ui.utils.PasswordUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        // Lets pending background work finish before the backend stops, so no request reaches a
        // stopped server.
        TestBackend.settle();
        server.stop();
    }

    /**
     * Returns the URL the given WebView last loaded, as recorded by its Robolectric shadow.
     */
    private static String loaded(Activity activity, int webViewId) {
        return shadowOf((WebView) activity.findViewById(webViewId)).getLastLoadedUrl();
    }

    @Test
    public void redPacketHelpAndMemberRightsLeadToTheRightsCards() throws Exception {
        SignIn.as(server, "13800000501");
        HbsysmActivity help = Robolectric.buildActivity(HbsysmActivity.class, new Intent()).setup().get();
        SignIn.tap(help.findViewById(R.id.tv_hbhyqy));
        Intent page = SignIn.lastStarted(help);
        // The help screen's member-rights link passes type 1. With it HBqyActivity loads the
        // member-rights page and shows the next button.
        assertEquals(1, page.getIntExtra("type", 0));
        HBqyActivity rights = Robolectric.buildActivity(HBqyActivity.class, page).setup().get();
        assertEquals(ApiEndpoints.bonusMemberRightUrl, loaded(rights, R.id.m_webview));
        assertEquals(View.VISIBLE, rights.findViewById(R.id.btn_next).getVisibility());
        SignIn.tap(rights.findViewById(R.id.btn_next));
        assertEquals(DncyActivity.class.getName(), SignIn.lastStarted(rights).getComponent().getClassName());
        // The rules link opens the same HBqyActivity with another URL, and there the next button
        // is not shown.
        SignIn.tap(help.findViewById(R.id.tv_qhbgz));
        HBqyActivity rules = Robolectric.buildActivity(HBqyActivity.class, SignIn.lastStarted(help)).setup().get();
        assertEquals(ApiEndpoints.bonusRuleUrl, loaded(rules, R.id.m_webview));
        // isShown is false when the view or any ancestor is hidden, so this holds for GONE and
        // INVISIBLE alike.
        assertFalse(rules.findViewById(R.id.btn_next).isShown());

        HyqyActivity member = Robolectric.buildActivity(HyqyActivity.class, new Intent()).setup().get();
        assertEquals(ApiEndpoints.sameNameCardMemberRightUrl, loaded(member, R.id.m_webview));
        SignIn.tap(member.findViewById(R.id.btn_next));
        DncyActivity cards = Robolectric.buildActivity(DncyActivity.class, SignIn.lastStarted(member)).setup().get();
        assertEquals("会员权益", ((TextView) cards.findViewById(R.id.tv_title)).getText().toString());
        // The card screen starts on the member-rights page. Moving the pager to page 1 should load
        // the same-name card page into the same WebView.
        assertEquals(ApiEndpoints.bonusMemberRightUrl, loaded(cards, R.id.m_webview));
        ((android.support.v4.view.ViewPager) cards.findViewById(R.id.clip_vp)).setCurrentItem(1);
        assertEquals(ApiEndpoints.sameNameCardMemberRightUrl, loaded(cards, R.id.m_webview));
    }

    @Test
    public void myActivitiesListWhatIJoinedAndPublished() throws Exception {
        JSONObject me = SignIn.as(server, "13800000502");
        ServiceApi service = ServiceApi.of(server);
        // Seeds two activities: id 1 owned by the signed-in user, id 2 owned by user 1.
        for (int id = 1; id <= 2; id++) {
            JSONObject activity = new JSONObject();
            activity.put("activityId", id);
            activity.put("userId", id == 1 ? me.getIntValue("userId") : 1);
            activity.put("title", id == 1 ? "周末亲子游园" : "小区篮球赛");
            activity.put("poiTitle", "阳光花园");
            service.activities.add(activity);
        }
        // The entry "2:<userId>" records this user as joined to activity 2. The joined tab should
        // then list activity 2 and the published tab activity 1.
        service.enters.add("2:" + me.getIntValue("userId"));

        // ID 0 opens the user's own list, with the "我的活动" title and the add button.
        MyActivity mine = Robolectric.buildActivity(MyActivity.class, new Intent().putExtra("ID", 0)).setup().get();
        assertEquals("我的活动", ((TextView) mine.findViewById(R.id.tv_title)).getText().toString());
        ListView joined = null, published = null;
        for (Fragment f : mine.getFragmentManager().getFragments()) {
            if (!(f instanceof ActivityListFragment)) continue;
            ListView list = f.getView().findViewById(R.id.list_view);
            // A fragment whose type argument is 0 is the joined list. Every other
            // ActivityListFragment is taken as the published list.
            if (f.getArguments().getInt("type") == 0) joined = list; else published = list;
        }
        // Final copies are needed because joined and published are reassigned in the loop and
        // cannot be captured by the lambda.
        ListView j = joined, p = published;
        TestBackend.await(() -> j.getAdapter().getCount() == 1 && p.getAdapter().getCount() == 1);
        assertEquals("小区篮球赛", ((TextView) j.getAdapter().getView(0, null, j).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("周末亲子游园", ((TextView) p.getAdapter().getView(0, null, p).findViewById(R.id.tv_name)).getText().toString());
        // The add button on the user's own list should start AddActivity.
        SignIn.tap(mine.findViewById(R.id.iv_right));
        assertEquals(AddActivity.class.getName(), SignIn.lastStarted(mine).getComponent().getClassName());

        // ID 1 with a USERNAME opens another user's list. Its title ends with "的活动" and the add
        // button is GONE.
        MyActivity theirs = Robolectric.buildActivity(MyActivity.class, new Intent().putExtra("ID", 1).putExtra("USERNAME", "老王")).setup().get();
        assertTrue(((TextView) theirs.findViewById(R.id.tv_title)).getText().toString().endsWith("的活动"));
        assertEquals(View.GONE, theirs.findViewById(R.id.iv_right).getVisibility());
    }

    @Test
    public void locationMapNewsAndLifeMenuOpen() throws Exception {
        SignIn.as(server, "13800000503");
        MyLocationActivity map = Robolectric.buildActivity(MyLocationActivity.class,
                new Intent().putExtra("location", "22.5431,113.9298")).setup().get();
        ViewGroup mapView = map.findViewById(R.id.mapView);
        // The map view is expected to contain at least one ImageView once the location extra is
        // given.
        assertNotNull(find(mapView, ImageView.class));

        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, new Intent()).setup().get();
        // The pager is found by searching the content view, because the test uses no id for it.
        // Ten pages are expected.
        android.support.v4.view.ViewPager pager = find(news.findViewById(android.R.id.content), android.support.v4.view.ViewPager.class);
        assertEquals(10, pager.getAdapter().getCount());

        ConversationActivity messages = Robolectric.buildActivity(ConversationActivity.class, new Intent()).setup().get();
        assertEquals("消息", ((TextView) messages.findViewById(R.id.tv_title)).getText().toString());

        NewLifeMontyActivity life = Robolectric.buildActivity(NewLifeMontyActivity.class, new Intent()).setup().get();
        // This entry is not available yet and shows a toast instead of a screen.
        SignIn.tap(life.findViewById(R.id.tv_dianfei));
        assertEquals("敬请期待,暂未开通", TestBackend.lastToast());
        SignIn.tap(life.findViewById(R.id.tv_paotui));
        assertEquals(WzdjHomeActivity.class.getName(), SignIn.lastStarted(life).getComponent().getClassName());
    }

    /**
     * Depth-first search that checks the root itself first, then each child in order. It returns
     * the first view of the given type, or null when none exists.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return (T) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                // The first match in a subtree ends the search, so earlier children take priority
                // over later ones.
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void webViewLoadsThePageOfEachType() throws Exception {
        SignIn.as(server, "13800000504");
        // Type 1231 loads the headline URL with tid appended, so tid 701 gives headlineByIdUrl +
        // "701".
        WebViewActivity headline = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("type", 1231).putExtra("tid", "701").putExtra("title", "小区停水通知")).setup().get();
        assertEquals(ApiEndpoints.headlineByIdUrl + "701", loaded(headline, R.id.mwebView));
        // Type 3 appends tid to the store URL in the same way.
        WebViewActivity store = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("type", 3).putExtra("tid", "801")).setup().get();
        assertEquals(ApiEndpoints.storeUrl + "801", loaded(store, R.id.mwebView));
        // Type 5 needs no tid. Only its title is checked, with trim because the text may carry
        // padding.
        WebViewActivity help = Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("type", 5)).setup().get();
        assertEquals("邻里互助", ((TextView) help.findViewById(R.id.tv_title)).getText().toString().trim());
    }

    /**
     * Types the password into the first EditText of the latest dialog and presses its positive
     * button. It relies on that dialog being the password prompt.
     */
    private void payWith(String password) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).setText(password);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void shopMembershipIsBoughtWithBalanceAndPayPassword() throws Exception {
        JSONObject me = SignIn.as(server, "13800000505");
        int uid = me.getIntValue("userId");
        // Funds the wallet with 20000 in the wallet's cents field.
        server.wallets.move(uid, 20000, "recharge", "充值");
        // The pay password is stored through PasswordUtils.encrypt, so the screen is expected to
        // match what the user types after the same encryption.
        server.wallets.of(uid).payPassword = PasswordUtils.encrypt("123456");
        // Type 32 with member_price "99.00" and store_id "1" opens the membership purchase. The
        // same intent is reused for the wrong and the right password.
        Intent intent = new Intent().putExtra("type", 32).putExtra("member_price", "99.00").putExtra("store_id", "1");

        WebViewActivity wrong = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // The action button opens a list dialog, and its second item, position 1, leads to the
        // password prompt.
        SignIn.tap(wrong.findViewById(R.id.btn_action));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        payWith("654321");
        TestBackend.await(wrong::isFinishing);
        // With a wrong password the screen finishes and the toast ends with the password error.
        // endsWith allows any prefix the screen adds.
        assertTrue(String.valueOf(TestBackend.lastToast()).endsWith("支付密码错误"));

        WebViewActivity buy = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        SignIn.tap(buy.findViewById(R.id.btn_action));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        payWith("123456");
        TestBackend.await(buy::isFinishing);
        assertEquals(buy.getString(R.string.purchase_member_success), TestBackend.lastToast());
        // Membership is stored as "<userId>/<store_id>". 99.00 becomes 9900 cents taken from
        // 20000.
        assertTrue(server.shop.members.contains(uid + "/1"));
        assertEquals(20000 - 9900, server.wallets.of(uid).cents);
    }

    @Test
    public void eventPurchaseIsPaidFromTheWallet() throws Exception {
        JSONObject me = SignIn.as(server, "13800000506");
        int uid = me.getIntValue("userId");
        // The wallet starts empty here. Only the password is set, so the first purchase attempt
        // cannot be paid.
        server.wallets.of(uid).payPassword = PasswordUtils.encrypt("123456");
        VipWebViewActivity page = Robolectric.buildActivity(VipWebViewActivity.class,
                new Intent().putExtra("type", 22).putExtra("tid", 12)).setup().get();
        // The page's JavaScript bridge is fetched under the name "YWYWC", and its methods are
        // called directly as the web page would call them.
        WebViewJsInterface js = (WebViewJsInterface) shadowOf((WebView) page.findViewById(R.id.mwebView)).getJavascriptInterface("YWYWC");
        // an empty wallet is sent to recharge
        js.cooperate("0.1");
        // With no balance, a message dialog starting with "账户余额" is expected instead of the
        // password prompt. The checks guard against no dialog or no message view yet.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString().startsWith("账户余额"));
        // Dismissed so the next await sees the new password dialog and not this one.
        ShadowDialog.getLatestDialog().dismiss();

        server.wallets.move(uid, 500, "recharge", "充值");
        js.cooperate("0.1");
        // After adding 500 cents, the same call should open a dialog that has a password field.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class) != null);
        payWith("123456");
        TestBackend.await(() -> !NeighbourhoodApi.of(server).eventPurchases.isEmpty());
        // The purchase records the tid 12 from the intent as userTerm.
        assertEquals("12", NeighbourhoodApi.of(server).eventPurchases.get(0).getString("userTerm"));
        // 500 cents minus the 0.1 price (10 cents) leaves 490.
        assertEquals(490, server.wallets.of(uid).cents);
        // The user's status is expected to be "1" after the purchase.
        assertEquals("1", server.users.byId(uid).getString("status"));
        js.activityProtocolClick();
        // The protocol link should start a web page with type 28.
        assertEquals(28, SignIn.lastStarted(page).getIntExtra("type", 0));
    }

    /**
     * Moves the pager to the given page and runs the main looper, so the pager creates that page's
     * fragment. It returns the first fragment of the wanted type and throws AssertionError if
     * there is none.
     */
    private static <T extends Fragment> T fragment(Activity hub, android.support.v4.view.ViewPager pager, int page, Class<T> type) {
        pager.setCurrentItem(page);
        // Without idling, setCurrentItem's fragment work would still be queued, and the search
        // below could miss the page.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (Fragment f : hub.getFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type);
    }

    @Test
    public void areaHubTabsShowSecondHandPostsGroupsAndHelpPage() throws Exception {
        JSONObject me = SignIn.as(server, "13800000507");
        JSONObject hand = new JSONObject();
        // Seeds one second-hand post owned by the signed-in user. That ownership is what the
        // delete button on its row is tested against.
        hand.put("handId", 7);
        hand.put("userId", me.getIntValue("userId"));
        hand.put("handName", "旧自行车");
        hand.put("content", "八成新自行车");
        hand.put("price", "120");
        hand.put("createTime", System.currentTimeMillis());
        hand.put("largePictures", new JSONArray());
        ServiceApi.of(server).hands.add(hand);

        // Seeds one group chat with id 31 owned by the user, for the group tab on page 1.
        ChatApi.Group group = new ChatApi.Group();
        group.owner = me.getIntValue("userId");
        group.info.put("groupChatId", 31);
        group.info.put("groupChatName", "阳光花园业主群");
        group.info.put("groupChatDesc", "邻里交流");
        group.info.put("labelTitle", "业主");
        server.chat.groups.add(group);

        XqshActivity hub = Robolectric.buildActivity(XqshActivity.class, new Intent()).setup().get();
        android.support.v4.view.ViewPager pager = hub.findViewById(R.id.viewpage);
        SbyhFragment sbyh = fragment(hub, pager, 0, SbyhFragment.class);
        ListView posts = sbyh.getView().findViewById(R.id.mlistview);
        TestBackend.await(() -> posts.getAdapter() != null && posts.getAdapter().getCount() == 1);
        View row = posts.getAdapter().getView(0, null, posts);
        assertEquals("八成新自行车", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        // The row's delete button asks for confirmation. The positive button removes the post from
        // the backend and from the list.
        row.findViewById(R.id.delete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.await(() -> ServiceApi.of(server).hands.isEmpty());
        assertEquals(0, posts.getAdapter().getCount());

        XqblFragment xqbl = fragment(hub, pager, 1, XqblFragment.class);
        // Page 2 is moved to after page 1, so both fragments exist before page 1's list is checked
        // below.
        LlhzFragment llhz = fragment(hub, pager, 2, LlhzFragment.class);
        // The help tab is expected to load a URL ending in "/sevenHelp/view".
        assertTrue(shadowOf((WebView) llhz.getView().findViewById(R.id.mwebView)).getLastLoadedUrl().endsWith("/sevenHelp/view"));
        ListView groups = xqbl.getView().findViewById(R.id.mlistview);
        TestBackend.await(() -> groups.getAdapter() != null && groups.getAdapter().getCount() == 1);
        groups.performItemClick(null, 0, 0);
        // Clicking a group should start GroupDetailAddActivity with the group's id, 31.
        Intent join = shadowOf(hub).getNextStartedActivity();
        assertEquals(GroupDetailAddActivity.class.getName(), join.getComponent().getClassName());
        assertEquals(31, join.getIntExtra("groupChatId", 0));
    }
}
