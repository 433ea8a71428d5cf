package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreServiceTimeInfo
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.TimeExtent
import com.sytenix.mapping.TimeValue

/**
 * Represents the time metadata of a service entity (layer/table).
 */
public class ServiceTimeInfo internal constructor(
    internal val coreServiceTimeInfo: CoreServiceTimeInfo
) {
    public object Factory : WrappingFactory<CoreServiceTimeInfo, ServiceTimeInfo>(::ServiceTimeInfo)

    /**
     * Cached wrapper for defaultInterval. The first read converts the core value and stores it,
     * and later reads return that same instance. Other cached properties below follow this
     * pattern.
     */
    private var _defaultInterval: TimeValue? = null
    /**
     * The service entity's (layer, table) default time interval.
     */
    public val defaultInterval: TimeValue
        get() = _defaultInterval ?: TimeValue.Factory.convertToPublic(coreServiceTimeInfo.defaultInterval)!!.also {
            _defaultInterval = it
        }

    /**
     * Specifies whether the service entity (layer/table) contains live data.
     */
    public val hasLiveData: Boolean
        get() = coreServiceTimeInfo.hasLiveData

    /**
     * The service entity's (layer/table) full time extent.
     */
    private var _timeExtent: TimeExtent? = null
    /**
     * Converted once, then served from _timeExtent, so later changes to the core object's extent
     * are not seen through this wrapper.
     */
    public val timeExtent: TimeExtent
        get() = _timeExtent ?: TimeExtent.Factory.convertToPublic(coreServiceTimeInfo.timeExtent)!!.also {
            _timeExtent = it
        }

    /**
     * The service entity's (layer/table) time reference.
     */
    private var _timeReference: TimeReference? = null
    public val timeReference: TimeReference
        get() = _timeReference ?: TimeReference.Factory.convertToPublic(coreServiceTimeInfo.timeReference)!!.also {
            _timeReference = it
        }

    /**
     * The service entity's (layer/table) time relation.
     */
    public val timeRelation: TimeRelation
        get() = TimeRelation.Factory.convertToPublic(coreServiceTimeInfo.timeRelation)

    /**
     * The service entity's (layer/table) time window.
     */
    private var _timeWindow: TimeValue? = null
    public val timeWindow: TimeValue
        get() = _timeWindow ?: TimeValue.Factory.convertToPublic(coreServiceTimeInfo.timeWindow)!!.also {
            _timeWindow = it
        }

    /**
     * Equality is decided by the core objects, so two separate wrappers over equal core values
     * compare equal, whatever their cached fields hold.
     */
    public override fun equals(other: Any?): Boolean {
        return when (other) {
            is ServiceTimeInfo -> coreServiceTimeInfo.equals(other.coreServiceTimeInfo)
            else -> false
        }
    }

    /**
     * Built from the core hash narrowed to Int, so it stays consistent with equals, which also
     * defers to the core object.
     */
    public override fun hashCode(): Int {
        return coreServiceTimeInfo.hash().toInt()
    }
}
