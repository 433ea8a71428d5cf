package com.fenvetro.worksschememonitoring.ui.activity

import androidx.core.view.isVisible
import app.session.SessionManager

// Manages visibility of scheme card and arrow indicator
internal fun ASDetailActivity.setCardSchemeVisibility(visible: Boolean) = binding.run {
    if (visible) {
        SessionManager.showView(row6.imgBottomSheetArrow)
        // Scrolls only when showing, to bring this row into view.
        SessionManager.scrollToView(nestedScrollView, row6.root)
    } else {
        SessionManager.hideView(row6.imgBottomSheetArrow)
    }
    // The card follows the arrow in both branches.
    cardSchemeDetail.isVisible = visible
}
