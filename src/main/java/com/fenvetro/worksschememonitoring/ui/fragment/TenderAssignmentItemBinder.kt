package com.fenvetro.worksschememonitoring.ui.fragment

import android.view.View
import androidx.databinding.ViewDataBinding
import app.databinding.LayoutFilterTenderAssignmentBinding
import app.session.SessionManager
import androidx.core.widget.doAfterTextChanged
import com.fenvetro.worksschememonitoring.ui.fragment.TenderAssignmentFragment.Companion.refreshList

/**
 * Binder for the tender-assignment filter form: year, district, agency and tender status spinners
 * and the text fields.
 */
class TenderAssignmentItemBinder(private val fragment: TenderAssignmentFragment) :
    (ViewDataBinding, String, Int) -> Unit {

    override fun invoke(binding: ViewDataBinding, item: String, position: Int) {
        // Bindings other than LayoutFilterTenderAssignmentBinding are ignored, and so is a rebind of the row already
        // wired: setting the spinners' items again fires their listeners, whose refresh rebinds
        // the row, without end.
        if (binding is LayoutFilterTenderAssignmentBinding && binding.spinnerFootPrint.onItemSelectedListener == null) {
            // The work agency filter is only offered to users whose primary role is 9
            val user = SessionManager.getUser(fragment.requireContext())
            // A missing user model does not equal 9, so without a session the agency spinner and
            // its label stay hidden.
            val isRoleNine = user?.primaryRole == 9
            binding.spinnerActivity.visibility = if (isRoleNine) View.VISIBLE else View.GONE
            binding.label.visibility = if (isRoleNine) View.VISIBLE else View.GONE

                val appFilterData = SessionManager.getFilterData(fragment.requireContext())
                // Without stored filter data the spinner items stay unchanged. The listeners are
                // still attached.
                if (appFilterData != null) {
                    binding.spinnerFootPrint.setItem(appFilterData.masterYear)
                    binding.spinnerAction.setItem(appFilterData.masterDistrict)
                    binding.spinnerActivity.setItem(appFilterData.masterAgencyLevelOneList)
                    binding.spinnerSubject.setItem(appFilterData.masterTenderStatusList)
                }

                binding.spinnerFootPrint.setOnItemSelectedListener(fragment.typeFilterListener)
                binding.spinnerAction.setOnItemSelectedListener(fragment.categoryFilterListener)
                binding.spinnerActivity.setOnItemSelectedListener(fragment.statusFilterListener)
                binding.spinnerSubject.setOnItemSelectedListener(fragment.departmentFilterListener)
            // Each field stores its text on the fragment, which filters its list again. The rows
            // carry no FS amount, so that field only filters again.
            binding.title.doAfterTextChanged { fragment.departmentFilter = it.toString().trim(); refreshList(fragment) }
            binding.value.doAfterTextChanged { fragment.ownerFilter = it.toString().trim(); refreshList(fragment) }
            binding.footer.doAfterTextChanged { fragment.keyword = it.toString().trim(); refreshList(fragment) }
            binding.unit.doAfterTextChanged { fragment.regionFilter = it.toString().trim(); refreshList(fragment) }
            binding.description.doAfterTextChanged { fragment.dateFilter = it.toString().trim(); refreshList(fragment) }
            binding.label1.doAfterTextChanged { refreshList(fragment) }
        }
    }

}
