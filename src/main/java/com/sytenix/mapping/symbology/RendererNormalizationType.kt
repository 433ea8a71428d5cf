package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreRendererNormalizationType

/**
 * Indicates what normalization type to apply to a renderer field.
 *
 */
public sealed class RendererNormalizationType private constructor(internal val coreRendererNormalizationType: CoreRendererNormalizationType) {

    /**
     * No normalization applied.
     */
    public object None : RendererNormalizationType(CoreRendererNormalizationType.NONE)

    /**
     * Normalizes by a field.
     */
    public object ByField : RendererNormalizationType(CoreRendererNormalizationType.BYFIELD)

    /**
     * Normalizes by the log value of the field.
     */
    public object ByLog : RendererNormalizationType(CoreRendererNormalizationType.BYLOG)

    /**
     * Normalizes by the percent of the total.
     */
    public object ByPercentOfTotal :
        RendererNormalizationType(CoreRendererNormalizationType.BYPERCENTOFTOTAL)

    /**
     * @suppress
     */
    internal object Factory {

        /**
         * The when has no else branch, so it must cover every CoreRendererNormalizationType value.
         * A new core value without a case here stops compilation. Each value always maps to the
         * same singleton object, so results can be compared by identity.
         */
        fun convertToPublic(coreRendererNormalizationType: CoreRendererNormalizationType): RendererNormalizationType {
            return when (coreRendererNormalizationType) {
                CoreRendererNormalizationType.NONE -> None
                CoreRendererNormalizationType.BYFIELD -> ByField
                CoreRendererNormalizationType.BYLOG -> ByLog
                CoreRendererNormalizationType.BYPERCENTOFTOTAL -> ByPercentOfTotal
            }
        }

    }
}
