package com.galririo.stubs.server;

/**
 * Mock exams, past-paper exams and matches (jobs D1-D7).
 */
final class ExamApi {

    private final StubServer server;
    private final Store store;

    ExamApi(StubServer server) {
        this.server = server;
        this.store = server.store;
    }
}
