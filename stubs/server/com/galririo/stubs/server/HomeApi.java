package com.galririo.stubs.server;

/**
 * Home tab, articles, laws and web pages (jobs B1-B9).
 */
final class HomeApi {

    private final StubServer server;
    private final Store store;

    HomeApi(StubServer server) {
        this.server = server;
        this.store = server.store;
    }
}
