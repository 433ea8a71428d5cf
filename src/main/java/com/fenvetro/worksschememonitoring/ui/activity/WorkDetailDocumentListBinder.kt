/*
 * Binds one submitted-UC row on the work detail screen. The UcSubmitted is set as the item, and
 * its document URL, if any, is shown in a nested item_list_documents list drawn by
 * WorkDetailRemarksItemBinder. A new StateAdapter is built on every bind, and its concatAdapter
 * goes to recyclerView before the state is set.
 */
package com.fenvetro.worksschememonitoring.ui.activity

import androidx.databinding.ViewDataBinding
import app.databinding.ItemWmListUcSubmittedBinding
import app.model.UcSubmitted
import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.R
import ui.state.Content
import ui.state.StateAdapter

class WorkDetailDocumentListBinder(private val activity: WorkDetailActivity) :
    Function3<ViewDataBinding, UcSubmitted, Int, Unit> {
    override fun invoke(itemBinding: ViewDataBinding, item: UcSubmitted, position: Int) {
        when (itemBinding) {
            is ItemWmListUcSubmittedBinding -> {
                itemBinding.setItem(item)
                val adapter = StateAdapter(
                    builder = StateAdapter.Builder(
                        lifecycleOwner = activity,
                        content = Content(
                            layout = R.layout.item_list_documents,
                            binder = WorkDetailRemarksItemBinder(activity)
                        )
                    )
                )
                itemBinding.recyclerView.adapter = adapter.concatAdapter
                // A null document skips setState. Otherwise the URL is wrapped as a one-element
                // success list, giving one row.
                item.getUcDocument()?.let {
                    adapter.setState(Resource.success(listOf(it)))
                }
            }
        }
    }
}
