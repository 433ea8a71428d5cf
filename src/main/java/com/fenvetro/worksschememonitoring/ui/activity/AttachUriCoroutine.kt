/*
 * Builds one file attachment from a picked URI, with its path and display name, and publishes it
 * to the document adapter on the main thread.
 */
package com.fenvetro.worksschememonitoring.ui.activity

import android.net.Uri
import com.fenvetro.worksschememonitoring.app.common.Resource
import app.datepicker.GetPathCoroutine
import app.datepicker.getDisplayName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.FileAttachment

    suspend fun ASDetailActivity.attachUri(uri: Uri?) {
        // A null URI returns early and leaves the current list unchanged.
        val fileUri = uri ?: return
        val path = GetPathCoroutine(fileUri) as String?
        val name = getDisplayName(fileUri)
        val attachment =
            FileAttachment(
                fileUri,
                name,
                path,
            )
        // Clearing first keeps at most one attachment, so a new pick replaces the old one.
        tsDocuments.clear()
        tsDocuments.add(attachment)
        withContext(Dispatchers.Main) {
            tsDocumentSelectAdapter.value.setState(Resource.success(tsDocuments))
        }
    }
