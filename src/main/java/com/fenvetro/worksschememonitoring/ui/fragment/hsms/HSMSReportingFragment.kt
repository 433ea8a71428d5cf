/*
 * Hosts either a daily or a monthly attendance report as a child fragment, and a radio group
 * switches between them. onCreateView sets the binding that every other method reads, so
 * setupViews and setupObservers must run after it. setupViews puts in the daily report once. Each
 * later radio change swaps the child and renames the activity.
 */
package com.fenvetro.worksschememonitoring.ui.fragment.hsms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.commit
import app.attendance.AttendanceDateFragment
import app.attendance.HiltHsmsReportingFragment
import app.databinding.FragmentHsmsReportingBinding
import app.attendance.MonthlyAttendanceFragment
import com.fenvetro.worksschememonitoring.R

class HSMSReportingFragment : HiltHsmsReportingFragment() {

    private lateinit var binding: FragmentHsmsReportingBinding

    companion object {
        const val INITIAL_POSITION = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHsmsReportingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupViews() {
        /* Load the initial child fragment into the container */
        if (childFragmentManager.findFragmentById(binding.fragmentContainer.id) == null) {
            childFragmentManager.commit {
                // add keeps anything already in the container underneath, so it runs only when
                // no child fragment was restored.
                add(binding.fragmentContainer.id, AttendanceDateFragment())
            }
        }
    }

    override fun setupListeners() {}
    override fun loadData() {}

    override fun setupObservers() {
        // Each check change builds a fresh child, and replace removes whatever is in
        // R.id.container first. Any id other than the two report buttons leaves the child and the
        // title unchanged.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when(checkedId) {
                R.id.rbDailyReport -> {
                    updateTitle("daily reporting")
                    childFragmentManager.beginTransaction().replace(R.id.container, AttendanceDateFragment(), null).commit()
                }
                R.id.rbMonthlyReport -> {
                    updateTitle("monthly reporting")
                    childFragmentManager.beginTransaction().replace(R.id.container, MonthlyAttendanceFragment(), null).commit()
                }
            }
        }
    }

    /** The screen's title names the report shown. */
    fun updateTitle(title: String) {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // must only run while it is hosted.
        requireActivity().title = title
    }
}
