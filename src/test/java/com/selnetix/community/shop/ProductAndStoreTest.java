/*
 * Tests the product detail screen, its spec dialog, the store page, and the store's 白条 credit and
 * membership labels, against a test backend started fresh for each test. Each test drives real
 * activities through Robolectric and then checks two things: what the screens show, read as joined
 * text, and the state the server recorded, such as favourites, cart lines and credit applications.
 * Set-up starts the server and signs in a Shopper, which every test needs before it opens a
 * screen. Tear-down settles pending work before stopping the server.
 */
package com.selnetix.community.shop;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.selnetix.community.R;
import com.selnetix.community.TestBackend;
import com.selnetix.community.model.GwcEntity;
import com.selnetix.community.server.BackendServer;
import com.selnetix.community.ui.activity.business.ConfirmActivity;
import com.selnetix.community.ui.activity.business.SqLeftDetailActivity;
import com.selnetix.community.ui.activity.business.SqRightDetailActivity;
import com.selnetix.community.ui.activity.neighborhood.WebViewActivity;
import com.selnetix.community.ui.activity.personalcenter.ApplyWhiteBarActivity;
import com.selnetix.community.ui.view.HeaderGridView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Product detail, its spec dialog, the store page and the store's credit and membership. */
@RunWith(RobolectricTestRunner.class)
public class ProductAndStoreTest {

    private BackendServer server;
    private Shopper shopper;

    @Before
    public void setUp() throws Exception {
        // A new server for each test keeps carts, favourites and credit applications from leaking
        // between tests.
        server = TestBackend.start();
        // The Shopper constructor signs in and stores a location, so this must run before any
        // screen is built.
        shopper = new Shopper(server, "13800000012");
    }

    @After
    public void tearDown() {
        // Pending work is settled before the server stops, so late replies don't reach a stopped
        // server.
        TestBackend.settle();
        server.stop();
    }

    /**
     * Joining with "|" lets a check match neighbouring TextViews in one string, as in
     * "棒球帽|¥35.00".
     */
    private static String shown(View view) {
        return String.join("|", Shopper.texts(view));
    }

