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
    // workAmount goes through asString without a null check. A null selectedTypeCode becomes an
    // empty string, which accepts any non-null workName.
    val filteredList = context.tsList
        .filter { item ->
            item.departmentASNumber?.contains(context.selectedAgencyName.toSafeString(), true) == true &&
                    item.workName?.contains(context.selectedTypeCode ?: "", true) == true &&
                    item.workAmount.toSafeString().contains(context.selectedTypeName, true) &&
                    item.workDistrictName?.contains(
                        context.selectedAgencyCode.toSafeString(),
                        true
                    ) == true &&
                    item.approvalStatus?.contains(context.selectedFy, true) == true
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

    // noDataAdapter gets a one-element list only when originalTsList is empty, and an empty list
    // otherwise.
    withContext(Dispatchers.Main) {
        context.agencyAdapter.value.setState(Resource.Success(context.originalTsList))
        if (context.originalTsList.isEmpty()) {
            context.noDataAdapter.value.setState(Resource.Success(listOf("t")))
        } else {
            context.noDataAdapter.value.setState(Resource.Success(emptyList()))
        }
    }
}
