/*
 * Binds one document row in the submitted-UC list. The raw URL goes to itemText and the activity's
 * ucDocumentClickListener to selectedOption. The label shows the file name that getFileNameFromUrl
 * derives from that URL.
 */
package com.fenvetro.worksschememonitoring.ui.activity

import androidx.databinding.ViewDataBinding
import app.databinding.ItemListDocumentsBinding
import app.datepicker.getFileNameFromUrl

class WorkDetailRemarksItemBinder(private val activity: WorkDetailActivity) :
    Function3<ViewDataBinding, String, Int, Unit> {
    override fun invoke(itemBinding: ViewDataBinding, item: String, position: Int) {
        when (itemBinding) {
            is ItemListDocumentsBinding -> {
                itemBinding.setItemText(item)
                itemBinding.setSelectedOption(activity.ucDocumentClickListener)
                val fileName = getFileNameFromUrl(item)
                itemBinding.label.text = fileName
            }
        }
    }
}
