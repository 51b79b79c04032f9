// Part of the backend replacement (stubs/server): local services: activities, part-time, second-hand, short rent, lawyers, pets, news.
// Activities, part-time posts, second-hand items and rooms are what users published; service
// types, lawyers, pet services, categories, short-rent areas and news headlines come from data.json.
// The news service is an outside server in the app (ApiEndpoints.newsHost); here the same server answers it.
package com.selnetix.community.server;

import com.selnetix.community.httpUtils.ApiEndpoints;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static com.selnetix.community.server.BackendServer.fail;
import static com.selnetix.community.server.BackendServer.ok;

public class ServiceApi {

    private final BackendServer server;
    public final List<JSONObject> activities = new ArrayList<>();
    /** Sign-ups as "activityId:userId". */
    public final List<String> enters = new ArrayList<>();
    public final List<JSONObject> places = new ArrayList<>();
    public final List<JSONObject> hands = new ArrayList<>();
    public final List<JSONObject> rooms = new ArrayList<>();
    /** Every report: {kind, id, type, userId}. */
    public final List<JSONObject> reports = new ArrayList<>();
    private int nextId = 1;

    private static final Map<BackendServer, ServiceApi> INSTANCES = new WeakHashMap<>();

    public ServiceApi(BackendServer server) {
        this.server = server;
        INSTANCES.put(server, this);
    }

    /** This area's handlers on a server, for tests that check what it holds. */
    public static ServiceApi of(BackendServer server) {
        return INSTANCES.get(server);
    }

