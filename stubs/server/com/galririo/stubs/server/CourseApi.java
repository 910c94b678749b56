package com.galririo.stubs.server;

/**
 * Courses, orders, study page, lessons, comments and the timetable (jobs E1-E9).
 */
final class CourseApi {

    private final StubServer server;
    private final Store store;

    CourseApi(StubServer server) {
        this.server = server;
        this.store = server.store;
    }
}
