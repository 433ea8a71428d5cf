package com.fenvetro.worksschememonitoring.ui.activity.sessionmanagement

import android.view.View
import android.widget.AdapterView

import androidx.lifecycle.viewModelScope

import com.fenvetro.worksschememonitoring.app.common.Resource

import app.viewmodel.jobs.SessionCodesSqmfFetch
import kotlinx.coroutines.launch

/**
 * Handles year selection. When a real year is chosen, it loads the session codes for that year.
 */
class YearSelectionListener(
    private val years: List<String>,
    private val activity: SQMFRequestActivity
) : AdapterView.OnItemSelectedListener {

    /**
     * years must be the same list the spinner adapter was built from, so that position indexes it
     * correctly. The placeholder triggers no fetch. Session codes are loaded on IO.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val selectedYear = years[position]
        if (selectedYear != "Select Year") {
            val viewModel = activity.viewModel
            viewModel.mutableSessionDetail.value = Resource.loading()
            viewModel.viewModelScope.launch {
                viewModel.SessionCodesSqmfFetch(selectedYear)
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
