// Part of the backend replacement (stubs/server): shop: stores, categories, products, cart, orders.
// Stores, categories and products come from data.json "shop"; prices there are in yuan, the app's
// lists read product prices in fen. Carts, addresses, orders, favourites, store memberships and
// store credit (白条) are kept per user. Shipping and credit approval are the store's steps: only
// ship() and approveIou() (data or test code) take them.
package com.selnetix.community.server;

import com.selnetix.community.httpUtils.ApiEndpoints;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.selnetix.community.server.BackendServer.fail;
import static com.selnetix.community.server.BackendServer.ok;
import static com.selnetix.community.server.BackendServer.resp;

public class ShopApi {

    private final BackendServer server;
    /** Cart lines of every user: cartId, userId, storeId, prdMId, prdDId, prdNum. */
    public final List<JSONObject> carts = new ArrayList<>();
    /** Every order, newest last; amounts in fen. */
    public final List<JSONObject> orders = new ArrayList<>();
    public final List<JSONObject> addresses = new ArrayList<>();
    /** Followed stores of each user. */
    public final Map<Integer, Set<Integer>> favorites = new HashMap<>();
    /** Store memberships as "userId/storeId". */
    public final Set<String> members = new HashSet<>();
    /** Store credit applications by "userId/storeId": status 审核中/已拒绝/已开通, quota and used in fen. */
    public final Map<String, JSONObject> ious = new LinkedHashMap<>();
    private int nextCartId = 1, nextOrderId = 1, nextAddressId = 1;

    public ShopApi(BackendServer server) {
        this.server = server;
    }

