package com.fenvetro.worksschememonitoring.ui.fragment

import android.view.View
import androidx.databinding.ViewDataBinding
import app.databinding.WorkFormBinding2
import app.session.SessionManager
import watcher.InspectionAsNumberWatcher
import watcher.InspectionFsAmountWatcher
import watcher.InspectionFsNumberWatcher
import watcher.InspectionTsNumberWatcher
import watcher.InspectionWorkAmountWatcher
import watcher.InspectionWorkNameWatcher

/**
 * Binder for the inspection filter form. It points the spinners and text fields at the fragment's
 * own listeners and watchers.
 */
class InspectionItemBinder(private val fragment: InspectionFragment) :
    (ViewDataBinding, String, Int) -> Unit {
    /**
     * Only a WorkFormBinding2 is populated. Any other binding type is left untouched.
     */
    override fun invoke(binding: ViewDataBinding, item: String, position: Int) {
        if (binding is WorkFormBinding2) {
            binding.enabled = true

            // The work agency filter is only offered to users whose primary role is 9
            val user = SessionManager.getUserModel(fragment.requireContext())
            // A missing user model does not equal 9, so without a session the agency spinner and
            // its label stay hidden.
            val isRoleNine = user?.primaryRole == 9
            binding.spinnerWorkAgency.visibility = if (isRoleNine) View.VISIBLE else View.GONE
            binding.txtWorkAgency.visibility = if (isRoleNine) View.VISIBLE else View.GONE

            val appFilterData = SessionManager.getAppFilterData(fragment.requireContext())
            // Without stored filter data the spinners keep whatever items they already hold. The
            // listeners below are attached either way.
            if (appFilterData != null) {
                binding.spinnerYear.setItem(appFilterData.masterYear)
                binding.spinnerWorkStatus.setItem(appFilterData.masterWorkStatus)
                binding.spinnerWorkAgency.setItem(appFilterData.masterAgencyLevelOneList)
                binding.spinnerDistrict.setItem(appFilterData.masterDistrict)
                binding.spinnerSector.setItem(appFilterData.masterSector)
            }

            binding.spinnerYear.setOnItemSelectedListener(fragment.yearListener)
            binding.spinnerDistrict.setOnItemSelectedListener(fragment.districtListener)
            // Category gets a listener here but no items from the filter data.
            binding.spinnerCategory.setOnItemSelectedListener(fragment.categoryListener)
            binding.spinnerWorkStatus.setOnItemSelectedListener(fragment.workStatusListener)
            binding.spinnerWorkAgency.setOnItemSelectedListener(fragment.agencyListener)
            binding.spinnerSector.setOnItemSelectedListener(fragment.sectorListener)

            binding.etASNumber.addTextChangedListener(InspectionAsNumberWatcher(fragment))
            binding.etTSNumber.addTextChangedListener(InspectionTsNumberWatcher(fragment))
            binding.etWorkName.addTextChangedListener(InspectionWorkNameWatcher(fragment))
            binding.etWorkAmount.addTextChangedListener(InspectionWorkAmountWatcher(fragment))
            binding.etFSNumber.addTextChangedListener(InspectionFsNumberWatcher(fragment))
            binding.etFSAmount.addTextChangedListener(InspectionFsAmountWatcher(fragment))

        }
    }

}
