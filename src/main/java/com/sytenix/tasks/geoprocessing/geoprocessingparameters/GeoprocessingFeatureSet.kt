/*
 * Wraps a core geoprocessing feature set. All FeatureSet members are delegated to a FeatureSetImpl
 * built on the same core object, and only the transfer-limit flag is added.
 */
package com.sytenix.tasks.geoprocessing.geoprocessingparameters

import com.sytenix.data.FeatureSet
import com.sytenix.data.FeatureSetImpl
import com.sytenix.internal.jni.CoreGeoprocessingFeatureSet
import com.sytenix.internal.wrapping.WrappingFactory

public class GeoprocessingFeatureSet internal constructor(
    internal val coreGeoprocessingFeatureSet: CoreGeoprocessingFeatureSet
) : FeatureSet by FeatureSetImpl(coreGeoprocessingFeatureSet) {

    /** Whether the transfer has been limited. */
    public val isTransferLimitExceeded: Boolean
        get() = coreGeoprocessingFeatureSet.isTransferLimitExceeded

    /**
     * Builds the wrapper from a core object through the internal constructor.
     */
    object Factory : WrappingFactory<CoreGeoprocessingFeatureSet, GeoprocessingFeatureSet>(
        ::GeoprocessingFeatureSet
    )
}
