/*
 * Maps the state of the certificate list request onto the completion-certificate adapter. Success
 * publishes the response's inspection list, loading publishes an empty list, and any other status
 * leaves the adapter as it is.
 */
package com.fenvetro.worksschememonitoring.ui.activity

import com.fenvetro.worksschememonitoring.app.common.Resource
import app.model.InspectionListResponse

class SaveStateCoroutine(private val activity: WorkDetailActivity) : suspend (Resource<*>) -> Unit {
    override suspend fun invoke(state: Resource<*>) {
                                                          when (state.status) {

            Resource.Status.SUCCESS -> {
                // The nullable cast lets null data through as a success state holding null.
                activity.completionCertAdapter.value.setState(
                    Resource.success(data = (state.data as InspectionListResponse?)?.getInspectionList())
                )
            }

            /**
             *  ****************************************
             * Loading          ***********************
             *  ****************************************
             */
            Resource.Status.LOADING -> {
                // Clears the shown certificates while a new list loads.
                activity.completionCertAdapter.value.setState(Resource.success(emptyList()))
            }

            else                  -> {
                }

        }
    }
}
