package com.fenvetro.worksschememonitoring.ui.activity

import androidx.core.view.isVisible

// Manages visibility of scheme card and arrow indicator
internal fun ASDetailActivity.setCardSchemeVisibility(visible: Boolean) = binding.run {
    if (visible) {
        row6.imageView.isVisible = true
        // Scrolls only when showing, to bring this row into view.
        scrollView.post { scrollView.smoothScrollTo(0, row6.root.top) }
    } else {
        row6.imageView.isVisible = false
    }
    // The card follows the arrow in both branches.
    cardView.isVisible = visible
}
