package com.fenvetro.worksschememonitoring.ui.activity

import android.net.Uri
import com.fenvetro.worksschememonitoring.app.common.Resource
import app.datepicker.getDisplayName
import app.datepicker.loadUri
import app.model.FileAttachment

/**
 * A null Uri leaves handoverDocuments unchanged and only redraws handoverDocAdapter from it.
 */
suspend fun WorkDetailActivity.handoverPicker(uriStr: Uri?) {
    if (uriStr == null) {
        handoverDocAdapter.setState(Resource.success(handoverDocuments))
        return
    }
    // The file is built before clearing, so the old attachment goes only once its replacement
    // exists.
    val fileBytes = loadUri(uriStr)
    val fileName = getDisplayName(uriStr)
    val docInfo = FileAttachment(uriStr, fileName, fileBytes)

    // Modify existing list
    handoverDocuments.clear() // Ensure only one file
    handoverDocuments.add(docInfo)

    handoverDocAdapter.setState(Resource.success(handoverDocuments))
}
