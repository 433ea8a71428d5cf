package com.fenvetro.worksschememonitoring.ui.activity

// Toggles the view model's seventh flag
internal fun ASDetailActivity.toggleState7() {
    // Reads then writes the negation, so two calls restore the original value.
    viewModel.toggleState7.value = !viewModel.toggleState7.value
}
