package com.fenvetro.worksschememonitoring.ui.activity

import android.net.Uri
import com.fenvetro.worksschememonitoring.app.common.Resource
import kotlinx.coroutines.CoroutineScope
import app.model.FileAttachment
import utils.getDisplayName
import utils.loadUri

class DocPickerSubmittedCoroutine(
    private val uri: Uri?,
    private val activity: WorkDetailActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (uri != null) {
            val meta: String = loadUri(activity, uri)
            val name: String = getDisplayName(activity, uri)

            val file: FileAttachment = FileAttachment(
                uri, name, meta
            )

            // Clearing first keeps at most one submitted document, so a new pick replaces the old
            // one.
            activity.ucSubmittedDocuments.clear()
            activity.ucSubmittedDocuments.add(file)
        }

        // This also runs when uri is null, so the adapter is refreshed with the unchanged list.
        activity.ucSubmittedDocAdapter.value
            .setState(Resource.success(data = activity.ucSubmittedDocuments))
    }
}
