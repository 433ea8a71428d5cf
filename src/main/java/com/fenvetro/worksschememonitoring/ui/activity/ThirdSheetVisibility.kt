package com.fenvetro.worksschememonitoring.ui.activity

import androidx.core.view.isVisible
import extensions.expandArrow
import extensions.collapseArrow
import extensions.scrollToView

    // Toggles the section's arrow and content; when opened, the section is scrolled into view.
    suspend fun ASDetailActivity.applyThirdSheetVisibility(visible: Boolean) {
        if (visible) {
            binding.row3.imageView.expandArrow()
            binding.scrollView.scrollToView(binding.row3.root)
        } else {
            binding.row3.imageView.collapseArrow()
        }
        // row3's arrow pairs with includeThird's content; the row number does not follow the
        // section name.
        binding.includeThird.root.isVisible = visible
    }
