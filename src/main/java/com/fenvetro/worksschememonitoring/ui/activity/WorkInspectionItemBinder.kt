/*
 * Binds one inspection row on the work detail screen. The inspection becomes the viewModel, and
 * its photos feed a nested item_photos_list list whose rows WorkDetailItemBinder draws. Each bind
 * builds a new StateAdapter and attaches its concatAdapter to recyclerView before the photos are
 * set as a success state.
 */
package com.fenvetro.worksschememonitoring.ui.activity

import androidx.databinding.ViewDataBinding
import app.databinding.ItemInspectionDetailBinding
import app.listeners.WorkDetailItemBinder
import app.model.WorkInspectionData
import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.R
import ui.state.Content
import ui.state.StateAdapter

class WorkInspectionItemBinder(private val activity: WorkDetailActivity) :
    Function3<ViewDataBinding, WorkInspectionData, Int, Unit> {
    override fun invoke(itemBinding: ViewDataBinding, item: WorkInspectionData, position: Int) {
        when (itemBinding) {
            is ItemInspectionDetailBinding -> {
                itemBinding.viewModel = item
                val adapter = StateAdapter(
                    builder = StateAdapter.Builder(
                        lifecycleOwner = activity,
                        content = Content(
                            layout = R.layout.item_photos_list,
                            binder = WorkDetailItemBinder(activity)
                        )
                    )
                )
                itemBinding.recyclerView.adapter = adapter.concatAdapter
                // A null photo leaves the state unset. For example, "a.jpg,b.jpg" gives two rows.
                // A trailing comma adds an empty last entry, and spaces after commas are kept.
                item.photo?.let {
                    // The photo field holds the photos' URLs separated by commas, a row each.
                    adapter.setState(Resource.success(it.split(',')))
                }
            }
        }
    }
}
