package com.sytenix.data

import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreOGCFeatureCollectionTable
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.layers.OgcFeatureCollectionInfo
import java.util.concurrent.CancellationException

/**
 * A feature table for OGC API Features.
 */
public class OgcFeatureCollectionTable internal constructor(
    internal val coreOgcFeatureCollectionTable: CoreOGCFeatureCollectionTable,
    addToCache: Boolean
) : FeatureTable(coreOgcFeatureCollectionTable, false) {

    /**
     * Holds the public info once known, so later reads return that same instance; stays null until
     * the info constructor sets it or the getter first converts it.
     */
    private var _featureCollectionInfo: OgcFeatureCollectionInfo? = null

    init {
        // Registering with Factory lets the factory hand back this wrapper for the same core table
        // instead of building a second one.
        if (addToCache) Factory.cache(coreOgcFeatureCollectionTable, this)
    }

    /**
     * Creates an OgcFeatureCollectionTable given an [OgcFeatureCollectionInfo] object.
     */
    public constructor(featureCollectionInfo: OgcFeatureCollectionInfo) : this(
        CoreOGCFeatureCollectionTable(featureCollectionInfo.coreOgcFeatureCollectionInfo),
        addToCache = true
    ) {
        // Runs after init, so the table is already cached; keeping the caller's object means the
        // getter returns it rather than a converted copy.
        _featureCollectionInfo = featureCollectionInfo
    }

    /**
     * Creates an OgcFeatureCollectionTable given a URL and a Collection ID.
     *
     * @param url the URL of the service
     * @param collectionId the ID of the collection
     */
    public constructor(
        url: String,
        collectionId: String
    ) : this(CoreOGCFeatureCollectionTable(url, collectionId), true)

    /**
     * The [OgcFeatureCollectionInfo] information for this feature collection table.
     */
    public val featureCollectionInfo: OgcFeatureCollectionInfo
        get() {
            // Converts the core info only on the first read, then reuses the stored result.
            return _featureCollectionInfo ?: run {
                val info = OgcFeatureCollectionInfo.Factory.convertToPublic(
                    coreOgcFeatureCollectionTable.featureCollectionInfo
                )!!
                _featureCollectionInfo = info
                info
            }
        }

    /**
     * The request mode used to access the feature tables.
     */
    public var featureRequestMode: FeatureRequestMode
        get() = FeatureRequestMode.Factory.convertToPublic(coreOgcFeatureCollectionTable.featureRequestMode)
        set(value) {
            // Writes straight to the core table; the getter converts on every read, so no local
            // state can go stale.
            coreOgcFeatureCollectionTable.setFeatureRequestMode(value.coreFeatureRequestMode)
        }

    /**
     * The URL of the service.
     */
    public val url: String
        get() = coreOgcFeatureCollectionTable.url

    /**
     * Populates the feature collection from the service, optionally applying [parameters].
     *
     * To refresh the cache, [clearCache] can be set to true.
     *
     * To retrieve a specific subset of the fields, a list of field names can be specified to [outFields].
     *
     * @param parameters The parameters used to query the feature table
     * @param clearCache A Boolean indicating if the table should be cleared prior to populating
     * @param outFields The names of the fields to retrieve
     * @return the result of the operation, holding a [FeatureQueryResult]
     */
    public suspend fun populateFromService(
        parameters: QueryParameters?,
        clearCache: Boolean,
        outFields: Iterable<String> = emptyList()
    ): Result<FeatureQueryResult> = runCatching {
        // The !! assertions throw NullPointerException on a null conversion, which runCatching
        // turns into a failed Result.
        CoreTaskWrapper.Factory.convertToPublic(
            coreOgcFeatureCollectionTable.populateFromService(
                parameters?.coreQueryParameters,
                clearCache,
                outFields.createCoreVector(CoreElementType.STRING)
            )
        )!!.await { coreElement ->
            FeatureQueryResult.Factory.convertToPublic(coreElement.valueAsFeatureQueryResult)!!
        }
    }.also { result ->
        // cancellation is propagated instead of being returned as a failed result
        val exception = result.exceptionOrNull()
        // runCatching also catches CancellationException; rethrowing it stops a cancelled
        // coroutine from carrying on with a failure value.
        if (exception is CancellationException) throw exception
    }

    /**
     * The [Factory] object allows you to produce new [OgcFeatureCollectionTable] instances as well as
     * to access the [OgcFeatureCollectionTable] instance that's associated with a [CoreOGCFeatureCollectionTable]
     * instance.
     */
    public object Factory : WrapperCachingFactory<CoreOGCFeatureCollectionTable, OgcFeatureCollectionTable>({ core, addToCache ->
        OgcFeatureCollectionTable(core, addToCache)
    })
}
