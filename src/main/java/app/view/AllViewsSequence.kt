/*
 * Lazily yields the receiver view first, then, for a ViewGroup, all its descendants.
 */
package app.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

val View.allViews: Sequence<View> get() = sequence {
    yield(this@allViews)
    if (this@allViews is ViewGroup) {
        yieldAll(this@allViews.descendants)
    }
}
