/*
 * Observes Resource results for the session home screen. Mode 0 builds the session-code spinner
 * and attaches its selection listener, and any other mode handles a session submit result. A
 * submit whose first message matches the success text clears two input fields and shows a dialog
 * with true; any other message shows it with false. Loading is shown on LOADING and hidden on
 * SUCCESS and ERROR.
 */
package app.session

import android.widget.ArrayAdapter
import androidx.lifecycle.Observer
import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.app.common.Resource.Status
import app.model.SessionCodesResponse
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.model.SessionSubmitResponse
import com.fenvetro.worksschememonitoring.ui.activity.sessionmanagement.SessionHomeActivity

class SessionHomeObserver2(val activity: SessionHomeActivity, val mode: Int) : Observer<Any?> {

    override fun onChanged(o: Any?) {

        val listData = o as Resource<*>

        when (mode) {
            0 -> when (listData.status) {

                Status.SUCCESS -> {

                    val masterData = listData.data as SessionCodesResponse?


                    if (masterData != null) {

                        // A null code list skips the spinner entirely, while an empty one still
                        // yields a spinner holding only the prompt.
                        if (masterData.sessionCodesData != null) {
                            val spinnerList: MutableList<String> = mutableListOf("Select Session")
                            spinnerList.addAll(masterData.sessionCodesData!!.map { it.sessionCode })
                            // Set up ArrayAdapter
                            val adapter = ArrayAdapter(activity, android.R.layout.simple_spinner_item, spinnerList)
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

                            // Because of ?., a null binding or spinner2 skips the adapter,
                            // selection and listener without any error.
                            activity.binding?.spinner2?.adapter = adapter

                            if (spinnerList.isNotEmpty()) {
                                // Position 0 is the prompt, so the first real code sits at
                                // position 1 of spinnerList, which the listener below also
                                // receives.
                                activity.binding?.spinner2?.setSelection(0)
                            }

                            // Handle item selection
                            activity.binding?.spinner2?.onItemSelectedListener = SessionHomeActivity.SessionSelectListener(spinnerList, activity)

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

                    val masterData = listData.data as SessionSubmitResponse?


                    if (masterData != null) {

                        // Only the first entry's resultmessage is compared, and it must match the
                        // success text exactly.
                        if (!masterData.sessionSubmitData.isNullOrEmpty()) {
                            if(masterData.sessionSubmitData!![0].resultmessage == "Session submitted successfully!"){

                                // The two fields are cleared only on this path, so after a failed
                                // submit they keep what was typed.
                                activity.binding?.apply {
                                    editText8.setText("")
                                    editText9.setText("")
                                }
                                activity.
                                showMessageDialog(activity,masterData.sessionSubmitData!![0].resultmessage,true)

                            }else{
                                activity.
                                showMessageDialog(activity,masterData.sessionSubmitData!![0].resultmessage,false)
                            }


                        }


                    }
                    activity.hideLoading()

                }
                Status.ERROR -> {
                    activity.hideLoading()
                    // Unlike the other modes, ERROR here also shows a dialog with false, and its
                    // text is the Resource's toString.
                    activity.
                    showMessageDialog(activity, listData.toString(), false)
                }
                Status.LOADING -> activity.
                showLoading(activity.getString(R.string.please_wait), true)
            }
        }
    }
}
