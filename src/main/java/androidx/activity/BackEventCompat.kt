package androidx.activity

import android.window.BackEvent

/**
 * Compatibility wrapper for [BackEvent].
 *
 * @param event the [BackEvent] whose values are copied.
 */
class BackEventCompat(event: BackEvent) {
    /** X location of the touch point. */
    val touchX: Float

    /** Y location of the touch point. */
    val touchY: Float

    /** Progress of the back gesture. */
    val progress: Float

    /** Edge the swipe starts from. */
    val swipeEdge: Int

    /**
     * All four values are read once at construction and held as primitives, so later reads never
     * consult the event again.
     */
    init {
        touchX = a_2.d(event)
        touchY = a_2.e(event)
        progress = a_2.b(event)
        swipeEdge = a_2.c(event)
    }

    override fun toString(): String {
        return "BackEventCompat{touchX=$touchX, touchY=$touchY, progress=$progress, " +
                "swipeEdge=$swipeEdge}"
    }
}
