package com.galririo.stubs.server;

/**
 * The "me" area: sign-in, profile, messages, wallet, coupons, points, surveys (jobs G1-G10).
 */
final class MeApi {

    private final StubServer server;
    private final Store store;

    MeApi(StubServer server) {
        this.server = server;
        this.store = server.store;
    }
}
