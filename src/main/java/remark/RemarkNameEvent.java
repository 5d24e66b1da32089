package remark;

import java.io.Serializable;

/**
 * The remark name given to a user changed.
 */
public class RemarkNameEvent implements Serializable {
    /**
     * Serializable, so the event can also travel as an Intent extra.
     */
    private String remarkName;

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }
}
