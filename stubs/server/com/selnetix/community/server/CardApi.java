// Part of the backend replacement (stubs/server): A6 bank cards, real-name data and red packets.
package com.selnetix.community.server;

public class CardApi {

    private final BackendServer server;

    public CardApi(BackendServer server) {
        this.server = server;
    }

    public void register() {
    }
}
