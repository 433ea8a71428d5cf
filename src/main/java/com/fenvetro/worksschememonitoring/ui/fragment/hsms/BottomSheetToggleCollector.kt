/*
 * Toggles the sheet in the fragment's second row. Showing it expands the arrow and scrolls the
 * nested scroll view to the sheet, while hiding it only collapses the arrow.
 */
package com.fenvetro.worksschememonitoring.ui.fragment.hsms

import android.view.View
import app.session.SessionManager

// Shows or hides the bottom sheet and turns its arrow accordingly.
class BottomSheetToggleCollector(
    private val fragment: StudentAttendanceFragment,
) {
    fun emit(visible: Boolean) {
        if (visible) {
            SessionManager.expandArrow(fragment.binding.rowTwo.arrowLayout.imgBottomSheetArrow)
            SessionManager.scrollToView(fragment.binding.nestedScrollView, fragment.binding.rowTwo.sheetLayout.root)
        } else {
            SessionManager.collapseArrow(fragment.binding.rowTwo.arrowLayout.imgBottomSheetArrow)
        }
        // Visibility is set in both cases, and GONE takes the sheet out of layout so it uses no
        // space while hidden.
        fragment.binding.rowTwo.sheetLayout.root.visibility =
            if (visible) View.VISIBLE else View.GONE
    }
}
