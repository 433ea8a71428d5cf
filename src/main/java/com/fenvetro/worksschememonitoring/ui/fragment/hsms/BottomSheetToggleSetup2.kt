/*
 * Expands or collapses the fragment's firstSection. Expanding rotates the header arrow up, scrolls
 * the nested scroll view to the section's content and makes that content visible. Collapsing
 * rotates the arrow down and hides the content.
 */
package com.fenvetro.worksschememonitoring.ui.fragment.hsms

import android.view.View
import app.session.SessionManager

class BottomSheetToggleSetup2(private val fragment: StudentAttendanceFragment) {
    suspend operator fun invoke(show: Boolean) {
        // Fails when binding is null, so invoke this only while the fragment's view is bound.
        val binding = fragment.binding!!
        val bottomSheet = binding.firstSection
        if (show) {
            SessionManager.rotateArrowUp(
                bottomSheet.header.imgBottomSheetArrow
            )
            bottomSheet.content.root.let { view ->
                SessionManager.scrollToView(
                    binding.nestedScrollView, view
                )
            }
        } else {
            SessionManager.rotateArrowDown(
                bottomSheet.header.imgBottomSheetArrow
            )
        }
        bottomSheet.content.root.visibility = if (show) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
