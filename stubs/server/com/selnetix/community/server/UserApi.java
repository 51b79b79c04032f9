// Part of the backend replacement (stubs/server): users, SMS codes, login, register, cities and
// the version check, WeChat/Alipay bindings, and the home tabs' data (area home, service
// categories, customer service). SMS would go to a phone; here the last code sent to each phone is kept.
package com.selnetix.community.server;

import com.selnetix.community.httpUtils.ApiEndpoints;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static com.selnetix.community.server.BackendServer.fail;
import static com.selnetix.community.server.BackendServer.ok;

public class UserApi {

    private final BackendServer server;
    /** Every user, with the md5 password the app sends kept under "password". */
    public final List<JSONObject> users = new ArrayList<>();
    /** The last SMS code sent to each phone. */
    public final Map<String, String> smsCodes = new HashMap<>();
    private final Random random = new Random();
    private int nextUserId = 10001;

    public UserApi(BackendServer server) {
        this.server = server;
    }

    public void register() {
        server.users = this;
        server.on(ApiEndpoints.selectShowCitiesUrl, req -> ok(server.data.getJSONArray("cities")));
        server.on(ApiEndpoints.versionUrl, req -> ok(server.data.getJSONObject("version")));
        server.on(ApiEndpoints.requestSmsCodeUrl, req -> {
            String phone = req.p("phone");
            if ("register".equals(req.p("type")) && byPhone(phone) != null) return fail(1, "该手机号已注册");
            if ("forgetpwd".equals(req.p("type")) && byPhone(phone) == null) return fail(1, "该手机号未注册");
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(req.p("phone"), code);
            return ok(new JSONObject());
        });
        BackendServer.Handler isExist = req -> {
            JSONObject data = new JSONObject();
            data.put("isExist", byPhone(req.p("phone")) == null ? 0 : 1);
            return ok(data);
        };
        server.on(ApiEndpoints.userIsExistUrl, isExist);
        server.on(ApiEndpoints.userAliIsExistUrl, isExist);
        // A WeChat openId or an Alipay user id is kept on the user it was bound to.
        server.on(ApiEndpoints.weChatBindUserUrl, req -> bind(req, "wechatOpenId", req.p("openId")));
        server.on(ApiEndpoints.aliBindUserUrl, req -> bind(req, "aliUserId", req.p("userId")));
        server.on(ApiEndpoints.loginByWeChatUrl, req -> loginBy(req, "wechatOpenId", req.p("openId")));
        server.on(ApiEndpoints.loginByAliUrl, req -> loginBy(req, "aliUserId", req.p("userId")));
        server.on(ApiEndpoints.resetPasswordUrl, req -> {
            JSONObject user = byPhone(req.p("phone"));
            if (user == null) return fail(1, "该手机号未注册");
            if (!useSms(req.p("phone"), req.p("code"))) return fail(1, "验证码错误");
            user.put("password", req.p("password"));
            return ok(null);
        });
        server.on(ApiEndpoints.registerUrl, req -> {
            String phone = req.p("phone");
            if (byPhone(phone) != null) return fail(1, "该手机号已注册");
            if (!useSms(phone, req.p("code"))) return fail(1, "验证码错误");
            JSONObject user = addUser(phone, req.p("password"));
            req.signIn(server, user.getIntValue("userId"));
            return ok(publicUser(user));
        });
        server.on(ApiEndpoints.loginUrl, req -> {
            JSONObject user = byPhone(req.p("phone"));
            if (user == null) return fail(1, "该手机号未注册");
            if (!user.getString("password").equals(req.p("password"))) return fail(1, "密码错误");
            req.signIn(server, user.getIntValue("userId"));
            return ok(publicUser(user));
        });
        server.on(ApiEndpoints.userInfoV2Url, req -> {
            // A client whose session the server does not know is signed out (code 1000).
            if (req.userId == null) return fail(1000, "登录已失效,请重新登录");
            JSONObject user = byId(req.i("userId", -1));
            return user == null ? fail(1, "用户不存在") : ok(publicUser(user));
        });
        server.on(ApiEndpoints.poiDetailInfoUrl, req -> {
            if (req.userId == null) return fail(1000, "登录已失效,请重新登录");
            return ok(home(byId(req.userId).getIntValue("poiId")));
        });
        // lifeOtherUrl + the city code: the service categories of that city
        server.onPrefix(ApiEndpoints.lifeOtherUrl, req -> {
            JSONArray list = server.data.getJSONObject("home").getJSONObject("lifeOther").getJSONArray(req.rest);
            return ok(list == null ? new JSONArray() : list);
        });
        server.on(ApiEndpoints.airlinesInfoUrl, req -> {
            JSONObject service = byPhone(server.data.getJSONObject("home").getString("serviceAccountPhone"));
            return service == null ? fail(1, "客服暂不在线") : ok(publicUser(service));
        });
    }

