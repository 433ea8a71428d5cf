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

/**
 * Binder for the work-monitoring filter form. It also hands the binding itself to the fragment.
 */
class WorkMonitoringItemBinder(private val fragment: WorkMonitoringFragment) :
    (ViewDataBinding, String, Int) -> Unit {

    override fun invoke(binding: ViewDataBinding, item: String, position: Int) {
        if (binding is WorkFormBinding2) {
            // The fragment keeps this binding so it can reach the filter views later. It is set
            // before any other wiring and is replaced by whichever WorkFormBinding2 was bound
            // last.
            fragment.filterBinding = binding
            // The work agency filter is only offered to users whose primary role is 9
            val user = SessionManager.getUserModel(fragment.requireContext())
            // A missing user model does not equal 9, so without a session the agency spinner and
            // its label stay hidden.
            val isRoleNine = user?.primaryRole == 9
            binding.spinnerWorkAgency.visibility = if (isRoleNine) View.VISIBLE else View.GONE
            binding.txtWorkAgency.visibility = if (isRoleNine) View.VISIBLE else View.GONE

            val appFilterData = SessionManager.getAppFilterData(fragment.requireContext())
            // Without stored filter data the spinners keep their current items. The listeners
            // below are attached either way.
            if (appFilterData != null) {
                binding.spinnerYear.setItem(appFilterData.masterYear)
                binding.spinnerWorkStatus.setItem(appFilterData.masterWorkStatus)
                binding.spinnerWorkAgency.setItem(appFilterData.masterAgencyLevelOneList)
                binding.spinnerDistrict.setItem(appFilterData.masterDistrict)
                binding.spinnerSector.setItem(appFilterData.masterSector)
            }

            binding.spinnerYear.setOnItemSelectedListener(fragment.yearSelectedListener)
            binding.spinnerDistrict.setOnItemSelectedListener(fragment.districtSelectedListener)
            // Category gets a listener here but no items from the filter data.
            binding.spinnerCategory.setOnItemSelectedListener(fragment.categorySelectedListener)
            binding.spinnerWorkStatus.setOnItemSelectedListener(fragment.workStatusSelectedListener)
            binding.spinnerWorkAgency.setOnItemSelectedListener(fragment.agencySelectedListener)
            binding.spinnerSector.setOnItemSelectedListener(fragment.sectorSelectedListener)

            binding.etASNumber.addTextChangedListener(WorkMonitoringAsNumberWatcher(fragment))
            binding.etTSNumber.addTextChangedListener(WorkMonitoringTsNumberWatcher(fragment))
            binding.etWorkName.addTextChangedListener(WorkMonitoringWorkNameWatcher(fragment))
            binding.etWorkAmount.addTextChangedListener(WorkMonitoringWorkAmountWatcher(fragment))
            binding.etFSNumber.addTextChangedListener(WorkMonitoringFsNumberWatcher(fragment))
            binding.etFSAmount.addTextChangedListener(WorkMonitoringFsAmountWatcher(fragment))

        }

    }
}
