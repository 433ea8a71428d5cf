package com.sytenix.mapping.view.internal

import android.content.Context
import android.util.DisplayMetrics
import android.view.ViewConfiguration

/**
 * @param pinchRotateLockThreshold Threshold before locking onto pinch rotation.
 * @param pinchTiltLockThreshold Threshold before locking onto pinch tilt.
 * @param multiPointerHeightThreshold Height changed to determine multi-pointer tilt becomes possible.
 * @param multiPointerWidthThreshold Width changed to determine multi-pointer tilt becomes possible.
 * @param singlePointerDistanceThreshold Distance a single pointer may move before it counts as moved.
 * @param maxDistanceBetweenDoubleTaps Distance used to determine (together with time) if two taps are a double tap.
 * @param longPressTimeout Time for touch to stay down to cause a long press.
 * @param doubleTapTimeout Time used to determine double taps.
 * @param flingVelocityThreshold Minimum velocity for a fling.
 * @param tiltScaleFactor Scale between viewpoint tilt and y difference.
 * @param tiltRegionThreshold Screen region size for tilt touch region.
 * @param tiltAmountThreshold Minimum y difference before locking in tilt.
 */
internal data class ThresholdsAndTimeouts(
    val pinchRotateLockThreshold: Float,
    val pinchTiltLockThreshold: Float,
    val multiPointerHeightThreshold: Float,
    val multiPointerWidthThreshold: Float,
    val singlePointerDistanceThreshold: Int,
    val maxDistanceBetweenDoubleTaps: Int,
    val longPressTimeout: Long,
    val doubleTapTimeout: Long,
    val flingVelocityThreshold: Float,
    val tiltScaleFactor: Float,
    val tiltRegionThreshold: Float,
    val tiltAmountThreshold: Float,
    val minRotationRange: Float = 10f,
) {
    companion object {
        /**
         * Values are read once from the context's current display and configuration. A later
         * change in screen size or density is not picked up unless this is called again.
         */
        fun fromContext(context: Context): ThresholdsAndTimeouts {
            val displayMetrics: DisplayMetrics = context.resources.displayMetrics
            val config = ViewConfiguration.get(context)
            // Pixel thresholds scale with the display. At density 2, a fling needs 1200 and
            // tiltScaleFactor is 8. On a 2400-pixel-high screen, multiPointerHeightThreshold is
            // 24.
            return ThresholdsAndTimeouts(
                pinchRotateLockThreshold = 0.3f,
                pinchTiltLockThreshold = 0.05f,
                multiPointerHeightThreshold = .01f * displayMetrics.heightPixels, // 1% of screen height
                multiPointerWidthThreshold = .01f * displayMetrics.widthPixels, // 1% of screen width
                singlePointerDistanceThreshold = config.scaledTouchSlop,
                maxDistanceBetweenDoubleTaps = config.scaledDoubleTapSlop,
                longPressTimeout = ViewConfiguration.getLongPressTimeout().toLong(),
                doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout().toLong(),
                flingVelocityThreshold = 600 * displayMetrics.density,
                tiltScaleFactor = 4.0f * displayMetrics.density,
                tiltRegionThreshold = 40f,
                tiltAmountThreshold = 2f
            )
        }
    }
}
