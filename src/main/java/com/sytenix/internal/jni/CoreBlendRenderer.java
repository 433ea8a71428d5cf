/*
 * Builds or adopts a native blend renderer and reads back its elevation raster, color ramp,
 * gammas, no-data values, and source and output min and max values. The constructor passes eight
 * object arguments as handles, with null sent as 0. It also passes the hillshade numbers and the
 * slope type's int value. Each getter wraps the handle native code returns, and value vectors come
 * back as CoreArray. The handle and its disposal are inherited from CoreHillshadeRenderer.
 */
package com.sytenix.internal.jni;

/**
 * Java wrapper over one native blend renderer, reached through the handle of
 * CoreHillshadeRenderer.
 */
public class CoreBlendRenderer extends CoreHillshadeRenderer {

    private static native long nativeCreate(long elevationRaster, long outputMinValues, long outputMaxValues, long sourceMinValues, long sourceMaxValues, long noDataValues, long gammas, long colorRamp, double altitude, double azimuth, double zFactor, int slopeType, double pixelSizeFactor, double pixelSizePower, int outputBitDepth);
    private static native long nativeGetColorRamp(long handle);
    private static native long nativeGetElevationRaster(long handle);
    private static native long nativeGetGammas(long handle);
    private static native long nativeGetNoDataValues(long handle);
    private static native long nativeGetOutputMaxValues(long handle);
    private static native long nativeGetOutputMinValues(long handle);
    private static native long nativeGetSourceMaxValues(long handle);
    private static native long nativeGetSourceMinValues(long handle);

    private CoreBlendRenderer() {
    }

    /**
     * slopeType must not be null, because its getValue is called. The object arguments, by
     * contrast, may be null and are sent as 0.
     */
    public CoreBlendRenderer(CoreRaster elevationRaster, CoreVector outputMinValues, CoreVector outputMaxValues, CoreVector sourceMinValues, CoreVector sourceMaxValues, CoreVector noDataValues, CoreVector gammas, CoreColorRamp colorRamp, double altitude, double azimuth, double zFactor, CoreSlopeType slopeType, double pixelSizeFactor, double pixelSizePower, int outputBitDepth) {
        // Order matters. The vectors go as outputMin, outputMax, sourceMin, sourceMax, noData,
        // then gammas and colorRamp, matching nativeCreate's parameters one for one. Swapping two
        // vectors of the same type would still compile.
        mHandle = nativeCreate(elevationRaster != null ? elevationRaster.getHandle() : 0L, outputMinValues != null ? outputMinValues.getHandle() : 0L, outputMaxValues != null ? outputMaxValues.getHandle() : 0L, sourceMinValues != null ? sourceMinValues.getHandle() : 0L, sourceMaxValues != null ? sourceMaxValues.getHandle() : 0L, noDataValues != null ? noDataValues.getHandle() : 0L, gammas != null ? gammas.getHandle() : 0L, colorRamp != null ? colorRamp.getHandle() : 0L, altitude, azimuth, zFactor, slopeType.getValue(), pixelSizeFactor, pixelSizePower, outputBitDepth);
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreBlendRenderer createCoreBlendRendererFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreBlendRenderer wrapper = new CoreBlendRenderer();
        if (wrapper.mHandle != 0) {
            // Releases whatever handle the superclass constructor left on the new wrapper, using
            // the superclass destroy, before adopting the given one.
            CoreHillshadeRenderer.nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public CoreColorRamp getColorRamp() {
        return CoreColorRamp.createCoreColorRampFromHandle(nativeGetColorRamp(getHandle()));
    }

    public CoreRaster getElevationRaster() {
        return CoreRaster.createCoreRasterFromHandle(nativeGetElevationRaster(getHandle()));
    }

    public CoreArray getGammas() {
        // Vector inputs come back as CoreArray, not the CoreVector type the constructor took.
        return CoreArray.createFromHandle(nativeGetGammas(getHandle()));
    }

    public CoreArray getNoDataValues() {
        // Same as getGammas: the native handle is wrapped as a CoreArray.
        return CoreArray.createFromHandle(nativeGetNoDataValues(getHandle()));
    }

    public CoreArray getOutputMaxValues() {
        return CoreArray.createFromHandle(nativeGetOutputMaxValues(getHandle()));
    }

    public CoreArray getOutputMinValues() {
        return CoreArray.createFromHandle(nativeGetOutputMinValues(getHandle()));
    }

    public CoreArray getSourceMaxValues() {
        return CoreArray.createFromHandle(nativeGetSourceMaxValues(getHandle()));
    }

    public CoreArray getSourceMinValues() {
        // Same as getGammas: the native handle is wrapped as a CoreArray.
        return CoreArray.createFromHandle(nativeGetSourceMinValues(getHandle()));
    }
}
