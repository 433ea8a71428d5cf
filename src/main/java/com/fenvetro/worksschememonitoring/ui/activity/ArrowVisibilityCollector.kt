/*
 * Shows or hides the first card section of the work detail screen from a visible flag. When the
 * flag is true, it shows the header arrow and scrolls the nested scroll view to the section
 * header. When the flag is false, it only hides the arrow. The section root then follows the flag.
 */
package com.fenvetro.worksschememonitoring.ui.activity

import android.view.View
import app.session.SessionManager

class ArrowVisibilityCollector(private val activity: WorkDetailActivity) {
    suspend operator fun invoke(visible: Boolean) {
        with(activity.binding) {
            if (visible) {
                val scrollAnchor = includedToolbarBinding.cardSectionHeader.root
                SessionManager.showView(includedToolbarBinding.cardSectionHeader.imgBottomSheetArrow)
                SessionManager.scrollToView(nestedScrollView, scrollAnchor)
            } else {
                SessionManager.hideView(includedToolbarBinding.cardSectionHeader.imgBottomSheetArrow)
            }
            includedToolbarBinding.cardSection.root.visibility =
                if (visible) View.VISIBLE else View.GONE
            // The card container is only shown for users whose role is 12
            includedToolbarBinding.cardSection.cardContainer.visibility =
                if (SessionManager.getCurrentUser(activity)?.primaryRole?.let { it == 12 } == true)
                    // A missing user or a missing role gives GONE, so only a role of exactly 12
                    // shows the container.
                    View.VISIBLE else View.GONE
        }
    }
}
