// Part of the backend replacement (stubs/server): A3 shop: stores, categories, products, cart, orders.
package com.selnetix.community.server;

public class ShopApi {

    private final BackendServer server;

    public ShopApi(BackendServer server) {
        this.server = server;
    }

    public void register() {
    }
}
