/*
 * Exposes the read-only details of a geoprocessing task by passing each property read straight to
 * the wrapped core object. No state is kept here: every getter reads the core value again, and
 * enum and list values are converted to public types on each access.
 */
package com.sytenix.tasks.geoprocessing

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreGeoprocessingTaskInfo
import com.sytenix.internal.wrapping.WrappingFactory

public class GeoprocessingTaskInfo internal constructor(internal val coreGeoprocessingTaskInfo: CoreGeoprocessingTaskInfo) {

    public val category: String
        get() = coreGeoprocessingTaskInfo.category

    public val description: String
        get() = coreGeoprocessingTaskInfo.description

    public val displayName: String
        get() = coreGeoprocessingTaskInfo.displayName

    public val executionType: GeoprocessingExecutionType
        get() = GeoprocessingExecutionType.Factory.convertToPublic(coreGeoprocessingTaskInfo.executionType)

    public val helpUrl: String
        get() = coreGeoprocessingTaskInfo.helpURL

    public val name: String
        get() = coreGeoprocessingTaskInfo.name

    /**
     * No backing field stores the converted list, so each read runs the conversion again.
     */
    public val parameterInfos: List<GeoprocessingParameterInfo>
        get() = coreGeoprocessingTaskInfo.parameterInfos.convertToPublic()

    public val url: String
        get() = coreGeoprocessingTaskInfo.url

    /**
     * GeoprocessingTask.geoprocessingTaskInfo uses this factory to wrap its core info and then
     * caches the result.
     */
    internal object Factory : WrappingFactory<CoreGeoprocessingTaskInfo, GeoprocessingTaskInfo>(
        ::GeoprocessingTaskInfo
    )
}
