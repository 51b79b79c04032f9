// Part of the backend replacement (stubs/server): vehicles, violations, the order hall and water machines.
// Vehicles are what the users added; vehicle types, plate prefixes, violations by plate, payment
// points, the owners' paid orders, water machines and recharge packages come from data.json.
package com.selnetix.community.server;

import com.selnetix.community.httpUtils.ApiEndpoints;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import static com.selnetix.community.server.BackendServer.fail;
import static com.selnetix.community.server.BackendServer.ok;

public class VehicleApi {

    private final BackendServer server;
    /** Every vehicle added, in the VehicleInfoEntity shape plus the owner's fromUserId. */
    public final List<JSONObject> vehicles = new ArrayList<>();
    /** The order hall: owners' paid violation orders (from data.json), their state changed by the handlers. */
    public final List<JSONObject> orders = new ArrayList<>();
    /** Water deposit and recharge orders; they stay unpaid until a payer reports them paid. */
    public final List<JSONObject> waterOrders = new ArrayList<>();
    /** Users whose water deposit is paid. */
    public final Set<Integer> depositPaid = new HashSet<>();
    private final Map<Integer, String> cityNames = new HashMap<>();
    private int nextVehicleId = 1;
    private int nextWaterOrder = 1;

    private static final Map<BackendServer, VehicleApi> INSTANCES = new WeakHashMap<>();

    public VehicleApi(BackendServer server) {
        this.server = server;
        INSTANCES.put(server, this);
    }

    /** This area's handlers on a server, for tests that check what it holds. */
    public static VehicleApi of(BackendServer server) {
        return INSTANCES.get(server);
    }

