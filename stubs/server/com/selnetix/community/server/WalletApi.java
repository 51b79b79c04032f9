// Part of the backend replacement (stubs/server): wallet, bills, member cards, points, settings.
// The pay password arrives as PasswordUtils.encrypt of the digits (DES, deterministic), so the
// server keeps and compares the ciphertext. Outside payers (WeChat, Alipay, UnionPay) leave their
// orders unpaid; only test code calls Wallets.markPaid.
package com.selnetix.community.server;

import com.selnetix.community.httpUtils.ApiEndpoints;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import static com.selnetix.community.server.BackendServer.fail;
import static com.selnetix.community.server.BackendServer.ok;
import static com.selnetix.community.server.BackendServer.resp;

public class WalletApi {

    /** Above this many cents a transfer or withdrawal needs an SMS code (respcode 20000). */
    static final long BIG_AMOUNT = 500000;

    private final BackendServer server;
    /** Cooperation requests sent from CooperationActivity, for the operator to read. */
    public final JSONArray cooperations = new JSONArray();
    private int nextOrder = 1;
    private int nextBind = 1;

    public WalletApi(BackendServer server) {
        this.server = server;
    }

    public void register() {
        server.onPayment("2012", req -> {
            JSONObject body = new JSONObject();
            body.put("accountinfo", accountInfo(req.userId));
            return signedIn(req) ? resp("0000", "成功", body) : notSignedIn();
        });
        server.onPayment("2005", req -> {
            if (!signedIn(req)) return notSignedIn();
            if (!server.users.checkSms(phoneOf(req.userId), req.p("p1"))) return resp("9999", "验证码错误", null);
            if (empty(req.p("password"))) return resp("9999", "请输入支付密码", null);
            server.wallets.of(req.userId).payPassword = req.p("password");
            return resp("0000", "支付密码设置成功", new JSONObject());
        });
        server.on(ApiEndpoints.weChatChargeUrl, req -> {
            if (!signedIn(req)) return fail(1, "请先登录");
            JSONObject order = order(req.userId, req.i("price", 0), "recharge", "微信充值");
            if (order == null) return fail(1, "请输入正确的金额");
            JSONObject data = new JSONObject();
            // In this stub, prepayid, noncestr and sign all carry the order id, and appid and
            // partnerid are fixed, so WeChat Pay, which checks the sign against the merchant key,
            // would not open a payment from this reply.
            data.put("appid", "wx-community");
            data.put("partnerid", "community");
            data.put("prepayid", order.getString("orderId"));
            data.put("noncestr", order.getString("orderId"));
            data.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            data.put("sign", order.getString("orderId"));
            return ok(data);
        });
        server.on(ApiEndpoints.aliChargeUrl, req -> {
            if (!signedIn(req)) return fail(1, "请先登录");
            JSONObject order = order(req.userId, req.i("price", 0), "recharge", "支付宝充值");
            if (order == null) return fail(1, "请输入正确的金额");
            // The Alipay order string carries only out_trade_no and total_fee, with no app id and
            // no sign, so Alipay's SDK would not accept it as an order to pay.
            return ok("out_trade_no=" + order.getString("orderId") + "&total_fee=" + Wallets.yuan(order.getLongValue("cents")));
        });
        server.onPayment("2003", this::recharge);
        server.on(ApiEndpoints.communityHost + "/communityapp/widthdrawalFee/select",
                req -> ok(server.data.getJSONArray("withdrawFees")));
        server.on(ApiEndpoints.wechatInfoByPhoneUrl, req -> bound(req, "wechatOpenId"));
        server.on(ApiEndpoints.aliInfoByPhoneUrl, req -> bound(req, "aliUserId"));
        server.onPayment("2047", this::withdraw);
        server.on(ApiEndpoints.userSelectUrl, req -> {
            JSONObject user = server.users.byPhone(req.p("phone"));
            return user == null ? fail(1, "用户不存在") : ok(UserApi.publicUser(user));
        });
        server.on(ApiEndpoints.userPhoneTransferUrl, this::transfer);
        server.on(ApiEndpoints.userHisTransferUrl, req -> {
            if (!signedIn(req)) return fail(1, "请先登录");
            JSONArray list = new JSONArray();
            for (String phone : server.wallets.of(req.userId).payees) {
                JSONObject row = new JSONObject();
                row.put("phone", phone);
                row.put("userName", server.users.byPhone(phone).getString("userName"));
                list.add(row);
            }
            return ok(list);
        });
        // Wallet bills; 2059 with P2=03 keeps only transfers.
        server.onPayment("2027", req -> page(req, server.wallets.of(uid(req)).bills, null, 10));
        server.onPayment("2059", req -> page(req, server.wallets.of(uid(req)).bills,
                "03".equals(req.p("P2")) ? "transfer" : null, 10));
        server.onPayment("2017", req -> page(req, server.wallets.of(uid(req)).pointBills, null, 10));
        server.onPayment("2057", req -> page(req, server.wallets.of(uid(req)).expandBills, null, req.i("p1", 10)));
        server.onPayment("2028", req -> {
            for (JSONObject bill : server.wallets.of(uid(req)).bills) {
                if (bill.getString("billId").equals(req.p("p1"))) {
                    JSONObject body = new JSONObject();
                    body.put("transinfo", trans(bill));
                    return resp("0000", "成功", body);
                }
            }
            return resp("9999", "账单不存在", null);
        });
        server.on(ApiEndpoints.commissionBillCategoriesUrl, req -> ok(server.data.getJSONArray("commissionCategories")));
        server.on(ApiEndpoints.commissionBillUrl, this::commissions);
        server.onPayment("2009", req -> {
            if (!signedIn(req)) return notSignedIn();
            JSONArray list = new JSONArray();
            for (JSONObject card : server.wallets.of(req.userId).cards) list.add(card(card));
            JSONObject body = new JSONObject();
            body.put("bindlist", list);
            return resp("0000", "成功", body);
        });
        server.onPayment("2031", this::bindCard);
        server.onPayment("2010", req -> {
            JSONObject card = findCard(uid(req), "bindid", req.p("account"));
            if (card == null) return resp("9999", "会员卡不存在", null);
            JSONObject body = new JSONObject();
            body.put("bindinfo", card(card));
            return resp("0000", "成功", body);
        });
        server.onPayment("2032", req -> {
            JSONObject card = findCard(uid(req), "svccardno", req.p("account"));
            if (card == null) return resp("9999", "会员卡不存在", null);
            server.wallets.of(req.userId).cards.remove(card);
            return resp("0000", "解绑成功", new JSONObject());
        });
        server.onPayment("2038", req -> {
            JSONObject card = findCard(uid(req), "svccardno", req.p("account"));
            long cents = cents(req.p("p5"));
            if (card == null) return resp("9999", "会员卡不存在", null);
            if (cents <= 0) return resp("9999", "请输入正确的金额", null);
            String wrong = checkPassword(req);
            if (wrong != null) return resp("9999", wrong, null);
            if (server.wallets.of(req.userId).cents < cents) return resp("9999", "余额不足", null);
            server.wallets.move(req.userId, -cents, "card", req.p("p6"));
            card.put("cents", card.getLongValue("cents") + cents);
            return resp("0000", "充值成功", new JSONObject());
        });
        BackendServer.Handler shared = server.payment("2025");
        server.onPayment("2025", req -> "02".equals(req.p("p2")) && "01".equals(req.p("p10")) ? payUser(req)
                : shared != null ? shared.handle(req) : resp("9999", "未知交易", null));
        server.on(ApiEndpoints.PAY_URL, req -> {
            if (!signedIn(req)) return notSignedIn();
            JSONObject body = new JSONObject();
            if ("2023".equals(req.p("code"))) {
                // A collection order for the signed-in user, paid by whoever scans its link.
                JSONObject order = order(req.userId, (int) cents(req.p("p1")), "receive", req.p("p2"));
                if (order == null) return resp("9999", "请输入正确的金额", null);
                body.put("orderid", order.getString("orderId"));
            } else if ("2022".equals(req.p("code"))) {
                JSONObject order = server.wallets.orders.get(req.p("orderNo"));
                if (order == null) return resp("9999", "订单不存在", null);
                order.put("channel", req.p("p1"));
                body.put("orderid", order.getString("orderId"));
                body.put("paylink", payLink(order));
            } else {
                return resp("9999", "未知交易", null);
            }
            return resp("0000", "成功", body);
        });
        server.onPayment("2021", this::repay);
        // My collection: the stores the user followed on the store page (the shop keeps them).
        server.on(ApiEndpoints.storeFavoritePublicUrl, req -> {
            if (!signedIn(req)) return fail(1000, "请先登录");
            JSONArray list = new JSONArray();
            java.util.Set<Integer> mine = server.shop == null ? null : server.shop.favorites.get(req.userId);
            for (Object o : server.data.getJSONObject("shop").getJSONArray("stores")) {
                JSONObject store = (JSONObject) o;
                if (mine == null || !mine.contains(store.getInteger("storeId"))) continue;
                JSONObject row = new JSONObject();
                row.put("storeId", store.get("storeId"));
                row.put("storeName", store.get("storeName"));
                row.put("storeDesc", store.get("storeDesc"));
                row.put("image", store.get("imageLogo"));
                list.add(row);
            }
            return ok(list);
        });
        if (!server.serves(ApiEndpoints.cooperationUrl)) {
            server.on(ApiEndpoints.cooperationUrl, req -> {
                if (empty(req.p("name")) || empty(req.p("content")) || req.p("phone") == null || req.p("phone").length() != 11) {
                    return fail(1, "请填写联系人、手机号码和合作内容");
                }
                JSONObject row = new JSONObject();
                row.putAll(req.params);
                row.put("userId", req.userId);
                cooperations.add(row);
                return ok(null);
            });
        }
        if (!server.serves(ApiEndpoints.shareCodeUrl)) {
            server.on(ApiEndpoints.shareCodeUrl, req -> {
                if (!signedIn(req)) return fail(1, "请先登录");
                JSONObject data = new JSONObject();
                data.put("inviteCode", Integer.toString(req.userId, 36).toUpperCase());
                return ok(data);
            });
        }
        if (!server.serves(ApiEndpoints.userUpdateUrl)) {
            server.on(ApiEndpoints.userUpdateUrl, req -> {
                JSONObject user = signedIn(req) ? server.users.byId(req.userId) : null;
                if (user == null) return fail(1, "请先登录");
                if (empty(req.p("userName"))) return fail(1, "请输入昵称");
                user.put("userName", req.p("userName"));
                if (!empty(req.p("avatar"))) user.put("lavatar", req.p("avatar"));
                return ok(UserApi.publicUser(user));
            });
        }
    }

