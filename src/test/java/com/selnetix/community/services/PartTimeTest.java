/*
 * Robolectric tests cover part-time posts against a local BackendServer. MiniPartTimeAddActivity
 * is filled through its price and category child screens and the photo picker, then published; the
 * post is listed under its category in MiniPartTimeActivity, opened, reported and deleted. setUp
 * signs in the poster, and later steps sign in other numbers to check what a non-owner sees, then
 * sign the poster back in to delete. fill and publish drive the form, tab finds a category's list
 * inside the pager, and list and detailIntent expect exactly one post in category 2.
 */
package com.selnetix.community.services;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.selnetix.community.R;
import com.selnetix.community.TestBackend;
import com.selnetix.community.server.BackendServer;
import com.selnetix.community.server.ServiceApi;
import com.selnetix.community.ui.activity.service.miniparttime.MiniPartTimeActivity;
import com.selnetix.community.ui.activity.service.miniparttime.MiniPartTimeAddActivity;
import com.selnetix.community.ui.activity.service.miniparttime.MiniPartTimeDetailActivity;
import com.selnetix.community.ui.activity.service.miniparttime.MiniPartTimePriceActivity;
import com.selnetix.community.ui.activity.service.miniparttime.MiniPartTimeReportActivity;
import com.selnetix.community.ui.activity.service.miniparttime.MiniPartTimeTypeActivity;
import com.selnetix.community.ui.fragment.MiniPartTimeChildFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PartTimeTest {

    /**
     * A fresh server per test, so no post is left from an earlier one.
     */
    private BackendServer server;
    /**
     * Reads back the stored posts (places) and reports.
     */
    private ServiceApi api;
    /**
     * The owner of every post published here; its userId is checked on the saved post.
     */
    private JSONObject poster;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        api = ServiceApi.of(server);
        poster = ServiceUi.signIn(server, "13800000076");
    }

    @After
    public void tearDown() {
        // Settled before stop so requests still running finish while the server is up.
        TestBackend.settle();
        server.stop();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Name, description, the price on the price screen, row `type` (1: 家教辅导) on the category screen, `photos` photos. */
    private static void fill(MiniPartTimeAddActivity add, String name, String price, int photos, int type) throws Exception {
        ((EditText) add.findViewById(R.id.et_name)).setText(name);
        ((EditText) add.findViewById(R.id.comment)).setText("小学数学辅导，每周两次，每次两小时。");
        // A null price skips the price screen entirely, leaving the price unset for the validation
        // test.
        if (price != null) {
            ServiceUi.click(add.findViewById(R.id.ll_price));
            ServiceUi.Child<MiniPartTimePriceActivity> priceScreen = ServiceUi.child(add, MiniPartTimePriceActivity.class);
            ((EditText) priceScreen.screen.findViewById(R.id.et_price)).setText(price);
            // Confirms the price screen before its result is handed back.
            ServiceUi.click(priceScreen.screen.findViewById(R.id.right_LL));
            priceScreen.deliver();
        }
        ServiceUi.click(add.findViewById(R.id.ll_type));
        ServiceUi.Child<MiniPartTimeTypeActivity> typeScreen = ServiceUi.child(add, MiniPartTimeTypeActivity.class);
        ListView types = typeScreen.screen.findViewById(R.id.list_view);
        // The category rows come from the server; all 4 must be there before a row is clicked by
        // index.
        TestBackend.await(() -> types.getAdapter().getCount() == 4);
        // The row index is passed as is: row 1 is saved as category 2 and row 2 as category 3.
        types.performItemClick(null, type, type);
        typeScreen.deliver();
        // With 0 photos the grid is never tapped, which the no-photo check needs.
        if (photos > 0) {
            ((GridView) add.findViewById(R.id.grid_view)).performItemClick(null, 0, 0);
            // The picker screen is answered with the given number of photos.
            ServiceUi.result(add, "PhotoPickActivity", Activity.RESULT_OK,
                    new Intent().putExtra("data", ServiceUi.photos(add, photos)));
        }
    }

    /**
     * Always uses category row 1, and returns either after a successful publish or once a refusing
     * toast shows.
     */
    private MiniPartTimeAddActivity publish(String name, String price, int photos) throws Exception {
        MiniPartTimeAddActivity add = Robolectric.buildActivity(MiniPartTimeAddActivity.class).setup().get();
        fill(add, name, price, photos, 1);
        ServiceUi.click(add.findViewById(R.id.right_LL));
        TestBackend.await(() -> add.isFinishing() || TestBackend.lastToast() != null);
        return add;
    }

    /**
     * Returns null while that category's page is not yet built or has no view, so callers poll.
     */
    private static ListView tab(MiniPartTimeActivity screen, int categoryId) {
        for (Fragment fragment : screen.getFragmentManager().getFragments()) {
            if (fragment instanceof MiniPartTimeChildFragment && fragment.getArguments().getInt("CategoryId") == categoryId
                    && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.list_view);
            }
        }
        return null;
    }

    /** The part-time list's 家教辅导 tab, with the post on it. */
    private static MiniPartTimeActivity list() throws Exception {
        MiniPartTimeActivity screen = Robolectric.buildActivity(MiniPartTimeActivity.class).setup().get();
        // Waits for tabs 1 and 2 to exist and for tab 2 to hold one post, so callers must have
        // published exactly one post in category 2.
        TestBackend.await(() -> tab(screen, 1) != null && tab(screen, 2) != null && tab(screen, 2).getAdapter().getCount() == 1);
        return screen;
    }

    /** Taps the post on the list, as the user does to open its detail. */
    private static Intent detailIntent() throws Exception {
        MiniPartTimeActivity screen = list();
        ListView posts = tab(screen, 2);
        // The detail opens from a tap on the row's ll_item view, not from a list item click.
        posts.getAdapter().getView(0, null, posts).findViewById(R.id.ll_item).performClick();
        // The list starts the detail for a result, which is how a delete is reported back.
        return shadowOf(screen).getNextStartedActivityForResult().intent;
    }

    @Test
    public void publishPartTimeSavesThePostAndRefreshesItsCategory() throws Exception {
        MiniPartTimeActivity screen = Robolectric.buildActivity(MiniPartTimeActivity.class).setup().get();
        // Tab 2 must exist before the add screen opens, so it can be refreshed when the post comes
        // back.
        TestBackend.await(() -> tab(screen, 2) != null);
        ServiceUi.click(screen.findViewById(R.id.right_LL));
        ServiceUi.Child<MiniPartTimeAddActivity> add = ServiceUi.child(screen, MiniPartTimeAddActivity.class);
        fill(add.screen, "小学数学家教", "50", 2, 1);
        // The price screen's 50 comes back shown with two decimals.
        assertEquals("50.00", text(add.screen.getWindow().getDecorView(), R.id.tv_price));
        assertEquals("家教辅导", text(add.screen.getWindow().getDecorView(), R.id.tv_type));
        ServiceUi.click(add.screen.findViewById(R.id.right_LL));
        TestBackend.await(add.screen::isFinishing);

        assertEquals("发表成功", TestBackend.lastToast());
        assertEquals(1, api.places.size());
        JSONObject post = api.places.get(0);
        assertEquals("小学数学家教", post.getString("name"));
        // Row 1 of the category screen is saved as category 2, the 家教辅导 tab.
        assertEquals(2, post.getIntValue("category"));
        assertEquals("50.00", post.getString("price"));
        assertEquals(2, post.getJSONArray("largePictures").size());
        assertEquals(poster.getIntValue("userId"), post.getIntValue("userId"));

        add.deliver();
        // After the result reaches the list, tab 2 reloads and shows the new post.
        TestBackend.await(() -> tab(screen, 2).getAdapter().getCount() == 1);

        // into 宠物照看, a tab never shown yet: the list stays, and that tab lists the post once shown
        assertNull(tab(screen, 3));
        ServiceUi.click(screen.findViewById(R.id.right_LL));
        ServiceUi.Child<MiniPartTimeAddActivity> pet = ServiceUi.child(screen, MiniPartTimeAddActivity.class);
        // Row 2, price 45.5, one photo: a second post, this time in category 3.
        fill(pet.screen, "周末宠物照看", "45.5", 1, 2);
        ServiceUi.click(pet.screen.findViewById(R.id.right_LL));
        TestBackend.await(pet.screen::isFinishing);
        pet.deliver();
        ((ViewPager) screen.findViewById(R.id.fragment_pager)).setCurrentItem(2);
        // Tab 3 is built only once page 2 is shown, and then loads its posts.
        TestBackend.await(() -> tab(screen, 3) != null && tab(screen, 3).getAdapter().getCount() > 0);
        // An always-true wait adds one more pass before the exact count is taken.
        TestBackend.await(() -> true);
        assertEquals(1, tab(screen, 3).getAdapter().getCount());
        // The second saved post is in category 3.
        assertEquals(3, api.places.get(1).getIntValue("category"));
    }

    @Test
    public void backKeepsTheFormAsADraft() throws Exception {
        ActivityController<MiniPartTimeAddActivity> left = Robolectric.buildActivity(MiniPartTimeAddActivity.class).setup();
        fill(left.get(), "小学数学家教", "50", 1, 1);
        ServiceUi.click(left.get().findViewById(R.id.left_LL));
        // Back is clicked, then pause and stop finish leaving before a new form is built.
        left.pause().stop();

        View form = Robolectric.buildActivity(MiniPartTimeAddActivity.class).setup().get().getWindow().getDecorView();
        assertEquals("小学数学家教", text(form, R.id.et_name));
        // The restored price reads 50, not the 50.00 shown when the price screen returned.
        assertEquals("50", text(form, R.id.tv_price));
        assertEquals("家教辅导", text(form, R.id.tv_type));
        // One photo was picked in fill and the restored grid reports 2 cells.
        assertEquals(2, ((GridView) form.findViewById(R.id.grid_view)).getAdapter().getCount());
    }

    @Test
    public void partTimeListShowsPostsUnderTheirCategory() throws Exception {
        publish("小学数学家教", "50", 1);
        MiniPartTimeActivity screen = list();
        ListView posts = tab(screen, 2);
        View row = posts.getAdapter().getView(0, null, posts);
        assertEquals("小学数学家教", text(row, R.id.tv_title));
        assertEquals("50.00", text(row, R.id.tv_price));
        // The poster is signed in, so their own post shows the delete button.
        assertEquals(View.VISIBLE, row.findViewById(R.id.delete).getVisibility());
        // Category 1 has no posts.
        assertEquals(0, tab(screen, 1).getAdapter().getCount());

        row.findViewById(R.id.ll_item).performClick();
        Intent next = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MiniPartTimeDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void partTimeDetailLetsOthersReportAndTheOwnerDelete() throws Exception {
        publish("小学数学家教", "50", 1);
        // Another user now views the post; the delete button is hidden for them.
        ServiceUi.signIn(server, "13800000077");
        MiniPartTimeDetailActivity seen = Robolectric.buildActivity(MiniPartTimeDetailActivity.class, detailIntent()).setup().get();
        assertEquals("小学数学家教", text(seen.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("小学数学辅导，每周两次，每次两小时。", text(seen.getWindow().getDecorView(), R.id.tv_one));
        assertEquals(View.GONE, seen.findViewById(R.id.delete).getVisibility());

        seen.findViewById(R.id.tv_jb).performClick();
        Intent reportIntent = shadowOf(seen).getNextStartedActivity();
        // The post's eventId is passed on as handId to the report screen.
        assertEquals(api.places.get(0).getIntValue("eventId"), reportIntent.getIntExtra("handId", 0));
        MiniPartTimeReportActivity report = Robolectric.buildActivity(MiniPartTimeReportActivity.class, reportIntent).setup().get();
        ListView reasons = report.findViewById(R.id.lv_report);
        // Reason row 0 is sent as report type 10.
        reasons.performItemClick(reasons.getAdapter().getView(0, null, reasons), 0, 0);
        ServiceUi.click(report.findViewById(R.id.right_LL));
        TestBackend.await(report::isFinishing);
        assertEquals("举报成功", TestBackend.lastToast());
        assertEquals(10, api.reports.get(0).getIntValue("type"));

        // Signing the poster back in makes the delete button usable on the same post.
        ServiceUi.signIn(server, "13800000076");
        MiniPartTimeDetailActivity own = Robolectric.buildActivity(MiniPartTimeDetailActivity.class, detailIntent()).setup().get();
        ServiceUi.click(own.findViewById(R.id.delete));
        // Deleting asks for confirmation first.
        ServiceUi.confirm();
        TestBackend.await(own::isFinishing);
        assertEquals("删除成功", TestBackend.lastToast());
        // The detail finishes with result code 1100 for the list that started it.
        assertEquals(1100, shadowOf(own).getResultCode());
        assertTrue(api.places.isEmpty());
    }

    @Test
    public void partTimeFormNeedsNamePriceAndPhotosAndOnlyTheOwnerDeletes() throws Exception {
        // Each refused attempt leaves out only one field, so each toast pins one check: price
        // here, then photo, then name.
        MiniPartTimeAddActivity noPrice = publish("小学数学家教", null, 1);
        assertEquals("请输入价格", TestBackend.lastToast());
        assertFalse(noPrice.isFinishing());
        MiniPartTimeAddActivity noPhoto = publish("小学数学家教", "50", 0);
        assertEquals("请上传图片", TestBackend.lastToast());
        assertFalse(noPhoto.isFinishing());
        MiniPartTimeAddActivity noName = publish("", "50", 1);
        assertEquals("名称不能为空", TestBackend.lastToast());
        assertFalse(noName.isFinishing());
        assertTrue(api.places.isEmpty());

        publish("小学数学家教", "50", 1);
        // A third user sees the post on the list but without a delete button.
        ServiceUi.signIn(server, "13800000078");
        MiniPartTimeActivity screen = list();
        ListView posts = tab(screen, 2);
        assertEquals(View.GONE, posts.getAdapter().getView(0, null, posts).findViewById(R.id.delete).getVisibility());
    }
}
