/*
 * Returns the CoreElement for a DownloadPreplannedOfflineMapParameters value passed as Any?; the
 * argument is cast first, so null or any other type makes the call throw.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.tasks.offlinemaptask.DownloadPreplannedOfflineMapParameters
import com.sytenix.tasks.offlinemaptask.coreElementForDownloadPreplannedOfflineMapParameters

internal object ToElementLambda39 : (Any?) -> CoreElement {
    override fun invoke(p1: Any?): CoreElement {
        return (p1 as DownloadPreplannedOfflineMapParameters).coreElementForDownloadPreplannedOfflineMapParameters
    }
}