    public void register() {
        JSONArray seed = server.data.getJSONArray("violationOrders");
        for (int i = 0; seed != null && i < seed.size(); i++) {
            orders.add(JSON.parseObject(seed.getJSONObject(i).toJSONString()));
        }
        server.on(ApiEndpoints.violationVehicleTypeUrl, req -> ok(server.data.getJSONArray("vehicleTypes")));
        server.on(ApiEndpoints.violationVpPrefixUrl, req -> ok(server.data.getJSONArray("vpPrefixes")));
        server.on(ApiEndpoints.violationVehiclesUrl, req -> {
            if (req.userId == null) return fail(2, "请先登录");
            JSONArray list = new JSONArray();
            for (JSONObject vehicle : mine(req.userId)) {
                JSONObject row = new JSONObject();
                row.put("vehicleId", vehicle.get("vehicleId"));
                row.put("vpNo", plate(vehicle));
                row.put("vpPrefix", vehicle.get("vpPrefix"));
                row.put("vehicleImage", vehicle.get("vehicleImage"));
                row.put("vehicleRegistTime", vehicle.get("vehicleRegistTime"));
                row.put("queriesTotal", violationsOf(plate(vehicle)).size());
                row.put("checkTime", nextCheck(vehicle.getLongValue("vehicleRegistTime")));
                int count = 0;
                for (JSONObject order : orders) {
                    if (plate(vehicle).equals(order.getString("vpCode")) && req.userId.equals(order.getInteger("payUserId"))) count++;
                }
                row.put("orderCount", count);
                list.add(row);
            }
            return ok(list);
        });
        server.on(ApiEndpoints.violationVehicleAddUrl, req -> {
            if (req.userId == null) return fail(2, "请先登录");
            String vpNo = req.p("vpNo") == null ? "" : req.p("vpNo").trim().toUpperCase();
            String frameNo = req.p("frameNo") == null ? "" : req.p("frameNo").trim();
            String engineNo = req.p("engineNo") == null ? "" : req.p("engineNo").trim();
            JSONObject type = find(server.data.getJSONArray("vehicleTypes"), "vehicleTypeId", req.i("vehicleTypeId", 0));
            JSONObject prefix = find(server.data.getJSONArray("vpPrefixes"), "vpPrefixId", req.i("vpPrefix", 0));
            if (type == null) return fail(3, "请先选择车型");
            if (prefix == null) return fail(3, "请先选择车牌前缀");
            if (!vpNo.matches("[A-Z0-9]{6}")) return fail(3, "车牌号格式不正确");
            if (cityName(req.i("orgId", 0)) == null) return fail(3, "请先选择车辆所属地");
            if (frameNo.length() != 17) return fail(3, "车架号应为17位");
            if (engineNo.length() < 7 || engineNo.length() > 11) return fail(3, "发动机号应为7-11位");
            for (JSONObject vehicle : mine(req.userId)) {
                if ((prefix.getString("vpPrefix") + vpNo).equals(plate(vehicle))) return fail(1, "该车辆已添加");
            }
            JSONObject vehicle = new JSONObject();
            vehicle.put("vehicleId", nextVehicleId++);
            vehicle.put("fromUserId", req.userId);
            vehicle.put("vehicleTypeId", type.get("vehicleTypeId"));
            vehicle.put("vehicleTypeName", type.get("vehicleTypeName"));
            vehicle.put("vehicleImage", type.get("vehicleTypeImage"));
            vehicle.put("vpType", req.p("vpType"));
            vehicle.put("vpPrefix", prefix.getString("vpPrefix"));
            vehicle.put("vpNo", vpNo);
            vehicle.put("vpOrgId", req.i("orgId", 0));
            vehicle.put("vpOrgName", cityName(req.i("orgId", 0)));
            vehicle.put("frameNo", frameNo);
            vehicle.put("engineNo", engineNo);
            long regist = 0;
            try {
                regist = Long.parseLong(req.p("registTime"));
            } catch (Exception e) {
                return fail(3, "请先选择车辆注册时间");
            }
            vehicle.put("vehicleRegistTime", regist);
            vehicle.put("createTime", System.currentTimeMillis());
            vehicle.put("isTop", 0);
            vehicles.add(vehicle);
            if ("1".equals(req.p("isTop"))) top(req.userId, vehicle);
            JSONObject data = new JSONObject();
            data.put("vehicleId", vehicle.get("vehicleId"));
            // the screen reads data as a JSON string
            return ok(data.toJSONString());
        });
        server.on(ApiEndpoints.violationVehicleDeleteUrl, req -> {
            JSONObject vehicle = own(req, req.i("vehicleId", 0));
            if (vehicle == null) return fail(1, "车辆不存在");
            vehicles.remove(vehicle);
            return ok(null);
        });
        server.onPrefix(ApiEndpoints.violationVehicleUpdateUrl, req -> {
            JSONObject vehicle = own(req, parse(req.rest));
            if (vehicle == null) return fail(1, "车辆不存在");
            String frameNo = req.p("frameNo") == null ? "" : req.p("frameNo").trim();
            String engineNo = req.p("engineNo") == null ? "" : req.p("engineNo").trim();
            if (frameNo.length() != 17) return fail(3, "车架号应为17位");
            if (engineNo.length() < 7 || engineNo.length() > 11) return fail(3, "发动机号应为7-11位");
            vehicle.put("frameNo", frameNo);
            vehicle.put("engineNo", engineNo);
            if ("1".equals(req.p("isTop"))) {
                top(req.userId, vehicle);
            } else {
                vehicle.put("isTop", 0);
            }
            return ok(null);
        });
        server.onPrefix(ApiEndpoints.violationVehicleUrl, req -> {
            JSONObject vehicle = own(req, parse(req.rest));
            return vehicle == null ? fail(1, "车辆不存在") : ok(vehicle);
        });
        server.onPrefix(ApiEndpoints.violationListUrl, req -> {
            JSONObject vehicle = own(req, parse(req.rest));
            return vehicle == null ? fail(1, "车辆不存在") : ok(violationsOf(plate(vehicle)));
        });
        server.on(ApiEndpoints.violationQueryUrl, req -> {
            if (req.userId == null) return fail(2, "请先登录");
            JSONArray list = new JSONArray();
            for (JSONObject vehicle : mine(req.userId)) {
                int points = 0;
                long fine = 0;
                for (Object one : violationsOf(plate(vehicle))) {
                    points += ((JSONObject) one).getIntValue("atScore");
                    fine += ((JSONObject) one).getLongValue("atPrice");
                }
                JSONObject row = new JSONObject();
                row.put("vehicleId", vehicle.get("vehicleId"));
                row.put("vpNo", plate(vehicle));
                row.put("orgName", vehicle.get("vpOrgName"));
                row.put("vehicleImage", vehicle.get("vehicleImage"));
                row.put("totalPoints", points);
                row.put("totalFine", "" + fine);
                list.add(row);
            }
            return ok(list);
        });
        server.on(ApiEndpoints.violationNearbyBusinessUrl, req -> {
            // nearest to the asked point first
            List<Object> stores = new ArrayList<>(server.data.getJSONArray("violationStores"));
            stores.sort((a, b) -> Double.compare(req.km((JSONObject) a), req.km((JSONObject) b)));
            return ok(page(stores, req.i("currentPage", 1), req.i("maxResults", 10)));
        });
        // the order hall: 2 open orders, 3 the ones I took and have not submitted, 4 the ones I finished
        server.onPrefix(ApiEndpoints.violationOrdersUrl, req -> {
            if (req.userId == null) return fail(2, "请先登录");
            int type = parse(req.rest);
            JSONArray list = new JSONArray();
            for (JSONObject order : orders) {
                if (order.getIntValue("orderState") != type) continue;
                if (type != 2 && !req.userId.equals(order.getInteger("pawnUserId"))) continue;
                list.add(order);
            }
            return ok(page(list, req.i("currentPage", 1), req.i("maxResults", 10)));
        });
        server.on(ApiEndpoints.violationOrderDetailUrl, req -> {
            JSONObject order = order(req.p("orderNo"));
            return order == null ? fail(1, "该订单不存在") : ok(order);
        });
        server.on(ApiEndpoints.violationTrustOrderUrl, req -> {
            if (req.userId == null) return fail(2, "请先登录");
            JSONObject order = order(req.p("orderNo"));
            if (order == null) return fail(1, "该订单不存在");
            JSONObject user = server.users.byId(req.userId);
            if (user == null || user.getIntValue("isAuthName") != 1) return fail(4, "您未实名认证，无法接单");
            if (order.getIntValue("orderState") != 2) return fail(4, "该订单已被接");
            if (req.userId.equals(order.getInteger("payUserId"))) return fail(4, "不能接自己的订单");
            order.put("orderState", 3);
            order.put("pawnUserId", req.userId);
            order.put("pawnUserName", user.get("userName"));
            order.put("pawnUserPhone", user.get("phone"));
            order.put("orderPawnTime", System.currentTimeMillis());
            return ok(null);
        });
        server.on(ApiEndpoints.violationSubmitOrderUrl, req -> {
            if (req.userId == null) return fail(2, "请先登录");
            JSONObject order = order(req.p("orderNo"));
            if (order == null) return fail(1, "该订单不存在");
            if (!req.userId.equals(order.getInteger("pawnUserId"))) return fail(1, "这不是您接的订单");
            if (order.getIntValue("orderState") != 3) return fail(1, "订单不能提交");
            order.put("orderState", 4);
            order.put("orderFinnshTime", System.currentTimeMillis());
            return ok(null);
        });

        server.on(ApiEndpoints.purewaterListUrl, req -> ok(server.data.getJSONArray("waterMachines")));
        // the reply's code is the deposit state: 0 not paid, 2 paid
        server.on(ApiEndpoints.purewaterLsPayUrl, req -> {
            if (req.userId == null) return fail(-3, "请先登录");
            JSONObject reply = fail(depositPaid.contains(req.userId) ? 2 : 0, "成功");
            reply.put("msg", depositPaid.contains(req.userId) ? "已缴纳押金" : "未缴纳押金");
            return reply;
        });
        server.on(ApiEndpoints.purewaterDepositUrl, req -> {
            if (req.userId == null) return fail(2, "请先登录");
            if (depositPaid.contains(req.userId)) return fail(1, "已缴纳押金");
            return ok(wechatOrder(req.userId, "deposit", null, server.data.getJSONObject("waterDeposit").getString("price")));
        });
        server.onPrefix(ApiEndpoints.purewaterRechargeListUrl, req -> {
            if (machine(req.rest) == null) return fail(1, "设备不存在");
            return ok(server.data.getJSONArray("waterRecharges"));
        });
        server.on(ApiEndpoints.purewaterRechargeUrl, req -> {
            if (req.userId == null) return fail(2, "请先登录");
            if (machine(req.p("deviceId")) == null) return fail(1, "设备不存在");
            JSONObject pack = null;
            for (Object one : server.data.getJSONArray("waterRecharges")) {
                if (((JSONObject) one).getString("name").equals(req.p("name"))) pack = (JSONObject) one;
            }
            if (pack == null) return fail(1, "充值套餐不存在");
            return ok(wechatOrder(req.userId, "recharge", req.p("deviceId"), pack.getString("discountPrice")));
        });
    }

