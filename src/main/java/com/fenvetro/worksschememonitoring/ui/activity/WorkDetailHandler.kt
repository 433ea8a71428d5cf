package com.fenvetro.worksschememonitoring.ui.activity

import android.net.Uri
import app.datepicker.getDisplayName
import app.datepicker.loadUri
import app.model.FileAttachment
import com.fenvetro.worksschememonitoring.app.common.Resource

suspend fun WorkDetailHandler(uri: Uri?, activity: WorkDetailActivity) {
    val activity = activity

    val activity2 = activity
    // A null uri leaves the stored documents unchanged and only republishes them to the adapter.
    if (uri == null) {
        activity2.completionCertDocAdapter.setState(Resource.success(
            activity2.completionCertDocuments
        ))
    } else {
        // The content is loaded before the display name is looked up.
        val loaded = activity.loadUri(uri)
        FileAttachment(
            uri,
            activity.getDisplayName(uri),
            loaded
        ).let { fileAttachment ->
            activity.completionCertDocuments.run {
                // Cleared first, so the list holds a single document and a new pick replaces the
                // previous one.
                clear()
                add(fileAttachment)
            }
        }
        activity2.completionCertDocAdapter.setState(
            Resource.success(
                activity2.completionCertDocuments
            )
        )
    }

}
