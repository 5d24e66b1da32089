/*
 * Builds vertical slide animations for channel views: each factory wraps one TranslateAnimation in
 * an AnimationSet that keeps its end position, and returns null if building it throws.
 */
package com.pelmevex.app107059.wedgit.channel

import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation

object ChannelAnimations {

    private const val ENTER_DURATION = 350
    private const val EXIT_DURATION = 350

    /**
     * 创建SlideIn动画
     *
     * @param fromY 从Y轴的哪里开始
     */
    fun createSlideInAnimation(context: Context, fromY: Int): Animation? {
        try {
            val animation = AnimationSet(context, null)
            // Moves only along Y, from fromY pixels away to the view's laid-out position; e.g.
            // fromY = 500 starts 500px below and ends at 0.
            val translate = TranslateAnimation(0f, 0f, fromY.toFloat(), 0f)
            // Fill-after is set on the set, so after the 350 ms run the view stays where the
            // translation ends instead of snapping back.
            animation.setFillAfter(true)
            translate.duration = ENTER_DURATION.toLong()
            animation.addAnimation(translate)
            return animation
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 创建SlideOut动画
     *
     * @param toY   滑到哪里
     */
    fun createSlideOutAnimation(context: Context, toY: Int): Animation? {
        try {
            val animation = AnimationSet(context, null)
            // Mirror of slide-in: starts at the resting position and ends toY pixels away, where
            // fill-after keeps it.
            val translate = TranslateAnimation(0f, 0f, 0f, toY.toFloat())
            animation.setFillAfter(true)
            translate.duration = EXIT_DURATION.toLong()
            animation.addAnimation(translate)
            return animation
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
