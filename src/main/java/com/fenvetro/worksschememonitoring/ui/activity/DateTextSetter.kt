package com.fenvetro.worksschememonitoring.ui.activity

import app.datepicker.formatMillis
import java.util.TimeZone

/**
 * Shows the selected date in the TS form's date field.
 */
internal class DateTextSetter(private val activity: ASDetailActivity) : (Long) -> Unit {
    override fun invoke(selectedDate: Long) {
        // Uses the device zone, so the shown day can differ from UTC near midnight.
        val formattedDate = selectedDate.formatMillis("dd-MM-yyyy", TimeZone.getDefault())
        activity.binding.includeHeader.firstInput.setText(formattedDate)
    }
}
