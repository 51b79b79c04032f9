/*
 * Runs the login, registration, phone binding and password reset screens against a backend started
 * fresh per test. Each flow types into fields, taps a button and then waits for a toast, the
 * screen finishing, or the code button being disabled, before checking the last toast and the
 * server's user records. Codes are read from the server's smsCodes map, and wrong codes are picked
 * so they can never equal the real one. The last test restarts the server so the session the app
 * holds is no longer known.
 */
package com.selnetix.community.home;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.selnetix.community.R;
import com.selnetix.community.TestBackend;
import com.selnetix.community.server.BackendServer;
import com.selnetix.community.ui.MainActivity;
import com.selnetix.community.ui.activity.login.BindPhoneActivity;
import com.selnetix.community.ui.activity.login.ForgetPwOneActivity;
import com.selnetix.community.ui.activity.login.ForgetPwTwoActivity;
import com.selnetix.community.ui.activity.login.LoginActivity;
import com.selnetix.community.ui.activity.login.RegisterActivity;
import com.selnetix.community.ui.app.AppContext;
import com.selnetix.community.ui.utils.Md5Utils;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login and sign-up, binding a phone to a WeChat/Alipay account, the forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest {

    /**
     * Reassigned inside codeThousandSignsTheUserOutToTheLoginScreen when that test restarts the
     * backend, so tearDown stops whichever server is current.
     */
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
     * Only sets the text; no key events are sent.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps "send code" and waits until the server has sent one (or refused with a toast); returns the code sent. */
    private String sendCode(Activity screen, String phone) throws Exception {
        // Reset first so a toast left from an earlier step cannot end the wait early.
        ShadowToast.reset();
        type(screen, R.id.et_phone, phone);
        screen.findViewById(R.id.tv_sms).performClick();
        // the countdown starts (the button disables) once the screen has the reply
        TestBackend.await(() -> !screen.findViewById(R.id.tv_sms).isEnabled() || TestBackend.lastToast() != null);
        // Null when the server refused to send a code, for example for a phone it rejects.
        return server.users.smsCodes.get(phone);
    }

    private void tap(Activity screen, int id) throws Exception {
        // tap suits steps that end in a server reply, waiting for the screen to finish or to
        // toast; click below suits checks the screen makes alone.
        ShadowToast.reset();
        screen.findViewById(id).performClick();
        TestBackend.await(() -> screen.isFinishing() || TestBackend.lastToast() != null);
    }

    /** A tap the screen answers at once; the looper runs so the next tap is not taken for a double tap. */
    private static void click(Activity screen, int id) {
        // a toast from an earlier step must not pass for this one
        org.robolectric.shadows.ShadowToast.reset();
        ShadowToast.reset();
        screen.findViewById(id).performClick();
        // Idling runs the tap's posted work at once, so a toast or started screen is in place
        // before the next line reads it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private LoginActivity login(String phone, String password) throws Exception {
        // A fresh login screen on each call, so results of an earlier sign-in are not read from
        // it.
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pw, password);
        tap(login, R.id.tv_login);
        return login;
    }

    @Test
    public void signUpFromTheLoginScreenThenLogIn() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.tv_ljzc).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, next).setup().get();

        String code = sendCode(register, "13911112222");
        // The wrong code is "000000" unless the real one is "000000", then "111111": for code
        // 000000 the field gets 111111, for 482913 it gets 000000, never a match.
        type(register, R.id.et_sms, "000000".equals(code) ? "111111" : "000000");
        type(register, R.id.et_pw, "newpass1");
        tap(register, R.id.tv_register);
        assertEquals("验证码错误", TestBackend.lastToast());
        // A refused registration creates no user on the server.
        assertNull(server.users.byPhone("13911112222"));

        type(register, R.id.et_sms, code);
        tap(register, R.id.tv_register);
        assertEquals("注册成功", TestBackend.lastToast());
        // The server stores the MD5 hash of the password typed, not the password itself.
        assertEquals(Md5Utils.md5("newpass1"), server.users.byPhone("13911112222").getString("password"));

        // the phone is now taken, and the new password signs in
        sendCode(Robolectric.setupActivity(RegisterActivity.class), "13911112222");
        assertEquals("该手机号已注册", TestBackend.lastToast());
        LoginActivity again = login("13911112222", "newpass1");
        // A successful login starts MainActivity and stores the signed-in user app-wide.
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertEquals("13911112222", AppContext.getInstance().getCurrentUser().getPhone());
    }

    @Test
    public void weChatAndAlipaySignInEndWithoutTheirApps() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // Neither app is installed in the test environment: the WeChat tap reports it missing,
        // Alipay reports a user cancel, and no screen or user results.
        tap(login, R.id.iv_wx);
        assertEquals("失败：没有安装应用", TestBackend.lastToast());
        tap(login, R.id.iv_ali);
        assertEquals("失败：用户取消", TestBackend.lastToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(AppContext.getInstance().getCurrentUser());
    }

    @Test
    public void bindAPhoneToAWeChatAccountMakesTheAccountAndSignsIn() throws Exception {
        Intent intent = new Intent().putExtra("openid", "wx-openid-7").putExtra("accessToken", "token-7")
                .putExtra("ARG_PLATFORM", 0);
        // setClass gives the intent, built without a component, its target before the activity is
        // made.
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class,
                intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), BindPhoneActivity.class)).setup().get();
        String code = sendCode(bind, "13922223333");
        // a new phone: the screen asks for a password too
        assertEquals(View.VISIBLE, bind.findViewById(R.id.et_new_pw).getVisibility());
        type(bind, R.id.et_sms, code);
        tap(bind, R.id.tv_down);
        // A new phone without a password is refused on the screen with this toast before any
        // account is made.
        assertEquals("请输入6-16位密码!", TestBackend.lastToast());

        type(bind, R.id.et_new_pw, "wxpass12");
        tap(bind, R.id.tv_down);
        assertEquals(MainActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        JSONObject user = server.users.byPhone("13922223333");
        // The new account carries the openid from the intent and the hash of the password typed.
        assertEquals("wx-openid-7", user.getString("wechatOpenId"));
        assertEquals(Md5Utils.md5("wxpass12"), user.getString("password"));
        assertEquals(user.getInteger("userId"), AppContext.getInstance().getCurrentUser().getUserId());

        // an existing user binds Alipay: no password asked, the page answers 1239 to its caller
        intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), BindPhoneActivity.class)
                .putExtra("openid", "ali-2088").putExtra("accessToken", "auth-1").putExtra("ARG_PLATFORM", 1).putExtra("flag", true);
        BindPhoneActivity ali = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
        code = sendCode(ali, "13922223333");
        // For a phone that already has an account the password field is hidden.
        assertEquals(View.GONE, ali.findViewById(R.id.et_new_pw).getVisibility());
        type(ali, R.id.et_sms, code);
        tap(ali, R.id.tv_down);
        assertEquals(1239, shadowOf(ali).getResultCode());
        assertEquals("ali-2088", user.getString("aliUserId"));
        // The password still has the hash set during the WeChat binding, so binding an existing
        // account leaves it unchanged.
        assertEquals(Md5Utils.md5("wxpass12"), user.getString("password"));
    }

    @Test
    public void forgottenPasswordIsResetAndTheNewOneLogsIn() throws Exception {
        server.users.addUser("13933334444", Md5Utils.md5("oldpass1"));
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.tv_wjmm).performClick();
        ForgetPwOneActivity one = Robolectric.buildActivity(ForgetPwOneActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();

        // An unregistered phone is refused with a toast and gets no code.
        sendCode(one, "13900000000");
        assertEquals("该手机号未注册", TestBackend.lastToast());
        String code = sendCode(one, "13933334444");
        // The reply gives no code away: only the server checks it, when the password is reset.
        type(one, R.id.et_sms, "000000".equals(code) ? "111111" : "000000");
        // click, not tap: step one starts step two without waiting on the server, so there is no
        // toast or finish to wait for.
        click(one, R.id.tv_down);
        ForgetPwTwoActivity guess = Robolectric.buildActivity(ForgetPwTwoActivity.class,
                shadowOf(one).getNextStartedActivity()).setup().get();
        type(guess, R.id.et_pw, "newpass2");
        type(guess, R.id.et_pw2, "newpass2");
        tap(guess, R.id.tv_down);
        assertEquals("验证码错误", TestBackend.lastToast());
        // The wrong code is rejected only at reset, and the stored password keeps the old hash.
        assertEquals(Md5Utils.md5("oldpass1"), server.users.byPhone("13933334444").getString("password"));

        type(one, R.id.et_sms, code);
        click(one, R.id.tv_down);
        Intent next = shadowOf(one).getNextStartedActivity();
        // The step-two intent carries the phone under "name".
        assertEquals("13933334444", next.getStringExtra("name"));
        ForgetPwTwoActivity two = Robolectric.buildActivity(ForgetPwTwoActivity.class, next).setup().get();
        type(two, R.id.et_pw, "newpass2");
        type(two, R.id.et_pw2, "newpass3");
        // The mismatch is caught on the screen itself, so click is enough.
        click(two, R.id.tv_down);
        assertEquals("两次输入的密码不一致", TestBackend.lastToast());
        type(two, R.id.et_pw2, "newpass2");
        tap(two, R.id.tv_down);
        assertEquals("密码修改成功", TestBackend.lastToast());
        // A successful reset also finishes the step-one screen.
        assertTrue(one.isFinishing());
        assertEquals(Md5Utils.md5("newpass2"), server.users.byPhone("13933334444").getString("password"));

        // The old password no longer signs in.
        login("13933334444", "oldpass1");
        assertEquals("密码错误", TestBackend.lastToast());
        LoginActivity again = login("13933334444", "newpass2");
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void codeThousandSignsTheUserOutToTheLoginScreen() throws Exception {
        Intent start = Home.signIn(server, "13944445555");
        // the server restarts and no longer knows the session the app holds
        server.stop();
        server = TestBackend.start();
        // The account is re-created on the new server, so only the session is unknown, not the
        // user.
        server.users.addUser("13944445555", Md5Utils.md5("secret123"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        // The app clears the current user once the server refuses the session; the loop then takes
        // started intents until it reaches LoginActivity.
        TestBackend.await(() -> AppContext.getInstance().getCurrentUser() == null);
        Intent next = shadowOf(main).getNextStartedActivity();
        while (next != null && !LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(main).getNextStartedActivity();
        }
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
        // A non-empty log shows the app really called the restarted server.
        assertFalse(server.log.isEmpty());
    }
}
