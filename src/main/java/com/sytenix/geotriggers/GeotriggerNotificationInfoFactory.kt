/*
 * Turns a core notification info into its public subtype by switching on the core object's type
 * tag; GeotriggerNotificationInfo.Factory inherits this, so monitor notifications pass through
 * here.
 */
package com.sytenix.geotriggers

import com.sytenix.internal.jni.CoreFenceGeotriggerNotificationInfo
import com.sytenix.internal.jni.CoreGeotriggerNotificationInfo
import com.sytenix.internal.jni.CoreGeotriggerNotificationInfoType
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Factory for creating [GeotriggerNotificationInfo] instances from [CoreGeotriggerNotificationInfo].
 */
internal open class GeotriggerNotificationInfoFactory :
    ArcGISFactory<CoreGeotriggerNotificationInfo, GeotriggerNotificationInfo>() {

    override fun convertToPublic(coreObject: CoreGeotriggerNotificationInfo?): GeotriggerNotificationInfo? =
        when (coreObject?.objectType) {
            CoreGeotriggerNotificationInfoType.FENCEGEOTRIGGERNOTIFICATIONINFO -> {
                // The cast depends on the type tag matching the core object's class, and a null
                // result from the fence factory throws here instead of being returned.
                FenceGeotriggerNotificationInfo.Factory.convertToPublic(coreObject as CoreFenceGeotriggerNotificationInfo)!!
            }

            null -> null
        }
}
