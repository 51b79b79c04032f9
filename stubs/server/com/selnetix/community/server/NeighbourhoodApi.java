// Part of the backend replacement (stubs/server): neighbourhood: posts, comments, likes, reports, area hub, credit life.
package com.selnetix.community.server;

import com.selnetix.community.httpUtils.ApiEndpoints;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.selnetix.community.server.BackendServer.fail;
import static com.selnetix.community.server.BackendServer.ok;
import static com.selnetix.community.server.BackendServer.resp;

public class NeighbourhoodApi {

    /** A post's text and picture limits, as the write screen states them. */
    static final int MAX_TWEET_LENGTH = 600;
    static final int MAX_TWEET_PICTURES = 6;
    static final int MAX_COMMENT_LENGTH = 300;
    static final int PAGE = 10;

    private final BackendServer server;
    /** Every post, newest first; each keeps its comments, likers and reports. */
    public final List<JSONObject> tweets = new ArrayList<>();
    public final List<JSONObject> reports = new ArrayList<>();
    /** Repayment plans by orderNo; a card's running plan is the one not cancelled. */
    public final Map<String, JSONObject> plans = new LinkedHashMap<>();
    /** Card-to-card transfers done. */
    public final List<JSONObject> transfers = new ArrayList<>();
    /** Users who bought the event purchase (VipWebView) and what they paid for. */
    public final List<JSONObject> eventPurchases = new ArrayList<>();
    private int nextTweetId = 1;
    private int nextCommentId = 1;
    private int nextPlanNo = 1;
    private int nextCardNo = 1;

    private static final Map<BackendServer, NeighbourhoodApi> BY_SERVER = new java.util.WeakHashMap<>();

    public NeighbourhoodApi(BackendServer server) {
        this.server = server;
        BY_SERVER.put(server, this);
    }

    /** This area's data on a running server, for tests that check what it holds. */
    public static NeighbourhoodApi of(BackendServer server) {
        return BY_SERVER.get(server);
    }

    public void register() {
        registerTweets();
        registerArea();
        registerCreditLife();
    }

