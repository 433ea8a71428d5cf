/*
 * Turns a picked document Uri into an attachment built from its loaded metadata and display name.
 * It then pushes the submitted-documents list to its adapter as a success state.
 */
package com.fenvetro.worksschememonitoring.ui.activity

import android.net.Uri
import com.fenvetro.worksschememonitoring.app.common.Resource
import kotlinx.coroutines.CoroutineScope
import app.model.FileAttachment
import app.datepicker.getDisplayName
import app.datepicker.loadUri

class DocPickerSubmittedCoroutine(
    private val uri: Uri?,
    private val activity: WorkDetailActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null Uri skips loading, but the current list is still republished below.
        if (uri != null) {
            val meta = activity.loadUri(uri)
            val name = activity.getDisplayName(uri)

            val file: FileAttachment = FileAttachment(
                uri, name, meta
            )

            // Clearing before adding means a new pick replaces whatever this list held.
            activity.ucSubmittedDocuments.clear()
            activity.ucSubmittedDocuments.add(file)
        }

        activity.ucSubmittedDocAdapter
            .setState(Resource.success(data = activity.ucSubmittedDocuments))
    }
}
