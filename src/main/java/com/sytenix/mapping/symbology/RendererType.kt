package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreRendererType

/**
 * Represents the type of renderer.
 *
 * @property coreRendererType Returns the object type.
 *
 */
public sealed class RendererType private constructor(internal val coreRendererType: CoreRendererType) {
    /**
     * Class Breaks Renderer, which symbolizes features using
     * ranges of values from a numeric field.
     */
    public object ClassBreaksRenderer : RendererType(CoreRendererType.CLASSBREAKSRENDERER)

    /**
     * Dictionary Renderer.
     */
    public object DictionaryRenderer : RendererType(CoreRendererType.DICTIONARYRENDERER)

    /**
     * SimpleRenderer which symbolizes all features the same way.
     */
    public object SimpleRenderer : RendererType(CoreRendererType.SIMPLERENDERER)

    /**
     * Unique Value Renderer, which symbolizes features
     * based upon attribute values.
     */
    public object UniqueValueRenderer : RendererType(CoreRendererType.UNIQUEVALUERENDERER)

    /**
     * The unsupported render type.
     */
    public object UnsupportedRenderer : RendererType(CoreRendererType.UNSUPPORTEDRENDERER)

    /**
     * Heatmap renderer.
     */
    public object HeatmapRenderer : RendererType(CoreRendererType.HEATMAPRENDERER)

    /**
     * Renderer type is unknown.
     */
    public object Unknown : RendererType(CoreRendererType.UNKNOWN)

    /**
     * Unlike RendererFactory, which returns null for types it has no renderer class for, this maps
     * every core type, including UNKNOWN, to a non-null value.
     */
    internal object Factory {
        /**
         * This when has no else branch, so every CoreRendererType value needs its own case. A core
         * type added without a case here stops compilation. The results are singleton objects.
         */
        fun convertToPublic(coreRendererType: CoreRendererType): RendererType = when (coreRendererType) {
            CoreRendererType.CLASSBREAKSRENDERER -> ClassBreaksRenderer
            CoreRendererType.DICTIONARYRENDERER -> DictionaryRenderer
            CoreRendererType.SIMPLERENDERER -> SimpleRenderer
            CoreRendererType.UNIQUEVALUERENDERER -> UniqueValueRenderer
            CoreRendererType.UNSUPPORTEDRENDERER -> UnsupportedRenderer
            CoreRendererType.HEATMAPRENDERER -> HeatmapRenderer
            CoreRendererType.UNKNOWN -> Unknown
        }
    }
}
