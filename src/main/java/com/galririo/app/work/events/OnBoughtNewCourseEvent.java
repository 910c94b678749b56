/*
 * An empty event class; its type alone is the message.
 */
package com.galririo.app.work.events;

public class OnBoughtNewCourseEvent {
}