    // ---- account ----

    private JSONObject accountInfo(Integer userId) {
        Wallets.Account account = server.wallets.of(userId == null ? -1 : userId);
        JSONObject info = new JSONObject();
        info.put("accbal", Wallets.yuan(account.cents));
        info.put("acchisbal", "0.00");
        info.put("sharepoint", Wallets.yuan(account.points));
        info.put("sharehispoint", "0.00");
        info.put("pointbal", Wallets.yuan(account.points));
        info.put("pointhisbal", "0.00");
        info.put("expand", Wallets.yuan(account.expand));
        long earned = 0;
        for (JSONObject bill : account.expandBills) earned += Math.max(0, bill.getLongValue("cents"));
        info.put("expandtotal", Wallets.yuan(earned));
        info.put("creditbal", Wallets.yuan(account.creditTotal - account.creditUsed));
        info.put("credittotalbal", Wallets.yuan(account.creditTotal));
        info.put("validdate", account.creditDate);
        info.put("svccardnum", String.valueOf(account.cards.size()));
        JSONObject user = server.users.byId(userId == null ? -1 : userId);
        JSONArray bankCards = user == null ? null : user.getJSONArray("bankCards");
        info.put("cardnum", String.valueOf(bankCards == null ? 0 : bankCards.size()));
        return info;
    }

