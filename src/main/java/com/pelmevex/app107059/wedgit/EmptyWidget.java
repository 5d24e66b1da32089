package com.pelmevex.app107059.wedgit;

/**
 * Has no members.
 */
public final class EmptyWidget {
}
