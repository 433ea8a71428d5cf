package app.filter

import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.ui.fragment.InspectionFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun inspection_filterCoroutine(
    context: InspectionFragment
) {

    // Each field must be non-null and contain its paired selection, ignoring case. A null field
    // always excludes the item, and an empty selection accepts any non-null value. Trimmed
    // statuses missing from the list, and null, get index -1 and come before "Not Started". Equal
    // statuses keep their order because sortedBy is stable.
    val sortedList =
        context.workList
            .filter { item ->
                item.workName?.contains(
                    context.selectedCategory,
                    ignoreCase = true
                ) == true &&
                        item.departmentASNumber?.contains(
                            context.selectedStatus,
                            ignoreCase = true
                        ) == true &&
                        item.tsNumber?.contains(
                            context.selectedType,
                            ignoreCase = true
                        ) == true && item.fsNumber?.contains(
                    context.selectedDepartment,
                    ignoreCase = true
                ) == true &&
                        item.fsAmount?.contains(
                            context.selectedArea,
                            ignoreCase = true
                        ) == true && item.workStatus?.contains(
                    context.selectedStage,
                    ignoreCase = true
                ) == true &&
                        item.workDistrictName?.contains(
                            context.selectedUnit,
                            ignoreCase = true
                        ) == true &&
                        item.workAgencyName?.contains(
                            context.selectedAgency,
                            ignoreCase = true
                        ) == true &&
                        item.workAmount?.toString()?.contains(context.selectedWorkAmount) == true
            }.sortedBy {
                // order by the position of the status in the work progress sequence
                listOf(
                    "Not Started",
                    "In Progress",
                    "Work Delayed",
                    "Work Halted",
                    "Stopped",
                    "Cannot be done",
                    "Work Cancelled",
                    "Completed"
                ).indexOf(it.workStatus?.trim())
            }

    // allWorkList is refilled and the adapters are updated on the main thread, where the screen and
    // any other run touch it. emptyAdapter receives one element only when allWorkList is empty. The
    // list gets a copy, so the next run's clear() never changes the rows on screen.
    withContext(Dispatchers.Main) {
        // Cleared before refilling so stale matches never survive a new filter run.
        context.allWorkList.clear()
        context.allWorkList.addAll(sortedList)
        context.workListAdapter.setState(Resource.Success(ArrayList(context.allWorkList)))
        if (context.allWorkList.isEmpty()) {
            context.emptyAdapter.setState(Resource.Success(listOf("")))
        } else {
            context.emptyAdapter.setState(Resource.Success(emptyList()))
        }
    }
}