    /** The product with its price range; favourite the store and back; open the store. */
    @Test
    public void productDetailShowsTheProductAndFavouritesItsStore() throws Exception {
        SqLeftDetailActivity detail = Robolectric.buildActivity(SqLeftDetailActivity.class,
                Shopper.intent(SqLeftDetailActivity.class).putExtra("PrdMId", "101")).setup().get();
        ListView list = detail.findViewById(R.id.listview);
        // The list fills only after the product reply arrives, so the checks wait for the name
        // first.
        TestBackend.await(() -> shown(list).contains("纯棉T恤"));
        assertTrue(shown(list), shown(list).contains("59.90-69.90") && shown(list).contains("夏季纯棉短袖"));

        detail.findViewById(R.id.tv_sc).performClick();
        // The same button toggles, so the first tap adds store 1 to the user's favourites and the
        // second removes it.
        TestBackend.await(() -> "已收藏".equals(TestBackend.lastToast()));
        assertTrue(server.shop.favorites.get(shopper.userId).contains(1));
        detail.findViewById(R.id.tv_sc).performClick();
        TestBackend.await(() -> "取消收藏".equals(TestBackend.lastToast()));
        assertTrue(server.shop.favorites.get(shopper.userId).isEmpty());

        detail.findViewById(R.id.tv_sp).performClick();
        // The store button passes the product's store id, 1 here, as a string extra.
        Intent store = shadowOf(detail).getNextStartedActivity();
        assertEquals(SqRightDetailActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("1", store.getStringExtra("storeId"));

        TestBackend.await(() -> true);
        detail.findViewById(R.id.right_LL).performClick();
        // The dialog from the right-hand button must show the store's phone number.
        String call = shown(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(call, call.contains("13700000001"));
    }

    /** A product taken off the shelf shows nothing and offers no spec dialog. */
    @Test
    public void productOffTheShelfCannotBeBought() throws Exception {
        SqLeftDetailActivity detail = Robolectric.buildActivity(SqLeftDetailActivity.class,
                Shopper.intent(SqLeftDetailActivity.class).putExtra("PrdMId", "104")).setup().get();
        // The wait is for the product request to reach the server's log, so the tap below happens
        // after the reply.
        TestBackend.await(() -> server.log.toString().contains("/product/104"));
        TestBackend.await(() -> true);
        Dialog before = ShadowDialog.getLatestDialog();
        detail.findViewById(R.id.tv_jrgwc).performClick();
        // The latest dialog is the same object as before the tap, so no spec dialog was opened for
        // product 104.
        assertSame(before, ShadowDialog.getLatestDialog());
        assertFalse(shown(detail.findViewById(R.id.listview)).contains("帆布鞋"));
    }

    /** The spec dialog adds the chosen spec and quantity to the cart, or buys it now. */
    @Test
    public void specDialogAddsToCartOrBuysNow() throws Exception {
        // Adding spec 2 of product 101 twice checks both a new cart line and the merge into an
        // existing line.
        shopper.addToCart(101, 2, 2);
        assertEquals(1, server.shop.carts.size());
        JSONObject line = server.shop.carts.get(0);
        // Spec 2 of product 101 is stored as detail id 1012.
        assertEquals(1012, line.getIntValue("prdDId"));
        assertEquals(2, line.getIntValue("prdNum"));
        // The same spec again adds to that line.
        shopper.addToCart(101, 2, 1);
        assertEquals(1, server.shop.carts.size());
        // Adding the same spec again raises the existing line from 2 to 3 rather than adding a
        // second line.
        assertEquals(3, server.shop.carts.get(0).getIntValue("prdNum"));

        // Buy-now on product 301 goes straight to ConfirmActivity and passes the chosen line in
        // the "cart" extra.
        SqLeftDetailActivity detail = Shopper.pickSpec(301, 1, "3", true);
        Intent confirm = shadowOf(detail).getNextStartedActivity();
        assertEquals(ConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        GwcEntity.OnlineListEntity entry = (GwcEntity.OnlineListEntity) confirm.getSerializableExtra("cart");
        assertEquals(3, entry.getStoreId());
        // The line total for quantity 3 is 59.70, which is three times 19.90.
        assertEquals("59.70", entry.getPrdAllPrice());
        assertEquals(3, entry.getPrdList().get(0).getPrdNum());
        assertEquals("2斤装", entry.getPrdList().get(0).getSpecValue());
        // Buying now leaves the cart untouched, so it still holds the single line from above.
        assertEquals(1, server.shop.carts.size());
    }

    /** Without a spec picked, or with quantity 0, nothing is added. */
    @Test
    public void specDialogWantsASpecAndAQuantity() throws Exception {
        // Spec 0 leaves the RadioGroup unchecked, so this covers the missing-spec case; the next
        // call covers quantity "0".
        Shopper.pickSpec(101, 0, "1", false);
        assertEquals("请选择规格和数量", TestBackend.lastToast());
        Shopper.pickSpec(101, 1, "0", false);
        assertEquals("请选择规格和数量", TestBackend.lastToast());
        TestBackend.await(() -> true);
        assertTrue(server.shop.carts.isEmpty());
        // The server log shows no cart POST at all, so the client rejected both attempts before
        // sending anything.
        assertFalse(server.log.toString().contains("POST /communityapp/api/carts"));
    }

    /**
     * Builds the store screen for one store id and returns the controller, so a caller can pause
     * and resume it later.
     */
    private ActivityController<SqRightDetailActivity> openStore(String storeId) throws Exception {
        ActivityController<SqRightDetailActivity> controller = Robolectric.buildActivity(SqRightDetailActivity.class,
                Shopper.intent(SqRightDetailActivity.class).putExtra("storeId", storeId)).setup();
        HeaderGridView grid = controller.get().findViewById(R.id.grid_view);
        // The page counts as loaded once the grid holds more than twice its header count of items,
        // or once the header text contains 罗湖; the second case covers a store whose grid stays
        // short.
        TestBackend.await(() -> grid.getAdapter().getCount() > 2 * grid.getHeaderViewCount() || shown(header(grid)).contains("罗湖"));
        return controller;
    }

    private static View header(HeaderGridView grid) {
        // Position 0 of the grid's adapter draws the store header. Each call builds a fresh view,
        // so clicks and reads act on that new view.
        return grid.getAdapter().getView(0, null, grid);
    }

    /** The store page with its products (yuan), follow and unfollow, a product opens its detail. */
    @Test
    public void storePageShowsTheStoreAndItsProductsAndFollows() throws Exception {
        SqRightDetailActivity store = openStore("1").get();
        HeaderGridView grid = store.findViewById(R.id.grid_view);
        String head = shown(header(grid));
        assertTrue(head, head.contains("南山优品服饰") && head.contains("深圳市南山区科技园南路18号")
                && head.contains("店铺介绍 : 南山本地服饰小店，当季新款") && head.contains("关注店铺"));
        List<String> rows = Shopper.rows(grid);
        // Products follow the header items, so counting back from the end of the rows reaches the
        // product cells, with prices shown in yuan.
        assertTrue(rows.toString(), rows.get(rows.size() - 3).contains("棒球帽|¥35.00"));
        assertTrue(rows.get(rows.size() - 1).contains("纯棉T恤|¥59.90"));

        header(grid).findViewById(R.id.tv_store_guanzhu).performClick();
        TestBackend.await(() -> "关注成功".equals(TestBackend.lastToast()));
        assertTrue(server.shop.favorites.get(shopper.userId).contains(1));
        // Reopening store 1 shows 已关注, so the follow state is read back from the server when the
        // page loads.
        assertTrue(shown(header(openStore("1").get().findViewById(R.id.grid_view))).contains("已关注"));

        // The item three from the end is the 棒球帽 cell; tapping it opens product 103.
        grid.performItemClick(null, grid.getAdapter().getCount() - 3, 0);
        assertEquals("103", shadowOf(store).getNextStartedActivity().getStringExtra("PrdMId"));

        String bare = shown(header(openStore("3").get().findViewById(R.id.grid_view)));
        // Store 3 has no address or introduction, so the header shows the placeholder text and no
        // 店铺介绍 label.
        assertTrue(bare, bare.contains("店家有点懒还没留下地址哦") && !bare.contains("店铺介绍"));
    }

    /** 白条 is applied for from the store page, under review, then opened by the store; membership labels follow the server. */
    @Test
    public void storeCreditAndMembershipLabels() throws Exception {
        ActivityController<SqRightDetailActivity> controller = openStore("1");
        HeaderGridView grid = controller.get().findViewById(R.id.grid_view);
        TextView iou = header(grid).findViewById(R.id.tv_iou);
        TextView member = header(grid).findViewById(R.id.tv_shop_member);
        // Both labels start in their offer state: apply for 白条 and buy membership.
        TestBackend.await(() -> "申请白条".equals(iou.getText().toString()) && "购买会员".equals(member.getText().toString()));

        member.performClick();
        Intent web = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // Membership opens WebViewActivity with type 32 and the member price 99.00 under the
        // screen's own key.
        assertEquals(32, web.getIntExtra("type", 0));
        assertEquals("99.00", web.getStringExtra(SqRightDetailActivity.MEMBER_PRICE_KEY));

        iou.performClick();
        Intent apply = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(ApplyWhiteBarActivity.class.getName(), apply.getComponent().getClassName());
        ApplyWhiteBarActivity form = Robolectric.buildActivity(ApplyWhiteBarActivity.class, apply).setup().get();
        ((EditText) form.findViewById(R.id.ed_name)).setText("张三");
        ((EditText) form.findViewById(R.id.ed_id_card)).setText("440305199001011234");
        ((EditText) form.findViewById(R.id.ed_current_address)).setText("深圳市南山区科技园");
        ((EditText) form.findViewById(R.id.ed_emergency_name)).setText("李四");
        ((EditText) form.findViewById(R.id.ed_emergency_num)).setText("13900000000");
        ((EditText) form.findViewById(R.id.ed_num)).setText("500");
        // The first submit leaves the policy box unchecked; it must only show a toast and record
        // no application.
        form.findViewById(R.id.btn_recharge).performClick();
        assertEquals("请阅读并同意白条服务协议", TestBackend.lastToast());
        assertTrue(server.shop.ious.isEmpty());
        ((CheckBox) form.findViewById(R.id.cb_policy)).setChecked(true);
        form.findViewById(R.id.btn_recharge).performClick();
        // A successful submit finishes the form, so the wait ends once the form is finishing.
        TestBackend.await(form::isFinishing);
        // Applications are keyed by user id and store id joined with "/".
        JSONObject application = server.shop.ious.get(shopper.userId + "/1");
        assertEquals("审核中", application.getString("status"));
        // The 500 typed into the form is stored as 50000, that is, times 100.
        assertEquals(50000, application.getLongValue("applyQuota"));
        assertEquals("13800000012", application.getString("phone"));

        // Pausing and resuming makes the labels read the new server state, here the pending
        // review.
        controller.pause().resume();
        TestBackend.await(() -> "白条审核中".equals(iou.getText().toString()));
        // While the application is under review the credit label can't be tapped.
        assertFalse(iou.isClickable());

        // Approving 50000 shows as 500.00 for both the available and the total quota, following
        // the same times-100 scaling.
        server.shop.approveIou(shopper.userId, 1, 50000);
        server.shop.members.add(shopper.userId + "/1");
        controller.pause().resume();
        TestBackend.await(() -> iou.getText().toString().equals("白条可用额度 500.00 / 总额度 500.00")
                && "已是会员".equals(member.getText().toString()));
        // Once the user is a member the membership label can't be tapped.
        assertFalse(member.isClickable());
    }
}
