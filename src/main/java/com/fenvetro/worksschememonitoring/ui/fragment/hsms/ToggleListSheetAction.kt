/*
 * Toggles the mItem1 section of StudentInformationFragment by pairing its header arrow with
 * sectionAdapterD. Records are read on the caller's context, and every view change runs inside
 * withContext(Dispatchers.Main).
 */
package com.fenvetro.worksschememonitoring.ui.fragment.hsms

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.fenvetro.worksschememonitoring.app.common.Resource
import extensions.collapseArrow
import extensions.expandArrow
import extensions.scrollToView

internal class ToggleListSheetAction(private val fragment: StudentInformationFragment) {

    // Loads and shows the section list when showSheet is true, otherwise clears it.
    suspend operator fun invoke(showSheet: Boolean) {
        if (showSheet) {
            val hsmsDao = fragment.viewModel.hsmsDao
            // This runs before the switch to Main, so the query uses whatever dispatcher the
            // caller launched this action on.
            val sheetList = hsmsDao.getRecordsByClass(20)
            withContext(Dispatchers.Main) {
                with(fragment) {
                    binding.mItem1.header.imgBottomSheetArrow.expandArrow()
                    sectionAdapterD.setState(Resource.success(sheetList))
                    binding.scrollView.scrollToView(binding.mItem1.root)
                }
            }
        } else {
            withContext(Dispatchers.Main) {
                fragment.binding.mItem1.header.imgBottomSheetArrow.collapseArrow()
                // Closing never queries the DAO; the adapter still receives a success state, just
                // with no records.
                fragment.sectionAdapterD.setState(Resource.success(emptyList()))
            }
        }
    }
}
