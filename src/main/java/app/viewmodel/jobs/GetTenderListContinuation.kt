/*
 * Loads one page of the assigned tender list for the given paging, search, sort, date and filter
 * values, and publishes it to mutableTenderList.
 */
package app.viewmodel.jobs

import com.fenvetro.worksschememonitoring.viewmodel.TenderAssignmentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.repo.TenderAssignedListFetch

suspend fun TenderAssignmentViewModel.getTenderListContinuation(
    pageNumber: String,
    pageSize: String,
    searchText: String,
    tenderStatus: String,
    category: String,
    sortOrder: String,
    fromDate: String,
    toDate: String,
    agency: String,
    tenderType: String
) {

    val result =
        withContext(Dispatchers.IO) {
            // The arguments are positional strings, so their order must match the fetcher's
            // constructor; swapping two of them still compiles but sends the wrong filter.
            TenderAssignedListFetch(
                tenderRepository,
                pageNumber,
                pageSize,
                searchText,
                tenderStatus,
                category,
                sortOrder,
                fromDate,
                toDate,
                agency,
                tenderType
            ).fetch()
        }

    mutableTenderList.value = result

}
