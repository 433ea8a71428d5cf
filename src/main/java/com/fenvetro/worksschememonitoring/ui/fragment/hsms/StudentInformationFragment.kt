/*
 * Shows students in seven class sections, each a header plus a RecyclerView fed by its own
 * StateAdapter. setupViews reads the hostel detail response saved in the session, makes visible
 * the headers of classes that have students, and binds adapters A to G to the sections.
 * setupListeners attaches header click handlers, and loadData starts flow collectors on the view
 * model. The isSyncing collector loads class 23 records from the DAO off the main thread and
 * pushes them to the last section, while each other flag is handed to a collector object that
 * receives the fragment. Tapping a student row opens the detail activity with that student's id.
 */
package com.fenvetro.worksschememonitoring.ui.fragment.hsms

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.fenvetro.worksschememonitoring.R
import app.attendance.HiltStudentInformationFragment
import app.attendance.StudentInfoClickListener
import app.attendance.StudentInformationClickListener
import app.databinding.FragmentStudentInformationBinding
import app.datepicker.ItemActionHandler
import app.model.StudentInfo
import app.session.SessionManager
import app.attendance.toggleFlags
import app.attendance.toggleStudentInfo
import app.attendance.toggleStudentInfoL
import com.fenvetro.worksschememonitoring.ui.activity.hsms.StudentInfoDetailActivity
import ui.state.Content
import ui.state.StateAdapter
import com.fenvetro.worksschememonitoring.viewmodel.HSMSViewModel
import com.fenvetro.worksschememonitoring.app.common.Resource
import extensions.hide
import extensions.scrollToView
import extensions.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StudentInformationFragment : HiltStudentInformationFragment() {

    internal lateinit var binding: FragmentStudentInformationBinding
    internal val viewModel: HSMSViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        binding =
            FragmentStudentInformationBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun setupViews() {

        // The value is the whole hostel detail response, not an id; when it or its classDetails
        // list is null the safe calls skip the loop and no header visibility changes.
        val hostelId = SessionManager.getHostelDetailResponse(requireContext())

        // Show the section header of every class that has students
        hostelId?.classDetails?.forEach { student ->
            if (student.getAvailableStudents() > 0) {
                // Class ids map to sections out of order: 17 to mItem2, 18 to mItem3, 19 to
                // mItem4, 20 to mItem1, then 21, 22 and 23 to mItem5, mItem6 and mItem7. Any other
                // id, or a class with zero available students, changes nothing. The adapter
                // bindings below follow the same mapping, so a change here must be matched there.
                when (student.getClassId()) {
                    "17" -> binding.mItem2.header.root.visibility = View.VISIBLE
                    "18" -> binding.mItem3.header.root.visibility = View.VISIBLE
                    "19" -> binding.mItem4.header.root.visibility = View.VISIBLE
                    "20" -> binding.mItem1.header.root.visibility = View.VISIBLE
                    "21" -> binding.mItem5.header.root.visibility = View.VISIBLE
                    "22" -> binding.mItem6.header.root.visibility = View.VISIBLE
                    "23" -> binding.mItem7.header.root.visibility = View.VISIBLE
                }
            }
        }

        // Binding order mirrors the header mapping above: adapter A serves class 17 in mItem2, D
        // serves class 20 in mItem1, and G serves class 23 in mItem7.
        binding.mItem2.recyclerView.adapter = sectionAdapterA.concatAdapter
        binding.mItem3.recyclerView.adapter = sectionAdapterB.concatAdapter
        binding.mItem4.recyclerView.adapter = sectionAdapterC.concatAdapter
        binding.mItem1.recyclerView.adapter = sectionAdapterD.concatAdapter
        binding.mItem5.recyclerView.adapter = sectionAdapterE.concatAdapter
        binding.mItem6.recyclerView.adapter = sectionAdapterF.concatAdapter
        binding.mItem7.recyclerView.adapter = sectionAdapterG.concatAdapter
    }

    override fun setupObservers() {
    }

    override fun setupListeners() {

         // Headers alternate between the two listener types, with indexes 0, 0, 1, 1, 2, 2, 3 in
         // section order; each listener is given the fragment itself.
         binding.mItem2.header.root.setOnClickListener(StudentInfoClickListener(this,0))
         binding.mItem3.header.root.setOnClickListener(StudentInformationClickListener(this,0))
         binding.mItem4.header.root.setOnClickListener(StudentInfoClickListener(this,1))
         binding.mItem1.header.root.setOnClickListener(StudentInformationClickListener(this,1))
         binding.mItem5.header.root.setOnClickListener(StudentInfoClickListener(this,2))
         binding.mItem6.header.root.setOnClickListener(StudentInformationClickListener(this,2))
         binding.mItem7.header.root.setOnClickListener(StudentInfoClickListener(this,3))
    }

    override fun loadData() {
        // The view model is made here, on the main thread: the collectors below read it from IO
        // threads at once, and each would otherwise make its own and miss the headers' flags.
        viewModel
        // collectLatest cancels the block for the previous value when a new one arrives, so a
        // class 23 query still running for true is abandoned if false follows, and its rows never
        // land over the cleared list.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            viewModel.isSyncing.collectLatest { value ->
                if (value) {
                    // The DAO query runs on the IO thread; the class id is passed here as the
                    // number 23, while the header mapping compares the string "23".
                    val students = viewModel.hsmsDao.getRecordsByClass(23)

                    // Update UI on the main thread
                    withContext(Dispatchers.Main) {
                        // The arrow is shown, adapter G filled and the scroll view moved to that
                        // section in one main-thread step, after the query has returned its rows.
                        binding.mItem7.header.imgBottomSheetArrow.show()
                        sectionAdapterG.setState(Resource.success(students))
                        binding.scrollView.scrollToView(binding.mItem7.root)
                    }
                } else  {
                    withContext(Dispatchers.Main) {
                        binding.mItem7.header.imgBottomSheetArrow.hide()
                        // When syncing stops, the section is emptied with a success state holding
                        // an empty list rather than a loading or error state, and its arrow is
                        // hidden.
                        sectionAdapterG.setState(Resource.success(emptyList<StudentInfo>()))
                    }
                }
            }
        }

        // These collectors run on the IO dispatcher, so any view work added inside them must
        // switch to the main thread. Each runs until the view lifecycle scope is cancelled when
        // the fragment's view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Each emitted value gets a new collector object, which is called with that value. The
            // binding and adapters are internal, so objects like this one can reach them through
            // the fragment.
            viewModel.isLoading.collectLatest { Class17StudentsToggleCollector(this@StudentInformationFragment)(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            viewModel.isError.collectLatest { Class18StudentsToggleCollector(this@StudentInformationFragment)(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            viewModel.isRefreshing.collectLatest { Class19StudentsToggleCollector(this@StudentInformationFragment)(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            viewModel.isSaving.collectLatest { ToggleListSheetAction(this@StudentInformationFragment)(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            viewModel.isDeleting.collectLatest { ToggleSecondSheetAction(this@StudentInformationFragment)(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            viewModel.isUploading.collectLatest { ToggleThirdSheetAction(this@StudentInformationFragment)(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            viewModel.isSyncing.collectLatest { }
        }
    }

    companion object {
        const val DEFAULT_SECTION = 0
    }

    /**
     * The lazy block runs on first use, after the fragment is constructed, so
     * studentClickListener, declared further down, is already set when it is captured. All seven
     * adapters share the student row layout and click listener and differ only in the section they
     * are bound to.
     */
    internal val sectionAdapterA by lazy {
        StateAdapter(
            StateAdapter.Builder(
                this,
                Content<StudentInfo>(
                    R.layout.item_student_info, studentClickListener

                )
            )
        )
    }
    internal val sectionAdapterB by lazy {
        StateAdapter(
            StateAdapter.Builder(
                this,
                Content<StudentInfo>(
                    R.layout.item_student_info, studentClickListener

                )
            )
        )
    }
    internal val sectionAdapterC by lazy {
        StateAdapter(
            StateAdapter.Builder(
                this,
                Content<StudentInfo>(
                    R.layout.item_student_info, studentClickListener

                )
            )
        )
    }
    internal val sectionAdapterD by lazy {
        StateAdapter(
            StateAdapter.Builder(
                this,
                Content<StudentInfo>(
                    R.layout.item_student_info, studentClickListener

                )
            )
        )
    }
    internal val sectionAdapterE by lazy {
        StateAdapter(
            StateAdapter.Builder(
                this,
                Content<StudentInfo>(
                    R.layout.item_student_info, studentClickListener

                )
            )
        )
    }
    internal val sectionAdapterF by lazy {
        StateAdapter(
            StateAdapter.Builder(
                this,
                Content<StudentInfo>(
                    R.layout.item_student_info, studentClickListener

                )
            )
        )
    }
    internal val sectionAdapterG by lazy {
        StateAdapter(
            StateAdapter.Builder(
                this,
                Content<StudentInfo>(
                    R.layout.item_student_info, studentClickListener

                )
            )
        )
    }

   /**
    * Opens the detail activity for a tapped row, passing the student id under "args_student_id".
    * requireContext throws IllegalStateException if a click arrives while the fragment is
    * detached.
    */
   private val studentClickListener = object : ItemActionHandler<StudentInfo> {
        override fun onItemClick(model: StudentInfo) {
            val context = requireContext()
            val intent = Intent(context, StudentInfoDetailActivity::class.java).putExtra("args_student_id", model.getStudentId())
            context.startActivity(intent)
        }
    }
}
