package com.pelmevex.app107059.entity.forum;

/**
 * Holds public int fields (anonymous, select_anonymous_btn). It has no accessors, so callers read
 * and write the public fields.
 */
public class CheckAnonymous {

    public int anonymous;
    public int select_anonymous_btn;
}
