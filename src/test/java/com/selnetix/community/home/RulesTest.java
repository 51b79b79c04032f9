/*
 * Checks the rules the home screens depend on: NetworkImpl's result codes for two reply formats,
 * HTTP and connection failures, paging bookkeeping, the AppContext session store, and the
 * "Address" event reaching the home fragment. Besides the backend, each test gets a JDK HttpServer
 * whose /echo answers with the status and body named in the query, so any reply shape can be
 * served. A single ResponseListener records the code and extra per tag and collects paging URLs.
 * Tests block on the count of distinct tags recorded.
 */
package com.selnetix.community.home;

import android.widget.TextView;

import com.selnetix.community.R;
import com.selnetix.community.TestBackend;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.httpUtils.NetworkImpl;
import com.selnetix.community.httpUtils.ResponseListener;
import com.selnetix.community.model.Cuser;
import com.selnetix.community.model.InfoCityEntity;
import com.selnetix.community.server.BackendServer;
import com.selnetix.community.ui.MainActivity;
import com.selnetix.community.ui.app.AppContext;
import com.selnetix.community.ui.fragment.homepage.NHomeFragment;
import com.selnetix.community.ui.utils.EventManager;
import com.loopj.android.http.RequestParams;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules the home screens rest on: NetworkImpl's reply formats, failure codes and paging; the session store; the event bus. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private BackendServer server;
    private HttpServer echo;
    /** Per tag: the code and extra the listener got. */
    private final Map<String, Object[]> replies = new HashMap<>();
    /**
     * URLs reported through onMessage2, in order; the paging test reads entries 0 and 1.
     */
    private final List<String> pageUrls = new ArrayList<>();
    private final ResponseListener listener = new ResponseListener() {
        @Override
        public void onResponse(int code, JSONObject json, String tag, int requestCode, Object extra) {
            // Keyed by tag, so a later reply under the same tag overwrites the earlier one instead
            // of adding an entry.
            replies.put(tag, new Object[]{code, extra});
        }

        @Override
        public void onMessage2(String url, String tag) {
            pageUrls.add(url);
        }
    };

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        // answers /echo?status=N&body=... with that status and body
        echo = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        echo.createContext("/echo", ex -> {
            Map<String, String> q = new HashMap<>();
            // Each pair is split at its first '='; if status or body is absent, q.get returns null
            // and the handler throws.
            for (String pair : ex.getRequestURI().getRawQuery().split("&")) {
                q.put(pair.substring(0, pair.indexOf('=')), URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), "UTF-8"));
            }
            // The content length is the UTF-8 byte count, not the character count: "余额不足" is 4
            // characters but 12 bytes.
            byte[] body = q.get("body").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(Integer.parseInt(q.get("status")), body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        echo.start();
    }

    @After
    public void tearDown() {
        TestBackend.settle();
        server.stop();
        // A delay of 0 stops the echo server without waiting for exchanges in progress.
        echo.stop(0);
    }

    private String echoUrl(int status, String body) throws Exception {
        // The body is URL-encoded so that quotes, braces and Chinese text survive the query, and
        // the handler decodes them.
        return "http://127.0.0.1:" + echo.getAddress().getPort() + "/echo?status=" + status + "&body=" + URLEncoder.encode(body, "UTF-8");
    }

    private void awaitReplies(int n) throws Exception {
        TestBackend.await(() -> replies.size() >= n);
    }

    @Test
    public void replyFormatsAndFailureCodes() throws Exception {
        NetworkImpl net = new NetworkImpl(RuntimeEnvironment.getApplication(), listener);
        // Each of the eight requests has its own tag, so awaitReplies(8) waits for all of them.
        net.sendRequest(ApiEndpoints.selectShowCitiesUrl, null, "code", -1, "x", NetworkImpl.Request.Get);
        net.sendRequest(echoUrl(200, "{\"respcode\":\"0000\",\"respdesc\":\"成功\"}"), null, "resp ok", -1, "x", NetworkImpl.Request.Get);
        net.sendRequest(echoUrl(200, "{\"respcode\":\"0001\",\"respdesc\":\"处理中\"}"), null, "resp 0001", -1, "x", NetworkImpl.Request.Get);
        net.sendRequest(echoUrl(200, "{\"respcode\":\"9999\",\"respdesc\":\"余额不足\"}"), null, "resp fail", -1, "x", NetworkImpl.Request.Get);
        net.sendRequest(echoUrl(200, "{\"status\":\"0\"}"), null, "status ok", -1, "x", NetworkImpl.Request.Get);
        net.sendRequest(echoUrl(200, "{\"status\":\"1\",\"msg\":\"查询失败\"}"), null, "status fail", -1, "x", NetworkImpl.Request.Get);
        // The backend has no such path, so this request gets a 404.
        net.sendRequest(ApiEndpoints.apiBaseUrl + "/no/such/path", null, "404", -1, "x", NetworkImpl.Request.Get);
        // Port 1 is expected to refuse the connection, so no HTTP reply exists.
        net.sendRequest("http://127.0.0.1:1/closed", null, "closed", -1, "x", NetworkImpl.Request.Get);
        awaitReplies(8);
        // Expected: respcode 0000 and 0001 both map to 0, and 9999 maps to 9 with respdesc as the
        // extra. status "0" maps to 0, and "1" maps to 9 with msg as the extra. A 404 gives
        // ERROR_GENERIC and a refused connection gives ERROR_NONE.
        assertEquals(0, replies.get("code")[0]);
        assertEquals(0, replies.get("resp ok")[0]);
        assertEquals(0, replies.get("resp 0001")[0]);
        assertEquals(9, replies.get("resp fail")[0]);
        assertEquals("余额不足", replies.get("resp fail")[1]);
        assertEquals(0, replies.get("status ok")[0]);
        assertEquals(9, replies.get("status fail")[0]);
        assertEquals("查询失败", replies.get("status fail")[1]);
        assertEquals(NetworkImpl.ERROR_GENERIC, replies.get("404")[0]);
        assertEquals(NetworkImpl.ERROR_NONE, replies.get("closed")[0]);
    }

    @Test
    public void pagingFollowsTheRepliesPageInfo() throws Exception {
        NetworkImpl net = new NetworkImpl(RuntimeEnvironment.getApplication(), listener);
        // The URL is reported with &currentPage=1 before any reply arrives.
        net.loadNextPage(echoUrl(200, "{}"), "list");
        assertTrue(pageUrls.get(0).endsWith("&currentPage=1"));
        assertTrue(net.hasMore("list"));
        // The reply says page 1 of 2: the listener gets 1000, hasMore turns false and the tag is
        // not yet finished.
        net.sendRequestParams(echoUrl(200, "{\"data\":{\"totalPage\":2,\"page\":1}}"), new RequestParams(), "list", -1, null, NetworkImpl.Request.Get);
        awaitReplies(1);
        assertEquals(1000, replies.get("list")[0]);
        assertFalse(net.hasMore("list"));
        assertFalse(net.isFinished("list"));
        // The next page asked for is 2, one past the page in the last reply.
        net.loadNextPage(echoUrl(200, "{}"), "list");
        assertTrue(pageUrls.get(1).endsWith("&currentPage=2"));
        // Cleared so that awaitReplies(1) waits for the new reply rather than seeing the old
        // "list" entry.
        replies.clear();
        net.sendRequestParams(echoUrl(200, "{\"data\":{\"totalPage\":2,\"page\":2}}"), new RequestParams(), "list", -1, null, NetworkImpl.Request.Get);
        awaitReplies(1);
        // Page 2 of 2 marks the tag finished, so a further loadNextPage reports no URL and
        // pageUrls stays at 2.
        assertTrue(net.isFinished("list"));
        net.loadNextPage(echoUrl(200, "{}"), "list");
        assertEquals(2, pageUrls.size());
        // reset clears the finished state.
        net.reset();
        assertFalse(net.isFinished("list"));
    }

    @Test
    public void sessionKeepsUserAndCityInOneStore() throws Exception {
        AppContext session = AppContext.getInstance();
        Cuser user = new Cuser();
        user.setUserId(10007);
        user.setUserName("阿明");
        // saveUser also makes getPersonInfo non-null, and clearUser empties both.
        session.saveUser(user);
        assertEquals(Integer.valueOf(10007), session.getCurrentUser().getUserId());
        assertTrue(session.getPersonInfo() != null);
        session.clearUser();
        assertNull(session.getCurrentUser());
        assertNull(session.getPersonInfo());

        // The city list is saved before the names, converted from fastjson to org.json because
        // saveCityJson takes the latter. The ids asserted below come back for the two names set
        // next.
        session.saveCityJson(new JSONObject(com.alibaba.fastjson.JSON.toJSONString(BackendServer.ok(server.data.getJSONArray("cities")))));
        InfoCityEntity city = new InfoCityEntity();
        city.setNowcity("深圳市");
        city.setHiscity("广州市");
        session.saveInfoCity(city);
        assertEquals("340", session.getNowCityId());
        assertEquals("257", session.getHisCityId());
        assertEquals("广州市", session.getCityInfo().getHiscity());
    }

    @Test
    public void homeHearsTheAddressEvent() throws Exception {
        MainActivity main = Home.main(server, "13980000001");
        NHomeFragment home = Home.find(main, NHomeFragment.class);
        TextView city = home.getView().findViewById(R.id.tv_left);
        // The initial city must show before the change, so the later wait cannot pass on the first
        // load.
        TestBackend.await(() -> "深圳市".equals(city.getText().toString()));
        InfoCityEntity info = AppContext.getInstance().getCityInfo();
        info.setNowcity("广州市");
        AppContext.getInstance().saveInfoCity(info);
        // The event carries no payload, so the home must take the new name from the saved session.
        EventManager.getInstance().post("Address", null);
        TestBackend.await(() -> "广州市".equals(city.getText().toString()));
    }
}
