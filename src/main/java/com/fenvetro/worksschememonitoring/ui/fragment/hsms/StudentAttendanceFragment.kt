package com.fenvetro.worksschememonitoring.ui.fragment.hsms

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import app.attendance.AttendanceDateChangeHandler
import app.attendance.HiltStudentAttendanceFragment
import app.attendance.LocationAttendanceCoroutine
import app.attendance.SwitchToggleClickListener
import app.attendance.ValidateAttendanceMarksJob
import app.attendance2.AttendanceDao
import app.databinding.FragmentStudentAttendanceBinding
import app.databinding.FragmentStudentAttendanceBindingImpl
import app.databinding.ItemStudentAttendanceBindingImpl
import app.databinding.LayoutClassAttendanceBinding
import app.datepicker.showDatePicker
import app.model.AttendanceSettingData
import app.model.MasterDataHSMS
import app.model.StudentAttendanceData
import app.session.SessionManager
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.app.prefs.PrefsHelper
import com.fenvetro.worksschememonitoring.viewmodel.HSMSViewModel
import com.fenvetro.worksschememonitoring.worker.StudentListWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Daily student attendance of the hostel, class by class (VI to XII): present or absent per
 * student and mark all per class, kept in the attendance DAO; submitting checks the attendance
 * time window and the distance to the hostel, confirms, then SubmitAttendanceWorker uploads.
 */
class StudentAttendanceFragment : HiltStudentAttendanceFragment() {

