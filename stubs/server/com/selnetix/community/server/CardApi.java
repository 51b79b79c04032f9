// Part of the backend replacement (stubs/server): bank cards, real-name data and red packets.
// Cards are kept per user and channel; binding pages of a bank channel end at the page (paylink).
// A red packet's total is split into its count when it is sent; each grab takes one share into the
// grabber's red-packet wallet (Wallets.Account.bonusCents), which withdrawals draw on.
package com.selnetix.community.server;

import com.selnetix.community.httpUtils.ApiEndpoints;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import static com.selnetix.community.server.BackendServer.fail;
import static com.selnetix.community.server.BackendServer.ok;
import static com.selnetix.community.server.BackendServer.resp;

public class CardApi {

    /** Range of a packet by areaType (3 km, 5 km, 10 km, the whole city), in km. */
    static final double[] RANGE_KM = {3, 5, 10, 50};
    static final int MAX_COUNT = 100;
    static final int MAX_ENERGY = 3;
    static final long ENERGY_MILLIS = 3 * 3600 * 1000L;
    /** Withdrawal amounts by type 0/1/2, in cents. */
    static final long[] DRAW_CENTS = {100, 1000, 10000};

    private final BackendServer server;
    private final Random random = new Random();
    /** Bound cards: cardid, userId, channel, kind (01 debit, 02 credit), accno, bankname, tel, ... */
    public final List<JSONObject> cards = new ArrayList<>();
    /** Card-to-card collections (2044), newest first. */
    public final List<JSONObject> trans = new ArrayList<>();
    public final List<JSONObject> packets = new ArrayList<>();
    /** The shares left of each packet, in cents. */
    public final Map<Integer, List<Long>> shares = new HashMap<>();
    public final List<JSONObject> receives = new ArrayList<>();
    public final List<JSONObject> comments = new ArrayList<>();
    public final List<JSONObject> reports = new ArrayList<>();
    /** "bonusGiveId:userId" to the like state (1 liked, 0 not). */
    public final Map<String, Integer> likes = new HashMap<>();
    /** "bonusGiveId:userId" a user has hidden. */
    public final Set<String> hidden = new HashSet<>();
    /** Red-packet wallet ledger of each user, newest first. */
    public final Map<Integer, List<JSONObject>> ledger = new HashMap<>();
    private final Map<Integer, JSONObject> energy = new HashMap<>();
    private final Map<Integer, String> lastDraw = new HashMap<>();
    private int nextId = 1;

    public CardApi(BackendServer server) {
        this.server = server;
    }

