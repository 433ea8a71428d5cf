package com.fenvetro.worksschememonitoring.ui.activity

import androidx.core.view.isVisible
import app.session.SessionManager

    // Toggles the section's arrow and content; when opened, the section is scrolled into view.
    suspend fun ASDetailActivity.applyThirdSheetVisibility(visible: Boolean) {
        if (visible) {
            SessionManager.rotateArrowUp(binding.row3.imgBottomSheetArrow)
            SessionManager.scrollToView(binding.nestedScrollView, binding.row3.root)
        } else {
            SessionManager.rotateArrowDown(binding.row3.imgBottomSheetArrow)
        }
        // row3's arrow pairs with includeThird's content; the row number does not follow the
        // section name.
        binding.includeThird.root.isVisible = visible
    }
