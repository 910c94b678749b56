/*
 * Empty class with no fields or methods, so an instance carries nothing but its type.
 */
package com.galririo.app.work.ui.home.event;

public class GoExplainEvent {
}
