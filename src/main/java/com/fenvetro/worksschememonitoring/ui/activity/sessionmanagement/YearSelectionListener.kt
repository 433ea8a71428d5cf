package com.fenvetro.worksschememonitoring.ui.activity.sessionmanagement

import android.view.View
import android.widget.AdapterView

import androidx.lifecycle.viewModelScope

import com.fenvetro.worksschememonitoring.app.common.Resource

import kotlinx.coroutines.Dispatchers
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
     * correctly. The placeholder triggers no fetch. Session codes are loaded off the main thread.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val selectedYear = years[position]
        if (selectedYear != "Select Year") {
            val viewModel = activity.viewModel
            viewModel.sessionCodesState.value = Resource.loading()
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.fetchSessionCodesSqmf(selectedYear)
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
