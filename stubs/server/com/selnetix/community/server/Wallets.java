// Part of the backend replacement (stubs/server): each user's wallet (balance in cents, pay
// password, bills), shared by every area that takes or pays money.
package com.selnetix.community.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Wallets {

    public static class Account {
        public long cents;
        /** The pay password as the app sends it; null until the user sets one. */
        public String payPassword;
        public final List<JSONObject> bills = new ArrayList<>();
        /** The red-packet wallet (grabbed packets less withdrawals), reported by 2012 as bonustotal. */
        public long bonusCents;
        /** Gold coins (分享金币) in cents, and their bills. */
        public long points;
        public final List<JSONObject> pointBills = new ArrayList<>();
        /** Promotion earnings (推广收益) in cents: commissions in, promotion withdrawals out. */
        public long expand;
        public final List<JSONObject> expandBills = new ArrayList<>();
        public final List<JSONObject> commissions = new ArrayList<>();
        /** The credit line (白条): limit and what is used, in cents; validdate yyyyMMdd. */
        public long creditTotal;
        public long creditUsed;
        public String creditDate = "";
        /** Bound member cards: bindid, svccardno, svccardname, cents. */
        public final List<JSONObject> cards = new ArrayList<>();
        /** Phones this user has transferred to, latest first. */
        public final List<String> payees = new ArrayList<>();
    }

    /** Recharges and collections through WeChat/Alipay/UnionPay: unpaid until markPaid. */
    public final Map<String, JSONObject> orders = new HashMap<>();

    private final Map<Integer, Account> accounts = new HashMap<>();
    private int nextBillId = 1;

    public Account of(int userId) {
        Account account = accounts.get(userId);
        if (account == null) {
            account = new Account();
            accounts.put(userId, account);
        }
        return account;
    }

    /** Moves cents into (positive) or out of (negative) the wallet and records the bill. */
    public JSONObject move(int userId, long cents, String type, String desc) {
        Account account = of(userId);
        if (account.cents + cents < 0) throw new IllegalStateException("余额不足");
        account.cents += cents;
        JSONObject bill = bill(account.bills, userId, cents, type, desc);
        bill.put("after", account.cents);
        return bill;
    }

    /** Moves gold coins and records the coin bill. */
    public JSONObject movePoints(int userId, long cents, String type, String desc) {
        Account account = of(userId);
        if (account.points + cents < 0) throw new IllegalStateException("金币不足");
        account.points += cents;
        JSONObject bill = bill(account.pointBills, userId, cents, type, desc);
        bill.put("after", account.points);
        return bill;
    }

    /** Moves promotion earnings and records the bill. */
    public JSONObject moveExpand(int userId, long cents, String type, String desc) {
        Account account = of(userId);
        if (account.expand + cents < 0) throw new IllegalStateException("推广收益不足");
        account.expand += cents;
        JSONObject bill = bill(account.expandBills, userId, cents, type, desc);
        bill.put("after", account.expand);
        return bill;
    }

    /** A rebate (返佣) to a user: category 1..5 as the bill screen names them, levels 1..3/10..13. */
    public JSONObject commission(int userId, int categoryId, int levels, long cents, JSONObject dealUser, String storeName) {
        JSONObject bill = moveExpand(userId, cents, "commission", "返佣");
        bill.put("categoryId", categoryId);
        bill.put("levels", levels);
        bill.put("dealCuser", dealUser);
        bill.put("storeName", storeName);
        of(userId).commissions.add(0, bill);
        return bill;
    }

    /** An outside payer confirmed the order (only test code calls this): the wallet is credited. */
    public void markPaid(String orderId) {
        JSONObject order = orders.get(orderId);
        if (order == null || order.getBooleanValue("paid")) return;
        order.put("paid", true);
        if ("repay".equals(order.getString("type"))) {
            of(order.getIntValue("userId")).creditUsed -= order.getLongValue("cents");
            return;
        }
        move(order.getIntValue("userId"), order.getLongValue("cents"), order.getString("type"), order.getString("desc"));
    }

    private JSONObject bill(List<JSONObject> into, int userId, long cents, String type, String desc) {
        JSONObject bill = new JSONObject();
        bill.put("billId", nextBillId++);
        bill.put("userId", userId);
        bill.put("cents", cents);
        bill.put("type", type);
        bill.put("desc", desc);
        bill.put("time", System.currentTimeMillis());
        into.add(0, bill);
        return bill;
    }

    public static String yuan(long cents) {
        return String.format("%.2f", cents / 100.0);
    }
}
