/*
 * Exercises the shop browsing screens against a test backend: the two 商圈 fragments in the shop
 * tab, the per-category product list, the per-category store list and the product search. Each
 * test builds a fragment or activity and polls with TestBackend.await until the asynchronously
 * loaded adapter reaches the expected size. It then reads the rendered rows through the Shopper
 * helpers. Finally it taps a row and checks the component and string extras of the next started
 * activity. Product ids come back as the PrdMId extra, while categories and stores come back as
 * typeid and storeId.
 */
package com.selnetix.community.shop;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.selnetix.community.R;
import com.selnetix.community.TestBackend;
import com.selnetix.community.server.BackendServer;
import com.selnetix.community.ui.activity.business.SearchPrductListActivity;
import com.selnetix.community.ui.activity.business.SqLeftDetailActivity;
import com.selnetix.community.ui.activity.business.SqLeftListActivity;
import com.selnetix.community.ui.activity.business.SqRightDetailActivity;
import com.selnetix.community.ui.activity.business.SqRightListActivity;
import com.selnetix.community.ui.app.AppContext;
import com.selnetix.community.ui.fragment.SqLeftFragment;
import com.selnetix.community.ui.fragment.SqrightFragment;
import com.selnetix.community.ui.view.HeaderGridView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 商圈 pages, a category's products, a category's stores and the product search. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        // Built for this user and then dropped; no test here uses the reference.
        new Shopper(server, "13800000011");
    }

    @After
    public void tearDown() {
        TestBackend.settle();
        server.stop();
    }

    /** Categories in pages of 8, the 3 nearest products in the banner, the rest in the grid. */
    @Test
    public void sqLeftShowsCategoriesBannerAndNearbyProducts() throws Exception {
        SqLeftFragment fragment = Shopper.sqPage(Shopper.shopTab(), SqLeftFragment.class);
        HeaderGridView grid = fragment.getView().findViewById(R.id.grid_view);
        // Position 0 of the HeaderGridView's adapter is the header row, which holds the category
        // pager; the product cells follow it.
        View top = ((android.view.ViewGroup) grid.getAdapter().getView(0, null, grid));
        ViewPager pager = top.findViewById(R.id.viewpager);
        // Both the pager and the product cells arrive asynchronously, so the wait covers the pager
        // adapter and the last expected product, 跑步鞋.
        TestBackend.await(() -> pager.getAdapter() != null && Shopper.texts(grid).contains("跑步鞋"));

        // Nine categories, as the store-side list shows, at eight per page give two pages.
        assertEquals(2, pager.getAdapter().getCount());
        List<String> shown = Shopper.texts(grid);
        // Banner: the nearest store's three products, prices in yuan.
        assertTrue(shown.toString(), String.join(",", shown).contains("纯棉T恤,59.90"));
        assertTrue(shown.contains("棒球帽") && shown.contains("35.00"));
        // Grid: the others, nearest first; the product off the shelf is nowhere.
        List<String> rows = Shopper.rows(grid);
        // Counting from the end keeps the check independent of how many cells the header and
        // banner take; the regex drops a leading separator from the joined row.
        assertEquals("蓝牙耳机|¥299.00", rows.get(rows.size() - 4).replaceAll("^\\|", ""));
        assertTrue(rows.get(rows.size() - 1).contains("跑步鞋"));
        assertTrue(!shown.contains("帆布鞋"));

        // When the pager has laid out no children, page 0 is instantiated directly; otherwise the
        // loop picks the child whose first cell is 服饰鞋帽, since child order need not follow page
        // order.
        GridView firstPage = pager.getChildCount() > 0 ? null : (GridView) pager.getAdapter().instantiateItem(pager, 0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            GridView page = (GridView) pager.getChildAt(i);
            if (Shopper.row(page, 0).contains("服饰鞋帽")) firstPage = page;
        }
        firstPage.performItemClick(null, 0, 0);
        Intent category = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(SqLeftListActivity.class.getName(), category.getComponent().getClassName());
        // The first category cell passes typeid "1" as a string together with its display name.
        assertEquals("1", category.getStringExtra("typeid"));
        assertEquals("服饰鞋帽", category.getStringExtra("type"));

        // The last adapter position is the farthest product, 跑步鞋, whose detail screen opens with
        // PrdMId "401".
        grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
        Intent product = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(SqLeftDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("401", product.getStringExtra("PrdMId"));
    }

    /** The store side lists the categories; a tap opens that category's stores. */
    @Test
    public void sqRightListsCategoriesAndOpensTheirStores() throws Exception {
        SqrightFragment fragment = Shopper.sqPage(Shopper.shopTab(), SqrightFragment.class);
        ListView list = fragment.getView().findViewById(R.id.list_view);
        // Nine rows means every category has loaded; the row at position 1 opens with typeid "2".
        TestBackend.await(() -> list.getAdapter().getCount() == 9);
        assertEquals("数码办公", Shopper.row(list, 1));

        list.performItemClick(null, 1, 1);
        Intent stores = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(SqRightListActivity.class.getName(), stores.getComponent().getClassName());
        assertEquals("2", stores.getStringExtra("typeid"));
        assertEquals("数码办公", stores.getStringExtra("type"));
    }

    /** A category's products near the user; an empty category shows the empty state. */
    @Test
    public void sqLeftListShowsTheProductsOfOneCategory() throws Exception {
        Intent intent = Shopper.intent(SqLeftListActivity.class)
                .putExtra("typeid", "1").putExtra("type", "服饰鞋帽");
        SqLeftListActivity activity = Robolectric.buildActivity(SqLeftListActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.list_view);
        // Category 1 yields three rows; the first is the nearest, at distance 0.55, and position 1
        // opens product 102.
        TestBackend.await(() -> list.getAdapter().getCount() > 0);

        assertEquals("服饰鞋帽", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        List<String> rows = Shopper.rows(list);
        assertEquals(3, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("纯棉T恤") && rows.get(0).contains("¥59.90") && rows.get(0).contains("距离:0.55"));
        list.performItemClick(null, 1, 1);
        assertEquals("102", shadowOf(activity).getNextStartedActivity().getStringExtra("PrdMId"));

        // The same Intent object is reused with a category that has no products; the screen then
        // shows the lv_loading empty view with 暂无商品 instead of rows.
        intent.putExtra("typeid", "9").putExtra("type", "玩具乐器");
        SqLeftListActivity empty = Robolectric.buildActivity(SqLeftListActivity.class, intent).setup().get();
        TestBackend.await(() -> empty.findViewById(R.id.lv_loading).getVisibility() == View.VISIBLE
                && Shopper.texts(empty.findViewById(R.id.lv_loading)).contains("暂无商品"));
        assertEquals(0, ((ListView) empty.findViewById(R.id.list_view)).getAdapter().getCount());
    }

    /** Stores nearest first with distance and up to three products; a category filters them. */
    @Test
    public void sqRightListShowsStoresByDistance() throws Exception {
        // An empty typeid with type 全部 lists the stores of every category; four come back, nearest
        // first, each with distance in km and product prices.
        Intent intent = Shopper.intent(SqRightListActivity.class).putExtra("type", "全部").putExtra("typeid", "");
        SqRightListActivity activity = Robolectric.buildActivity(SqRightListActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.list_view);
        TestBackend.await(() -> list.getAdapter().getCount() == 4);

        List<String> rows = Shopper.rows(list);
        assertTrue(rows.get(0), rows.get(0).contains("南山优品服饰") && rows.get(0).contains("距离:0.55km")
                && rows.get(0).contains("59.90¥") && rows.get(0).contains("35.00¥"));
        assertTrue(rows.get(3), rows.get(3).contains("广州天河运动城"));
        list.performItemClick(null, 0, 0);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(SqRightDetailActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("1", store.getStringExtra("storeId"));

        // Changing typeid to "2" narrows the list to one store; the wait also requires at least
        // one logged request.
        intent.putExtra("typeid", "2");
        SqRightListActivity digital = Robolectric.buildActivity(SqRightListActivity.class, intent).setup().get();
        ListView digitalList = digital.findViewById(R.id.list_view);
        TestBackend.await(() -> server.log.size() > 0 && digitalList.getAdapter().getCount() == 1);
        assertTrue(Shopper.row(digitalList, 0).contains("福田数码港"));
    }

    /** A typed keyword finds matching products near the user; no match shows the empty state. */
    @Test
    public void searchFindsProductsByName() throws Exception {
        SearchPrductListActivity activity = Robolectric.buildActivity(SearchPrductListActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list_view);
        // Before any keyword is typed, the first load lists seven products.
        TestBackend.await(() -> list.getAdapter().getCount() == 7);

        ((EditText) activity.findViewById(R.id.et_search)).setText("耳机");
        // iv_huiche runs the search with the text in et_search; one product matches 耳机, and
        // tapping it opens PrdMId "201".
        activity.findViewById(R.id.iv_huiche).performClick();
        TestBackend.await(() -> list.getAdapter().getCount() == 1);
        String row = Shopper.row(list, 0);
        assertTrue(row, row.contains("蓝牙耳机") && row.contains("¥299.00") && row.contains("降噪无线耳机"));
        list.performItemClick(null, 0, 0);
        assertEquals("201", shadowOf(activity).getNextStartedActivity().getStringExtra("PrdMId"));

        ((EditText) activity.findViewById(R.id.et_search)).setText("冰箱");
        // A keyword with no match empties the list and puts the empty text in lv_loading.
        activity.findViewById(R.id.iv_huiche).performClick();
        TestBackend.await(() -> list.getAdapter().getCount() == 0);
        assertTrue(Shopper.texts(activity.findViewById(R.id.lv_loading)).contains("≥﹏≤ , 啥也木有 !"));

        // Without a location fix nothing is asked for.
        AppContext.getInstance().saveInfoCity(null);
        // The log size is taken before the new screen is built, so an unchanged size afterwards
        // shows that no request was made once the saved city is cleared.
        int asked = server.log.size();
        Robolectric.buildActivity(SearchPrductListActivity.class).setup();
        assertEquals("获取位置信息失败，请稍后重试", TestBackend.lastToast());
        assertEquals(asked, server.log.size());
    }
}
