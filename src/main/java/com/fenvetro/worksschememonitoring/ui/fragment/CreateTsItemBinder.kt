package com.fenvetro.worksschememonitoring.ui.fragment

import android.view.View
import androidx.databinding.ViewDataBinding
import app.databinding.SpinnerFormBinding
import app.filter.CreateTSATextWatcher
import app.filter.CreateTSBTextWatcher
import app.filter.CreateTSCTextWatcher
import app.session.SessionManager

/**
 * This binds the filter form row and stores its binding on the fragment so the fragment's
 * listeners can reach the spinners and fields.
 */
class CreateTsItemBinder(private val fragment: CreateTSFragment) : (ViewDataBinding, String, Int) -> Unit {
    override fun invoke(binding: ViewDataBinding, item: String, position: Int) {
        (binding as? SpinnerFormBinding)?.let { formBinding ->
            fragment.spinnerBinding = formBinding
            val userData = SessionManager.getUserModel(fragment.requireContext())
            // The agency filter is only offered to users whose primary role is 9
            val showAgency = userData?.primaryRole == 9
            val txtAgency = formBinding.txtAgency
            // The label, spinner and separator are toggled together, so either all three agency
            // views show or none do.
            txtAgency.visibility = if (showAgency) View.VISIBLE else View.GONE
            formBinding.spinnerAgency.visibility = if (showAgency) View.VISIBLE else View.GONE
            formBinding.txtSeparatorAgency.visibility = if (showAgency) View.VISIBLE else View.GONE

            val filterData = SessionManager.getFilterData(fragment.requireContext())
            // Without session filter data, the spinners keep whatever items they already had.
            if (filterData != null) {
                formBinding.spinnerYear.setItem(filterData.masterYear)
                formBinding.spinnerDistrict.setItem(filterData.masterDistrict)
                formBinding.spinnerAgency.setItem(filterData.masterAgencyLevelOneList)
                formBinding.spinnerSector.setItem(filterData.masterSector)
                formBinding.spinnerWorkType.setItem(filterData.masterWorkType)
            }

            formBinding.apply {
                spinnerYear.onItemSelectedListener = fragment.yearSelectionListener
                spinnerSector.onItemSelectedListener = fragment.sectorSelectionListener
                // No items are set on spinnerScheme here. Only its selection listener is attached.
                spinnerScheme.onItemSelectedListener = fragment.schemeSelectionListener
                spinnerDistrict.onItemSelectedListener = fragment.districtSelectionListener
                spinnerAgency.onItemSelectedListener = fragment.agencySelectionListener
                spinnerWorkType.onItemSelectedListener = fragment.workTypeSelectionListener
                // Each watcher gets the fragment so that edits to these fields are passed to it.
                etWorkName.addTextChangedListener(CreateTSATextWatcher(fragment))
                etASNumber.addTextChangedListener(CreateTSBTextWatcher(fragment))
                etWorkAmount.addTextChangedListener(CreateTSCTextWatcher(fragment))
            }
        }
    }
}
