package com.fenvetro.worksschememonitoring.ui.activity

import androidx.core.view.isVisible
import extensions.expandArrow
import extensions.collapseArrow
import extensions.scrollToView

    // Toggles the section's arrow and content; when opened, the section is scrolled into view.
    suspend fun ASDetailActivity.applyListSheetVisibility(visible: Boolean) {
        if (visible) {
            binding.row8.imageView.expandArrow()
            binding.scrollView.scrollToView(binding.row8.root)
        } else {
            binding.row8.imageView.collapseArrow()
        }
        // row8's arrow pairs with includeList's content, so reordering sections must keep this
        // pairing in step.
        binding.includeList.root.isVisible = visible
    }
