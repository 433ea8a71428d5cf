/*
 * Collapses the mItem3 header arrow and clears sectionAdapterB by giving it a successful empty
 * list.
 */
package com.fenvetro.worksschememonitoring.ui.fragment.hsms

import extensions.collapseArrow
import kotlinx.coroutines.CoroutineScope
import com.fenvetro.worksschememonitoring.app.common.Resource

/**
 * Class18StudentsToggleCollector calls this on Dispatchers.Main because it changes views.
 */
class HideClass18StudentsAction(private val fragment: StudentInformationFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        with(fragment) {
            binding.mItem3.header.imgBottomSheetArrow.collapseArrow()
            sectionAdapterB.setState(Resource.success(emptyList()))
        }
    }
}
