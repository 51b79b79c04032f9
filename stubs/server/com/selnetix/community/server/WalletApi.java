// Part of the backend replacement (stubs/server): A5 wallet, bills, member cards, points, settings.
package com.selnetix.community.server;

public class WalletApi {

    private final BackendServer server;

    public WalletApi(BackendServer server) {
        this.server = server;
    }

    public void register() {
    }
}
