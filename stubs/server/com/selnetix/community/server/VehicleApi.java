// Part of the backend replacement (stubs/server): A8 vehicles, violations, the order hall and water machines.
package com.selnetix.community.server;

public class VehicleApi {

    private final BackendServer server;

    public VehicleApi(BackendServer server) {
        this.server = server;
    }

    public void register() {
    }
}
