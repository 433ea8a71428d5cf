/*
 * Wraps a core stroke layer in the public class that matches its object type; null or unrecognised
 * types give null.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSolidStrokeSymbolLayer
import com.sytenix.internal.jni.CoreStrokeSymbolLayer
import com.sytenix.internal.jni.CoreSymbolLayerType
import com.sytenix.internal.wrapping.WrappingFactory

internal open class StrokeSymbolLayerFactory : WrappingFactory<CoreStrokeSymbolLayer, StrokeSymbolLayer>(::StrokeSymbolLayerImpl) {

    override fun convertToPublic(coreObject: CoreStrokeSymbolLayer?): StrokeSymbolLayer? {
        return when(coreObject?.objectType) {
            // Solid strokes go to the solid factory, so callers get the subclass that exposes
            // color and geometric effects.
            CoreSymbolLayerType.SOLIDSTROKESYMBOLLAYER -> SolidStrokeSymbolLayer.Factory.convertToPublic(coreObject as CoreSolidStrokeSymbolLayer)!!
            CoreSymbolLayerType.STROKESYMBOLLAYER -> super.convertToPublic(coreObject)
            else -> null
        }
    }
}
