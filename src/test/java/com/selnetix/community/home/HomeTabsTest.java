/*
 * Runs the app's main shell under Robolectric against a backend started fresh for each test and
 * stopped after it. Each test signs a phone in through the login screen with the Home helpers,
 * opens MainActivity with the intent the login screen started, then taps tabs and views and checks
 * both what the screens show and what the server holds. Screens the app launches are not run on
 * their own: a test takes the started intent off the shadow, builds the target activity itself and
 * hands its result back with receiveResult. Replies are waited for by TestBackend.await polling a
 * condition, and short looper idles let queued work run.
 */
package com.selnetix.community.home;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.selnetix.community.R;
import com.selnetix.community.TestBackend;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.AreaSearchEntity;
import com.selnetix.community.model.TweetVo;
import com.selnetix.community.server.BackendServer;
import com.selnetix.community.server.NeighbourhoodApi;
import com.selnetix.community.ui.MainActivity;
import com.selnetix.community.ui.activity.business.GwcActivity;
import com.selnetix.community.ui.activity.login.LoginActivity;
import com.selnetix.community.ui.activity.neighborhood.SelectCityActivity;
import com.selnetix.community.ui.activity.neighborhood.WebViewActivity;
import com.selnetix.community.ui.activity.service.comeServer.CServerTypeActivity;
import com.selnetix.community.ui.app.AppContext;
import com.selnetix.community.ui.easeuichat.activity.ChatActivity;
import com.selnetix.community.ui.fragment.homepage.CommunityCircleFragment;
import com.selnetix.community.ui.fragment.homepage.FwFragment;
import com.selnetix.community.ui.fragment.homepage.NHomeFragment;
import com.selnetix.community.ui.fragment.homepage.SqFragment;
import com.selnetix.community.ui.fragment.homepage.WdFragment;
import com.selnetix.community.ui.fragment.xqshpage.NHomeSqggFragment;
import com.selnetix.community.ui.utils.CustomVersionDialogActivity;
import com.selnetix.community.ui.utils.DemoService;
import com.selnetix.community.ui.utils.FormatUtils;
import com.selnetix.community.ui.utils.Md5Utils;
import com.selnetix.community.view.banner.BGABanner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The five-tab shell, area home, services, the post feed, business district, "me". */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    /**
     * Set up anew for every test; tests seed and read its users, wallets, data and log directly
     * rather than going through the app.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // A new server per test keeps accounts, bindings and posts made in one test from leaking
        // into the next.
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        // Settling comes before stopping, so whatever TestBackend.settle waits on still runs while
        // the server is up.
        TestBackend.settle();
        server.stop();
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the view
     * is absent.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The next activity the screen started, skipping others, or null. */
    private static Intent started(Activity activity, Class<?> type) {
        // Each getNextStartedActivity call removes one intent, so intents for other screens queued
        // ahead of the wanted one are used up and lost; intents without a component are skipped,
        // and an empty queue ends the loop with null.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) return next;
        }
        return null;
    }

    /** Picks a city on the city screen the fragment opened, and hands its result back as the app does. */
    private void pickCity(MainActivity main, String city) throws Exception {
        // The city screen is built from the very intent the fragment started, so whatever extras
        // it carries reach SelectCityActivity.
        Intent open = started(main, SelectCityActivity.class);
        SelectCityActivity select = Robolectric.buildActivity(SelectCityActivity.class, open).setup().get();
        ListView list = select.findViewById(R.id.list_view);
        // Three cities are expected; the scan below has no bound, so the name passed in must be
        // one of the listed items.
        TestBackend.await(() -> list.getAdapter().getCount() == 3);
        int at = 0;
        while (!city.equals(list.getAdapter().getItem(at))) at++;
        shadowOf(list).performItemClick(at);
        // The city screen sets result code 121; passing that code and the original intent to
        // receiveResult delivers it to the shell as onActivityResult would, with no data intent.
        assertEquals(121, shadowOf(select).getResultCode());
        shadowOf(main).receiveResult(open, 121, null);
    }

    @Test
    public void shellSavesCitiesSwitchesTabsOffersTheUpdateAndExitsOnDoubleBack() throws Exception {
        // nobody signed in, the guide seen: the shell hands over to the login screen
        AppContext.getInstance().setGuideShown(true);
        MainActivity none = Robolectric.buildActivity(MainActivity.class).create().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(none).getNextStartedActivity().getComponent().getClassName());
        assertTrue(none.isFinishing());

        // Seeded before the shell is built so its version check already sees the record; its vUrl
        // and desc are then expected back as the downloadUrl and text extras of the DemoService
        // intent.
        server.data.put("version", JSON.parseObject("{\"isMustUpdate\":0,\"vCode\":999,\"vUrl\":\"http://dl.example/app.apk\",\"desc\":\"修复已知问题\"}"));
        MainActivity main = Home.main(server, "13950000001");
        // peekNextStartedService waits for the service without taking it, so getNextStartedService
        // below still finds it.
        TestBackend.await(() -> AppContext.getInstance().getCityList() != null && shadowOf(main).peekNextStartedService() != null);
        // The city list is stored app-wide; 广州市 is its second entry, at index 1.
        assertEquals("广州市", AppContext.getInstance().getCityList().get(1).getCity_name());
        Intent check = shadowOf(main).getNextStartedService();
        assertEquals(DemoService.class.getName(), check.getComponent().getClassName());
        assertEquals("http://dl.example/app.apk", check.getStringExtra("downloadUrl"));
        assertEquals("修复已知问题", check.getStringExtra("text"));

        // the update dialog, opened as the version service opens it
        Robolectric.buildActivity(CustomVersionDialogActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CustomVersionDialogActivity.class).putExtras(check)).setup();
        // The dialog activity gets the service intent's extras copied in with putExtras, so the
        // message it shows comes from the same desc.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("修复已知问题", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // Home.find returns only visible fragments, so null after the tab switch means the home
        // fragment is no longer shown.
        assertTrue(Home.find(main, NHomeFragment.class) != null);
        Home.tab(main, R.id.ll_fw, FwFragment.class);
        assertNull(Home.find(main, NHomeFragment.class));
        Home.tab(main, R.id.ll_wd, WdFragment.class);
        // The selected tab is marked by its icon's selected state, and only one icon holds it at a
        // time.
        assertTrue(main.findViewById(R.id.iv_wd).isSelected());
        assertFalse(main.findViewById(R.id.iv_fw).isSelected());

        // No looper time passes between the two presses: the first only toasts and leaves the
        // shell running, the second finishes it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", TestBackend.lastToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void areaHomeShowsTheBoundAreasBannersManagersAndNotices() throws Exception {
        // The only manager account created here; its userId is what the chat intent must carry
        // later.
        JSONObject manager = server.users.addUser("13700000501", Md5Utils.md5("manager1"));
        MainActivity main = Home.main(server, "13950000002");
        NHomeFragment home = Home.find(main, NHomeFragment.class);
        View view = home.getView();
        // The banner's first child is the pager holding the pages, so its adapter count is the
        // number of banners.
        ViewPager banners = (ViewPager) ((BGABanner) view.findViewById(R.id.bga_banner)).getChildAt(0);
        // the location fix reaches the page through the "Address" event: the city shows
        TestBackend.await(() -> "深圳市".equals(text(view, R.id.tv_left)) && banners.getAdapter() != null);
        // Two banners before an area is bound; after binding 阳光花园 the wait below expects three.
        assertEquals(2, banners.getAdapter().getCount());
        // The notice text carries two leading spaces, exactly as the view shows it.
        assertEquals("  3号楼电梯下周一年检", text(view, R.id.tv_tz));

        // the title opens the area search; choosing 阳光花园 binds it on the server
        view.findViewById(R.id.tv_title).performClick();
        // The search screen is not run; its result, with the chosen entity under "data", is
        // delivered straight to the shell.
        Intent search = shadowOf(main).getNextStartedActivity();
        AreaSearchEntity area = new AreaSearchEntity();
        area.setPoiId(501);
        area.setTitle("阳光花园");
        shadowOf(main).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("data", area));
        ViewPager managers = view.findViewById(R.id.viewpager);
        // Waiting on both the manager pager and the third banner means the bound area's data has
        // come back.
        TestBackend.await(() -> managers.getAdapter() != null && banners.getAdapter().getCount() == 3);
        // Binding is checked three ways: the server's user record, the user stored in AppContext,
        // and the title shown.
        assertEquals(501, server.users.byPhone("13950000002").getIntValue("poiId"));
        assertEquals("阳光花园", AppContext.getInstance().getCurrentUser().getPoiTitle());
        assertEquals("阳光花园", text(view, R.id.tv_title));

        // the 社区公告 tab dates the notices; 小区停水通知 was sent at 1765000000000 ms, 2025-12-06 in China time
        NHomeSqggFragment sqgg = null;
        // The loop keeps the last match; with none, sqgg stays null and the next line throws.
        for (Fragment f : home.getChildFragmentManager().getFragments()) if (f instanceof NHomeSqggFragment) sqgg = (NHomeSqggFragment) f;
        ListView notices = sqgg.getView().findViewById(R.id.mlistview);
        assertEquals("小区停水通知", text(notices.getAdapter().getView(1, null, notices), R.id.tv_wygg_title1));
        // Only the first ten characters, the yyyy-MM-dd part, are compared, so any time of day
        // after them is ignored.
        assertEquals("2025-12-06", text(notices.getAdapter().getView(1, null, notices), R.id.tv_wygg_time1).substring(0, 10));

        // one manager has an account: one menu, and a tap opens a chat with that manager
        view.findViewById(R.id.ll_wdxqgj).performClick();
        // Idling runs the work queued by the click, so the manager pager is shown before its
        // visibility is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, managers.getVisibility());
        GridView grid = (GridView) managers.getChildAt(0);
        assertEquals(1, grid.getAdapter().getCount());
        // Passing the adapter's own row view for position 0 fires the grid's item listener as a
        // tap would.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Intent chat = started(main, ChatActivity.class);
        assertEquals(manager.getString("userId"), chat.getStringExtra("userId"));

        view.findViewById(R.id.tv_tz).performClick();
        assertEquals("702", started(main, WebViewActivity.class).getStringExtra("tid"));

        // the city switch
        view.findViewById(R.id.left_LL).performClick();
        // pickCity takes the SelectCityActivity intent the left_LL tap started and feeds the
        // result back to the shell.
        pickCity(main, "广州市");
        assertEquals("广州市", text(view, R.id.tv_left));
        // This flag records that the city was chosen by hand rather than taken from the location
        // fix.
        assertTrue(AppContext.getInstance().isHisCitySelected());
    }

    @Test
    public void aTurnedScreenRebuildsTheShellWithOnlyTheHomeTab() throws Exception {
        // A controller is kept so recreate can rebuild the activity later, as a turned screen
        // does.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                Home.signIn(server, "13950000007")).setup();
        Home.tab(controller.get(), R.id.ll_fw, FwFragment.class);
        controller.recreate();
        MainActivity main = controller.get();
        TestBackend.await(() -> Home.find(main, NHomeFragment.class) != null);
        // After recreate the services fragment is not shown again, and the home icon iv_llq is the
        // selected one.
        assertNull(Home.find(main, FwFragment.class));
        assertTrue(main.findViewById(R.id.iv_llq).isSelected());
    }

    @Test
    public void servicesTabListsTheCategoriesOfTheCurrentCity() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                Home.signIn(server, "13950000003")).setup();
        MainActivity main = controller.get();
        TestBackend.await(() -> AppContext.getInstance().getCityInfo() != null && AppContext.getInstance().getCityList() != null);
        // Pausing and resuming after city info and city list are both loaded runs the shell's
        // resume path with that data in place.
        controller.pause().resume();
        FwFragment fw = Home.tab(main, R.id.ll_fw, FwFragment.class);
        ListView list = fw.getView().findViewById(R.id.listview);
        TestBackend.await(() -> list.getAdapter().getCount() == 3);
        // A null view is passed; position 2 and id 2 are what the list's listener receives.
        list.performItemClick(null, 2, 2);
        Intent open = started(main, CServerTypeActivity.class);
        assertEquals("便民服务", open.getStringExtra("title"));
        assertEquals("2", open.getStringExtra("parentId"));

        // chosen by hand (as the city screen saves it), 广州 has one category
        com.selnetix.community.model.InfoCityEntity city = AppContext.getInstance().getCityInfo();
        // Writing hiscity, saving it and setting the flag mirrors what the city screen stores; the
        // following pause and resume make the list reload for 广州市, which has two rows.
        city.setHiscity("广州市");
        AppContext.getInstance().saveInfoCity(city);
        AppContext.getInstance().setHisCitySelected(true);
        controller.pause().resume();
        TestBackend.await(() -> list.getAdapter().getCount() == 2);
        assertEquals("家庭服务", ((com.selnetix.community.model.lifeOtherEntuty) list.getAdapter().getItem(1)).getServeName());
    }

    @Test
    public void postFeedPagesWithoutRepeatsAndLikesReachTheServer() throws Exception {
        // Twelve posts by a second user go straight over HTTP before the viewer signs in, their
        // contents numbered 1 to 12 and URL-encoded by Home.enc.
        for (int i = 1; i <= 12; i++) {
            Home.postAs(server, "13960000001", ApiEndpoints.tweetUrl, "content=" + Home.enc("邻居的动态" + i));
        }
        MainActivity main = Home.main(server, "13950000004");
        CommunityCircleFragment circle = Home.tab(main, R.id.ll_xx, CommunityCircleFragment.class);
        Fragment feed = circle.getChildFragmentManager().findFragmentByTag("所有冒泡");
        ListView list = feed.getView().findViewById(R.id.list_view);
        // Posts are read from position 1 on, so 11 rows means at least ten posts; the newest,
        // number 12, is first.
        TestBackend.await(() -> list.getAdapter().getCount() >= 11);
        assertEquals("邻居的动态12", ((TweetVo) list.getAdapter().getItem(1)).getContent());
        // scrolling to the end loads the older page once
        list.setSelection(list.getAdapter().getCount() - 1);
        TestBackend.await(() -> list.getAdapter().getCount() == 13);
        // A further second of idle time gives a repeated load the chance to add rows; the id set
        // must still hold 12 distinct ids and the count stay 13.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Set<Integer> ids = new HashSet<>();
        for (int i = 1; i < list.getAdapter().getCount(); i++) ids.add(((TweetVo) list.getAdapter().getItem(i)).getTweetId());
        assertEquals(12, ids.size());
        assertEquals(13, list.getAdapter().getCount());

        // like the newest post
        TweetVo first = (TweetVo) list.getAdapter().getItem(1);
        View row = list.getAdapter().getView(1, null, list);
        row.findViewById(R.id.likeBtn).performClick();
        // The wait reads the likes on the same TweetVo the adapter returned, so the count has to
        // change on that object itself.
        TestBackend.await(() -> first.getLikes() == 1);
        int me = AppContext.getInstance().getCurrentUser().getUserId();
        // NeighbourhoodApi reads the server's record of the post, so the like is checked where it
        // was stored, not only on screen.
        assertTrue(NeighbourhoodApi.of(server).tweet(first.getTweetId()).getJSONArray("likers").contains(me));
        // The shown like count has a leading space: " 1".
        assertEquals(" 1", text(list.getAdapter().getView(1, null, list), R.id.tv_likeBtn));
    }

    @Test
    public void businessTabShowsTheCityAndSwitchesIt() throws Exception {
        MainActivity main = Home.main(server, "13950000005");
        // Waiting for city info first lets the business tab show the located city, 深圳市.
        TestBackend.await(() -> AppContext.getInstance().getCityInfo() != null);
        SqFragment sq = Home.tab(main, R.id.ll_sq, SqFragment.class);
        assertEquals("深圳市", text(sq.getView(), R.id.tv_left));
        sq.getView().findViewById(R.id.left_LL).performClick();
        pickCity(main, "北京市");
        assertEquals("北京市", text(sq.getView(), R.id.tv_left));
        // After the city switch, right_LL opens GwcActivity.
        sq.getView().findViewById(R.id.right_LL).performClick();
        assertTrue(started(main, GwcActivity.class) != null);
    }

    @Test
    public void meTabShowsTheUserAndTheWalletFiguresAndOpensCustomerService() throws Exception {
        // The user is created before sign-in so the wallet can be seeded by userId; Home.main then
        // signs in the existing account.
        JSONObject me = server.users.addUser("13950000006", Md5Utils.md5("secret123"));
        // Wallet figures are in hundredths: points 1250 is shown as 12.50 and expand 300 as 3.00,
        // each passed through stripDecimalFromBigDouble for the expected text.
        server.wallets.of(me.getIntValue("userId")).points = 1250;
        server.wallets.of(me.getIntValue("userId")).expand = 300;
        MainActivity main = Home.main(server, "13950000006");
        WdFragment wd = Home.tab(main, R.id.ll_wd, WdFragment.class);
        View view = wd.getView();
        String points = FormatUtils.stripDecimalFromBigDouble("12.50");
        TestBackend.await(() -> points.equals(text(view, R.id.tv_jbsy)));
        // The phone is masked to its first three and last four digits: 13950000006 becomes
        // 139****0006.
        assertEquals("139****0006", text(view, R.id.tv_name));
        assertEquals(FormatUtils.stripDecimalFromBigDouble("12.50"), text(view, R.id.tv_jbsy));
        assertEquals(FormatUtils.stripDecimalFromBigDouble("3.00"), text(view, R.id.tv_tgsy_text));

        // customer service answers once its account exists; before that the tap opens nothing
        view.findViewById(R.id.tv_my_service).performClick();
        // Waiting for the service lookup in the server log, then idling half a second, lets its
        // reply be handled before checking that no chat opened.
        TestBackend.await(() -> server.log.contains("GET /communityapp/api/user/service"));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertNull(started(main, ChatActivity.class));
        // Adding the account only after the first tap makes the second tap's lookup find it.
        JSONObject service = server.users.addUser("13700000000", Md5Utils.md5("service1"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        view.findViewById(R.id.tv_my_service).performClick();
        // peekNextStartedActivity waits without taking the intent, so started() below still sees
        // the ChatActivity intent.
        TestBackend.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(service.getString("userId"), started(main, ChatActivity.class).getStringExtra("userId"));
    }
}
