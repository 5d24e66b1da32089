/*
 * Declares an empty interface with no methods to implement.
 */
package com.pelmevex.app107059.newforum.callback;

public interface GetPostItemCallback {
}
