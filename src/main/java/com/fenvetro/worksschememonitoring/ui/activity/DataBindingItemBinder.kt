package com.fenvetro.worksschememonitoring.ui.activity

import androidx.databinding.ViewDataBinding
import app.databinding.AbstractSummaryBinding
import app.model.WorkMonitoringExpenditure

/**
 * Holds no state, so one object serves every row. Only AbstractSummaryBinding rows get the item.
 */
object DataBindingItemBinder :
    Function3<ViewDataBinding, WorkMonitoringExpenditure, Int, Unit> {
    override fun invoke(
        itemBinding: ViewDataBinding,
        item: WorkMonitoringExpenditure,
        position: Int
    ) {
        when (itemBinding) {
            is AbstractSummaryBinding -> {
                itemBinding.viewModel = item
            }
        }
    }
}