    /** What a payer reports back: the order is paid (only tests call it; WeChat never does here). */
    public void paid(String prepayId) {
        for (JSONObject order : waterOrders) {
            if (order.getString("prepayid").equals(prepayId)) {
                order.put("paid", true);
                if ("deposit".equals(order.getString("kind"))) depositPaid.add(order.getInteger("userId"));
            }
        }
    }

    private JSONObject wechatOrder(int userId, String kind, String deviceId, String price) {
        JSONObject order = new JSONObject();
        order.put("userId", userId);
        order.put("kind", kind);
        order.put("deviceId", deviceId);
        order.put("price", price);
        order.put("paid", false);
        order.put("prepayid", "wx" + (nextWaterOrder++));
        waterOrders.add(order);
        JSONObject pay = new JSONObject();
        // appid and partnerid are fixed values here, and sign is only the hex hashCode of the
        // order's JSON rather than a signature made with a merchant key, so the WeChat Pay SDK
        // would not take these parameters as a real pay request.
        pay.put("appid", "wxappid");
        pay.put("partnerid", "1900000109");
        pay.put("prepayid", order.get("prepayid"));
        pay.put("noncestr", Long.toHexString(System.nanoTime()));
        pay.put("timestamp", "" + System.currentTimeMillis() / 1000);
        pay.put("sign", Integer.toHexString(order.toJSONString().hashCode()));
        return pay;
    }

