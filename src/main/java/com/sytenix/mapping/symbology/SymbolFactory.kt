/*
 * Turns a core symbol handle into its public Symbol wrapper. It reads the handle's objectType tag,
 * casts the handle to the matching core subclass and passes it to that subtype's Factory.
 * convertToPublic is the only member and keeps no state between calls. Null input and any tag not
 * listed below give null. A listed tag whose delegate returns null throws NullPointerException
 * because of the !!.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreCompositeSymbol
import com.sytenix.internal.jni.CoreDistanceCompositeSceneSymbol
import com.sytenix.internal.jni.CoreModelSceneSymbol
import com.sytenix.internal.jni.CoreMultilayerPointSymbol
import com.sytenix.internal.jni.CoreMultilayerPolygonSymbol
import com.sytenix.internal.jni.CoreMultilayerPolylineSymbol
import com.sytenix.internal.jni.CorePictureFillSymbol
import com.sytenix.internal.jni.CorePictureMarkerSymbol
import com.sytenix.internal.jni.CoreSimpleFillSymbol
import com.sytenix.internal.jni.CoreSimpleLineSymbol
import com.sytenix.internal.jni.CoreSimpleMarkerSceneSymbol
import com.sytenix.internal.jni.CoreSimpleMarkerSymbol
import com.sytenix.internal.jni.CoreSymbol
import com.sytenix.internal.jni.CoreSymbolType
import com.sytenix.internal.jni.CoreTextSymbol
import com.sytenix.internal.jni.CoreUnsupportedSymbol
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * The class is open, so a subclass can override convertToPublic and replace this dispatch.
 */
public open class SymbolFactory : ArcGISFactory<CoreSymbol, Symbol>() {
    override fun convertToPublic(coreObject: CoreSymbol?): Symbol? {

        if (coreObject == null)
            return null

        // There is no initializer. Every when branch either assigns result or returns, so Kotlin's
        // definite-assignment check is met before the final return.
        val result: Symbol?
        when (coreObject.objectType) {
            CoreSymbolType.COMPOSITESYMBOL -> {
                // Example: a handle tagged COMPOSITESYMBOL is cast to CoreCompositeSymbol and
                // wrapped by CompositeSymbol.Factory. Every branch depends on the tag agreeing
                // with the handle's runtime class, since a mismatch throws ClassCastException at
                // the cast.
                result = CompositeSymbol.Factory.convertToPublic(coreObject as CoreCompositeSymbol)!!
            }
            CoreSymbolType.DISTANCECOMPOSITESCENESYMBOL -> {
                result = DistanceCompositeSceneSymbol.Factory.convertToPublic(coreObject as CoreDistanceCompositeSceneSymbol)!!
            }
            CoreSymbolType.MODELSCENESYMBOL -> {
                result = ModelSceneSymbol.Factory.convertToPublic(coreObject as CoreModelSceneSymbol)!!
            }
            CoreSymbolType.MULTILAYERPOINTSYMBOL -> {
                result = MultilayerPointSymbol.Factory.convertToPublic(coreObject as CoreMultilayerPointSymbol)!!
            }
            CoreSymbolType.MULTILAYERPOLYGONSYMBOL -> {
                result = MultilayerPolygonSymbol.Factory.convertToPublic(coreObject as CoreMultilayerPolygonSymbol)!!
            }
            CoreSymbolType.MULTILAYERPOLYLINESYMBOL -> {
                result = MultilayerPolylineSymbol.Factory.convertToPublic(coreObject as CoreMultilayerPolylineSymbol)!!
            }
            CoreSymbolType.PICTUREFILLSYMBOL -> {
                result = PictureFillSymbol.Factory.convertToPublic(coreObject as CorePictureFillSymbol)!!
            }
            CoreSymbolType.PICTUREMARKERSYMBOL -> {
                result = PictureMarkerSymbol.Factory.convertToPublic(coreObject as CorePictureMarkerSymbol)!!
            }
            CoreSymbolType.SIMPLEFILLSYMBOL -> {
                result = SimpleFillSymbol.Factory.convertToPublic(coreObject as CoreSimpleFillSymbol)!!
            }
            CoreSymbolType.SIMPLELINESYMBOL -> {
                result = SimpleLineSymbol.Factory.convertToPublic(coreObject as CoreSimpleLineSymbol)!!
            }
            CoreSymbolType.SIMPLEMARKERSCENESYMBOL -> {
                result = SimpleMarkerSceneSymbol.Factory.convertToPublic(coreObject as CoreSimpleMarkerSceneSymbol)!!
            }
            CoreSymbolType.SIMPLEMARKERSYMBOL -> {
                result = SimpleMarkerSymbol.Factory.convertToPublic(coreObject as CoreSimpleMarkerSymbol)!!
            }
            CoreSymbolType.TEXTSYMBOL -> {
                result = TextSymbol.Factory.convertToPublic(coreObject as CoreTextSymbol)!!
            }
            CoreSymbolType.UNSUPPORTEDSYMBOL -> {
                // Unsupported symbols still get a wrapper (UnsupportedSymbol) and do not return
                // null. Only tags missing from this when reach the else branch.
                result = UnsupportedSymbol.Factory.convertToPublic(coreObject as CoreUnsupportedSymbol)!!
            }
            else -> {
                // Returning here skips the assignment of result, so callers must handle a null
                // Symbol for any unlisted tag.
                return null
            }
        }
        // After a matched branch this value is non-null because of the !!, even though the
        // declared type stays Symbol?.
        return result
    }
}
