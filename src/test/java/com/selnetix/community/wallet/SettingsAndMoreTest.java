/*
 * Checks the personal-center screens outside the wallet; each test starts a fresh in-process
 * backend, and setUp signs one user in. The tests toggle the notification flags held by
 * AppContext, log out, derive an invite code from the user's id, list followed stores, pick a
 * nearby area from a saved location, send a cooperation request, save a nickname and show points.
 * Backend state is written directly into the server's stores (favorites, points). It is also read
 * back (users, request log) to check what the screens sent or show.
 */
package com.selnetix.community.wallet;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.selnetix.community.R;
import com.selnetix.community.TestBackend;
import com.selnetix.community.model.AreaSearchEntity;
import com.selnetix.community.server.BackendServer;
import com.selnetix.community.ui.activity.business.SqRightDetailActivity;
import com.selnetix.community.ui.activity.login.LoginActivity;
import com.selnetix.community.ui.activity.personalcenter.AboutUsActivity;
import com.selnetix.community.ui.activity.personalcenter.CooperationActivity;
import com.selnetix.community.ui.activity.personalcenter.LifeCircleActivity;
import com.selnetix.community.ui.activity.personalcenter.MyCollectionActivity;
import com.selnetix.community.ui.activity.personalcenter.MyHouseActivity;
import com.selnetix.community.ui.activity.personalcenter.MyRenMai;
import com.selnetix.community.ui.activity.personalcenter.MyShareCardActivity;
import com.selnetix.community.ui.activity.personalcenter.PointActivity;
import com.selnetix.community.ui.activity.personalcenter.SelectAreaActivity;
import com.selnetix.community.ui.activity.personalcenter.SettingActivity;
import com.selnetix.community.ui.activity.personalcenter.UserDetailEditActivity;
import com.selnetix.community.ui.app.AppContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;

