package com.fenvetro.worksschememonitoring.ui.fragment.hsms

import ui.state.StateAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.fenvetro.worksschememonitoring.viewmodel.HSMSViewModel
import com.fenvetro.worksschememonitoring.app.common.Resource
import app.databinding.SummaryBinding2
import extensions.hide
import extensions.scrollToView
import extensions.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.StudentInfo

class StudentInformationFragment : Fragment() {

    private val viewModel: HSMSViewModel by viewModels()
    private val sectionAdapterG by lazy { StateAdapter() }
    private lateinit var binding: SummaryBinding2


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = SummaryBinding2.inflate(inflater, container, false)
        setupViewModels()
        return binding.root
    }

    private fun setupViewModels() {
        // Tied to the view lifecycle, so collection stops before the binding outlives its view.
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the running block when a new value arrives, so a slow student
            // lookup for an earlier true cannot redraw the sheet after a later false.
            viewModel.loadVisibility.collectLatest { value ->
                if (value) {
                    // The UI changes below start only after this lookup returns.
                    val students = viewModel.hsmsDao.getStudentInfo(23)

                    // Update UI on the main thread
                    withContext(Dispatchers.Main) {
                        binding.bottomSheet.header.imgBottomSheetArrow.show()
                        sectionAdapterG.setState(Resource.success(students))
                        binding.scrollView.scrollToView(binding.bottomSheet.root)
                    }
                } else  {
                    withContext(Dispatchers.Main) {
                        binding.bottomSheet.header.imgBottomSheetArrow.hide()
                        // Hiding submits an empty success, so rows from the last show are cleared,
                        // not left behind.
                        sectionAdapterG.setState(Resource.success(emptyList<StudentInfo>()))
                    }
                }
            }
        }
    }


}
