/*
 * Routes click events from many screens through one listener class: the integer actionId picks a
 * branch in onClick, and target is cast to the type that branch expects before the work is done on
 * it. Branches close screens, start other activities with list extras, validate and submit a login
 * with an AES-encrypted password, check consumption entries against stock, build a printable
 * attendance page, or open a month picker. No state is kept between clicks, so each branch reads
 * what it needs from its target every time. Any id without its own branch treats target as a
 * no-argument function and calls it.
 */
package com.sytenix.mapping.view

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import app.attendance.MonthlyAttendanceFragment
import app.attendance.MonthlyAttendancePrintClient
import app.attendance.MonthlyReportingMonthListener
import app.attendance.ReturnUnitLambda
import app.attendance.ReturnUnitLambdaAlt
import android.app.DatePickerDialog
import app.datepicker.DatePickerListener
import app.datepicker.currentTimeMillisSafe
import app.datepicker.parseCalendar
import app.dialog.AlertDialogFragment
import app.dialog.HostelInfoDialogFragment
import com.fenvetro.worksschememonitoring.app.common.Resource
import com.google.android.material.search.SearchView
import app.session.SessionManager
import app.util.StringUtils
import com.sytenix.geometry.GeometryEngine
import com.sytenix.geometry.Point
import com.sytenix.geometry.SpatialReference
import com.sytenix.mapping.ViewpointType
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.ui.activity.DocPreviewActivity
import com.fenvetro.worksschememonitoring.ui.activity.InspectionListActivity
import com.fenvetro.worksschememonitoring.ui.activity.LocationPickerActivity
import com.fenvetro.worksschememonitoring.ui.activity.ModuleSelectionActivity
import com.fenvetro.worksschememonitoring.ui.activity.TenderDetailActivity
import com.fenvetro.worksschememonitoring.ui.activity.forms.FormReportListActivity
import com.fenvetro.worksschememonitoring.ui.activity.forms.FormWebViewActivity
import com.fenvetro.worksschememonitoring.ui.activity.forms.InspectionFormListActivity
import com.fenvetro.worksschememonitoring.ui.activity.forms.OtherFormListActivity
import com.fenvetro.worksschememonitoring.ui.activity.hsms.SelectedRationItemsActivity
import com.fenvetro.worksschememonitoring.ui.activity.hsms.StudentInfoDetailActivity
import com.fenvetro.worksschememonitoring.ui.activity.sessionmanagement.MagicBusHomeActivity
import com.fenvetro.worksschememonitoring.ui.activity.sessionmanagement.SQMFDetailActivity
import com.fenvetro.worksschememonitoring.ui.activity.sessionmanagement.SessionHistoryListActivity
import com.fenvetro.worksschememonitoring.ui.activity.sessionmanagement.SessionHomeActivity
import com.fenvetro.worksschememonitoring.ui.activity.studentaddmission.StudentAdmissionActivity
import com.fenvetro.worksschememonitoring.ui.activity.studentaddmission.TermsAcceptanceActivity
import com.fenvetro.worksschememonitoring.ui.auth.LoginActivity
import com.fenvetro.worksschememonitoring.ui.fragment.DashboardFragment
import com.fenvetro.worksschememonitoring.ui.fragment.forms.InspectionListFragment
import com.fenvetro.worksschememonitoring.ui.fragment.hsms.DailyConsumptionReportingFragmentNew
import com.fenvetro.worksschememonitoring.ui.fragment.hsms.MonthlyReportingFragment
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Calendar
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * One instance is bound to one view, and the pair of actionId and target must be built together,
 * because each branch casts target without checking and a mismatched type throws
 * ClassCastException on click.
 */
