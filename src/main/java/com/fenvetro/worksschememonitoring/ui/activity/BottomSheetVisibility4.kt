package com.fenvetro.worksschememonitoring.ui.activity

import androidx.core.view.isVisible
import app.session.SessionManager

    // Toggles the section's arrow and content; when opened, the section is scrolled into view.
    suspend fun ASDetailActivity.applyListSheetVisibility(visible: Boolean) {
        if (visible) {
            SessionManager.rotateArrowUp(binding.row8.imgBottomSheetArrow)
            SessionManager.scrollToView(binding.nestedScrollView, binding.row8.root)
        } else {
            SessionManager.rotateArrowDown(binding.row8.imgBottomSheetArrow)
        }
        // row8's arrow pairs with includeList's content, so reordering sections must keep this
        // pairing in step.
        binding.includeList.root.isVisible = visible
    }
