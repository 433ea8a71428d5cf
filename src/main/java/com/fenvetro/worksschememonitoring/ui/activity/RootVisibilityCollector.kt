/*
 * Shows or hides the third section from a visible flag. When the flag is true, it shows the header
 * arrow and scrolls to the section. When the flag is false, it only hides the arrow. The section
 * root then follows the flag.
 */
package com.fenvetro.worksschememonitoring.ui.activity

import android.view.View
import app.session.SessionManager

class RootVisibilityCollector(private val activity: WorkDetailActivity) {
    suspend operator fun invoke(visible: Boolean) {
        with(activity.binding) {
            if (visible) {
                val scrollAnchor = includedToolbarBinding.thirdSection.root
                SessionManager.showView(includedToolbarBinding.thirdSectionHeader.imgBottomSheetArrow)
                // The scroll runs before the root visibility is set below.
                SessionManager.scrollToView(nestedScrollView, scrollAnchor)
            } else {
                SessionManager.hideView(includedToolbarBinding.thirdSectionHeader.imgBottomSheetArrow)
            }
            includedToolbarBinding.thirdSection.root.visibility =
                if (visible) View.VISIBLE else View.GONE
        }
    }
}
