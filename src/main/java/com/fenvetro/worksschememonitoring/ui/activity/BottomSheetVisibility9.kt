package com.fenvetro.worksschememonitoring.ui.activity

import androidx.core.view.isVisible
import app.session.SessionManager

    // Toggles the section's arrow and content; when opened, the section is scrolled into view.
    suspend fun ASDetailActivity.applyHeaderSheetVisibility(visible: Boolean) {
        if (visible) {
            SessionManager.rotateArrowUp(binding.row7.imgBottomSheetArrow)
            SessionManager.scrollToView(binding.nestedScrollView, binding.row7.root)
        } else {
            SessionManager.rotateArrowDown(binding.row7.imgBottomSheetArrow)
        }
        // row7's arrow pairs with includeHeader's content, even though the header section is not
        // row1.
        binding.includeHeader.root.isVisible = visible
    }
