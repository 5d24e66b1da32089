package event;

import edit.EditEvent;

/**
 * A change made on a profile sub-page, delivered to the profile page as its EditEvent (type 23:
 * the new nickname in the basic info).
 */
public class BusEvent extends EditEvent {
}
