package com.fenvetro.worksschememonitoring.ui.activity

import androidx.core.view.isVisible
import app.session.SessionManager

// Handles arrow icon and section visibility for bottom sheet
internal fun ASDetailActivity.setBottomSheetArrowVisibility(visible: Boolean) = binding.run {
    if (visible) {
        SessionManager.showView(row2.imgBottomSheetArrow)
        // Scrolls only when showing, to bring this row into view.
        SessionManager.scrollToView(nestedScrollView, row2.root)
    } else {
        SessionManager.hideView(row2.imgBottomSheetArrow)
    }
    // The second section follows the arrow in both branches.
    includeSecond.root.isVisible = visible
}