    private Object recharge(BackendServer.Req req) {
        if (!signedIn(req)) return notSignedIn();
        long cents = cents(req.p("p3"));
        if (cents <= 0) return resp("9999", "请输入正确的金额", null);
        String type = req.p("p1");
        String desc = req.p("p5");
        if ("06".equals(type)) {
            // UnionPay goes on in the bank's web page: the order stays unpaid here.
            JSONObject order = order(req.userId, (int) cents, "recharge", desc);
            order.put("card", req.p("p8"));
            JSONObject body = new JSONObject();
            body.put("orderid", order.getString("orderId"));
            body.put("paylink", payLink(order));
            return resp("0000", "成功", body);
        }
        if (!"03".equals(type) && !"04".equals(type)) return resp("9999", "不支持的充值方式", null);
        String wrong = checkPassword(req);
        if (wrong != null) return resp("9999", wrong, null);
        if ("03".equals(type)) {
            if (server.wallets.of(req.userId).points < cents) return resp("9999", "金币不足", null);
            server.wallets.movePoints(req.userId, -cents, "recharge", desc);
        } else {
            JSONObject card = findCard(req.userId, "svccardno", req.p("p4"));
            if (card == null) return resp("9999", "请选择会员卡", null);
            if (card.getLongValue("cents") < cents) return resp("9999", "会员卡余额不足", null);
            card.put("cents", card.getLongValue("cents") - cents);
        }
        server.wallets.move(req.userId, cents, "recharge", desc);
        return resp("0000", "充值成功", new JSONObject());
    }

