/*
 * Exercises the neighbourhood screens against the local backend. The covered flows are the area
 * hub with its area switch and members tab, headline lists, the city's discounts and tourist
 * spots, the home tabs fed over EventBus, and the credit-life menu's real-name gate. Users are
 * seeded on the server, signed in with SignIn.as, and their screens are built with Robolectric.
 * Started intents are read with SignIn.lastStarted, and for the area picker the test builds the
 * activity and returns its result by hand. The device location comes from the "baidu.location"
 * system property.
 */
package com.selnetix.community.neighbourhood;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.selnetix.community.R;
import com.selnetix.community.TestBackend;
import com.selnetix.community.model.InfoCityEntity;
import com.selnetix.community.model.NhomeAllDataEntity;
import com.selnetix.community.server.BackendServer;
import com.selnetix.community.ui.activity.neighborhood.SideDiscountActivity;
import com.selnetix.community.ui.activity.neighborhood.SurroundingTourismActivity;
import com.selnetix.community.ui.activity.neighborhood.WebViewActivity;
import com.selnetix.community.ui.activity.neighborhood.NewDistrict.NewCommunityActionActivity;
import com.selnetix.community.ui.activity.neighborhood.NewDistrict.XqshActivity;
import com.selnetix.community.ui.activity.neighborhood.NewDistrict.XyshActivity;
import com.selnetix.community.ui.activity.neighborhood.CreditLife.FreeShareDebitCardListActivity;
import com.selnetix.community.ui.activity.personalcenter.WithTheCard.huixintong.RealNameNewNextActivity;
import com.selnetix.community.ui.activity.personalcenter.SelectAreaActivity;
import com.selnetix.community.ui.app.AppContext;
import com.selnetix.community.ui.baiduMap.LocationHelper;
import com.selnetix.community.ui.fragment.xqshpage.NHomeSqggFragment;
import com.selnetix.community.ui.fragment.xqshpage.NHomeSqzxFragment;
import com.selnetix.community.ui.fragment.xqshpage.XqcyFragment;
import com.selnetix.community.ui.utils.PayloadHolder;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.Serializable;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AreaTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        // A system property outlives the test instance, so it is cleared before the next test
        // runs.
        System.clearProperty("baidu.location");
        TestBackend.settle();
        server.stop();
    }

    /**
     * Replaces the session city with one whose current city alone is set; the list screens then
     * load data for it.
     */
    private static void city(String name) {
        InfoCityEntity info = new InfoCityEntity();
        info.setNowcity(name);
        AppContext.getInstance().saveInfoCity(info);
    }

    @Test
    public void areaHubSwitchesAreaAndListsItsMembers() throws Exception {
        // The neighbour is placed in area 501, the one chosen later, so after the switch both
        // users share it.
        JSONObject admin = server.users.addUser("13700000501", "x");
        JSONObject neighbour = server.users.addUser("13800000402", "x");
        neighbour.put("poiId", 501);
        JSONObject me = SignIn.as(server, "13800000401");
        XqshActivity hub = Robolectric.buildActivity(XqshActivity.class, new Intent()).setup().get();
        SignIn.tap(hub.findViewById(R.id.right_LL));
        // Before the switch the current area has no one in charge, so the button only shows a
        // toast.
        assertEquals("暂无负责人", TestBackend.lastToast());

        SignIn.tap(hub.findViewById(R.id.tv_qhxq));
        Intent pick = SignIn.lastStarted(hub);
        assertEquals(SelectAreaActivity.class.getName(), pick.getComponent().getClassName());
        // The device stands at 翠湖苑: the picker lists it first, 阳光花园 next, and 阳光花园 is chosen.
        System.setProperty("baidu.location", "22.5412,114.0490,广东省,深圳市,福田区,翠湖路,340");
        new LocationHelper().start(hub);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        SelectAreaActivity picker = Robolectric.buildActivity(SelectAreaActivity.class, pick).setup().get();
        ListView areas = picker.findViewById(R.id.list_view);
        // Three areas are listed with 翠湖苑 first, and clicking position 1 picks 阳光花园.
        TestBackend.await(() -> areas.getAdapter() != null && areas.getAdapter().getCount() == 3);
        assertEquals("翠湖苑", ((TextView) areas.getAdapter().getView(0, null, areas).findViewById(R.id.primary)).getText().toString());
        areas.performItemClick(null, 1, 1);
        // The picker's result intent goes to the hub, which moves the user to 501 on the server
        // and shows the success toast.
        shadowOf(hub).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        TestBackend.await(() -> "修改小区成功".equals(TestBackend.lastToast()));
        assertEquals(501, me.getIntValue("poiId"));
        assertEquals("阳光花园", ((TextView) hub.findViewById(R.id.tv_xq_name)).getText().toString());
        assertEquals("所属物业:  阳光物业", ((TextView) hub.findViewById(R.id.tv_sswy)).getText().toString());

        // After the switch the area has a contact, and the button opens a chat with the admin's id
        // as a String extra.
        SignIn.tap(hub.findViewById(R.id.right_LL));
        Intent chat = SignIn.lastStarted(hub);
        assertEquals(admin.getString("userId"), chat.getStringExtra("userId"));

        // opened again, the members tab lists the neighbour and me
        XqshActivity again = Robolectric.buildActivity(XqshActivity.class, new Intent()).setup().get();
        android.support.v4.view.ViewPager pager = again.findViewById(R.id.viewpage);
        // Page 3 holds the members tab, and idling creates its fragment, which is then found by
        // type.
        pager.setCurrentItem(3);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        XqcyFragment members = null;
        for (Fragment f : again.getFragmentManager().getFragments()) if (f instanceof XqcyFragment) members = (XqcyFragment) f;
        ListView list = members.getView().findViewById(R.id.mlistview);
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Row 1 holds the neighbour's name.
        assertEquals(neighbour.getString("userName"), ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("阳光花园", ((TextView) again.findViewById(R.id.tv_xq_name)).getText().toString());
    }

    @Test
    public void headlinesOfACategoryAreListedAndOpen() throws Exception {
        SignIn.as(server, "13800000403");
        // Category 0 gives the 物业公告 title, and the list holds two headlines.
        NewCommunityActionActivity news = Robolectric.buildActivity(NewCommunityActionActivity.class,
                new Intent().putExtra("categoryId", 0)).setup().get();
        assertEquals("物业公告", ((TextView) news.findViewById(R.id.tv_title)).getText().toString());
        ListView list = news.findViewById(R.id.list_view);
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("小区停水通知", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_wygg_title1)).getText().toString());
        // Clicking row 1 opens the web page with type 1231 and the headline id as a String.
        list.performItemClick(null, 1, 1);
        Intent web = SignIn.lastStarted(news);
        assertEquals(1231, web.getIntExtra("type", 0));
        assertEquals("702", web.getStringExtra("tid"));
    }

    @Test
    public void discountsAndSpotsOfTheCityAreListed() throws Exception {
        SignIn.as(server, "13800000404");
        // The saved city selects the data: two stores for 深圳市, one spot for 广州市.
        city("深圳市");
        SideDiscountActivity stores = Robolectric.buildActivity(SideDiscountActivity.class, new Intent()).setup().get();
        ListView list = stores.findViewById(R.id.list_view);
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        list.performItemClick(null, 0, 0);
        Intent web = SignIn.lastStarted(stores);
        // Store rows open the web page with type 3 and the store id as a String.
        assertEquals(3, web.getIntExtra("type", 0));
        assertEquals("801", web.getStringExtra("tid"));

        city("广州市");
        SurroundingTourismActivity spots = Robolectric.buildActivity(SurroundingTourismActivity.class, new Intent()).setup().get();
        ListView rows = spots.findViewById(R.id.list_view);
        TestBackend.await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        rows.performItemClick(null, 0, 0);
        assertEquals("903", SignIn.lastStarted(spots).getStringExtra("tid"));
    }

    @Test
    public void homeAnnouncementAndNewsCategoryTabsShowWhatTheHomeSends() throws Exception {
        // A bare Activity hosts both fragments, created with null arguments and committed at once
        // so their views exist before the events are posted.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NHomeSqggFragment sqgg = new NHomeSqggFragment(null);
        NHomeSqzxFragment sqzx = new NHomeSqzxFragment(null);
        host.getFragmentManager().beginTransaction().add(android.R.id.content, sqgg).add(android.R.id.content, sqzx).commitNow();

        ArrayList<NhomeAllDataEntity.HeadlinesEntity> headlines = new ArrayList<>();
        headlines.add(new Gson().fromJson("{headlineId:701,title:'小区停水通知',summary:'停水'}", NhomeAllDataEntity.HeadlinesEntity.class));
        Bundle one = new Bundle();
        one.putSerializable("obj", (Serializable) headlines);
        // Each PayloadHolder carries its list under "obj" in a Bundle, and each fragment takes the
        // key meant for it. Idling delivers both events.
        EventBus.getDefault().post(new PayloadHolder("nHomeSqgg", one));
        ArrayList<NhomeAllDataEntity.HeadlineCategoriesEntity> categories = new ArrayList<>();
        categories.add(new Gson().fromJson("{categoryId:1,categoryName:'社区资讯'}", NhomeAllDataEntity.HeadlineCategoriesEntity.class));
        Bundle two = new Bundle();
        two.putSerializable("obj", (Serializable) categories);
        EventBus.getDefault().post(new PayloadHolder("nHomeSqzx", two));
        shadowOf(android.os.Looper.getMainLooper()).idle();

        ListView notices = sqgg.getView().findViewById(R.id.mlistview);
        assertEquals(1, notices.getAdapter().getCount());
        notices.performItemClick(null, 0, 0);
        Intent web = shadowOf(host).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // A notice row opens the web page with type 1231.
        assertEquals(1231, web.getIntExtra("type", 0));

        ListView tiles = sqzx.getView().findViewById(R.id.mlistview);
        tiles.performItemClick(null, 0, 0);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(NewCommunityActionActivity.class.getName(), next.getComponent().getClassName());
        // A category tile opens the headline list with that entry's categoryId.
        assertEquals(1, next.getIntExtra("categoryId", -1));
    }

    @Test
    public void creditLifeMenuSendsUsersWithoutRealNameToTheCheck() throws Exception {
        SignIn.as(server, "13800000405");
        XyshActivity menu = Robolectric.buildActivity(XyshActivity.class, new Intent()).setup().get();
        // A user without isAuthName is sent to the real-name check.
        SignIn.tap(menu.findViewById(R.id.tv_znhk));
        assertEquals(RealNameNewNextActivity.class.getName(), SignIn.lastStarted(menu).getComponent().getClassName());

        JSONObject named = server.users.addUser("13800000406", com.selnetix.community.ui.utils.Md5Utils.md5("secret123"));
        // With isAuthName 1 the same button opens the card list with typeSelect "1".
        named.put("isAuthName", 1);
        SignIn.as(server, "13800000406");
        XyshActivity mine = Robolectric.buildActivity(XyshActivity.class, new Intent()).setup().get();
        SignIn.tap(mine.findViewById(R.id.tv_znhk));
        Intent cards = SignIn.lastStarted(mine);
        assertEquals(FreeShareDebitCardListActivity.class.getName(), cards.getComponent().getClassName());
        assertEquals("1", cards.getStringExtra("typeSelect"));
        SignIn.tap(mine.findViewById(R.id.tv_jdcx));
        // tv_jdcx starts nothing and only shows a toast.
        assertEquals("敬请期待,暂未开通", TestBackend.lastToast());
    }
}
