package state;

import edit.EditEvent;

/**
 * The album screen's result, delivered to the profile page as its EditEvent: type 13 the
 * reordered photos, type 24 the photo chosen as dating avatar (its address shown, its key sent).
 */
public class StatusBarUtil extends EditEvent {

    public void setUrl(String url) {
        // The photo address is carried in the event's local path.
        setLocalPath(url);
    }

    public void setKey(String key) {
        // The key is carried in the event's text.
        setText(key);
    }
}