    public void register() {
        server.cards = this;
        // Bank cards and real-name data.
        server.onPayment("2103", req -> {
            JSONObject body = new JSONObject();
            body.put("banklist", server.data.getJSONArray("cardBanks"));
            return resp("0000", "成功", body);
        });
        server.onPayment("2046", this::subBanks);
        // Step 1 of adding a debit card asks the same two codes at SERVICE_URL.
        server.on(ApiEndpoints.SERVICE_URL, req -> "2046".equals(req.p("code")) ? subBanks(req)
                : server.payment("2103").handle(req));
        server.onPayment("2100", this::bindCard);
        server.onPayment("2101", req -> {
            JSONObject card = card(req.userId, req.p("p1"), req.p("account"));
            if (card == null) return resp("9999", "请先提交卡信息", null);
            JSONObject body = new JSONObject();
            // The bank's verification page, shown as HTML; the binding continues there.
            body.put("paylink", "<html><body><form action=\"" + server.baseUrl() + "/bank/verify\"><p>"
                    + card.getString("bankname") + " 尾号" + tail(card.getString("accno")) + "</p></form></body></html>");
            return resp("0000", "成功", body);
        });
        server.onPayment("2006", req -> cardList(req, req.p("p3"), req.p("p1"), req.i("p2", 10)));
        server.onPayment("2205", req -> cardList(req, null, req.p("p1"), req.i("p2", 100)));
        server.onPayment("2029", req -> deleteCard(req, req.p("p1"), req.p("account")));
        server.onPayment("2209", req -> deleteCard(req, null, req.p("p1")));
        server.on(ApiEndpoints.paymentChannelUrl, req -> ok(server.data.getJSONArray("cardChannels")));
        server.onPayment("2044", this::collect);
        server.onPayment("2045", req -> {
            List<JSONObject> mine = new ArrayList<>();
            for (JSONObject t : trans) if (t.getIntValue("userId") == uid(req)) mine.add(t);
            List<JSONObject> page = page(mine, "sysserial", req.p("lastId"), req.p("queryType"), req.i("p1", 10));
            if (page.isEmpty()) return resp("9999", "无交易信息", null);
            JSONObject body = new JSONObject();
            body.put("translist", page);
            return resp("0000", "成功", body);
        });
        // The red-packet wallet: its ledger and the totals the account reply carries.
        server.onPayment("2051", req -> {
            List<JSONObject> page = page(ledgerOf(uid(req)), "sysserial", req.p("lastId"), req.p("queryType"),
                    req.i("P1", 10));
            JSONObject body = new JSONObject();
            body.put("translist", page);
            return resp("0000", "成功", body);
        });
        final BackendServer.Handler account = server.payment("2012");
        server.onPayment("2012", req -> {
            Object reply = account == null ? null : account.handle(req);
            JSONObject json = reply instanceof JSONObject ? (JSONObject) reply : resp("0000", "成功", new JSONObject());
            if (req.userId == null || !"0000".equals(json.getString("respcode"))) return json;
            JSONObject body = json.getJSONObject("respbody");
            if (body == null) json.put("respbody", body = new JSONObject());
            JSONObject info = body.getJSONObject("accountinfo");
            if (info == null) body.put("accountinfo", info = new JSONObject());
            long in = 0, out = 0;
            for (JSONObject item : ledgerOf(req.userId)) {
                if (item.getLongValue("cents") > 0) in += item.getLongValue("cents");
                else out -= item.getLongValue("cents");
            }
            info.put("bonustotal", Wallets.yuan(server.wallets.of(req.userId).bonusCents));
            info.put("bonusintotal", Wallets.yuan(in));
            info.put("bonusouthis", Wallets.yuan(out));
            return json;
        });

        // Red packets.
        server.on(ApiEndpoints.bonusGiveUrl, this::give);
        server.on(ApiEndpoints.bonusRenewUrl, this::renew);
        server.on(ApiEndpoints.bonusNearbyUrl, req -> {
            int user = uid(req);
            List<JSONObject> near = new ArrayList<>();
            for (JSONObject packet : packets) {
                if (packet.getIntValue("giveState") != 0 || hidden.contains(key(packet, user))) continue;
                double km = req.km(packet);
                if (km > RANGE_KM[packet.getIntValue("areaType")]) continue;
                JSONObject row = view(packet, user);
                row.put("distance", km);
                near.add(row);
            }
            Collections.sort(near, (a, b) -> Double.compare(a.getDoubleValue("distance"), b.getDoubleValue("distance")));
            return ok(near.subList(0, Math.min(near.size(), req.i("maximum", 20))));
        });
        server.on(ApiEndpoints.bonusReceiveDetailUrl, req -> {
            JSONObject packet = packet(req.i("bonusGiveId", 0));
            if (packet == null) return fail(1, "红包不存在");
            if ("true".equals(req.p("addSearchTimesState"))) packet.put("searchTimes", packet.getIntValue("searchTimes") + 1);
            return ok(detail(packet, uid(req)));
        });
        server.on(ApiEndpoints.bonusGrabUrl, this::grab);
        server.on(ApiEndpoints.bonusSearchQuestionUrl, req -> {
            JSONObject packet = packet(req.i("bonusGiveId", 0));
            if (packet == null || packet.getIntValue("category") != 2) return fail(1, "红包不存在");
            JSONObject quiz = new JSONObject();
            quiz.put("bonusGiveId", packet.getIntValue("bonusGiveId"));
            quiz.put("question", packet.getString("question"));
            quiz.put("answers", packet.getJSONArray("answers"));
            quiz.put("rightAnswer", packet.getIntValue("rightAnswer"));
            return ok(quiz);
        });
        server.on(ApiEndpoints.bonusCommentsUrl, req -> {
            List<JSONObject> list = commentsOf(req.i("bonusGiveId", 0));
            int from = Math.min(list.size(), (req.i("currentPage", 1) - 1) * 10);
            return ok(list.subList(from, Math.min(list.size(), from + 10)));
        });
        server.on(ApiEndpoints.bonusGiveHideUrl, req -> {
            JSONObject packet = packet(req.i("bonusGiveId", 0));
            if (packet == null) return fail(1, "红包不存在");
            hidden.add(key(packet, uid(req)));
            return ok(null);
        });
        server.on(ApiEndpoints.bonusGiveListUrl, req -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject packet : packets) {
                if (packet.getIntValue("giveCuserId") == uid(req)) list.add(view(packet, uid(req)));
            }
            return ok(paged(req, list));
        });
        server.on(ApiEndpoints.bonusReceiveListUrl, req -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject receive : receives) {
                if (receive.getIntValue("receiveUserId") == uid(req)) {
                    list.add(view(packet(receive.getIntValue("bonusGiveId")), uid(req)));
                }
            }
            return ok(paged(req, list));
        });
        server.on(ApiEndpoints.bonusLifeCircleUrl, req -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject packet : packets) {
                if (hidden.contains(key(packet, uid(req)))) continue;
                JSONObject row = view(packet, uid(req));
                if (req.i("type", 1) == 0) {
                    double km = req.km(packet);
                    if (km > RANGE_KM[packet.getIntValue("areaType")]) continue;
                    row.put("distance", String.format("%.2f", km));
                }
                row.put("bonusGiveTotal", giveTotal(packet.getIntValue("giveCuserId")));
                list.add(row);
            }
            return ok(paged(req, list));
        });
        server.on(ApiEndpoints.bonusGiveTotalUrl, req -> ok(giveTotal(uid(req))));
        server.on(ApiEndpoints.bonusAllReceiversUrl, req -> {
            List<JSONObject> list = new ArrayList<>();
            Set<Integer> seen = new HashSet<>();
            for (JSONObject receive : receives) {
                int user = receive.getIntValue("receiveUserId");
                if (packet(receive.getIntValue("bonusGiveId")).getIntValue("giveCuserId") == uid(req) && seen.add(user)) {
                    JSONObject row = new JSONObject();
                    row.put("userId", user);
                    row.put("avatar", userField(user, "lavatar"));
                    list.add(row);
                }
            }
            return ok(paged(req, list));
        });
        server.on(ApiEndpoints.bonusEnergySearchUrl, req -> ok(energyOf(uid(req))));
        server.on(ApiEndpoints.bonusEnergyStateUrl, req -> ok(stateOf(uid(req))));
        server.on(ApiEndpoints.bonusEnergyCollectUrl, req -> {
            JSONObject state = stateOf(uid(req));
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            String period = hour >= 18 ? "hasEveningCollected" : hour >= 12 ? "hasAftrenoonCollected" : null;
            if (period == null || state.getBooleanValue(period)) return fail(1, "当前没有可领取的能量");
            state.put(period, true);
            return ok(addEnergy(uid(req), 1));
        });
        server.on(ApiEndpoints.bonusEnergyAfterSharedUrl, req -> {
            JSONObject state = stateOf(uid(req));
            if (state.getBooleanValue("hasShared")) return ok(energyOf(uid(req)));
            state.put("hasShared", true);
            return ok(addEnergy(uid(req), 1));
        });
        server.on(ApiEndpoints.bonusDrawStatusUrl, req -> {
            if (req.userId == null) return fail(1, "请先登录");
            if (today().equals(lastDraw.get(req.userId))) return fail(1, "每天只能提现一次");
            return ok(null);
        });
        server.on(ApiEndpoints.bonusDrawUrl, req -> draw(req, "提现到微信"));
        server.on(ApiEndpoints.bonusDrawAliUrl, req -> draw(req, "提现到支付宝"));
        server.on(ApiEndpoints.likeCommentLikeUrl, req -> {
            JSONObject packet = packet(req.i("bonusGiveId", 0));
            if (packet == null || req.userId == null) return fail(1, "红包不存在");
            int state = req.i("state", 1) == 1 ? 1 : 0;
            Integer old = likes.put(key(packet, req.userId), state);
            packet.put("likeTimes", packet.getIntValue("likeTimes") + state - (old == null ? 0 : old));
            return ok(null);
        });
        server.on(ApiEndpoints.likeCommentCommentUrl, req -> {
            JSONObject packet = packet(req.i("bonusGiveId", 0));
            if (packet == null || req.userId == null) return fail(1, "红包不存在");
            if (req.p("content") == null || req.p("content").isEmpty()) return fail(1, "评论内容不能为空");
            JSONObject comment = new JSONObject();
            comment.put("commentId", nextId++);
            comment.put("bonusGiveId", packet.getIntValue("bonusGiveId"));
            comment.put("userId", req.userId);
            comment.put("userName", userField(req.userId, "userName"));
            comment.put("lavatar", userField(req.userId, "lavatar"));
            // The content as the app sends it (PasswordUtils.encrypt); the app decrypts it to show.
            comment.put("content", req.p("content"));
            comment.put("createTime", System.currentTimeMillis());
            comments.add(0, comment);
            packet.put("commentTimes", packet.getIntValue("commentTimes") + 1);
            return ok(comment);
        });
        server.on(ApiEndpoints.likeCommentRemoveUrl, req -> {
            for (JSONObject comment : comments) {
                if (comment.getIntValue("commentId") == req.i("commentId", 0)) {
                    if (comment.getIntValue("userId") != uid(req)) return fail(1, "只能删除自己的评论");
                    comments.remove(comment);
                    JSONObject packet = packet(comment.getIntValue("bonusGiveId"));
                    packet.put("commentTimes", packet.getIntValue("commentTimes") - 1);
                    return ok(null);
                }
            }
            return fail(1, "评论不存在");
        });
        server.on(ApiEndpoints.likeCommentReportTypesUrl, req -> ok(server.data.getJSONArray("bonusReportTypes")));
        server.on(ApiEndpoints.likeCommentReportUrl, req -> {
            JSONObject packet = packet(req.i("bonusGiveId", 0));
            if (packet == null || req.userId == null) return fail(1, "红包不存在");
            JSONObject report = new JSONObject();
            report.put("bonusGiveId", packet.getIntValue("bonusGiveId"));
            report.put("userId", req.userId);
            report.put("typeId", req.i("typeId", 0));
            report.put("content", req.p("content"));
            reports.add(report);
            packet.put("reportTimes", packet.getIntValue("reportTimes") + 1);
            return ok(null);
        });
    }

    // ---------------------------------------------------------------- cards

    private Object subBanks(BackendServer.Req req) {
        String word = req.p("p2") == null ? "" : req.p("p2").trim();
        JSONArray branches = server.data.getJSONObject("cardSubBanks").getJSONArray(req.p("p1"));
        List<Object> found = new ArrayList<>();
        if (branches != null) {
            for (Object branch : branches) {
                if (((JSONObject) branch).getString("subbankname").contains(word)) found.add(branch);
            }
        }
        if (found.isEmpty()) return resp("9999", "未查询到支行信息", null);
        JSONObject body = new JSONObject();
        body.put("subbanklist", found);
        return resp("0000", "成功", body);
    }

    /** 2100: a card with its holder's data; a debit card with ID photos also gives the real name. */
    private Object bindCard(BackendServer.Req req) {
        if (req.userId == null) return resp("9999", "请先登录", null);
        String name = req.p("name"), idCard = req.p("idCard"), account = req.p("account"), tel = req.p("tel");
        String kind = req.p("p3"), channel = req.p("p9");
        if (name == null || name.trim().isEmpty()) return resp("9999", "姓名不能为空", null);
        if (idCard == null || !idCard.matches("\\d{17}[\\dXx]|\\d{15}")) return resp("9999", "身份证号格式错误", null);
        if (account == null || !account.matches("\\d{12,19}")) return resp("9999", "银行卡号格式错误", null);
        if (tel == null || !tel.matches("1\\d{10}")) return resp("9999", "手机号格式错误", null);
        if (!"01".equals(kind) && !"02".equals(kind)) return resp("9999", "卡类型错误", null);
        JSONObject user = server.users.byId(req.userId);
        boolean named = user.getIntValue("isAuthName") == 1;
        if (named && (!name.equals(user.getString("realName")) || !idCard.equalsIgnoreCase(user.getString("idCard")))) {
            return resp("9999", "持卡人与实名信息不一致", null);
        }
        if (!named && "01".equals(kind) && (empty(req.p("p4")) || empty(req.p("p5")) || empty(req.p("p10")))) {
            return resp("9999", "请上传身份证照片", null);
        }
        if (card(req.userId, channel, account) != null) return resp("9999", "该卡已绑定", null);
        JSONObject card = new JSONObject();
        card.put("cardid", "" + nextId++);
        card.put("userId", req.userId);
        card.put("channel", channel);
        card.put("kind", kind);
        card.put("accno", account);
        card.put("bankname", req.p("p1"));
        card.put("banknametype", "01".equals(kind) ? "储蓄卡" : "信用卡");
        card.put("tel", tel);
        card.put("accname", name);
        card.put("certno", idCard);
        card.put("subbankname", req.p("p2"));
        card.put("bankcodeid", req.p("p6"));
        card.put("address", req.p("p7"));
        card.put("contemail", req.p("p8"));
        card.put("billdate", "");
        card.put("refunddate", "");
        card.put("quota", "");
        cards.add(card);
        if (!named && "01".equals(kind)) {
            user.put("isAuthName", 1);
            user.put("realName", name);
            user.put("idCard", idCard);
        }
        return resp("0000", "成功", new JSONObject());
    }

    private Object cardList(BackendServer.Req req, String channel, String kind, int size) {
        List<JSONObject> mine = new ArrayList<>();
        for (int i = cards.size() - 1; i >= 0; i--) {
            JSONObject card = cards.get(i);
            if (card.getIntValue("userId") == uid(req) && (channel == null || channel.equals(card.getString("channel")))
                    && (kind == null || kind.equals(card.getString("kind")))) {
                mine.add(card);
            }
        }
        List<JSONObject> page = page(mine, "cardid", req.p("lastId"), req.p("queryType"), size);
        if (page.isEmpty()) return resp("9999", "无对应卡信息", null);
        JSONObject body = new JSONObject();
        body.put("cardlist", page);
        return resp("0000", "成功", body);
    }

    private Object deleteCard(BackendServer.Req req, String channel, String account) {
        for (JSONObject card : cards) {
            if (card.getIntValue("userId") == uid(req) && card.getString("accno").equals(account)
                    && (channel == null || channel.equals(card.getString("channel")))) {
                cards.remove(card);
                return resp("0000", "成功", new JSONObject());
            }
        }
        return resp("9999", "无对应卡信息", null);
    }

    /** 2044: a collection from a bound credit card; paid on the bank's page (paylink), so it stays unpaid here. */
    private Object collect(BackendServer.Req req) {
        JSONObject card = card(req.userId, req.p("p2"), req.p("account"));
        if (card == null) return resp("9999", "请先绑定该通道的信用卡", null);
        double amount;
        try {
            amount = Double.parseDouble(req.p("p1"));
        } catch (Exception e) {
            amount = 0;
        }
        if (amount <= 0) return resp("9999", "金额有误", null);
        String target = "-";
        for (JSONObject c : cards) {
            if (c.getIntValue("userId") == req.userId && "01".equals(c.getString("kind"))) target = c.getString("accno");
        }
        Date now = new Date();
        JSONObject t = new JSONObject();
        t.put("sysserial", "" + nextId++);
        t.put("userId", req.userId);
        t.put("amount", String.format("%.2f", amount));
        t.put("sourceacc", card.getString("accno"));
        t.put("targetacc", target);
        t.put("transdate", new SimpleDateFormat("yyyyMMdd").format(now));
        t.put("transtime", new SimpleDateFormat("HHmmss").format(now));
        t.put("paid", false);
        trans.add(0, t);
        JSONObject body = new JSONObject();
        body.put("paylink", "<html><body><p>" + card.getString("bankname") + " 尾号" + tail(card.getString("accno"))
                + " 收款 " + t.getString("amount") + " 元</p></body></html>");
        return resp("0000", "成功", body);
    }

    private JSONObject card(Integer userId, String channel, String account) {
        for (JSONObject card : cards) {
            if (userId != null && card.getIntValue("userId") == userId && card.getString("accno").equals(account)
                    && (channel == null || channel.equals(card.getString("channel")))) {
                return card;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- red packets

    private Object give(BackendServer.Req req) {
        if (req.userId == null) return fail(1, "请先登录");
        int count = req.i("receiveNumber", 0);
        int amount = req.i("amount", 0);
        int areaType = req.i("areaType", -1);
        int category = req.i("category", 0);
        if (count < 1 || count > MAX_COUNT) return fail(1, "红包个数需在1-" + MAX_COUNT + "个之间");
        if (amount < 1) return fail(1, "红包金额至少1元");
        if (areaType < 0 || areaType >= RANGE_KM.length) return fail(1, "请选择位置范围");
        if (empty(req.p("description"))) return fail(1, "请填写红包内容");
        if (empty(req.p("latitude")) || empty(req.p("longitude"))) return fail(1, "获取位置信息失败");
        String[] answers = empty(req.p("answers")) ? new String[0] : req.p("answers").split(",");
        if (category == 2 && (empty(req.p("question")) || answers.length < 2)) return fail(1, "请设置问题和答案");
        Object paid = pay(req, amount * 100L, "发红包");
        if (paid != null) return paid;
        JSONObject packet = new JSONObject();
        packet.put("bonusGiveId", nextId++);
        packet.put("giveCuserId", req.userId);
        packet.put("userName", userField(req.userId, "userName"));
        packet.put("lavatar", userField(req.userId, "lavatar"));
        packet.put("isAuthName", server.users.byId(req.userId).getIntValue("isAuthName"));
        packet.put("category", category);
        packet.put("amount", amount);
        packet.put("receiveNumber", count);
        packet.put("receiveTimes", 0);
        packet.put("receiveTotalAmount", 0);
        packet.put("areaType", areaType);
        packet.put("latitude", req.d("latitude", 0));
        packet.put("longitude", req.d("longitude", 0));
        packet.put("address", req.p("address"));
        packet.put("description", req.p("description"));
        packet.put("outerUrl", req.p("outerUrl"));
        packet.put("question", req.p("question"));
        packet.put("answers", JSON.toJSON(answers));
        packet.put("rightAnswer", req.i("rightAnswer", 0));
        JSONArray pics = new JSONArray();
        if (!empty(req.p("pics"))) {
            for (String pic : req.p("pics").split(",")) {
                JSONObject info = new JSONObject();
                info.put("url", "data:image/jpeg;base64," + pic);
                pics.add(info);
            }
        }
        packet.put("picsInfo", pics);
        packet.put("payType", req.i("payType", 0));
        packet.put("giveState", 0);
        packet.put("createTime", System.currentTimeMillis());
        packet.put("giveOutTime", System.currentTimeMillis());
        packets.add(0, packet);
        shares.put(packet.getIntValue("bonusGiveId"), split(amount * 100L, count));
        stateOf(req.userId).put("hasGaveOut", true);
        return ok(view(packet, req.userId));
    }

    /** More shares for a packet of one's own, paid the same way as sending it. */
    private Object renew(BackendServer.Req req) {
        JSONObject packet = packet(req.i("bonusGiveId", 0));
        if (packet == null || req.userId == null || packet.getIntValue("giveCuserId") != req.userId) return fail(1, "红包不存在");
        int count = req.i("receiveNumber", 0);
        int amount = req.i("amount", 0);
        if (count < 1 || count > MAX_COUNT) return fail(1, "红包个数需在1-" + MAX_COUNT + "个之间");
        if (amount < 1) return fail(1, "红包金额至少1元");
        Object paid = pay(req, amount * 100L, "红包续费");
        if (paid != null) return paid;
        shares.get(packet.getIntValue("bonusGiveId")).addAll(split(amount * 100L, count));
        packet.put("amount", packet.getIntValue("amount") + amount);
        packet.put("receiveNumber", packet.getIntValue("receiveNumber") + count);
        packet.put("giveState", 0);
        return ok(view(packet, req.userId));
    }

    /** Pays from the wallet (payType 0) or the red-packet wallet (1) with the pay password; null when paid. */
    private Object pay(BackendServer.Req req, long cents, String title) {
        Wallets.Account account = server.wallets.of(req.userId);
        if (account.payPassword == null) return fail(1, "请先设置支付密码");
        if (!account.payPassword.equals(req.p("password"))) return fail(1, "支付密码错误");
        if (req.i("payType", 0) == 1) {
            if (account.bonusCents < cents) return fail(1, "红包余额不足");
            account.bonusCents -= cents;
            addLedger(req.userId, -cents, title);
        } else {
            if (account.cents < cents) return fail(1, "余额不足");
            server.wallets.move(req.userId, -cents, "bonusGive", title);
        }
        return null;
    }

    /** Splits cents into count random shares of at least 1 cent each (at most twice the mean left). */
    static List<Long> split(long cents, int count) {
        List<Long> list = new ArrayList<>();
        Random random = new Random();
        long left = cents;
        for (int i = count; i > 1; i--) {
            long max = Math.min(left - (i - 1), Math.max(1, 2 * left / i));
            long share = 1 + (long) (random.nextDouble() * max);
            share = Math.min(share, max);
            list.add(share);
            left -= share;
        }
        list.add(left);
        Collections.shuffle(list, random);
        return list;
    }

    private Object grab(BackendServer.Req req) {
        if (req.userId == null) return fail(1, "请先登录");
        JSONObject packet = packet(req.i("bonusGiveId", 0));
        if (packet == null) return fail(1, "红包不存在");
        int id = packet.getIntValue("bonusGiveId");
        if (packet.getIntValue("giveCuserId") == req.userId) return fail(1, "不能领取自己的红包");
        if (receiveOf(id, req.userId) != null) return fail(1, "您已经领取过这个红包了");
        List<Long> left = shares.get(id);
        if (left.isEmpty()) return fail(1, "红包已经被抢光了");
        // The coordinates of the grabber, when the app sends them, must lie in the packet's range.
        if (!Double.isNaN(req.d("latitude", Double.NaN)) && !Double.isNaN(req.d("longitude", Double.NaN))
                && req.km(packet) > RANGE_KM[packet.getIntValue("areaType")]) {
            return fail(1, "您不在红包范围内");
        }
        if (packet.getIntValue("category") == 2 && req.i("answerRight", 0) != 1) return fail(1, "回答错误，下次再来吧");
        JSONObject energy = energyOf(req.userId);
        if (energy.getIntValue("usableTimes") < 1) return fail(1, "能量不足");
        useEnergy(req.userId);
        long cents = left.remove(0);
        JSONObject receive = new JSONObject();
        receive.put("bonusReceiveId", nextId++);
        receive.put("bonusGiveId", id);
        receive.put("receiveUserId", req.userId);
        receive.put("receiveAmount", cents / 100.0);
        receive.put("receiveTime", System.currentTimeMillis());
        receive.put("latitude", req.d("latitude", 0));
        receive.put("longitude", req.d("longitude", 0));
        receives.add(0, receive);
        packet.put("receiveTimes", packet.getIntValue("receiveTimes") + 1);
        packet.put("receiveTotalAmount", packet.getIntValue("receiveTotalAmount") + cents);
        if (left.isEmpty()) {
            packet.put("giveState", 1);
            packet.put("completeTime", System.currentTimeMillis());
        }
        server.wallets.of(req.userId).bonusCents += cents;
        addLedger(req.userId, cents, "领取红包");
        return ok(detail(packet, req.userId));
    }

    private Object draw(BackendServer.Req req, String title) {
        if (req.userId == null) return fail(1, "请先登录");
        int type = req.i("type", -1);
        if (type < 0 || type >= DRAW_CENTS.length) return fail(1, "提现金额有误");
        if (today().equals(lastDraw.get(req.userId))) return fail(1, "每天只能提现一次");
        Wallets.Account account = server.wallets.of(req.userId);
        if (account.payPassword == null) return fail(1, "请先设置支付密码");
        if (!account.payPassword.equals(req.p("password"))) return fail(1, "支付密码错误");
        long cents = DRAW_CENTS[type];
        if (account.bonusCents < cents) return fail(1, "红包余额不足");
        account.bonusCents -= cents;
        addLedger(req.userId, -cents, title);
        lastDraw.put(req.userId, today());
        return ok(null);
    }

    /** A packet as lists show it to one user. */
    private JSONObject view(JSONObject packet, int user) {
        JSONObject row = JSON.parseObject(packet.toJSONString());
        row.remove("rightAnswer");
        int id = packet.getIntValue("bonusGiveId");
        JSONObject receive = receiveOf(id, user);
        row.put("bonusReceive", receive);
        row.put("receiveState", receive != null ? 1 : shares.get(id).isEmpty() ? 2 : 0);
        Integer like = likes.get(key(packet, user));
        if (like != null) {
            JSONObject likeReceive = new JSONObject();
            likeReceive.put("bonusGiveId", id);
            likeReceive.put("userId", user);
            likeReceive.put("state", like);
            row.put("bonusLikeReceive", likeReceive);
        }
        return row;
    }

    /** The detail: the packet with its receivers and the first page of comments. */
    private JSONObject detail(JSONObject packet, int user) {
        JSONObject row = view(packet, user);
        JSONArray receivers = new JSONArray();
        for (JSONObject receive : receives) {
            if (receive.getIntValue("bonusGiveId") == packet.getIntValue("bonusGiveId")) {
                JSONObject r = new JSONObject();
                r.put("userId", receive.getIntValue("receiveUserId"));
                r.put("lavatar", userField(receive.getIntValue("receiveUserId"), "lavatar"));
                receivers.add(r);
            }
        }
        row.put("receivers", receivers);
        List<JSONObject> list = commentsOf(packet.getIntValue("bonusGiveId"));
        row.put("comments", list.subList(0, Math.min(10, list.size())));
        return row;
    }

    private JSONObject giveTotal(int user) {
        JSONObject total = new JSONObject();
        int times = 0, maxAmount = 0, maxId = 0;
        double sum = 0;
        Set<Integer> receivers = new HashSet<>();
        for (JSONObject packet : packets) {
            if (packet.getIntValue("giveCuserId") != user) continue;
            times++;
            sum += packet.getIntValue("amount");
            if (packet.getIntValue("amount") > maxAmount) {
                maxAmount = packet.getIntValue("amount");
                maxId = packet.getIntValue("bonusGiveId");
            }
            for (JSONObject receive : receives) {
                if (receive.getIntValue("bonusGiveId") == packet.getIntValue("bonusGiveId")) {
                    receivers.add(receive.getIntValue("receiveUserId"));
                }
            }
        }
        total.put("userId", user);
        total.put("giveTotalTimes", times);
        total.put("giveTotalAmount", sum);
        total.put("giveMaxAmount", maxAmount);
        total.put("giveMaxGiveId", maxId);
        total.put("receiveUserIds", receivers.toString().replace(" ", ""));
        return total;
    }

    private List<JSONObject> commentsOf(int bonusGiveId) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject comment : comments) {
            if (comment.getIntValue("bonusGiveId") == bonusGiveId) list.add(comment);
        }
        return list;
    }

    public JSONObject packet(int bonusGiveId) {
        for (JSONObject packet : packets) {
            if (packet.getIntValue("bonusGiveId") == bonusGiveId) return packet;
        }
        return null;
    }

    public JSONObject receiveOf(int bonusGiveId, int user) {
        for (JSONObject receive : receives) {
            if (receive.getIntValue("bonusGiveId") == bonusGiveId && receive.getIntValue("receiveUserId") == user) {
                return receive;
            }
        }
        return null;
    }

    private List<JSONObject> ledgerOf(int user) {
        List<JSONObject> list = ledger.get(user);
        if (list == null) ledger.put(user, list = new ArrayList<>());
        return list;
    }

    private void addLedger(int user, long cents, String title) {
        Date now = new Date();
        JSONObject item = new JSONObject();
        item.put("sysserial", "" + nextId++);
        item.put("title", title);
        item.put("cents", cents);
        item.put("amount", (cents > 0 ? "+" : "-") + Wallets.yuan(Math.abs(cents)));
        item.put("transdate", new SimpleDateFormat("yyyyMMdd").format(now));
        item.put("transtime", new SimpleDateFormat("HHmmss").format(now));
        ledgerOf(user).add(0, item);
    }

    /** Energy: at most 3; one comes back every 3 hours after it was used. */
    private JSONObject energyOf(int user) {
        JSONObject e = energy.get(user);
        long now = System.currentTimeMillis();
        if (e == null) {
            e = new JSONObject();
            e.put("userId", user);
            e.put("usableTimes", MAX_ENERGY);
            e.put("totalUsableTimes", MAX_ENERGY);
            e.put("lastUseEnergyTime", 0L);
            energy.put(user, e);
        }
        int usable = e.getIntValue("usableTimes");
        if (usable < MAX_ENERGY) {
            long back = (now - e.getLongValue("lastUseEnergyTime")) / ENERGY_MILLIS;
            if (back > 0) {
                e.put("usableTimes", (int) Math.min(MAX_ENERGY, usable + back));
                e.put("lastUseEnergyTime", e.getLongValue("lastUseEnergyTime") + back * ENERGY_MILLIS);
            }
        }
        e.put("updateTime", now);
        return e;
    }

    private void useEnergy(int user) {
        JSONObject e = energyOf(user);
        if (e.getIntValue("usableTimes") == MAX_ENERGY) e.put("lastUseEnergyTime", System.currentTimeMillis());
        e.put("usableTimes", e.getIntValue("usableTimes") - 1);
    }

    private JSONObject addEnergy(int user, int n) {
        JSONObject e = energyOf(user);
        e.put("usableTimes", Math.min(MAX_ENERGY, e.getIntValue("usableTimes") + n));
        return e;
    }

    private final Map<String, JSONObject> states = new HashMap<>();

    private JSONObject stateOf(int user) {
        String key = today() + ":" + user;
        JSONObject state = states.get(key);
        if (state == null) {
            state = new JSONObject();
            state.put("userId", user);
            state.put("dateInt", Integer.parseInt(today()));
            state.put("hasAftrenoonCollected", false);
            state.put("hasEveningCollected", false);
            state.put("hasGaveOut", false);
            state.put("hasShared", false);
            states.put(key, state);
        }
        return state;
    }

    /** One page of a list by currentPage/maxResults (1-based). */
    private static List<JSONObject> paged(BackendServer.Req req, List<JSONObject> list) {
        int size = req.i("maxResults", 10);
        int from = Math.min(list.size(), (req.i("currentPage", 1) - 1) * size);
        return list.subList(from, Math.min(list.size(), from + size));
    }

    /** One page by cursor: queryType 02 from the start, 01 after the row whose idKey is lastId. */
    private static List<JSONObject> page(List<JSONObject> list, String idKey, String lastId, String queryType, int size) {
        int from = 0;
        if ("01".equals(queryType)) {
            from = list.size();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getString(idKey).equals(lastId)) from = i + 1;
            }
        }
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + Math.max(1, size))));
    }

    private String userField(int user, String field) {
        JSONObject u = server.users.byId(user);
        return u == null ? "" : u.getString(field);
    }

    private static String key(JSONObject packet, int user) {
        return packet.getIntValue("bonusGiveId") + ":" + user;
    }

    private static int uid(BackendServer.Req req) {
        return req.userId == null ? -1 : req.userId;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String tail(String accno) {
        return accno.length() > 4 ? accno.substring(accno.length() - 4) : accno;
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd").format(new Date());
    }
}
