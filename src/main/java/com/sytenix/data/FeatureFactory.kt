/*
 * Turns core features into public Feature wrappers, choosing the wrapper by the core object's
 * reported type; plain features become cached FeatureImpl instances.
 */
package com.sytenix.data

import com.sytenix.internal.jni.CoreArcGISFeature
import com.sytenix.internal.jni.CoreFeature
import com.sytenix.internal.jni.CoreFeatureObjectType
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A simple wrapper caching factory for Feature
 */
internal open class FeatureFactory : WrapperCachingFactory<CoreFeature, Feature>({ coreFeature, addToCache ->
  FeatureImpl(coreFeature, addToCache)
}) {


  override fun convertToPublic(coreObject: CoreFeature?): Feature? {
    // A null core object or an UNKNOWN type reaches else and returns null.
    return when (coreObject?.objectType) {
      CoreFeatureObjectType.ARCGISFEATURE -> ArcGISFeature.Factory.convertToPublic(
        coreObject as CoreArcGISFeature
      )!!

      CoreFeatureObjectType.FEATURE -> {
        super.convertToPublic(coreObject)
      }

      else -> null
    }
  }
}
