package com.sytenix.data

import com.sytenix.internal.jni.CoreEditResultType

/**
 * Enumeration of the edit result types.
 */
public sealed class EditResultType(internal val coreEditResultType: CoreEditResultType) {
    /**
     * Represents an unknown (unspecified) edit result value.
     */
    public object Unknown : EditResultType(CoreEditResultType.UNKNOWN)

    /**
     * Represents a [FeatureEditResult].
     */
    public object FeatureEditResult : EditResultType(CoreEditResultType.FEATUREEDITRESULT)

    /**
     * Represents an [EditResult].
     */
    public object EditResult : EditResultType(CoreEditResultType.EDITRESULT)

    internal object Factory {
        /**
         * Mirrors the core enum one to one. EditResultFactory relies on this type to choose
         * between a plain EditResult and a FeatureEditResult wrapper.
         */
        fun convertToPublic(coreEditResultType: CoreEditResultType): EditResultType {
            return when (coreEditResultType) {
                CoreEditResultType.UNKNOWN -> Unknown
                CoreEditResultType.FEATUREEDITRESULT -> FeatureEditResult
                CoreEditResultType.EDITRESULT -> EditResult
            }
        }
    }
}
