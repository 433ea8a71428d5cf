/*
 * Maps a resource's status onto the work detail screen: loading shows a progress message, while
 * success and error hide it and show the resource message or a fallback string.
 */
package com.fenvetro.worksschememonitoring.ui.activity

import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.app.common.Resource.Status as ResourceStatus

/**
 * Handles loading/error/success states for work detail screen.
 */
internal fun ASDetailActivity.processWorkScreenState(resource: Resource<Any>) {
    when (resource.status) {
        ResourceStatus.LOADING -> {
            showLoading(getString(R.string.please_wait), false)
        }

        ResourceStatus.SUCCESS -> {
            hideLoading()
            showMessage(resource.message ?: getString(R.string.please_wait))
            // After a success, the work detail is requested again only when a work id is
            // available; a null id skips the reload.
            getWorkId()?.let { viewModel.workDetail(it) }
        }

        ResourceStatus.ERROR -> {
            hideLoading()
            showMessage(resource.message ?: getString(R.string.default_error_message))
        }
    }
}
