/*
 * Maps a core geotrigger to its public wrapper through Geotrigger.Factory, which inherits this
 * class, and the core type tag picks the subclass factory.
 */
package com.sytenix.geotriggers

import com.sytenix.internal.jni.CoreFenceGeotrigger
import com.sytenix.internal.jni.CoreGeotrigger
import com.sytenix.internal.jni.CoreGeotriggerType
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * A base factory for converting core-api objects to [Geotrigger].
 */
public open class GeotriggerFactory : ArcGISFactory<CoreGeotrigger, Geotrigger>() {
  /**
   * Null input, or any tag other than the fence type, returns null. A fence-type object is cast to
   * CoreFenceGeotrigger before conversion.
   */
  override fun convertToPublic(coreObject: CoreGeotrigger?): Geotrigger? {
    var publicObject: Geotrigger? = null

    if (coreObject != null) {
      when (coreObject.objectType) {
        CoreGeotriggerType.FENCEGEOTRIGGER ->
          FenceGeotrigger.Factory.convertToPublic(coreObject as CoreFenceGeotrigger)!!
            .also { publicObject = it }
        else -> {}
      }
    }
    return publicObject
  }
}
