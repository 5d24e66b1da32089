/*
 * Declares an empty final class with no fields or methods.
 */
package com.pelmevex.app107059.util;

public final class EmptyUtil {
}
