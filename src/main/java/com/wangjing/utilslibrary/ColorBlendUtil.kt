package com.wangjing.utilslibrary

/**
 * Colour arithmetic.
 */
object ColorBlendUtil {
    /** color with its alpha set to alpha (0..1). */
    fun applyAlpha(color: Int, alpha: Float): Int {
        // alpha is clamped first, and the result is truncated: 0.5 gives 127, not 128. The
        // colour's own alpha is dropped.
        val a = (alpha.coerceIn(0f, 1f) * 255).toInt()
        return (color and 0x00FFFFFF) or (a shl 24)
    }
}
