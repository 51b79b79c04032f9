/*
 * Robolectric tests check the news screen against a local BackendServer that also answers for the
 * news host. Each channel is a NewsChildFragment found by its type argument; its list fills from
 * the news service, and a tapped headline opens in WebViewActivity. The second test makes the news
 * service fail, first with a handler that throws and then by pointing ApiEndpoints at a closed
 * port, and checks the toast and that no adapter is set.
 */
package com.selnetix.community.services;

import android.app.Fragment;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selnetix.community.R;
import com.selnetix.community.TestBackend;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.server.BackendServer;
import com.selnetix.community.ui.activity.neighborhood.NewsActivity;
import com.selnetix.community.ui.activity.neighborhood.WebViewActivity;
import com.selnetix.community.ui.fragment.NewsChildFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsGuideTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh server per test; the failure test changes its handlers.
        server = TestBackend.start();
        ServiceUi.signIn(server, "13800000088");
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
     * Returns null until the pager has created the channel's fragment and its view, so callers
     * poll.
     */
    private static ListView channel(NewsActivity news, String type) {
        for (Fragment fragment : news.getFragmentManager().getFragments()) {
            if (fragment instanceof NewsChildFragment && type.equals(fragment.getArguments().getString("type"))
                    && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.list_view);
            }
        }
        return null;
    }

    @Test
    public void newsChannelsShowTheHeadlinesOfTheNewsServiceAndOpenTheTappedOne() throws Exception {
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        // The adapter is set only once headlines arrive, so both the list and its adapter are
        // awaited.
        TestBackend.await(() -> channel(news, "top") != null && channel(news, "top").getAdapter() != null);
        ListView top = channel(news, "top");
        assertEquals(2, top.getAdapter().getCount());
        View row = top.getAdapter().getView(0, null, top);
        assertEquals("城市地铁新线路今日开通", text(row, R.id.tv_title_name));
        assertEquals("都市日报", text(row, R.id.tv_from));
        // The server logs each request as "METHOD /path".
        assertTrue(server.log.contains("GET /toutiao/index"));

        top.performItemClick(row, 0, 0);
        Intent page = shadowOf(news).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // Headlines open with type 14, the headline's title as tid and its article URL.
        assertEquals(14, page.getIntExtra("type", 0));
        assertEquals("城市地铁新线路今日开通", page.getStringExtra("tid"));
        assertEquals("http://news.example/top/1", page.getStringExtra("newsurl"));

        ((ViewPager) news.findViewById(R.id.fragment_pager)).setCurrentItem(8);
        // Pager page 8 holds the keji channel, which loads only once that page is shown.
        TestBackend.await(() -> channel(news, "keji") != null && channel(news, "keji").getAdapter() != null);
        ListView tech = channel(news, "keji");
        assertEquals("国产新款手机芯片发布", text(tech.getAdapter().getView(0, null, tech), R.id.tv_title_name));
    }

    @Test
    public void aRefusedOrUnreachableNewsServiceShowsAnErrorAndNoHeadlines() throws Exception {
        String host = ApiEndpoints.newsHost;
        // A throwing handler makes the request fail; its message reaches the user in the toast.
        server.on(host + "/toutiao/index", req -> {
            throw new IllegalStateException("维护中");
        });
        // Reset so a toast from signing in can't satisfy the wait below.
        ShadowToast.reset();
        NewsActivity refused = Robolectric.buildActivity(NewsActivity.class).setup().get();
        TestBackend.await(() -> TestBackend.lastToast() != null);
        assertTrue(TestBackend.lastToast().contains("维护中"));
        assertNull(channel(refused, "top").getAdapter());

        int closedPort;
        // Binding port 0 takes a free port; closing the socket leaves nothing listening there, so
        // connections fail.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // The news host is static and shared, so it is changed only inside try.
        ApiEndpoints.setNewsHost("http://localhost:" + closedPort);
        try {
            ShadowToast.reset();
            NewsActivity unreachable = Robolectric.buildActivity(NewsActivity.class).setup().get();
            TestBackend.await(() -> TestBackend.lastToast() != null);
            assertEquals("网络请求失败", TestBackend.lastToast());
            assertNull(channel(unreachable, "top").getAdapter());
        } finally {
            // Restored so later tests reach the test server again.
            ApiEndpoints.setNewsHost(host);
        }
    }
}
