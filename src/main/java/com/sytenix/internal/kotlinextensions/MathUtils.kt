package com.sytenix.internal.kotlinextensions

import android.util.DisplayMetrics
import android.util.TypedValue
import kotlin.math.abs
import kotlin.math.ulp

/**
 * Converts a measurement value in pixels to its corresponding value in [Double]
 * density-independent pixels (dp), given the display [density].
 */
internal fun pixelsToDp(valuePx: Int, density: Float): Double {
    // Division happens in Float before widening, e.g. 3 px at density 2.0 gives 1.5; density 0
    // gives Infinity, or NaN for 0 px.
    return (valuePx / density).toDouble()
}

/**
 * Converts a measurement value in density-independent pixels (dp) to its corresponding value in
 * [Int] pixels, given the display density attainable from the supplied [DisplayMetrics].
 */
internal fun dpToPixels(valueDp: Double, displayMetrics: DisplayMetrics): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueDp.toFloat(), displayMetrics).toInt()

/**
 * Checks whether the given value [Double] is less than or equal to another [Double], treating
 * values that differ by less than one ulp of [other] as equal.
 */
internal infix fun Double.lte(other: Double): Boolean =
    this < other || abs(this - other) < other.ulp
/**
 * Returns `0.0` if this [Double] is [NaN], or this value unchanged otherwise.
 */
internal fun Double.filterNaN() = if (this.isNaN()) 0.0 else this

/**
 * The same test as [Double.lte], in the two-argument form some callers use.
 */
@JvmName("lteOf")
internal fun lte(value: Double, other: Double): Boolean = value lte other
