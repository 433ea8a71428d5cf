package com.fenvetro.worksschememonitoring.ui.activity

import androidx.core.view.isVisible
import extensions.expandArrow
import extensions.collapseArrow
import extensions.scrollToView

    // Toggles the section's arrow and content; when opened, the section is scrolled into view.
    suspend fun ASDetailActivity.applyFirstSheetVisibility(visible: Boolean) {
        if (visible) {
            binding.row1.imageView.expandArrow()
            binding.scrollView.scrollToView(binding.row1.root)
        } else {
            binding.row1.imageView.collapseArrow()
        }
        // row1's arrow pairs with includeFirst's content; both must flip together or the arrow
        // misstates the section.
        binding.includeFirst.root.isVisible = visible
    }
