/*
 * Converts Java arguments into native handles, passes them to the native transformation catalog,
 * and wraps what comes back: a single datum transformation, a vector of transformations, or the
 * directory path as a string. Every method is static and keeps no state of its own. The only
 * ordering rule is the static initializer below, which runs before the first call.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.nio.charset.StandardCharsets;

/**
 * Static entry points to the native transformation catalog functions; this class has no instances.
 */
public class CoreTransformationCatalog {

    static {
        // Runs before any constructor or static method of this class, so the environment is set
        // up before the first native call.
        ArcGISEnvironment.initialize();
    }

    /**
     * A null spatial reference or envelope is sent as handle 0, so native code decides what an
     * absent reference or area of interest means. The returned handle is wrapped by
     * CoreDatumTransformation.
     */
    public static CoreDatumTransformation getTransformationWithAreaOfInterestAndIgnoreVertical(CoreSpatialReference inputSpatialReference, CoreSpatialReference outputSpatialReference, CoreEnvelope areaOfInterest, boolean ignoreVertical) {
        return CoreDatumTransformation.createFromHandle(nativeGetTransformationWithAreaOfInterestAndIgnoreVertical(inputSpatialReference != null ? inputSpatialReference.getHandle() : 0, outputSpatialReference != null ? outputSpatialReference.getHandle() : 0, areaOfInterest != null ? areaOfInterest.getHandle() : 0, ignoreVertical));
    }

    /**
     * Maps its arguments exactly as the single-result lookup does, but the native result is a
     * vector handle wrapped by CoreVector.
     */
    public static CoreVector getTransformationsBySuitabilityWithAreaOfInterestAndIgnoreVertical(CoreSpatialReference inputSpatialReference, CoreSpatialReference outputSpatialReference, CoreEnvelope areaOfInterest, boolean ignoreVertical) {
        return CoreVector.createCoreVectorFromHandle(nativeGetTransformationsBySuitabilityWithAreaOfInterestAndIgnoreVertical(inputSpatialReference != null ? inputSpatialReference.getHandle() : 0, outputSpatialReference != null ? outputSpatialReference.getHandle() : 0, areaOfInterest != null ? areaOfInterest.getHandle() : 0, ignoreVertical));
    }

    public static String getProjectionEngineDirectory() {
        // The path arrives as UTF-8 bytes, and a null array means no value, so it is returned as
        // null.
        byte[] bytes = nativeGetProjectionEngineDirectory();
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public static void setProjectionEngineDirectory(String directory) {
        nativeSetProjectionEngineDirectory(directory);
    }

    private static native byte[] nativeGetProjectionEngineDirectory();

    private static native long nativeGetTransformationWithAreaOfInterestAndIgnoreVertical(long inputSpatialReference, long outputSpatialReference, long areaOfInterest, boolean ignoreVertical);

    private static native long nativeGetTransformationsBySuitabilityWithAreaOfInterestAndIgnoreVertical(long inputSpatialReference, long outputSpatialReference, long areaOfInterest, boolean ignoreVertical);

    private static native void nativeSetProjectionEngineDirectory(String directory);
}
