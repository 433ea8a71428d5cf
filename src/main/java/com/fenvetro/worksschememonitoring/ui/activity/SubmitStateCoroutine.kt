/*
 * Reacts to each state of the handover submission. Loading shows a cancelable wait indicator.
 * Error hides it and shows the returned message or a default one. Success hides it, confirms with
 * a snackbar, reloads the certificate list and resets the form.
 */
package com.fenvetro.worksschememonitoring.ui.activity

import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.app.common.Resource

class SubmitStateCoroutine(private val activity: WorkDetailActivity) : suspend (Resource<*>) -> Unit {
    override suspend fun invoke(state: Resource<*>) {
                                                          when (state.status) {
            Resource.Status.SUCCESS -> {
                activity.hideLoading()
                // The snackbar, reload and form reset all need a work id. Without one, success
                // only hides the loading indicator.
                activity.workId?.let { workId ->
                    activity.showSnackbar(
                        view = activity.binding.root,
                        message = activity.getString(R.string.handover_submitted_successfully)
                    )

                    // Reloads the certificate list for the same work id right after submitting.
                    activity.viewModel.loadCompletingCertList(workId)

                    // Empties the remarks and rechecks the default option, so the next submission
                    // starts from a blank form.
                    activity.binding.includedToolbarBinding.handoverForm.remarksInput.setText("")
                    activity.binding.includedToolbarBinding.handoverForm.defaultOption.setChecked(
                        true
                    )
                }
            }

            /**
             *  ****************************************
             * Error           ***********************
             *  ****************************************
             */
            Resource.Status.ERROR   -> {
                // A null message falls back to the default error string, so the error always shows
                // some text.
                activity.hideLoading(); activity.showError(message = state.message ?: activity.getString(
                    R.string.default_error_message
                ))}

            /**
             *  ****************************************
             * Loading          ***********************
             *  ****************************************
             */
            Resource.Status.LOADING -> {
                // isCancelable lets the user dismiss the wait indicator while the request runs.
                activity.showLoading(
                    message = activity.getString(
                        R.string.please_wait
                    ), isCancelable = true
                )
            }
        }
    }
}
