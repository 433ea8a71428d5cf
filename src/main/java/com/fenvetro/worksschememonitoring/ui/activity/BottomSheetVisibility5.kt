package com.fenvetro.worksschememonitoring.ui.activity

import androidx.core.view.isVisible

    // Toggles the section's arrow and content; when opened, the section is scrolled into view.
    suspend fun ASDetailActivity.applyFirstSheetVisibility(visible: Boolean) {
        if (visible) {
            binding.row1.imageView.rotation = 180f
            binding.scrollView.post { binding.scrollView.smoothScrollTo(0, binding.row1.root.top) }
        } else {
            binding.row1.imageView.rotation = 0f
        }
        // row1's arrow pairs with includeFirst's content; both must flip together or the arrow
        // misstates the section.
        binding.includeFirst.root.isVisible = visible
    }