    private void registerTweets() {
        server.on(ApiEndpoints.tweetUrl, req -> {
            if (req.userId == null) return fail(1, "请先登录");
            String content = req.p("content");
            if (content == null || content.trim().isEmpty()) return fail(1, "说点什么吧...");
            if (content.length() > MAX_TWEET_LENGTH) return fail(1, "最多输入600个字");
            if (req.files.size() > MAX_TWEET_PICTURES) return fail(1, "最多能添加6张图片");
            JSONObject tweet = new JSONObject();
            int id = nextTweetId++;
            tweet.put("tweetId", id);
            tweet.put("authorId", req.userId);
            tweet.put("content", content);
            tweet.put("device", req.p("device"));
            tweet.put("address", req.p("address"));
            tweet.put("location", req.p("location"));
            JSONArray pictures = new JSONArray();
            for (int n = 0; n < req.files.size(); n++) {
                JSONObject picture = new JSONObject();
                picture.put("url", ApiEndpoints.communityHost + "/upload/tweet/" + id + "_" + n + ".jpg");
                pictures.add(picture);
            }
            tweet.put("largePictures", pictures);
            tweet.put("createTime", System.currentTimeMillis());
            tweet.put("comments", new JSONArray());
            tweet.put("likers", new JSONArray());
            tweets.add(0, tweet);
            return ok(view(tweet, req.userId));
        });
        // publicTweetsUrl: /tweet/public/{lastId}/{sort}, the posts older than lastId
        server.onPrefix(ApiEndpoints.publicTweetsUrl, req -> {
            int lastId = parseInt(req.rest.split("/")[0], 99999999);
            return ok(page(null, lastId, req.userId));
        });
        // userTweetsUrl + userId [?lastId=]
        server.onPrefix(ApiEndpoints.userTweetsUrl, req ->
                ok(page(parseInt(req.rest, -1), req.i("lastId", 99999999), req.userId)));
        server.onPrefix(ApiEndpoints.tweetDetailUrl, req -> {
            JSONObject tweet = tweet(parseInt(req.rest, -1));
            if (tweet == null) return fail(1, "动态不存在");
            JSONObject data = view(tweet, req.userId);
            JSONArray comments = new JSONArray();
            for (Object c : tweet.getJSONArray("comments")) {
                JSONObject comment = (JSONObject) c;
                JSONObject out = new JSONObject();
                out.put("commentId", comment.get("commentId"));
                out.put("tweetId", tweet.get("tweetId"));
                out.put("content", comment.get("content"));
                out.put("createTime", comment.get("createTime"));
                out.put("user", user(comment.getIntValue("userId")));
                if (comment.containsKey("replyUserId")) out.put("replyUser", user(comment.getIntValue("replyUserId")));
                comments.add(out);
            }
            data.put("commentList", comments);
            JSONArray likeUsers = new JSONArray();
            for (Object liker : tweet.getJSONArray("likers")) likeUsers.add(user((Integer) liker));
            data.put("likeUsersList", likeUsers);
            return ok(data);
        });
        // tweetByIdsUrl: /tweet/like/{tweetId}/{liked}
        server.onPrefix(ApiEndpoints.tweetByIdsUrl, req -> {
            if (req.userId == null) return fail(1, "请先登录");
            String[] parts = req.rest.split("/");
            JSONObject tweet = tweet(parseInt(parts[0], -1));
            if (tweet == null || parts.length < 2) return fail(1, "动态不存在");
            JSONArray likers = tweet.getJSONArray("likers");
            likers.remove(req.userId);
            if ("1".equals(parts[1])) likers.add(0, req.userId);
            return ok(null);
        });
        // tweetCommentUrl: /tweet/comment/{tweetId}; tweetReplyUrl: /tweet/reply/{tweetId}/{commentId}
        server.onPrefix(ApiEndpoints.tweetCommentUrl, req -> comment(req, parseInt(req.rest, -1), null));
        server.onPrefix(ApiEndpoints.tweetReplyUrl, req -> {
            String[] parts = req.rest.split("/");
            return comment(req, parseInt(parts[0], -1), parts.length < 2 ? -1 : parseInt(parts[1], -1));
        });
        server.onPrefix(ApiEndpoints.tweetDeleteUrl, req -> {
            JSONObject tweet = tweet(parseInt(req.rest, -1));
            if (tweet == null) return fail(1, "动态不存在");
            if (!tweet.getInteger("authorId").equals(req.userId)) return fail(1, "只能删除自己的动态");
            tweets.remove(tweet);
            return ok(null);
        });
        server.onPrefix(ApiEndpoints.tweetCommentDeleteUrl, req -> {
            int commentId = parseInt(req.rest, -1);
            for (JSONObject tweet : tweets) {
                JSONArray comments = tweet.getJSONArray("comments");
                for (int i = 0; i < comments.size(); i++) {
                    JSONObject comment = comments.getJSONObject(i);
                    if (comment.getIntValue("commentId") != commentId) continue;
                    if (!comment.getInteger("userId").equals(req.userId)) return fail(1, "只能删除自己的评论");
                    comments.remove(i);
                    return ok(null);
                }
            }
            return fail(1, "评论不存在");
        });
        server.on(ApiEndpoints.tweetReportUrl, req -> {
            if (req.userId == null) return fail(1, "请先登录");
            int type = req.i("type", -1);
            if (tweet(req.i("tweetId", -1)) == null) return fail(1, "动态不存在");
            if (type < 10 || type > 14) return fail(1, "请选择举报原因");
            JSONObject report = new JSONObject();
            report.put("tweetId", req.i("tweetId", -1));
            report.put("type", type);
            report.put("userId", req.userId);
            reports.add(report);
            return ok(null);
        });
    }

