/*
 * Binds one completion-certificate row on the work detail screen. The certificate becomes the
 * viewModel, and its single document URL, if present, is shown in a nested list. That list uses
 * item_list_documents, and WorkDetailTitleItemBinder draws its rows. Each bind builds a new
 * StateAdapter and attaches its concatAdapter to firstList before any state is set.
 */
package com.fenvetro.worksschememonitoring.ui.activity

import androidx.databinding.ViewDataBinding
import app.databinding.ItemWmListCompletingCertBinding
import app.model.WorkMonitoringCompletingCertificate
import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.R
import ui.state.Content
import ui.state.StateAdapter

class WorkDetailDocumentItemBinder(private val activity: WorkDetailActivity) :
    Function3<ViewDataBinding, WorkMonitoringCompletingCertificate, Int, Unit> {
    override fun invoke(
        itemBinding: ViewDataBinding,
        item: WorkMonitoringCompletingCertificate,
        position: Int
    ) {
        when (itemBinding) {
            is ItemWmListCompletingCertBinding -> {
                itemBinding.viewModel = item
                val adapter = StateAdapter(
                    builder = StateAdapter.Builder(
                        lifecycleOwner = activity,
                        content = Content(
                            layout = R.layout.item_list_documents,
                            binder = WorkDetailTitleItemBinder(activity)
                        )
                    )
                )
                itemBinding.firstList.adapter = adapter.concatAdapter
                // A null ccDocument skips setState, leaving the fresh adapter in its starting
                // state. A present one becomes a one-row list.
                item.ccDocument?.let {
                    adapter.setState(Resource.success(listOf(it)))
                }
            }
        }
    }
}
