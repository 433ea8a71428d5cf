package com.fenvetro.worksschememonitoring.ui.activity

import app.databinding.ReportFormBinding2
import app.datepicker.formatMillis
import java.util.TimeZone

class SubmittedDateTextSetter(private val binding: ReportFormBinding2): (Long) -> Unit {
    override fun invoke(millis: Long) {
        binding.text2.text = millis.formatMillis("dd-MM-yyyy", TimeZone.getDefault())
    }
}
