package com.pelmevex.app107059.entity;

/**
 * One row of the debug information screen: a label and a value; copy marks the value as
 * copyable, copyText is a value copied from an extra row.
 */
public class DebugBean {
    private final String name;
    private final String value;
    private final boolean copy;
    /**
     * Only the four-argument constructor sets copyText. The shorter ones store "".
     */
    private final String copyText;

    public DebugBean(String name, String value) {
        // This form makes a row that is not copyable.
        this(name, value, false, "");
    }

    public DebugBean(String name, String value, boolean copy) {
        this(name, value, copy, "");
    }

    public DebugBean(String name, String value, boolean copy, String copyText) {
        this.name = name;
        this.value = value;
        this.copy = copy;
        this.copyText = copyText;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean isCopy() {
        return copy;
    }

    public String getCopyText() {
        return copyText;
    }
}
