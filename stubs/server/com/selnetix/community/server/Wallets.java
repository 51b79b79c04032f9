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
    }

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
        JSONObject bill = new JSONObject();
        bill.put("billId", nextBillId++);
        bill.put("userId", userId);
        bill.put("cents", cents);
        bill.put("type", type);
        bill.put("desc", desc);
        bill.put("time", System.currentTimeMillis());
        account.bills.add(0, bill);
        return bill;
    }

    public static String yuan(long cents) {
        return String.format("%.2f", cents / 100.0);
    }
}
