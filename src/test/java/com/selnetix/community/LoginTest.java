/*
 * Drives the app's start and login screens under Robolectric against the local backend from
 * TestBackend, which is seeded with one registered phone before each test. The tests cover three
 * paths: the guide handing over to login on first start, a good login landing on the home tab, and
 * refused logins whose toast text comes from the backend. setUp must run before any activity is
 * built, because it points the endpoints at the server. tearDown settles worker threads before
 * stopping the server.
 */
package com.selnetix.community;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.selnetix.community.server.BackendServer;
import com.selnetix.community.ui.GuideActivity;
import com.selnetix.community.ui.MainActivity;
import com.selnetix.community.ui.activity.login.LoginActivity;
import com.selnetix.community.ui.app.AppContext;
import com.selnetix.community.ui.fragment.homepage.NHomeFragment;
import com.selnetix.community.ui.utils.Md5Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // start grants permissions, re-enables ButterKnife's click flag and redirects
        // ApiEndpoints, so it has to come before any screen is created.
        server = TestBackend.start();
        // The stored password is Md5Utils.md5 of secret123, while the tests type the plain text.
        server.users.addUser("13800000001", Md5Utils.md5("secret123"));
    }

    @After
    public void tearDown() {
        // Without settling, a reply still in flight would run on the main looper while the next
        // test's application is being set up.
        TestBackend.settle();
        server.stop();
    }

    /**
     * Fills both fields and taps login, then waits until the screen finishes (accepted) or any
     * toast appears (refused). Either outcome ends the wait; a timeout after 10 s throws
     * AssertionError.
     */
    private LoginActivity login(String phone, String password) throws Exception {
        // Cleared first so that a toast from an earlier attempt cannot end the wait or pass a
        // later assertion.
        ShadowToast.reset();
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pw)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
        TestBackend.await(() -> login.isFinishing() || TestBackend.lastToast() != null);
        return login;
    }

    @Test
    public void firstStartShowsTheGuideWhoseLastPageOpensLogin() throws Exception {
        // Only create() runs here; the started intent is read from the shadow rather than
        // followed.
        MainActivity first = Robolectric.buildActivity(MainActivity.class).create().get();
        Intent open = shadowOf(first).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), open.getComponent().getClassName());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, open).setup().get();
        // On the first page the start button is hidden.
        assertEquals(View.GONE, guide.findViewById(R.id.iv_statr).getVisibility());
        ((ViewPager) guide.findViewById(R.id.viewPager)).setCurrentItem(4);
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so
        // position 4 finds the fifth page's fragment.
        View start = guide.getFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":4")
                .getView().findViewById(R.id.iv_statr);
        assertEquals(View.VISIBLE, start.getVisibility());

        start.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
        // This flag is what makes the second MainActivity below skip the guide.
        assertTrue(AppContext.getInstance().isGuideShown());
        // the next start with nobody signed in goes straight to the login screen
        MainActivity next = Robolectric.buildActivity(MainActivity.class).create().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registeredUserLogsInAndSeesTheHomeTab() throws Exception {
        LoginActivity login = login("13800000001", "secret123");

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000001", AppContext.getInstance().getCurrentUser().getPhone());
        // Replays the intent login started, with a full setup so fragments attach.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        boolean homeShown = false;
        for (android.app.Fragment fragment : main.getFragmentManager().getFragments()) {
            // The |= keeps the result true once any visible NHomeFragment is found, whatever the
            // list order.
            homeShown |= fragment instanceof NHomeFragment && fragment.isVisible();
        }
        assertTrue(homeShown);
    }

    @Test
    public void wrongPasswordAndUnknownPhoneAreRefusedWithTheServersMessage() throws Exception {
        LoginActivity login = login("13800000001", "wrong123");
        assertEquals("密码错误", TestBackend.lastToast());
        // A null next intent means the refused login started nothing.
        assertNull(shadowOf(login).getNextStartedActivity());

        // login() resets toasts again, so the message checked next belongs to the unknown phone.
        login("13900000009", "secret123");
        assertEquals("该手机号未注册", TestBackend.lastToast());
    }
}
