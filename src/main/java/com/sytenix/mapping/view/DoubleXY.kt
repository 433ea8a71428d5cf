package com.sytenix.mapping.view

import kotlin.math.hypot

/**
 * Double precision X,Y coordinate.
 *
 * Commonly used to represent screen coordinates for events.
 *
 * See [screenCoordinate]
 */
public data class DoubleXY(val x: Double, val y: Double) {

    /**
     * Creates a [DoubleXY] from the float coordinates a [android.view.MotionEvent] gives.
     */
    public constructor(x: Float, y: Float) : this(x.toDouble(), y.toDouble())


    /**
     * Returns absolute value of this [DoubleXY].
     */
    public val absoluteValue: DoubleXY get() = copy(kotlin.math.abs(x), kotlin.math.abs(y))

    /**
     * Subtracts two [DoubleXY].
     *
     * @param other The other [DoubleXY] to subtract.
     */
    public operator fun minus(other: DoubleXY): DoubleXY = DoubleXY(x - other.x, y - other.y)

    /**
     * Adds two [DoubleXY].
     *
     * @param other The other [DoubleXY] to add.
     */
    public operator fun plus(other: DoubleXY): DoubleXY = DoubleXY(x + other.x, y + other.y)

    /**
     * Divides the [DoubleXY] by a divisor.
     *
     * @param divisor The divisor to divide the [DoubleXY] by.
     */
    public operator fun div(divisor: Double): DoubleXY = DoubleXY(x / divisor, y / divisor)

    /**
     * Kept empty so extensions such as zero can attach to DoubleXY.Companion.
     */
    public companion object {}

    /**
     * Distance from the origin, e.g. (3, 4) gives 5.
     */
    public fun length(): Double = hypot(x, y)

    public object Factory {
        // Reads only indices 0 and 1 as x and y. Extra elements are ignored, and a shorter array
        // throws.
        internal fun convertToPublic(coreCoordinate: DoubleArray) =
            DoubleXY(coreCoordinate[0], coreCoordinate[1])
    }
}

internal fun DoubleXY.toDoubleArray() = doubleArrayOf(x, y)

/** Zero DoubleXY */
public val DoubleXY.Companion.zero: DoubleXY
    get() = DoubleXY(0.0, 0.0)
