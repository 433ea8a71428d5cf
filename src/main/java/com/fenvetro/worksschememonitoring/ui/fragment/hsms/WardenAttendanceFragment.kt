/*
 * Collects a warden's morning or evening attendance. setupViews picks the session from the current
 * hour, the two cards capture a selfie and a camera photo of the students, and loadData starts the
 * permission and location chain that fills latitude and longitude. Photo results come back through
 * the activity-result launchers, which keep the file paths and show the images. submitAttendance
 * sends the session, the photos, the count and the location to the view model, and the attendance
 * observer hides the loading message and shows the outcome.
 */
package com.fenvetro.worksschememonitoring.ui.fragment.hsms

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.attendance.HiltWardenAttendanceFragment
import app.attendance.WardenAttendanceClickListener
import app.attendance.WardenAttendanceResultCallback
import app.attendance.WardenAttendanceSaveJob
import app.attendance.WardenSecondIntentLauncher
import app.attendance2.AttendanceDao
import app.databinding.FragmentWardenAttendanceBindingImpl
import app.databinding.FragmentWardenAttendanceBinding
import app.model.AttendanceMode
import app.viewmodel.jobs.wardenAttendanceSubmitCoroutine
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.viewmodel.HSMSViewModel
import com.github.dhaval2404.imagepicker.ImagePicker
import com.github.dhaval2404.imagepicker.constant.ImageProvider
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * The warden's own attendance: morning or evening, the student count, a group photo of the
 * students and a selfie (camera through the image picker), the device's location; then submit.
 */
class WardenAttendanceFragment : HiltWardenAttendanceFragment() {

    companion object {
        const val DEFAULT_POSITION = 0
        /** Hours of the day (from, until) in which each session's attendance is taken. */
        val MORNING_HOURS = 5 until 10
        /**
         * until leaves out the last hour, as for the morning: at 21:59 the hour is 21 and counts
         * as evening, but at 22:00 it does not.
         */
        val EVENING_HOURS = 17 until 22
    }

    lateinit var binding: FragmentWardenAttendanceBinding
    val viewModel: HSMSViewModel by viewModels()
    /** The attendance tables, as the view model holds them. */
    val hsmsDao: AttendanceDao get() = viewModel.hsmsDao

    /**
     * Each photo is kept as the path part of its returned Uri and stays null until a photo comes
     * back.
     */
    var studentPhoto: String? = null
    var selfiePhoto: String? = null
    /**
     * Both flags are set once, in setupViews, from the hour when the view is built.
     */
    var morningAllowed = false
    var eveningAllowed = false
    /**
     * 0.0 for both means no fix yet, which submitAttendance checks before sending.
     */
    var latitude = 0.0
    var longitude = 0.0
    /**
     * Stays 0 until saveAttendance is called; submitAttendance sends whatever value it holds.
     */
    private var studentCount = 0

    /**
     * The selfie result and the permission result both go to WardenAttendanceResultCallback, with
     * 1 here and 0 below.
     */
    val selfiePhotoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        WardenAttendanceResultCallback(this, 1).onActivityResult(it)
    }
    /**
     * A cancel matches neither branch and shows nothing.
     */
    val studentPhotoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == android.app.Activity.RESULT_OK) onStudentPhotoResult(result.data?.data)
        else if (result.resultCode == ImagePicker.RESULT_ERROR) showToast(result.data?.getStringExtra(ImagePicker.EXTRA_ERROR) ?: "Unknown Error!")
    }
    private val locationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        WardenAttendanceResultCallback(this, 0).onActivityResult(it)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWardenAttendanceBindingImpl(null, inflater.inflate(R.layout.fragment_warden_attendance, container, false))
        return binding.root
    }

    override fun setupViews() {
        // At 18:30 the hour is 18, so eveningAllowed is true and the evening radio is checked. At
        // 12:00 neither flag is set, and the morning texts and radio are used.
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        morningAllowed = hour in MORNING_HOURS
        eveningAllowed = hour in EVENING_HOURS
        binding.radioYes.text = getString(R.string.title_reporting_morning)
        binding.radioNo.text = getString(R.string.title_reporting_evening)
        if (eveningAllowed) binding.radioNo.isChecked = true else binding.radioYes.isChecked = true
        binding.textSecond.text = getString(if (eveningAllowed) R.string.title_reporting_evening else R.string.title_reporting_morning)
        binding.textFirst.text = getString(if (eveningAllowed) R.string.reporting_time_evening else R.string.reporting_time_morning)
    }

    override fun setupListeners() {
        binding.cardFirst.setOnClickListener(WardenAttendanceClickListener(this, 0))
        // Camera only, with cropping; the picker's intent is handed to WardenSecondIntentLauncher
        // rather than started here.
        binding.cardSecond.setOnClickListener {
            ImagePicker.Builder(requireActivity()).provider(ImageProvider.CAMERA).crop().createIntent(WardenSecondIntentLauncher(this))
        }
        binding.fabSubmit.setOnClickListener(WardenAttendanceClickListener(this, 1))
    }

    override fun loadData() {
        checkLocationPermission()
    }

    override fun setupObservers() {
        // Every status other than SUCCESS goes to the error toast, and the message from the
        // Resource is preferred in both branches.
        viewModel.attendance.observe(viewLifecycleOwner) {
            hideLoading()
            when (it.status) {
                Resource.Status.SUCCESS -> showToast(it.message ?: getString(R.string.msg_attendance_submitted))
                else -> showToast(it.message ?: getString(R.string.default_error_message))
            }
        }
    }

    suspend fun saveAttendance(count: Int) {
        // The count is kept before the save job runs, so a later submit sends it.
        studentCount = count
        WardenAttendanceSaveJob(count)
    }

    fun submitAttendance() {
        // With no fix, the permission and location chain runs again instead of submitting.
        if (latitude == 0.0 && longitude == 0.0) {
            showToast(getString(R.string.msg_location_not_found))
            checkLocationPermission()
            return
        }
        // radioNo carries the evening label set in setupViews.
        val mode = if (binding.radioNo.isChecked) AttendanceMode.Evening else AttendanceMode.Morning
        // This message stays up until the attendance observer calls hideLoading.
        showMessage(getString(R.string.please_wait), false)
        lifecycleScope.launch {
            viewModel.wardenAttendanceSubmitCoroutine(mode, studentPhoto!!, selfiePhoto!!, studentCount, latitude, longitude)
        }
    }

    fun onSelfiePhotoResult(uri: Uri?) {
        selfiePhoto = uri?.path
        binding.imageFirst.setImageURI(uri)
    }

    fun onStudentPhotoResult(uri: Uri?) {
        studentPhoto = uri?.path
        binding.imageSecond.setImageURI(uri)
    }

    fun checkLocationPermission() {
        val context = requireContext()
        // The order is permission first, then the GPS provider, then the location settings screen.
        // Only GPS is checked here.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        } else if ((context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            fetchCurrentLocation()
        } else {
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
    }

    @SuppressLint("MissingPermission")
    fun fetchCurrentLocation() {
        val manager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only GPS is read. When there is no last fix, a single update fills the fields later on
        // the main looper, so an early submit can still see 0.0.
        val location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        if (location == null) {
            manager.requestSingleUpdate(LocationManager.GPS_PROVIDER, { latitude = it.latitude; longitude = it.longitude }, Looper.getMainLooper())
            return
        }
        latitude = location.latitude
        longitude = location.longitude
    }

    fun showPermissionDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.permission_required_for_operation)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
                // Opens this app's details page in system settings, where the permission can be
                // granted by hand.
                startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireActivity().packageName, null)))
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
