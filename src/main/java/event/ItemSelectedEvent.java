package event;

/**
 * A row chosen in a ListChoiceDialog: its value, its 1-based position and the dialog's index.
 */
public class ItemSelectedEvent {
    private int index;
    private String value;
    private int position;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