    private Object comment(BackendServer.Req req, int tweetId, Integer replyTo) {
        if (req.userId == null) return fail(1, "请先登录");
        JSONObject tweet = tweet(tweetId);
        if (tweet == null) return fail(1, "动态不存在");
        String content = req.p("content");
        if (content == null || content.trim().isEmpty()) return fail(1, "评论不能为空");
        if (content.trim().length() > MAX_COMMENT_LENGTH) return fail(1, "评论数不能超过300字");
        JSONObject comment = new JSONObject();
        if (replyTo != null) {
            JSONObject target = null;
            for (Object c : tweet.getJSONArray("comments")) {
                if (((JSONObject) c).getIntValue("commentId") == replyTo) target = (JSONObject) c;
            }
            if (target == null) return fail(1, "评论不存在");
            comment.put("replyUserId", target.get("userId"));
        }
        comment.put("commentId", nextCommentId++);
        comment.put("userId", req.userId);
        comment.put("content", content);
        comment.put("createTime", System.currentTimeMillis());
        tweet.getJSONArray("comments").add(comment);
        return ok(null);
    }

    /** Up to one page of posts older than lastId, of one author or of everyone. */
    private JSONArray page(Integer authorId, int lastId, Integer viewer) {
        JSONArray out = new JSONArray();
        for (JSONObject tweet : tweets) {
            if (tweet.getIntValue("tweetId") >= lastId) continue;
            if (authorId != null && !authorId.equals(tweet.getInteger("authorId"))) continue;
            out.add(view(tweet, viewer));
            if (out.size() == PAGE) break;
        }
        return out;
    }

    /** A post as the screens parse it into TweetVo. */
    private JSONObject view(JSONObject tweet, Integer viewer) {
        JSONObject out = new JSONObject();
        for (String key : new String[]{"tweetId", "content", "device", "address", "location", "largePictures", "createTime"}) {
            out.put(key, tweet.get(key));
        }
        out.put("cuser", user(tweet.getIntValue("authorId")));
        JSONArray likers = tweet.getJSONArray("likers");
        out.put("likes", likers.size());
        out.put("liked", viewer != null && likers.contains(viewer) ? 1 : 0);
        out.put("comments", tweet.getJSONArray("comments").size());
        return out;
    }

    public JSONObject tweet(int tweetId) {
        for (JSONObject tweet : tweets) {
            if (tweet.getIntValue("tweetId") == tweetId) return tweet;
        }
        return null;
    }

    private JSONObject user(int userId) {
        JSONObject user = server.users.byId(userId);
        JSONObject out = new JSONObject();
        out.put("userId", userId);
        out.put("userName", user == null ? "" : user.getString("userName"));
        out.put("lavatar", user == null ? "" : user.getString("lavatar"));
        return out;
    }

