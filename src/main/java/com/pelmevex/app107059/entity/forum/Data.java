package com.pelmevex.app107059.entity.forum;

/**
 * The moment it was made; its millisecond time tells publish tasks apart.
 */
public class Data {
    /**
     * Set once, at creation. Two made in the same millisecond get the same value.
     */
    private final long data = System.currentTimeMillis();

    public long getData() {
        return data;
    }
}
