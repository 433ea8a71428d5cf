/*
 * Expands the mItem3 header arrow, gives sectionAdapterB the class 18 list as a success, then
 * scrolls to mItem3.
 */
package com.fenvetro.worksschememonitoring.ui.fragment.hsms

import extensions.scrollToView
import extensions.expandArrow
import kotlinx.coroutines.CoroutineScope
import com.fenvetro.worksschememonitoring.app.common.Resource
import app.model.StudentInfo

class ShowClass18StudentsAction(
        private val fragment: StudentInformationFragment,
        private val list: List<StudentInfo>
    ) {
    suspend operator fun invoke(scope: CoroutineScope) {
        with(fragment) {
            binding.mItem3.header.imgBottomSheetArrow.expandArrow()
            sectionAdapterB.setState(Resource.success(list))

            // This comes after setState, so the scroll happens once the new list has been handed
            // to the adapter.
            binding.scrollView.scrollToView(binding.mItem3.root)
        }
    }
}