    private void registerArea() {
        // The user's area; none bound shows the first area's pictures.
        server.on(ApiEndpoints.poiDetailUrl, req -> {
            JSONObject poi = poiOf(req.userId);
            if (poi == null) return fail(1, "未绑定小区");
            JSONObject data = new JSONObject();
            data.put("imageList", poi.getJSONArray("imageList"));
            return ok(data);
        });
        server.on(ApiEndpoints.poiBindUrl, req -> {
            if (req.userId == null) return fail(1, "请先登录");
            JSONObject poi = poi(req.i("poiId", -1));
            if (poi == null) return fail(1, "小区不存在");
            JSONObject user = server.users.byId(req.userId);
            user.put("poiId", poi.getIntValue("poiId"));
            user.put("poiTitle", poi.getString("title"));
            user.put("poiAddress", poi.getString("address"));
            user.put("centerName", poi.getString("centerName"));
            JSONObject admin = server.users.byPhone(poi.getString("adminPhone"));
            if (admin != null) {
                user.put("centerAdminName", admin.getString("userName"));
                user.put("centerAdminUserId", admin.getIntValue("userId"));
                user.put("centerAdminlavatar", admin.getString("lavatar"));
            } else {
                user.remove("centerAdminName");
                user.remove("centerAdminUserId");
                user.remove("centerAdminlavatar");
            }
            return ok(null);
        });
        // The members of my area, by userId below lastId.
        BackendServer.Handler members = req -> {
            JSONObject mine = req.userId == null ? null : server.users.byId(req.userId);
            if (mine == null || !mine.containsKey("poiId")) return fail(1, "未绑定小区");
            int lastId = req.i("lastId", 99999999);
            List<JSONObject> all = new ArrayList<>(server.users.users);
            all.sort((a, b) -> b.getIntValue("userId") - a.getIntValue("userId"));
            JSONArray out = new JSONArray();
            for (JSONObject user : all) {
                if (user.getIntValue("userId") >= lastId || !mine.get("poiId").equals(user.get("poiId"))) continue;
                JSONObject member = UserApi.publicUser(user);
                member.remove("poiId");
                out.add(member);
                if (out.size() == 20) break;
            }
            return ok(out);
        };
        server.on(ApiEndpoints.poiMemberPublicUrl, members);
        server.on(ApiEndpoints.membersUrl, members);
        server.on(ApiEndpoints.poiByCityUrl, req -> ok(pois(req, req.p("city"), req.p("poiName"))));
        server.on(ApiEndpoints.poiByLocationUrl, req -> ok(pois(req, null, null)));
        server.on(ApiEndpoints.headlinesByCategoriesUrl, req -> {
            JSONArray out = new JSONArray();
            int page = req.i("currentPage", 1), size = req.i("maxResults", PAGE), n = 0;
            for (Object h : server.data.getJSONObject("neighbourhood").getJSONArray("headlines")) {
                JSONObject headline = (JSONObject) h;
                if (headline.getIntValue("categoryId") != req.i("categoryId", -1)) continue;
                if (n++ >= (page - 1) * size && out.size() < size) out.add(headline);
            }
            return ok(out);
        });
        // activityUserUrl: /activity/user/{type}/{userId}?lastId=, type 0 the ones joined, 5 the ones
        // published, from the activity area's store (ServiceApi).
        server.onPrefix(ApiEndpoints.activityUserUrl, req -> {
            String[] parts = req.rest.split("/");
            int type = parseInt(parts[0], -1), userId = parts.length < 2 ? -1 : parseInt(parts[1], -1);
            ServiceApi service = ServiceApi.of(server);
            JSONArray out = new JSONArray();
            for (int i = service.activities.size() - 1; i >= 0 && out.size() < 20; i--) {
                JSONObject activity = service.activities.get(i);
                String id = activity.getString("activityId");
                if (activity.getIntValue("activityId") >= req.i("lastId", 99999999)) continue;
                boolean mine = type == 5 ? activity.getIntValue("userId") == userId : service.enters.contains(id + ":" + userId);
                if (!mine) continue;
                JSONObject row = new JSONObject();
                for (String key : new String[]{"activityId", "userId", "isFree", "title", "startDate", "endDate", "poiTitle"}) {
                    row.put(key, activity.get(key));
                }
                int enters = 0;
                for (String key : service.enters) if (key.startsWith(id + ":")) enters++;
                row.put("enters", enters);
                out.add(row);
            }
            return ok(out);
        });
        server.on(ApiEndpoints.storeSelectUrl, req -> ok(ofCity("discountStores", "city", req.p("address"), req)));
        server.on(ApiEndpoints.areaSpotListUrl, req -> ok(ofCity("spots", "city", req.p("cityName"), req)));
    }

    private JSONArray pois(BackendServer.Req req, String city, String name) {
        JSONArray out = new JSONArray();
        int page = req.i("currentPage", 1), size = req.i("maxResults", PAGE), n = 0;
        List<Object> all = new ArrayList<>(server.data.getJSONArray("pois"));
        // the nearby query (no city) lists the nearest to the asked point first
        if (city == null) all.sort((a, b) -> Double.compare(req.km((JSONObject) a), req.km((JSONObject) b)));
        for (Object p : all) {
            JSONObject poi = (JSONObject) p;
            if (city != null && !city.isEmpty() && !poi.getString("city").startsWith(city.replace("市", ""))) continue;
            if (name != null && !name.isEmpty() && !poi.getString("title").contains(name)) continue;
            if (n++ >= (page - 1) * size && out.size() < size) out.add(poi);
        }
        return out;
    }

