/*
 * Shows or hides the second included section with the arrow image in row2, and scrolls to row2
 * only when opening.
 */
package com.fenvetro.worksschememonitoring.ui.activity

import androidx.core.view.isVisible
import extensions.show
import extensions.hide
import extensions.scrollToView

// Handles arrow icon and section visibility for bottom sheet
internal fun ASDetailActivity.setBottomSheetArrowVisibility(visible: Boolean) = binding.run {
    if (visible) {
        row2.imageView.show()
        scrollView.scrollToView(row2.root)
    } else {
        row2.imageView.hide()
    }
    // The section follows the flag in both branches.
    includeSecond.root.isVisible = visible
}