    private Object bound(BackendServer.Req req, String field) {
        JSONObject user = signedIn(req) ? server.users.byId(req.userId) : null;
        if (user == null) return fail(9, "请先登录");
        return empty(user.getString(field)) ? fail(1, "未绑定") : ok(null);
    }

    private Object withdraw(BackendServer.Req req) {
        if (!signedIn(req)) return notSignedIn();
        long cents = cents(req.p("p1"));
        if (cents <= 0) return resp("9999", "请输入您的提现金额", null);
        String kind = req.p("p3");
        boolean promotion = "01".equals(kind);
        JSONObject user = server.users.byId(req.userId);
        String to;
        if ("weChatPay".equals(req.p("p2"))) {
            if (empty(user.getString("wechatOpenId"))) return resp("9999", "请先绑定微信", null);
            to = "微信";
        } else if ("aliPay".equals(req.p("p2"))) {
            if (empty(user.getString("aliUserId"))) return resp("10", "请先绑定支付宝", null);
            to = "支付宝";
        } else {
            if (empty(req.p("account"))) return resp("9999", "请选择您的提现银行卡", null);
            to = "储蓄卡(" + tail(req.p("account")) + ")";
        }
        JSONObject option = null;
        for (Object o : server.data.getJSONArray("withdrawFees")) {
            if (((JSONObject) o).getString("time").equals(req.p("p4"))) option = (JSONObject) o;
        }
        if (option == null) return resp("9999", "请选择到账时间", null);
        String wrong = checkPassword(req);
        if (wrong != null) return resp("9999", wrong, null);
        Wallets.Account account = server.wallets.of(req.userId);
        if ((promotion ? account.expand : account.cents) < cents) return resp("9999", "余额不足，无法提现", null);
        if (!promotion && cents > BIG_AMOUNT) {
            if (empty(req.p("p12"))) return resp("20000", "大额提现需短信验证", null);
            if (!server.users.checkSms(user.getString("phone"), req.p("p12"))) return resp("9999", "验证码错误", null);
        }
        // The fee (base + amount * rate / 100) comes off what reaches the account.
        long fee = new BigDecimal(option.getString("baseValue")).multiply(BigDecimal.valueOf(100))
                .add(new BigDecimal(option.getString("rate")).multiply(BigDecimal.valueOf(cents)).divide(BigDecimal.valueOf(100)))
                .setScale(0, BigDecimal.ROUND_HALF_UP).longValue();
        String desc = (promotion ? "推广提现到" : "提现到") + to + " 手续费" + Wallets.yuan(fee);
        JSONObject bill = promotion ? server.wallets.moveExpand(req.userId, -cents, "withdraw", desc)
                : server.wallets.move(req.userId, -cents, "withdraw", desc);
        bill.put("fee", fee);
        bill.put("account", to);
        JSONObject body = new JSONObject();
        body.put("orderid", bill.getString("billId"));
        return resp("0000", "提现申请已提交，实际到账" + Wallets.yuan(cents - fee) + "元", body);
    }

