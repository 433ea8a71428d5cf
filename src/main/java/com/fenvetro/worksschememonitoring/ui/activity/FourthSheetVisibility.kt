package com.fenvetro.worksschememonitoring.ui.activity

import androidx.core.view.isVisible
import extensions.expandArrow
import extensions.collapseArrow
import extensions.scrollToView

    // Toggles the section's arrow and content; when opened, the section is scrolled into view.
    suspend fun ASDetailActivity.applyFourthSheetVisibility(visible: Boolean) {
        if (visible) {
            binding.row4.imageView.expandArrow()
            binding.scrollView.scrollToView(binding.row4.root)
        } else {
            binding.row4.imageView.collapseArrow()
        }
        // row4's arrow pairs with includeFourth's content. The scroll targets the header row,
        // which stays visible when collapsed.
        binding.includeFourth.root.isVisible = visible
    }
