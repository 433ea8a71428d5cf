/*
 * Callback that takes a date as epoch milliseconds and shows it in the binding's textView as
 * dd-MM-yyyy, using the device's default time zone.
 */
package com.fenvetro.worksschememonitoring.ui.activity

import app.databinding.ItemWmCompletionCertBinding
import app.datepicker.formatMillis
import java.util.TimeZone

internal class WorkDetailBPicker(private val binding: ItemWmCompletionCertBinding) :
    (Long) -> Unit {
    override fun invoke(millis: Long) {
        val formatted = millis.formatMillis("dd-MM-yyyy", TimeZone.getDefault())
        binding.textView.text = formatted
    }
}
