/*
 * Wires the inspection fragment's filter form into a list row. When handed a WorkFormBinding2
 * whose spinnerSixth has no listener yet, it enables the form and shows or hides the agency
 * spinner and its label by the session user's role. It then fills five spinners from the session's
 * filter data and attaches six fragment spinner listeners and six text watchers built with the
 * fragment. Only the binding argument is read; item and position are ignored. The spinnerSixth
 * listener serves as the wired mark, so it must stay attached once set.
 */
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

class InspectionItemBinder(private val fragment: InspectionFragment) :
    (ViewDataBinding, String, Int) -> Unit {
    /**
     * Only a WorkFormBinding2 is populated, once: setting the spinners' items again on a rebind
     * fires their listeners, whose refresh rebinds the row, without end. Any other binding type is
     * left untouched.
     */
    override fun invoke(binding: ViewDataBinding, item: String, position: Int) {
        if (binding is WorkFormBinding2 && binding.spinnerSixth.onItemSelectedListener == null) {
            binding.setEnabled(true)

            // The work agency filter is only offered to users whose primary role is 9
            val user = SessionManager.getUser(fragment.requireContext())
            // A null user, or any role other than 9, yields false and hides both views.
            val isRoleNine = user?.primaryRole == 9
            binding.spinnerFourth.visibility = if (isRoleNine) View.VISIBLE else View.GONE
            binding.textViewThird.visibility = if (isRoleNine) View.VISIBLE else View.GONE

            // With no cached filter data the spinners keep whatever items they had, but listeners
            // and watchers are still attached, so the row still counts as wired.
            val appFilterData = SessionManager.getFilterData(fragment.requireContext())
            if (appFilterData != null) {
                binding.spinnerSixth.setItem(appFilterData.masterYear)
                binding.spinnerThird.setItem(appFilterData.masterWorkStatus)
                binding.spinnerFourth.setItem(appFilterData.masterAgencyLevelOneList)
                binding.spinnerFifth.setItem(appFilterData.masterDistrict)
                binding.spinnerSecond.setItem(appFilterData.masterSector)
            }

            // The spinners are filled above before any listener goes on, so the fills reach none
            // of the fragment's listeners. Attaching spinnerSixth's listener here is what makes
            // later calls skip this block.
            binding.spinnerSixth.setOnItemSelectedListener(fragment.departmentListener)
            binding.spinnerFifth.setOnItemSelectedListener(fragment.unitListener)
            binding.spinnerFirst.setOnItemSelectedListener(fragment.placeholderListener)
            binding.spinnerThird.setOnItemSelectedListener(fragment.stageListener)
            binding.spinnerFourth.setOnItemSelectedListener(fragment.categoryListener)
            binding.spinnerSecond.setOnItemSelectedListener(fragment.statusListener)

            // addTextChangedListener adds a watcher rather than replacing one, so the once-only
            // guard also keeps each field from getting a second watcher.
            binding.firstInput.addTextChangedListener(InspectionAsNumberWatcher(fragment))
            binding.fourthInput.addTextChangedListener(InspectionTsNumberWatcher(fragment))
            binding.sixthInput.addTextChangedListener(InspectionWorkNameWatcher(fragment))
            binding.fifthInput.addTextChangedListener(InspectionWorkAmountWatcher(fragment))
            binding.thirdInput.addTextChangedListener(InspectionFsNumberWatcher(fragment))
            binding.secondInput.addTextChangedListener(InspectionFsAmountWatcher(fragment))

        }
    }

}
