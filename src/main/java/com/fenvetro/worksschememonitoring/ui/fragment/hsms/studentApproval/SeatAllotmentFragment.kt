/*
 * Shows the list of seat allotment applications. onResume and reloadData call refreshList, which
 * posts LOADING and then runs StudentApplicationListCoroutine on the IO dispatcher with the
 * session user's ssoId. The observer on seatAllotments turns that result into progress, error
 * toasts and recycler visibility. On success it copies the list into both seatRequests and
 * seatRequestsCopy and then runs SeatRequestsCoroutine on the main thread. Tapping a row opens
 * StudentApplicationDetailActivity for that application.
 */
package com.fenvetro.worksschememonitoring.ui.fragment.hsms.studentApproval

import ui.state.Content
import ui.state.StateAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.ConcatAdapter
import base.BaseFragment
import base.SeatRequestsCoroutine
import app.datepicker.ItemActionHandler
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.ui.activity.hsms.StudentApplicationDetailActivity
import com.fenvetro.worksschememonitoring.viewmodel.SeatAllotmentViewModel
import app.databinding.FragmentSeatAllotmentBinding
import app.viewmodel.jobs.StudentApplicationListCoroutine
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.model.StudentApplication
import app.model.StudentApplicationListResponse
import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.app.common.Resource.Status as ResourceStatus
import app.session.SessionManager
import app.util.StringUtils

class SeatAllotmentFragment : BaseFragment() {

    lateinit var binding: FragmentSeatAllotmentBinding
    /**
     * The view model is scoped to the host activity's ViewModelStore. It therefore lives past this
     * fragment's view, and other fragments of the same activity that ask for it this way share it.
     */
    val viewModel by createViewModelLazy(
        SeatAllotmentViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory }
    )
    /**
     * Both lists are cleared and refilled with the same contents on every successful load, so
     * repeated loads never pile up duplicates.
     */
    val seatRequests = ArrayList<StudentApplication>()
    val seatRequestsCopy = ArrayList<StudentApplication>()


    val onItemClick = object : ItemActionHandler<StudentApplication> {
        override fun onItemClick(model: StudentApplication) {
            val studentApplication = model
            val context = requireContext()
            context.startActivity(
                Intent(context, StudentApplicationDetailActivity::class.java)
                    .putExtra("appliationID", StringUtils.toSafeString(studentApplication.applicantStudentId))
                    .putExtra("hostelID", StringUtils.orZero(studentApplication.hostelId?.toIntOrNull()))
            )
        }
    }

    /**
     * Both groups are created lazily on first access in initViews. The ConcatAdapter lists student
     * rows first, then the no-data section.
     */
    val studentGroup by lazy {
        StateAdapter(
            StateAdapter.Builder(
                this,
                Content<StudentApplication>(R.layout.seat_request_student_list, onItemClick)
            )
        )
    }

    val noDataGroup by lazy {
        StateAdapter(
            StateAdapter.Builder(this, Content<Int>(R.layout.layout_no_data))
        )
    }

    override fun initViews() {
        // This uses binding, which is only assigned in onCreateView, so it must run after the view
        // has been inflated.
        binding.recyclerView.adapter =
            ConcatAdapter(studentGroup.concatAdapter, noDataGroup.concatAdapter)
    }

    override fun reloadData() {
        refreshList()
    }

    override fun initListeners() {
    }

    override fun observeData() {
        viewModel.seatAllotments
            .observe(viewLifecycleOwner) { resource: Resource<*>? ->
                if (resource != null) {
                    // The recycler is visible only on SUCCESS and is hidden while loading and
                    // after an error.
                    binding.recyclerView.visibility = when (resource.status) {
                        ResourceStatus.SUCCESS -> View.VISIBLE
                        else -> View.GONE
                    }

                    when (resource.status) {
                        ResourceStatus.SUCCESS -> {
                            hideProgress()
                            (resource.data as StudentApplicationListResponse?)?.studentAppicationList?.run {
                                seatRequests.clear()
                                seatRequests.addAll(this)
                                seatRequestsCopy.clear()
                                seatRequestsCopy.addAll(this)
                                // The coroutine starts only after both lists have been filled, so
                                // it sees the new data.
                                lifecycleScope.launch(Dispatchers.Main) {
                                    SeatRequestsCoroutine(this@SeatAllotmentFragment).run()
                                }
                            }
                        }

                        ResourceStatus.ERROR -> {
                            hideProgress()
                            // If the server gave no message, the generic default error text is
                            // shown.
                            val message = resource.message
                                ?: getString(R.string.default_error_message)
                            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                        }

                        ResourceStatus.LOADING -> {
                            showProgress(getString(R.string.please_wait), false)
                        }
                    }
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val inflate = FragmentSeatAllotmentBinding.inflate(inflater, container, false)
        binding = inflate
        return binding.root
    }

    fun refreshList() {
        val ssoId = SessionManager.getUser(requireContext())?.ssoId ?: ""
        // LOADING is set on the calling thread before the IO job starts, so the observer shows
        // progress before any result can arrive.
        viewModel.mutableSeatAllotments.value = Resource.loading()
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            StudentApplicationListCoroutine(viewModel, ssoId).run()
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * The list reloads every time the fragment resumes, for example after returning from the
     * detail activity, in addition to any reloadData call.
     */
    override fun onResume() {
        super.onResume()
        refreshList()
    }
}