    /** Answers in the payment form: the screen shows respdesc of a refusal. */
    private Object transfer(BackendServer.Req req) {
        if (!signedIn(req)) return resp("9999", "请先登录", null);
        JSONObject to = server.users.byPhone(req.p("phone"));
        long cents = cents(req.p("p5"));
        if (to == null) return resp("9999", "用户不存在", null);
        if (to.getIntValue("userId") == req.userId) return resp("9999", "不能转账给自己", null);
        if (cents <= 0) return resp("9999", "转账金额必须大于0", null);
        String wrong = checkPassword(req);
        if (wrong != null) return resp("9999", wrong, null);
        if (server.wallets.of(req.userId).cents < cents) return resp("9999", "余额不足", null);
        JSONObject from = server.users.byId(req.userId);
        if (cents > BIG_AMOUNT) {
            if (empty(req.p("captcha"))) return resp("20000", "大额转账需短信验证", null);
            if (!server.users.checkSms(from.getString("phone"), req.p("captcha"))) return resp("9999", "验证码错误", null);
        }
        server.wallets.move(req.userId, -cents, "transfer", "转账给" + to.getString("userName"));
        server.wallets.move(to.getIntValue("userId"), cents, "transfer", "收到" + from.getString("userName") + "转账");
        List<String> payees = server.wallets.of(req.userId).payees;
        payees.remove(to.getString("phone"));
        payees.add(0, to.getString("phone"));
        return resp("0000", "转账成功", new JSONObject());
    }

    // ---- bills ----

    /** One page, newest first: queryType 02 from the top, 01 after lastId; type null = every bill. */
    private Object page(BackendServer.Req req, List<JSONObject> bills, String type, int size) {
        if (!signedIn(req)) return notSignedIn();
        int lastId = "01".equals(req.p("queryType")) ? req.i("lastId", 0) : 0;
        JSONArray list = new JSONArray();
        for (JSONObject bill : bills) {
            if (list.size() == size) break;
            if (type != null && !type.equals(bill.getString("type"))) continue;
            if (lastId > 0 && bill.getIntValue("billId") >= lastId) continue;
            list.add(trans(bill));
        }
        JSONObject body = new JSONObject();
        body.put("translist", list);
        return resp("0000", "成功", body);
    }

    private static JSONObject trans(JSONObject bill) {
        long cents = bill.getLongValue("cents");
        Date time = new Date(bill.getLongValue("time"));
        JSONObject row = new JSONObject();
        row.put("title", bill.getString("desc"));
        row.put("amount", (cents >= 0 ? "+" : "-") + Wallets.yuan(Math.abs(cents)));
        row.put("transdate", new SimpleDateFormat("yyyyMMdd").format(time));
        row.put("transtime", new SimpleDateFormat("HHmmss").format(time));
        row.put("sysserial", bill.getString("billId"));
        row.put("dayfuture", Wallets.yuan(bill.getLongValue("after")));
        row.put("transtype", bill.getString("type"));
        return row;
    }

