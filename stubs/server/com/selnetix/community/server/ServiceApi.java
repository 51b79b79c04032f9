// Part of the backend replacement (stubs/server): A7 local services: activities, part-time, second-hand, short rent, lawyers, pets, news.
package com.selnetix.community.server;

public class ServiceApi {

    private final BackendServer server;

    public ServiceApi(BackendServer server) {
        this.server = server;
    }

    public void register() {
    }
}
