package com.sytenix.mapping.view.internal

import com.sytenix.mapping.view.DoubleXY
import kotlin.math.abs

internal infix fun DoubleXY.dotWith(other: DoubleXY): Double {
    return this.x * other.x + this.y * other.y
}

/**
 * Examples: 370 -> 10, -190 -> 170, -180 -> 180, 270 -> -90.
 */
internal fun normalize(angle: Double): Double {
    var angleLocal = angle % 360.0
    // Bring the angle into the range (-180, 180].
    if (!(angleLocal > -180.0 && angleLocal <= 180.0)) {
        angleLocal = if (angleLocal > -360.0 && angleLocal <= -180.0) {
            angleLocal + 360.0
        } else {
            angleLocal - 360.0
        }
    }
    return angleLocal
}

/**
 * Uses degrees.
 */
internal fun snapToNorth(angle: Double, snapToNorthThreshold: Double): Double {
    val absAngle = abs(x = angle)
    // The threshold applies on both sides of zero, e.g. threshold 5: -3 -> 0, 7 stays 7.
    // Unnormalized input such as 358 is not snapped.
    return if (absAngle in 0.0..snapToNorthThreshold) 0.0 else angle
}

/**
 * The tilt in degrees that this screen movement gives, its vertical part scaled by
 * [radiansPerPixel].
 */
internal fun DoubleXY.toTiltAngle(radiansPerPixel: Float): Double =
    Math.toDegrees(y * radiansPerPixel)

/**
 * True when this movement lies within [thresholdDegrees] of the vertical axis.
 */
internal fun DoubleXY.isVertical(thresholdDegrees: Float): Boolean =
    Math.toDegrees(kotlin.math.atan2(kotlin.math.abs(x), kotlin.math.abs(y))) < thresholdDegrees
