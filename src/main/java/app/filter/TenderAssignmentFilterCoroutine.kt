package app.filter

import com.fenvetro.worksschememonitoring.app.common.Resource
import app.util.toSafeString
import com.fenvetro.worksschememonitoring.ui.fragment.TenderAssignmentFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun tendersearchCoroutine(
    context: TenderAssignmentFragment
) {

    // All eight fields must be non-null and contain their filter, ignoring case. A null workAmount
    // drops the item before asString is reached. tenderStatus is looked up untrimmed, so a null or
    // unlisted status gets -1 and sorts first. Ties keep their order.
    val sortedList =
        context.tenders
            .filter { item ->
                item.workName?.contains(context.keyword, true) == true &&
                        item.workDistrictName?.contains(
                            context.categoryFilter,
                            true
                        ) == true &&
                        item.workAgencyName?.contains(context.statusFilter, true) == true &&
                        item.workAmount?.toSafeString()?.contains(context.regionFilter, true) == true && item.asNumber?.contains(
                    context.departmentFilter,
                    true
                ) == true &&
                        item.tsNumber?.contains(context.ownerFilter, true) == true &&
                        item.fsNumber?.contains(context.dateFilter, true) == true &&
                        item.tenderStatus?.contains(
                            context.yearFilter,
                            true
                        ) == true
            }.sortedBy {
                // order by the position of the status in the tender sequence
                listOf(
                    "FS Issued But Tender Pending",
                    "Bid Opened",
                    "Work Order Issued"
                ).indexOf(it.tenderStatus)
            }
    // The shared list is refilled and the state set on the main thread, where the screen and any
    // other search touch it. emptyAdapter gets one element only when no tender matched.
    withContext(Dispatchers.Main) {
        // Emptied first so tenders from a previous search never remain in the result.
        context.selectedTenders.clear()
        context.selectedTenders.addAll(sortedList)
        context.tenderAdapter.setState(Resource.Success(context.selectedTenders))
        if (context.selectedTenders.isEmpty()) {
            context.emptyAdapter.setState(Resource.Success(listOf("")))
        } else {
            context.emptyAdapter.setState(Resource.Success(emptyList()))
        }
    }
}
