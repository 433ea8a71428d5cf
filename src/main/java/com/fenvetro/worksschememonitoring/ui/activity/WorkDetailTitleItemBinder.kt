/*
 * Binds one document row in the completion-certificate list. The raw URL goes to itemText and the
 * activity's documentClickListener to selectedOption. The label shows the file name
 * getFileNameFromUrl extracts from the URL.
 */
package com.fenvetro.worksschememonitoring.ui.activity

import androidx.databinding.ViewDataBinding
import app.databinding.ItemListDocumentsBinding
import app.datepicker.getFileNameFromUrl

class WorkDetailTitleItemBinder(private val activity: WorkDetailActivity) :
    Function3<ViewDataBinding, String, Int, Unit> {
    override fun invoke(itemBinding: ViewDataBinding, item: String, position: Int) {
        when (itemBinding) {
            is ItemListDocumentsBinding -> {
                itemBinding.setItemText(item)
                itemBinding.setSelectedOption(activity.documentClickListener)
                val fileName = getFileNameFromUrl(item)
                itemBinding.label.text = fileName
            }
        }
    }
}
