/*
 * Tests the hall of violation-handling orders: the open-order list, the order detail, accepting an
 * order, submitting it, and the cases where accepting is refused. Each test starts a fresh server,
 * reaches its orders through VehicleApi, and signs in a user with real name set. The tests check
 * orders move through orderState 2 (open), 3 (accepted, with pawnUserId set to the handler) and 4
 * (finished). The "type" extra that opens the detail screen follows the same numbers.
 */
package com.selnetix.community.vehicle;

import android.Manifest;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.selnetix.community.R;
import com.selnetix.community.TestBackend;
import com.selnetix.community.server.BackendServer;
import com.selnetix.community.server.VehicleApi;
import com.selnetix.community.ui.activity.LllegalIncome.WzdjHomeRightActivity;
import com.selnetix.community.ui.activity.LllegalIncome.WzdjOrderDetailActivity;
import com.selnetix.community.ui.fragment.WzdjHomeRightChildFragment;
import com.selnetix.community.ui.activity.personalcenter.WithTheCard.huixintong.RealNameNewNextActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderHallTest {

    /**
     * The order number the tests expect to find in api.orders.
     */
    private static final String ORDER = "WZ202612010001";

    private BackendServer server;
    private VehicleApi api;
    private JSONObject user;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        api = VehicleApi.of(server);
        user = VehicleUi.signIn(server, "13800000082", true);
    }

    @After
    public void tearDown() {
        TestBackend.settle();
        server.stop();
    }

    private JSONObject order() {
        // A linear scan over the server's orders that returns the live JSON object, so a test can
        // both read and change the server's copy; null when absent.
        for (JSONObject order : api.orders) {
            if (order.getString("orderNo").equals(ORDER)) return order;
        }
        return null;
    }

    private static WzdjOrderDetailActivity detail(String orderNo, int type) throws Exception {
        Intent intent = new Intent().putExtra("orderNo", orderNo).putExtra("type", type);
        // The detail screen reads its order number and state type from the intent extras.
        WzdjOrderDetailActivity detail = Robolectric.buildActivity(WzdjOrderDetailActivity.class, intent).setup().get();
        // Each detail opened here waits for its loading dialog to close before the test reads
        // fields.
        TestBackend.await(() -> server(detail));
        return detail;
    }

    // the reply is in once the loading dialog is gone
    private static boolean server(WzdjOrderDetailActivity detail) {
        // This is also true when no dialog has been shown at all.
        return !(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static ListView tabList(WzdjHomeRightActivity hall, String type) {
        for (Fragment fragment : hall.getFragmentManager().getFragments()) {
            // Each tab fragment carries its order state as the string argument "type"; a tab
            // counts only once its view exists.
            if (fragment instanceof WzdjHomeRightChildFragment && type.equals(fragment.getArguments().getString("type"))
                    && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.list_view);
            }
        }
        // Null means the tab isn't attached yet, so callers check for null inside their waits.
        return null;
    }

    @Test
    public void orderHallListsTheOpenOrdersAndOpensTheTappedOne() throws Exception {
        WzdjHomeRightActivity hall = Robolectric.buildActivity(WzdjHomeRightActivity.class).setup().get();
        // Tab "2" lists the open orders, and two are expected.
        TestBackend.await(() -> tabList(hall, "2") != null && tabList(hall, "2").getAdapter().getCount() == 2);
        ListView list = tabList(hall, "2");
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("违章地址 : 深圳市南山区深南大道科技园路口", ((TextView) row.findViewById(R.id.tv_djdd)).getText().toString());
        assertEquals("收益 : 25元", ((TextView) row.findViewById(R.id.cb_sy)).getText().toString());

        // The tapped row opens the detail with that order's number and type 2.
        list.performItemClick(row, 0, 0);
        Intent next = shadowOf(hall).getNextStartedActivity();
        assertEquals(WzdjOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ORDER, next.getStringExtra("orderNo"));
        assertEquals(2, next.getIntExtra("type", 0));
    }

    @Test
    public void orderDetailShowsTheViolationAndCallsTheOwner() throws Exception {
        // CALL_PHONE is granted first, so the phone tap can start an ACTION_CALL intent directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        WzdjOrderDetailActivity detail = detail(ORDER, 2);

        assertEquals("深圳市南山区深南大道科技园路口", text(detail, R.id.tv_address_detail));
        assertEquals("机动车违反禁止标线指示", text(detail, R.id.tv_car_rule));
        assertEquals("【广东】    深圳", text(detail, R.id.tv_address_city));
        assertEquals("扣分 : 3分", text(detail, R.id.tv_car_sore));
        assertEquals("罚款 : 200元", text(detail, R.id.tv_car_money));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_down).getVisibility());

        VehicleUi.click(detail.findViewById(R.id.tv_order_phone));
        // The call goes through only after the confirmation dialog.
        VehicleUi.confirm();
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900002001", call.getDataString());
    }

    @Test
    public void acceptingAnOrderMovesItToTheUnfinishedTab() throws Exception {
        WzdjOrderDetailActivity detail = detail(ORDER, 2);
        VehicleUi.click(detail.findViewById(R.id.tv_down));
        TestBackend.await(() -> text(detail, R.id.tv_down).equals("已接单"));

        assertEquals("接单成功", TestBackend.lastToast());
        // Accepting sets state 3 and records the signed-in user as pawnUserId.
        assertEquals(3, order().getIntValue("orderState"));
        assertEquals(user.getIntValue("userId"), order().getIntValue("pawnUserId"));
        WzdjHomeRightActivity hall = Robolectric.buildActivity(WzdjHomeRightActivity.class).setup().get();
        // Afterwards the open tab drops from two rows to one and the unfinished tab "3" gets one
        // row.
        TestBackend.await(() -> tabList(hall, "2") != null && tabList(hall, "2").getAdapter().getCount() == 1
                && tabList(hall, "3") != null && tabList(hall, "3").getAdapter().getCount() == 1);
    }

    @Test
    public void submittingAnAcceptedOrderFinishesIt() throws Exception {
        detailAccept();
        WzdjOrderDetailActivity detail = detail(ORDER, 3);
        assertEquals("处理中", text(detail, R.id.tv_order_states));
        // The plate number shows only once the order has been accepted and opened as type 3.
        assertEquals("粤B66661C", text(detail, R.id.tv_car_num));

        VehicleUi.click(detail.findViewById(R.id.tv_tj));
        VehicleUi.confirm();
        TestBackend.await(() -> text(detail, R.id.tv_tj).equals("已提交"));

        assertEquals("订单提交成功", TestBackend.lastToast());
        // Submitting moves the order to state 4, and reopening it as type 4 shows it finished.
        assertEquals(4, order().getIntValue("orderState"));
        WzdjOrderDetailActivity done = detail(ORDER, 4);
        assertEquals("已完成", text(done, R.id.tv_order_states));
    }

    private void detailAccept() throws Exception {
        WzdjOrderDetailActivity detail = detail(ORDER, 2);
        VehicleUi.click(detail.findViewById(R.id.tv_down));
        // Waits on the server's state rather than the screen, since the caller opens a new detail
        // next.
        TestBackend.await(() -> order().getIntValue("orderState") == 3);
    }

    @Test
    public void acceptNeedsRealNameAndAFreeOrderAndAMissingOrderClosesTheScreen() throws Exception {
        // an order another handler took while this one was open
        WzdjOrderDetailActivity detail = detail(ORDER, 2);
        order().put("orderState", 3);
        // The server's copy is changed behind the open screen, so the tap meets an order already
        // taken.
        order().put("pawnUserId", 99999);
        VehicleUi.click(detail.findViewById(R.id.tv_down));
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("该订单已被接", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // pawnUserId is still the other handler's, so the refused accept changed nothing.
        assertEquals(99999, order().getIntValue("pawnUserId"));

        // a user without real name is sent to verification
        VehicleUi.signIn(server, "13800000083", false);
        WzdjOrderDetailActivity other = detail("WZ202612020002", 2);
        VehicleUi.click(other.findViewById(R.id.tv_down));
        VehicleUi.confirm();
        assertEquals(RealNameNewNextActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
        // The second order in api.orders stays at state 2, so the user without real name accepted
        // nothing.
        assertEquals(2, api.orders.get(1).getIntValue("orderState"));

        WzdjOrderDetailActivity missing = detail("WZ000", 2);
        // An unknown order number shows a message dialog; confirming it finishes the screen.
        assertEquals("该订单不存在", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        VehicleUi.confirm();
        assertTrue(missing.isFinishing());
    }
}
