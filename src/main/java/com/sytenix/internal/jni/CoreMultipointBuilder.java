package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;


/**
 * Java wrapper that owns one native MultipointBuilder handle. The handle is released once, by close,
 * dispose or finalize of the base class; this class releases its own callbacks first.
 */
public class CoreMultipointBuilder extends CoreGeometryBuilder {

    private static native long nativeCreateWithMultipoint(long multipoint);
    private static native long nativeCreateWithSpatialReference(long spatialReference);
    private static native long nativeGetPoints(long handle);
    private static native void nativeReplaceGeometry(long handle, long geometry);
    private static native void nativeSetPoints(long handle, long value);
    private static native long nativeToGeometry(long handle);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreMultipointBuilder() {
        // Makes no native object: mHandle stays 0 until createCoreMultipointBuilderFromHandle installs one.
    }

    public CoreMultipointBuilder(CoreSpatialReference spatialReference) {
        this.mHandle = nativeCreateWithSpatialReference(spatialReference != null ? spatialReference.getHandle() : 0L);
    }

    public CoreMultipointBuilder(CoreMultipoint multipoint) {
        this.mHandle = nativeCreateWithMultipoint(multipoint != null ? multipoint.getHandle() : 0L);
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreMultipointBuilder createCoreMultipointBuilderFromHandle(long handle) {
        CoreMultipointBuilder result = null;
        if (handle != 0) {
            result = new CoreMultipointBuilder();
            if (result.mHandle != 0) {
                CoreGeometryBuilder.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreMutablePointCollection getPoints() {
        return CoreMutablePointCollection.createCoreMutablePointCollectionFromHandle(nativeGetPoints(getHandle()));
    }

    public void setPoints(CoreMutablePointCollection value) {
        nativeSetPoints(getHandle(), value != null ? value.getHandle() : 0L);
    }

    public CoreMultipoint toGeometry() {
        return CoreMultipoint.createCoreMultipointFromHandle(nativeToGeometry(getHandle()));
    }

    public void replaceGeometry(CoreMultipoint geometry) {
        nativeReplaceGeometry(getHandle(), geometry != null ? geometry.getHandle() : 0L);
    }
}
