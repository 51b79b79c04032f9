// Part of the backend replacement (stubs/server): A2 neighbourhood: posts, comments, likes, reports, area hub, credit life.
package com.selnetix.community.server;

public class NeighbourhoodApi {

    private final BackendServer server;

    public NeighbourhoodApi(BackendServer server) {
        this.server = server;
    }

    public void register() {
    }
}
