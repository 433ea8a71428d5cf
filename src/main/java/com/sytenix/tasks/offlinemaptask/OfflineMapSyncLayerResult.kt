package com.sytenix.tasks.offlinemaptask

import com.sytenix.data.FeatureEditResult
import com.sytenix.internal.convertToPublic
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreOfflineMapSyncLayerResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Describes the result of synchronizing a specific layer with the feature service of the web map.
 */
public class OfflineMapSyncLayerResult internal constructor(
    internal val coreOfflineMapSyncLayerResult: CoreOfflineMapSyncLayerResult
) {

    /**
     * Holds the converted error once a non-null one has been seen.
     */
    private var _error: Throwable? = null

    /**
     * The errors resulting from updating table attributes, or null if there are none.
     */
    public val error : Throwable?
        get() {
            // A null core error is never stored, so while the core reports no error, every read
            // calls into the core again.
            if (_error == null) {
                _error = coreOfflineMapSyncLayerResult.error?.convertToPublic()
            }
            return _error
        }

    /**
     * A list of [FeatureEditResult]'s with edit information.
     */
    public val editErrors: List<FeatureEditResult>
        get() = coreOfflineMapSyncLayerResult.editErrors.convertToPublic()

    /**
     * A Boolean indicating if any feature or attachment edits resulted in an error when applied to the server.
     */
    public val hasErrors: Boolean
        get() = coreOfflineMapSyncLayerResult.hasErrors

    internal object Factory :
        WrappingFactory<CoreOfflineMapSyncLayerResult, OfflineMapSyncLayerResult>(::OfflineMapSyncLayerResult)
}

/**
 * The element is built from the core result, so the cached error in this wrapper plays no part in
 * it.
 */
internal val OfflineMapSyncLayerResult.coreElementForOfflineMapSyncLayerResult: CoreElement
    get() = CoreElement.fromOfflineMapSyncLayerResult(coreOfflineMapSyncLayerResult)
