package com.fenvetro.worksschememonitoring.ui.activity

import androidx.core.view.isVisible

// Handles arrow icon and section visibility for bottom sheet
internal fun ASDetailActivity.setBottomSheetArrowVisibility(visible: Boolean) = binding.run {
    if (visible) {
        row2.imageView.isVisible = true
        // Scrolls only when showing, to bring this row into view.
        scrollView.post { scrollView.smoothScrollTo(0, row2.root.top) }
    } else {
        row2.imageView.isVisible = false
    }
    // The second section follows the arrow in both branches.
    includeSecond.root.isVisible = visible
}
