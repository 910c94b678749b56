package com.galririo.stubs.server;

/**
 * Forum: categories, posts, comments, praises and collections (jobs F1-F4).
 */
final class ForumApi {

    private final StubServer server;
    private final Store store;

    ForumApi(StubServer server) {
        this.server = server;
        this.store = server.store;
    }
}
