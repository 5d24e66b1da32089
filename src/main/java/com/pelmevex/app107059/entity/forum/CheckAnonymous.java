package com.pelmevex.app107059.entity.forum;

/**
 * Holds a single int named anonymous. It has no accessors, so callers read and write the public
 * field.
 */
public class CheckAnonymous {

    public int anonymous;
}
