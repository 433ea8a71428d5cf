package extensions

import android.view.View
import android.view.ViewGroup

/** Scrolls this scroll view so that [view], one of its rows, comes to the top. */
fun ViewGroup.scrollToView(view: View) {
    post { scrollTo(0, view.top) }
}

/** A section's arrow turned to show the section open. */
fun View.expandArrow() {
    animate().rotation(180f).start()
}

/** A section's arrow turned back to show the section closed. */
fun View.collapseArrow() {
    animate().rotation(0f).start()
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}
