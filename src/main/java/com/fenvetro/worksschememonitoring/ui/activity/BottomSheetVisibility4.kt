package com.fenvetro.worksschememonitoring.ui.activity

import androidx.core.view.isVisible

    // Toggles the section's arrow and content; when opened, the section is scrolled into view.
    suspend fun ASDetailActivity.applyListSheetVisibility(visible: Boolean) {
        if (visible) {
            binding.row8.imageView.rotation = 180f
            binding.scrollView.post { binding.scrollView.smoothScrollTo(0, binding.row8.root.top) }
        } else {
            binding.row8.imageView.rotation = 0f
        }
        // row8's arrow pairs with includeList's content, so reordering sections must keep this
        // pairing in step.
        binding.includeList.root.isVisible = visible
    }
