package com.sytenix.tasks.geoprocessing.geoprocessingparameters

import com.sytenix.data.FeatureSet
import com.sytenix.data.coreElement
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreGeoprocessingFeatures
import com.sytenix.internal.wrapping.WrappingFactory
import java.util.concurrent.CancellationException

/**
 * Represents the geoprocessing client representation of [CoreGeoprocessingFeatures].
 */
public class GeoprocessingFeatures internal constructor(internal val coreGeoprocessingFeatures: CoreGeoprocessingFeatures) :
    GeoprocessingParameter(coreGeoprocessingFeatures) {

    /**
     * Creates an empty geoprocessing features value.
     */
    public constructor() : this(CoreGeoprocessingFeatures())

    /**
     * Geoprocessing features value constructor.
     *
     * @param url is the input value to set for the new input geoprocessing features value.
     */
    public constructor(url: String) : this(CoreGeoprocessingFeatures(url))

    /**
     * Geoprocessing features value constructor.
     *
     * @param featureSet a feature set.
     */
    public constructor(featureSet: FeatureSet) : this(CoreGeoprocessingFeatures(featureSet.coreElement))

    /**
     * Fetches the output features. A cancellation is rethrown instead of being returned as a failure.
     */
    public suspend fun fetchOutputFeatures(): Result<Unit> {
        // runCatching turns any thrown error into a failed Result, including the
        // NullPointerException from the !! below.
        return runCatching {
            CoreTaskWrapper.Factory.convertToPublic(coreGeoprocessingFeatures.fetchOutputFeaturesAsync())!!.await<Unit>()
            // Discards the awaited value so the result is always Result<Unit>.
            Unit
        }.onFailure {
            // runCatching also catches CancellationException. Rethrowing it keeps coroutine
            // cancellation working instead of reporting it as an ordinary failure.
            if (it is CancellationException) throw it
        }
    }

    /**
     * Whether the output features can be fetched.
     */
    public val canFetchOutputFeatures: Boolean
        get() = coreGeoprocessingFeatures.canFetchOutputFeatures

    /**
     * Wrapper cache for features. Null means either not read yet or the core has no features, so a
     * null core value is queried again on every get.
     */
    private var _features: FeatureSet? = null

    /**
     * The features collection.
     */
    public var features: FeatureSet?
        get() = _features ?: coreGeoprocessingFeatures.features.convertToPublic<FeatureSet?>()
            .also { _features = it }
        set(value) {
            // Cache and core are updated together so the getter returns this same instance. Null
            // clears both.
            _features = value
            coreGeoprocessingFeatures.features = value?.coreElement
        }

    /**
     * The uniform resource locator (URL).
     */
    public var url: String?
        get() = coreGeoprocessingFeatures.url
        set(value) {
            coreGeoprocessingFeatures.url = value
        }

    public object Factory : WrappingFactory<CoreGeoprocessingFeatures, GeoprocessingFeatures>(
        ::GeoprocessingFeatures
    )
}
