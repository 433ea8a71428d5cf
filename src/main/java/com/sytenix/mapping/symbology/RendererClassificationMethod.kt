package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreRendererClassificationMethod

/**
 * The classification method determines how the color range is split across class breaks in a [ClassBreaksRenderer].
 */
public sealed class RendererClassificationMethod(internal val coreRendererClassificationMethod: CoreRendererClassificationMethod) {

    /**
     * Uses the user defined class breaks to split the data range into distinct sub-ranges.
     */
    public object DefinedInterval : RendererClassificationMethod(CoreRendererClassificationMethod.DEFINEDINTERVAL)

    /**
     * The range is divided into equal interval sub-ranges.
     */
    public object EqualInterval : RendererClassificationMethod(CoreRendererClassificationMethod.EQUALINTERVAL)

    /**
     * The range is divided into geometrical interval sub-ranges.
     */
    public object GeometricalInterval :
        RendererClassificationMethod(CoreRendererClassificationMethod.GEOMETRICALINTERVAL)

    /**
     * The range is divided into sub-ranges at natural breaks in the data.
     */
    public object NaturalBreaks : RendererClassificationMethod(CoreRendererClassificationMethod.NATURALBREAKS)

    /**
     * An equal number of features are assigned to each sub-range.
     */
    public object Quantile : RendererClassificationMethod(CoreRendererClassificationMethod.QUANTILE)

    /**
     * The range is divided into sub-ranges based on the standard deviation value of the data.
     */
    public object StandardDeviation :
        RendererClassificationMethod(CoreRendererClassificationMethod.STANDARDDEVIATION)

    /**
     * No specific classification scheme is used for dividing the range.
     */
    internal object Manual : RendererClassificationMethod(CoreRendererClassificationMethod.MANUAL)

    /**
     * Static object for converting a [CoreRendererClassificationMethod] to a [RendererClassificationMethod].
     */
    internal object Factory {
        /**
         * Each core constant maps to exactly one object. Every subclass wraps a fixed constant, so
         * the mapping must stay one-to-one with those constructors.
         */
        fun convertToPublic(
            coreRendererClassificationMethod: CoreRendererClassificationMethod
        ): RendererClassificationMethod {
            // No else branch, so this when compiles only while it covers every
            // CoreRendererClassificationMethod value. A new core value must be mapped here before
            // the code builds.
            return when (coreRendererClassificationMethod) {
                CoreRendererClassificationMethod.DEFINEDINTERVAL -> DefinedInterval
                CoreRendererClassificationMethod.EQUALINTERVAL -> EqualInterval
                CoreRendererClassificationMethod.GEOMETRICALINTERVAL -> GeometricalInterval
                CoreRendererClassificationMethod.NATURALBREAKS -> NaturalBreaks
                CoreRendererClassificationMethod.QUANTILE -> Quantile
                CoreRendererClassificationMethod.STANDARDDEVIATION -> StandardDeviation
                // Manual is internal, so callers outside the module cannot name it, but they can
                // still receive it from this conversion.
                CoreRendererClassificationMethod.MANUAL -> Manual
            }
        }
    }
}
