// Part of the backend replacement (stubs/server): registers every area's handlers on one server.
package com.selnetix.community.server;

public class Areas {

    public static void register(BackendServer server) {
        new UserApi(server).register();
        server.wallets = new Wallets();
        new NeighbourhoodApi(server).register();
        new ShopApi(server).register();
        new ChatApi(server).register();
        new WalletApi(server).register();
        new CardApi(server).register();
        new ServiceApi(server).register();
        new VehicleApi(server).register();
    }
}
