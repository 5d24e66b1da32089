package event;

import edit.EditEvent;

/**
 * A row chosen in a ListChoiceDialog, delivered to the profile page as its EditEvent: the
 * dialog's index is the event type, the row's text its text, the 1-based row its value.
 */
public class ItemSelectedEvent extends EditEvent {

    public void setIndex(int index) {
        setType(index);
    }

    /**
     * Overloads EditEvent.setValue: a String sets the text, an int sets the value.
     */
    public void setValue(String value) {
        setText(value);
    }

    public void setPosition(int position) {
        setValue(position);
    }
}