    private JSONArray ofCity(String key, String cityField, String city, BackendServer.Req req) {
        JSONArray out = new JSONArray();
        int page = req.i("currentPage", 1), n = 0;
        for (Object o : server.data.getJSONObject("neighbourhood").getJSONArray(key)) {
            JSONObject item = (JSONObject) o;
            if (city == null || !item.getString(cityField).startsWith(city.replace("市", ""))) continue;
            if (n++ >= (page - 1) * PAGE && out.size() < PAGE) out.add(item);
        }
        return out;
    }

    private JSONObject poi(int poiId) {
        for (Object p : server.data.getJSONArray("pois")) {
            if (((JSONObject) p).getIntValue("poiId") == poiId) return (JSONObject) p;
        }
        return null;
    }

    private JSONObject poiOf(Integer userId) {
        JSONObject user = userId == null ? null : server.users.byId(userId);
        return user == null || !user.containsKey("poiId") ? null : poi(user.getIntValue("poiId"));
    }

    private void registerCreditLife() {
        // Cards live in the card area's store (server.cards): 2205 lists and 2209 deletes them there.
        // 2206: add a card
        server.onPayment("2206", req -> {
            if (req.userId == null) return resp("1001", "请先登录", null);
            String accno = req.p("p1");
            String type = req.p("p6");
            if (accno == null || !accno.matches("\\d{12,19}")) return resp("9001", "银行卡号有误", null);
            if (cardsOf(req.userId).containsKey(accno)) return resp("9001", "该卡已添加", null);
            if (!"01".equals(type) && !"02".equals(type)) return resp("9001", "卡类型错误", null);
            JSONObject card = new JSONObject();
            card.put("cardid", "c" + (nextCardNo++));
            card.put("userId", req.userId);
            card.put("kind", type);
            card.put("banknametype", "01".equals(type) ? "储蓄卡" : "信用卡");
            card.put("accno", accno);
            card.put("bankname", req.p("p5"));
            card.put("tel", req.p("tel"));
            JSONObject user = server.users.byId(req.userId);
            card.put("accname", user.getString("realName"));
            card.put("certno", user.getString("idCard"));
            if ("02".equals(type)) {
                String error = creditTerms(req);
                if (error != null) return resp("9001", error, null);
                card.put("quota", req.p("p2"));
                card.put("billdate", day(req.p("p3")));
                card.put("refunddate", day(req.p("p4")));
            }
            server.cards.cards.add(card);
            return resp("0000", "成功", null);
        });
        // 2208: change a credit card's limit, bill day and repayment day
        server.onPayment("2208", req -> {
            JSONObject card = req.userId == null ? null : cardsOf(req.userId).get(req.p("p1"));
            if (card == null || !"02".equals(card.getString("kind"))) return resp("9001", "无对应卡信息", null);
            String error = creditTerms(req);
            if (error != null) return resp("9001", error, null);
            card.put("tel", req.p("tel"));
            card.put("quota", req.p("p2"));
            card.put("billdate", day(req.p("p3")));
            card.put("refunddate", day(req.p("p4")));
            return resp("0000", "成功", null);
        });
        server.on(ApiEndpoints.creditcardStatusUrl, req -> {
            JSONObject card = req.userId == null ? null : cardsOf(req.userId).get(req.p("cardno"));
            if (card == null) return fail(1, "无对应卡信息");
            JSONObject data = new JSONObject();
            JSONArray history = new JSONArray();
            for (JSONObject plan : plans.values()) {
                if (!plan.getString("cardno").equals(card.getString("accno")) || !plan.getInteger("userId").equals(req.userId)) continue;
                if (plan.getIntValue("executeState") == 1) data.put("performNum", plan.getString("orderNo"));
                else if (plan.getIntValue("executeState") == 2) history.add(plan.getString("orderNo") + "  " + plan.getString("dates") + "  " + plan.getString("amount") + "元  已取消");
            }
            data.put("history", history);
            return ok(data);
        });
        // A plan for the card: the amount is repaid on the days given, a consumption the day before
        // each repayment; the card must keep one instalment (reservedMoney) on it.
        server.on(ApiEndpoints.creditcardReplacementUrl, req -> {
            JSONObject card = req.userId == null ? null : cardsOf(req.userId).get(req.p("cardno"));
            if (card == null) return fail(1, "无对应卡信息");
            if (!"02".equals(card.getString("kind"))) return fail(1, "只能还款信用卡");
            double amount = req.d("amount", -1);
            String dates = req.p("dates") == null ? "" : req.p("dates").trim();
            if (amount <= 0) return fail(1, "请输入正确的还款金额");
            if (amount > Double.parseDouble(card.getString("quota"))) return fail(1, "还款总金额不能超过该卡额度");
            if (!dates.matches("\\d{2}(,\\d{2})*")) return fail(1, "请选择还款日期");
            String[] days = dates.split(",");
            Set<String> seen = new HashSet<>();
            for (String d : days) {
                if (!inRepayWindow(Integer.parseInt(d), card) || !seen.add(d)) return fail(1, "还款日期须在账单日与还款日之间");
            }
            int each = (int) Math.ceil(amount / days.length);
            if (each > 20000) return fail(1, "每日还款金额不能超过20000元，请增加还款天数");
            for (JSONObject plan : plans.values()) {
                if (plan.getString("cardno").equals(card.getString("accno")) && plan.getIntValue("executeState") == 1) {
                    return fail(1, "该卡已有执行中的计划");
                }
            }
            String orderNo = "P" + (nextPlanNo++);
            JSONObject plan = new JSONObject();
            plan.put("orderNo", orderNo);
            plan.put("userId", req.userId);
            plan.put("cardno", card.getString("accno"));
            plan.put("amount", req.p("amount"));
            plan.put("dates", dates);
            plan.put("reservedMoney", each);
            plan.put("coverCharge", String.format("%.2f", amount * 0.006 + days.length));
            plan.put("executeState", 0);
            plan.put("paymentStatus", 0);
            JSONArray logs = new JSONArray();
            int left = (int) Math.round(amount), logId = 1;
            for (int i = 0; i < days.length; i++) {
                int part = i == days.length - 1 ? left : Math.min(each, left);
                left -= part;
                for (String name : new String[]{"消费", "还款"}) {
                    JSONObject log = new JSONObject();
                    log.put("cardLogId", logId++);
                    log.put("cardno", card.getString("accno"));
                    log.put("cardAmount", part);
                    log.put("name", name);
                    log.put("orderId", orderNo);
                    log.put("repaymentTime", days[i]);
                    log.put("status", 0);
                    log.put("lsExecute", 0);
                    log.put("userId", req.userId);
                    logs.add(log);
                }
            }
            plan.put("creditCardRepaymentLogs", logs);
            plans.put(orderNo, plan);
            return ok(plan);
        });
        // Confirms a previewed plan: from then on it runs on the card.
        server.on(ApiEndpoints.creditcardPlansUrl, req -> {
            JSONObject plan = plans.get(req.p("orderNo"));
            if (plan == null || !plan.getInteger("userId").equals(req.userId)) return fail(1, "计划不存在");
            if (plan.getIntValue("executeState") != 0) return fail(1, "计划已提交");
            if (!String.valueOf(plan.getIntValue("reservedMoney")).equals(req.p("amount"))) return fail(1, "预留金额有误");
            for (JSONObject other : plans.values()) {
                if (other.getString("cardno").equals(plan.getString("cardno")) && other.getIntValue("executeState") == 1) {
                    return fail(1, "该卡已有执行中的计划");
                }
            }
            plan.put("executeState", 1);
            return ok(null);
        });
        server.on(ApiEndpoints.creditcardProjectDetailsUrl, req -> {
            JSONObject plan = plans.get(req.p("orderNo"));
            if (plan == null || !plan.getInteger("userId").equals(req.userId)) return fail(1, "计划不存在");
            return ok(plan);
        });
        server.on(ApiEndpoints.creditcardClearPlanUrl, req -> {
            for (JSONObject plan : plans.values()) {
                if (plan.getString("cardno").equals(req.p("cardno")) && plan.getInteger("userId").equals(req.userId)
                        && plan.getIntValue("executeState") == 1) {
                    plan.put("executeState", 2);
                    return ok(null);
                }
            }
            return fail(1, "没有执行中的计划");
        });
        // A free transfer from a debit card (accno) to a credit card (creditcard).
        server.on(ApiEndpoints.creditcardRechangeUrl, req -> {
            if (req.userId == null) return fail(1, "请先登录");
            JSONObject from = cardsOf(req.userId).get(req.p("accno"));
            JSONObject to = cardsOf(req.userId).get(req.p("creditcard"));
            if (from == null || to == null) return fail(4, "无对应卡信息");
            if (from == to) return fail(4, "出账卡和入账卡不能相同");
            if (!"02".equals(to.getString("kind"))) return fail(4, "入账卡须为信用卡");
            double amount = req.d("amount", -1);
            if (amount <= 0) return fail(4, "请输入正确的转账金额");
            JSONObject transfer = new JSONObject();
            transfer.put("userId", req.userId);
            transfer.put("accno", from.getString("accno"));
            transfer.put("creditcard", to.getString("accno"));
            transfer.put("amount", req.p("amount"));
            transfer.put("time", System.currentTimeMillis());
            transfers.add(transfer);
            return ok(null);
        });
        // The event purchase of the VipWebView pages, paid from the wallet with the pay password.
        server.on(ApiEndpoints.eventPurchasePlatformUrl, req -> {
            if (req.userId == null) return fail(1, "请先登录");
            Wallets.Account account = server.wallets.of(req.userId);
            if (account.payPassword == null) return resp("9001", "请先设置支付密码", null);
            if (!account.payPassword.equals(req.p("password"))) return resp("9001", "支付密码错误", null);
            long cents = Math.round(req.d("price", -1) * 100);
            if (cents <= 0) return resp("9001", "金额有误", null);
            if (account.cents < cents) return resp("9001", "余额不足", null);
            server.wallets.move(req.userId, -cents, "event", "活动报名 " + req.p("userTerm") + "期");
            JSONObject purchase = new JSONObject();
            purchase.put("userId", req.userId);
            purchase.put("userTerm", req.p("userTerm"));
            eventPurchases.add(purchase);
            JSONObject user = server.users.byId(req.userId);
            user.put("status", "1");
            return ok(null);
        });
    }

