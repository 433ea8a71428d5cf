package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;


/**
 * Java wrapper that owns one native MosaicDatasetRaster handle. The handle is released once, by close,
 * dispose or finalize of the base class; this class releases its own callbacks first.
 */
public class CoreMosaicDatasetRaster extends CoreRaster {

    private static native long nativeAddRasters(long handle, long parameters);
    private static native long nativeCreate(String databasePath, String name);
    private static native long nativeCreateWithDatabasePathAndName(String databasePath, String name, long spatialReference);
    private static native long nativeCreateWithGeodatabaseAndName(long geodatabase, String name, long spatialReference);
    private static native long nativeGetNames(String databasePath);
    private static native void nativeRemove(long geodatabase, String name);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreMosaicDatasetRaster() {
        // Makes no native object: mHandle stays 0 until createCoreMosaicDatasetRasterFromHandle installs one.
    }

    public CoreMosaicDatasetRaster(String databasePath, String name) {
        this.mHandle = nativeCreate(databasePath, name);
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreMosaicDatasetRaster createCoreMosaicDatasetRasterFromHandle(long handle) {
        CoreMosaicDatasetRaster result = null;
        if (handle != 0) {
            result = new CoreMosaicDatasetRaster();
            if (result.mHandle != 0) {
                CoreRaster.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public static CoreMosaicDatasetRaster createWithGeodatabaseAndName(CoreGeodatabase geodatabase, String name, CoreSpatialReference spatialReference) {
        return CoreMosaicDatasetRaster.createCoreMosaicDatasetRasterFromHandle(nativeCreateWithGeodatabaseAndName(geodatabase != null ? geodatabase.getHandle() : 0L, name, spatialReference != null ? spatialReference.getHandle() : 0L));
    }

    public static CoreMosaicDatasetRaster createWithDatabasePathAndName(String databasePath, String name, CoreSpatialReference spatialReference) {
        return CoreMosaicDatasetRaster.createCoreMosaicDatasetRasterFromHandle(nativeCreateWithDatabasePathAndName(databasePath, name, spatialReference != null ? spatialReference.getHandle() : 0L));
    }

    public static CoreArray getNames(String databasePath) {
        return CoreArray.createFromHandle(nativeGetNames(databasePath));
    }

    public static void remove(CoreGeodatabase geodatabase, String name) {
        nativeRemove(geodatabase != null ? geodatabase.getHandle() : 0L, name);
    }

    public CoreTask addRasters(CoreAddRastersParameters parameters) {
        return CoreTask.createCoreTaskFromHandle(nativeAddRasters(getHandle(), parameters != null ? parameters.getHandle() : 0L));
    }
}
