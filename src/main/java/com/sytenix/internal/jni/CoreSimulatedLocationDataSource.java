/*
 * Wraps one native simulated location data source that holds its own locations, current location
 * index and iteration rate. The public constructor allocates the native object, and the
 * from-handle factory adopts one made elsewhere. Each accessor passes the handle from getHandle()
 * and its arguments to a static native method. Locations are read back as a CoreVector and can be
 * set from a polyline, with or without simulation parameters.
 */
package com.sytenix.internal.jni;

/**
 * Java wrapper over one native simulated location data source object.
 * The base class owns the handle and releases it once.
 */
public class CoreSimulatedLocationDataSource extends CoreLocationDataSource {

    public CoreSimulatedLocationDataSource() {
        this.mHandle = nativeCreate();
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreSimulatedLocationDataSource createCoreSimulatedLocationDataSourceFromHandle(long handle) {
        CoreSimulatedLocationDataSource result = null;
        if (handle != 0) {
            // The no-argument constructor used here calls nativeCreate, so mHandle is normally
            // non-zero at the check below, and each adoption creates one native object and
            // destroys it straight after.
            result = new CoreSimulatedLocationDataSource();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreLocationDataSource.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreVector getLocations() {
        return CoreVector.createCoreVectorFromHandle(nativeGetLocations(getHandle()));
    }

    public int getCurrentLocationIndex() {
        return nativeGetCurrentLocationIndex(getHandle());
    }

    public void setCurrentLocationIndex(int value) {
        // The index goes to native code as given; Java does not check it against the size of
        // getLocations().
        nativeSetCurrentLocationIndex(getHandle(), value);
    }

    public double getIterationRate() {
        return nativeGetIterationRate(getHandle());
    }

    public void setIterationRate(double value) {
        nativeSetIterationRate(getHandle(), value);
    }

    public void setLocationsWithPolylineAndParameters(CorePolyline polyline, CoreSimulationParameters simulationParameters) {
        // Each null argument becomes handle 0 on its own, so a polyline can be sent with no
        // parameters object; what 0 means is decided on the native side.
        nativeSetLocationsWithPolylineAndParameters(getHandle(), polyline != null ? polyline.getHandle() : 0, simulationParameters != null ? simulationParameters.getHandle() : 0);
    }

    public void setLocationsWithPolyline(CorePolyline polyline) {
        nativeSetLocationsWithPolyline(getHandle(), polyline != null ? polyline.getHandle() : 0);
    }

    private static native long nativeCreate();

    private static native int nativeGetCurrentLocationIndex(long handle);

    private static native double nativeGetIterationRate(long handle);

    private static native long nativeGetLocations(long handle);

    private static native void nativeSetCurrentLocationIndex(long handle, int value);

    private static native void nativeSetIterationRate(long handle, double value);

    private static native void nativeSetLocationsWithPolyline(long handle, long polyline);

    private static native void nativeSetLocationsWithPolylineAndParameters(long handle, long polyline, long simulationParameters);
}
