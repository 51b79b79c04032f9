package com.selnetix.community.chat;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;

import com.selnetix.community.R;
import com.selnetix.community.TestBackend;
import com.selnetix.community.server.BackendServer;
import com.selnetix.community.server.ChatApi;
import com.selnetix.community.ui.MainActivity;
import com.selnetix.community.ui.activity.chat.CreateGroupFlockActivity;
import com.selnetix.community.ui.activity.login.LoginActivity;
import com.selnetix.community.ui.app.AppContext;
import com.selnetix.community.ui.easeuichat.ChatHelper;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import java.util.LinkedHashSet;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Set-up shared by the group chat and friends tests: users signed in through the app, groups made through its screens. */
public abstract class ChatTestBase {

    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = TestBackend.start();
    }

    @After
    public void stopServer() {
        TestBackend.settle();
        server.stop();
    }

    /** Registers the phone (once) and signs it in through the login screen, chat account included. */
    protected int signIn(String phone) throws Exception {
        // the previous user signs out of the chat server, as the settings screen does
        ChatHelper.getInstance().logout(true, null);
        LoginActivity login;
        try {
            login = TestBackend.signIn(server, phone);
        } catch (AssertionError e) {
            throw new AssertionError("login failed: " + TestBackend.lastToast());
        }
        // the main screen it opens is not needed here
        shadowOf(login).getNextStartedActivity();
        return AppContext.getInstance().getCurrentUser().getUserId();
    }

    /** Opens the main screen as the app does after login, which locates the device and loads the cities. */
    protected void openMain() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        TestBackend.await(() -> AppContext.getInstance().getCityInfo() != null
                && AppContext.getInstance().getCityInfo().getNowlat() != null
                && AppContext.getInstance().getCityList() != null && !AppContext.getInstance().getCityList().isEmpty());
    }

    /** Creates a friend group through the quick-create screen. */
    protected ChatApi.Group createGroup(String name, String desc) throws Exception {
        int before = server.chat.groups.size();
        CreateGroupFlockActivity flock = Robolectric.setupActivity(CreateGroupFlockActivity.class);
        ((EditText) flock.findViewById(R.id.tv_group_title)).setText(name);
        ((EditText) flock.findViewById(R.id.tv_group_des)).setText(desc);
        pickAvatar(flock);
        click(flock, R.id.right_LL);
        confirm();
        TestBackend.await(() -> server.chat.groups.size() > before);
        return server.chat.groups.get(before);
    }

    protected void makeFriends(int a, int b) {
        friendsOf(a).add(b);
        friendsOf(b).add(a);
    }

    private java.util.Set<Integer> friendsOf(int user) {
        if (!server.chat.friends.containsKey(user)) server.chat.friends.put(user, new LinkedHashSet<Integer>());
        return server.chat.friends.get(user);
    }

    /** Taps the avatar, picks a gallery photo and lets the crop app write the 640x640 result. */
    protected void pickAvatar(Activity activity) throws Exception {
        click(activity, R.id.iv_head);
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        choice.getListView().performItemClick(null, 1, 1);
        ShadowActivity shadow = shadowOf(activity);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertTrue(Intent.ACTION_PICK.equals(pick.getAction()));
        File photo = new File(activity.getCacheDir(), "photo.jpg");
        write(photo);
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        write(new File(out.getPath()));
        shadow.receiveResult(crop, Activity.RESULT_OK, null);
    }

    /** Long-presses a member row (position 0 is the header) and returns the row as now drawn. */
    protected static android.view.View longPress(ListView list, int position) {
        android.widget.ListAdapter adapter = list.getAdapter();
        adapter.getView(position, null, list);
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
        return adapter.getView(position, null, list);
    }

    /** Presses the positive button of the confirm dialog on top. */
    protected static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    protected static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks a view and lets the main looper run (ButterKnife takes one click per frame). */
    protected static void click(Activity activity, int id) {
        // a toast from an earlier step must not pass for this one
        org.robolectric.shadows.ShadowToast.reset();
        activity.findViewById(id).performClick();
        // a running view animation (the tag screen's scale) would keep the looper busy forever
        clearAnimations(activity.getWindow().getDecorView());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clearAnimations(android.view.View view) {
        view.clearAnimation();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                clearAnimations(((android.view.ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void write(File file) throws Exception {
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", file);
    }
}
