/*
 * Robolectric tests that run the second-hand screens against a test backend started fresh for each
 * test, with a seller signed in by setUp. Each test drives the screens by clicks and reads the
 * backend's records through api to check what was stored. Screens that a form opens for a result
 * are run through ServiceUi.child and handed back with deliver. Signing in another phone number
 * mid-test switches the user for every screen built after it. fill enters the form, publish
 * submits it from a screen with no parent, list waits for an exact row count, and detailIntent
 * gets the intent that opens the first item.
 */
package com.selnetix.community.services;

import android.app.Activity;
import android.content.Intent;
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
import com.selnetix.community.ui.activity.service.miniparttime.MiniPartTimePriceActivity;
import com.selnetix.community.ui.activity.service.miniparttime.MiniPartTimeReportActivity;
import com.selnetix.community.ui.activity.service.secondhand.SecondHandActivity;
import com.selnetix.community.ui.activity.service.secondhand.SecondHandAddActivity;
import com.selnetix.community.ui.activity.service.secondhand.SecondHandDetailActivity;
import com.selnetix.community.ui.activity.service.secondhand.SecondHandTypeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SecondHandTest {

    /**
     * Started in setUp and stopped in tearDown, so no records carry over from one test to the
     * next.
     */
    private BackendServer server;
    private ServiceApi api;
    /**
     * The user setUp signs in; its userId is the owner expected on everything published before
     * another signIn.
     */
    private JSONObject seller;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        api = ServiceApi.of(server);
        seller = ServiceUi.signIn(server, "13800000079");
    }

    @After
    public void tearDown() {
        TestBackend.settle();
        server.stop();
    }

    /**
     * Works on any view tree: an adapter row, or a window's decor view when a whole screen is
     * checked.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Name, description, price on the price screen, 数码产品 when `typed`, one photo. */
    private static void fill(SecondHandAddActivity add, String name, boolean typed) throws Exception {
        ((EditText) add.findViewById(R.id.et_name)).setText(name);
        ((EditText) add.findViewById(R.id.comment)).setText("九成新，原装充电器，无拆修。");
        // The price screen is started for a result; child checks that the started class matches
        // and builds it with that intent.
        ServiceUi.click(add.findViewById(R.id.ll_price));
        ServiceUi.Child<MiniPartTimePriceActivity> price = ServiceUi.child(add, MiniPartTimePriceActivity.class);
        ((EditText) price.screen.findViewById(R.id.et_price)).setText("88");
        ServiceUi.click(price.screen.findViewById(R.id.right_LL));
        // deliver throws unless the price screen finished after the tap above, then hands its
        // result to the form, which is how the price reaches the form.
        price.deliver();
        if (typed) {
            ServiceUi.click(add.findViewById(R.id.ll_type));
            ServiceUi.Child<SecondHandTypeActivity> type = ServiceUi.child(add, SecondHandTypeActivity.class);
            ListView types = type.screen.findViewById(R.id.list_view);
            // The type rows load from the backend, so this waits until all five are there; tapping
            // row 0 before that would hit an empty adapter.
            TestBackend.await(() -> types.getAdapter().getCount() == 5);
            types.performItemClick(null, 0, 0);
            type.deliver();
        }
        ((GridView) add.findViewById(R.id.grid_view)).performItemClick(null, 0, 0);
        // The grid tap starts the photo picker for a result, and result reads that started intent,
        // so this step must follow the tap; the picker is not run, and one generated PNG is handed
        // back under "data".
        ServiceUi.result(add, "PhotoPickActivity", Activity.RESULT_OK, new Intent().putExtra("data", ServiceUi.photos(add, 1)));
    }

    /**
     * Returns once the form finishes or shows a toast, so it returns on both accepted and rejected
     * submissions and the caller checks which happened.
     */
    private SecondHandAddActivity publish(String name, boolean typed) throws Exception {
        SecondHandAddActivity add = Robolectric.buildActivity(SecondHandAddActivity.class).setup().get();
        fill(add, name, typed);
        ServiceUi.click(add.findViewById(R.id.right_LL));
        // click resets the toast first, so a toast left over from fill cannot end this wait early.
        TestBackend.await(() -> add.isFinishing() || TestBackend.lastToast() != null);
        return add;
    }

    /**
     * Waits for an exact count, so passing 0 checks that the list has loaded empty, and 1 blocks
     * until the one item has arrived.
     */
    private static SecondHandActivity list(Intent intent, int count) throws Exception {
        SecondHandActivity screen = Robolectric.buildActivity(SecondHandActivity.class, intent).setup().get();
        ListView items = screen.findViewById(R.id.list_view);
        TestBackend.await(() -> items.getAdapter().getCount() == count);
        return screen;
    }

    /** Taps the first item on the second-hand list, as the user does to open it. */
    private static Intent detailIntent() throws Exception {
        SecondHandActivity screen = list(new Intent(), 1);
        ListView items = screen.findViewById(R.id.list_view);
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        // Only the intent is taken, so the caller builds the detail screen under whichever user is
        // signed in at that point.
        return shadowOf(screen).getNextStartedActivityForResult().intent;
    }

    @Test
    public void publishSecondHandSavesTheItemAndTheListShowsIt() throws Exception {
        SecondHandActivity screen = list(new Intent(), 0);
        ServiceUi.click(screen.findViewById(R.id.right_LL));
        ServiceUi.Child<SecondHandAddActivity> add = ServiceUi.child(screen, SecondHandAddActivity.class);
        fill(add.screen, "二手iPad", true);
        ServiceUi.click(add.screen.findViewById(R.id.right_LL));
        TestBackend.await(add.screen::isFinishing);

        assertEquals("发表成功", TestBackend.lastToast());
        JSONObject item = api.hands.get(0);
        assertEquals("二手iPad", item.getString("handName"));
        // With the first type row picked, the record is expected to hold handClass 11, and the
        // typed price "88" is expected back as "88.00".
        assertEquals(11, item.getIntValue("handClass"));
        assertEquals("88.00", item.getString("price"));
        assertEquals(seller.getIntValue("userId"), item.getIntValue("userId"));

        // The list is checked only after the add screen's result has been handed back to it.
        add.deliver();
        ListView items = screen.findViewById(R.id.list_view);
        TestBackend.await(() -> items.getAdapter().getCount() == 1);
        View row = items.getAdapter().getView(0, null, items);
        assertEquals("二手iPad", text(row, R.id.tv_title));
        assertEquals("88.00", text(row, R.id.tv_price));
    }

    @Test
    public void backKeepsTheFormAsADraftWithItsPhoto() throws Exception {
        // Kept as a controller so the lifecycle can go on to pause and stop after the back tap.
        ActivityController<SecondHandAddActivity> left = Robolectric.buildActivity(SecondHandAddActivity.class).setup();
        fill(left.get(), "二手iPad", false);
        ServiceUi.click(left.get().findViewById(R.id.left_LL));
        left.pause().stop();

        SecondHandAddActivity add = Robolectric.buildActivity(SecondHandAddActivity.class).setup().get();
        View form = add.getWindow().getDecorView();
        assertEquals("二手iPad", text(form, R.id.et_name));
        assertEquals("九成新，原装充电器，无拆修。", text(form, R.id.comment));
        assertEquals("88", text(form, R.id.tv_price));
        // fill ran with typed false, so the type field still shows its placeholder.
        assertEquals("选择分类", text(form, R.id.tv_type));
        // the photo and the add cell
        assertEquals(2, ((GridView) add.findViewById(R.id.grid_view)).getAdapter().getCount());
    }

    @Test
    public void secondHandDetailLetsOthersReportAndTheOwnerDelete() throws Exception {
        publish("二手iPad", true);
        // A second user now views the seller's item, so the delete button is expected hidden and
        // reporting available.
        ServiceUi.signIn(server, "13800000080");
        SecondHandDetailActivity seen = Robolectric.buildActivity(SecondHandDetailActivity.class, detailIntent()).setup().get();
        assertEquals("二手iPad", text(seen.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("88.00", text(seen.getWindow().getDecorView(), R.id.tv_price));
        assertEquals(View.GONE, seen.findViewById(R.id.delete).getVisibility());
        seen.findViewById(R.id.tv_jb).performClick();
        Intent reportIntent = shadowOf(seen).getNextStartedActivity();
        MiniPartTimeReportActivity report = Robolectric.buildActivity(MiniPartTimeReportActivity.class, reportIntent).setup().get();
        ListView reasons = report.findViewById(R.id.lv_report);
        // Reason row 3 is picked; the report is expected to carry the item's handId as id and type
        // 13.
        reasons.performItemClick(reasons.getAdapter().getView(3, null, reasons), 3, 3);
        ServiceUi.click(report.findViewById(R.id.right_LL));
        TestBackend.await(report::isFinishing);
        assertEquals(api.hands.get(0).getIntValue("handId"), api.reports.get(0).getIntValue("id"));
        assertEquals(13, api.reports.get(0).getIntValue("type"));

        ServiceUi.signIn(server, "13800000079");
        // A fresh intent is fetched after signing the seller back in, so the detail screen is
        // built under the owner.
        SecondHandDetailActivity own = Robolectric.buildActivity(SecondHandDetailActivity.class, detailIntent()).setup().get();
        ServiceUi.click(own.findViewById(R.id.delete));
        ServiceUi.confirm();
        TestBackend.await(own::isFinishing);
        // After the confirm dialog the owner's detail screen is expected to finish with code 1100
        // and the item to be gone.
        assertEquals(1100, shadowOf(own).getResultCode());
        assertTrue(api.hands.isEmpty());
    }

    @Test
    public void secondHandNeedsACategoryAndAUsersListHoldsOnlyTheirItems() throws Exception {
        // Without a category, publish returns on the toast while the form stays open and nothing
        // is saved.
        SecondHandAddActivity untyped = publish("二手iPad", false);
        assertEquals("请选择分类", TestBackend.lastToast());
        assertFalse(untyped.isFinishing());
        assertTrue(api.hands.isEmpty());

        publish("二手iPad", true);
        ServiceUi.signIn(server, "13800000085");
        publish("旧书一箱", true);
        // The unfiltered list shows both users' items.
        list(new Intent(), 2);
        // Passing the seller's userId as a string in ID, with USERNAME, limits the list to that
        // user's one item and puts the name in the title.
        SecondHandActivity his = list(new Intent().putExtra("ID", "" + seller.getIntValue("userId"))
                .putExtra("USERNAME", "卖家"), 1);
        assertEquals("卖家的闲置", text(his.getWindow().getDecorView(), R.id.tv_title));
        ListView items = his.findViewById(R.id.list_view);
        assertEquals("二手iPad", text(items.getAdapter().getView(0, null, items), R.id.tv_title));
    }
}
