/*
 * Loads the picked Uri's bytes and display name into a FileAttachment, makes it the sole entry of
 * dateExtensionDocuments, then republishes that list to dateExtensionDocAdapter as a success
 * state.
 */
package com.fenvetro.worksschememonitoring.ui.activity

import android.net.Uri
import com.fenvetro.worksschememonitoring.app.common.Resource
import app.datepicker.getDisplayName
import app.datepicker.loadUri
import app.model.FileAttachment

suspend fun WorkDetailActivity.dataExtensionPicker(uriStr: Uri?) {
    if (uriStr == null) {
        // A null Uri keeps the current list and only redraws the adapter.
        dateExtensionDocAdapter.setState(Resource.success(dateExtensionDocuments))
        return
    }
    val fileBytes = loadUri(uriStr)
    val fileName = getDisplayName(uriStr)
    val docInfo = FileAttachment(uriStr, fileName, fileBytes)

    // Modify existing list
    dateExtensionDocuments.clear() // Ensure only one file
    dateExtensionDocuments.add(docInfo)

    dateExtensionDocAdapter.setState(Resource.success(dateExtensionDocuments))
}
