/*
 * Robolectric tests of the community activity feature, run against a local BackendServer.
 * AddActivity's form is filled through its child screens and published, then the list on
 * EventNewActivity and the detail, sign-up and report screens are checked against what ServiceApi
 * recorded. Each test starts a fresh server and signs in the owner in setUp, and tearDown settles
 * pending work before stopping that server. fill and create drive the form, tab finds one
 * category's list inside the pager, and detail opens the first stored activity once its header row
 * has loaded.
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
import com.selnetix.community.ui.activity.service.activity.ActivityDetailActivity;
import com.selnetix.community.ui.activity.service.activity.ActivityTypesActivity;
import com.selnetix.community.ui.activity.service.activity.AddActivity;
import com.selnetix.community.ui.activity.service.activity.AddIntroduceActivity;
import com.selnetix.community.ui.activity.service.activity.EventNewActivity;
import com.selnetix.community.ui.activity.service.activity.EventReportActivity;
import com.selnetix.community.ui.baiduMap.LocationObject;
import com.selnetix.community.ui.fragment.EventChildFragment;

import java.util.Calendar;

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
public class ActivityTest {

    /**
     * Started anew for each test, so activity, sign-up and report records never carry over between
     * tests.
     */
    private BackendServer server;
    /**
     * Reads back what this server stored: activities, enters (as "activityId:userId") and reports.
     */
    private ServiceApi api;
    /**
     * The signed-in creator; its userId is compared with saved activities and is always the userId
     * extra given to the detail screen.
     */
    private JSONObject owner;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        api = ServiceApi.of(server);
        owner = ServiceUi.signIn(server, "13800000071");
    }

    @After
    public void tearDown() {
        // Settled before stop so work the test started is done while its server is still up.
        TestBackend.settle();
        server.stop();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Fills the whole form: start in two days 10:00, end 17:00, 亲子, 收费, the place and an introduction with one photo. */
    private static void fill(AddActivity add, String title, String persons) throws Exception {
        // The title goes in first; the date, place, type, charge, head count and introduction
        // follow through their own screens or dialogs.
        type(add, R.id.edit_activityname, title);
        // The date is today plus two days, read from the device calendar, so the exact start text
        // differs from run to run.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 2);
        ServiceUi.click(add.findViewById(R.id.start));
        // Calendar months start at 0 while the picker takes 1 to 12, hence the +1; the start is
        // 10:00 and the end 17:00 on the same day.
        ServiceUi.pickDateTime(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH), 10, 0);
        ServiceUi.click(add.findViewById(R.id.end));
        ServiceUi.pickDateTime(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH), 17, 0);

        ServiceUi.click(add.findViewById(R.id.addr));
        // The place search screen itself is not run: its result is answered with a LocationObject
        // whose title later shows as the address and is saved as poiTitle.
        ServiceUi.result(add, "LocationSearchActivity", Activity.RESULT_OK, new Intent().putExtra("data",
                new LocationObject("poi1", "阳光小区会所", "深圳市南山区科技园路1号", 22.54, 113.95)));

        ServiceUi.click(add.findViewById(R.id.types));
        // Tapping types opens ActivityTypesActivity, reached through the Child wrapper so its
        // result can be handed back.
        ServiceUi.Child<ActivityTypesActivity> types = ServiceUi.child(add, ActivityTypesActivity.class);
        ListView typeList = types.screen.findViewById(R.id.listView);
        // Row 2 is 亲子; createActivity checks that it is saved as type 15 and that the list then
        // turns to pager page 3.
        typeList.performItemClick(typeList.getAdapter().getView(2, null, typeList), 2, 2);
        ServiceUi.click(types.screen.findViewById(R.id.right_LL));
        // Called after the types screen is confirmed, so the form receives the chosen type.
        types.deliver();

        ServiceUi.click(add.findViewById(R.id.charges));
        // Tapping charges opens a dialog; confirming it picks 收费, which is saved as isFree 1.
        ServiceUi.confirm();
        type(add, R.id.person, persons);

        ServiceUi.click(add.findViewById(R.id.intro));
        // The introduction screen holds both the text and the photos.
        ServiceUi.Child<AddIntroduceActivity> intro = ServiceUi.child(add, AddIntroduceActivity.class);
        type(intro.screen, R.id.introduce, "带孩子一起动手做蛋糕和饼干，材料由主办方准备，家长陪同参加，名额有限。");
        ((GridView) intro.screen.findViewById(R.id.gridView)).performItemClick(null, 0, 0);
        // Tapping grid cell 0 asks for a photo; the picker is answered with one photo, so one
        // entry lands in largePictures.
        ServiceUi.result(intro.screen, "PhotoPickActivity", Activity.RESULT_OK,
                new Intent().putExtra("data", ServiceUi.photos(intro.screen, 1)));
        ServiceUi.click(intro.screen.findViewById(R.id.right_LL));
        intro.deliver();
    }

    private AddActivity create(String title, String persons) throws Exception {
        // Built on its own, not started from the list, so no result is handed back to a list here.
        AddActivity add = Robolectric.buildActivity(AddActivity.class).setup().get();
        fill(add, title, persons);
        ServiceUi.click(add.findViewById(R.id.right_LL));
        // Returns on either outcome: the screen finishing after a successful create, or a toast
        // when the form is refused. The validation test relies on the second case.
        TestBackend.await(() -> add.isFinishing() || TestBackend.lastToast() != null);
        return add;
    }

    /**
     * Returns null while the pager has not yet built the page for that CategoryId, or before its
     * fragment has a view, so callers poll until it is non-null.
     */
    private static ListView tab(EventNewActivity events, int categoryId) {
        for (Fragment fragment : events.getFragmentManager().getFragments()) {
            if (fragment instanceof EventChildFragment && fragment.getArguments().getInt("CategoryId") == categoryId
                    && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.list_view);
            }
        }
        return null;
    }

    @Test
    public void createActivityFormPublishesItAndTheListTurnsToItsCategory() throws Exception {
        // Opened from the list so the created activity's result comes back to EventNewActivity.
        EventNewActivity events = Robolectric.buildActivity(EventNewActivity.class).setup().get();
        ServiceUi.click(events.findViewById(R.id.right_LL));
        ServiceUi.Child<AddActivity> add = ServiceUi.child(events, AddActivity.class);
        fill(add.screen, "周末亲子烘焙课堂", "20");
        ServiceUi.click(add.screen.findViewById(R.id.right_LL));
        // Finishing marks a successful create, since a refused form only shows a toast.
        TestBackend.await(add.screen::isFinishing);

        assertEquals("创建活动成功！", TestBackend.lastToast());
        assertEquals(1, api.activities.size());
        JSONObject saved = api.activities.get(0);
        assertEquals("周末亲子烘焙课堂", saved.getString("title"));
        // Row 2 of the types screen is stored as type 15, and isFree is 1 for 收费.
        assertEquals(15, saved.getIntValue("type"));
        assertEquals(1, saved.getIntValue("isFree"));
        assertEquals(20, saved.getIntValue("parts"));
        assertEquals("阳光小区会所", saved.getString("poiTitle"));
        assertEquals(1, saved.getJSONArray("largePictures").size());
        assertEquals(owner.getIntValue("userId"), saved.getIntValue("userId"));

        // Only once the form's result reaches the list does the pager turn to page 3, the page of
        // category 15.
        add.deliver();
        assertEquals(3, ((ViewPager) events.findViewById(R.id.fragment_pager)).getCurrentItem());
    }

    @Test
    public void backKeepsTheFormAsADraftUntilItIsCreated() throws Exception {
        // The controller is kept so the first form can be paused and stopped by hand.
        ActivityController<AddActivity> left = Robolectric.buildActivity(AddActivity.class).setup();
        fill(left.get(), "周末亲子烘焙课堂", "20");
        // Captured now because the start text depends on today's date.
        String start = text(left.get().getWindow().getDecorView(), R.id.starttime);
        ServiceUi.click(left.get().findViewById(R.id.left_LL));
        // Back is clicked, then pause and stop run the rest of leaving before a second form is
        // built, which must show the draft.
        left.pause().stop();

        // A new AddActivity in the same test; every field below comes back from the draft.
        AddActivity add = Robolectric.buildActivity(AddActivity.class).setup().get();
        View form = add.getWindow().getDecorView();
        assertEquals("周末亲子烘焙课堂", text(form, R.id.edit_activityname));
        assertEquals(start, text(form, R.id.starttime));
        assertEquals("阳光小区会所", text(form, R.id.address));
        assertEquals("亲子", text(form, R.id.type));
        assertEquals("收费", text(form, R.id.charge));
        assertEquals("20", text(form, R.id.person));
        assertEquals(1, ((GridView) add.findViewById(R.id.gridView)).getAdapter().getCount());

        // created from the restored form: the next open starts empty
        ServiceUi.click(add.findViewById(R.id.right_LL));
        // The restored draft is complete enough to create directly, without filling the form
        // again.
        TestBackend.await(add::isFinishing);
        assertEquals(1, api.activities.size());
        // An empty title on the next fresh form shows that a successful create clears the draft.
        assertEquals("", text(Robolectric.buildActivity(AddActivity.class).setup().get().getWindow().getDecorView(), R.id.edit_activityname));
    }

    @Test
    public void activityListShowsEachActivityUnderItsCategoryAndOpensIt() throws Exception {
        create("周末亲子烘焙课堂", "20");
        EventNewActivity events = Robolectric.buildActivity(EventNewActivity.class).setup().get();
        // Waits for the all tab (0) to list the activity, for tab 5 to exist and for at least two
        // /activity/public/ requests, so tab 5's empty count comes from a finished load and not
        // from a list not yet filled.
        TestBackend.await(() -> tab(events, 0) != null && tab(events, 0).getAdapter().getCount() == 1
                && tab(events, 5) != null && server.log.stream().filter(l -> l.contains("/activity/public/")).count() >= 2);
        ListView all = tab(events, 0);
        View row = all.getAdapter().getView(0, null, all);
        assertEquals("周末亲子烘焙课堂", text(row, R.id.tv_name));
        // 0人报名: nobody has signed up yet.
        assertEquals("0人报名", text(row, R.id.tv_bm));
        assertEquals("收费", text(row, R.id.tv_states));
        assertEquals("阳光小区会所", text(row, R.id.tv_address));
        // Category 5 does not match the saved type 15, so its tab stays empty.
        assertEquals(0, tab(events, 5).getAdapter().getCount());

        ((ViewPager) events.findViewById(R.id.fragment_pager)).setCurrentItem(3);
        // Page 3 is category 15, the saved type, so the same activity shows there once that page
        // loads.
        TestBackend.await(() -> tab(events, 15) != null && tab(events, 15).getAdapter().getCount() == 1);

        all.performItemClick(row, 0, 0);
        Intent next = shadowOf(events).getNextStartedActivity();
        assertEquals(ActivityDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail is opened by activityId and is given the signed-in user's id.
        assertEquals(api.activities.get(0).getIntValue("activityId"), next.getIntExtra("id", 0));
        assertEquals(owner.getIntValue("userId"), next.getIntExtra("userId", 0));
    }

    private ActivityDetailActivity detail() throws Exception {
        // Always passes the owner's userId, whoever is signed in; the sign-up checks below depend
        // on the session, not this extra.
        Intent intent = new Intent().putExtra("id", api.activities.get(0).getIntValue("activityId"))
                .putExtra("userId", owner.getIntValue("userId"));
        ActivityDetailActivity detail = Robolectric.buildActivity(ActivityDetailActivity.class, intent).setup().get();
        // Waits until the header row shows 【参与人数】, which appears only after the detail has loaded.
        TestBackend.await(() -> header(detail).contains("【参与人数】"));
        return detail;
    }

    private static String header(ActivityDetailActivity detail) {
        ListView list = detail.findViewById(R.id.listView);
        // Returns "" before the adapter is set, so detail()'s wait keeps polling instead of
        // failing.
        return list.getAdapter() == null ? "" : text(list.getAdapter().getView(0, null, list), R.id.person);
    }

    @Test
    public void activityDetailSignsAnotherUserUpAndCountsThem() throws Exception {
        create("周末亲子烘焙课堂", "20");
        // The guest signs in after the owner has created, so the sign-up below is made as the
        // guest.
        JSONObject guest = ServiceUi.signIn(server, "13800000072");
        ActivityDetailActivity detail = detail();
        ListView list = detail.findViewById(R.id.listView);
        assertEquals("【活动费用】:收费", text(list.getAdapter().getView(0, null, list), R.id.charge));
        assertEquals("我要报名", text(detail.getWindow().getDecorView(), R.id.entry));
        assertEquals("举报", text(detail.getWindow().getDecorView(), R.id.tv_right));

        ServiceUi.click(detail.findViewById(R.id.entry));
        // The count in the header goes from none to 1人 once the sign-up is done.
        TestBackend.await(() -> header(detail).equals("【参与人数】:1人"));
        assertEquals("报名成功", TestBackend.lastToast());
        assertEquals("已报名", text(detail.getWindow().getDecorView(), R.id.entry));
        // Sign-ups are stored as "activityId:userId", here the guest's id.
        assertTrue(api.enters.contains(api.activities.get(0).getIntValue("activityId") + ":" + guest.getIntValue("userId")));

        // right_LL is the 举报 action; it hands the activity id on as tweetId.
        ServiceUi.click(detail.findViewById(R.id.right_LL));
        Intent report = shadowOf(detail).getNextStartedActivity();
        assertEquals(EventReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(api.activities.get(0).getIntValue("activityId"), report.getIntExtra("tweetId", 0));
    }

    @Test
    public void reportSendsTheChosenReason() throws Exception {
        create("周末亲子烘焙课堂", "20");
        int id = api.activities.get(0).getIntValue("activityId");
        EventReportActivity report = Robolectric.buildActivity(EventReportActivity.class,
                new Intent().putExtra("tweetId", id)).setup().get();
        ListView reasons = report.findViewById(R.id.lv_report);
        // Reason row 2 is sent as report type 12.
        reasons.performItemClick(reasons.getAdapter().getView(2, null, reasons), 2, 2);
        ServiceUi.click(report.findViewById(R.id.right_LL));
        TestBackend.await(report::isFinishing);

        assertEquals("举报成功", TestBackend.lastToast());
        assertEquals(1, api.reports.size());
        assertEquals(id, api.reports.get(0).getIntValue("id"));
        assertEquals(12, api.reports.get(0).getIntValue("type"));
    }

    @Test
    public void activityFormChecksTitleHeadCountAndSignUpRules() throws Exception {
        // A two-character title is below the four-character minimum, so the form stays open and
        // nothing is saved.
        AddActivity shortTitle = create("烘焙", "20");
        assertEquals("活动标题应在4-30字符之间！", TestBackend.lastToast());
        assertFalse(shortTitle.isFinishing());
        // A head count of 0 is refused in the same way; neither attempt adds an activity.
        AddActivity nobody = create("周末亲子烘焙课堂", "0");
        assertEquals("活动人数不能少于一人！", TestBackend.lastToast());
        assertFalse(nobody.isFinishing());
        assertEquals(0, api.activities.size());

        // one place only: the first guest gets it, the owner can't sign up, the second is refused
        create("一对一围棋指导课", "1");
        // While the owner is signed in, the sign-up button is hidden on their own activity.
        assertEquals(View.GONE, detail().findViewById(R.id.entry).getVisibility());
        ServiceUi.signIn(server, "13800000073");
        ServiceUi.click(detail().findViewById(R.id.entry));
        // The first guest takes the only place.
        TestBackend.await(() -> api.enters.size() == 1);
        ServiceUi.signIn(server, "13800000074");
        ActivityDetailActivity full = detail();
        ServiceUi.click(full.findViewById(R.id.entry));
        // The activity is full, so the second guest gets 报名失败 and the sign-up count stays at 1.
        TestBackend.await(() -> "报名失败".equals(TestBackend.lastToast()));
        assertEquals(1, api.enters.size());
    }
}
