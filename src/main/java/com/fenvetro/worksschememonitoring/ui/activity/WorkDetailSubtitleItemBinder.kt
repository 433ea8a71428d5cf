/*
 * Binds one document row in the handover list. The raw URL goes to itemText and the activity's
 * documentClickListener to selectedOption. The label shows the file name getFileNameFromUrl takes
 * from the URL.
 */
package com.fenvetro.worksschememonitoring.ui.activity

import androidx.databinding.ViewDataBinding
import app.databinding.ItemListDocumentsBinding
import app.datepicker.getFileNameFromUrl

class WorkDetailSubtitleItemBinder(private val activity: WorkDetailActivity) :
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
