/*
 * Filters the fragment's items by the selected search values, orders the matches by work progress
 * stage, and shows them. filteredItems is cleared, filled and then handed to workListAdapter, so
 * it holds only the latest run's results. The adapter updates happen on the main thread after the
 * list is complete. emptyAdapter is set at the same time, to one placeholder row or none.
 */
package app.filter

import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.ui.fragment.WorkMonitoringFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun work_monitoring_filterCoroutine(
    context: WorkMonitoringFragment
) {
    // Cleared first so matches from an earlier run do not pile up with this one.
    context.filteredItems.clear()
    // A null in any checked field drops the item, and an empty selected value matches any non-null
    // field. workAmount is compared case-sensitively. Unknown statuses get index -1 and sort
    // before "Not Started", while " Completed" trims to index 7 and sorts last.
    val sortedList =
        context.items
            .filter { item ->
                item.workName?.contains(
                    context.selectedWorkName,
                    ignoreCase = true
                ) == true &&
                        item.departmentASNumber?.contains(
                            context.selectedDepartmentNumber,
                            ignoreCase = true
                        ) == true &&
                        item.tsNumber?.contains(
                            context.selectedTsNumber,
                            ignoreCase = true
                        ) == true && item.fsNumber?.contains(
                    context.selectedFsNumber,
                    ignoreCase = true
                ) == true &&
                        item.fsAmount?.contains(
                            context.selectedFsAmount,
                            ignoreCase = true
                        ) == true && item.workStatus?.contains(
                    context.selectedStatusName,
                    ignoreCase = true
                ) == true &&
                        item.workDistrictName?.contains(
                            context.selectedTypeName,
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
    context.filteredItems.addAll(sortedList)

    withContext(Dispatchers.Main) {
        context.workListAdapter.setState(Resource.Success(context.filteredItems))
        // One placeholder element only when nothing matched, and an empty list otherwise.
        if (context.filteredItems.isEmpty()) {
            context.emptyAdapter.setState(Resource.Success(listOf("")))
        } else {
            context.emptyAdapter.setState(Resource.Success(emptyList()))
        }
    }
}
