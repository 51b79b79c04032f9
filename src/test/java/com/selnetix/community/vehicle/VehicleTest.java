/*
 * Robolectric tests that drive the vehicle screens (add, garage, edit, quick query, home,
 * violation list) against a backend started fresh for each test. setUp starts the server, wraps it
 * in a VehicleApi whose vehicles list the tests read and change directly, and signs a user in.
 * Each test builds an activity, works its form and dialogs through VehicleUi, waits with
 * TestBackend.await for the asynchronous result, and then checks views, the last toast, started
 * intents and the stored records. tearDown clears the location property, settles the backend, then
 * stops the server.
 */
package com.selnetix.community.vehicle;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.selnetix.community.R;
import com.selnetix.community.TestBackend;
import com.selnetix.community.server.BackendServer;
import com.selnetix.community.server.VehicleApi;
import com.selnetix.community.ui.activity.LllegalIncome.WzdjAddCarActivity;
import com.selnetix.community.ui.activity.LllegalIncome.WzdjCarGarageActivity;
import com.selnetix.community.ui.activity.LllegalIncome.WzdjCarKscxActivity;
import com.selnetix.community.ui.activity.LllegalIncome.WzdjFixCarActivity;
import com.selnetix.community.ui.activity.LllegalIncome.WzdjHomeActivity;
import com.selnetix.community.ui.activity.LllegalIncome.WzdjHomeCenterActivity;
import com.selnetix.community.ui.activity.LllegalIncome.WzdjHomeLeftActivity;
import com.selnetix.community.ui.baiduMap.LocationHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VehicleTest {

    /**
     * Per-test backend; the other two fields are derived from it in setUp.
     */
    private BackendServer server;
    /**
     * Gives the tests direct access to the server's stored vehicle records, which they use both to
     * check results and to simulate changes made elsewhere.
     */
    private VehicleApi api;
    /**
     * Record of the signed-in user, used to match fromUserId on saved vehicles.
     */
    private JSONObject user;

    @Before
    public void setUp() throws Exception {
        // The server must exist before the api wrapper and the sign-in, since both take it.
        server = TestBackend.start();
        api = VehicleApi.of(server);
        // realName false stores isAuthName 0 on the user before signing in through the login
        // screen.
        user = VehicleUi.signIn(server, "13800000081", false);
    }

    @After
    public void tearDown() {
        // The home test sets this system property, and it would otherwise leak into later tests in
        // the same JVM.
        System.clearProperty("baidu.location");
        // Settled before stop so that pending backend work ends while the server is still up.
        TestBackend.settle();
        server.stop();
    }

    /**
     * getLatestDialog keeps returning the last dialog until a new one appears, so passing the
     * dialog just used makes the wait hold until a different, showing support AlertDialog is on
     * top; with null, any showing one matches.
     */
    private static void awaitListDialog(final Dialog previous) throws Exception {
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog() != previous && ShadowDialog.getLatestDialog().isShowing());
    }

    /** Fills the vehicle form (type 小型汽车, prefix 粤B, 广东省 广州市, registered 2020-05-20). */
    private static void fillForm(Activity screen, String plate, String frame, String engine) throws Exception {
        // The type must be picked first: the last test shows that tapping the prefix field with no
        // type only raises a toast.
        VehicleUi.click(screen.findViewById(R.id.tv_car_type));
        awaitListDialog(null);
        VehicleUi.pickFromList(0);
        // Kept so that the wait for the prefix list does not return at once on the still-latest
        // type list.
        Dialog types = ShadowDialog.getLatestDialog();
        VehicleUi.click(screen.findViewById(R.id.tv_car_num));
        awaitListDialog(types);
        VehicleUi.pickFromList(0);
        ((EditText) screen.findViewById(R.id.et_car_num)).setText(plate);
        ((EditText) screen.findViewById(R.id.et_car_jia_num)).setText(frame);
        ((EditText) screen.findViewById(R.id.et_car_engine_num)).setText(engine);
        // pickOptions sets the picker's first two wheels to 1 and 0 and taps its confirm text.
        VehicleUi.click(screen.findViewById(R.id.tv_city));
        VehicleUi.pickOptions(1, 0);
        // pickDate takes a month from 1 to 12 and passes month - 1 to the dialog, so 5 becomes
        // index 4.
        VehicleUi.click(screen.findViewById(R.id.tv_car_register_num));
        VehicleUi.pickDate(2020, 5, 20);
    }

    /**
     * Fills the form with a fixed frame number, taps save, and waits until the screen finishes or
     * any toast appears, so it returns on success and on refusal alike; callers check which one
     * happened. click resets ShadowToast first, so a toast from an earlier step cannot end the
     * wait.
     */
    private WzdjAddCarActivity addCar(String plate, String engine) throws Exception {
        WzdjAddCarActivity add = Robolectric.buildActivity(WzdjAddCarActivity.class).setup().get();
        fillForm(add, plate, "LSVAA4187E2100001", engine);
        VehicleUi.click(add.findViewById(R.id.right_LL));
        TestBackend.await(() -> add.isFinishing() || TestBackend.lastToast() != null);
        return add;
    }

    /**
     * Reads a TextView's text on a screen; the overload below does the same for an adapter row.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void addCarSavesTheVehicleWithItsPlateCityAndRegisterDate() throws Exception {
        // The plate is entered with a lowercase letter; the check on vpNo below shows it is stored
        // as 12345A.
        WzdjAddCarActivity add = addCar("12345a", "E1234567");

        assertTrue(add.isFinishing());
        assertEquals("添加成功", TestBackend.lastToast());
        assertEquals(1, api.vehicles.size());
        JSONObject car = api.vehicles.get(0);
        assertEquals("粤B", car.getString("vpPrefix"));
        assertEquals("12345A", car.getString("vpNo"));
        assertEquals("小型汽车", car.getString("vehicleTypeName"));
        assertEquals("广州市", car.getString("vpOrgName"));
        assertEquals("LSVAA4187E2100001", car.getString("frameNo"));
        // Ties the stored vehicle to the user signed in by setUp.
        assertEquals(user.getIntValue("userId"), car.getIntValue("fromUserId"));
        // The stored registration time is epoch milliseconds; formatting it in the default zone
        // has to give back the picked date.
        assertEquals("2020-05-20", new java.text.SimpleDateFormat("yyyy-MM-dd").format(car.getLongValue("vehicleRegistTime")));
    }

    @Test
    public void homeShowsTheFirstVehicleWithItsViolationsAndThePaymentPointsNearby() throws Exception {
        addCar("12345A", "E1234567");
        // The device stands at 车公庙, nearer 安行车务 than 车驿站违章代办; the fix fills the session.
        System.setProperty("baidu.location", "22.5360,114.0200,广东省,深圳市,福田区,车公庙,340");
        new LocationHelper().start(RuntimeEnvironment.getApplication());
        // Runs the main looper so that the location callback is handled before the home screen is
        // built.
        shadowOf(Looper.getMainLooper()).idle();

        WzdjHomeActivity home = Robolectric.buildActivity(WzdjHomeActivity.class).setup().get();
        // Waits for both the plate and at least three list rows, so that rows 1 and 2 read below
        // exist.
        TestBackend.await(() -> text(home, R.id.tv_car_num).equals("粤B12345A")
                && ((ListView) home.findViewById(R.id.list_view)).getAdapter().getCount() > 2);

        assertEquals("2", text(home, R.id.tv_cwz_num));
        // The add prompt is hidden once a vehicle exists; the last test checks the opposite case.
        assertEquals(View.GONE, home.findViewById(R.id.tv_add_info).getVisibility());
        ListView list = home.findViewById(R.id.list_view);
        // Rows 1 and 2 are the two payment points, and their order is checked: the nearer one
        // comes first.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("安行车务", text(row, R.id.tv_business_name));
        assertEquals("车驿站违章代办", text(list.getAdapter().getView(2, null, list), R.id.tv_business_name));

        VehicleUi.click(home.findViewById(R.id.ll_wgdj));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(WzdjHomeCenterActivity.class.getName(), next.getComponent().getClassName());
        // The payment entry carries the first vehicle's id under vehicleId.
        assertEquals(api.vehicles.get(0).getIntValue("vehicleId"), next.getIntExtra("vehicleId", 0));
    }

    @Test
    public void garageListsTheVehiclesAndDeletesTheOneSwipedAfterConfirming() throws Exception {
        addCar("12345A", "E1234567");
        // The second vehicle uses a different plate, because the form refuses a plate that is
        // already added.
        addCar("66666B", "E7654321");

        WzdjCarGarageActivity garage = Robolectric.buildActivity(WzdjCarGarageActivity.class).setup().get();
        ListView list = garage.findViewById(R.id.list_view);
        TestBackend.await(() -> list.getAdapter().getCount() == 2);
        // The row is a ViewGroup; the first child of its second child is the control revealed by
        // the swipe, and tapping it opens the confirm dialog.
        ViewGroup row = (ViewGroup) list.getAdapter().getView(0, null, list);
        assertEquals("粤B12345A", text(row, R.id.tv_car_num));

        VehicleUi.click(((ViewGroup) row.getChildAt(1)).getChildAt(0));
        VehicleUi.confirm();
        TestBackend.await(() -> list.getAdapter().getCount() == 1);

        // Both the list and the server are checked, so the delete must reach the backend and not
        // only the adapter.
        assertEquals(1, api.vehicles.size());
        assertEquals("66666B", api.vehicles.get(0).getString("vpNo"));
        assertEquals("粤B66666B", text(list.getAdapter().getView(0, null, list), R.id.tv_car_num));
    }

    @Test
    public void garageDropsTheVehicleRemovedElsewhereOnResume() throws Exception {
        addCar("12345A", "E1234567");
        // The controller is kept so the test can drive pause and resume later.
        ActivityController<WzdjCarGarageActivity> garage = Robolectric.buildActivity(WzdjCarGarageActivity.class).setup();
        ListView list = garage.get().findViewById(R.id.list_view);
        TestBackend.await(() -> list.getAdapter().getCount() == 1);

        // the last vehicle is deleted on another device while this screen is in the background
        api.vehicles.clear();
        // The list only reaches 0 if the screen reloads from the server on resume rather than
        // keeping what it loaded at create.
        garage.pause().resume();
        TestBackend.await(() -> list.getAdapter().getCount() == 0);
    }

    @Test
    public void fixCarShowsTheVehicleAndMakesItTheFirstCar() throws Exception {
        addCar("12345A", "E1234567");
        addCar("66666B", "E7654321");
        // Index 1 is the vehicle added second, because api.vehicles holds records in the order
        // they were added.
        int second = api.vehicles.get(1).getIntValue("vehicleId");

        Intent intent = new Intent().putExtra("vehicleId", second);
        WzdjFixCarActivity fix = Robolectric.buildActivity(WzdjFixCarActivity.class, intent).setup().get();
        // The edit screen splits the plate: et_car_num holds the number without the prefix, and
        // tv_car_num holds the prefix.
        TestBackend.await(() -> text(fix, R.id.et_car_num).equals("66666B"));
        assertEquals("粤B", text(fix, R.id.tv_car_num));
        assertEquals("广州市", text(fix, R.id.tv_city));

        ((CheckBox) fix.findViewById(R.id.cb_first_car)).setChecked(true);
        VehicleUi.click(fix.findViewById(R.id.right_LL));
        TestBackend.await(fix::isFinishing);

        assertEquals("修改成功", TestBackend.lastToast());
        // The edit screen finishes with result code 1240.
        assertEquals(1240, shadowOf(fix).getResultCode());
        // Marking the second vehicle as first car sets its isTop to 1 and the other vehicle's to
        // 0.
        assertEquals(1, api.vehicles.get(1).getIntValue("isTop"));
        assertEquals(0, api.vehicles.get(0).getIntValue("isTop"));
    }

    @Test
    public void fixCarStoresTheEditedEngineNumber() throws Exception {
        addCar("12345A", "E1234567");
        Intent intent = new Intent().putExtra("vehicleId", api.vehicles.get(0).getIntValue("vehicleId"));
        WzdjFixCarActivity fix = Robolectric.buildActivity(WzdjFixCarActivity.class, intent).setup().get();
        // The test waits for the loaded value before editing, so that the load cannot overwrite
        // the edit.
        TestBackend.await(() -> text(fix, R.id.et_car_engine_num).equals("E1234567"));

        ((EditText) fix.findViewById(R.id.et_car_engine_num)).setText("E7654321");
        VehicleUi.click(fix.findViewById(R.id.right_LL));
        TestBackend.await(fix::isFinishing);

        assertEquals("E7654321", api.vehicles.get(0).getString("engineNo"));
        // A fresh screen built from the same intent shows that the new engine number is read back
        // from the server.
        WzdjFixCarActivity again = Robolectric.buildActivity(WzdjFixCarActivity.class, intent).setup().get();
        TestBackend.await(() -> text(again, R.id.et_car_engine_num).equals("E7654321"));
    }

    @Test
    public void quickQueryAddsTheVehicleAndOpensItsViolations() throws Exception {
        // vehicleId 0 opens the query screen with no existing record; submitting creates the
        // vehicle checked below.
        Bundle extras = new Bundle();
        extras.putInt("vehicleId", 0);
        extras.putString("title", "违规新查询");
        WzdjCarKscxActivity query = Robolectric.buildActivity(WzdjCarKscxActivity.class,
                new Intent().putExtras(extras)).setup().get();
        fillForm(query, "12345A", "LSVAA4187E2100001", "E1234567");
        VehicleUi.click(query.findViewById(R.id.tv_down));
        // peek leaves the intent in place, so getNextStartedActivity can still take it below.
        TestBackend.await(() -> shadowOf(query).peekNextStartedActivity() != null);

        Intent next = shadowOf(query).getNextStartedActivity();
        int vehicleId = api.vehicles.get(0).getIntValue("vehicleId");
        assertEquals(vehicleId, next.getIntExtra("vehicleId", 0));
        WzdjHomeCenterActivity center = Robolectric.buildActivity(WzdjHomeCenterActivity.class, next).setup().get();
        // Waits until the violations for the new vehicle have loaded: two of them, per the count
        // text.
        TestBackend.await(() -> text(center, R.id.tv_count).equals("共2条违章"));
        ListView list = center.findViewById(R.id.list_view);
        assertEquals("深圳市南山区深南大道科技园路口", text(list.getAdapter().getView(0, null, list), R.id.tv_car_address));
    }

    @Test
    public void violationQueryListsPointsAndFinePerVehicleAndOpensItsViolations() throws Exception {
        addCar("12345A", "E1234567");

        WzdjHomeLeftActivity left = Robolectric.buildActivity(WzdjHomeLeftActivity.class).setup().get();
        ListView list = left.findViewById(R.id.list_view);
        TestBackend.await(() -> list.getAdapter().getCount() > 0);
        // The ListView adapter includes header rows, so the first vehicle row sits at the header
        // count.
        int position = list.getHeaderViewsCount();
        View row = list.getAdapter().getView(position, null, list);
        assertEquals("粤B12345A", text(row, R.id.tv_business_name));
        assertEquals("广州市", text(row, R.id.tv_car_address));
        // Points and fine are totals per vehicle, shown as 3 and 350.
        assertEquals("扣分 : 3分", text(row, R.id.tv_car_kf));
        assertEquals("罚款 : 350元", text(row, R.id.tv_car_fk));

        // The position is also passed as the item id.
        list.performItemClick(row, position, position);
        Intent next = shadowOf(left).getNextStartedActivity();
        assertEquals(WzdjHomeCenterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(api.vehicles.get(0).getIntValue("vehicleId"), next.getIntExtra("vehicleId", 0));
    }

    @Test
    public void vehicleFormRefusesMissingTypeBadEngineNumberAndTheSamePlateTwice() throws Exception {
        WzdjAddCarActivity empty = Robolectric.buildActivity(WzdjAddCarActivity.class).setup().get();
        // Save and the prefix field both refuse while no type is picked; click resets the toast
        // before each tap, so the second check sees a new toast.
        VehicleUi.click(empty.findViewById(R.id.right_LL));
        assertEquals("请先选择车型", TestBackend.lastToast());
        VehicleUi.click(empty.findViewById(R.id.tv_car_num));
        assertEquals("请先选择车型", TestBackend.lastToast());

        // E12 has 3 characters, outside the range of 7 to 11, so addCar returns on the toast while
        // the screen stays open and nothing is stored.
        WzdjAddCarActivity shortEngine = addCar("12345A", "E12");
        assertEquals("发动机号应为7-11位", TestBackend.lastToast());
        assertTrue(!shortEngine.isFinishing());
        assertEquals(0, api.vehicles.size());

        addCar("12345A", "E1234567");
        // The second add with the same plate is refused with a toast and leaves one record.
        addCar("12345A", "E1234567");
        assertEquals("该车辆已添加", TestBackend.lastToast());
        assertEquals(1, api.vehicles.size());
    }

    @Test
    public void homeWithoutVehicleShowsTheAddPromptAndRefusesThePaymentEntry() throws Exception {
        WzdjHomeActivity home = Robolectric.buildActivity(WzdjHomeActivity.class).setup().get();
        // Waits for both the vehicles request in the server log and the visible prompt, so that
        // the empty reply has been handled before the tap.
        TestBackend.await(() -> server.log.stream().anyMatch(line -> line.endsWith("/violation/vehicles"))
                && home.findViewById(R.id.tv_add_info).getVisibility() == View.VISIBLE);
        VehicleUi.click(home.findViewById(R.id.ll_wgdj));
        assertEquals("请先添加车辆", TestBackend.lastToast());
        // The refused entry starts no activity.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
