package com.fenvetro.worksschememonitoring.ui.activity

import androidx.core.view.isVisible

    // Toggles the section's arrow and content; when opened, the section is scrolled into view.
    suspend fun ASDetailActivity.applyHeaderSheetVisibility(visible: Boolean) {
        if (visible) {
            binding.row7.imageView.rotation = 180f
            binding.scrollView.post { binding.scrollView.smoothScrollTo(0, binding.row7.root.top) }
        } else {
            binding.row7.imageView.rotation = 0f
        }
        // row7's arrow pairs with includeHeader's content, even though the header section is not
        // row1.
        binding.includeHeader.root.isVisible = visible
    }
