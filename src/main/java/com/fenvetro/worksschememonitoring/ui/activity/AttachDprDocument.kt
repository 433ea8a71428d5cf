/*
 * Builds a single attachment from a picked URI and makes it the only entry of the activity's DPR
 * list, then pushes that list to the DPR adapter on the main thread.
 */
package com.fenvetro.worksschememonitoring.ui.activity

import android.net.Uri
import app.datepicker.GetPathCoroutine
import app.datepicker.getDisplayName
import com.fenvetro.worksschememonitoring.app.common.Resource
import app.model.FileAttachment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun attachDprDocument(uri: Uri?, activity: ASDetailActivity) {
    // A null URI returns before any list or adapter change.
    if (uri == null) return

    // 1. 파일 로드
    val base64 = activity.GetPathCoroutine(uri) as String?
    val fileName = activity.getDisplayName(uri)

    val attachment = FileAttachment(uri, fileName, base64)

    // 2. 첨부문서 목록 1개 제한(기존 첨부문서 삭제 후 교체)
    activity.dprDocuments.run {
        clear()
        add(attachment)
    }

    // 3. 어댑터 업데이트 (Main 스레드)
    withContext(Dispatchers.Main) {
        activity.dprSelectAdapter.value.setState(Resource.success(activity.dprDocuments))
    }
}
