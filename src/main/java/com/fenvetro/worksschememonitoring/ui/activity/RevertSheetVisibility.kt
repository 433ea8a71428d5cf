package com.fenvetro.worksschememonitoring.ui.activity

import androidx.core.view.isVisible
import extensions.expandArrow
import extensions.collapseArrow
import extensions.scrollToView

    // Toggles the section's arrow and list; when opened, the section is scrolled into view.
    suspend fun ASDetailActivity.applyRevertSheetVisibility(visible: Boolean) {
        if (visible) {
            binding.row5.imageView.expandArrow()
            binding.scrollView.scrollToView(binding.row5.root)
        } else {
            binding.row5.imageView.collapseArrow()
        }
        // Here the list view itself is toggled rather than an included layout root; row5's arrow
        // pairs with it.
        binding.recyclerView.isVisible = visible
    }
