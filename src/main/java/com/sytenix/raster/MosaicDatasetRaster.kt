package com.sytenix.raster

import com.sytenix.data.Geodatabase
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreMosaicDatasetRaster
import com.sytenix.internal.wrapping.WrappingFactory
import java.util.concurrent.CancellationException

/**
 * A MosaicDatasetRaster provides access to the rasters stored in a mosaic dataset.
 */
public class MosaicDatasetRaster internal constructor(internal val coreMosaicDatasetRaster: CoreMosaicDatasetRaster) :
    Raster(coreMosaicDatasetRaster) {

    /**
     * Constructs a MosaicDatasetRaster with the path of the geodatabase and the name of the mosaic dataset.
     *
     * @param databasePath The path to the database or file containing the raster mosaic.
     * @param name The name of the raster mosaic.
     */
    @Suppress("UNUSED")
    public constructor(databasePath: String, name: String) : this(
        CoreMosaicDatasetRaster(databasePath, name)
    )


    /**
     * Adds rasters into a mosaic dataset and applies an optional raster function.
     *
     * @param parameters The parameters to add rasters to a mosaic dataset.
     */
    public suspend fun addRasters(parameters: AddRastersParameters): Result<Unit> {
        val result = runCatching {
            // The core call yields a task wrapper; the !! makes a null conversion throw
            // NullPointerException, which runCatching turns into a failed Result.
            CoreTaskWrapper.Factory.convertToPublic(
                coreMosaicDatasetRaster.addRasters(parameters.coreAddRastersParameters)
            )!!.await<Unit>()
            // The awaited value is discarded so the function yields Result<Unit>.
            Unit
        }
        // Cancellation is rethrown instead of being returned as a failure.
        val error = result.exceptionOrNull()
        // runCatching also catches CancellationException, so it is rethrown here to let coroutine
        // cancellation propagate; every other failure is returned to the caller inside the Result.
        if (error != null && error is CancellationException) {
            throw error
        }
        return result
    }

    /**
     * Wraps core mosaic dataset rasters in public instances.
     */
    public object Factory :
        WrappingFactory<CoreMosaicDatasetRaster, MosaicDatasetRaster>(::MosaicDatasetRaster)

    /**
     * Entry points here call the core statically and need no existing MosaicDatasetRaster
     * instance.
     */
    public companion object {

        /**
         * Creates a new mosaic dataset raster stored in an existing geodatabase.
         *
         * @param geodatabase The base geodatabase in which you want to create a new mosaic dataset.
         * @param name The name of the new mosaic dataset.
         * @param spatialReference The optional spatial reference of the new mosaic dataset. The default is null.
         */
        public fun create(
            geodatabase: Geodatabase,
            name: String,
            spatialReference: SpatialReference? = null
        ): MosaicDatasetRaster {
            // Unlike addRasters, failures here are not wrapped in a Result; a null wrapper from
            // the factory throws NullPointerException.
            return Factory.convertToPublic(
                CoreMosaicDatasetRaster.createWithGeodatabaseAndName(
                    geodatabase.coreGeodatabase,
                    name,
                    spatialReference?.coreSpatialReference
                )
            )!!
        }

        /**
         * Creates a new mosaic dataset raster stored in an existing geodatabase.
         *
         * @param databasePath The path to the base geodatabase in which you want to create a new mosaic dataset.
         * @param name The name of the new mosaic dataset.
         * @param spatialReference The optional spatial reference of the new mosaic dataset. The default is null.
         */
        public fun create(
            databasePath: String,
            name: String,
            spatialReference: SpatialReference? = null
        ): MosaicDatasetRaster {
            // Same as the Geodatabase overload, but the geodatabase is identified by path instead
            // of by a Geodatabase instance.
            return Factory.convertToPublic(
                CoreMosaicDatasetRaster.createWithDatabasePathAndName(
                    databasePath,
                    name,
                    spatialReference?.coreSpatialReference
                )
            )!!
        }


        /**
         * Retrieves all mosaic dataset names in a geodatabase or file geodatabase.
         *
         * @param databasePath The path to the base geodatabase from which you want to obtain the names of all mosaic datasets.
         * @return The list of mosaic dataset names.
         */
        public fun getNames(databasePath: String): List<String> {
            return CoreMosaicDatasetRaster.getNames(
                databasePath
            ).convertToPublic()
        }

        /**
         * Removes mosaic dataset(s) from an existing geodatabase.
         *
         * @param geodatabase The mosaic dataset or mosaic datasets are from this geodatabase.
         * @param name Name of the mosaic dataset to remove.
         */
        public fun remove(geodatabase: Geodatabase, name: String) {
            // Takes the wrapped core geodatabase; there is no path-based overload for removal.
            CoreMosaicDatasetRaster.remove(
                geodatabase.coreGeodatabase,
                name
            )
        }
    }
}