    /** Rebates, newest first, filtered by date (yyyyMMdd, inclusive) and category; pages by currentPage. */
    private Object commissions(BackendServer.Req req) {
        if (!signedIn(req)) return fail(1, "请先登录");
        String from = req.p("sTime"), to = req.p("eTime"), category = req.p("categoryId");
        int size = req.i("maxResults", 20), skip = (req.i("currentPage", 1) - 1) * size;
        JSONArray list = new JSONArray();
        List<JSONObject> bills = new java.util.ArrayList<>(server.wallets.of(req.userId).commissions);
        bills.sort((a, b) -> Long.compare(b.getLongValue("time"), a.getLongValue("time")));
        for (JSONObject bill : bills) {
            JSONObject row = trans(bill);
            String date = row.getString("transdate");
            if (!empty(from) && date.compareTo(from) < 0 || !empty(to) && date.compareTo(to) > 0) continue;
            if (!empty(category) && !category.equals(bill.getString("categoryId"))) continue;
            if (skip-- > 0) continue;
            if (list.size() == size) break;
            row.put("categoryId", bill.getIntValue("categoryId"));
            row.put("levels", bill.getIntValue("levels"));
            row.put("commissionAmount", Wallets.yuan(bill.getLongValue("cents")));
            row.put("dealCuser", bill.get("dealCuser"));
            JSONObject store = new JSONObject();
            store.put("storeName", bill.getString("storeName"));
            row.put("storeM", store);
            list.add(row);
        }
        return ok(list);
    }

    // ---- member cards ----

    private Object bindCard(BackendServer.Req req) {
        if (!signedIn(req)) return notSignedIn();
        JSONObject user = server.users.byId(req.userId);
        if (user.getIntValue("isAuthName") != 1) return resp("9999", "请先实名认证", null);
        JSONObject issued = null;
        for (Object o : server.data.getJSONArray("memberCards")) {
            if (((JSONObject) o).getString("svccardno").equals(req.p("account"))) issued = (JSONObject) o;
        }
        // The card's PIN is compared as the app sends it (PasswordUtils.encrypt).
        if (issued == null || !com.selnetix.community.ui.utils.PasswordUtils.encrypt(issued.getString("pin")).equals(req.p("password"))) {
            return resp("9999", "卡号或密码错误", null);
        }
        for (JSONObject other : server.users.users) {
            if (findCard(other.getIntValue("userId"), "svccardno", req.p("account")) != null) return resp("9999", "该会员卡已被绑定", null);
        }
        JSONObject card = new JSONObject();
        card.put("bindid", String.valueOf(nextBind++));
        card.put("svccardno", issued.getString("svccardno"));
        card.put("svccardname", issued.getString("svccardname"));
        card.put("cents", issued.getLongValue("cents"));
        server.wallets.of(req.userId).cards.add(card);
        return resp("0000", "绑定成功", new JSONObject());
    }

    private JSONObject findCard(int userId, String field, String value) {
        for (JSONObject card : server.wallets.of(userId).cards) {
            if (card.getString(field).equals(value)) return card;
        }
        return null;
    }

    private static JSONObject card(JSONObject card) {
        JSONObject row = JSON.parseObject(card.toJSONString());
        row.remove("cents");
        row.put("amount", BigDecimal.valueOf(card.getLongValue("cents"), 2));
        return row;
    }

    // ---- paying ----

    /** A scanned collection code: p1 is the payee; 00/AA balance, 03/02 coins, 04/04 member card, 05/05 白条. */
    private Object payUser(BackendServer.Req req) {
        if (!signedIn(req)) return notSignedIn();
        JSONObject payee = server.users.byId(req.i("p1", -1));
        long cents = cents(req.p("p5"));
        if (payee == null) return resp("9999", "收款人不存在", null);
        if (payee.getIntValue("userId") == req.userId) return resp("9999", "不能向自己付款", null);
        if (cents <= 0) return resp("9999", "请输入正确的金额", null);
        String wrong = checkPassword(req);
        if (wrong != null) return resp("9999", wrong, null);
        Wallets.Account account = server.wallets.of(req.userId);
        String method = req.p("p3") + "/" + req.p("p4");
        String desc = req.p("p7");
        if ("00/AA".equals(method)) {
            if (account.cents < cents) return resp("9999", "余额不足", null);
            server.wallets.move(req.userId, -cents, "pay", desc);
        } else if ("03/02".equals(method)) {
            if (account.points < cents) return resp("9999", "金币不足", null);
            server.wallets.movePoints(req.userId, -cents, "pay", desc);
        } else if ("04/04".equals(method)) {
            JSONObject card = findCard(req.userId, "svccardno", req.p("p6"));
            if (card == null) return resp("9999", "请选择会员卡", null);
            if (card.getLongValue("cents") < cents) return resp("9999", "会员卡余额不足", null);
            card.put("cents", card.getLongValue("cents") - cents);
        } else if ("05/05".equals(method)) {
            if (account.creditTotal - account.creditUsed < cents) return resp("9999", "白条额度不足", null);
            account.creditUsed += cents;
        } else {
            return resp("9999", "不支持的支付方式", null);
        }
        server.wallets.move(payee.getIntValue("userId"), cents, "receive", req.p("p8"));
        return resp("0000", "支付成功", new JSONObject());
    }

