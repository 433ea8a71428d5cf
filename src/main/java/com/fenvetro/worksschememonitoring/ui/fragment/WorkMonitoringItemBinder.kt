/*
 * Wires the work-monitoring fragment's filter form into a list row. The session user's role
 * decides whether the agency spinner and its label show, the session's filter data fills five
 * spinners, and six fragment spinner listeners and six text watchers built with the fragment are
 * attached. Only the binding argument is read. The fragment's filterBinding field records the
 * binding last wired and is the only guard, so it must keep pointing at the wired binding.
 */
package com.fenvetro.worksschememonitoring.ui.fragment

import android.view.View
import androidx.databinding.ViewDataBinding
import app.databinding.WorkFormBinding2
import app.session.SessionManager
import watcher.WorkMonitoringAsNumberWatcher
import watcher.WorkMonitoringFsAmountWatcher
import watcher.WorkMonitoringFsNumberWatcher
import watcher.WorkMonitoringTsNumberWatcher
import watcher.WorkMonitoringWorkAmountWatcher
import watcher.WorkMonitoringWorkNameWatcher

class WorkMonitoringItemBinder(private val fragment: WorkMonitoringFragment) :
    (ViewDataBinding, String, Int) -> Unit {

    override fun invoke(binding: ViewDataBinding, item: String, position: Int) {
        // A rebind of the row already wired is skipped: setting the spinners' items again fires
        // their listeners, whose refresh rebinds the row, without end.
        if (binding is WorkFormBinding2 && binding !== fragment.filterBinding) {
            // The check is by identity. A new WorkFormBinding2 instance, such as one for a
            // recreated row view, is wired afresh and replaces the stored one, while the same
            // instance is skipped.
            fragment.filterBinding = binding
            // The work agency filter is only offered to users whose primary role is 9
            val user = SessionManager.getUser(fragment.requireContext())
            val isRoleNine = user?.primaryRole == 9
            binding.spinnerFourth.visibility = if (isRoleNine) View.VISIBLE else View.GONE
            binding.textViewThird.visibility = if (isRoleNine) View.VISIBLE else View.GONE

            // Without cached filter data the spinners are left unfilled, yet the binding is still
            // recorded and its listeners attached.
            val appFilterData = SessionManager.getFilterData(fragment.requireContext())
            if (appFilterData != null) {
                binding.spinnerSixth.setItem(appFilterData.masterYear)
                binding.spinnerThird.setItem(appFilterData.masterWorkStatus)
                binding.spinnerFourth.setItem(appFilterData.masterAgencyLevelOneList)
                binding.spinnerFifth.setItem(appFilterData.masterDistrict)
                binding.spinnerSecond.setItem(appFilterData.masterSector)
            }

            // The spinners are filled above before these listeners go on, so the fills reach none
            // of the fragment's listeners.
            binding.spinnerSixth.setOnItemSelectedListener(fragment.agencySelectedListener)
            binding.spinnerFifth.setOnItemSelectedListener(fragment.typeSelectedListener)
            binding.spinnerFirst.setOnItemSelectedListener(fragment.stateSelectedListener)
            binding.spinnerThird.setOnItemSelectedListener(fragment.itemSelectedListener)
            binding.spinnerFourth.setOnItemSelectedListener(fragment.categorySelectedListener)
            binding.spinnerSecond.setOnItemSelectedListener(fragment.statusSelectedListener)

            // Watchers are added, not replaced; the identity guard keeps one binding from
            // collecting duplicates.
            binding.firstInput.addTextChangedListener(WorkMonitoringAsNumberWatcher(fragment))
            binding.fourthInput.addTextChangedListener(WorkMonitoringTsNumberWatcher(fragment))
            binding.sixthInput.addTextChangedListener(WorkMonitoringWorkNameWatcher(fragment))
            binding.fifthInput.addTextChangedListener(WorkMonitoringWorkAmountWatcher(fragment))
            binding.thirdInput.addTextChangedListener(WorkMonitoringFsNumberWatcher(fragment))
            binding.secondInput.addTextChangedListener(WorkMonitoringFsAmountWatcher(fragment))

        }

    }
}
