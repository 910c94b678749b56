package com.galririo.app.work.events;

/**
 * Asks MainActivity to switch to tab index (0-4).
 */
public class HomeTabIndexEvent {
    public final int index;

    public HomeTabIndexEvent(int index) {
        this.index = index;
    }
}
