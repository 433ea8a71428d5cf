/*
 * Observes loading results for the three dropdowns of the session request screen and fills them
 * when data arrives. The selector fixes which response type is expected: 0 for student classes, 1
 * for districts, anything else for hostels. Each branch follows the same steps. A loading status
 * shows the activity's progress dialog and an error hides it. On success the payload is cast, a
 * spinner adapter is built from it, and the dialog is hidden. The district and hostel branches
 * also append the raw records to lists held by the activity, keeping the records alongside their
 * labels.
 */
package app.session

import android.widget.ArrayAdapter
import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.app.common.Resource.Status
import app.model.SessionDistMasterResponse
import app.model.SessionHostelMasterResponse
import app.model.SessionStudentDetailResponse
import androidx.lifecycle.Observer
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.ui.activity.sessionmanagement.SQMFRequestActivity

class SqmfSpinnerObserver(
    private val selector: Int,
    private val activity: SQMFRequestActivity
) : Observer<Resource<*>> {

    /**
     * The payload type is unchecked (Resource<*>), so the selector must match the LiveData this
     * observer is attached to. A mismatched payload throws on the cast in the SUCCESS branch.
     */
    override fun onChanged(response: Resource<*>) {
        when (selector) {

            // ------------------------------------------------------------------
            // 0 → Student class list
            // ------------------------------------------------------------------
            0 -> {

                when (response.status) {

                    Status.SUCCESS -> {

                        // A null payload or null student list skips the adapter but still hides
                        // the dialog below. The class spinner gets no placeholder, so position 0
                        // is the first student's class. There is one entry per student, duplicates
                        // included.
                        val studentData =
                            response.data as SessionStudentDetailResponse?

                        studentData?.studentDetails?.let { list ->

                            val classList = list.map { it.getClassName() }

                            val adapter =
                                ArrayAdapter(
                                    activity,
                                    android.R.layout.simple_spinner_item,
                                    classList
                                )

                            adapter.setDropDownViewResource(
                                android.R.layout.simple_spinner_dropdown_item
                            )

                            activity.binding.spinnerClass.adapter = adapter
                        }

                        // Runs whether or not a list was present, so success always ends the
                        // loading dialog.
                        activity.hideLoading()
                    }

                    Status.ERROR -> activity.hideLoading()

                    Status.LOADING ->
                        activity.showLoading(
                            activity.getString(R.string.please_wait),
                            true
                        )
                }
            }

            // ------------------------------------------------------------------
            // 1 → District List
            // ------------------------------------------------------------------
            1 -> {

                when (response.status) {

                    Status.SUCCESS -> {

                        // addAll appends, so each SUCCESS emission adds its districts after any
                        // records the activity already holds.
                        val districtData =
                            response.data as SessionDistMasterResponse?

                        districtData?.sessionDistData?.let { list ->

                            activity.districts.addAll(list)

                            // The placeholder sits at index 0 and shifts every district by one.
                            // With three districts the adapter holds four strings, and district k
                            // (0-based) shows at position k+1. The list type allows null English
                            // names, and they are kept as entries.
                            val districtList =
                                mutableListOf<String?>("Select District")

                            districtList.addAll(
                                list.map { it.districtEng }
                            )

                            val adapter =
                                ArrayAdapter(
                                    activity,
                                    android.R.layout.simple_spinner_item,
                                    districtList
                                )

                            adapter.setDropDownViewResource(
                                android.R.layout.simple_spinner_dropdown_item
                            )

                            activity.binding.spinnerY0.adapter = adapter

                            // The list always holds at least the placeholder, so this check passes
                            // and the spinner starts on "Select District".
                            if (districtList.isNotEmpty())
                                activity.binding.spinnerY0.setSelection(0)
                        }

                        activity.hideLoading()
                    }

                    Status.ERROR -> activity.hideLoading()

                    Status.LOADING ->
                        activity.showLoading(
                            activity.getString(R.string.please_wait),
                            true
                        )
                }
            }

            // ------------------------------------------------------------------
            // Others → Hostel List
            // ------------------------------------------------------------------
            else -> {

                when (response.status) {

                    Status.SUCCESS -> {

                        // Hostel records come through the getter and, as with districts, are
                        // appended to the activity's list before the labels are built.
                        val hostelData =
                            response.data as SessionHostelMasterResponse?

                        hostelData?.getSessionHostelData()?.let { list ->

                            activity.hostels.addAll(list)

                            val hostelList =
                                mutableListOf("Select Hostel")

                            // Each label joins serial number and name, so slNo 12 with name "A"
                            // gives "12 - A". A null field prints as "null" through the string
                            // template.
                            hostelList.addAll(
                                list.map {
                                    "${it.slNo} - ${it.hostelName}"
                                }
                            )

                            val adapter =
                                ArrayAdapter(
                                    activity,
                                    android.R.layout.simple_spinner_item,
                                    hostelList
                                )

                            adapter.setDropDownViewResource(
                                android.R.layout.simple_spinner_dropdown_item
                            )

                            activity.binding.spinnerHostel.adapter = adapter

                            // As with districts, the placeholder guarantees a non-empty list, so
                            // the spinner opens on "Select Hostel".
                            if (hostelList.isNotEmpty())
                                activity.binding.spinnerHostel.setSelection(0)
                        }

                        activity.hideLoading()
                    }

                    Status.ERROR -> activity.hideLoading()

                    Status.LOADING ->
                        activity.showLoading(
                            activity.getString(R.string.please_wait),
                            true
                        )
                }
            }
        }
    }
}
