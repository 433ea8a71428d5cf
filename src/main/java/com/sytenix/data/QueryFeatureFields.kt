package com.sytenix.data

import com.sytenix.internal.jni.CoreQueryFeatureFields

/**
 * Specifies the return content for the query
 */
public sealed class QueryFeatureFields private constructor(internal val coreQueryFeatureFields: CoreQueryFeatureFields)  {
    /**
     * Fetch only the IDs of the features.
     */
    public object IdsOnly : QueryFeatureFields(CoreQueryFeatureFields.IDSONLY)

    /**
     * Include the minimum set of fields.
     */
    public object Minimum : QueryFeatureFields(CoreQueryFeatureFields.MINIMUM)

    /**
     * Fetch all fields.
     */
    public object LoadAll : QueryFeatureFields(CoreQueryFeatureFields.LOADALL)

    /**
     * The [Factory] object allows you to obtain a [QueryFeatureFields] instance from a corresponding core [CoreQueryFeatureFields] instance.
     */
    public object Factory {
        /**
         * This when has no else branch, so it must list every core constant. Each one maps to a
         * singleton object, so callers can compare results by identity.
         */
        public fun convertToPublic(coreQueryFeatureFields: CoreQueryFeatureFields): QueryFeatureFields =
            when (coreQueryFeatureFields) {
                CoreQueryFeatureFields.IDSONLY -> IdsOnly
                CoreQueryFeatureFields.MINIMUM -> Minimum
                CoreQueryFeatureFields.LOADALL -> LoadAll
            }
    }
}
