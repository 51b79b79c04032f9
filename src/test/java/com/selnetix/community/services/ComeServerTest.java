/*
 * Robolectric tests walk the door-to-door service, lawyer and pet screens against a local
 * BackendServer, with one sign-in per test in setUp. Each test opens a screen, waits for its
 * adapter to fill from the server, taps a row and checks the Intent the screen starts. That same
 * Intent then opens the next screen, so the chain from service type to provider to web page or
 * shop is covered end to end.
 */
package com.selnetix.community.services;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.selnetix.community.R;
import com.selnetix.community.TestBackend;
import com.selnetix.community.server.BackendServer;
import com.selnetix.community.ui.activity.business.SqRightDetailActivity;
import com.selnetix.community.ui.activity.neighborhood.WebViewActivity;
import com.selnetix.community.ui.activity.service.comeServer.CServerTypeActivity;
import com.selnetix.community.ui.activity.service.comeServer.CServerTypeListActivity;
import com.selnetix.community.ui.activity.service.laywer.LaywerActivity;
import com.selnetix.community.ui.activity.service.laywer.LaywerMainActivity;
import com.selnetix.community.ui.activity.service.pet.PetActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ComeServerTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        ServiceUi.signIn(server, "13800000075");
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

    @Test
    public void serviceTypesLeadToTheirProvidersAndAProviderOpensItsPageOrShop() throws Exception {
        // parentId "1" selects the 家庭服务 group, for which the server lists two types.
        Intent intent = new Intent().putExtra("title", "家庭服务").putExtra("parentId", "1");
        CServerTypeActivity types = Robolectric.buildActivity(CServerTypeActivity.class, intent).setup().get();
        GridView grid = types.findViewById(R.id.grid_view);
        // The grid fills from a server response, so its count is polled.
        TestBackend.await(() -> grid.getAdapter().getCount() == 2);
        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals("家政保洁", text(cell, R.id.tv_name));
        // The first cell hands its id on as serveId "11", with its name as the title.
        grid.performItemClick(cell, 0, 0);
        Intent next = shadowOf(types).getNextStartedActivity();
        assertEquals("11", next.getStringExtra("serveId"));
        assertEquals("家政保洁", next.getStringExtra("title"));

        // The started Intent is used as is, so the provider list sees exactly what the type screen
        // sent.
        CServerTypeListActivity providers = Robolectric.buildActivity(CServerTypeListActivity.class, next).setup().get();
        ListView list = providers.findViewById(R.id.list_view);
        TestBackend.await(() -> list.getAdapter().getCount() == 2);
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("阿姨到家保洁", text(first, R.id.tv_server_name));
        assertEquals("2小时起约，专业工具", text(first, R.id.tv_server_des));

        // The first provider has a page: it opens WebViewActivity with type 1234 and the
        // provider's URL.
        list.performItemClick(first, 0, 0);
        Intent page = shadowOf(providers).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(1234, page.getIntExtra("type", 0));
        assertEquals("http://www.example.com/serve/1101", page.getStringExtra("newsurl"));
        assertEquals("阿姨到家保洁", page.getStringExtra("title"));
        // The second provider opens its shop by storeId instead, so rows lead to different screens
        // by their data.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent shop = shadowOf(providers).getNextStartedActivity();
        assertEquals(SqRightDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("201", shop.getStringExtra("storeId"));
    }

    @Test
    public void legalMenuOpensTheLawyersOfTheTappedCategory() throws Exception {
        LaywerMainActivity menu = Robolectric.buildActivity(LaywerMainActivity.class).setup().get();
        // Tapping ll_qiyews sends position 2 and type 15 to the lawyer list.
        menu.findViewById(R.id.ll_qiyews).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(2, next.getIntExtra("position", -1));
        assertEquals(15, next.getIntExtra("type", 0));

        LaywerActivity lawyers = Robolectric.buildActivity(LaywerActivity.class, next).setup().get();
        ListView list = lawyers.findViewById(R.id.list_view);
        // Type 15 yields a single lawyer on this server.
        TestBackend.await(() -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("赵律师", text(row, R.id.tv_server_name));
        list.performItemClick(row, 0, 0);
        // Tapping a lawyer opens that lawyer's page URL.
        assertEquals("http://www.example.com/lawyer/1501", shadowOf(lawyers).getNextStartedActivity().getStringExtra("newsurl"));
    }

    @Test
    public void petServicesListOpensAPageOrAShop() throws Exception {
        PetActivity pets = Robolectric.buildActivity(PetActivity.class).setup().get();
        ListView list = pets.findViewById(R.id.list_view);
        TestBackend.await(() -> list.getAdapter().getCount() == 2);
        // Row 1 has a shop, so the tap opens SqRightDetailActivity with storeId 202.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent shop = shadowOf(pets).getNextStartedActivity();
        assertEquals(SqRightDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("202", shop.getStringExtra("storeId"));
    }
}
