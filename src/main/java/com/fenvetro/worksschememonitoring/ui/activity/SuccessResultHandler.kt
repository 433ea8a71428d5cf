/*
 * Only successful results reach the revert adapter; loading and error statuses are ignored here.
 */
package com.fenvetro.worksschememonitoring.ui.activity

import app.model.RevertedTSListResponse
import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.app.common.Resource.Status as ResourceStatus

// Passes the reverted list to the adapter on success
internal fun ASDetailActivity.handleSuccessResult(resource: Resource<Any>) {
    if (resource.status == ResourceStatus.SUCCESS) {
        // Null data gives a success holding a null list, and non-null data of another type throws
        // ClassCastException.
        revertAdapter.value.setState(Resource.success((resource.data as RevertedTSListResponse?)?.revertedTSList))
    }
}
