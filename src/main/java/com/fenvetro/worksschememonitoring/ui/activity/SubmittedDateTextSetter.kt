package com.fenvetro.worksschememonitoring.ui.activity

import app.databinding.ReportFormBinding2
import app.datepicker.DateUtils
import java.util.TimeZone

class SubmittedDateTextSetter(private val binding: ReportFormBinding2): (Long) -> Unit {
    override fun invoke(millis: Long) {
        binding.titleTwo.text = DateUtils.formatMillis(millis, "dd-MM-yyyy", TimeZone.getDefault())
    }
}
