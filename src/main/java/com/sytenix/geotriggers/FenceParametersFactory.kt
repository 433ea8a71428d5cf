/*
 * Turns a core fence-parameters object into its public wrapper by reading the core type tag,
 * downcasting to the matching core subclass, and handing off to that public subclass's own
 * factory. FenceParameters.Factory inherits this class, so createFromGeoElement returns the
 * concrete subclass chosen by the type of the core object it creates.
 */
package com.sytenix.geotriggers

import com.sytenix.internal.jni.CoreFeatureFenceParameters
import com.sytenix.internal.jni.CoreFenceParameters
import com.sytenix.internal.jni.CoreFenceParametersType
import com.sytenix.internal.jni.CoreGraphicFenceParameters
import com.sytenix.internal.jni.CoreGraphicsOverlayFenceParameters
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * A base factory for converting core-api objects to [FenceParameters].
 */
public open class FenceParametersFactory :
  ArcGISFactory<CoreFenceParameters, FenceParameters>() {
  /**
   * A null input leaves publicObject unset, so the method returns null.
   */
  override fun convertToPublic(coreObject: CoreFenceParameters?): FenceParameters? {
    var publicObject: FenceParameters? = null

    if (coreObject != null) {
      // Each branch casts to the core subclass named by the tag, and the !! makes a subclass
      // factory that returns null throw instead of passing null on.
      when (coreObject.objectType) {
        CoreFenceParametersType.FEATUREFENCEPARAMETERS ->
          FeatureFenceParameters.Factory.convertToPublic(coreObject as CoreFeatureFenceParameters)!!
            .also { publicObject = it }
        CoreFenceParametersType.GRAPHICFENCEPARAMETERS ->
          GraphicFenceParameters.Factory.convertToPublic(coreObject as CoreGraphicFenceParameters)!!
            .also { publicObject = it }
        CoreFenceParametersType.GRAPHICSOVERLAYFENCEPARAMETERS ->
          GraphicsOverlayFenceParameters.Factory.convertToPublic(coreObject as CoreGraphicsOverlayFenceParameters)!!
            .also { publicObject = it }
        else -> {}
      }
    }
    return publicObject
  }
}
