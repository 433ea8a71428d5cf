package com.sytenix.tasks.geoprocessing

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreGeoprocessingResult
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.layers.ArcGISMapImageLayer
import com.sytenix.tasks.geoprocessing.geoprocessingparameters.GeoprocessingParameter

/**
 * Represents the result from executing a geoprocessing task.
 *
 */
public class GeoprocessingResult internal constructor(internal val coreGeoprocessingResult: CoreGeoprocessingResult) {
    
    private var _mapImageLayer : ArcGISMapImageLayer? = null
    /**
     * Returns the [ArcGISMapImageLayer] containing the output maps of the geoprocessing result.
     */
    public val mapImageLayer: ArcGISMapImageLayer?
        get() = _mapImageLayer ?: ArcGISMapImageLayer.Factory.convertToPublic(
            coreGeoprocessingResult.mapImageLayer
        ).also {
            // Only a non-null layer is stored. While the core result has no layer, each read
            // converts again; once one is stored, every read returns that same instance.
            _mapImageLayer = it
        }
    
    private var _outputs : MutableDictionaryImpl<String, GeoprocessingParameter>? = null
    /**
     * Returns the dictionary of output values from the geoprocessing result.
     */
    public val outputs: Map<String, GeoprocessingParameter>
        get() = _outputs ?: coreGeoprocessingResult.outputs.convertToPublic<String, GeoprocessingParameter>().also {
            // The map from the first read is kept, and every later read returns it.
            _outputs = it
        }

    internal object Factory : WrappingFactory<CoreGeoprocessingResult, GeoprocessingResult>(::GeoprocessingResult)
}
