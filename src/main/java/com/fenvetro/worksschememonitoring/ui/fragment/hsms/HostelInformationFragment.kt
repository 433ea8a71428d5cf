/*
 * Lists hostel details read from session storage, with a no-data layout when nothing is shown. The
 * adapter is built on first use in setupViews, after the view exists. setupListeners then hands it
 * the stored details as a success state.
 */
package com.fenvetro.worksschememonitoring.ui.fragment.hsms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ui.dialog.BaseDialogFragment
import com.fenvetro.worksschememonitoring.R
import app.databinding.FragmentHostelInformationBinding
import app.model.HostelDetail
import app.session.SessionManager
import com.fenvetro.worksschememonitoring.app.common.Resource
import ui.state.Content
import ui.state.NoData
import ui.state.StateAdapter

class HostelInformationFragment: BaseDialogFragment() {

    private lateinit var binding: FragmentHostelInformationBinding

    /**
     * Lazy so that viewLifecycleOwner is read only after onCreateView. Reading it earlier throws.
     */
    private val adapterLazy       by lazy {
        StateAdapter(
            StateAdapter.Builder(
                lifecycleOwner = viewLifecycleOwner,
                noData = NoData<HostelDetail>(R.layout.layout_no_data),
                content = Content<HostelDetail>(R.layout.item_hostel_info)
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHostelInformationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupViews() {
        binding.rvDialogList.adapter = adapterLazy.concatAdapter
    }

    override fun setupListeners() {
        // If the session holds no response or no detail list, no state is set here.
        SessionManager.getHostelDetailResponse(requireContext())?.hostelDetails?.let {
            adapterLazy.setState(Resource.success(it))
        }
    }

    override fun setupObservers() {}
    override fun loadData() {}
}
