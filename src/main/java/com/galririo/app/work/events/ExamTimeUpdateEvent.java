package com.galririo.app.work.events;

/**
 * The exam countdown's current text, for pages that show it.
 */
public class ExamTimeUpdateEvent {
    public final CharSequence timeString;

    public ExamTimeUpdateEvent(CharSequence timeString) {
        this.timeString = timeString;
    }
}
