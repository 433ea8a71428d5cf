package com.fenvetro.worksschememonitoring.ui.activity

import androidx.core.view.isVisible
import extensions.expandArrow
import extensions.collapseArrow
import extensions.scrollToView

    // Toggles the section's arrow and content; when opened, the section is scrolled into view.
    suspend fun ASDetailActivity.applyHeaderSheetVisibility(visible: Boolean) {
        if (visible) {
            binding.row7.imageView.expandArrow()
            binding.scrollView.scrollToView(binding.row7.root)
        } else {
            binding.row7.imageView.collapseArrow()
        }
        // row7's arrow pairs with includeHeader's content, even though the header section is not
        // row1.
        binding.includeHeader.root.isVisible = visible
    }