    public void register() {
        server.shop = this;
        server.on(ApiEndpoints.prdCateUrl, req -> ok(shop().getJSONArray("categories")));
        server.on(ApiEndpoints.storeListPrdUrl, this::productList);
        server.on(ApiEndpoints.storeListStoUrl, this::storeList);
        server.onPrefix(ApiEndpoints.productUrl, req -> {
            JSONObject product = product(parse(req.rest));
            return product == null ? fail(4010, "此商品已下架") : ok(productDetail(product));
        });
        server.onPrefix(ApiEndpoints.storeClothesUrl, this::storePage);
        server.onPrefix(ApiEndpoints.storeFavoriteUrl, req -> {
            if (req.userId == null) return fail(1000, "请先登录");
            String[] parts = req.rest.split("/");
            JSONObject store = store(parse(parts[0]));
            if (store == null || parts.length < 2) return fail(1, "店铺不存在");
            Set<Integer> mine = favoritesOf(req.userId);
            if ("1".equals(parts[1])) mine.add(store.getIntValue("storeId"));
            else mine.remove(store.getIntValue("storeId"));
            return ok(null);
        });
        server.on(ApiEndpoints.storeFreightUrl, req -> {
            JSONObject store = store(req.i("storeId", -1));
            if (store == null) return fail(1, "店铺不存在");
            JSONObject freight = new JSONObject();
            freight.put("freightId", store.getIntValue("storeId"));
            freight.put("freePrice", store.getIntValue("freePrice"));
            freight.put("freightPrice", store.getIntValue("freightPrice"));
            return ok(freight);
        });
        server.on(ApiEndpoints.cartsUrl, req -> {
            if (req.userId == null) return fail(1000, "请先登录");
            return "POST".equals(req.method) ? addToCart(req) : ok(cartOf(req.userId));
        });
        server.on(ApiEndpoints.cartsUpdateUrl, req -> {
            JSONObject line = cartLine(req);
            if (line == null) return fail(1, "购物车中没有该商品");
            if (req.i("prdNum", 0) < 1) return fail(1, "数量有误");
            line.put("prdNum", req.i("prdNum", 0));
            return ok(null);
        });
        server.on(ApiEndpoints.cartsDeleteUrl, req -> {
            JSONObject line = cartLine(req);
            if (line == null) return fail(1, "购物车中没有该商品");
            carts.remove(line);
            return ok(null);
        });
        server.on(ApiEndpoints.addressUrl, req -> {
            if (req.userId == null) return fail(1000, "请先登录");
            JSONArray list = new JSONArray();
            for (JSONObject address : addresses) {
                if (address.getIntValue("memberId") == req.userId) list.add(address);
            }
            return ok(list);
        });
        server.on(ApiEndpoints.addressAddUrl, req -> {
            if (req.userId == null) return fail(1000, "请先登录");
            if (empty(req.p("memberName")) || empty(req.p("areaInfo")) || empty(req.p("addressInfo"))
                    || req.p("addressPhone") == null || req.p("addressPhone").length() != 11) {
                return fail(1, "请填写完整的收货信息");
            }
            JSONObject address = new JSONObject();
            address.put("addressId", nextAddressId++);
            address.put("memberId", req.userId);
            for (String key : new String[]{"memberName", "addressPhone", "areaInfo", "addressInfo"}) {
                address.put(key, req.p(key));
            }
            addresses.add(address);
            return ok(address);
        });
        server.on(ApiEndpoints.orderSubmitUrl, this::submitOrder);
        server.on(ApiEndpoints.orderPublicUrl, req -> {
            if (req.userId == null) return fail(1000, "请先登录");
            int lastId = req.i("lastId", Integer.MAX_VALUE), state = req.i("orderState", 0);
            JSONArray list = new JSONArray();
            for (int i = orders.size() - 1; i >= 0 && list.size() < 20; i--) {
                JSONObject order = orders.get(i);
                if (order.getIntValue("buyerId") == req.userId && order.getIntValue("orderId") < lastId
                        && (state == 0 || order.getIntValue("orderState") == state)) {
                    list.add(order);
                }
            }
            return ok(list);
        });
        server.onPrefix(ApiEndpoints.orderDetailUrl, req -> {
            JSONObject order = order(req.userId, parse(req.rest));
            return order == null ? fail(1, "订单不存在") : ok(order);
        });
        server.on(ApiEndpoints.orderConfirmUrl, req -> {
            JSONObject order = order(req.userId, req.i("orderId", -1));
            if (order == null) return fail(1, "订单不存在");
            if (order.getIntValue("orderState") != 3) return fail(1, "订单未发货");
            order.put("orderState", 4);
            return ok(null);
        });
        server.on(ApiEndpoints.weChatPayUrl, req -> {
            JSONObject order = orderBySn(req.userId, req.p("orderSn"));
            if (order == null) return fail(1, "订单不存在");
            // Prepay parameters for the WeChat app; without it the order stays unpaid.
            JSONObject prepay = new JSONObject();
            // The prepay id here is only "wx" plus the order number, and the sign is an upper-case
            // MD5 of the order number and amount. WeChat Pay, unlike this stub, issues the prepay
            // id itself when an order is placed with it, and signs with the merchant's key over
            // the sorted parameters, so the WeChat app would not accept these values.
            prepay.put("appid", "wx_community");
            prepay.put("partnerid", "1900000001");
            prepay.put("prepayid", "wx" + order.getString("orderSn"));
            prepay.put("noncestr", Long.toHexString(System.nanoTime()));
            prepay.put("timestamp", "" + System.currentTimeMillis() / 1000);
            prepay.put("sign", UserApi.md5(order.getString("orderSn") + order.getIntValue("orderAmount")).toUpperCase());
            return ok(prepay);
        });
        server.on(ApiEndpoints.aliPayUrl, req -> {
            JSONObject order = orderBySn(req.userId, req.p("orderSn"));
            if (order == null) return fail(1, "订单不存在");
            JSONObject data = new JSONObject();
            data.put("out_trade_no", order.getString("orderSn"));
            data.put("total_amount", Wallets.yuan(order.getLongValue("orderAmount")));
            data.put("subject", order.getString("storeName"));
            // The order string carries only app_id and biz_content, with no method, charset,
            // timestamp or sign. Alipay, unlike this stub, needs an RSA-signed order string before
            // its app will start a payment.
            return ok("app_id=community&biz_content=" + data.toJSONString());
        });
        server.on(ApiEndpoints.iousMemberInfoUrl, req -> {
            JSONObject store = store(req.i("storeId", -1));
            if (store == null) return data(fail(-1, "店铺不存在"), "");
            JSONObject reply = isMember(req.userId, store.getIntValue("storeId")) ? ok(null) : fail(1, "未购买会员");
            reply.put("data", store.getString("memberPrice"));
            return reply;
        });
        server.on(ApiEndpoints.iousSelectUrl, req -> {
            JSONObject iou = req.userId == null ? null : ious.get(req.userId + "/" + req.i("storeId", -1));
            if (iou == null) return fail(3, "未申请白条");
            String status = iou.getString("status");
            if ("审核中".equals(status)) return data(fail(1, status), "白条审核中");
            if ("已拒绝".equals(status)) return data(fail(2, status), "白条申请未通过，点击重新申请");
            JSONObject details = new JSONObject();
            details.put("usableQuota", Wallets.yuan(iou.getLongValue("quota") - iou.getLongValue("used")));
            details.put("finalQuota", Wallets.yuan(iou.getLongValue("quota")));
            return ok(details);
        });
        server.on(ApiEndpoints.iousApplyUrl, req -> {
            if (req.userId == null) return fail(1000, "请先登录");
            JSONObject store = store(req.i("storeId", -1));
            if (store == null) return fail(1, "店铺不存在");
            String key = req.userId + "/" + store.getIntValue("storeId");
            JSONObject old = ious.get(key);
            if (old != null && !"已拒绝".equals(old.getString("status"))) return fail(1, "请勿重复申请");
            long quota = cents(req.p("quota"));
            if (empty(req.p("name")) || empty(req.p("idCard")) || quota <= 0) return fail(1, "请填写完整的申请信息");
            JSONObject iou = new JSONObject();
            iou.putAll(req.params);
            iou.put("userId", req.userId);
            iou.put("storeId", store.getIntValue("storeId"));
            iou.put("applyQuota", quota);
            iou.put("status", "审核中");
            ious.put(key, iou);
            return ok(null);
        });
        server.on(ApiEndpoints.STORE_IOU_PAY, req -> {
            JSONObject iou = req.userId == null ? null : ious.get(req.userId + "/" + req.i("storeId", -1));
            return iou != null && "已开通".equals(iou.getString("status")) ? ok(null) : fail(1, "未开通白条");
        });
        if (!server.serves(ApiEndpoints.iousPayUrl)) server.on(ApiEndpoints.iousPayUrl, this::buyMembership);
        final BackendServer.Handler otherPay = server.payment("2025");
        server.onPayment("2025", req -> "01".equals(req.p("p2")) || otherPay == null ? payOrder(req) : otherPay.handle(req));
        final BackendServer.Handler otherCard = server.payment("2039");
        server.onPayment("2039", req -> otherCard == null || orderBySn(req.userId, req.p("orderNo")) != null
                ? payOrderByCard(req) : otherCard.handle(req));
    }

