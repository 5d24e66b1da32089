/*
 * Four empty long arrays kept in public static constants.
 */
package app.util;

/**
 * 長さ0のlong型配列の共有インスタンス。
 */
public final class EmptyLongArrays {
	/**
	 * Each initializer creates its own array, so no two of these four fields are equal by ==.
	 */
	public static final long[] emptyLongsA = {};
	public static final long[] emptyLongsB = {};
	public static final long[] emptyLongsC = {};
	public static final long[] emptyLongsD = {};
}
