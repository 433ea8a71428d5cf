/*
 * Callback that takes a date as epoch milliseconds and shows it in the handover binding's
 * labelText as dd-MM-yyyy, using the device's default time zone.
 */
package com.fenvetro.worksschememonitoring.ui.activity

import app.databinding.ItemWmHandoverBinding
import app.datepicker.formatMillis
import java.util.TimeZone

internal class WorkDetailDPicker(private val binding: ItemWmHandoverBinding) :
    (Long) -> Unit {
    override fun invoke(millis: Long) {
        val formatted = millis.formatMillis("dd-MM-yyyy", TimeZone.getDefault())
        binding.labelText.text = formatted
    }
}
