package com.sytenix.internal.viewextensions

import android.view.MotionEvent

import com.sytenix.mapping.view.DoubleXY

import kotlin.math.atan2

/**
 * The [MotionEvent]'s mid point. */
internal val MotionEvent.midpoint: DoubleXY
    get() {
        // During ACTION_POINTER_UP the lifting pointer is left out, so the midpoint covers only
        // the pointers that stay down.
        return pointerIndices.map { DoubleXY(getX(it).toDouble(), getY(it).toDouble()) }.getMidpoint()
    }

/**
 * Time since [previousEvent]. */
internal fun MotionEvent.timeSince(previousEvent: MotionEvent): Long = eventTime - previousEvent.eventTime

/**
 * Time since [previousEventTimeMs]. */
internal fun MotionEvent.timeSince(previousEventTimeMs: Long): Long = this.eventTime - previousEventTimeMs

/**
 * Midpoint [DoubleXY] value from a [List] of [DoubleXY]. Returns (0,0) if not set, point if only
 * one set and average of all points if more than one set.
 */
internal fun List<DoubleXY>.getMidpoint(): DoubleXY {
    // An empty list gives (0,0) instead of dividing by zero; (0,0) and (4,2) give (2,1).
    return when (size) {
        0 -> DoubleXY(0.0, 0.0)
        1 -> get(0)
        else -> {
            val x = sumOf { it.x }
            val y = sumOf { it.y }
            DoubleXY(x / size, y / size)
        }
    }
}

/**
 * Angle between two [DoubleXY] points in degrees.
 */
internal fun DoubleXY.angleTo(other: DoubleXY): Double {
    val dy = other.y - y
    val dx = other.x - x
    // atan2 takes dy first; the result lies in -180..180 with 0 along +x, e.g. from (0,0) to (0,1)
    // gives 90.
    return Math.toDegrees(atan2(dy, dx))
}

/**
 * Distance between the first pointer positions of two [MotionEvent]s.
 */
internal fun MotionEvent.distanceTo(other: MotionEvent): Double {
    // Only the first pointer (index 0) of each event is compared.
    return DoubleXY(other.x.toDouble() - x, other.y.toDouble() - y).length()
}

/**
 * Indices of the pointers that are down; a pointer going up is left out.
 */
internal val MotionEvent.pointerIndices: List<Int>
    get() = (0 until pointerCount).let { range ->
        if (actionMasked == MotionEvent.ACTION_POINTER_UP) {
            range.filter { it != actionIndex }
        } else {
            range.toList()
        }
    }

internal fun MotionEvent.posFromId(pointerId: Int): DoubleXY {
    val index = findPointerIndex(pointerId)
    return if (index != -1) {
        DoubleXY(getX(index).toDouble(), getY(index).toDouble())
    } else {
        // If pointerId is not in this event, the first pointer's position is used instead.
        DoubleXY(getX(0).toDouble(), getY(0).toDouble())
    }
}

/**
 * Twice the length of the average absolute offset of the pointers from [focusPoint].
 */
internal fun MotionEvent.span(focusPoint: DoubleXY): Double = when (actionMasked) {
    MotionEvent.ACTION_MOVE, MotionEvent.ACTION_POINTER_UP -> {
        // Pointers at (0,0) and (4,0) around focus (2,0) give an average offset of (2,0), so the
        // span is 4.
        pointerIndices.let { indices ->
            indices.fold(DoubleXY(0.0, 0.0)) { total, pointerIndex ->
                total + (DoubleXY(getX(pointerIndex).toDouble(), getY(pointerIndex).toDouble()) - focusPoint).absoluteValue
            }.div(indices.size.toDouble()).length() * 2
        }
    }

    else -> {
        pointerIndices.let { indices ->
            indices.fold(DoubleXY(0.0, 0.0)) { total, pointerIndex ->
                total + (DoubleXY(getX(pointerIndex).toDouble(), getY(pointerIndex).toDouble()) - focusPoint).absoluteValue
            }.div(indices.size.toDouble()).length() * 2
        }
    }
}
