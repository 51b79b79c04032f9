/*
 * Exercises the shopping cart screen against a test backend. setUp seeds three cart lines through
 * a Shopper, and open builds the cart activity and waits until its store list has loaded. The
 * helpers store, item and total read rows straight from the adapters. Each test clicks views
 * inside those rows and checks the totals and toasts that result. It then checks either what the
 * server recorded in its carts and request log, or which activity the cart started and with which
 * extras.
 */
package com.selnetix.community.shop;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.selnetix.community.R;
import com.selnetix.community.TestBackend;
import com.selnetix.community.model.GwcEntity;
import com.selnetix.community.server.BackendServer;
import com.selnetix.community.ui.activity.business.ConfirmActivity;
import com.selnetix.community.ui.activity.business.GwcActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart, its selection limited to one store, totals, quantities, delete and check-out. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    private BackendServer server;
    private Shopper shopper;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        shopper = new Shopper(server, "13800000013");
        // Products 101 and 102 belong to the first store and 201 to the second, so the cart opens
        // with two stores; the checkout below finds store id 1 holding the first pair.
        shopper.addToCart(101, 1, 1);
        shopper.addToCart(102, 1, 1);
        shopper.addToCart(201, 1, 1);
    }

    @After
    public void tearDown() {
        TestBackend.settle();
        server.stop();
    }

    private GwcActivity open() throws Exception {
        GwcActivity cart = Robolectric.buildActivity(GwcActivity.class).setup().get();
        ListView stores = cart.findViewById(R.id.list_zs);
        // The store list fills only after the cart request returns, so open polls until the
        // adapter has rows; reading rows earlier would see an empty list.
        TestBackend.await(() -> stores.getAdapter().getCount() > 0);
        return cart;
    }

    /**
     * Builds a new row view for the given store with no convertView, so each call reflects the
     * adapter's current totals and selection rather than a view drawn earlier.
     */
    private static View store(GwcActivity cart, int position) {
        ListView stores = cart.findViewById(R.id.list_zs);
        return stores.getAdapter().getView(position, null, stores);
    }

    /**
     * The same for one product line inside a store row, read from that row's nested list.
     */
    private static View item(View store, int position) {
        ListView items = store.findViewById(R.id.list_item_list);
        return items.getAdapter().getView(position, null, items);
    }

    private static String total(GwcActivity cart, int position) {
        return ((TextView) store(cart, position).findViewById(R.id.tv_pro_price)).getText().toString();
    }

    /** Stores with their lines and totals; a line's total follows selection and +; check-out sends the selected lines. */
    @Test
    public void cartSelectsWithinOneStoreAndChecksOut() throws Exception {
        // Product index 3 is put on sale only while 104 is added, so the cart ends up holding a
        // line whose product is then off sale.
        server.data.getJSONObject("shop").getJSONArray("products").getJSONObject(3).put("onSale", true);
        shopper.addToCart(104, 1, 1);
        // The store takes 帆布鞋 off the shelf: it moves to the invalid list.
        server.data.getJSONObject("shop").getJSONArray("products").getJSONObject(3).put("onSale", false);
        GwcActivity cart = open();
        // Two stores remain: 101 and 102 under the first, 201 under the second; the off-sale line
        // is kept out of both and listed in list_sx.
        assertEquals(2, ((ListView) cart.findViewById(R.id.list_zs)).getAdapter().getCount());
        String first = String.join("|", Shopper.texts(store(cart, 0)));
        assertTrue(first, first.contains("南山优品服饰") && first.contains("纯棉T恤") && first.contains("¥59.90")
                && first.contains("牛仔裤") && first.contains("188.90"));
        ListView invalid = cart.findViewById(R.id.list_sx);
        assertEquals(1, invalid.getAdapter().getCount());
        assertTrue(Shopper.row(invalid, 0).contains("帆布鞋"));

        // Only the first line of the first store: the total is that line alone.
        item(store(cart, 0), 0).findViewById(R.id.iv_item_store_select).performClick();
        assertEquals("59.90", total(cart, 0));
        item(store(cart, 0), 0).findViewById(R.id.tv_jia).performClick();
        assertEquals("119.80", total(cart, 0));
        TestBackend.await(() -> server.shop.carts.get(0).getIntValue("prdNum") == 2);

        // Picking a line of the other store clears the first store's choice.
        item(store(cart, 1), 0).findViewById(R.id.iv_item_store_select).performClick();
        // 299.00 is the second store's single line; tapping buy in the first store then toasts
        // that nothing is selected, showing its selection was cleared.
        assertEquals("299.00", total(cart, 1));
        store(cart, 0).findViewById(R.id.tv_top_buy).performClick();
        assertEquals("请先选择结算商品！", TestBackend.lastToast());

        // The whole first store, then check out.
        store(cart, 0).findViewById(R.id.iv_store_select).performClick();
        assertEquals("248.80", total(cart, 0));
        store(cart, 0).findViewById(R.id.tv_top_buy).performClick();
        // The cart starts the confirm screen for a result with request code 100 and passes the
        // chosen store as a serializable "cart" extra; its store id, line count and total must
        // match the selection.
        org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(cart).getNextStartedActivityForResult();
        assertEquals(ConfirmActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(100, next.requestCode);
        GwcEntity.OnlineListEntity entry = (GwcEntity.OnlineListEntity) next.intent.getSerializableExtra("cart");
        assertEquals(1, entry.getStoreId());
        assertEquals(2, entry.getPrdList().size());
        assertEquals("248.80", entry.getPrdAllPrice());
    }

    /** − stops at one; lines not checked out stay; a long press deletes the line on the server and the cart is read again. */
    @Test
    public void cartKeepsAtLeastOneAndDeletes() throws Exception {
        GwcActivity cart = open();
        // − at quantity 1 only toasts; the await lets queued work run before checking that the
        // quantity is unchanged and no update request was logged.
        item(store(cart, 0), 0).findViewById(R.id.tv_jian).performClick();
        assertEquals("给我留点吧...", TestBackend.lastToast());
        TestBackend.await(() -> true);
        assertEquals(1, server.shop.carts.get(0).getIntValue("prdNum"));
        assertTrue(!server.log.toString().contains("/carts/update"));

        // Check out one line and come back without ordering: both lines are still in the cart.
        item(store(cart, 0), 0).findViewById(R.id.iv_item_store_select).performClick();
        store(cart, 0).findViewById(R.id.tv_top_buy).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(cart).getNextStartedActivityForResult();
        assertEquals(1, ((GwcEntity.OnlineListEntity) next.intent.getSerializableExtra("cart")).getPrdList().size());
        // Handing a result for request code 100 back to the cart mimics returning from the confirm
        // screen; the await then waits until the first store row still lists 牛仔裤.
        shadowOf(cart).receiveResult(next.intent, 100, next.intent);
        TestBackend.await(() -> String.join("|", Shopper.texts(store(cart, 0))).contains("牛仔裤"));

        ListView items = store(cart, 0).findViewById(R.id.list_item_list);
        // A long press on position 1, the line for product 102, opens a chooser dialog whose first
        // entry deletes the line.
        items.getOnItemLongClickListener().onItemLongClick(items, null, 1, 1);
        AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
        choose.getListView().performItemClick(null, 0, 0);
        // The server started with three lines, so two means exactly one was removed; the loop
        // checks it was 102, and the store total falls to the remaining 59.90 line.
        TestBackend.await(() -> server.shop.carts.size() == 2 && !String.join("|", Shopper.texts(store(cart, 0))).contains("牛仔裤"));
        for (JSONObject line : server.shop.carts) assertTrue(line.getIntValue("prdMId") != 102);
        assertEquals("59.90", total(cart, 0));
    }
}
