/*
 * Handles the class 17 toggle: when it is on, the collector loads that class's records and shows
 * them, and when it is off, it hides the section.
 */
package com.fenvetro.worksschememonitoring.ui.fragment.hsms

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class Class17StudentsToggleCollector(private val fragment: StudentInformationFragment) {
    suspend operator fun invoke(isToggled: Boolean) {
        if (isToggled) {
            val hsmsViewModel = fragment.viewModel
            // The query runs in the caller's context; only the show or hide step below is moved to
            // Dispatchers.Main.
            val successList = hsmsViewModel.hsmsDao.getRecordsByClass(17)
            withContext(Dispatchers.Main) { ShowClass17StudentsAction(fragment, successList)(this) }
        } else {
            withContext(Dispatchers.Main) { HideClass17StudentsAction(fragment)(this) }
        }
    }
}
