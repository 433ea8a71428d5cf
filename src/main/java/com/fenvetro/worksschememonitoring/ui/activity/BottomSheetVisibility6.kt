package com.fenvetro.worksschememonitoring.ui.activity

import androidx.core.view.isVisible

    // Toggles the section's arrow and content; when opened, the section is scrolled into view.
    suspend fun ASDetailActivity.applyThirdSheetVisibility(visible: Boolean) {
        if (visible) {
            binding.row3.imageView.rotation = 180f
            binding.scrollView.post { binding.scrollView.smoothScrollTo(0, binding.row3.root.top) }
        } else {
            binding.row3.imageView.rotation = 0f
        }
        // row3's arrow pairs with includeThird's content; the row number does not follow the
        // section name.
        binding.includeThird.root.isVisible = visible
    }
