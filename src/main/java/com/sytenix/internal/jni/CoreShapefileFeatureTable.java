package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

/**
 * Java wrapper over one native shapefile feature table object.
 * The base class owns the handle and releases it once.
 */
public class CoreShapefileFeatureTable extends CoreFeatureTable {

    private CoreShapefileFeatureTable() {
    }

    public CoreShapefileFeatureTable(String shapefilePath) {
        this.mHandle = nativeCreate(shapefilePath);
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreShapefileFeatureTable createCoreShapefileFeatureTableFromHandle(long handle) {
        CoreShapefileFeatureTable result = null;
        if (handle != 0) {
            result = new CoreShapefileFeatureTable();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreFeatureTable.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreShapefileInfo getInfo() {
        return CoreShapefileInfo.createCoreShapefileInfoFromHandle(nativeGetInfo(getHandle()));
    }

    public String getPath() {
        byte[] bytes = nativeGetPath(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public boolean getSpatialIndexEnabled() {
        return nativeGetSpatialIndexEnabled(getHandle());
    }

    private static native long nativeCreate(String shapefilePath);

    private static native long nativeGetInfo(long handle);

    private static native byte[] nativeGetPath(long handle);

    private static native boolean nativeGetSpatialIndexEnabled(long handle);
}
