/*
 * Binds one handover-certificate row on the work detail screen. The certificate is set as the
 * item, and its handover document URL, if present, fills a nested item_list_documents list.
 * WorkDetailSubtitleItemBinder draws the rows of that list. Each bind creates a fresh StateAdapter
 * and attaches its concatAdapter to rv before setting state.
 */
package com.fenvetro.worksschememonitoring.ui.activity

import androidx.databinding.ViewDataBinding
import app.databinding.ItemWmListHandoverBinding
import app.model.WorkMonitoringHandoverCertificate
import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.R
import ui.state.Content
import ui.state.StateAdapter

class WorkDetailListItemBinder(private val activity: WorkDetailActivity) :
    Function3<ViewDataBinding, WorkMonitoringHandoverCertificate, Int, Unit> {
    override fun invoke(itemBinding: ViewDataBinding, item: WorkMonitoringHandoverCertificate, position: Int) {
            when (itemBinding) {
                is ItemWmListHandoverBinding -> {
                    itemBinding.setItem(item)
                    val adapter = StateAdapter(
                        builder = StateAdapter.Builder(
                            lifecycleOwner = activity,
                            content = Content(
                                layout = R.layout.item_list_documents,
                                binder = WorkDetailSubtitleItemBinder(activity)
                            )
                        )
                    )
                    itemBinding.rv.adapter = adapter.concatAdapter
                    // When handoverDocument is null, no state is set on the new adapter. Otherwise
                    // the single URL becomes a one-row success list.
                    item.handoverDocument?.let {
                        adapter.setState(Resource.success(listOf(it)))
                    }
                }
            }
    }
}
