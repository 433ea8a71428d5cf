/*
 * Shows or hides the second card section in the same way, but scrolls to the section root rather
 * than to its header. The card container rule is the reverse of the first section's: role 12 hides
 * the container, and a missing user or missing role leaves it VISIBLE.
 */
package com.fenvetro.worksschememonitoring.ui.activity

import android.view.View
import app.session.SessionManager

class CardVisibilityCollector(private val activity: WorkDetailActivity) {
    suspend operator fun invoke(visible: Boolean) {
        with(activity.binding) {
            if (visible) {
                val scrollAnchor = includedToolbarBinding.cardSection2.root
                SessionManager.showView(includedToolbarBinding.cardSection2Header.imgBottomSheetArrow)
                SessionManager.scrollToView(nestedScrollView, scrollAnchor)
            } else {
                SessionManager.hideView(includedToolbarBinding.cardSection2Header.imgBottomSheetArrow)
            }
            // The root follows the flag, while the container inside it depends only on the role.
            includedToolbarBinding.cardSection2.root.visibility =
                if (visible) View.VISIBLE else View.GONE
            // The card container is hidden for users whose role is 12
            includedToolbarBinding.cardSection2.cardContainer.visibility =
                if (SessionManager.getCurrentUser(activity)?.primaryRole == 12) View.GONE else View.VISIBLE
        }
    }
}