class ActionClickListener(
    val actionId: Int,
    val target: Any,
) : android.view.View.OnClickListener {

    /**
     * The View passed by the framework is not read; every branch works only on target.
     */
    override fun onClick(view: View) {
        when (actionId) {
            // A click on the map's attribution text expands it from one line, or folds it back.
            0 -> { val v = target as TextView; v.isSingleLine = v.lineCount != 1 }
            // Clears any typed query, then focuses the input and raises the keyboard, so the
            // search starts over from an empty field.
            2 -> { val v = target as SearchView; v.editText.let { input ->
                    input.text?.clear()
                    v.requestFocusAndShowKeyboard()
                } }
            3 -> { val v = target as SearchView; v.hide() }
            // This and the later plain back branches send the back press through the activity's
            // dispatcher, so registered back callbacks run before the activity closes.
            4 -> { val v = target as DocPreviewActivity; v.onBackPressedDispatcher.onBackPressed() }
            5 -> { val v = target as InspectionListActivity; v.onBackPressedDispatcher.onBackPressed() }
            // Reads the map's current center-and-scale viewpoint and returns its target geometry
            // as the picked location.
            6 -> { val gisLocationPicker = target as LocationPickerActivity

        // Return the map center, projected to WGS84, as the picked location
        val viewpoint = gisLocationPicker.mapView.getCurrentViewpoint(ViewpointType.CenterAndScale)

        val locationGeometry = viewpoint?.targetGeometry
        if (locationGeometry != null) {
            // Projection can fail or yield a non-point geometry; both give null, and null
            // coordinates then turn into the string "null" in the extras below.
            val wgs84Point = GeometryEngine.projectOrNull(locationGeometry, spatialReference = SpatialReference.wgs84()) as? Point
            val latitude = wgs84Point?.y
            val longitude = wgs84Point?.x

            // Coordinates are passed as strings under fixed keys, so the receiving activity must
            // read them with the same keys and parse them back to numbers.
            val resultIntent = Intent().apply {
                putExtra("args_work_lat", latitude.toString())
                putExtra("args_work_long", longitude.toString())
            }
            gisLocationPicker.setResult(Activity.RESULT_OK, resultIntent)
            gisLocationPicker.finish()
        }


        // Runs only when the first block did not, that is when there was no viewpoint or it had no
        // geometry; the activity then stays open and shows the default error.
        if (viewpoint == null || viewpoint.targetGeometry == null) {
            gisLocationPicker.showMessage(gisLocationPicker.getString(R.string.default_error_message))
        }
            }
            7 -> { val v = target as ModuleSelectionActivity
                val intent = Intent(v, TermsAcceptanceActivity::class.java)
                v.startActivity(intent)
             }
            8 -> {
                // toggleStates is left to TenderDetailActivity; this branch only forwards the
                // click.
                val tenderDetailIns =target as TenderDetailActivity
                tenderDetailIns.toggleStates()
            }
            9 -> { val formReport = target as FormReportListActivity
                formReport.onBackPressedDispatcher.onBackPressed()
            }
            10 -> { val formWebView = target as FormWebViewActivity
                    // Unlike the other back branches, this calls onBackPressed directly on the
                    // activity.
                    formWebView.onBackPressed()
            }
            11 -> { val inspectionForms = target as InspectionFormListActivity
                // The form list is read at click time, so forms loaded after the listener was
                // created are still passed on.
                val availableForms = inspectionForms.formItems

// Check if the list is empty before starting the activity
                if (availableForms.isEmpty()) {
                    val message = "There is no forms availabe for incpections"
                    // An empty list shows a snackbar instead of opening a report list with nothing
                    // in it.
                    InspectionFormListActivity.showSnackbar(inspectionForms, message)
                } else {
                    // Start the activity and pass the list if it's not empty
                    val intent = Intent(inspectionForms, FormReportListActivity::class.java)
                    // The list goes under the "formsList" key, which FormReportListActivity must
                    // read with the same key; its element type must be Parcelable for this call.
                    intent.putParcelableArrayListExtra("formsList", availableForms)
                    inspectionForms.startActivity(intent)
                }
            }
            // Same flow as the inspection forms branch, applied to the other-forms screen and its
            // own snackbar helper.
            12 -> { val listOfOtherForms = target as OtherFormListActivity
                val availableForms = listOfOtherForms.formItems
                if (availableForms.isEmpty()) {
                    val message = "There is no forms availabe for incpections"
                    OtherFormListActivity.showSnackbar(listOfOtherForms, message)
                } else {
                    // Start the activity and pass the list if it's not empty
                    val intent = Intent(listOfOtherForms, FormReportListActivity::class.java)
                    intent.putParcelableArrayListExtra("formsList", availableForms)
                    listOfOtherForms.startActivity(intent)
                }
            }
            13 -> { val rationIssue = target as SelectedRationItemsActivity
                rationIssue.onBackPressedDispatcher.onBackPressed()
            }
            14 -> { val studentDetail = target as StudentInfoDetailActivity
                studentDetail.onBackPressedDispatcher.onBackPressed()
            }
            15 -> { val v = target as MagicBusHomeActivity
                // Opens the session home on top of this activity without finishing it, so back
                // returns here.
                val intent = Intent(v, SessionHomeActivity::class.java)
                v.startActivity(intent)
             }
            16 -> { val v = target as SQMFDetailActivity;  v.onBackPressedDispatcher.onBackPressed() }
            17 -> { val v = target as SessionHistoryListActivity
                v.onBackPressedDispatcher.onBackPressed()
            }
            18 -> { val admission = target as StudentAdmissionActivity
                // The step counter is raised before the checks, so the first click shows row 1,
                // the second row 2, and so on; values above 4 match no branch and change nothing.
                admission.selectedIndex++

                val blocksCache = admission.blockItems
                val hostelCache = admission.locationItems

// Control visibility and adapter setup based on the current step
                if (admission.selectedIndex == 1) {
                    admission.binding.layoutRow1.visibility = View.VISIBLE
                    // Each revealed row gets two fresh adapters: the first spinner lists hostel
                    // types from locationItems and the second lists block names from blockItems,
                    // both in list order.
                    admission.binding.spinner18.adapter = ArrayAdapter(
                        admission,
                        android.R.layout.simple_spinner_item,
                        hostelCache.map { it.hostelType }.toMutableList()
                    ).apply { setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }
                    admission.binding.spinner7.adapter = ArrayAdapter(
                        admission,
                        android.R.layout.simple_spinner_item,
                        blocksCache.map { it.name }.toMutableList()
                    ).apply { setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }
                } else if (admission.selectedIndex == 2) {
                    admission.binding.layoutRow2.visibility = View.VISIBLE
                    admission.binding.spinner19.adapter = ArrayAdapter(
                        admission,
                        android.R.layout.simple_spinner_item,
                        hostelCache.map { it.hostelType }.toMutableList()
                    ).apply { setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }
                    admission.binding.spinner8.adapter = ArrayAdapter(
                        admission,
                        android.R.layout.simple_spinner_item,
                        blocksCache.map { it.name }.toMutableList()
                    ).apply { setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }
                } else if (admission.selectedIndex == 3) {
                    admission.binding.layoutRow3.visibility = View.VISIBLE
                    admission.binding.spinner20.adapter = ArrayAdapter(
                        admission,
                        android.R.layout.simple_spinner_item,
                        hostelCache.map { it.hostelType }.toMutableList()
                    ).apply { setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }
                    admission.binding.spinner9.adapter = ArrayAdapter(
                        admission,
                        android.R.layout.simple_spinner_item,
                        blocksCache.map { it.name }.toMutableList()
                    ).apply { setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }
                } else if (admission.selectedIndex == 4) {
                    admission.binding.layoutRow4.visibility = View.VISIBLE
                    admission.binding.spinner21.adapter = ArrayAdapter(
                        admission,
                        android.R.layout.simple_spinner_item,
                        hostelCache.map { it.hostelType }.toMutableList()
                    ).apply { setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }
                    admission.binding.spinner10.adapter = ArrayAdapter(
                        admission,
                        android.R.layout.simple_spinner_item,
                        blocksCache.map { it.name }.toMutableList()
                    ).apply { setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }
                    // Once the fourth row is shown the fabFirst button is hidden, which ends the
                    // step-by-step reveal on the screen.
                    admission.binding.fabFirst.visibility = View.GONE
                }
            }
            19 -> { val termsActivity = target as TermsAcceptanceActivity
                // Calls onBackPressed directly rather than through the dispatcher.
                termsActivity.onBackPressed()}
            20 -> { val loginAuth = target as LoginActivity

        // inputSecond holds the user name and inputFirst the password, as the error messages
        // chosen below show.
        val binding = loginAuth.binding

        // Check if username is empty
        if (binding.inputSecond.text.toString().trim().isEmpty()) {
            val message = loginAuth.getString(R.string.error_empty_sso_id)
            loginAuth.showMessage(message)
        } else { // Check if password is empty
            if (binding.inputFirst.text.toString().trim().isEmpty()) {
                val message = loginAuth.getString(R.string.error_empty_password)
                loginAuth.showMessage(message)
            } else {
                val userName = StringUtils.toSafeString(binding.inputSecond.text?.trim())
                val passWord = StringUtils.toSafeString(binding.inputFirst.text?.trim())

                // Encrypts the trimmed password with AES in CBC mode with PKCS5 padding and
                // Base64-encodes the result; any exception ends with null.
                val encryptedPassword = try {
                    val key = "REPLACE_WITH_KEY" // 16 chars -> AES-128
                    // The key text is copied into a fixed 16-byte array: longer text is cut to 16
                    // bytes and shorter text leaves zero bytes at the end, so the cipher always
                    // gets a 128-bit key.
                    val keyBytes = ByteArray(16)
                    val b = key.toByteArray(Charset.forName("UTF-8"))
                    System.arraycopy(b, 0, keyBytes, 0, Math.min(b.size, keyBytes.size))
                    val keySpec = SecretKeySpec(keyBytes, "AES")
                    // The same 16 bytes serve as both key and IV, so identical passwords always
                    // give identical ciphertext.
                    val ivSpec = IvParameterSpec(keyBytes)
                    val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                    cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)
                    Base64.getEncoder().encodeToString(cipher.doFinal(passWord.toByteArray(Charset.forName("UTF-8"))))
                } catch (ex: Exception) {
                    println("Error while encrypting password: $ex")
                    null
                }
                // A null result, meaning encryption failed, never reaches the login call; the user
                // sees the default error instead.
                if (encryptedPassword != null) {
                    // Show the loading state and start the login request
                    val viewModel = loginAuth.viewModel
                    // Loading is set before the coroutine starts, so observers of loginResponse
                    // see the loading state before any result from performLogin.
                    viewModel.loginResponse.value = Resource.loading()
                    // The request runs in the view model's scope, so it is cancelled if the view
                    // model is cleared.
                    viewModel.viewModelScope.launch {
                        viewModel.performLogin(userName, encryptedPassword)
                    }
                } else {
                    val message = loginAuth.getString(R.string.default_error_message)
                    loginAuth.showMessage(message)
                }
            }
        } }
            21 -> { val v = target as AlertDialogFragment

                // Calls the shared positive listener kept on the AlertDialogFragment class; when
                // it is null only the dismiss happens.
                AlertDialogFragment.positiveClickListener?.invoke()
                // Dismiss the dialog
                v.dismiss() }
            22 -> { val v = target as HostelInfoDialogFragment
                        v.dismiss()
                    }
            23 -> { val dashboard = target as DashboardFragment
                // Only asks the fragment to load its dashboard data again; what is requested is up
                // to requestDashboardData.
                dashboard.requestDashboardData()
            }
            24 -> { val v = target as InspectionListFragment

                val availableForms = v.itemList

                // Check if the list is empty before starting the activity
                if (availableForms.isEmpty()) {
                    val message = "There is no forms available for inspections"
                    // Same empty-list rule as the activity branches, but reported with a toast
                    // through the fragment.
                    v.showToast(message)
                } else {
                    // Start the activity and pass the list if it's not empty
                    val intent = Intent(v.requireContext(), FormReportListActivity::class.java)
                    intent.putParcelableArrayListExtra("formsList", availableForms)
                    v.startActivity(intent)
                } }
            25 -> { val autoDco = target as DailyConsumptionReportingFragmentNew
                // Items are checked in list order and accepted ones are added to the view model's
                // consumptionList, which keeps its contents across clicks.
                val itemList = autoDco.itemList

                // The validation pass runs once over the list
                for (index in 0 until minOf(itemList.size, 1)) {
                    for (item in itemList) {

                        // This test is made for every item, so once the else branch has added one
                        // item, the items after it go through this branch.
                        if(autoDco.viewModel.consumptionList.isNotEmpty()){
                            // Items with no or zero reported consumption, and items already
                            // collected, are skipped.
                            if (!((item.consumptionReported ?: 0.0) > 0.0) || item in autoDco.viewModel.consumptionList) continue

                            // Check if consumption has exceeded available stock
                            val exceeded = item.consumptionReported!! > item.getAvailableBalance()!!
                            // An item is accepted when consumption does not exceed the available
                            // balance, or when it does but a remark is present; for example 12
                            // against a balance of 10 is accepted only with a remark.
                            if (!(exceeded) || !item.getRemarks().isNullOrBlank()) {
                                autoDco.viewModel.consumptionList.add(item)
                                continue
                            }
                            // The first item over balance without a remark shows this alert and
                            // stops the scan; items accepted before it stay in consumptionList.
                            autoDco.showAlertDialog(
                                message = "Please add remark for ${item.getItemName()}, remark is required if Actual Consumption is more than Availabe Balance.",
                                positiveButtonClickListener = ReturnUnitLambda
                            )
                            break
                        }else {
                            // Runs only while consumptionList is empty, so no duplicate check is
                            // needed here.
                            if (!((item.consumptionReported ?: 0.0) > 0.0)) continue
                            // Check if consumption has exceeded available stock
                            val exceeded = item.consumptionReported!! > item.getAvailableBalance()!!
                            if (!(exceeded) || !item.getRemarks().isNullOrBlank()) {
                                autoDco.viewModel.consumptionList.add(item)
                                continue
                            }

                            // Same alert as above but with ReturnUnitLambdaAlt as the button
                            // listener, so which listener runs depends on whether anything had
                            // been collected when the failing item was reached.
                            autoDco.showAlertDialog(
                                message = "Please add remark for ${item.getItemName()}, remark is required if Actual Consumption is more than Availabe Balance.",
                                positiveButtonClickListener = ReturnUnitLambdaAlt
                            )
                            break
                        }
                    }
                    // Writes the collected list to standard output after the scan.
                    print(autoDco.viewModel.consumptionList)
                }
             }
            26 -> { val attendance = target as MonthlyAttendanceFragment
                val adapter = attendance.attendanceAdapter
                val html = StringBuilder()
                // The styles give full-width bordered cells, a grey header row, shaded even rows
                // and centered headings, for a page meant to be printed.
                html.append("<html><head><style>")
                html.append("table { width: 100%; border-collapse: collapse; margin-top: 10px; }")
                html.append("th, td { border: 1px solid black; text-align: center; padding: 8px; }")
                html.append("th { background-color: #f2f2f2; }")
                html.append("tr:nth-child(even) { background-color: #f9f9f9; }")
                html.append("h1 { text-align: center; color: blue; }")
                html.append("h2 { text-align: center; }")
                html.append("</style></head><body>")
                html.append("<br/>")
                val data = SessionManager.getHostelDetailResponse(adapter.context)
                // Takes the hostel name from the first hostel detail in the saved session; missing
                // data gives null, which toSafeString turns into the heading text.
                val hostelName = data?.hostelDetails?.firstOrNull()?.hostelName
                html.append("<h1>${TextUtils.htmlEncode(StringUtils.toSafeString(hostelName))}</h1>")
                html.append("<h2>Monthly Attendance</h2>")
                html.append("<table><tr><th>Date</th>")

// Table header with classNames
                for (className in adapter.classNames) {
                    html.append("<th>${TextUtils.htmlEncode(className.toString())}</th>")
                }
                html.append("</tr>")

// Group the entries by date so that each date gets a single row
                val groupedByDate = adapter.attendanceGroups.groupBy { it.date }
// Fill data rows dynamically
                for ((date, groupedData) in groupedByDate) {
                    var attendanceDate = date

// If date is in yyyy-MM-dd format, convert to dd-MM-yyyy format for display
                    try {
                        val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        val outputFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                        // A date that does not parse throws, and the catch leaves the text as it
                        // was, so such a row shows the raw value.
                        val parsedDate = inputFormat.parse(attendanceDate) // Parse from yyyy-MM-dd
                        attendanceDate = outputFormat.format(parsedDate) // Convert to dd-MM-yyyy
                    } catch (e: Exception) {
// If the date format is unexpected, leave it unchanged
                    }
                    html.append("<tr>")
                    html.append("<td>${TextUtils.htmlEncode(attendanceDate.toString())}</td>")
                    for (className in adapter.classNames) {
// Look up the attendance of the class among all entries of the date
                        val attendances = groupedData.flatMap { it.attendances }
                        val aggregatedData = attendances.filter { it.className == className }
                        val dataCell = aggregatedData.firstOrNull()?.let { "${it.presentStudents}/${it.totalStudents}" } ?: "0/0"
                        html.append("<td>$dataCell</td>")
                    }
                    html.append("</tr>")
                }
                html.append("</table></body></html>")
                // The WebView is created in code, not added to the layout, and exists only to
                // render this page.
                val webView = WebView(attendance.requireContext())
                webView.settings.javaScriptEnabled = true

                // The page is loaded from the string with no base URL, so it does not fetch
                // anything through relative links.
                webView.loadDataWithBaseURL(null, html.toString(), "text/html", "UTF-8", null)
                // MonthlyAttendancePrintClient receives the fragment and the WebView and gets the
                // page events of this load.
                webView.webViewClient = MonthlyAttendancePrintClient(attendance, webView)
            }
            27 -> { val v = target as MonthlyReportingFragment

                // Show Month & Year Picker Dialog
                val context = v.requireContext()
                // DatePickerDialog takes a zero-based month, so v.month is passed as it stands and
                // the day is fixed at 1.
                val month = v.month
                val year = v.year
                val monthListener = MonthlyReportingMonthListener(v)
                // The IntRef holders start at the fragment's month and year and are handed to
                // DatePickerListener, which receives the picked date together with the calendar
                // and monthListener.
                val selectedDay = Ref.IntRef()
                val selectedMonth = Ref.IntRef()
                selectedMonth.element = month
                val selectedYear = Ref.IntRef()
                selectedYear.element = year
                try {
                    val calendar = Calendar.getInstance()
                    val dateSetListener = DatePickerListener(calendar, selectedDay, selectedMonth, selectedYear, monthListener)
                    val dialog = DatePickerDialog(context, dateSetListener, year, month, 1)
                    dialog.setTitle("Select Month and Year")
                    // Dates after the current time cannot be chosen, and when the literal minimum
                    // parses, earlier dates cannot be chosen either.
                    dialog.datePicker.maxDate = currentTimeMillisSafe()
                    val minCalendar = "01/01/2000".parseCalendar("dd/MM/yyyy")
                    if (minCalendar != null) {
                        dialog.datePicker.minDate = minCalendar.timeInMillis
                    }
                    // Any exception while building or showing the dialog is swallowed, so the
                    // click then does nothing visible.
                    dialog.show()
                } catch (e: Exception) {
                }
            }
            else -> { val lambda = target as Function0<*>; lambda.invoke() }
        }
    }
}