    // ── Store steps (no screen in the app) ──────────────────────────

    /** The store ships a paid order. */
    public void ship(int orderId, String expressName, String shippingCode) {
        for (JSONObject order : orders) {
            if (order.getIntValue("orderId") == orderId && order.getIntValue("orderState") == 2) {
                order.put("orderState", 3);
                order.put("shippingExpressName", expressName);
                order.put("shippingCode", shippingCode);
            }
        }
    }

    /** The store decides a credit application: a quota in fen opens it, 0 refuses it. */
    public void approveIou(int userId, int storeId, long quotaCents) {
        JSONObject iou = ious.get(userId + "/" + storeId);
        if (iou == null) return;
        iou.put("status", quotaCents > 0 ? "已开通" : "已拒绝");
        iou.put("quota", quotaCents);
        iou.put("used", 0);
    }

    // ── Catalogue ───────────────────────────────────────────────────

    private JSONObject shop() {
        return server.data.getJSONObject("shop");
    }

    JSONObject store(int storeId) {
        for (Object o : shop().getJSONArray("stores")) {
            if (((JSONObject) o).getIntValue("storeId") == storeId) return (JSONObject) o;
        }
        return null;
    }

    /** A product on sale, or null. */
    JSONObject product(int prdMId) {
        for (Object o : shop().getJSONArray("products")) {
            JSONObject p = (JSONObject) o;
            if (p.getIntValue("prdMId") == prdMId && p.getBooleanValue("onSale")) return p;
        }
        return null;
    }

    private static JSONObject spec(JSONObject product, int prdDId) {
        for (Object o : product.getJSONArray("specs")) {
            if (((JSONObject) o).getIntValue("prdDId") == prdDId) return (JSONObject) o;
        }
        return null;
    }

