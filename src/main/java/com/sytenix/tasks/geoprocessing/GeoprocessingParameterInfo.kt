package com.sytenix.tasks.geoprocessing

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreGeoprocessingParameterInfo
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.tasks.geoprocessing.geoprocessingparameters.GeoprocessingParameter
import com.sytenix.tasks.geoprocessing.geoprocessingparameters.GeoprocessingParameterType

/**
 * Information about a geoprocessing parameter.
 * For example, the name and description of a parameter.
 */
public class GeoprocessingParameterInfo internal constructor(
    internal val coreGeoprocessingParameterInfo: CoreGeoprocessingParameterInfo,
) {

    /**
     * The category for the parameter.
     */
    public val category: String
        get() = coreGeoprocessingParameterInfo.category

    /**
     * The list of choices for the parameter.
     */
    public val choiceList: List<String>
        get() = coreGeoprocessingParameterInfo.choiceList.convertToPublic()

    /**
     * The data type of the parameter.
     */
    public val dataType: GeoprocessingParameterType
        get() = GeoprocessingParameterType.Factory.convertToPublic(
            coreGeoprocessingParameterInfo.dataType
        )

    /**
     * Caches the converted default so repeated reads return the same wrapper. A null conversion is
     * not stored, so a parameter without a default is converted again on every read. The other
     * properties here are read from the core object on each access; choiceList, for example,
     * builds a new list every time.
     */
    private var _defaultParameter: GeoprocessingParameter? = null
    /**
     * The default value of the parameter.
     */
    public val defaultParameter: GeoprocessingParameter?
        get() = _defaultParameter
            ?: GeoprocessingParameter.Factory.convertToPublic(coreGeoprocessingParameterInfo.defaultParameter)
                .also { _defaultParameter = it }

    /**
     * The description of the parameter.
     */
    public val description: String
        get() = coreGeoprocessingParameterInfo.description

    /**
     * The direction of the parameter.
     */
    public val direction: GeoprocessingParameterDirection
        get() = GeoprocessingParameterDirection.Factory.convertToPublic(
            coreGeoprocessingParameterInfo.direction
        )

    /**
     * The display name of the parameter.
     */
    public val displayName: String
        get() = coreGeoprocessingParameterInfo.displayName

    /**
     * Whether the features passed as input for the parameter must have geometry.
     */
    public val featuresRequireGeometry: Boolean
        get() = coreGeoprocessingParameterInfo.featuresRequireGeometry

    /**
     * The multi-value data type of the parameter.
     */
    public val multiValueDataType: GeoprocessingParameterType
        get() = GeoprocessingParameterType.Factory.convertToPublic(
            coreGeoprocessingParameterInfo.multiValueDataType
        )

    /**
     * The name of the parameter.
     */
    public val name: String
        get() = coreGeoprocessingParameterInfo.name

    /**
     * Determines if the parameter must be used.
     */
    public val isRequired: Boolean
        get() = coreGeoprocessingParameterInfo.isRequired

    /**
     * Uses WrappingFactory rather than the WrapperCachingFactory used by GeoprocessingJob.
     */
    internal object Factory :
        WrappingFactory<CoreGeoprocessingParameterInfo, GeoprocessingParameterInfo>(::GeoprocessingParameterInfo)
}
