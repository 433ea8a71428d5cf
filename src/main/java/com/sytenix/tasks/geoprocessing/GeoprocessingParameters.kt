package com.sytenix.tasks.geoprocessing

import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreGeoprocessingParameters
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.tasks.geoprocessing.geoprocessingparameters.GeoprocessingParameter

/**
 * Stores input and output parameters for a server-based geoprocessing task.
 */
public class GeoprocessingParameters internal constructor(
    internal val coreGeoprocessingParameters: CoreGeoprocessingParameters
) {
    /**
     * Creates an instance of [GeoprocessingParameters] using the provided [geoprocessingExecutionType].
     */
    public constructor(
        geoprocessingExecutionType: GeoprocessingExecutionType
    ) : this(CoreGeoprocessingParameters(geoprocessingExecutionType.coreGeoprocessingExecutionType))

    /**
     * The execution type indicates whether a geoprocessing job is submitted
     * synchronously or asynchronously.
     */
    public val executionType: GeoprocessingExecutionType
        get() = GeoprocessingExecutionType.Factory.convertToPublic(
            coreGeoprocessingParameters.executionType
        )

    /**
     * Kept so every read of inputs returns the same map instance, and changes made through one
     * reference show on the next read.
     */
    private var _inputs: MutableDictionaryImpl<String, GeoprocessingParameter>? = null

    /**
     * The dictionary of input parameters.
     */
    public val inputs: MutableMap<String, GeoprocessingParameter>
        get() {
            // The core inputs are converted once per instance; later reads reuse that map.
            _inputs?.let { return it }
            val converted: MutableDictionaryImpl<String, GeoprocessingParameter> =
                coreGeoprocessingParameters.inputs.convertToPublic()
            _inputs = converted
            return converted
        }

    /**
     * A null conversion is not cached, so while unset the getter converts the core value on each
     * read.
     */
    private var _outputSpatialReference: SpatialReference? = null

    /**
     * The requested output spatial reference.
     */
    public var outputSpatialReference: SpatialReference?
        get() = _outputSpatialReference
            ?: SpatialReference.Factory.convertToPublic(
                coreGeoprocessingParameters.outputSpatialReference
            ).also { _outputSpatialReference = it }
        set(value) {
            // Cache and core are set together so the getter returns the assigned object. Assigning
            // null clears both, and the next read converts the core value again.
            _outputSpatialReference = value
            coreGeoprocessingParameters.outputSpatialReference = value?.coreSpatialReference
        }

    private var _processSpatialReference: SpatialReference? = null

    /**
     * The process spatial reference.
     */
    public var processSpatialReference: SpatialReference?
        get() = _processSpatialReference
            ?: SpatialReference.Factory.convertToPublic(
                coreGeoprocessingParameters.processSpatialReference
            ).also { _processSpatialReference = it }
        set(value) {
            // Same rule as outputSpatialReference: cache and core are updated together, and null
            // clears both.
            _processSpatialReference = value
            coreGeoprocessingParameters.processSpatialReference = value?.coreSpatialReference
        }

    /**
     * Determines whether or not the geoprocessing service will return m values.
     */
    public var returnM: Boolean
        get() = coreGeoprocessingParameters.returnM
        set(value) {
            // Not cached; each read and write goes straight to the core object.
            coreGeoprocessingParameters.returnM = value
        }

    /**
     * Determines whether or not the geoprocessing service will return z values.
     */
    public var returnZ: Boolean
        get() = coreGeoprocessingParameters.returnZ
        set(value) {
            coreGeoprocessingParameters.returnZ = value
        }

    internal object Factory : WrappingFactory<CoreGeoprocessingParameters, GeoprocessingParameters>(::GeoprocessingParameters)
}
