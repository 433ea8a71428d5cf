/*
 * Updates the activity's completion-certificate document list from a chosen content Uri and
 * publishes the list to its adapter as a success state.
 */
package com.fenvetro.worksschememonitoring.ui.activity

import android.net.Uri
import app.datepicker.getDisplayName
import app.datepicker.loadUri
import app.model.FileAttachment
import com.fenvetro.worksschememonitoring.app.common.Resource

suspend fun WorkDetailHandler(uri: Uri?, activity: WorkDetailActivity) {
    // A null Uri leaves the stored documents unchanged but re-posts them, so the adapter still
    // receives a success state.
    if (uri == null) {
        activity.completionCertDocAdapter.setState(Resource.success(
            activity.completionCertDocuments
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
                // Clearing before adding keeps at most one attachment, so a new pick replaces the
                // earlier document instead of adding to it.
                clear()
                add(fileAttachment)
            }
        }
        activity.completionCertDocAdapter.setState(
            Resource.success(
                activity.completionCertDocuments
            )
        )
    }

}
