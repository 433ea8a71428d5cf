/*
 * Runs a student hostel admission form. On setup it loads class, session and grading master data
 * and hostel master data through AdmissionViewModel; observers append the results to member lists
 * and fill the spinners. Five preference rows each chain a district spinner to a block spinner and
 * then a hostel spinner. The hostels are filtered by block, by the hostel type picked in that row
 * and by filterValue. JanaadhaarViewModel looks up a family by the number in textInput18 and shows
 * its members in a dialog. The spinner listeners search lists that only the observers fill, so a
 * selection finds matches only after the master data has arrived.
 */
package com.fenvetro.worksschememonitoring.ui.activity.studentaddmission

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.Toast

import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui.FamilyMemberAdapter

import app.model.AdmissionMasterData
import app.model.BhamashahInfoModel
import app.model.BlockInfo as Block
import app.model.ClassesData
import app.model.District as District2
import app.model.FinancialYear
import app.model.GradingData
import app.model.HostelModel as Hostel
import app.model.HostelMasterData
import app.model.HostelType
import app.model.JanaadhaarMember
import app.model.JanaadhaarMemberPhoto
import app.model.SahariyaResponse

import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.app.common.Resource.Status

import com.google.android.material.textfield.TextInputEditText
import com.fenvetro.worksschememonitoring.R
import app.databinding.StudentApplicationFormBinding
import com.fenvetro.worksschememonitoring.viewmodel.AdmissionViewModel
import com.fenvetro.worksschememonitoring.viewmodel.JanaadhaarViewModel
import dagger.hilt.android.AndroidEntryPoint
import admission.AdmissionFormInjector
import admission.MemberSelectionHandler
import app.session.HiltSessionActivity
import app.viewmodel.jobs.classMasterCoroutine
import app.viewmodel.jobs.familyLoadCoroutine
import app.viewmodel.jobs.getHostelMasterContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref

@AndroidEntryPoint
class StudentAdmissionActivity : HiltSessionActivity() {

    /**
     * Casts the component to AdmissionFormInjector; a component of any other type throws
     * ClassCastException.
     */
    override fun inject(component: Any) = (component as AdmissionFormInjector).injectAdmissionForm()

    companion object {
        // Value given to filterValue when neither of the two known radio buttons is checked.
        const val DEFAULT_INDEX = 0
    }
    /**
     * Parses both marks fields as Float and writes the percentage, with two decimals, into
     * textInput23. For example, 450 of 600 gives "75.00". As a lambda, it reads binding only when
     * called, so it is safe to declare before binding is assigned.
     */
    private val percentageCalculator: () -> Unit = {
        val marksObtained = binding.textInput22.text?.toString()?.trim()
        val totalMarks = binding.textInput28.text?.toString()?.trim()
        val obtained = marksObtained?.toFloatOrNull()
        val total = totalMarks?.toFloatOrNull()

        if (obtained != null && total != null && total > 0) {
            // Example: 610 of 600 puts the error on the total field and clears the percentage
            // rather than showing 101.67.
            if (obtained > total) {
                binding.textInput28.error = "Obtained marks cannot be greater than total marks"
                binding.textInput23.setText("")
            } else {
                binding.textInput28.error = null
                val percent = obtained / total * 100
                // String.format uses the default locale, so the decimal separator can be a comma
                // on some devices.
                binding.textInput23.setText("%.2f".format(percent))
            }
        } else {
            // Empty or non-numeric input, or a total of 0 or less, clears both the result and any
            // earlier error.
            binding.textInput23.setText("")
            binding.textInput28.error = null
        }

    }

