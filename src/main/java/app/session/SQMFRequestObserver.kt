/*
 * Observes Resource results for the SQMF request screen and, depending on the mode, fills one of
 * its spinners or reports a submit result. Modes 0, 1 and 2 turn a year, session-code or block
 * response into a spinner list headed by a prompt entry. Any other mode reads the submit response
 * and shows an alert. Every mode shows the loading dialog on LOADING and hides it on SUCCESS and
 * ERROR, including when a SUCCESS carries no data.
 */
package app.session

import android.widget.ArrayAdapter
import androidx.lifecycle.Observer
import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.app.common.Resource.Status
import app.model.SessionBlockMasterResponse
import app.model.SessionCodesResponse
import app.model.SessionYearResponse
import com.fenvetro.worksschememonitoring.ui.activity.sessionmanagement.YearSelectionListener
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.model.SQMFSubmitResponse
import com.fenvetro.worksschememonitoring.ui.activity.sessionmanagement.SQMFRequestActivity

class SQMFRequestObserver(val activity: SQMFRequestActivity, val mode: Int) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        // A null value also fails this cast, because Resource<*> is a non-null type.
        val listData = o as Resource<*>

        when (mode) {
            0 -> when (listData.status) {

                Status.SUCCESS -> {

                    // The nullable cast lets a SUCCESS with no data skip the spinner set-up and
                    // still reach hideLoading below.
                    val masterData = listData.data as SessionYearResponse?


                    if (masterData != null) {

                        masterData.sessionYearData?.let { yearDataList ->
                            val spinnerList: MutableList<String> = mutableListOf("Select Year")
                            // Every yearName must be non-null here or the !! throws. Year i of the
                            // response sits at spinner position i + 1, because the prompt holds
                            // position 0.
                            spinnerList.addAll(yearDataList.map { it.yearName!! })
                            // Set up ArrayAdapter
                            val adapter = ArrayAdapter(activity, android.R.layout.simple_spinner_item, spinnerList)
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

                            activity.binding.spinnerB1.adapter = adapter

                            if (spinnerList.isNotEmpty()) {
                                // Selecting 0 shows the prompt entry rather than the first real
                                // year.
                                activity.binding.spinnerB1.setSelection(0)
                            }

                            // Handle item selection
                            activity.binding.spinnerB1.onItemSelectedListener = YearSelectionListener(spinnerList, activity)

                        }


                    }
                    activity.hideLoading()

                }
                // ERROR hides the loading dialog and leaves the spinner and its adapter as they
                // were.
                Status.ERROR -> {
                    activity.hideLoading()
                }
                Status.LOADING -> activity.
                showLoading(activity.getString(R.string.please_wait), true)
            }

            1 -> when (listData.status) {

                Status.SUCCESS -> {

                    // Session codes fill spinnerA1 in the same prompt-first layout, but this mode
                    // sets no selection listener on it.
                    val masterData = listData.data as SessionCodesResponse?


                    if (masterData != null) {
                        masterData.sessionCodesData?.let { dataList ->
                            val spinnerList: MutableList<String> = mutableListOf("Select Session")
                            spinnerList.addAll(
                                dataList.map{ it.sessionCode }
                            )
                            // Set up ArrayAdapter
                            val adapter = ArrayAdapter(activity, android.R.layout.simple_spinner_item, spinnerList)
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

                            activity.binding.spinnerA1.adapter = adapter

                            if (spinnerList.isNotEmpty()) {
                                activity.binding.spinnerA1.setSelection(0)
                            }

                        }


                    }
                    activity.hideLoading()

                }
                Status.ERROR -> {
                    activity.hideLoading()
                }
                Status.LOADING -> activity.
                showLoading(activity.getString(R.string.please_wait), true)
            }
            2 ->

                when (listData.status) {

                    Status.SUCCESS -> {

                        val masterData = listData.data as SessionBlockMasterResponse?


                        if (masterData != null) {

                            // Blocks are appended to activity.blocks and the spinner lists
                            // getBlockEng of each, so spinner position p matches blocks[p - 1]
                            // when blocks started empty. A later SUCCESS appends to blocks again
                            // rather than replacing it.
                            masterData.sessionBlockData?.let { blockList ->

                                activity.blocks.addAll(blockList)
                                val spinnerList: MutableList<String> = mutableListOf("Select Block")
                                spinnerList.addAll(
                                    blockList.map{ it.getBlockEng() }
                                )
                                // Set up ArrayAdapter
                                val adapter = ArrayAdapter(activity, android.R.layout.simple_spinner_item, spinnerList)
                                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

                                activity.binding.spinnerBlock.adapter = adapter

                                if (spinnerList.isNotEmpty()) {
                                    activity.binding.spinnerBlock.setSelection(0)
                                }

                            }


                        }
                        activity.hideLoading()

                    }
                    Status.ERROR -> {
                        activity.hideLoading()
                    }
                    Status.LOADING -> activity.
                    showLoading(activity.getString(R.string.please_wait), true)
                }

            else -> when (listData.status) {

                Status.SUCCESS -> {
                    // A null response or an empty sessionSubmitData shows no dialog, but loading
                    // is still hidden below.
                    val masterData = listData.data as SQMFSubmitResponse?

                    masterData?.let { data ->
                        val sessionSubmitData = data.sessionSubmitData
                        // Only the first entry is read. An exact match of its resultmessage with
                        // the success text passes true to showAlertDialog, and any other text,
                        // even one differing only in case or spacing, passes false.
                        sessionSubmitData?.takeIf { it.isNotEmpty() }?.let {  dataList ->
                            if (dataList[0].resultmessage == "SQMF data submitted successfully.") {
                                activity.showAlertDialog(
                                    activity,
                                    dataList[0].resultmessage,
                                    true
                                )
                            } else {
                                activity.showAlertDialog(
                                    activity,
                                    dataList[0].resultmessage,
                                    false
                                )
                            }
                        }
                    }

                    activity.hideLoading()
                }
                Status.ERROR -> {
                    activity.hideLoading()
                }
                Status.LOADING -> activity.showLoading(activity.getString(R.string.please_wait), true)
            }
        }
    }
}
