/*
 * Maps a core symbol layer to the public SymbolLayer subtype named by its objectType tag. It casts
 * the layer to the matching core subclass and delegates to that subtype's Factory. Code such as
 * SymbolLayer.clone reaches this through the SymbolLayer.Factory object. A layer tagged only as
 * the plain SYMBOLLAYER goes to the WrappingFactory base, which was built with a lambda that
 * creates SymbolLayerImpl, the concrete form of the sealed SymbolLayer. Null input gives null.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreFillSymbolLayer
import com.sytenix.internal.jni.CoreHatchFillSymbolLayer
import com.sytenix.internal.jni.CoreMarkerSymbolLayer
import com.sytenix.internal.jni.CorePictureFillSymbolLayer
import com.sytenix.internal.jni.CorePictureMarkerSymbolLayer
import com.sytenix.internal.jni.CoreSolidFillSymbolLayer
import com.sytenix.internal.jni.CoreSolidStrokeSymbolLayer
import com.sytenix.internal.jni.CoreStrokeSymbolLayer
import com.sytenix.internal.jni.CoreSymbolLayer
import com.sytenix.internal.jni.CoreSymbolLayerType
import com.sytenix.internal.jni.CoreVectorMarkerSymbolLayer
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Element layer factory to convert core symbol layer sub-classes to proper public layers
 */
internal open class SymbolLayerFactory : WrappingFactory<CoreSymbolLayer, SymbolLayer>({ SymbolLayerImpl(it) }) {
    // This is a single when expression, so each branch's value is returned directly, with no
    // temporary variable.
    override fun convertToPublic(coreObject: CoreSymbolLayer?): SymbolLayer? {
        if (coreObject == null)
            return null

        // The UNKNOWN tag, which SymbolLayerType.Factory does list, has no branch here. It falls
        // to the else branch and yields null.
        return when (coreObject.objectType) {
            // Each cast depends on the tag matching the runtime class. The !! makes a null from
            // the subtype factory throw instead of being returned.
            CoreSymbolLayerType.FILLSYMBOLLAYER -> FillSymbolLayer.Factory.convertToPublic(coreObject as CoreFillSymbolLayer)!!
            CoreSymbolLayerType.HATCHFILLSYMBOLLAYER -> HatchFillSymbolLayer.Factory.convertToPublic(coreObject as CoreHatchFillSymbolLayer)!!
            CoreSymbolLayerType.MARKERSYMBOLLAYER -> MarkerSymbolLayer.Factory.convertToPublic(coreObject as CoreMarkerSymbolLayer)!!
            CoreSymbolLayerType.PICTUREFILLSYMBOLLAYER -> PictureFillSymbolLayer.Factory.convertToPublic(coreObject as CorePictureFillSymbolLayer)!!
            CoreSymbolLayerType.PICTUREMARKERSYMBOLLAYER -> PictureMarkerSymbolLayer.Factory.convertToPublic(coreObject as CorePictureMarkerSymbolLayer)!!
            CoreSymbolLayerType.SOLIDFILLSYMBOLLAYER -> SolidFillSymbolLayer.Factory.convertToPublic(coreObject as CoreSolidFillSymbolLayer)!!
            CoreSymbolLayerType.SOLIDSTROKESYMBOLLAYER -> SolidStrokeSymbolLayer.Factory.convertToPublic(coreObject as CoreSolidStrokeSymbolLayer)!!
            CoreSymbolLayerType.STROKESYMBOLLAYER -> StrokeSymbolLayer.Factory.convertToPublic(coreObject as CoreStrokeSymbolLayer)!!
            // This branch has no cast and no !!, so a null from the base implementation is passed
            // through as it is.
            CoreSymbolLayerType.SYMBOLLAYER -> super.convertToPublic(coreObject)
            CoreSymbolLayerType.VECTORMARKERSYMBOLLAYER -> VectorMarkerSymbolLayer.Factory.convertToPublic(coreObject as CoreVectorMarkerSymbolLayer)!!
            else -> null
        }
    }
}