    public void register() {
        // activities
        server.onPrefix(ApiEndpoints.activityPublicUrl, req -> {
            String[] parts = req.rest.split("/");
            int last = VehicleApi.parse(parts[0]);
            int category = parts.length > 1 ? VehicleApi.parse(parts[1]) : 0;
            JSONArray list = new JSONArray();
            for (int i = activities.size() - 1; i >= 0 && list.size() < 20; i--) {
                JSONObject activity = activities.get(i);
                if (activity.getIntValue("activityId") >= last) continue;
                if (category > 0 && activity.getIntValue("type") != category) continue;
                list.add(activityRow(activity));
            }
            return ok(list);
        });
        server.on(ApiEndpoints.activityUrl, req -> {
            if (req.userId == null) return fail(2, "请先登录");
            String title = req.p("title") == null ? "" : req.p("title");
            long start = req.d("startDate", 0) > 0 ? (long) req.d("startDate", 0) : 0;
            long end = req.d("endDate", 0) > 0 ? (long) req.d("endDate", 0) : 0;
            if (title.length() < 4 || title.length() > 30) return fail(1, "活动标题应在4-30字符之间");
            if (start == 0 || end < start) return fail(1, "活动时间不正确");
            if (req.i("type", 0) % 5 != 0 || req.i("type", 0) < 5 || req.i("type", 0) > 30) return fail(1, "请选择活动分类");
            if (req.i("parts", 0) <= 0) return fail(1, "活动人数不能少于一人");
            JSONObject activity = new JSONObject();
            activity.put("activityId", nextId++);
            activity.put("userId", req.userId);
            activity.put("title", title);
            activity.put("description", req.p("description"));
            activity.put("isFree", req.i("isFree", 0));
            activity.put("type", req.i("type", 0));
            activity.put("startDate", start);
            activity.put("endDate", end);
            activity.put("poiTitle", req.p("poiTitle"));
            activity.put("poiAddress", req.p("poiAddress"));
            activity.put("parts", req.i("parts", 0));
            activity.put("groupid", 600000 + activity.getIntValue("activityId"));
            activity.put("largePictures", pictures(req, "activity", activity.getIntValue("activityId")));
            activities.add(activity);
            return ok(null);
        });
        server.onPrefix(ApiEndpoints.activityDetailUrl, req -> {
            JSONObject activity = byId(activities, "activityId", VehicleApi.parse(req.rest));
            if (activity == null) return fail(1, "活动不存在");
            JSONObject detail = activityRow(activity);
            detail.put("description", activity.get("description"));
            detail.put("groupid", activity.get("groupid"));
            detail.put("largePictures", activity.get("largePictures"));
            detail.put("isEnter", enters.contains(activity.get("activityId") + ":" + req.userId));
            return ok(detail);
        });
        server.onPrefix(ApiEndpoints.activityEnterUrl, req -> {
            if (req.userId == null) return fail(2, "请先登录");
            JSONObject activity = byId(activities, "activityId", VehicleApi.parse(req.rest));
            if (activity == null) return fail(1, "活动不存在");
            String key = activity.get("activityId") + ":" + req.userId;
            // the screen takes only msg "成功" as signed up, refusals come with code 0 and their reason
            if (req.userId == activity.getIntValue("userId")) return refused("不能报名自己的活动");
            if (enters.contains(key)) return refused("您已报名");
            if (enterCount(activity) >= activity.getIntValue("parts")) return refused("报名人数已满");
            enters.add(key);
            return ok(null);
        });
        server.on(ApiEndpoints.activityReportUrl, req -> report(req, "activity", "activityId", activities));

        // come-to-home services, lawyers, pets
        server.onPrefix(ApiEndpoints.lifeOtherSecondContentUrl, req -> ok(listIn("serveContents", req.rest)));
        server.onPrefix(ApiEndpoints.lifeOtherSecondUrl, req -> ok(listIn("serveTypes", req.rest)));
        server.onPrefix(ApiEndpoints.lawyerListUrl, req -> ok(listIn("lawyers", req.rest)));
        server.on(ApiEndpoints.petListUrl, req -> ok(server.data.getJSONArray("petServices")));

        // part-time posts
        server.on(ApiEndpoints.secondHandClassesCategory2Url, req -> ok(server.data.getJSONArray("partTimeClasses")));
        server.onPrefix(ApiEndpoints.craftEventPublicCategoryUrl, req -> {
            String[] parts = req.rest.split("/");
            int last = VehicleApi.parse(parts[0]);
            int category = parts.length > 1 ? VehicleApi.parse(parts[1]) : 0;
            JSONArray list = new JSONArray();
            for (int i = places.size() - 1; i >= 0 && list.size() < 10; i--) {
                JSONObject place = places.get(i);
                if (place.getIntValue("eventId") >= last) continue;
                if (category > 0 && place.getIntValue("category") != category) continue;
                list.add(withUser(place));
            }
            return ok(list);
        });
        server.on(ApiEndpoints.craftEventRootUrl, req -> {
            if (req.userId == null) return fail(2, "请先登录");
            String name = req.p("name") == null ? "" : req.p("name").trim();
            if (name.isEmpty() || name.length() > 20) return fail(1, "请输入标题");
            if (req.p("content") == null || req.p("content").trim().isEmpty()) return fail(1, "请输入描述");
            if (byId(server.data.getJSONArray("partTimeClasses"), "handClassId", req.i("category", 0)) == null) return fail(1, "请选择分类");
            if (req.d("price", -1) < 0) return fail(1, "请输入价格");
            JSONObject place = new JSONObject();
            place.put("eventId", nextId++);
            place.put("userId", req.userId);
            place.put("name", name);
            place.put("content", req.p("content"));
            place.put("category", req.i("category", 0));
            place.put("price", req.p("price"));
            place.put("createTime", System.currentTimeMillis());
            place.put("largePictures", pictures(req, "craft", place.getIntValue("eventId")));
            places.add(place);
            return ok(null);
        });
        server.on(ApiEndpoints.craftEventRemoveUrl, req -> remove(req, places, "eventId"));

        // second-hand items
        server.on(ApiEndpoints.secondHandClassesCategory1Url, req -> ok(server.data.getJSONArray("secondHandClasses")));
        server.onPrefix(ApiEndpoints.secondHandPublicUrl, req -> {
            String[] parts = req.rest.split("/");
            int last = VehicleApi.parse(parts[0]);
            int owner = parts.length > 1 ? VehicleApi.parse(parts[1]) : 0;
            JSONArray list = new JSONArray();
            for (int i = hands.size() - 1; i >= 0 && list.size() < 20; i--) {
                JSONObject hand = hands.get(i);
                if (hand.getIntValue("handId") >= last) continue;
                if (owner > 0 && hand.getIntValue("userId") != owner) continue;
                list.add(withUser(hand));
            }
            return ok(list);
        });
        server.on(ApiEndpoints.secondHandUrl, req -> {
            if (req.userId == null) return fail(2, "请先登录");
            String name = req.p("handName") == null ? "" : req.p("handName").trim();
            if (name.isEmpty()) return fail(1, "请输入名称");
            if (req.p("content") == null || req.p("content").trim().isEmpty()) return fail(1, "请输入描述");
            if (byId(server.data.getJSONArray("secondHandClasses"), "handClassId", req.i("handClass", 0)) == null) return fail(1, "请选择分类");
            if (req.d("price", -1) < 0) return fail(1, "请输入价格");
            JSONObject hand = new JSONObject();
            hand.put("handId", nextId++);
            hand.put("userId", req.userId);
            hand.put("handName", name);
            hand.put("content", req.p("content"));
            hand.put("handClass", req.i("handClass", 0));
            // the screen sends the price in fen; lists show it in yuan
            hand.put("price", Wallets.yuan((long) req.d("price", 0)));
            hand.put("createTime", System.currentTimeMillis());
            hand.put("largePictures", pictures(req, "hand", hand.getIntValue("handId")));
            hands.add(hand);
            return ok(null);
        });
        server.on(ApiEndpoints.secondHandDeleteUrl, req -> remove(req, hands, "handId"));
        // reports of part-time posts and second-hand items (both screens send handId)
        server.on(ApiEndpoints.secondHandReportUrl, req -> {
            List<JSONObject> both = new ArrayList<>();
            for (JSONObject place : places) {
                JSONObject copy = new JSONObject(place);
                copy.put("handId", place.get("eventId"));
                both.add(copy);
            }
            both.addAll(hands);
            return report(req, "hand", "handId", both);
        });

        // short rent
        server.onPrefix(ApiEndpoints.roomListUrl, req -> {
            int last = VehicleApi.parse(req.rest);
            JSONArray list = new JSONArray();
            for (int i = rooms.size() - 1; i >= 0 && list.size() < 10; i--) {
                JSONObject room = rooms.get(i);
                if (room.getIntValue("roomId") >= last) continue;
                if (req.i("areaId", 0) > 0 && room.getIntValue("areaId") != req.i("areaId", 0)) continue;
                if (req.i("roomCate", 0) > 0 && room.getIntValue("roomCate") != req.i("roomCate", 0)) continue;
                long price = room.getLongValue("rentPrice");
                if (req.p("minPrice") != null && price < (long) req.d("minPrice", 0)) continue;
                if (req.p("maxPrice") != null && price > (long) req.d("maxPrice", 0)) continue;
                // a date filter keeps the rooms free for the whole stay
                if (req.d("roomSTime", 0) > 0 && room.getLongValue("roomSTime") > (long) req.d("roomSTime", 0)) continue;
                if (req.d("roomETime", 0) > 0 && room.getLongValue("roomETime") < (long) req.d("roomETime", 0)) continue;
                list.add(room);
            }
            return ok(list);
        });
        // 我的房源 (MyHouseActivity) asks for one owner's rooms: /life/room/list?userId=&lastId=
        server.on(ApiEndpoints.apiBaseUrl + "/life/room/list", req -> {
            JSONArray list = new JSONArray();
            for (int i = rooms.size() - 1; i >= 0; i--) {
                JSONObject room = rooms.get(i);
                if (room.getIntValue("roomOwnerId") == req.i("userId", -1)
                        && room.getIntValue("roomId") < req.i("lastId", Integer.MAX_VALUE)) list.add(room);
            }
            return ok(list);
        });
        server.on(ApiEndpoints.lifeRoomAddUrl, req -> {
            if (req.userId == null) return fail(2, "请先登录");
            String area = server.data.getJSONObject("shortRentAreas").getString("" + req.i("areaId", 0));
            if (req.p("roomTitle") == null || req.p("roomTitle").trim().isEmpty()) return fail(1, "请输入标题");
            if (req.i("roomCate", 0) != 10 && req.i("roomCate", 0) != 20 && req.i("roomCate", 0) != 30) return fail(1, "请选择房型");
            if (area == null) return fail(1, "请选择区域");
            if (req.i("rentPrice", 0) <= 0) return fail(1, "请输入租金");
            if (req.d("roomSTime", 0) <= 0 || req.d("roomETime", 0) < req.d("roomSTime", 0)) return fail(1, "请选择出租时间");
            JSONObject room = new JSONObject();
            room.put("roomId", nextId++);
            room.put("roomOwnerId", req.userId);
            room.put("roomTitle", req.p("roomTitle").trim());
            room.put("roomCate", req.i("roomCate", 0));
            room.put("areaId", req.i("areaId", 0));
            room.put("areaInfo", area);
            room.put("address", req.p("address"));
            room.put("rentPrice", "" + req.i("rentPrice", 0));
            room.put("roomDesc", req.p("roomDesc"));
            room.put("roomSTime", (long) req.d("roomSTime", 0));
            room.put("roomETime", (long) req.d("roomETime", 0));
            room.put("roomFacility", req.p("roomFacility") == null ? "[]" : req.p("roomFacility"));
            room.put("roomImages", pictures(req, "room", room.getIntValue("roomId")));
            rooms.add(room);
            return ok(null);
        });
        server.onPrefix(ApiEndpoints.roomDetailUrl, req -> {
            JSONObject room = byId(rooms, "roomId", VehicleApi.parse(req.rest));
            return room == null ? fail(1, "房间不存在") : ok(room);
        });
        server.on(ApiEndpoints.lifeRoomDeleteUrl, req -> {
            if (req.userId == null) return fail(2, "请先登录");
            JSONObject room = byId(rooms, "roomId", req.i("roomId", 0));
            if (room == null) return fail(1, "房间不存在");
            if (room.getIntValue("roomOwnerId") != req.userId) return fail(1, "只能删除自己发布的房间");
            rooms.remove(room);
            return ok(null);
        });
        server.onPrefix(ApiEndpoints.userKeyUrl, req -> {
            JSONObject user = server.users.byId(VehicleApi.parse(req.rest));
            if (user == null) return fail(1, "用户不存在");
            JSONObject vo = new JSONObject();
            vo.put("userId", user.get("userId"));
            vo.put("userName", user.get("userName"));
            vo.put("lavatar", user.get("lavatar"));
            return ok(vo);
        });

        // the news service: {result: {stat, data}} by channel
        server.on(ApiEndpoints.newsHost + "/toutiao/index", req -> {
            JSONArray items = server.data.getJSONObject("news").getJSONArray(String.valueOf(req.p("type")));
            JSONObject result = new JSONObject();
            result.put("stat", "1");
            result.put("data", items == null ? new JSONArray() : items);
            JSONObject reply = new JSONObject();
            reply.put("reason", "成功的返回");
            reply.put("result", result);
            return reply;
        });
    }

