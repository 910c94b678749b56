package com.galririo.app.work.events;

/**
 * A tapped group of the question library: its title and id.
 */
public class LibExciseEvent {
    public final String name;
    public final String id;

    public LibExciseEvent(String name, String id) {
        this.name = name;
        this.id = id;
    }
}
