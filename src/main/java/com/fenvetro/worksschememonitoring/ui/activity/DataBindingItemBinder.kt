package com.fenvetro.worksschememonitoring.ui.activity

import androidx.databinding.ViewDataBinding
import app.databinding.ItemWmAddExpenditureBinding
import app.model.WorkMonitoringExpenditure

/**
 * Holds no state, so one object serves every row. Only ItemWmAddExpenditureBinding rows get the item.
 */
object DataBindingItemBinder :
    Function3<ViewDataBinding, WorkMonitoringExpenditure, Int, Unit> {
    override fun invoke(
        itemBinding: ViewDataBinding,
        item: WorkMonitoringExpenditure,
        position: Int
    ) {
        when (itemBinding) {
            is ItemWmAddExpenditureBinding -> {
                itemBinding.viewModel = item
            }
        }
    }
}
