package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSymbolLayerType

/**
 * The type of a symbol layer.
 */
public sealed class SymbolLayerType(internal val coreSymbolLayerType: CoreSymbolLayerType) {
    /**
     * Unknown symbol layer type.
     */
    public object Unknown : SymbolLayerType(CoreSymbolLayerType.UNKNOWN)


    /**
     * The base class for a symbol layer.
     */
    public object SymbolLayer : SymbolLayerType(CoreSymbolLayerType.SYMBOLLAYER)

    /**
     * This is the base class for a marker layer.
     */
    public object MarkerSymbolLayer : SymbolLayerType(CoreSymbolLayerType.MARKERSYMBOLLAYER)

    /**
     * Represents a marker symbol layer as constructed from vector paths related classes.
     */
    public object VectorMarkerSymbolLayer : SymbolLayerType(CoreSymbolLayerType.VECTORMARKERSYMBOLLAYER)

    /**
     * This is the base class for a stroke layer.
     */
    public object StrokeSymbolLayer : SymbolLayerType(CoreSymbolLayerType.STROKESYMBOLLAYER)

    /**
     * A solid-colored stroke symbol layer.
     */
    public object SolidStrokeSymbolLayer : SymbolLayerType(CoreSymbolLayerType.SOLIDSTROKESYMBOLLAYER)

    /**
     * A symbol layer that renders a point geometry with an image.
     */
    public object PictureMarkerSymbolLayer : SymbolLayerType(CoreSymbolLayerType.PICTUREMARKERSYMBOLLAYER)

    /**
     * This is the base class for a fill layer.
     */
    public object FillSymbolLayer : SymbolLayerType(CoreSymbolLayerType.FILLSYMBOLLAYER)

    /**
     * A solid-colored fill symbol layer.
     */
    public object SolidFillSymbolLayer : SymbolLayerType(CoreSymbolLayerType.SOLIDFILLSYMBOLLAYER)

    /**
     * A symbol layer that fills a symbolized area with an image.
     */
    public object PictureFillSymbolLayer : SymbolLayerType(CoreSymbolLayerType.PICTUREFILLSYMBOLLAYER)

    /**
     * A symbol layer that fills a symbolized area with a hatch pattern.
     */
    public object HatchFillSymbolLayer : SymbolLayerType(CoreSymbolLayerType.HATCHFILLSYMBOLLAYER)


    /**
     * Maps core layer types to the singleton objects above. Results are shared instances and can
     * be compared by identity.
     */
    public object Factory {

        public fun convertToPublic(coreSymbolLayerType: CoreSymbolLayerType): SymbolLayerType {
            // This `when` has no else branch, so it must stay exhaustive. A new
            // CoreSymbolLayerType constant will not compile until a matching object and branch are
            // added.
            return when (coreSymbolLayerType) {
                // UNKNOWN maps to a real value rather than null, so this function never returns
                // null. SymbolLayerFactory, by contrast, returns null for an unknown layer.
                CoreSymbolLayerType.UNKNOWN -> Unknown
                CoreSymbolLayerType.SYMBOLLAYER -> SymbolLayer
                CoreSymbolLayerType.MARKERSYMBOLLAYER -> MarkerSymbolLayer
                CoreSymbolLayerType.VECTORMARKERSYMBOLLAYER -> VectorMarkerSymbolLayer
                CoreSymbolLayerType.STROKESYMBOLLAYER -> StrokeSymbolLayer
                CoreSymbolLayerType.SOLIDSTROKESYMBOLLAYER -> SolidStrokeSymbolLayer
                CoreSymbolLayerType.PICTUREMARKERSYMBOLLAYER -> PictureMarkerSymbolLayer
                CoreSymbolLayerType.FILLSYMBOLLAYER -> FillSymbolLayer
                CoreSymbolLayerType.SOLIDFILLSYMBOLLAYER -> SolidFillSymbolLayer
                CoreSymbolLayerType.PICTUREFILLSYMBOLLAYER -> PictureFillSymbolLayer
                CoreSymbolLayerType.HATCHFILLSYMBOLLAYER -> HatchFillSymbolLayer
            }
        }
    }

}
