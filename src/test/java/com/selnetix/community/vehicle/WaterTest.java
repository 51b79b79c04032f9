/*
 * Robolectric tests for the water machine screens: the machine list, the machine detail, paying
 * the deposit, and recharge packages, all run against a backend started for each test. openMachine
 * opens the list and taps a row, and detail builds the detail screen from the resulting intent and
 * waits for the deposit state. Orders the screens place end up in api.waterOrders, and api.paid
 * marks one paid so the tests can check what the screens show before and after payment.
 */
package com.selnetix.community.vehicle;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.selnetix.community.R;
import com.selnetix.community.TestBackend;
import com.selnetix.community.server.BackendServer;
import com.selnetix.community.server.VehicleApi;
import com.selnetix.community.ui.activity.water.CashPledgeActivity;
import com.selnetix.community.ui.activity.water.WaterRechargeActivity;
import com.selnetix.community.ui.activity.water.WaterTankActivity;
import com.selnetix.community.ui.activity.water.WaterTankDetailActivity;
import com.selnetix.community.ui.activity.water.bean.Lst;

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
public class WaterTest {

    /**
     * Per-test backend, the VehicleApi view of its water orders and deposits, and the signed-in
     * user.
     */
    private BackendServer server;
    private VehicleApi api;
    private JSONObject user;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        api = VehicleApi.of(server);
        // Signs in a different phone from the vehicle tests; realName false stores isAuthName 0.
        user = VehicleUi.signIn(server, "13800000084", false);
    }

    @After
    public void tearDown() {
        // Settled before the server stops, as in the vehicle tests.
        TestBackend.settle();
        server.stop();
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The machine list as NewLifeMontyActivity opens it; a tap on row `position` gives the detail's intent. */
    private static Intent openMachine(int position) throws Exception {
        // Each call builds a new list screen, so tests can reopen a machine after the backend
        // state has changed.
        WaterTankActivity tanks = Robolectric.buildActivity(WaterTankActivity.class).setup().get();
        ListView list = tanks.findViewById(R.id.act_watertank_lv);
        TestBackend.await(() -> list.getAdapter().getCount() == 2);
        View row = list.getAdapter().getView(position, null, list);
        // Checks the row label format: position 1 gives "2 设备->RO-600G".
        assertEquals((position + 1) + " 设备->" + (position == 0 ? "RO-400G" : "RO-600G"),
                ((TextView) row.findViewById(R.id.act_watertank_rv_item_tv)).getText().toString());
        // The tap passes id 0 whatever the position; the intent the screen starts is taken and
        // returned.
        list.performItemClick(row, position, 0);
        return shadowOf(tanks).getNextStartedActivity();
    }

    private static WaterTankDetailActivity detail(Intent intent) throws Exception {
        WaterTankDetailActivity detail = Robolectric.buildActivity(WaterTankDetailActivity.class, intent).setup().get();
        // Waits until the deposit label is filled, which marks the end of loading the detail.
        TestBackend.await(() -> text(detail, R.id.act_watertankdetail_tv_cashpledgenum).startsWith("已缴纳押金"));
        return detail;
    }

    /**
     * findViewHolderForAdapterPosition only finds holders that are laid out, so the view is
     * measured and laid out at exactly 1080 by 1920 before rows are looked up.
     */
    private static RecyclerView laidOut(RecyclerView view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    @Test
    public void machineListOpensTheTappedMachine() throws Exception {
        Intent next = openMachine(1);

        assertEquals(WaterTankDetailActivity.class.getName(), next.getComponent().getClassName());
        // The tapped machine travels as a serialized Lst.Data under WATER_DETAIL_EXTRA; row 1 is
        // WM1002.
        Lst.Data machine = (Lst.Data) next.getSerializableExtra(WaterTankDetailActivity.WATER_DETAIL_EXTRA);
        assertEquals("WM1002", machine.getId());
    }

    @Test
    public void machineDetailShowsItsStateFiltersAndDepositAndLeadsToRecharge() throws Exception {
        // Row 0 is machine WM1001, as the recharge intent below confirms.
        WaterTankDetailActivity detail = detail(openMachine(0));

        assertEquals("阳光小区1号水机", text(detail, R.id.tv_title));
        assertEquals("清泉净水服务", text(detail, R.id.act_watertankdetail_tv_name));
        assertEquals("空闲", text(detail, R.id.act_watertankdetail_tv_status));
        assertEquals("水压正常", text(detail, R.id.act_watertankdetail_tv_watergage));
        assertEquals("92%", text(detail, R.id.act_watertankdetail_tv_01));
        assertEquals("40%", text(detail, R.id.act_watertankdetail_tv_05));
        assertEquals("已缴纳押金0元", text(detail, R.id.act_watertankdetail_tv_cashpledgenum));

        detail.findViewById(R.id.act_watertankdetail_tv_recharge).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(WaterRechargeActivity.class.getName(), next.getComponent().getClassName());
        // The recharge screen is given the machine through the deviceId string extra.
        assertEquals("WM1001", next.getStringExtra("deviceId"));
        detail.findViewById(R.id.act_watertankdetail_tv_cashpledge).performClick();
        // The deposit entry passes type 0, which is the same extra the next test uses to open
        // CashPledgeActivity directly.
        assertEquals(0, shadowOf(detail).getNextStartedActivity().getIntExtra("type", -1));
    }

    @Test
    public void depositIsOrderedThroughWechatAndCountsOnlyOncePaid() throws Exception {
        CashPledgeActivity pledge = Robolectric.buildActivity(CashPledgeActivity.class,
                new Intent().putExtra("type", 0)).setup().get();
        // Before any payment, the screen asks for 500.
        assertEquals("需缴纳押金500元", text(pledge, R.id.act_cashpledge_tv_state));
        VehicleUi.click(pledge.findViewById(R.id.act_cashpledge_tv_pay));
        // The order is created before the payment attempt, so the wait needs both the order and
        // the toast.
        TestBackend.await(() -> api.waterOrders.size() == 1 && TestBackend.lastToast() != null);

        // WeChat is not on the device: the order stays unpaid
        assertEquals("当前环境不支持微信支付", TestBackend.lastToast());
        JSONObject order = api.waterOrders.get(0);
        assertEquals("deposit", order.getString("kind"));
        assertEquals("500.00", order.getString("price"));
        assertFalse(order.getBooleanValue("paid"));
        // An unpaid order leaves the deposit shown on the machine detail at 0.
        assertEquals("已缴纳押金0元", text(detail(openMachine(0)), R.id.act_watertankdetail_tv_cashpledgenum));

        // what WeChat would report once paid
        api.paid(order.getString("prepayid"));
        // The detail is reopened so that it reloads the deposit after the order is marked paid.
        WaterTankDetailActivity paid = detail(openMachine(0));
        assertEquals("已缴纳押金500元", text(paid, R.id.act_watertankdetail_tv_cashpledgenum));
        paid.findViewById(R.id.act_watertankdetail_tv_cashpledge).performClick();
        CashPledgeActivity again = Robolectric.buildActivity(CashPledgeActivity.class,
                shadowOf(paid).getNextStartedActivity()).setup().get();
        assertEquals("已缴纳押金500元", text(again, R.id.act_cashpledge_tv_state));
        // Once the deposit is paid, the pay button is hidden.
        assertEquals(View.GONE, again.findViewById(R.id.act_cashpledge_tv_pay).getVisibility());
        assertTrue(api.depositPaid.contains(user.getIntValue("userId")));
    }

    @Test
    public void rechargeOrdersThePickedPackageAndRefusesWithoutOne() throws Exception {
        WaterRechargeActivity recharge = Robolectric.buildActivity(WaterRechargeActivity.class,
                new Intent().putExtra("deviceId", "WM1001")).setup().get();
        RecyclerView list = recharge.findViewById(R.id.act_waterrecharge_rv);
        // Three packages are loaded before any selection.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 3);

        // Paying with no package picked raises a toast and creates no order.
        VehicleUi.click(recharge.findViewById(R.id.act_waterrecharge_tv_pay));
        assertEquals("请选择充值套餐", TestBackend.lastToast());
        assertEquals(0, api.waterOrders.size());

        // Row 1 is looked up only after layout; see laidOut.
        View second = laidOut(list).findViewHolderForAdapterPosition(1).itemView;
        assertEquals("季卡", ((TextView) second.findViewById(R.id.act_waterrecharge_rv_item_tv_day)).getText().toString());
        second.performClick();
        VehicleUi.click(recharge.findViewById(R.id.act_waterrecharge_tv_pay));
        TestBackend.await(() -> api.waterOrders.size() == 1);

        JSONObject order = api.waterOrders.get(0);
        assertEquals("recharge", order.getString("kind"));
        assertEquals("WM1001", order.getString("deviceId"));
        // The order carries the picked package's price and the device id from the intent, and
        // starts unpaid.
        assertEquals("70.00", order.getString("price"));
        assertFalse(order.getBooleanValue("paid"));
    }
}
