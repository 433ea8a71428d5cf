/*
 * Callable that writes a picked time, given in milliseconds, into the binding's text1 as
 * day-month-year text in the device's default time zone.
 */
package com.fenvetro.worksschememonitoring.ui.activity

import app.databinding.ItemAddWorkStatusBinding
import app.datepicker.formatMillis
import java.util.TimeZone

class AdjustedDateTextSetter(private val binding: ItemAddWorkStatusBinding): (Long) -> Unit {
    override fun invoke(millis: Long) {
        binding.text1.text = millis.formatMillis("dd-MM-yyyy", TimeZone.getDefault())
    }
}