    private static JSONObject refused(String reason) {
        JSONObject reply = ok(null);
        reply.put("msg", reason);
        return reply;
    }

    private JSONObject activityRow(JSONObject activity) {
        JSONObject row = new JSONObject();
        for (String key : new String[]{"activityId", "userId", "isFree", "title", "startDate", "endDate", "poiTitle"}) {
            row.put(key, activity.get(key));
        }
        row.put("enters", enterCount(activity));
        JSONArray pictures = activity.getJSONArray("largePictures");
        row.put("imageInfo", pictures.isEmpty() ? new JSONObject() : pictures.get(0));
        return row;
    }

    private int enterCount(JSONObject activity) {
        int count = 0;
        for (String key : enters) {
            if (key.startsWith(activity.get("activityId") + ":")) count++;
        }
        return count;
    }

    /** The post with its poster as "cuser", as the lists and detail screens read it. */
    private JSONObject withUser(JSONObject post) {
        JSONObject row = new JSONObject(post);
        JSONObject user = server.users.byId(post.getIntValue("userId"));
        JSONObject cuser = new JSONObject();
        cuser.put("userId", post.get("userId"));
        if (user != null) {
            cuser.put("userName", user.get("userName"));
            cuser.put("lavatar", user.get("lavatar"));
        }
        row.put("cuser", cuser);
        return row;
    }

