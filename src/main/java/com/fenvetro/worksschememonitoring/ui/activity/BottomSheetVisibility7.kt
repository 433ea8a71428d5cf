package com.fenvetro.worksschememonitoring.ui.activity

import androidx.core.view.isVisible
import app.session.SessionManager

    // Toggles the section's arrow and content; when opened, the section is scrolled into view.
    suspend fun ASDetailActivity.applyFourthSheetVisibility(visible: Boolean) {
        if (visible) {
            SessionManager.rotateArrowUp(binding.row4.imgBottomSheetArrow)
            SessionManager.scrollToView(binding.nestedScrollView, binding.row4.root)
        } else {
            SessionManager.rotateArrowDown(binding.row4.imgBottomSheetArrow)
        }
        // row4's arrow pairs with includeFourth's content. The scroll targets the header row,
        // which stays visible when collapsed.
        binding.includeFourth.root.isVisible = visible
    }
