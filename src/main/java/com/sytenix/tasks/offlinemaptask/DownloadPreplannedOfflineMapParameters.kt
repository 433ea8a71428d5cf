package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreDownloadPreplannedOfflineMapParameters
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The parameters for downloading a preplanned offline map with an [OfflineMapTask].
 */
public class DownloadPreplannedOfflineMapParameters internal constructor(
    internal val coreDownloadPreplannedOfflineMapParameters: CoreDownloadPreplannedOfflineMapParameters
) {
    public constructor(): this(CoreDownloadPreplannedOfflineMapParameters())

    public constructor(preplannedMapArea: PreplannedMapArea): this(
        CoreDownloadPreplannedOfflineMapParameters(preplannedMapArea.corePreplannedMapArea)
    ) {
        // Keeping the caller's wrapper makes the getter return the very instance passed in, not a
        // fresh wrapper of the same core area.
        _preplannedMapArea = preplannedMapArea
    }

    /**
     * Gets or sets whether [OfflineMapTask] will continue processing when an error is encountered during download.
     */
    public var continueOnErrors: Boolean
        get() = coreDownloadPreplannedOfflineMapParameters.getContinueOnErrors()
        set(value) {
            // The setters write straight to the core with no local copy, so the getters always
            // reflect the core's current state.
            coreDownloadPreplannedOfflineMapParameters.setContinueOnErrors(value)
        }

    /**
     * Gets or sets whether the preplanned map includes a basemap.
     */
    public var includeBasemap: Boolean
        get() = coreDownloadPreplannedOfflineMapParameters.getIncludeBasemap()
        set(value) {
            coreDownloadPreplannedOfflineMapParameters.setIncludeBasemap(value)
        }

    /**
     * Gets or sets which [PreplannedMapArea] is downloaded to the device.
     */
    private var _preplannedMapArea: PreplannedMapArea? = null

    public var preplannedMapArea: PreplannedMapArea?
        get() {
            // The core area is wrapped only when no wrapper is held. A null result is not
            // remembered, so the core is asked again on the next read.
            if (_preplannedMapArea == null) {
                _preplannedMapArea = PreplannedMapArea.Factory.convertToPublic(
                    coreDownloadPreplannedOfflineMapParameters.getPreplannedMapArea()
                )
            }
            return _preplannedMapArea
        }
        set(value) {
            // The wrapper and the core are updated together, so the getter never returns an area
            // the core no longer uses. Setting null clears both.
            _preplannedMapArea = value
            coreDownloadPreplannedOfflineMapParameters.setPreplannedMapArea(value?.corePreplannedMapArea)
        }

    /**
     * Gets or sets the local resource directory relative path where the reference basemap is
     * located.
     */
    public var referenceBasemapDirectory: String?
        get() = coreDownloadPreplannedOfflineMapParameters.getReferenceBasemapDirectory()
        set(value) {
            coreDownloadPreplannedOfflineMapParameters.setReferenceBasemapDirectory(value)
        }

    /**
     * Gets or sets the local relative path of the reference basemap filename.
     */
    public var referenceBasemapFilename: String
        get() = coreDownloadPreplannedOfflineMapParameters.getReferenceBasemapFilename()
        set(value) {
            coreDownloadPreplannedOfflineMapParameters.setReferenceBasemapFilename(value)
        }

    /**
     * Gets or sets the desired level of support for map updates while the desired preplanned map
     * area is downloaded to the device.
     */
    public var updateMode: PreplannedUpdateMode
        get() = PreplannedUpdateMode.Factory.convertToPublic(
            coreDownloadPreplannedOfflineMapParameters.getUpdateMode()
        )
        set(value) {
            coreDownloadPreplannedOfflineMapParameters.setUpdateMode(value.corePreplannedUpdateMode)
        }

    internal object Factory : WrappingFactory<
        CoreDownloadPreplannedOfflineMapParameters,
        DownloadPreplannedOfflineMapParameters
        >(::DownloadPreplannedOfflineMapParameters)
}
