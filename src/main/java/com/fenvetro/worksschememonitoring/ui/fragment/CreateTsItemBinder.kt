package com.fenvetro.worksschememonitoring.ui.fragment

import android.view.View
import androidx.databinding.ViewDataBinding
import app.databinding.LayoutFilterTsBinding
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
        // A rebind of the row already wired is skipped: setting the spinners' items again fires
        // their listeners, whose refresh rebinds the row, without end.
        (binding as? LayoutFilterTsBinding)?.takeIf { it !== fragment.spinnerBinding }?.let { formBinding ->
            fragment.spinnerBinding = formBinding
            val userData = SessionManager.getUser(fragment.requireContext())
            // The agency filter is only offered to users whose primary role is 9
            val showAgency = userData?.primaryRole == 9
            val txtAgency = formBinding.firstLabel
            // The label, spinner and separator are toggled together, so either all three agency
            // views show or none do.
            txtAgency.visibility = if (showAgency) View.VISIBLE else View.GONE
            formBinding.firstSpinner.visibility = if (showAgency) View.VISIBLE else View.GONE
            formBinding.secondLabel.visibility = if (showAgency) View.VISIBLE else View.GONE

            val filterData = SessionManager.getFilterData(fragment.requireContext())
            // Without session filter data, the spinners keep whatever items they already had.
            if (filterData != null) {
                formBinding.thirdSpinner.setItem(filterData.masterYear)
                formBinding.secondSpinner.setItem(filterData.masterDistrict)
                formBinding.firstSpinner.setItem(filterData.masterAgencyLevelOneList)
                formBinding.fifthSpinner.setItem(filterData.masterSector)
                formBinding.sixthSpinner.setItem(filterData.masterApprovalStatus)
            }

            formBinding.apply {
                // Each spinner gets the fragment's listener of the list it shows: year, sector,
                // scheme, district, agency and approval status.
                thirdSpinner.onItemSelectedListener = fragment.agencySelectionListener
                fifthSpinner.onItemSelectedListener = fragment.workSelectionListener
                // No items are set on the scheme spinner here. Only its selection listener is attached.
                fourthSpinner.onItemSelectedListener = fragment.itemSelectionListener
                secondSpinner.onItemSelectedListener = fragment.yearSelectionListener
                firstSpinner.onItemSelectedListener = fragment.periodSelectionListener
                sixthSpinner.onItemSelectedListener = fragment.statusSelectionListener
                // Each watcher gets the fragment so that edits to these fields are passed to it:
                // work name, AS number and work amount.
                thirdInput.addTextChangedListener(CreateTSATextWatcher(fragment))
                firstInput.addTextChangedListener(CreateTSBTextWatcher(fragment))
                secondInput.addTextChangedListener(CreateTSCTextWatcher(fragment))
            }
        }
    }
}
