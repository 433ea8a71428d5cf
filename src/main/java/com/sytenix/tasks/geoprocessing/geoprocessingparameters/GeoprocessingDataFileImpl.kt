/*
 * Supplies the concrete subclass behind the sealed GeoprocessingDataFile, so the companion create
 * methods and the factory can build instances around a core object.
 */
package com.sytenix.tasks.geoprocessing.geoprocessingparameters

import com.sytenix.internal.jni.CoreGeoprocessingDataFile

internal class GeoprocessingDataFileImpl internal constructor(coreGeoprocessingDataFile: CoreGeoprocessingDataFile) :
    GeoprocessingDataFile(coreGeoprocessingDataFile) {

    constructor() : this(CoreGeoprocessingDataFile())

    /** Creates a new GeoprocessingDataFileImpl from a URL */
    constructor(url: String) : this(CoreGeoprocessingDataFile(url))
}
