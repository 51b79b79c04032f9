/*
 * Robolectric tests for publishing short-rent rooms, the room list with its type, price and stay
 * filters, the room detail, and the landlord's own room list, all run against a test backend
 * started fresh for each test. A landlord is signed in by setUp, and later signIn calls switch the
 * user for every screen built after them. pickStay runs the time screen that the publish form or
 * the list opens, using ServiceUi.pickDateTime for each date. requests counts the room-list calls
 * in the server log, so a filter check can wait for a fresh request instead of passing on rows
 * that were already on screen.
 */
package com.selnetix.community.services;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.selnetix.community.R;
import com.selnetix.community.TestBackend;
import com.selnetix.community.ui.activity.personalcenter.MyHouseActivity;
import com.selnetix.community.server.BackendServer;
import com.selnetix.community.server.ServiceApi;
import com.selnetix.community.ui.activity.service.shortRent.PublishShortRentActivity;
import com.selnetix.community.ui.activity.service.shortRent.ShortRentDetailActivity;
import com.selnetix.community.ui.activity.service.shortRent.ShortRentListActivity;
import com.selnetix.community.ui.activity.service.shortRent.ShortRentTimeActivity;

import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShortRentTest {

    private BackendServer server;
    private ServiceApi api;
    /**
     * His userName is expected as the landlord line on the room detail.
     */
    private JSONObject landlord;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        api = ServiceApi.of(server);
        landlord = ServiceUi.signIn(server, "13800000086");
    }

    @After
    public void tearDown() {
        TestBackend.settle();
        server.stop();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Reads a field from a screen's whole window, for detail screens checked by id.
     */
    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Runs the time screen the form opened: from day `from` to day `to` after today, 12:00. */
    private static void pickStay(Activity parent, int from, int to) throws Exception {
        // Both the publish form and the list start this screen for a result, so either can be the
        // parent.
        ServiceUi.Child<ShortRentTimeActivity> time = ServiceUi.child(parent, ShortRentTimeActivity.class);
        // Pass 0 sets the start field and pass 1 the end field; Calendar.add rolls over month and
        // year ends, and the month gets +1 because pickDateTime takes 1-12 while Calendar.MONTH
        // counts from 0.
        for (int i = 0; i < 2; i++) {
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, i == 0 ? from : to);
            ServiceUi.click(time.screen.findViewById(i == 0 ? R.id.tv_start_time : R.id.tv_end_time));
            ServiceUi.pickDateTime(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH), 12, 0);
        }
        ServiceUi.click(time.screen.findViewById(R.id.right_LL));
        // A rejected stay, such as one that ends before it starts, leaves the time screen open
        // with a toast, and deliver would throw on an unfinished screen, so it is called only when
        // the screen has finished.
        if (time.screen.isFinishing()) time.deliver();
    }

    /** Fills the publish form; area 0 leaves 全部区域, a null stay leaves the time unset. */
    private static void fill(PublishShortRentActivity form, String title, int cate, int area, String price, int[] stay) throws Exception {
        ((EditText) form.findViewById(R.id.et_room_title)).setText(title);
        ((Spinner) form.findViewById(R.id.sp_room_cate)).setSelection(cate);
        ((Spinner) form.findViewById(R.id.sp_area)).setSelection(area);
        ((EditText) form.findViewById(R.id.et_address)).setText("深圳市南山区科技园路1号");
        ((EditText) form.findViewById(R.id.et_price)).setText(price);
        ((EditText) form.findViewById(R.id.et_room_desc)).setText("近地铁，拎包入住");
        // A null stay leaves the rental time unset, which the validation test uses.
        if (stay != null) {
            ServiceUi.click(form.findViewById(R.id.tv_time));
            pickStay(form, stay[0], stay[1]);
        }
        ServiceUi.click(form.findViewById(R.id.tv_photo));
        // The photo tap starts the picker for a result; one generated PNG is handed back without
        // running the picker.
        ServiceUi.result(form, "PhotoPickActivity", Activity.RESULT_OK, new Intent().putExtra("data", ServiceUi.photos(form, 1)));
    }

    /**
     * Like the second-hand publish: it returns on finish or on a toast, so the caller can tell an
     * accepted submission from a rejected one.
     */
    private PublishShortRentActivity publish(String title, int cate, int area, String price, int[] stay) throws Exception {
        PublishShortRentActivity form = Robolectric.buildActivity(PublishShortRentActivity.class).setup().get();
        fill(form, title, cate, area, price, stay);
        ServiceUi.click(form.findViewById(R.id.right_LL));
        TestBackend.await(() -> form.isFinishing() || TestBackend.lastToast() != null);
        return form;
    }

    /**
     * Waits for an exact row count; 0 confirms that the empty list has loaded.
     */
    private static ShortRentListActivity list(int count) throws Exception {
        ShortRentListActivity screen = Robolectric.buildActivity(ShortRentListActivity.class).setup().get();
        ListView rooms = screen.findViewById(R.id.list_view);
        TestBackend.await(() -> rooms.getAdapter().getCount() == count);
        return screen;
    }

    // the list shows rooms of this title only (a spinner may report its pick twice here)
    private static boolean only(ListView rooms, String title) {
        for (int i = 0; i < rooms.getAdapter().getCount(); i++) {
            if (!text(rooms.getAdapter().getView(i, null, rooms), R.id.tv_name).equals(title)) return false;
        }
        // An empty list returns false, so a wait on it cannot pass while the rows are still
        // loading.
        return rooms.getAdapter().getCount() > 0;
    }

    /**
     * Counts server log lines that hit the room-list path; comparing counts before and after a
     * filter change shows that a new fetch was made.
     */
    private static long requests(BackendServer server) {
        return server.log.stream().filter(line -> line.contains("/life/room/list/")).count();
    }

    @Test
    public void shortRentListPublishesARoomAndFiltersByTypePriceAndStay() throws Exception {
        ShortRentListActivity screen = list(0);
        ServiceUi.click(screen.findViewById(R.id.right_LL));
        ServiceUi.Child<PublishShortRentActivity> form = ServiceUi.child(screen, PublishShortRentActivity.class);
        // Category row 0, area row 1, price 388, and a stay from day 1 to day 30.
        fill(form.screen, "科技园整租一居室", 0, 1, "388", new int[]{1, 30});
        ServiceUi.click(form.screen.findViewById(R.id.right_LL));
        TestBackend.await(form.screen::isFinishing);
        // The form is expected to finish with code 280 and to store 388 as "38800", area row 1 as
        // areaId 37, and category row 0 as roomCate 10.
        assertEquals(280, shadowOf(form.screen).getResultCode());
        JSONObject room = api.rooms.get(0);
        assertEquals("38800", room.getString("rentPrice"));
        assertEquals(37, room.getIntValue("areaId"));
        assertEquals(10, room.getIntValue("roomCate"));
        // The list's row checks run only after the form's result has been handed back to it.
        form.deliver();

        ListView rooms = screen.findViewById(R.id.list_view);
        TestBackend.await(() -> rooms.getAdapter().getCount() == 1);
        View row = rooms.getAdapter().getView(0, null, rooms);
        assertEquals("科技园整租一居室", text(row, R.id.tv_name));
        assertEquals("整套出租", text(row, R.id.tv_states));
        assertEquals("片区1", text(row, R.id.tv_address));
        assertEquals("388元", text(row, R.id.tv_price));

        // A second room with category row 2 and a shorter stay, from day 3 to day 10, which the
        // filters below must tell apart from the first.
        publish("地铁口床位", 2, 2, "60", new int[]{3, 10});
        // Taken before the filter change so the wait below needs a new request, not just the rows
        // already shown.
        long before = requests(server);
        ((Spinner) screen.findViewById(R.id.s_houseType)).setSelection(3);
        TestBackend.await(() -> requests(server) > before && only(rooms, "地铁口床位"));
        // Resetting the type filter to row 0 must bring back both rooms through a request made
        // after this count.
        long typed = requests(server);
        ((Spinner) screen.findViewById(R.id.s_houseType)).setSelection(0);
        TestBackend.await(() -> requests(server) > typed && rooms.getAdapter().getCount() >= 2);
        ((Spinner) screen.findViewById(R.id.s_price)).setSelection(2);
        // Price row 2 is expected to keep only the 388 room.
        TestBackend.await(() -> only(rooms, "科技园整租一居室"));
        long priced = requests(server);
        ((Spinner) screen.findViewById(R.id.s_price)).setSelection(0);
        TestBackend.await(() -> requests(server) > priced && rooms.getAdapter().getCount() >= 2);
        // a stay from day 2 to day 20 fits only the first room
        ServiceUi.click(screen.findViewById(R.id.tv_date));
        // Days 2 to 20 lie inside the first room's days 1 to 30 but not inside the second room's
        // days 3 to 10.
        pickStay(screen, 2, 20);
        TestBackend.await(() -> only(rooms, "科技园整租一居室"));
    }

    @Test
    public void shortRentDetailShowsTheRoomAndLetsOnlyTheOwnerDeleteIt() throws Exception {
        // Category row 2 is what the detail later shows as the bed-rental room type.
        publish("科技园整租一居室", 2, 1, "388", new int[]{1, 30});
        int roomId = api.rooms.get(0).getIntValue("roomId");
        ServiceUi.signIn(server, "13800000087");
        ShortRentListActivity screen = list(1);
        ListView rooms = screen.findViewById(R.id.list_view);
        // A second user sees the row's delete button hidden.
        assertEquals(View.GONE, rooms.getAdapter().getView(0, null, rooms).findViewById(R.id.delete).getVisibility());
        rooms.performItemClick(rooms.getAdapter().getView(0, null, rooms), 0, 0);
        Intent open = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The list opens the detail for a result, with the room's id in the roomId extra.
        assertEquals(roomId, open.getIntExtra("roomId", 0));

        ShortRentDetailActivity guest = Robolectric.buildActivity(ShortRentDetailActivity.class, open).setup().get();
        // The detail fills in from the backend, so this waits for the landlord line before the
        // other fields are read.
        TestBackend.await(() -> text(guest, R.id.tv_h_name).startsWith("房东："));
        assertEquals("科技园整租一居室", text(guest, R.id.title));
        assertEquals("房型 : 床位出租", text(guest, R.id.tv_type));
        assertEquals("地址 : 深圳市南山区科技园路1号", text(guest, R.id.tv_address));
        assertEquals("388元", text(guest, R.id.tv_price));
        assertEquals("房东：" + landlord.getString("userName"), text(guest, R.id.tv_h_name));
        ServiceUi.click(guest.findViewById(R.id.right_LL));
        // For the guest, tapping right_LL deletes nothing: the screen stays open and the room
        // remains.
        assertFalse(guest.isFinishing());
        assertEquals(1, api.rooms.size());

        ServiceUi.signIn(server, "13800000086");
        // The same intent is reused under the landlord; the wait for iv_right to become visible
        // shows that the owner view has loaded before the tap.
        ShortRentDetailActivity own = Robolectric.buildActivity(ShortRentDetailActivity.class, open).setup().get();
        TestBackend.await(() -> own.findViewById(R.id.iv_right).getVisibility() == View.VISIBLE);
        ServiceUi.click(own.findViewById(R.id.right_LL));
        ServiceUi.confirm();
        TestBackend.await(own::isFinishing);
        // The landlord's delete, once confirmed, finishes the detail with code 1100 and removes
        // the room.
        assertEquals(1100, shadowOf(own).getResultCode());
        assertTrue(api.rooms.isEmpty());
    }

    @Test
    public void publishNeedsAreaAndStayAndTheStayMustEndAfterItStarts() throws Exception {
        // Area row 0 and a null stay are each rejected with a toast, and the form stays open.
        PublishShortRentActivity noArea = publish("科技园整租一居室", 0, 0, "388", new int[]{1, 30});
        assertEquals("请选择区域", TestBackend.lastToast());
        assertFalse(noArea.isFinishing());
        PublishShortRentActivity noStay = publish("科技园整租一居室", 0, 1, "388", null);
        assertEquals("请选择出租时间", TestBackend.lastToast());
        assertFalse(noStay.isFinishing());

        PublishShortRentActivity backwards = Robolectric.buildActivity(PublishShortRentActivity.class).setup().get();
        ServiceUi.click(backwards.findViewById(R.id.tv_time));
        // pickStay does not deliver here, because the time screen stays open after rejecting an
        // end before the start.
        pickStay(backwards, 5, 2);
        assertEquals("离开时间需晚于入住时间", TestBackend.lastToast());
        assertTrue(api.rooms.isEmpty());
    }

    /** The landlord's 我的房源 lists the room he published. */
    @Test
    public void myHouseListsTheRoomTheLandlordPublished() throws Exception {
        ShortRentListActivity screen = list(0);
        ServiceUi.click(screen.findViewById(R.id.right_LL));
        ServiceUi.Child<PublishShortRentActivity> form = ServiceUi.child(screen, PublishShortRentActivity.class);
        fill(form.screen, "科技园整租一居室", 0, 1, "388", new int[]{1, 30});
        ServiceUi.click(form.screen.findViewById(R.id.right_LL));
        TestBackend.await(form.screen::isFinishing);

        MyHouseActivity mine = Robolectric.setupActivity(MyHouseActivity.class);
        ListView rooms = mine.findViewById(R.id.lv_item);
        // The adapter can still be null before the landlord's rooms load, so it is checked before
        // the count.
        TestBackend.await(() -> rooms.getAdapter() != null && rooms.getAdapter().getCount() == 1);
    }
}
