/*
 * Shows or hides the list section's RecyclerView together with its header arrow. Both follow the
 * same visibility flag, so they always change together.
 */
package com.fenvetro.worksschememonitoring.ui.activity

import android.view.View
import extensions.hideView
import extensions.showView

class BottomSheetArrowCoroutine(private val activity: WorkDetailActivity) : suspend (Boolean) -> Unit {
    override suspend fun invoke(visible: Boolean) {
        // GONE rather than INVISIBLE takes the collapsed list out of layout entirely.
        activity.binding.includedToolbarBinding.listSection.rvItem.visibility = if (visible) View.VISIBLE else View.GONE

        if (visible) {
            activity.binding.includedToolbarBinding.listSection.listHeader.imgBottomSheetArrow.showView()
        } else {
            activity.binding.includedToolbarBinding.listSection.listHeader.imgBottomSheetArrow.hideView()
        }
    }
}