    companion object {
        /** Class ids of classes VI to XII. */
        val CLASS_IDS = 17..23

        fun runOnMainThread(block: () -> Unit) {
            Handler(Looper.getMainLooper()).post(block)
        }

        /** Whether [now] lies between the setting's start and end times ("HH:mm"); no setting allows none. */
        fun isWithinWindow(setting: AttendanceSettingData?, now: Calendar): Boolean {
            fun minutes(time: String?) = time?.split(":")?.let { it[0].trim().toInt() * 60 + it[1].trim().toInt() }
            val start = minutes(setting?.startTime) ?: return false
            val end = minutes(setting?.endTime) ?: return false
            val current = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)
            return current in start until end
        }
    }

    /** One class's students as the screen shows them. */
    data class AttendanceModel(val classId: Int, val students: List<StudentAttendanceData>)

    lateinit var binding: FragmentStudentAttendanceBinding
    val viewModel: HSMSViewModel by viewModels()
    val hsmsDao: AttendanceDao get() = viewModel.hsmsDao

    var attendanceDate: String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().time)
    var latitude = "0"
    var longitude = "0"
    var distanceKm = "0"
    var isSubmissionAllowed = false
    var locationCallback: ((Boolean) -> Unit)? = null
    val classes = HashMap<Int, AttendanceModel>()
    val masterData: MasterDataHSMS?
        get() = PrefsHelper.get(requireContext(), MasterDataHSMS::class.java, "master_data_hsms")

    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) lifecycleScope.launch(Dispatchers.IO) { verifyLocation(latitude.toDouble(), longitude.toDouble()) }
        else showToast(getString(R.string.permission_required_for_operation))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStudentAttendanceBindingImpl(null, inflater.inflate(R.layout.fragment_student_attendance, container, false))
        return binding.root
    }

    /** The row of each class as the binding titles them. */
    fun rowOf(classId: Int): LayoutClassAttendanceBinding = when (classId) {
        17 -> binding.rowTwo
        18 -> binding.rowThree
        19 -> binding.rowFour
        20 -> binding.rowOne
        21 -> binding.rowFive
        22 -> binding.rowSix
        else -> binding.rowSeven
    }

    /** The hostel's name and address, as MasterDataWorker kept them. */
    fun showHostel() {
        val hostel = SessionManager.getHostelDetailResponse(requireContext())?.hostelDetails?.firstOrNull()
        binding.txtHostelInfo.text = hostel?.hostelName
        binding.txtHostelAddress.text = hostel?.address
    }

    override fun setupViews() {
        showHostel()
        binding.txtDate.text = attendanceDate
        lifecycleScope.launch { ValidateAttendanceMarksJob() }
        for (classId in CLASS_IDS) {
            rowOf(classId).rightView.recyclerList.layoutManager = LinearLayoutManager(requireContext())
        }
    }

    override fun setupListeners() {
        for (classId in CLASS_IDS) {
            val row = rowOf(classId)
            row.leftView.root.setOnClickListener {
                row.rightView.root.visibility = if (row.rightView.root.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            row.rightView.checkBox.setOnClickListener { setAll(classId, row.rightView.checkBox.isChecked) }
        }
        // The binding's first pass sets the date card's and the button's clickable to showSummary (false
        // unless previous days may be marked): the card's listener goes before it, so the date changes
        // only when the setting allows it; the button's after it, which the pass would undo.
        binding.summaryCard.setOnClickListener {
            showDatePicker(getString(R.string.select_date), fragmentManager = childFragmentManager, onSelected = AttendanceDateChangeHandler(this), onlyPastDates = true)
        }
        binding.executePendingBindings()
        binding.floatingButton.setOnClickListener { lifecycleScope.launch(Dispatchers.IO) { LocationAttendanceCoroutine() } }
    }

    override fun loadData() {
        val hostelId = SessionManager.getHostelDetailResponse(requireContext())?.hostelDetails?.firstOrNull()?.hostelId ?: return
        for (classId in CLASS_IDS) {
            lifecycleScope.launch {
                // the view model keeps the fetched list through the DAO, which Room refuses on the main thread
                withContext(Dispatchers.IO) { viewModel.getDateAttendance(hostelId, classId, attendanceDate) }
                refresh(classId)
            }
        }
    }

    override fun setupObservers() {
        // On the first open after sign-in MasterDataWorker and the StudentListWorkers it enqueues
        // are still filling the tables: the hostel and the classes are read again once those workers have.
        WorkManager.getInstance(requireContext()).getWorkInfosByTagLiveData(StudentListWorker::class.java.name).observe(viewLifecycleOwner) { works ->
            if (works.isNotEmpty() && works.all { it.state.isFinished }) {
                showHostel()
                CLASS_IDS.forEach { lifecycleScope.launch { refresh(it) } }
            }
        }
    }

    /** Reads the class's students from the DAO and shows them in its row. */
    suspend fun refresh(classId: Int) {
        val students = withContext(Dispatchers.IO) {
            hsmsDao.allRecords.filter { it.classId == classId }.sortedBy { it.studentName.lowercase() }
        }
        classes[classId] = AttendanceModel(classId, students)
        val row = rowOf(classId)
        row.rightView.recyclerList.adapter = StudentAdapter(classId, students)
        row.rightView.checkBox.isChecked = students.isNotEmpty() && students.all { it.isPresent }
    }

    /** Marks every student of the class present or absent. */
    fun setAll(classId: Int, present: Boolean) {
        val students = classes[classId]?.students ?: return
        students.forEach { it.isPresent = present }
        lifecycleScope.launch {
            withContext(Dispatchers.IO) { hsmsDao.updateRecords(students) }
            refresh(classId)
        }
    }

    /**
     * The attendance time window of the HSMS master data: true inside it; outside it the window
     * is told (as an alert when [isClicked]) and false is returned.
     */
    fun validateAttendanceSubmission(isClicked: Boolean): Boolean {
        val setting = masterData?.getMasterAttendanceSetting()?.firstOrNull()
        isSubmissionAllowed = isWithinWindow(setting, Calendar.getInstance())
        if (!isSubmissionAllowed) runOnMainThread { AttendanceWindowValidator(this, isClicked).validate() }
        return isSubmissionAllowed
    }

    fun requestLocationPermission() {
        runOnMainThread { permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION) }
    }

    /**
     * Takes the device's last known location, keeps it and its distance to the hostel for the
     * upload, and tells [locationCallback] whether it lies within the hostel's radius.
     */
    @SuppressLint("MissingPermission")
    fun verifyLocation(destinationLat: Double, destinationLng: Double) {
        val manager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            ?: manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        if (location == null) {
            runOnMainThread { showToast(getString(R.string.msg_location_not_found)) }
            return
        }
        val meters = FloatArray(1)
        Location.distanceBetween(location.latitude, location.longitude, destinationLat, destinationLng, meters)
        distanceKm = String.format(Locale.US, "%.2f", meters[0] / 1000.0)
        val radius = PrefsHelper.getString(requireContext(), "RadiusInMeter")?.toDoubleOrNull() ?: 0.0
        PrefsHelper.save(requireContext(), "attandLatitude", location.latitude.toString())
        PrefsHelper.save(requireContext(), "attandLongitude", location.longitude.toString())
        PrefsHelper.save(requireContext(), "nDistanceFromHostal", distanceKm)
        locationCallback?.invoke(meters[0] <= radius)
    }

    private inner class StudentAdapter(val classId: Int, val items: List<StudentAttendanceData>) :
        RecyclerView.Adapter<StudentAdapter.Holder>() {

        inner class Holder(val row: ItemStudentAttendanceBindingImpl) : RecyclerView.ViewHolder(row.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemStudentAttendanceBindingImpl(null, LayoutInflater.from(parent.context).inflate(R.layout.item_student_attendance, parent, false)))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.row.setViewModel(item)
            holder.row.root.setOnClickListener(SwitchToggleClickListener(holder.row, 0))
            holder.row.switchButton.setOnCheckedChangeListener(null)
            holder.row.switchButton.isChecked = item.isPresent
            lifecycleScope.launch { switchEnableCoroutineVI(this@StudentAttendanceFragment, holder.row) }
            holder.row.switchButton.setOnCheckedChangeListener { _, checked ->
                item.isPresent = checked
                lifecycleScope.launch(Dispatchers.IO) { hsmsDao.updateRecords(listOf(item)) }
                rowOf(classId).rightView.checkBox.isChecked = items.all { it.isPresent }
            }
            holder.row.executePendingBindings()
        }
    }
}
