package com.sytenix.data

import com.sytenix.internal.jni.CoreFeatureQueryResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * FeatureSet members delegate to a FeatureSetImpl built over the same core object, so fields,
 * geometry type and iteration all read this result.
 */
class FeatureQueryResult internal constructor(
    internal val coreFeatureQueryResult: CoreFeatureQueryResult
) : FeatureSet by FeatureSetImpl(coreFeatureQueryResult) {

    /**
     * True if the number of features that satisfy the given query exceeds the
     * limit imposed by the service; False, otherwise.
     */
    public val isTransferLimitExceeded: Boolean
        get() = coreFeatureQueryResult.isTransferLimitExceeded

    /**
     * Builds a FeatureQueryResult from a CoreFeatureQueryResult through the internal constructor.
     */
    internal object Factory : WrappingFactory<CoreFeatureQueryResult, FeatureQueryResult>(
        ::FeatureQueryResult
    )
}
