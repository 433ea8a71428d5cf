/*
 * Wraps a core fill symbol layer in its public class by switching on the type it reports. Hatch,
 * solid and picture layers go to their own subclass factories. A plain fill layer goes to the
 * inherited base factory, which builds a FillSymbolLayerImpl. A null input or any other type gives
 * null.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreFillSymbolLayer
import com.sytenix.internal.jni.CoreHatchFillSymbolLayer
import com.sytenix.internal.jni.CorePictureFillSymbolLayer
import com.sytenix.internal.jni.CoreSolidFillSymbolLayer
import com.sytenix.internal.jni.CoreSymbolLayerType
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A factory to create an instance of [FillSymbolLayer].
 */
internal open class FillSymbolLayerFactory :
  WrappingFactory<CoreFillSymbolLayer, FillSymbolLayer>(::FillSymbolLayerImpl) {

  override fun convertToPublic(coreObject: CoreFillSymbolLayer?): FillSymbolLayer? {
    // A null coreObject makes the subject null, which falls through to the else branch.
    return when (coreObject?.objectType) {
      // Each cast depends on objectType matching the core subclass, and the !! insists that the
      // subclass factory returns a wrapper.
      CoreSymbolLayerType.HATCHFILLSYMBOLLAYER -> HatchFillSymbolLayer.Factory.convertToPublic(coreObject as CoreHatchFillSymbolLayer)!!
      CoreSymbolLayerType.SOLIDFILLSYMBOLLAYER -> SolidFillSymbolLayer.Factory.convertToPublic(coreObject as CoreSolidFillSymbolLayer)!!
      CoreSymbolLayerType.PICTUREFILLSYMBOLLAYER -> PictureFillSymbolLayer.Factory.convertToPublic(coreObject as CorePictureFillSymbolLayer)!!
      CoreSymbolLayerType.FILLSYMBOLLAYER -> {
        // a plain core fill symbol layer is wrapped by the base factory as a FillSymbolLayerImpl
        super.convertToPublic(coreObject)
      }
      else -> {
        null
      }
    }
  }
}
