/*
 * Holds a single name string that getUserName and getName both return, so a receiver may read it
 * through either getter.
 */
package events;

import java.io.Serializable;

/**
 * The name shown for a user changed.
 */
public class RemarkChangedEvent implements Serializable {
    private String userName;

    public String getUserName() {
        return userName;
    }

    public String getName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