    /** Repays the 白条: 00/AA from the balance at once; 01/02 (WeChat/Alipay) give an unpaid pay link. */
    private Object repay(BackendServer.Req req) {
        if (!signedIn(req)) return notSignedIn();
        long cents = cents(req.p("p3"));
        Wallets.Account account = server.wallets.of(req.userId);
        if (cents <= 0) return resp("9999", "请输入正确的金额", null);
        if (cents > account.creditUsed) return resp("9999", "还款金额超过待还金额", null);
        JSONObject body = new JSONObject();
        if ("00".equals(req.p("p1"))) {
            String wrong = checkPassword(req);
            if (wrong != null) return resp("9999", wrong, null);
            if (account.cents < cents) return resp("9999", "余额不足", null);
            server.wallets.move(req.userId, -cents, "repay", "白条还款");
            account.creditUsed -= cents;
        } else if ("01".equals(req.p("p1")) || "02".equals(req.p("p1"))) {
            JSONObject order = order(req.userId, (int) cents, "repay", "白条还款");
            order.put("channel", req.p("p1"));
            body.put("orderid", order.getString("orderId"));
            body.put("paylink", payLink(order));
        } else {
            return resp("9999", "请选择还款方式", null);
        }
        return resp("0000", "成功", body);
    }

    // ---- helpers ----

    /** Null when the pay password matches, else the message. */
    private String checkPassword(BackendServer.Req req) {
        String set = server.wallets.of(req.userId).payPassword;
        if (set == null) return "请先设置支付密码";
        return set.equals(req.p("password")) ? null : "支付密码错误";
    }

    /** An outside payer's order, unpaid; a repay order credits nothing when paid (see Wallets.markPaid). */
    private JSONObject order(int userId, int cents, String type, String desc) {
        if (cents <= 0) return null;
        JSONObject order = new JSONObject();
        order.put("orderId", "A5" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + (nextOrder++));
        order.put("userId", userId);
        order.put("cents", (long) cents);
        order.put("type", type);
        order.put("desc", desc);
        order.put("paid", false);
        server.wallets.orders.put(order.getString("orderId"), order);
        return order;
    }

    private String payLink(JSONObject order) {
        return server.baseUrl() + "/pay/page?orderId=" + order.getString("orderId");
    }

    private boolean signedIn(BackendServer.Req req) {
        return req.userId != null;
    }

    private static int uid(BackendServer.Req req) {
        return req.userId == null ? -1 : req.userId;
    }

    private static Object notSignedIn() {
        return resp("9999", "请先登录", null);
    }

    private String phoneOf(int userId) {
        JSONObject user = server.users.byId(userId);
        return user == null ? null : user.getString("phone");
    }

    /** Yuan as the app types it ("12", "12.5", "12.50") to cents; 0 when it is no amount. */
    static long cents(String yuan) {
        try {
            return new BigDecimal(yuan.trim()).movePointRight(2).setScale(0, BigDecimal.ROUND_HALF_UP).longValue();
        } catch (Exception e) {
            return 0;
        }
    }

    private static String tail(String account) {
        return account.length() > 4 ? account.substring(account.length() - 4) : account;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
