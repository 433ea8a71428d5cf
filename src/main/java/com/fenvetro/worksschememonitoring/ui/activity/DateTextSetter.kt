package com.fenvetro.worksschememonitoring.ui.activity

import datepicker.formatMillis
import java.util.TimeZone

/**
 * Shows the selected date in the header.
 */
internal class DateTextSetter(private val activity: ASDetailActivity) : (Long) -> Unit {
    override fun invoke(selectedDate: Long) {
        // Uses the device zone, so the shown day can differ from UTC near midnight.
        val formattedDate = formatMillis(selectedDate, "dd-MM-yyyy", TimeZone.getDefault())
        activity.binding.includeHeader.dateText.text = formattedDate
    }
}
