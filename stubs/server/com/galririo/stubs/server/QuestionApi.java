package com.galririo.stubs.server;

/**
 * Question bank: objective and subjective questions, past papers, notes, favourites (jobs C1-C10).
 */
final class QuestionApi {

    private final StubServer server;
    private final Store store;

    QuestionApi(StubServer server) {
        this.server = server;
        this.store = server.store;
    }
}
