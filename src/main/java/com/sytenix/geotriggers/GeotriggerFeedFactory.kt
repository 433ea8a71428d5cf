/*
 * Maps a core geotrigger feed to its public wrapper. Geotrigger.feed calls this through
 * GeotriggerFeed.Factory on first access, asserts the result is not null and caches it.
 */
package com.sytenix.geotriggers

import com.sytenix.internal.jni.CoreGeotriggerFeed
import com.sytenix.internal.jni.CoreGeotriggerFeedType
import com.sytenix.internal.jni.CoreLocationGeotriggerFeed
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * A base factory for converting core-api objects to [GeotriggerFeed].
 */
public open class GeotriggerFeedFactory : ArcGISFactory<CoreGeotriggerFeed, GeotriggerFeed>() {
  override fun convertToPublic(coreObject: CoreGeotriggerFeed?): GeotriggerFeed? {
    var publicObject: GeotriggerFeed? = null

    if (coreObject != null) {
      // Only the location feed tag has a branch, which casts to CoreLocationGeotriggerFeed. A null
      // input or any other tag leaves the result null.
      when (coreObject.objectType) {
        CoreGeotriggerFeedType.LOCATIONGEOTRIGGERFEED ->
          LocationGeotriggerFeed.Factory.convertToPublic(coreObject as CoreLocationGeotriggerFeed)!!
            .also { publicObject = it }
        else -> {}
      }
    }
    return publicObject
  }
}
