package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over one native transformation catalog object.
 * The handle is released once, by close, dispose or finalize.
 */
public class CoreTransformationCatalog implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    static {
        // Runs before any constructor or static method of this class, so the environment is set
        // up before the first native call.
        ArcGISEnvironment.initialize();
    }

    private CoreTransformationCatalog() {
        this.mHandle = 0L;
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreTransformationCatalog createCoreTransformationCatalogFromHandle(long handle) {
        CoreTransformationCatalog result = null;
        if (handle != 0) {
            result = new CoreTransformationCatalog();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreTransformationCatalog.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public static CoreDatumTransformation getTransformationWithAreaOfInterestAndIgnoreVertical(CoreSpatialReference inputSpatialReference, CoreSpatialReference outputSpatialReference, CoreEnvelope areaOfInterest, boolean ignoreVertical) {
        return CoreDatumTransformation.createFromHandle(nativeGetTransformationWithAreaOfInterestAndIgnoreVertical(inputSpatialReference != null ? inputSpatialReference.getHandle() : 0, outputSpatialReference != null ? outputSpatialReference.getHandle() : 0, areaOfInterest != null ? areaOfInterest.getHandle() : 0, ignoreVertical));
    }

    public static CoreVector getTransformationsBySuitabilityWithAreaOfInterestAndIgnoreVertical(CoreSpatialReference inputSpatialReference, CoreSpatialReference outputSpatialReference, CoreEnvelope areaOfInterest, boolean ignoreVertical) {
        return CoreVector.createCoreVectorFromHandle(nativeGetTransformationsBySuitabilityWithAreaOfInterestAndIgnoreVertical(inputSpatialReference != null ? inputSpatialReference.getHandle() : 0, outputSpatialReference != null ? outputSpatialReference.getHandle() : 0, areaOfInterest != null ? areaOfInterest.getHandle() : 0, ignoreVertical));
    }

    public static String getProjectionEngineDirectory() {
        byte[] bytes = nativeGetProjectionEngineDirectory();
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public static void setProjectionEngineDirectory(String directory) {
        nativeSetProjectionEngineDirectory(directory);
    }

    public long getHandle() {
        return this.mHandle;
    }

    private void disposeInner() {
        // compareAndSet lets only the first of close, dispose or finalize release anything.
        if (this.mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            this.mHandle = 0L;
        }
    }

    @Override
    public void close() {
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    @Override
    public void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreTransformationCatalog.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public static native void nativeDestroy(long handle);

    private static native byte[] nativeGetProjectionEngineDirectory();

    private static native long nativeGetTransformationWithAreaOfInterestAndIgnoreVertical(long inputSpatialReference, long outputSpatialReference, long areaOfInterest, boolean ignoreVertical);

    private static native long nativeGetTransformationsBySuitabilityWithAreaOfInterestAndIgnoreVertical(long inputSpatialReference, long outputSpatialReference, long areaOfInterest, boolean ignoreVertical);

    private static native void nativeSetProjectionEngineDirectory(String directory);
}
