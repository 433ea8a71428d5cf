/*
 * Shows or hides the fourth section from a visible flag. When the flag is true, it shows the
 * header arrow and scrolls to the section. When the flag is false, it only hides the arrow. The
 * section root then follows the flag.
 */
package com.fenvetro.worksschememonitoring.ui.activity

import android.view.View
import app.session.SessionManager

class LayoutVisibilityCollector(private val activity: WorkDetailActivity) {
    suspend operator fun invoke(visible: Boolean) {
        with(activity.binding) {
            if (visible) {
                val scrollAnchor = includedToolbarBinding.fourthSection.root
                SessionManager.showView(includedToolbarBinding.fourthSectionHeader.imgBottomSheetArrow)
                // The scroll runs before the root visibility is set below.
                SessionManager.scrollToView(nestedScrollView, scrollAnchor)
            } else {
                SessionManager.hideView(includedToolbarBinding.fourthSectionHeader.imgBottomSheetArrow)
            }
            includedToolbarBinding.fourthSection.root.visibility =
                if (visible) View.VISIBLE else View.GONE
        }
    }
}
