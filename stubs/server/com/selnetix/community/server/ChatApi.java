// Part of the backend replacement (stubs/server): A4 group chat and friends.
package com.selnetix.community.server;

public class ChatApi {

    private final BackendServer server;

    public ChatApi(BackendServer server) {
        this.server = server;
    }

    public void register() {
    }
}