    /** Uploaded images become URLs on this server's image host; only their names are kept. */
    private JSONArray pictures(BackendServer.Req req, String kind, int id) {
        JSONArray list = new JSONArray();
        int n = 0;
        for (String name : req.files.keySet()) {
            JSONObject image = new JSONObject();
            image.put("url", "http://images.example/" + kind + "/" + id + "-" + (n++) + ".jpg");
            list.add(image);
        }
        return list;
    }

    private Object remove(BackendServer.Req req, List<JSONObject> posts, String key) {
        if (req.userId == null) return fail(2, "请先登录");
        JSONObject post = byId(posts, key, req.i(key, 0));
        if (post == null) return fail(1, "内容不存在");
        if (post.getIntValue("userId") != req.userId) return fail(1, "只能删除自己发布的内容");
        posts.remove(post);
        return ok(null);
    }

    private Object report(BackendServer.Req req, String kind, String key, List<JSONObject> posts) {
        if (req.userId == null) return fail(2, "请先登录");
        if (byId(posts, key, req.i(key, 0)) == null) return fail(1, "内容不存在");
        JSONObject report = new JSONObject();
        report.put("kind", kind);
        report.put("id", req.i(key, 0));
        report.put("type", req.i("type", 0));
        report.put("userId", req.userId);
        reports.add(report);
        return ok(null);
    }

    private JSONArray listIn(String dataKey, String id) {
        JSONArray list = server.data.getJSONObject(dataKey).getJSONArray(id.replace("/", ""));
        return list == null ? new JSONArray() : list;
    }

    private static JSONObject byId(List<?> list, String key, int id) {
        for (int i = 0; list != null && i < list.size(); i++) {
            JSONObject item = (JSONObject) list.get(i);
            if (item.getIntValue(key) == id) return item;
        }
        return null;
    }
}