    /** A credit card's limit and days: a positive limit, days 1 to 28, bill day and repay day apart. */
    private static String creditTerms(BackendServer.Req req) {
        if (req.d("p2", -1) <= 0) return "请填写信用卡额度";
        int bill = req.i("p3", -1), refund = req.i("p4", -1);
        if (bill < 1 || bill > 28 || refund < 1 || refund > 28) return "账单日和还款日须在1到28日之间";
        if (bill == refund) return "账单日和还款日不能相同";
        return null;
    }

    /** Whether a day of the month lies after the bill day and up to the repayment day. */
    private static boolean inRepayWindow(int day, JSONObject card) {
        int bill = Integer.parseInt(card.getString("billdate"));
        int refund = Integer.parseInt(card.getString("refunddate"));
        int max = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
        if (day < 1 || day > max) return false;
        return bill < refund ? day > bill && day <= refund : day >= bill || day < refund;
    }

    private static String day(String d) {
        return String.format("%02d", Integer.parseInt(d.trim()));
    }

    /** A user's cards by number, from the card area's store. */
    public Map<String, JSONObject> cardsOf(int userId) {
        Map<String, JSONObject> mine = new LinkedHashMap<>();
        for (JSONObject card : server.cards.cards) {
            if (card.getIntValue("userId") == userId) mine.put(card.getString("accno"), card);
        }
        return mine;
    }

    private static int parseInt(String s, int def) {
        try {
            int q = s.indexOf('?');
            return Integer.parseInt((q < 0 ? s : s.substring(0, q)).replace("/", "").trim());
        } catch (RuntimeException e) {
            return def;
        }
    }
}
