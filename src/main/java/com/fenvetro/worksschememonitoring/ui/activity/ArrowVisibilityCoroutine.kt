/*
 * Applies a visibility flag to the detail screen's sheet by showing or hiding its header arrow and
 * content. On showing, it first asks the view model to emit the current selection, then reveals
 * the arrow and scrolls the header into view.
 */
package com.fenvetro.worksschememonitoring.ui.activity

import android.view.View
import extensions.hideView
import extensions.scrollTo
import extensions.showView

class ArrowVisibilityCoroutine(private val activity: WorkDetailActivity) : suspend (Boolean) -> Unit {
    override suspend fun invoke(visible: Boolean) {
        if (!visible) {
            activity.binding.includedToolbarBinding.sheetHeader.imgBottomSheetArrow.hideView()
        } else {
            with(activity) {
                // The selection is emitted only when both a work id and a work type are set.
                // Without either, the sheet still opens.
                workId?.let { id ->
                    selectedWorkType?.let { type ->
                        viewModel.emitSelection(type.ordinal, id)
                    }
                }

                binding.includedToolbarBinding.sheetHeader.imgBottomSheetArrow.showView()
                binding.nestedScrollView.scrollTo(binding.includedToolbarBinding.sheetHeader.root)
            }
        }

        // GONE removes the hidden content from layout, so it takes no space.
        activity.binding.includedToolbarBinding.sheetContent.root.visibility =
            if (visible) View.VISIBLE else View.GONE
    }
}
