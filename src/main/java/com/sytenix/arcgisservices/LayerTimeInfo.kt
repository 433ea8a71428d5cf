package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreLayerTimeInfo
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.TimeExtent
import com.sytenix.mapping.TimeValue

/**
 * Time analysis information for individual layers served in a map or feature service.
 */
public class LayerTimeInfo internal constructor(
    internal val coreLayerTimeInfo: CoreLayerTimeInfo
) {
    /**
     * Name of the field in the layer that holds end time values.
     */
    public val endTimeField: String
        get() = coreLayerTimeInfo.endTimeField

    /**
     * True if the layer holds live streaming data, false otherwise.
     */
    public val hasLiveData: Boolean
        get() = coreLayerTimeInfo.hasLiveData

    /**
     * Time interval at which the layer's data is updated.
     */
    public val interval: TimeValue
        get() = _interval ?: TimeValue.Factory.convertToPublic(coreLayerTimeInfo.interval)!!
            .also { _interval = it }

    /**
     * Cache for interval. The first read converts the core value and stores it, and later reads
     * return that same TimeValue instance. The String and Boolean properties above are not cached
     * and read through to the core object on every access.
     */
    private var _interval: TimeValue? = null

    /**
     * Name of the field holding the start time data for the layer.
     */
    public val startTimeField: String
        get() = coreLayerTimeInfo.startTimeField
    /**
     * Full extent of the layer's time array.
     */
    public val timeExtent: TimeExtent
        get() = _timeExtent ?: TimeExtent.Factory.convertToPublic(coreLayerTimeInfo.timeExtent)!!
            .also { _timeExtent = it }

    /**
     * Cache for timeExtent, filled on first read and reused afterwards.
     */
    private var _timeExtent: TimeExtent? = null


    /**
     * Time reference used by the time-aware layer.
     */
    public val timeReference: TimeReference
        get() = _timeReference ?: TimeReference.Factory.convertToPublic(coreLayerTimeInfo.timeReference)!!
            .also { _timeReference = it }

    /**
     * Cache for timeReference, filled on first read. None of the three caches is ever cleared.
     */
    private var _timeReference: TimeReference? = null

    /**
     * Name of the field holding the track ID data for the layer.
     */
    public val trackIdField: String
        get() = coreLayerTimeInfo.trackIdField

    /**
     * Built from the internal constructor, so a LayerTimeInfo is only ever created to wrap an
     * existing core object.
     */
    object Factory : WrappingFactory<CoreLayerTimeInfo, LayerTimeInfo>(::LayerTimeInfo)
}
