/*
 * Mirrors the bottom-sheet helper for row6: the arrow image and cardView follow the flag, and the
 * scroll view moves to row6 only when showing.
 */
package com.fenvetro.worksschememonitoring.ui.activity

import androidx.core.view.isVisible
import extensions.show
import extensions.hide
import extensions.scrollToView

// Manages visibility of scheme card and arrow indicator
internal fun ASDetailActivity.setCardSchemeVisibility(visible: Boolean) = binding.run {
    if (visible) {
        row6.imageView.show()
        scrollView.scrollToView(row6.root)
    } else {
        row6.imageView.hide()
    }
    cardView.isVisible = visible
}
