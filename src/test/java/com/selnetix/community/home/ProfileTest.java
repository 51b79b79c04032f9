/*
 * Drives the profile screen, a user's own posts page and the push receiver under Robolectric,
 * against a backend started fresh for each test. Each test seeds users or posts through the server
 * or the Home helpers and builds the screen with Robolectric. It then waits with TestBackend.await
 * for the network-filled views and checks the views, the started intents and the server state. A
 * click that starts an activity only records its intent, so the test builds that activity from the
 * intent itself and hands results back with receiveResult.
 */
package com.selnetix.community.home;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selnetix.community.R;
import com.selnetix.community.TestBackend;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.receiver.GCMPushBroadCast;
import com.selnetix.community.server.BackendServer;
import com.selnetix.community.server.NeighbourhoodApi;
import com.selnetix.community.ui.activity.UserAddFriendActivity;
import com.selnetix.community.ui.activity.UserDetailActivity;
import com.selnetix.community.ui.activity.UserTweetActivity;
import com.selnetix.community.ui.activity.service.secondhand.BigUserIconActivity;
import com.selnetix.community.ui.app.AppContext;
import com.selnetix.community.ui.fragment.homepage.TaLinliquanFragment;
import com.selnetix.community.ui.utils.Md5Utils;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A user's profile and friend request, one user's posts and deleting one, push notification. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // A new backend per test, so users and posts seeded in one test never reach the next.
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        // Settling comes before stop, so the server is still up while TestBackend.settle runs.
        TestBackend.settle();
        server.stop();
    }

    /**
     * Casts the view to TextView, so an id that names another kind of view throws
     * ClassCastException.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Opens the profile with the id as an Integer extra and returns once the name is filled and
     * the server log shows a /friend/user/ request. The 300 ms idle then lets UI work posted from
     * those replies run. Calling it again builds a fresh screen that reflects the server's current
     * state.
     */
    private UserDetailActivity profile(int userId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDetailActivity.class).putExtra("userId", Integer.valueOf(userId));
        UserDetailActivity detail = Robolectric.buildActivity(UserDetailActivity.class, intent).setup().get();
        // Both conditions are needed: the name can arrive before the friend-status request has
        // been made.
        TestBackend.await(() -> !"".equals(text(detail, R.id.name)) && server.log.toString().contains("/friend/user/"));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        return detail;
    }

    @Test
    public void profileSendsAFriendRequestAndOpensAvatarAndPosts() throws Exception {
        // The returned object is changed after creation, and its avatar URL is what the icon
        // intent later carries.
        JSONObject other = server.users.addUser("13970000001", Md5Utils.md5("secret123"));
        other.put("lavatar", "http://images.example/avatar/1.png");
        int otherId = other.getIntValue("userId");
        // Signs in as a different number, so the profile belongs to someone else and the
        // add-friend button shows.
        Home.signIn(server, "13970000002");

        UserDetailActivity detail = profile(otherId);
        // The phone number is masked by keeping the first three and last four digits: 13970000001
        // becomes 139****0001.
        assertEquals("139****0001", text(detail, R.id.name));
        assertEquals("TA的动态", text(detail, R.id.titleTweet));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_add_friend).getVisibility());

        detail.findViewById(R.id.tv_add_friend).performClick();
        Intent add = shadowOf(detail).getNextStartedActivity();
        // The id goes out as a String extra, although the profile received it as an Integer.
        assertEquals(String.valueOf(otherId), add.getStringExtra("userId"));
        UserAddFriendActivity request = Robolectric.buildActivity(UserAddFriendActivity.class, add).setup().get();
        ((EditText) request.findViewById(R.id.et_content)).setText("我是楼下邻居");
        request.findViewById(R.id.right_LL).performClick();
        TestBackend.await(request::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(request).getResultCode());
        // The result is delivered by hand, and the profile then relabels its add button.
        shadowOf(detail).receiveResult(add, Activity.RESULT_OK, null);
        assertEquals("等待验证", text(detail, R.id.tv_add_friend));

        // the server holds the request: the profile opened again shows it waiting
        UserDetailActivity again = profile(otherId);
        // On reopening, the pending state appears on tv_delete_friend and the add button is gone.
        assertEquals("等待验证", text(again, R.id.tv_delete_friend));
        assertEquals(View.GONE, again.findViewById(R.id.tv_add_friend).getVisibility());

        again.findViewById(R.id.icon).performClick();
        Intent big = shadowOf(again).getNextStartedActivity();
        assertEquals("http://images.example/avatar/1.png", big.getStringExtra("icon"));
        BigUserIconActivity icon = Robolectric.buildActivity(BigUserIconActivity.class, big).setup().get();
        icon.findViewById(R.id.iv_icon).performClick();
        // Tapping the enlarged image finishes its activity.
        assertTrue(icon.isFinishing());

        again.findViewById(R.id.clickTweet).performClick();
        Intent tweets = shadowOf(again).getNextStartedActivity();
        // The posts page gets the id as an int extra and the masked name as the title source.
        assertEquals(otherId, tweets.getIntExtra("ID", 0));
        assertEquals("139****0001", tweets.getStringExtra("USERNAME"));
    }

    @Test
    public void ownPostsListAndDeleteOne() throws Exception {
        // Two posts by the signed-in user and one by another, so the own-posts list should hold 2.
        Home.signIn(server, "13970000003");
        Home.postAs(server, "13970000003", ApiEndpoints.tweetUrl, "content=" + Home.enc("第一条"));
        Home.postAs(server, "13970000003", ApiEndpoints.tweetUrl, "content=" + Home.enc("第二条"));
        Home.postAs(server, "13970000004", ApiEndpoints.tweetUrl, "content=" + Home.enc("别人的"));
        // The signed-in user's id, taken from the session that Home.signIn filled.
        int me = AppContext.getInstance().getCurrentUser().getUserId();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserTweetActivity.class)
                .putExtra("ID", me).putExtra("USERNAME", "139****0003");
        UserTweetActivity page = Robolectric.buildActivity(UserTweetActivity.class, intent).setup().get();
        assertEquals("我的动态", text(page, R.id.tv_title));
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_right).getVisibility());
        // The fragment is looked up by tag through the platform FragmentManager.
        TaLinliquanFragment fragment = (TaLinliquanFragment) page.getFragmentManager().findFragmentByTag("所有冒泡");
        ListView list = fragment.getView().findViewById(R.id.list_view);
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);

        View row = list.getAdapter().getView(0, null, list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.delete).getVisibility());
        row.findViewById(R.id.delete).performClick();
        // Toasts are cleared before confirming, so lastToast can only be the delete result.
        ShadowToast.reset();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.await(() -> TestBackend.lastToast() != null);
        assertEquals("删除成功", TestBackend.lastToast());
        assertEquals(1, list.getAdapter().getCount());
        // The server held 3 posts, one is deleted, so 2 remain, and the first own post is still at
        // index 1.
        assertEquals(2, NeighbourhoodApi.of(server).tweets.size());
        assertEquals("第一条", NeighbourhoodApi.of(server).tweets.get(1).getString("content"));
    }

    @Test
    public void pushMessageBecomesANotification() {
        Context app = RuntimeEnvironment.getApplication();
        // The receiver is called directly with an intent carrying only "alert", so no broadcast
        // dispatch takes place.
        new GCMPushBroadCast().onReceive(app, new Intent().putExtra("alert", "您有新的快递"));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up by id 341, and it must sit on a "push" channel that exists
        // in the manager.
        android.app.Notification shown = shadowOf(manager).getNotification(341);
        assertEquals("您有新的快递", shadowOf(shown).getContentText().toString());
        assertEquals("push", shown.getChannelId());
        assertTrue(manager.getNotificationChannel("push") != null);
    }
}
