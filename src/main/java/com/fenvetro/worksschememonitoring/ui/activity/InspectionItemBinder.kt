/*
 * Binds one inspection report row. Its remark fills the text view, and its images go to a nested
 * list whose rows InspectionImageItemBinder draws. Each bind builds a new StateAdapter and
 * attaches its concatAdapter to the nested RecyclerView before the images are set as a success
 * state. The divider is read against the activity's reports list, so that list must match the rows
 * shown. With three reports, rows 0 and 1 show the divider and row 2 hides it.
 */
package com.fenvetro.worksschememonitoring.ui.activity

import android.view.View
import androidx.databinding.ViewDataBinding
import app.databinding.ItemInspectionReportBinding
import app.model.InspectionData
import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.R
import ui.state.Content
import ui.state.StateAdapter

class InspectionItemBinder(private val activity: SubmitInspectionActivity) :
    Function3<ViewDataBinding, InspectionData, Int, Unit> {
    override fun invoke(itemBinding: ViewDataBinding, item: InspectionData, position: Int) {
        // Only ItemInspectionReportBinding rows are bound. Other binding types are ignored.
        when (itemBinding) {
            is ItemInspectionReportBinding -> {
                itemBinding.emptyText.text = item.remark
                // A fresh adapter on each bind means a recycled row does not keep the previous
                // report's image list.
                val adapter = StateAdapter(
                    builder = StateAdapter.Builder(
                        lifecycleOwner = activity,
                        content = Content(
                            layout = R.layout.item_show_images,
                            binder = InspectionImageItemBinder(activity)
                        )
                    )
                )
                itemBinding.recyclerView.adapter = adapter.concatAdapter
                // The adapter is attached first, so the images are set on the adapter the list
                // already shows.
                adapter.setState(Resource.success(item.images))
                // The divider is hidden below the last report only
                itemBinding.dividerView.visibility =
                    if (position != activity.reports.size - 1) View.VISIBLE else View.GONE

            }
        }
    }
}
