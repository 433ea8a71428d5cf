/*
 * Wraps a native hillshade raster renderer held by a long handle. The public constructor passes
 * all seven settings to native creation in one call, with the slope type converted to its int
 * value, and every method after that only reads a setting back. Those reads go through getHandle
 * and are converted from int to enum where needed. This class declares no destroy method, so the
 * adoption factory and disposal use CoreRasterRenderer's.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

/**
 * Java proxy over a native hillshade renderer object reached through mHandle.
 * Disposal is inherited from CoreRasterRenderer.
 */
public class CoreHillshadeRenderer extends CoreRasterRenderer {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private static native long nativeCreateWithAltitudeAzimuthZFactorSlopeTypePixelSizeFactorPixelSizePowerOutputBitDepth(double altitude, double azimuth, double zFactor, int slopeType, double pixelSizeFactor, double pixelSizePower, int outputBitDepth);
    private static native double nativeGetAltitude(long handle);
    private static native double nativeGetAzimuth(long handle);
    private static native int nativeGetObjectType(long handle);
    private static native int nativeGetOutputBitDepth(long handle);
    private static native double nativeGetPixelSizeFactor(long handle);
    private static native double nativeGetPixelSizePower(long handle);
    private static native int nativeGetSlopeType(long handle);
    private static native double nativeGetZFactor(long handle);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreHillshadeRenderer() {
        super();
    }

    public CoreHillshadeRenderer(double altitude, double azimuth, double zFactor, CoreSlopeType slopeType, double pixelSizeFactor, double pixelSizePower, int outputBitDepth) {
        // A null slopeType throws NullPointerException at getValue before any native object is
        // made; outputBitDepth and the doubles are passed on without checks in Java.
        mHandle = nativeCreateWithAltitudeAzimuthZFactorSlopeTypePixelSizeFactorPixelSizePowerOutputBitDepth(altitude, azimuth, zFactor, slopeType.getValue(), pixelSizeFactor, pixelSizePower, outputBitDepth);
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreHillshadeRenderer createCoreHillshadeRendererFromHandle(long handle) {
        CoreHillshadeRenderer proxy = null;
        if (handle != 0) {
            proxy = new CoreHillshadeRenderer();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                // Uses the parent's destroy function, because this class has no nativeDestroy of
                // its own.
                CoreRasterRenderer.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public CoreRasterRendererType getObjectType() {
        // Reads the type from the native object and maps it with CoreRasterRendererType.fromValue.
        return CoreRasterRendererType.fromValue(nativeGetObjectType(getHandle()));
    }

    public double getAltitude() {
        return nativeGetAltitude(getHandle());
    }

    public double getAzimuth() {
        return nativeGetAzimuth(getHandle());
    }

    /**
     * Returned exactly as the native call gives it, with no enum mapping.
     */
    public int getOutputBitDepth() {
        return nativeGetOutputBitDepth(getHandle());
    }

    public double getPixelSizeFactor() {
        return nativeGetPixelSizeFactor(getHandle());
    }

    public double getPixelSizePower() {
        return nativeGetPixelSizePower(getHandle());
    }

    public CoreSlopeType getSlopeType() {
        // The native int is mapped back to CoreSlopeType, the same enum the constructor took.
        return CoreSlopeType.fromValue(nativeGetSlopeType(getHandle()));
    }

    public double getZFactor() {
        return nativeGetZFactor(getHandle());
    }
}