    /** The lowest spec price in fen. */
    private static long lowestPrice(JSONObject product) {
        long low = Long.MAX_VALUE;
        for (Object o : product.getJSONArray("specs")) low = Math.min(low, cents(((JSONObject) o).getString("prdDPrice")));
        return low;
    }

    private JSONObject productDetail(JSONObject product) {
        JSONObject detail = new JSONObject();
        for (String key : new String[]{"prdMId", "pcId", "prdMName", "prdMDesc", "prdImage", "mobileBody"}) {
            detail.put(key, product.get(key));
        }
        detail.put("specVoList", product.getJSONArray("specs"));
        long low = lowestPrice(product), high = 0;
        for (Object o : product.getJSONArray("specs")) high = Math.max(high, cents(((JSONObject) o).getString("prdDPrice")));
        detail.put("prdMPrice", "" + low);
        detail.put("priceRange", low == high ? Wallets.yuan(low) : Wallets.yuan(low) + "-" + Wallets.yuan(high));
        JSONObject store = store(product.getIntValue("storeId"));
        detail.put("userId", store.getIntValue("userId"));
        JSONObject brief = new JSONObject();
        for (String key : new String[]{"storeId", "storeName", "imageLogo", "imageBanner", "sellerPhone"}) {
            brief.put(key, store.get(key));
        }
        detail.put("store", brief);
        return detail;
    }

    private JSONObject listedProduct(JSONObject product) {
        JSONObject item = new JSONObject();
        for (String key : new String[]{"prdMId", "prdMName", "prdMDesc", "prdImage"}) item.put(key, product.get(key));
        item.put("prdMPrice", "" + lowestPrice(product));
        return item;
    }