    /** The area home: banners for everyone or for the area, the area's managers, announcements, news categories. */
    private JSONObject home(int poiId) {
        JSONObject home = server.data.getJSONObject("home");
        JSONArray banners = new JSONArray();
        for (Object o : home.getJSONArray("banners")) {
            int of = ((JSONObject) o).getIntValue("poiId");
            if (of == 0 || of == poiId) banners.add(o);
        }
        // A manager menu shows once its manager has an account to chat with.
        JSONArray menus = new JSONArray();
        for (Object o : home.getJSONArray("managerMenus")) {
            JSONObject menu = (JSONObject) o;
            JSONObject admin = byPhone(menu.getString("adminPhone"));
            if (menu.getIntValue("poiId") != poiId || admin == null) continue;
            JSONObject out = new JSONObject();
            out.put("pCenterMenuId", menu.get("pCenterMenuId"));
            out.put("menuName", menu.get("menuName"));
            out.put("menuLogo", menu.get("menuLogo"));
            JSONObject pcenterAdmin = new JSONObject();
            pcenterAdmin.put("userId", admin.get("userId"));
            pcenterAdmin.put("name", admin.get("userName"));
            pcenterAdmin.put("centerAdminLavatar", admin.get("lavatar"));
            out.put("pcenterAdmin", pcenterAdmin);
            menus.add(out);
        }
        // Announcements are the headlines of category 0, newest first.
        List<JSONObject> headlines = new ArrayList<>();
        for (Object o : server.data.getJSONObject("neighbourhood").getJSONArray("headlines")) {
            if (((JSONObject) o).getIntValue("categoryId") != 0) continue;
            // a copy dated in epoch seconds, the unit the area home's reader takes; data.json keeps millis
            JSONObject headline = (JSONObject) ((JSONObject) o).clone();
            headline.put("createTime", headline.getLongValue("createTime") / 1000);
            headlines.add(headline);
        }
        headlines.sort((a, b) -> Long.compare(b.getLongValue("createTime"), a.getLongValue("createTime")));
        JSONObject data = new JSONObject();
        data.put("bannerList", banners);
        data.put("pCenterMenus", menus);
        data.put("headlines", BackendServer.array(headlines));
        data.put("headlineCategories", home.getJSONArray("headlineCategories"));
        return data;
    }

    private Object bind(BackendServer.Req req, String key, String id) throws Exception {
        String phone = req.p("phone");
        if (id == null || id.isEmpty()) return fail(1, "获取信息失败,请稍后重试");
        JSONObject user = byPhone(phone);
        // A new user sets a password; the app sends the md5 of an empty one otherwise.
        if (user == null && md5("").equals(req.p("password"))) return fail(1, "请输入6-16位密码");
        if (!useSms(phone, req.p("code"))) return fail(1, "验证码错误");
        if (user == null) user = addUser(phone, req.p("password"));
        for (JSONObject other : users) {
            if (id.equals(other.getString(key))) other.remove(key);
        }
        user.put(key, id);
        return ok(null);
    }

    private Object loginBy(BackendServer.Req req, String key, String id) {
        for (JSONObject user : users) {
            if (id != null && id.equals(user.getString(key))) {
                req.signIn(server, user.getIntValue("userId"));
                return ok(publicUser(user));
            }
        }
        return fail(2000, "请先绑定手机号");
    }

    /** Adds a user as the register screen does; the password is the md5 the app sends. */
    public JSONObject addUser(String phone, String md5Password) {
        JSONObject user = new JSONObject();
        user.put("userId", nextUserId++);
        user.put("phone", phone);
        user.put("userName", phone.substring(0, 3) + "****" + phone.substring(7));
        user.put("lavatar", "");
        user.put("isAuthName", 0);
        user.put("password", md5Password);
        users.add(user);
        return user;
    }

    boolean checkSms(String phone, String code) {
        return code != null && code.equals(smsCodes.get(phone));
    }

    /** Checks the code and uses it up: a code signs up, binds or resets once. */
    private boolean useSms(String phone, String code) {
        return checkSms(phone, code) && smsCodes.remove(phone) != null;
    }

    public JSONObject byPhone(String phone) {
        for (JSONObject user : users) {
            if (user.getString("phone").equals(phone)) return user;
        }
        return null;
    }

    public JSONObject byId(int userId) {
        for (JSONObject user : users) {
            if (user.getIntValue("userId") == userId) return user;
        }
        return null;
    }

    static JSONObject publicUser(JSONObject user) {
        JSONObject copy = JSON.parseObject(user.toJSONString());
        copy.remove("password");
        return copy;
    }

    static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
