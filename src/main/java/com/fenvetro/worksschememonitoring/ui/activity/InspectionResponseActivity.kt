/*
 * Shows one inspection's details with a list of its images. initUI attaches the lazily built image
 * adapter and fills it immediately from the view model's imageUrls. Each URL string becomes a
 * FileAttachment. The layout's handler variable gets an inspection model to bind.
 */
package com.fenvetro.worksschememonitoring.ui.activity

import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import com.fenvetro.worksschememonitoring.app.common.Resource
import app.databinding.ActivityInspectionResponseBinding
import app.listeners.InspectionResponseBinding
import app.model.FileAttachment
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.viewmodel.InspectionViewModel
import ui.state.Content
import ui.state.StateAdapter

class InspectionResponseActivity : InspectionResponseBinding() {

    lateinit var binding: ActivityInspectionResponseBinding

    private val viewModel: InspectionViewModel by viewModels()

    /**
     * Reads the extra key that InspectionListActivity writes; it is null without extras and 0 when
     * the key is missing.
     */
    private val inspectionId by lazy { intent?.extras?.getInt("args_inspection_id") }

    companion object {
        const val NO_ID: Int = 0
    }

    override fun initData() {
    }

    override fun setupListener() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    override fun setupObserver() {
    }

    override fun initUI() {
        setSupportActionBar(binding.toolbar)
        binding.recyclerView.adapter = imageAdapter.concatAdapter
        // Uri.parse does not validate its input, so a malformed string still yields an attachment;
        // the raw string is also kept as the second argument.
        imageAdapter.setState(Resource.success(viewModel.imageUrls.map { FileAttachment(Uri.parse(it), it) }))
        binding.handler = InspectionListActivity.TempInspectionModel(1001, 1002, "Temp Work",
            "Stage first not completed", "18/07/2023")
    }

    /**
     * Lazy, so it is built on first use in initUI even though it is declared after that method;
     * rows are bound through InspectionResponseImageBinder rather than a click listener.
     */
    private val imageAdapter by lazy {
        StateAdapter(
            builder = StateAdapter.Builder(
                lifecycleOwner = this,
                content = Content(
                    layout = R.layout.item_show_images,
                    binder = InspectionResponseImageBinder(this)
                )
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is assigned before initialize() because the overridden hooks dereference this
        // lateinit property, which throws if read unassigned.
        binding = ActivityInspectionResponseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initialize()
    }
}
