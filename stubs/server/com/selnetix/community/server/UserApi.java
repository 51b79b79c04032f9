// Part of the backend replacement (stubs/server): users, SMS codes, login, register, cities and
// the version check. SMS would go to a phone; here the last code sent to each phone is kept.
package com.selnetix.community.server;

import com.selnetix.community.httpUtils.ApiEndpoints;

import com.alibaba.fastjson.JSON;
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
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(req.p("phone"), code);
            JSONObject data = new JSONObject();
            // Only the forgotten-password step asks for the code back, as its md5.
            if ("1".equals(req.p("returnSmsCode"))) data.put("smsCode", md5(code));
            return ok(data);
        });
        server.on(ApiEndpoints.userIsExistUrl, req -> {
            JSONObject data = new JSONObject();
            data.put("isExist", byPhone(req.p("phone")) == null ? 0 : 1);
            return ok(data);
        });
        server.on(ApiEndpoints.registerUrl, req -> {
            String phone = req.p("phone");
            if (byPhone(phone) != null) return fail(1, "该手机号已注册");
            if (!checkSms(phone, req.p("code"))) return fail(1, "验证码错误");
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
            JSONObject user = byId(req.i("userId", -1));
            return user == null ? fail(1, "用户不存在") : ok(publicUser(user));
        });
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