    /** Stores within the radius (metres) and of the category, nearest first. */
    private List<JSONObject> nearStores(BackendServer.Req req) {
        List<JSONObject> near = new ArrayList<>();
        final Map<JSONObject, Double> km = new HashMap<>();
        for (Object o : shop().getJSONArray("stores")) {
            JSONObject store = (JSONObject) o;
            double d = req.km(store);
            if (d * 1000 <= req.d("radius", Double.MAX_VALUE)
                    && (empty(req.p("category")) || store.getString("category").equals(req.p("category")))) {
                near.add(store);
                km.put(store, d);
            }
        }
        Collections.sort(near, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return Double.compare(km.get(a), km.get(b));
            }
        });
        for (JSONObject store : near) store.put("distanceKm", String.format("%.2f", km.get(store)));
        return near;
    }

    private static List<Object> page(List<?> all, BackendServer.Req req) {
        int size = req.i("maxResults", 20), from = (req.i("currentPage", 1) - 1) * size;
        return new ArrayList<Object>(all.subList(Math.min(Math.max(from, 0), all.size()), Math.min(Math.max(from, 0) + size, all.size())));
    }

    /** Products near the point: one entry per product with its store, nearest store first. */
    private Object productList(BackendServer.Req req) {
        List<JSONObject> entries = new ArrayList<>();
        String name = req.p("prdMName");
        for (JSONObject store : nearStores(req)) {
            for (Object o : shop().getJSONArray("products")) {
                JSONObject product = (JSONObject) o;
                if (product.getIntValue("storeId") != store.getIntValue("storeId") || !product.getBooleanValue("onSale")) continue;
                if (!empty(req.p("prdCateId")) && !product.getString("pcId").equals(req.p("prdCateId"))) continue;
                if (!empty(name) && !product.getString("prdMName").contains(name)) continue;
                JSONObject entry = new JSONObject();
                entry.put("storeId", store.getIntValue("storeId"));
                entry.put("storeName", store.getString("storeName"));
                entry.put("storeImg", store.getString("imageLogo"));
                entry.put("storeImgBanner", store.getString("imageBanner"));
                entry.put("storeCategory", store.getString("category"));
                entry.put("latitude", store.getString("latitude"));
                entry.put("longitude", store.getString("longitude"));
                entry.put("distance", store.getString("distanceKm"));
                entry.put("products", array(listedProduct(product)));
                entries.add(entry);
            }
        }
        return ok(page(entries, req));
    }

    /** Stores near the point with up to three of their products, nearest first. */
    private Object storeList(BackendServer.Req req) {
        List<JSONObject> entries = new ArrayList<>();
        for (JSONObject store : nearStores(req)) {
            JSONObject entry = new JSONObject();
            entry.put("storeId", store.getIntValue("storeId"));
            entry.put("storeName", store.getString("storeName"));
            entry.put("storeDesc", store.getString("storeDesc"));
            entry.put("storeImg", store.getString("imageLogo"));
            entry.put("distance", store.getString("distanceKm"));
            JSONArray products = new JSONArray();
            for (Object o : shop().getJSONArray("products")) {
                JSONObject product = (JSONObject) o;
                if (product.getIntValue("storeId") == store.getIntValue("storeId") && product.getBooleanValue("onSale")
                        && products.size() < 3) {
                    products.add(listedProduct(product));
                }
            }
            entry.put("products", products);
            entries.add(entry);
        }
        return ok(page(entries, req));
    }

    /** The store page: the store and its products below lastId, 20 a page, newest first. */
    private Object storePage(BackendServer.Req req) {
        JSONObject store = store(parse(req.rest));
        if (store == null) return fail(1, "店铺不存在");
        JSONObject brief = new JSONObject();
        for (String key : new String[]{"storeId", "storeName", "storeDesc", "imageLogo", "imageBanner", "address", "sellerPhone"}) {
            brief.put(key, store.get(key));
        }
        brief.put("isFavorite", req.userId != null && favoritesOf(req.userId).contains(store.getIntValue("storeId")) ? 1 : 0);
        List<JSONObject> products = new ArrayList<>();
        for (Object o : shop().getJSONArray("products")) {
            JSONObject product = (JSONObject) o;
            if (product.getIntValue("storeId") == store.getIntValue("storeId") && product.getBooleanValue("onSale")
                    && product.getIntValue("prdMId") < req.i("lastId", Integer.MAX_VALUE)) {
                products.add(0, listedProduct(product));
            }
        }
        JSONObject page = new JSONObject();
        page.put("userId", store.getIntValue("userId"));
        page.put("store", brief);
        page.put("hyPrdPrdMList", products.subList(0, Math.min(20, products.size())));
        return ok(page);
    }

    private Set<Integer> favoritesOf(int userId) {
        Set<Integer> mine = favorites.get(userId);
        if (mine == null) {
            mine = new HashSet<>();
            favorites.put(userId, mine);
        }
        return mine;
    }

    public boolean isMember(Integer userId, int storeId) {
        return userId != null && members.contains(userId + "/" + storeId);
    }

    // ── Cart ────────────────────────────────────────────────────────

    private Object addToCart(BackendServer.Req req) {
        JSONObject product = product(req.i("prdMId", -1));
        if (product == null) return fail(4010, "此商品已下架");
        JSONObject spec = spec(product, req.i("prdDId", -1));
        if (spec == null) return fail(1, "请选择规格");
        int num = req.i("prdNum", 0);
        if (num < 1) return fail(1, "数量有误");
        for (JSONObject line : carts) {
            if (line.getIntValue("userId") == req.userId && line.getIntValue("prdDId") == spec.getIntValue("prdDId")) {
                line.put("prdNum", line.getIntValue("prdNum") + num);
                return ok(null);
            }
        }
        JSONObject line = new JSONObject();
        line.put("cartId", nextCartId++);
        line.put("userId", req.userId);
        line.put("storeId", product.getIntValue("storeId"));
        line.put("prdMId", product.getIntValue("prdMId"));
        line.put("prdDId", spec.getIntValue("prdDId"));
        line.put("prdNum", num);
        carts.add(line);
        return ok(null);
    }

    private JSONObject cartLine(BackendServer.Req req) {
        for (JSONObject line : carts) {
            if (req.userId != null && line.getIntValue("userId") == req.userId && line.getIntValue("cartId") == req.i("cartId", -1)) {
                return line;
            }
        }
        return null;
    }

    /** The user's cart grouped by store; lines whose product left the shelf are listed as invalid. */
    public JSONObject cartOf(int userId) {
        Map<Integer, JSONObject> byStore = new LinkedHashMap<>();
        JSONArray invalid = new JSONArray();
        for (JSONObject line : carts) {
            if (line.getIntValue("userId") != userId) continue;
            JSONObject raw = null;
            for (Object o : shop().getJSONArray("products")) {
                if (((JSONObject) o).getIntValue("prdMId") == line.getIntValue("prdMId")) raw = (JSONObject) o;
            }
            JSONObject spec = spec(raw, line.getIntValue("prdDId"));
            JSONObject item = new JSONObject();
            item.put("cartId", line.getIntValue("cartId"));
            item.put("prdMId", raw.getIntValue("prdMId"));
            item.put("pcId", raw.getIntValue("pcId"));
            item.put("prdDId", spec.getIntValue("prdDId"));
            item.put("prdName", raw.getString("prdMName"));
            item.put("prdImage", raw.getString("prdImage"));
            item.put("prdPrice", Wallets.yuan(cents(spec.getString("prdDPrice"))));
            item.put("prdNum", line.getIntValue("prdNum"));
            item.put("specValue", spec.getString("specValue"));
            if (!raw.getBooleanValue("onSale")) {
                invalid.add(item);
                continue;
            }
            JSONObject group = byStore.get(line.getIntValue("storeId"));
            if (group == null) {
                JSONObject store = store(line.getIntValue("storeId"));
                group = new JSONObject();
                group.put("storeId", store.getIntValue("storeId"));
                group.put("storeName", store.getString("storeName"));
                group.put("imageLogo", store.getString("imageLogo"));
                group.put("cateFlag", 0);
                group.put("total", 0L);
                group.put("prdList", new JSONArray());
                byStore.put(store.getIntValue("storeId"), group);
            }
            group.getJSONArray("prdList").add(item);
            group.put("total", group.getLongValue("total") + cents(spec.getString("prdDPrice")) * line.getIntValue("prdNum"));
        }
        for (JSONObject group : byStore.values()) group.put("prdAllPrice", Wallets.yuan((Long) group.remove("total")));
        JSONObject cart = new JSONObject();
        cart.put("onlineList", array(byStore.values()));
        cart.put("invalidList", invalid);
        return cart;
    }

    // ── Orders ──────────────────────────────────────────────────────

    /**
     * Creates an order from the check-out screen's OrdersMVo: the items must be on sale at their
     * spec price; goods, freight (free from the store's threshold) and the member price (70%) are
     * computed here and must match what the screen asks to pay.
     */
    private Object submitOrder(BackendServer.Req req) {
        if (req.userId == null) return fail(1000, "请先登录");
        JSONObject v = JSON.parseObject(req.p("v"));
        JSONObject store = v == null ? null : store(v.getIntValue("storeId"));
        if (store == null) return fail(1, "店铺不存在");
        JSONObject address = null;
        for (JSONObject a : addresses) {
            if (a.getIntValue("addressId") == v.getIntValue("addressId") && a.getIntValue("memberId") == req.userId) address = a;
        }
        if (address == null) return fail(1, "请选择收货地址");
        JSONArray items = v.getJSONArray("prdMs");
        if (items == null || items.isEmpty()) return fail(1, "请选择商品");
        int orderId = nextOrderId++;
        long goods = 0;
        JSONArray prdMs = new JSONArray();
        for (Object o : items) {
            JSONObject item = (JSONObject) o;
            JSONObject product = product(item.getIntValue("prdMId"));
            if (product == null || product.getIntValue("storeId") != store.getIntValue("storeId")) return fail(4010, "此商品已下架");
            JSONObject spec = null;
            for (Object s : product.getJSONArray("specs")) {
                if (((JSONObject) s).getString("specValue").equals(item.getString("specValue"))) spec = (JSONObject) s;
            }
            long price = spec == null ? -1 : cents(spec.getString("prdDPrice"));
            if (price != Math.round(item.getDoubleValue("prdPrice")) || item.getIntValue("prdNum") < 1) {
                return fail(1, "商品价格已变动，请重新下单");
            }
            goods += price * item.getIntValue("prdNum");
            JSONObject line = new JSONObject();
            line.put("orderPrdId", orderId * 100 + prdMs.size());
            line.put("orderId", orderId);
            line.put("buyerId", req.userId);
            line.put("storeId", store.getIntValue("storeId"));
            line.put("prdMId", product.getIntValue("prdMId"));
            line.put("prdDId", spec.getIntValue("prdDId"));
            line.put("prdCateId", product.getIntValue("pcId"));
            line.put("prdName", product.getString("prdMName"));
            line.put("prdImage", product.getString("prdImage"));
            line.put("specValue", spec.getString("specValue"));
            line.put("prdPrice", price);
            line.put("prdNum", item.getIntValue("prdNum"));
            prdMs.add(line);
        }
        long freight = goods >= store.getLongValue("freePrice") ? 0 : store.getLongValue("freightPrice");
        long due = (isMember(req.userId, store.getIntValue("storeId")) ? Math.round(goods * 0.7) : goods) + freight;
        if (Math.abs(Math.round(v.getDoubleValue("orderAmount")) - due) > 1) return fail(1, "订单金额有误，请稍后重试");
        JSONObject user = server.users.byId(req.userId);
        JSONObject order = new JSONObject();
        order.put("orderId", orderId);
        order.put("orderSn", String.format("%tY%<tm%<td%06d", new java.util.Date(), orderId));
        order.put("buyerId", req.userId);
        order.put("buyerName", user == null ? "" : user.getString("userName"));
        order.put("storeId", store.getIntValue("storeId"));
        order.put("storeName", store.getString("storeName"));
        order.put("imageLogo", store.getString("imageLogo"));
        order.put("addressId", address.getIntValue("addressId"));
        order.put("address", address);
        order.put("goodsAmount", goods);
        order.put("shippingFee", freight);
        order.put("orderAmount", due);
        order.put("orderMessage", v.getString("orderMessage"));
        order.put("paymentCode", v.getString("paymentCode"));
        order.put("paySn", v.getString("paySn"));
        order.put("orderState", 1);
        order.put("addTime", System.currentTimeMillis());
        order.put("prdMs", prdMs);
        orders.add(order);
        // The checked-out lines leave the cart.
        List<String> cartIds = v.getJSONArray("cartid") == null ? new ArrayList<String>() : v.getJSONArray("cartid").toJavaList(String.class);
        for (int i = carts.size() - 1; i >= 0; i--) {
            if (carts.get(i).getIntValue("userId") == req.userId && cartIds.contains(carts.get(i).getString("cartId"))) carts.remove(i);
        }
        JSONObject data = new JSONObject();
        data.put("orderSn", order.getString("orderSn"));
        data.put("orderId", orderId);
        return ok(data);
    }

    public JSONObject order(Integer userId, int orderId) {
        for (JSONObject order : orders) {
            if (userId != null && order.getIntValue("buyerId") == userId && order.getIntValue("orderId") == orderId) return order;
        }
        return null;
    }

    public JSONObject orderBySn(Integer userId, String orderSn) {
        for (JSONObject order : orders) {
            if (userId != null && order.getIntValue("buyerId") == userId && order.getString("orderSn").equals(orderSn)) return order;
        }
        return null;
    }

    /** Checks the order, amount and pay password of a payment; null when it may go ahead. */
    private JSONObject checkPayment(BackendServer.Req req, JSONObject order, String password) {
        if (req.userId == null) return resp("1000", "请先登录", null);
        if (order == null) return resp("0009", "订单不存在", null);
        if (order.getIntValue("orderState") != 1) return resp("0009", "订单已支付", null);
        if (cents(req.p("p5")) != order.getLongValue("orderAmount")) return resp("0009", "支付金额与订单不符", null);
        String mine = server.wallets.of(req.userId).payPassword;
        if (mine == null) return resp("0009", "请先设置支付密码", null);
        if (!mine.equals(password)) return resp("0009", "支付密码错误", null);
        return null;
    }

    /** 2025 with p2=01: pays a shop order from the wallet kind p3/p4 names. */
    private Object payOrder(BackendServer.Req req) {
        JSONObject order = orderBySn(req.userId, req.p("orderNo"));
        JSONObject refused = checkPayment(req, order, req.p("password"));
        if (refused != null) return refused;
        long due = order.getLongValue("orderAmount");
        String kind = req.p("p3") + "/" + req.p("p4"), desc = "在" + order.getString("storeName") + "消费";
        Wallets.Account account = server.wallets.of(req.userId);
        try {
            if ("00/AA".equals(kind)) {
                server.wallets.move(req.userId, -due, "consume", desc);
            } else if ("03/02".equals(kind)) {
                server.wallets.movePoints(req.userId, -due, "consume", desc);
            } else if ("03/03".equals(kind)) {
                server.wallets.moveExpand(req.userId, -due, "consume", desc);
            } else if ("05/05".equals(kind)) {
                if (account.creditTotal - account.creditUsed < due) return resp("0009", "白条额度不足", null);
                account.creditUsed += due;
            } else if ("07/07".equals(kind)) {
                JSONObject iou = ious.get(req.userId + "/" + order.getIntValue("storeId"));
                if (iou == null || !"已开通".equals(iou.getString("status"))) return resp("0009", "未开通商家白条", null);
                if (iou.getLongValue("quota") - iou.getLongValue("used") < due) return resp("0009", "商家白条额度不足", null);
                iou.put("used", iou.getLongValue("used") + due);
            } else {
                return resp("0009", "不支持的支付方式", null);
            }
        } catch (IllegalStateException e) {
            return resp("0009", e.getMessage(), null);
        }
        paid(order, req.p("p3") + req.p("p4"));
        return resp("0000", "支付成功", null);
    }

    /** 2039: pays a shop order from a bound member card (account = card number, p1 = pay password). */
    private Object payOrderByCard(BackendServer.Req req) {
        JSONObject order = orderBySn(req.userId, req.p("orderNo"));
        JSONObject refused = checkPayment(req, order, req.p("p1"));
        if (refused != null) return refused;
        for (JSONObject card : server.wallets.of(req.userId).cards) {
            if (card.getString("svccardno").equals(req.p("account"))) {
                if (card.getLongValue("cents") < order.getLongValue("orderAmount")) return resp("0009", "会员卡余额不足", null);
                card.put("cents", card.getLongValue("cents") - order.getLongValue("orderAmount"));
                paid(order, req.p("account"));
                return resp("0000", "支付成功", null);
            }
        }
        return resp("0009", "会员卡不存在", null);
    }

    private static void paid(JSONObject order, String paySn) {
        order.put("orderState", 2);
        order.put("paySn", paySn);
        order.put("payTime", System.currentTimeMillis());
    }

    /** The store membership bought on its web page (code 2025 fields, p5 = member price). */
    private Object buyMembership(BackendServer.Req req) {
        if (req.userId == null) return fail(1000, "请先登录");
        JSONObject store = store(req.i("storeId", -1));
        if (store == null) return fail(1, "店铺不存在");
        if (isMember(req.userId, store.getIntValue("storeId"))) return fail(1, "已是会员");
        long price = cents(store.getString("memberPrice"));
        if (cents(req.p("p5")) != price) return fail(1, "会员价格有误");
        String mine = server.wallets.of(req.userId).payPassword;
        if (mine == null) return fail(1, "请先设置支付密码");
        if (!mine.equals(req.p("password"))) return fail(1, "支付密码错误");
        if ("07".equals(req.p("p3"))) {
            JSONObject iou = ious.get(req.userId + "/" + store.getIntValue("storeId"));
            if (iou == null || !"已开通".equals(iou.getString("status")) || iou.getLongValue("quota") - iou.getLongValue("used") < price) {
                return fail(1, "商家白条额度不足");
            }
            iou.put("used", iou.getLongValue("used") + price);
        } else {
            try {
                server.wallets.move(req.userId, -price, "consume", "购买" + store.getString("storeName") + "会员");
            } catch (IllegalStateException e) {
                return fail(1, e.getMessage());
            }
        }
        members.add(req.userId + "/" + store.getIntValue("storeId"));
        return ok(null);
    }

    // ── Helpers ─────────────────────────────────────────────────────

    /** Yuan text ("59.90") to fen; -1 when it is no number. */
    static long cents(String yuan) {
        try {
            return Math.round(Double.parseDouble(yuan.trim()) * 100);
        } catch (Exception e) {
            return -1;
        }
    }

    private static int parse(String text) {
        try {
            return Integer.parseInt(text.replaceAll("[/?].*$", ""));
        } catch (Exception e) {
            return -1;
        }
    }

    private static boolean empty(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static JSONArray array(Object... items) {
        JSONArray array = new JSONArray();
        for (Object item : items) array.add(item);
        return array;
    }

    private static JSONArray array(Iterable<?> items) {
        return BackendServer.array(items);
    }

    private static JSONObject data(JSONObject reply, Object data) {
        reply.put("data", data);
        return reply;
    }
}
