/*
 * Turns a core GUID into a public Guid through its string form, and passes null through unchanged.
 */
package com.sytenix

import com.sytenix.internal.jni.CoreGUID
import com.sytenix.internal.wrapping.ArcGISFactory

internal open class GuidFactory : ArcGISFactory<Any, Any>() {
    override fun convertToPublic(coreObject: Any?): Any? {
        // Casting a non-null object that is not a CoreGUID throws ClassCastException.
        val coreGuid = coreObject as CoreGUID?
        return convertToPublic(coreGuid)
    }

    open fun convertToPublic(coreObject: CoreGUID?): Guid? {
        return coreObject?.let {
            Guid(it.toString())
        }
    }
}
