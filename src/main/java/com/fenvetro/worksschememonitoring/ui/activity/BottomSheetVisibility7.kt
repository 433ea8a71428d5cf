package com.fenvetro.worksschememonitoring.ui.activity

import androidx.core.view.isVisible

    // Toggles the section's arrow and content; when opened, the section is scrolled into view.
    suspend fun ASDetailActivity.applyFourthSheetVisibility(visible: Boolean) {
        if (visible) {
            binding.row4.imageView.rotation = 180f
            binding.scrollView.post { binding.scrollView.smoothScrollTo(0, binding.row4.root.top) }
        } else {
            binding.row4.imageView.rotation = 0f
        }
        // row4's arrow pairs with includeFourth's content. The scroll targets the header row,
        // which stays visible when collapsed.
        binding.includeFourth.root.isVisible = visible
    }