import static com.selnetix.community.wallet.WalletTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, invite, collection, area picker, cooperation, profile and points screens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndMoreTest {

    private BackendServer server;
    /**
     * The signed-in user; its userId keys favorites, points and the invite code.
     */
    private JSONObject user;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        user = signIn(server, "13800000001");
    }

    @After
    public void tearDown() {
        TestBackend.settle();
        server.stop();
    }

    @Test
    public void settingsSwitchNotificationsCheckTheVersionAndLogOut() throws Exception {
        SettingActivity settings = open(SettingActivity.class, new Intent());
        // Notifications start enabled, and each click on a row flips the matching AppContext flag.
        assertTrue(AppContext.getInstance().isMessageNotifyEnabled());
        click(settings, R.id.ll_newmessage);
        assertFalse(AppContext.getInstance().isMessageNotifyEnabled());
        click(settings, R.id.ll_voice);
        assertFalse(AppContext.getInstance().isVoiceNotifyEnabled());
        // A second click on the same row turns message notifications back on, while the voice flag
        // stays as it was.
        click(settings, R.id.ll_newmessage);
        assertTrue(AppContext.getInstance().isMessageNotifyEnabled());

        click(settings, R.id.ll_updata);
        // The version check goes to the backend, which reports nothing newer.
        TestBackend.await(() -> "已是最新版本!".equals(TestBackend.lastToast()));
        click(settings, R.id.ll_aboutus);
        Intent about = shadowOf(settings).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), about.getComponent().getClassName());
        assertEquals("关于我们", text(open(AboutUsActivity.class, about), R.id.tv_title));

        click(settings, R.id.loginOut);
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming logout clears the current user, but not at once, hence the wait.
        TestBackend.await(() -> AppContext.getInstance().getCurrentUser() == null);
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(settings).getResultCode());
        // Logout ends the settings screen with RESULT_OK and sends the user to the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void inviteShowsTheUsersCodeAndItsCard() throws Exception {
        MyRenMai invite = open(MyRenMai.class, new Intent());
        // The invite code is the userId in base 36, upper-cased: userId 1000 = 27 × 36 + 28 gives
        // digits r and s, so RS.
        String code = Integer.toString(user.getIntValue("userId"), 36).toUpperCase();
        TestBackend.await(() -> text(invite, R.id.tv_decode).equals("邀请码：" + code));
        invite.findViewById(R.id.iv_invite).performClick();
        Intent card = shadowOf(invite).getNextStartedActivity();
        // The share card receives the registration link carrying that code.
        assertTrue(card.getStringExtra("url").endsWith("/v2/user/reg?inviteCode=" + code + "&score=0&type=1"));
        MyShareCardActivity shown = open(MyShareCardActivity.class, card);
        // The card is labelled with the inviter's masked phone.
        assertEquals("来自138****0001的邀请", text(shown, R.id.tv_name));
    }

    @Test
    public void collectionListsTheStoresTheUserFollowed() throws Exception {
        MyCollectionActivity empty = open(MyCollectionActivity.class, new Intent());
        ListView list = empty.findViewById(R.id.lv_mycollection);
        // Waiting for the favorites request in the server log means an empty list below reflects
        // an empty answer, not a request still pending.
        TestBackend.await(() -> server.log.contains("GET /communityapp/api/store/favorite/public"));
        // A missing adapter also counts as empty.
        TestBackend.await(() -> list.getAdapter() == null || list.getAdapter().getCount() == 0);

        // What the store page's follow button saves.
        server.shop.favorites.put(user.getIntValue("userId"), new HashSet<>(java.util.Collections.singleton(1)));
        // A fresh screen loads again and now receives store 1.
        MyCollectionActivity mine = open(MyCollectionActivity.class, new Intent());
        ListView rows = mine.findViewById(R.id.lv_mycollection);
        TestBackend.await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        rows.performItemClick(null, 0, 0);
        Intent store = shadowOf(mine).getNextStartedActivity();
        assertEquals(SqRightDetailActivity.class.getName(), store.getComponent().getClassName());
        // The row passes the store id as a string extra.
        assertEquals("1", store.getStringExtra("storeId"));
    }

    @Test
    public void areaPickerReturnsANearbyArea() throws Exception {
        // Where the home tab's location put the user.
        com.selnetix.community.model.InfoCityEntity city = new com.selnetix.community.model.InfoCityEntity();
        city.setNowcity("深圳市");
        city.setNowlat("22.54");
        city.setNowlnt("113.93");
        // saveInfoCity stores the city and coordinates that the area search then uses.
        AppContext.getInstance().saveInfoCity(city);
        SelectAreaActivity pick = open(SelectAreaActivity.class, new Intent());
        ListView list = pick.findViewById(R.id.list_view);
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        list.performItemClick(null, 0, 0);
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(pick).getResultCode());
        AreaSearchEntity area = (AreaSearchEntity) shadowOf(pick).getResultIntent().getSerializableExtra("data");
        // The first row matches the first POI in the backend's seed data.
        assertEquals(server.data.getJSONArray("pois").getJSONObject(0).getString("title"), area.getTitle());
    }

    @Test
    public void cooperationRequestIsSentWithItsTabType() throws Exception {
        CooperationActivity screen = open(CooperationActivity.class, new Intent());
        ViewPager pager = screen.findViewById(R.id.cooperation_fragment_pager);
        // The pager's first child view holds the form filled in below.
        android.view.View page = pager.getChildAt(0);
        android.widget.EditText name = page.findViewById(R.id.et_name);
        // Submitting with empty fields is refused locally.
        page.findViewById(R.id.tv_submit).performClick();
        assertEquals("请填写联系人和合作内容", TestBackend.lastToast());
        // Runs the main looper's queued tasks before the form is filled.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        name.setText("王先生");
        ((android.widget.EditText) page.findViewById(R.id.et_phone)).setText("13900000000");
        ((android.widget.EditText) page.findViewById(R.id.et_content)).setText("社区团购合作");
        page.findViewById(R.id.tv_submit).performClick();
        // With name, phone and content filled in, the request reaches the backend and succeeds.
        TestBackend.await(() -> "提交成功".equals(TestBackend.lastToast()));
    }

    @Test
    public void profileNameIsSavedAndPointsAndMyPostsOpen() throws Exception {
        UserDetailEditActivity edit = open(UserDetailEditActivity.class, new Intent());
        // An empty nickname is refused before saving.
        type(edit, R.id.et_name, "");
        click(edit, R.id.right_LL);
        assertEquals("请输入昵称", TestBackend.lastToast());
        type(edit, R.id.et_name, "老王");
        click(edit, R.id.right_LL);
        // The new name reaches the backend's user record.
        TestBackend.await(() -> "老王".equals(server.users.byId(user.getIntValue("userId")).getString("userName")));

        server.wallets.movePoints(user.getIntValue("userId"), 1250, "share", "分享奖励");
        PointActivity points = open(PointActivity.class, new Intent());
        // 1250 points show as 12.50, that is, points divided by 100.
        TestBackend.await(() -> "12.50".equals(text(points, R.id.tv_point)));

        LifeCircleActivity posts = open(LifeCircleActivity.class, new Intent());
        assertEquals("我的发布", text(posts, R.id.tv_title));
        // On the my-posts screen, the myhouse button opens MyHouseActivity.
        click(posts, R.id.myhouse);
        assertEquals(MyHouseActivity.class.getName(), shadowOf(posts).getNextStartedActivity().getComponent().getClassName());
    }
}
