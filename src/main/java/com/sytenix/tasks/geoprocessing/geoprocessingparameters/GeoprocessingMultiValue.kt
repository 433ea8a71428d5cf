/*
 * Wraps a core multi-value parameter whose elements share one parameter type. valueParameterType
 * is read from the core object and mapped through GeoprocessingParameterType.Factory on every
 * access. values is converted once and then served from _values.
 */
package com.sytenix.tasks.geoprocessing.geoprocessingparameters

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreGeoprocessingMultiValue
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A Geoprocessing parameter that takes multiple values of the same type.
 */
public class GeoprocessingMultiValue internal constructor(internal val coreGeoprocessingMultiValue: CoreGeoprocessingMultiValue) :
    GeoprocessingParameter(coreGeoprocessingMultiValue) {

    /**
     * Each value is packed into a core vector of GEOPROCESSINGPARAMETER elements. With the default
     * empty list, the parameter starts with no values.
     */
    public constructor(
        geoprocessingParameterType: GeoprocessingParameterType,
        values: Iterable<GeoprocessingParameter> = emptyList()
    ) : this(
        CoreGeoprocessingMultiValue(
            geoprocessingParameterType.coreGeoprocessingParameterType,
            values.createCoreVector(CoreElementType.GEOPROCESSINGPARAMETER)
        )
    )

    /**
     * The parameter type for each of the values.
     */
    public val valueParameterType: GeoprocessingParameterType
        get() = GeoprocessingParameterType.Factory.convertToPublic(coreGeoprocessingMultiValue.valueParameterType)

    /**
     * Stays null until values is first read. After that, the getter returns this same list instead
     * of converting again.
     */
    private var _values: MutableListImpl<GeoprocessingParameter>? = null

    /**
     * The multiple values.
     */
    @Suppress("UNCHECKED_CAST")
    public val values: MutableList<GeoprocessingParameter>
        get() = _values ?: coreGeoprocessingMultiValue.values.convertToPublic<GeoprocessingParameter>().also { _values = it }

    /**
     * GeoprocessingParameterFactory calls this for the multi-value case.
     */
    public object Factory : WrappingFactory<CoreGeoprocessingMultiValue, GeoprocessingMultiValue>(::GeoprocessingMultiValue)
}
