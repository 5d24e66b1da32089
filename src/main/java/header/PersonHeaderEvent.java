package header;

/**
 * Text for the personal page's header; type 3 is the distance to the viewer.
 */
public class PersonHeaderEvent {
    private int type;
    /**
     * Shown as given; this event does no formatting.
     */
    private String text;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
