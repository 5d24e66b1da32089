package com.pelmevex.app107059.util;

/**
 * 空类占位符
 */
public final class EmptyStub {
}