    private JSONObject machine(String id) {
        for (Object one : server.data.getJSONArray("waterMachines")) {
            if (((JSONObject) one).getString("id").equals(id)) return (JSONObject) one;
        }
        return null;
    }

    private List<JSONObject> mine(int userId) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject vehicle : vehicles) {
            if (vehicle.getIntValue("fromUserId") != userId) continue;
            if (vehicle.getIntValue("isTop") == 1) list.add(0, vehicle); else list.add(vehicle);
        }
        return list;
    }

    private JSONObject own(BackendServer.Req req, int vehicleId) {
        for (JSONObject vehicle : vehicles) {
            if (vehicle.getIntValue("vehicleId") == vehicleId && req.userId != null
                    && vehicle.getIntValue("fromUserId") == req.userId) return vehicle;
        }
        return null;
    }

    private void top(int userId, JSONObject vehicle) {
        for (JSONObject other : mine(userId)) other.put("isTop", 0);
        vehicle.put("isTop", 1);
    }

    private static String plate(JSONObject vehicle) {
        return vehicle.getString("vpPrefix") + vehicle.getString("vpNo");
    }

    private JSONArray violationsOf(String plate) {
        JSONArray list = server.data.getJSONObject("violations").getJSONArray(plate);
        return list == null ? new JSONArray() : list;
    }

    private JSONObject order(String orderNo) {
        for (JSONObject order : orders) {
            if (order.getString("orderNo").equals(orderNo)) return order;
        }
        return null;
    }

    /** The next yearly inspection after today, on the registration day. */
    private static String nextCheck(long regist) {
        Calendar check = Calendar.getInstance();
        check.setTimeInMillis(regist);
        Calendar now = Calendar.getInstance();
        while (!check.after(now)) check.add(Calendar.YEAR, 1);
        return new SimpleDateFormat("yyyy-MM-dd").format(check.getTime());
    }

    private String cityName(int cityCode) throws Exception {
        if (cityNames.isEmpty()) {
            File file = new File(System.getProperty("user.dir"), "src/main/assets/areavehicle.json");
            JSONObject area = JSON.parseObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            for (Object province : area.getJSONArray("root")) {
                for (Object city : ((JSONObject) province).getJSONArray("cities")) {
                    cityNames.put(((JSONObject) city).getIntValue("cityCode"), ((JSONObject) city).getString("city"));
                }
            }
        }
        return cityNames.get(cityCode);
    }

    private static JSONObject find(JSONArray list, String key, int value) {
        for (int i = 0; list != null && i < list.size(); i++) {
            if (list.getJSONObject(i).getIntValue(key) == value) return list.getJSONObject(i);
        }
        return null;
    }

    static JSONArray page(List<?> all, int page, int size) {
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i >= 0 && i < all.size() && i < page * size; i++) list.add(all.get(i));
        return list;
    }

    static int parse(String text) {
        try {
            return Integer.parseInt(text.replace("/", "").trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
