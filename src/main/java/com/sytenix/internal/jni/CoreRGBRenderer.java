/*
 * Wraps a native RGB stretch renderer. The constructors pass the handles of their wrapper
 * arguments to native create calls, and the factory adopts an existing handle. Each getter wraps
 * the handle or integer that native returns in a Java wrapper or enum, while owning and releasing
 * the handle is left to the base class chain.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;


/**
 * Java wrapper that owns one native RGBRenderer handle. The handle is released once, by close,
 * dispose or finalize of the base class; this class releases its own callbacks first.
 */
public class CoreRGBRenderer extends CoreBaseStretchRenderer {

    private static native long nativeCreateWithStretchParametersBandIndexesGammasEstimateStatistics(long stretchParameters, long bandIndexes, long gammas, boolean estimateStatistics);
    private static native long nativeCreateWithStretchParametersBandIndexesGammasEstimateStatisticsPansharpenTypePanchromaticRasterWeights(long stretchParameters, long bandIndexes, long gammas, boolean estimateStatistics, int pansharpenType, long panchromaticRaster, long weights);
    private static native long nativeGetBandIndexes(long handle);
    private static native long nativeGetPanchromaticRaster(long handle);
    private static native int nativeGetPansharpenType(long handle);
    private static native long nativeGetWeights(long handle);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreRGBRenderer() {
        // Makes no native object: mHandle stays 0 until createCoreRGBRendererFromHandle installs one.
    }

    /**
     * A null wrapper argument is sent to native as handle 0, so the Java side does no validation
     * of its own.
     */
    public CoreRGBRenderer(CoreStretchParameters stretchParameters, CoreVector bandIndexes, CoreVector gammas, boolean estimateStatistics) {
        this.mHandle = nativeCreateWithStretchParametersBandIndexesGammasEstimateStatistics(stretchParameters != null ? stretchParameters.getHandle() : 0L, bandIndexes != null ? bandIndexes.getHandle() : 0L, gammas != null ? gammas.getHandle() : 0L, estimateStatistics);
    }

    /**
     * Null wrappers become handle 0, as in the shorter constructor, except pansharpenType: it is
     * dereferenced through getValue and so must not be null, or a NullPointerException is thrown
     * before any native call.
     */
    public CoreRGBRenderer(CoreStretchParameters stretchParameters, CoreVector bandIndexes, CoreVector gammas, boolean estimateStatistics, CorePansharpenType pansharpenType, CoreRaster panchromaticRaster, CoreVector weights) {
        this.mHandle = nativeCreateWithStretchParametersBandIndexesGammasEstimateStatisticsPansharpenTypePanchromaticRasterWeights(stretchParameters != null ? stretchParameters.getHandle() : 0L, bandIndexes != null ? bandIndexes.getHandle() : 0L, gammas != null ? gammas.getHandle() : 0L, estimateStatistics, pansharpenType.getValue(), panchromaticRaster != null ? panchromaticRaster.getHandle() : 0L, weights != null ? weights.getHandle() : 0L);
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreRGBRenderer createCoreRGBRendererFromHandle(long handle) {
        CoreRGBRenderer result = null;
        if (handle != 0) {
            // The no-argument constructor makes no native object, so mHandle is 0 here and the
            // destroy branch below is skipped.
            result = new CoreRGBRenderer();
            if (result.mHandle != 0) {
                // Goes through CoreRasterRenderer's native destroy entry point rather than one
                // declared in this class.
                CoreRasterRenderer.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreArray getBandIndexes() {
        return CoreArray.createFromHandle(nativeGetBandIndexes(getHandle()));
    }

    /**
     * A 0 handle from native gives null, because createCoreRasterFromHandle returns null for 0.
     */
    public CoreRaster getPanchromaticRaster() {
        return CoreRaster.createCoreRasterFromHandle(nativeGetPanchromaticRaster(getHandle()));
    }

    public CorePansharpenType getPansharpenType() {
        // The native integer is mapped back to the enum with fromValue; the second constructor
        // sends it the other way with getValue.
        return CorePansharpenType.fromValue(nativeGetPansharpenType(getHandle()));
    }

    public CoreArray getWeights() {
        return CoreArray.createFromHandle(nativeGetWeights(getHandle()));
    }
}
