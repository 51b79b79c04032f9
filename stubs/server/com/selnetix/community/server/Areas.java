// Part of the backend replacement (stubs/server): registers every area's handlers on one server.
package com.selnetix.community.server;

public class Areas {

    public static void register(BackendServer server) {
        new UserApi(server).register();
    }
}
