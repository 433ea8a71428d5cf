package com.fenvetro.worksschememonitoring.ui.activity

import androidx.core.view.isVisible
import app.session.SessionManager

    // Toggles the section's arrow and content; when opened, the section is scrolled into view.
    suspend fun ASDetailActivity.applyFirstSheetVisibility(visible: Boolean) {
        if (visible) {
            SessionManager.rotateArrowUp(binding.row1.imgBottomSheetArrow)
            SessionManager.scrollToView(binding.nestedScrollView, binding.row1.root)
        } else {
            SessionManager.rotateArrowDown(binding.row1.imgBottomSheetArrow)
        }
        // row1's arrow pairs with includeFirst's content; both must flip together or the arrow
        // misstates the section.
        binding.includeFirst.root.isVisible = visible
    }
