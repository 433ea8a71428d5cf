package com.fenvetro.worksschememonitoring.ui.activity

// Toggles the view model's eighth flag
internal fun ASDetailActivity.toggleState8() {
    // Reads then writes the negation, so two calls restore the original value.
    viewModel.toggleState8.value = !viewModel.toggleState8.value
}
