package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSymbolType

/**
 * Represents the type of a symbol.
 *
 */
public sealed class SymbolType private constructor(internal val coreSymbolType: CoreSymbolType) {
    /**
     * A symbol type for SimpleFillSymbol.
     */
    public object SimpleFillSymbol : SymbolType(CoreSymbolType.SIMPLEFILLSYMBOL)

    /**
     * A symbol type for SimpleLineSymbol.
     */
    public object SimpleLineSymbol : SymbolType(CoreSymbolType.SIMPLELINESYMBOL)

    /**
     * A symbol type for SimpleMarkerSymbol.
     */
    public object SimpleMarkerSymbol : SymbolType(CoreSymbolType.SIMPLEMARKERSYMBOL)

    /**
     * A symbol type for PictureMarkerSymbol.
     */
    public object PictureMarkerSymbol : SymbolType(CoreSymbolType.PICTUREMARKERSYMBOL)

    /**
     * A symbol type for TextSymbol.
     */
    public object TextSymbol : SymbolType(CoreSymbolType.TEXTSYMBOL)

    /**
     * A symbol type for SimpleMarkerSceneSymbol.
     */
    public object SimpleMarkerSceneSymbol : SymbolType(CoreSymbolType.SIMPLEMARKERSCENESYMBOL)

    /**
     * A symbol type for ModelSceneSymbol.
     */
    public object ModelSceneSymbol : SymbolType(CoreSymbolType.MODELSCENESYMBOL)

    /**
     * A symbol type for DistanceCompositeSceneSymbol.
     */
    public object DistanceCompositeSceneSymbol : SymbolType(CoreSymbolType.DISTANCECOMPOSITESCENESYMBOL)

    /**
     * A symbol type for UnsupportedSymbol.
     */
    public object UnsupportedSymbol : SymbolType(CoreSymbolType.UNSUPPORTEDSYMBOL)

    /**
     * A symbol type for CompositeSymbol.
     */
    public object CompositeSymbol : SymbolType(CoreSymbolType.COMPOSITESYMBOL)

    /**
     * A symbol type for PictureFillSymbol.
     */
    public object PictureFillSymbol : SymbolType(CoreSymbolType.PICTUREFILLSYMBOL)

    /**
     * A symbol type for MultilayerPointSymbol.
     */
    public object MultilayerPointSymbol : SymbolType(CoreSymbolType.MULTILAYERPOINTSYMBOL)

    /**
     * A symbol type for MultilayerPolylineSymbol.
     */
    public object MultilayerPolylineSymbol : SymbolType(CoreSymbolType.MULTILAYERPOLYLINESYMBOL)

    /**
     * A symbol type for MultilayerPolygonSymbol.
     */
    public object MultilayerPolygonSymbol : SymbolType(CoreSymbolType.MULTILAYERPOLYGONSYMBOL)

    /**
     * A symbol type for symbol types which are not yet known.
     */
    public object Unknown : SymbolType(CoreSymbolType.UNKNOWN)

    /**
     * Maps each core value back to the singleton built from it, so
     * convertToPublic(t.coreSymbolType) returns t itself for every object above, and results can
     * be compared by identity.
     */
    public object Factory {
        /**
         * Never returns null for a non-null argument, since every branch yields one of the objects
         * above.
         */
        public fun convertToPublic(coreSymbolType: CoreSymbolType): SymbolType {
            // The when has no else branch, so it compiles only while every CoreSymbolType value
            // has a case; adding a core value means adding an object above and a line here.
            return when (coreSymbolType) {
                CoreSymbolType.SIMPLEFILLSYMBOL -> SimpleFillSymbol
                CoreSymbolType.SIMPLELINESYMBOL -> SimpleLineSymbol
                CoreSymbolType.SIMPLEMARKERSYMBOL -> SimpleMarkerSymbol
                CoreSymbolType.PICTUREMARKERSYMBOL -> PictureMarkerSymbol
                CoreSymbolType.TEXTSYMBOL -> TextSymbol
                CoreSymbolType.SIMPLEMARKERSCENESYMBOL -> SimpleMarkerSceneSymbol
                CoreSymbolType.MODELSCENESYMBOL -> ModelSceneSymbol
                CoreSymbolType.DISTANCECOMPOSITESCENESYMBOL -> DistanceCompositeSceneSymbol
                CoreSymbolType.UNSUPPORTEDSYMBOL -> UnsupportedSymbol
                CoreSymbolType.COMPOSITESYMBOL -> CompositeSymbol
                CoreSymbolType.PICTUREFILLSYMBOL -> PictureFillSymbol
                CoreSymbolType.MULTILAYERPOINTSYMBOL -> MultilayerPointSymbol
                CoreSymbolType.MULTILAYERPOLYLINESYMBOL -> MultilayerPolylineSymbol
                CoreSymbolType.MULTILAYERPOLYGONSYMBOL -> MultilayerPolygonSymbol
                // UNKNOWN maps to Unknown, kept apart from UNSUPPORTEDSYMBOL, which maps only to
                // UnsupportedSymbol.
                CoreSymbolType.UNKNOWN -> Unknown
            }
        }
    }
}