    /**
     * One watcher is attached to both marks fields, so editing either one recomputes the
     * percentage; only afterTextChanged does any work.
     */
    private val marksWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            percentageCalculator()
        }
    }

    /**
     * Assigned in onCreate; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: StudentApplicationFormBinding
    val janaadhaarViewModel: JanaadhaarViewModel by viewModels()
    private val admissionViewModel: AdmissionViewModel by viewModels()
    /**
     * Request codes that onActivityResult matches against to tell the file pick from the photo
     * capture.
     */
    val PICK_FILE_REQUEST: Int = 100
    val CAPTURE_PHOTO_REQUEST: Int = 101
    /**
     * Each SUCCESS emission of the admission observer appends to these three lists without
     * clearing them.
     */
    private val primaryItems: ArrayList<ClassesData> = ArrayList()
    private val secondaryItems: ArrayList<FinancialYear> = ArrayList()
    private val tertiaryItems: ArrayList<GradingData> = ArrayList()
    /**
     * Hostel types for spinners 17–21, looked up by their hostelType label.
     */
    val locationItems: ArrayList<HostelType> = ArrayList()
    /**
     * Districts for spinners 6–10, matched by name; their id selects entries in hostelItems.
     */
    val blockItems: ArrayList<District2> = ArrayList()
    /**
     * Block entries, each linked to a district through districtCode and matched by name in
     * spinners 1–5.
     */
    private val hostelItems: ArrayList<Block> = ArrayList()
    /**
     * Hostel entries, filtered by blockId, hostelTypeId and category when a block is chosen.
     */
    private val roomItems : ArrayList<Hostel> = ArrayList()

    /**
     * Replaced with a fresh copy on each non-null family list emission.
     */
    private var familyMembers: ArrayList<JanaadhaarMember> = ArrayList()
    /**
     * Hostel types chosen in spinners 17 to 21 in order; each is read only by the block listener
     * of the same row. While one is null, that row's filter keeps only hostels whose hostelTypeId
     * equals null.
     */
    private var selectedRegion: HostelType? = null
    private var selectedSubRegion: HostelType? = null
    private var selectedZone: HostelType? = null
    private var selectedSector: HostelType? = null
    private var selectedSegment: HostelType? = null
    /**
     * Starts at 0 and changes through radioGroupFirst and the family member picked
     * (MemberSelectionHandler). Changing it does not refilter hostel spinners that are already
     * filled; the new value applies at the next block selection.
     */
    var filterValue: Int? = 0

    /** How many further preference rows are shown (ActionClickListener's add-row step). */
    var selectedIndex = 0

    override fun setupViews() {
    }

    override fun setupListeners() {
        // ACTION_GET_CONTENT accepts any type, but EXTRA_MIME_TYPES narrows the picker to PDF,
        // JPEG and PNG. The result comes back to onActivityResult under PICK_FILE_REQUEST.
        binding.textInput30.setOnClickListener {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.setType("*/*")
            intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("application/pdf", "image/jpeg", "image/png"))
            startActivityForResult(Intent.createChooser(intent, "Select File"), PICK_FILE_REQUEST)
        }
        binding.fabFirst.setOnClickListener {
            val aadhaarNo = binding.textInput18.text.toString()
            // The check counts characters, not digits, so any 12-character text passes.
            if (!aadhaarNo.isNullOrBlank() && aadhaarNo.length == 12) {
                janaadhaarViewModel.getAllDetails(aadhaarNo)
            } else {
            Toast.makeText(this, "Please Enter Valid Aadhaar No", Toast.LENGTH_SHORT).show()
        } }

        binding.fabSecond.setOnClickListener {
            val aadhaarNo = binding.textInput18.text.toString()
            if (!aadhaarNo.isNullOrBlank() && aadhaarNo.length == 12) {
                // Launched in the view model's scope, so the family load is not tied to this
                // activity instance.
                janaadhaarViewModel.viewModelScope.launch { janaadhaarViewModel.familyLoadCoroutine(aadhaarNo) }
            } else {
                Toast.makeText(this, "Please Enter Valid Aadhaar No", Toast.LENGTH_SHORT).show()

            }  }

        binding.spinner22.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                val selectedValue = parent?.getItemAtPosition(position).toString()
                // Moves spinner23 to the item after spinner22's choice; this lines up because both
                // share adapter1. Example: position 2 sets spinner23 to 3. On the last item
                // spinner23 keeps its position, but it is disabled either way.
                if (position + 1 < binding.spinner23.count) {
                    binding.spinner23.setSelection(position + 1)
                }
                binding.spinner23.setEnabled(false)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        binding.radioGroupFirst.setOnCheckedChangeListener { group, checkedId ->
            filterValue = when (checkedId) {
                R.id.omIsland -> 64
                R.id.sachMatha -> 63
                else -> DEFAULT_INDEX
            }
        }

        binding.spinner17.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selected = parent?.getItemAtPosition(position).toString()
                 // find returns the first type whose label equals the text, so duplicate labels
                 // always resolve to the first entry.
                 selectedRegion = locationItems.find { it.hostelType == selected }
             }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        binding.spinner18.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selected = parent?.getItemAtPosition(position).toString()
                selectedSubRegion = locationItems.find { it.hostelType == selected }

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        binding.spinner19.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selected = parent?.getItemAtPosition(position).toString()
                selectedZone = locationItems.find { it.hostelType == selected }

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        binding.spinner20.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selected = parent?.getItemAtPosition(position).toString()
                selectedSector = locationItems.find { it.hostelType == selected }

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        binding.spinner21.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selected = parent?.getItemAtPosition(position).toString()
                selectedSegment = locationItems.find { it.hostelType == selected }

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        binding.spinner6.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selected = parent?.getItemAtPosition(position).toString()
                // Looks up the district by its display name, then gives the paired block spinner
                // only the blocks whose districtCode equals the district's id. An unmatched name
                // leaves the block spinner as it was.
                val district = blockItems.find { it.name == selected }
                if (district != null) {
                    val blocks = hostelItems.filter { it.districtCode == district.id }
                    populateBlockSpinner(blocks, binding.spinner1)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        binding.spinner1.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selected = parent?.getItemAtPosition(position).toString()
                val block = hostelItems.find { it.name == selected }
                if (block != null) {
                    // A hostel passes only if all three hold: it belongs to the chosen block, it
                    // has the hostel type picked in spinner17, and its category is filterValue or
                    // 63. filterValue is read at selection time, so changing the radio button does
                    // not refilter this list.
                    val rooms = roomItems.filter {
                        it.blockId == block.id &&
                                it.hostelTypeId == selectedRegion?.hostelTypeId &&
                                (it.category == filterValue || it.category==63)
                    }
                    populateHostelSpinner(rooms, binding.spinner12)
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        binding.spinner7.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selected = parent?.getItemAtPosition(position).toString()
                val district = blockItems.find { it.name == selected }
                if (district != null) {
                    val blocks = hostelItems.filter { it.districtCode == district.id }
                    populateBlockSpinner(blocks, binding.spinner2)
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        binding.spinner2.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selected = parent?.getItemAtPosition(position).toString()
                val block = hostelItems.find { it.name == selected }
                if (block != null) {
                    // This row works like the first, but with selectedSubRegion and spinner13;
                    // rows three to five use selectedZone, selectedSector and selectedSegment,
                    // filling spinners 14 to 16.
                    val rooms = roomItems.filter {
                        it.blockId == block.id &&
                                it.hostelTypeId == selectedSubRegion?.hostelTypeId &&
                                (it.category == filterValue || it.category==63)
                    }
                    populateHostelSpinner(rooms, binding.spinner13)
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        binding.spinner8.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selected = parent?.getItemAtPosition(position).toString()
                val district = blockItems.find { it.name == selected }
                if (district != null) {
                    val blocks = hostelItems.filter { it.districtCode == district.id }
                    populateBlockSpinner(blocks, binding.spinner3)
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        binding.spinner3.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selected = parent?.getItemAtPosition(position).toString()
                val block = hostelItems.find { it.name == selected }
                if (block != null) {
                    val rooms = roomItems.filter {
                        it.blockId == block.id &&
                                it.hostelTypeId == selectedZone?.hostelTypeId &&
                                (it.category == filterValue || it.category==63)
                    }
                    populateHostelSpinner(rooms, binding.spinner14)
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        binding.spinner9.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selected = parent?.getItemAtPosition(position).toString()
                val district = blockItems.find { it.name == selected }
                if (district != null) {
                    val blocks = hostelItems.filter { it.districtCode == district.id }
                    populateBlockSpinner(blocks, binding.spinner4)
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        binding.spinner4.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selected = parent?.getItemAtPosition(position).toString()
                val block = hostelItems.find { it.name == selected }
                if (block != null) {
                    val rooms = roomItems.filter {
                        it.blockId == block.id &&
                                it.hostelTypeId == selectedSector?.hostelTypeId &&
                                (it.category == filterValue || it.category==63)
                    }
                    populateHostelSpinner(rooms, binding.spinner15)
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        binding.spinner10.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selected = parent?.getItemAtPosition(position).toString()
                val district = blockItems.find { it.name == selected }
                if (district != null) {
                    val blocks = hostelItems.filter { it.districtCode == district.id }
                    populateBlockSpinner(blocks, binding.spinner5)
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        binding.spinner5.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selected = parent?.getItemAtPosition(position).toString()
                val block = hostelItems.find { it.name == selected }
                if (block != null) {
                    val rooms = roomItems.filter {
                        it.blockId == block.id &&
                                it.hostelTypeId == selectedSegment?.hostelTypeId &&
                                (it.category == filterValue || it.category==63)
                    }
                    populateHostelSpinner(rooms, binding.spinner16)
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }


        binding.fabThird.setOnClickListener {

            // Collects the labels of every missing field and shows them all in one message. When
            // nothing is missing, this handler does nothing more.
            val emptyList: MutableList<String> = mutableListOf()

            fun addIfBlank(editText: TextInputEditText, errorMessage: String) {
                // Trims first, so a field holding only spaces counts as empty.
                if (editText.text?.toString()?.trim().isNullOrEmpty()) emptyList.add(errorMessage)
            }

            fun addIfNoSelection(spinner: Spinner, errorMessage: String) {
                // A spinner with no adapter or an empty adapter has a null selectedItem, so it is
                // reported as missing too. So is an item reading "Select" in any letter case.
                val selected = spinner.selectedItem?.toString()
                if (selected.isNullOrBlank() || selected.equals("Select", ignoreCase = true)) {
                    emptyList.add(errorMessage)
                }
            }

            addIfBlank(binding.textInput14, "Application No.")
            addIfBlank(binding.textInput18, "Student Family ID")
            addIfBlank(binding.textInput21, "Student Name")
            addIfBlank(binding.textInput13, "Father Name")
            addIfBlank(binding.textInput20, "Mother Name")
            addIfBlank(binding.textInput9, "Date of Birth")
            addIfBlank(binding.textInput4, "Aadhaar Number")
            addIfNoSelection(binding.spinner17, "Hostel Location")
            addIfNoSelection(binding.spinner18, "Sub Region")
            addIfNoSelection(binding.spinner19, "Zone / Sector")
            addIfNoSelection(binding.spinner20, "Segment")
            addIfNoSelection(binding.spinner21, "Object")
            addIfBlank(binding.textInput19, "Student Mobile No.")
            addIfBlank(binding.textInput3, "Address")
            // The same labels repeat for each of the five rows, so "District" and "Block" can each
            // appear up to five times. A block spinner has no items until a district has matched.
            addIfNoSelection(binding.spinner6, "District")
            addIfNoSelection(binding.spinner1, "Block")
            addIfNoSelection(binding.spinner7, "District")
            addIfNoSelection(binding.spinner2, "Block")
            addIfNoSelection(binding.spinner8, "District")
            addIfNoSelection(binding.spinner3, "Block")
            addIfNoSelection(binding.spinner9, "District")
            addIfNoSelection(binding.spinner4, "Block")
            addIfNoSelection(binding.spinner10, "District")
            addIfNoSelection(binding.spinner5, "Block")
            addIfNoSelection(binding.spinner22, "Class")
            addIfNoSelection(binding.spinner24, "Session")
            addIfNoSelection(binding.spinner11, "Exam / Grade")


            if (emptyList.isNotEmpty()) {
                // Example output: "Empty Fields :Student Name,Block".
                showError("Empty Fields :" + emptyList.joinToString(","))
            }

        }
        }

    private fun populateBlockSpinner(blocks: List<Block>, spinner: Spinner) {
        // Replaces the spinner's adapter with the block names in list order. An empty list leaves
        // the spinner with no selection, which the validation reports as missing.
        val names = blocks.map { it.name }.toMutableList()
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, names)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter
    }

    private fun populateHostelSpinner(hostels: List<Hostel>, spinner: Spinner) {
        // Same as populateBlockSpinner, but for hostel names in the hostel spinners of each row.
        val names = hostels.map { it.name }.toMutableList()
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, names)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter
    }

    override fun setupObservers() {
        // A null resource is ignored. LOADING shows the progress dialog, and SUCCESS or ERROR
        // hides it.
        admissionViewModel.admission.observe(this) { resource: Resource<AdmissionMasterData>? ->
            if (resource == null) return@observe
            when (resource.status) {
                Status.SUCCESS -> {
                    hideLoading()
                    resource.data?.let { data->
                        data.masterClasses?.let { list ->
                            primaryItems.addAll(list)
                        }
                        data.masterSession?.let { list ->
                            secondaryItems.addAll(list)
                        }
                        data.masterGrading?.let { list ->
                            tertiaryItems.addAll(list)
                        }

                        // Takes the last entry of the accumulated list. If there are no sessions,
                        // it passes null, which leaves the field empty.
                        binding.textInput27.setText(secondaryItems.lastOrNull()?.financialYear)

                         // Convert primary to adapter
                        val validSelection: List<String> = data.masterClasses
                            ?.map { it.className } ?: emptyList()
                        val validSelection2: List<String> = data.masterSession
                            ?.map { it.financialYear.orEmpty() } ?: emptyList()
                        val validSelection3: List<String> = data.masterGrading
                            ?.map { it.getGrading() } ?: emptyList()
                        val adapter1 = ArrayAdapter(this, android.R.layout.simple_spinner_item, validSelection)
                        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        binding.spinner22.adapter = adapter1
                        // spinner22 and spinner23 share one adapter, so their positions mean the
                        // same class, which the spinner22 listener relies on.
                        binding.spinner23.adapter = adapter1

                        // Convert secondary to adapter
                        val adapter2 = ArrayAdapter(this, android.R.layout.simple_spinner_item, validSelection2)
                        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        binding.spinner24.adapter = adapter2

                        // Convert tertiary to adapter

                        val adapter3 = ArrayAdapter(this, android.R.layout.simple_spinner_item, validSelection3)
                        adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        binding.spinner11.adapter = adapter3

                    }
                }
                Status.ERROR -> {
                    hideLoading()
                    // Falls back to the default error string when the resource carries no message.
                    showError(resource.message ?: getString(R.string.default_error_message))
                }
                Status.LOADING -> {
                    showLoading(getString(R.string.please_wait), true)
                }
            }
        }

        admissionViewModel.admissionList.observe(this) { resource: Resource<HostelMasterData>? ->
            if (resource == null) return@observe
            when (resource.status) {
                Status.SUCCESS -> {
                    hideLoading()
                    resource.data?.let { data->
                        data.hostelType?.let { list -> locationItems.addAll(list) }
                        data.districtData?.let { list -> blockItems.addAll(list) }
                        data.blockData?.let { list -> hostelItems.addAll(list) }
                        data.hostelData?.let { list -> roomItems.addAll(list) }
                        // Convert hostelType to adapter
                        val hostelAdapter = ArrayAdapter(
                            this,
                            android.R.layout.simple_spinner_item,
                            data.hostelType?.map { it.hostelType } ?: emptyList()
                        )
                        // Convert districtData to adapter
                        val districtAdapter = ArrayAdapter(
                            this,
                            android.R.layout.simple_spinner_item,
                            data.districtData?.map { it.name } ?: emptyList()
                        )
                        // Every preference row gets the hostel types and the districts.
                        listOf(binding.spinner17, binding.spinner18, binding.spinner19, binding.spinner20, binding.spinner21)
                            .forEach { it.adapter = hostelAdapter }
                        // All five district spinners share one adapter, while each keeps its own
                        // selected position.
                        listOf(binding.spinner6, binding.spinner7, binding.spinner8, binding.spinner9, binding.spinner10)
                            .forEach { it.adapter = districtAdapter }

                    }
                }
                Status.ERROR -> {
                    hideLoading()
                    showError(resource.message ?: getString(R.string.default_error_message))
                }
                Status.LOADING -> {
                    showLoading(getString(R.string.please_wait), true)
                }
            }
        }


        janaadhaarViewModel.aadhaarRecords.observe(this) { records: List<JanaadhaarMember>? ->
            if (records != null) {
                familyMembers = ArrayList(records)
                Toast.makeText(this, "Family fetched: ${records.size} members", Toast.LENGTH_SHORT).show()
                if (familyMembers.isNotEmpty()) {
                    Toast.makeText(this, familyMembers[0].NAME, Toast.LENGTH_SHORT).show()
                }
            val familyMemberList = familyMembers
            // Lists the fetched members in a dialog. Tapping a member fills the student's fields
            // from it and closes the dialog.
            val builder = AlertDialog.Builder(this)
            builder.setTitle("Family Members")
            // Made before the adapter so the member handler holds it; it is given the created
            // dialog just before show().
            val dialog = Ref.ObjectRef<AlertDialog>()
            val recyclerView = RecyclerView(this)
            recyclerView.layoutManager = LinearLayoutManager(this)
            recyclerView.adapter = FamilyMemberAdapter(this, familyMemberList, MemberSelectionHandler(this, dialog))
            // View.setPadding takes pixels, not dp.
            recyclerView.setPadding(20, 10, 20, 10)
            builder.setView(recyclerView)
            // The positive button is labelled "Cancel" and only dismisses the dialog.
            builder.setPositiveButton("Cancel") { dialogInterface, _ -> dialogInterface.dismiss() }
            val alertDialog = builder.create()
            // Filled before show(), so the member handler's reference is set by the time the user
            // can tap a member.
            dialog.element = alertDialog
            alertDialog.show()
        }
        }

        // Every emission is shown as an error toast; a null value shows as "Error: null".
        janaadhaarViewModel.aadhaarNumber.observe(this) { error: String? ->
            Toast.makeText(this, "Error: $error", Toast.LENGTH_LONG).show()
        }

        // True shows the blocking progress dialog and false hides it.
        janaadhaarViewModel.isVerified.observe(this){ isLoading ->
            if (isLoading) {
                showLoading("Loding..", true)
            } else {
                hideLoading()
            }
        }

        janaadhaarViewModel.errorMessage.observe(this) { memberPhotos: JanaadhaarMemberPhoto ->
            val base64String = memberPhotos
                .memberPhoto?.firstOrNull()?.photo
            // Convert Base64 to Bitmap
            var bitmap: Bitmap? = null
            // A null or malformed Base64 string throws, and the exception is swallowed. Bytes that
            // are not an image make decodeByteArray return null. In both cases the image view
            // keeps its previous picture.
            try {
                val decodedBytes = Base64.decode(base64String, Base64.DEFAULT)
                bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
            } catch (e: Exception) {
            }
            if (bitmap != null) {
                binding.imageView.setImageBitmap(bitmap)
            }
            Log.d("Photo", "Received: ${memberPhotos.memberPhoto?.firstOrNull()}")
        }

        janaadhaarViewModel.submitResult.observe(
            this
        ) { response: SahariyaResponse? ->
            response!!
        }


        janaadhaarViewModel.aadhaarDetails.observe(this) { details: BhamashahInfoModel?->
            details!!
            throw NullPointerException()
        }
    }

    /**
     * Attaches the marks and mobile-number watchers; called at the end of setupBinding.
     */
    private fun setupInputListeners() {

        // Recalculate the percentage whenever either marks field changes
        binding.textInput22.addTextChangedListener(marksWatcher)
        binding.textInput28.addTextChangedListener(marksWatcher)

        binding.textInput19.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val phone = s.toString()
                // Accepts exactly ten digits starting with 6 to 9. For example, "9876543210"
                // passes, while "5876543210" or any nine-digit text gets the error.
                if (!Pattern.compile("^[6-9]\\d{9}$").matcher(phone).matches()) {
                    binding.textInput19.error = "Invalid mobile number"
                } else {
                    binding.textInput19.error = null
                }
            }
        })

        binding.textInput14.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val phone = s.toString()
                // textInput14 is checked against the same ten-digit pattern and gets the same
                // message.
                if (!Pattern.compile("^[6-9]\\d{9}$").matcher(phone).matches()) {
                    binding.textInput14.error = "Invalid mobile number"
                } else {
                    binding.textInput14.error = null
                }
            }
        })
    }

    override fun setupBinding() {
        // Let the remark field scroll inside the scrolling form
        binding.textInput3.setOnTouchListener { view, _ ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            // Returning false lets the field go on handling the touch itself, such as scrolling
            // and focus.
            false
        }

        // Trigger API call
        admissionViewModel.admissionMutable.value = Resource.loading()
        // Runs in the view model's scope (the calls themselves on IO), so the load outlives a
        // configuration change and is cancelled only when the view model is cleared.
        admissionViewModel.viewModelScope.launch {
            classMasterCoroutine(admissionViewModel)
        }
        // The same pattern is used for the hostel master list, which the admissionList observer
        // turns into the location and district spinners.
        admissionViewModel.admissionListMutable.value = Resource.loading()
        admissionViewModel.viewModelScope.launch {
            admissionViewModel.getHostelMasterContinuation()
        }

        setupInputListeners()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are not RESULT_OK, such as a cancelled picker, change nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == PICK_FILE_REQUEST) {
                val uri = if (data != null) data.data else null
                // Shows the URI's last path segment, or "File Selected" when there is no URI or
                // segment.
                val fileName = uri?.lastPathSegment ?: "File Selected"
                binding.textInput30.setText(fileName)
            } else if (requestCode == CAPTURE_PHOTO_REQUEST) {
                val extras = if (data != null) data.extras else null
                // The captured Bitmap is only checked for; the field just reads "Photo Captured"
                // and the image is not kept.
                val imageBitmap = extras?.get("data")
                if (imageBitmap is Bitmap) {
                    binding.textInput30.setText("Photo Captured")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before initialize(), because the observers and listeners set up
        // in this class all read it.
        binding = StudentApplicationFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initialize()
    }
}
