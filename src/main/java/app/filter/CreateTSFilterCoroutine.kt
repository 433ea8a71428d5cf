package app.filter

import com.fenvetro.worksschememonitoring.app.common.Resource
import app.model.TSbyAgencyData
import app.util.toSafeString
import com.fenvetro.worksschememonitoring.ui.fragment.CreateTSFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun createTSFilterCoroutine(
    context: CreateTSFragment
) {

    context.originalTsList.clear()
    // A null workName, departmentASNumber, workDistrictName or approvalStatus drops the item.
    // workAmount goes through toSafeString without a null check.
    val filteredList = context.tsList
        .filter { item ->
            item.departmentASNumber?.contains(context.asNumber, true) == true &&
                    item.workName?.contains(context.workName, true) == true &&
                    item.workAmount.toSafeString().contains(context.workAmount, true) &&
item.workDistrictName?.contains(context.cityCode, true) == true &&
                    item.approvalStatus?.contains(context.status, true) == true
        }

    // approvalStatus is looked up untrimmed, so a null or unlisted status gets index -1 and sorts
    // first. sortedWith is stable, so equal statuses keep their filtered order.
    context.originalTsList.addAll(
        filteredList.sortedWith(
            compareBy<TSbyAgencyData>(
                { item ->
                    // order by the position of the status in the approval sequence
                    listOf(
                        "AS Issued but TS Pending",
                        "AS Issued TS Reverted",
                        "TS Issued but FS Pending",
                        "FS Issued"
                    ).indexOf(item.approvalStatus)
                }
            )
        )
    )

    // The adapter gets its own copy, so a later filter run does not change rows already on screen.
    // noDataAdapter gets a one-element list only when originalTsList is empty, and an empty list
    // otherwise.
    val items = ArrayList(context.originalTsList)
    withContext(Dispatchers.Main) {
        context.agencyAdapter.setState(Resource.Success(items))
        if (context.originalTsList.isEmpty()) {
            context.noDataAdapter.setState(Resource.Success(listOf("t")))
        } else {
            context.noDataAdapter.setState(Resource.Success(emptyList()))
        }
    }
}
