/*
 * Declares a one-method callback, getLink, with no arguments or result.
 */
package com.pelmevex.app107059.newforum.callback;

public interface GetLinkDataListener {
    void getLink();
}
