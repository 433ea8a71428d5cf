package com.fenvetro.worksschememonitoring.ui.activity

import androidx.core.view.isVisible
import app.session.SessionManager

    // Toggles the section's arrow and list; when opened, the section is scrolled into view.
    suspend fun ASDetailActivity.applyRevertSheetVisibility(visible: Boolean) {
        if (visible) {
            SessionManager.rotateArrowUp(binding.row5.imgBottomSheetArrow)
            SessionManager.scrollToView(binding.nestedScrollView, binding.row5.root)
        } else {
            SessionManager.rotateArrowDown(binding.row5.imgBottomSheetArrow)
        }
        // Here the list view itself is toggled rather than an included layout root; row5's arrow
        // pairs with it.
        binding.rvListTSRevert.isVisible = visible
    }
