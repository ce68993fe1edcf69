/*
 * Empty class with no fields or methods; an instance carries no data.
 */
package com.galdeza.education.model.eventbus;

public class EventItem {
}
