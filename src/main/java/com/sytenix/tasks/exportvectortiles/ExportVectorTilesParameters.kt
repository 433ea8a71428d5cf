/*
 * Wraps native export parameters whose properties read and write straight through to the core
 * object. The public constructor creates a fresh core object and registers the wrapper in the
 * factory cache, so conversions of that core object return the same wrapper. clone copies the core
 * object and wraps the copy through the same factory.
 */
package com.sytenix.tasks.exportvectortiles

import com.sytenix.geometry.Geometry
import com.sytenix.internal.jni.CoreExportVectorTilesParameters
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * Defines the parameters used for a [ExportVectorTilesJob].
 */
public class ExportVectorTilesParameters internal constructor(
    internal val coreExportVectorTilesParameters: CoreExportVectorTilesParameters,
    addToCache: Boolean
) {

    /** Constructs an [ExportVectorTilesParameters].
     */
    public constructor() : this(CoreExportVectorTilesParameters(), true)

    init {
        if (addToCache) {
            Factory.cache(coreExportVectorTilesParameters, this)
        }
    }

    /**
     * Returns a copy of this object.
     */
    public fun clone(): ExportVectorTilesParameters {
        // The copy is a distinct core object, so its wrapper is separate from this one. The !!
        // throws if the factory yields null.
        return Factory.convertToPublic(coreExportVectorTilesParameters.clone())!!
    }

    private var _areaOfInterest: Geometry? = null

    /**
     * The area of interest to export.
     */
    public var areaOfInterest: Geometry?
        get() {
            // A null cached value triggers a fresh conversion from the core object. So while the
            // core area is null, every read queries the core again.
            return _areaOfInterest ?: run {
                Geometry.Factory.convertToPublic(coreExportVectorTilesParameters.areaOfInterest).also {
                    _areaOfInterest = it
                }
            }
        }
        set(value) {
            // The wrapper field and the core object are updated together so the getter never
            // returns a stale geometry. Setting null clears both.
            _areaOfInterest = value
            coreExportVectorTilesParameters.areaOfInterest = value?.coreGeometry
        }

    /**
     * The download option to use when exporting the esri vector tiles layer.
     */
    public var esriVectorTilesDownloadOption: EsriVectorTilesDownloadOption
        get() {
            // Not cached: each read converts the current core value to one of the singleton option
            // objects.
            return EsriVectorTilesDownloadOption.Factory.convertToPublic(coreExportVectorTilesParameters.esriVectorTilesDownloadOption)
        }
        set(value) {
            coreExportVectorTilesParameters.esriVectorTilesDownloadOption =
                value.coreEsriVectorTilesDownloadOption
        }


    /**
     * The max level to export.
     */
    public var maxLevel: Int
        get() = coreExportVectorTilesParameters.maxLevel
        set(value) { coreExportVectorTilesParameters.maxLevel = value }

    internal object Factory : WrapperCachingFactory<CoreExportVectorTilesParameters, ExportVectorTilesParameters>(::ExportVectorTilesParameters)
}
