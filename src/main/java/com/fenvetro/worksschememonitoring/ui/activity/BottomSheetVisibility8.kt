package com.fenvetro.worksschememonitoring.ui.activity

import androidx.core.view.isVisible

    // Toggles the section's arrow and list; when opened, the section is scrolled into view.
    suspend fun ASDetailActivity.applyRevertSheetVisibility(visible: Boolean) {
        if (visible) {
            binding.row5.imageView.rotation = 180f
            binding.scrollView.post { binding.scrollView.smoothScrollTo(0, binding.row5.root.top) }
        } else {
            binding.row5.imageView.rotation = 0f
        }
        // Here the list view itself is toggled rather than an included layout root; row5's arrow
        // pairs with it.
        binding.recyclerView.isVisible = visible
    }
