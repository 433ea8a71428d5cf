package com.fenvetro.worksschememonitoring.ui.fragment

import android.view.View
import androidx.databinding.ViewDataBinding
import app.databinding.InputFormBinding
import app.session.SessionManager
import watcher.TenderAssignmentAsNumberWatcher
import watcher.TenderAssignmentFsAmountWatcher
import watcher.TenderAssignmentFsNumberWatcher
import watcher.TenderAssignmentTsNumberWatcher
import watcher.TenderAssignmentWorkAmountWatcher
import watcher.TenderAssignmentWorkNameWatcher

/**
 * Binder for the tender-assignment filter form. It has no district, sector or category spinner,
 * but adds approval status.
 */
class TenderAssignmentItemBinder(private val fragment: TenderAssignmentFragment) :
    (ViewDataBinding, String, Int) -> Unit {

    override fun invoke(binding: ViewDataBinding, item: String, position: Int) {
        // Bindings other than InputFormBinding are ignored.
        if (binding is InputFormBinding) {
            // The work agency filter is only offered to users whose primary role is 9
            val user = SessionManager.getUserModel(fragment.requireContext())
            // A missing user model does not equal 9, so without a session the agency spinner and
            // its label stay hidden.
            val isRoleNine = user?.primaryRole == 9
            binding.spinnerWorkAgency.visibility = if (isRoleNine) View.VISIBLE else View.GONE
            binding.txtWorkAgency.visibility = if (isRoleNine) View.VISIBLE else View.GONE

                val appFilterData = SessionManager.getAppFilterData(fragment.requireContext())
                // Without stored filter data the spinner items stay unchanged. The listeners are
                // still attached.
                if (appFilterData != null) {
                    binding.spinnerYear.setItem(appFilterData.masterYear)
                    binding.spinnerWorkStatus.setItem(appFilterData.masterWorkStatus)
                    binding.spinnerWorkAgency.setItem(appFilterData.masterAgencyLevelOneList)
                    binding.spinnerApprovalStatus.setItem(appFilterData.masterApprovalStatus)
                }

                binding.spinnerYear.setOnItemSelectedListener(fragment.yearFilterListener)
                binding.spinnerWorkStatus.setOnItemSelectedListener(fragment.workStatusFilterListener)
                binding.spinnerWorkAgency.setOnItemSelectedListener(fragment.agencyFilterListener)
                binding.spinnerApprovalStatus.setOnItemSelectedListener(fragment.approvalStatusFilterListener)
            // Each field gets its own watcher built around the fragment, so typing in it is
            // reported back to that fragment.
            binding.etASNumber.addTextChangedListener(TenderAssignmentAsNumberWatcher(fragment))
            binding.etTSNumber.addTextChangedListener(TenderAssignmentTsNumberWatcher(fragment))
            binding.etWorkName.addTextChangedListener(TenderAssignmentWorkNameWatcher(fragment))
            binding.etWorkAmount.addTextChangedListener(TenderAssignmentWorkAmountWatcher(fragment))
            binding.etFSNumber.addTextChangedListener(TenderAssignmentFsNumberWatcher(fragment))
            binding.etFSAmount.addTextChangedListener(TenderAssignmentFsAmountWatcher(fragment))
        }
    }

}
