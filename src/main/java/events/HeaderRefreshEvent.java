package events;

import java.io.Serializable;

/**
 * New data for the personal page header.
 */
public class HeaderRefreshEvent implements Serializable {
    /**
     * Untyped; receivers must cast it to the type they expect.
     */
    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
