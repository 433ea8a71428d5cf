/*
 * Stores reverse geocoding options in a native object: feature types, the for-storage flag,
 * maximum distance and result count, output language code, output spatial reference and result
 * attribute names. Unlike the other wrappers in this package, the no-argument constructor itself
 * creates a native object, so an instance holds a handle from the start. Scalar settings pass
 * straight to and from native code. Strings come back as UTF-8 bytes, and the spatial reference
 * crosses as a handle, with null sent as 0. Feature types and attribute names have only getters,
 * which return vector wrappers.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native ReverseGeocodeParameters handle. The handle is released once, by close,
 * dispose or finalize.
 */
public class CoreReverseGeocodeParameters implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Set from nativeCreate by the constructor and reset to 0 by dispose.
     */
    protected long mHandle;

    private static native long nativeCreate();
    public static native void nativeDestroy(long handle);
    private static native long nativeGetFeatureTypes(long handle);
    private static native boolean nativeGetForStorage(long handle);
    private static native double nativeGetMaxDistance(long handle);
    private static native int nativeGetMaxResults(long handle);
    private static native byte[] nativeGetOutputLanguageCode(long handle);
    private static native long nativeGetOutputSpatialReference(long handle);
    private static native long nativeGetResultAttributeNames(long handle);
    private static native void nativeSetForStorage(long handle, boolean value);
    private static native void nativeSetMaxDistance(long handle, double value);
    private static native void nativeSetMaxResults(long handle, int value);
    private static native void nativeSetOutputLanguageCode(long handle, String value);
    private static native void nativeSetOutputSpatialReference(long handle, long value);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreReverseGeocodeParameters() {
        // Runs for every instance, including the ones that
        // createCoreReverseGeocodeParametersFromHandle builds.
        this.mHandle = nativeCreate();
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreReverseGeocodeParameters createCoreReverseGeocodeParametersFromHandle(long handle) {
        CoreReverseGeocodeParameters result = null;
        if (handle != 0) {
            result = new CoreReverseGeocodeParameters();
            // Here the check matters: the constructor has just called nativeCreate, so mHandle is
            // non-zero whenever that call returned an object. That fresh object is destroyed
            // before the adopted handle replaces it; for example, adopting handle H creates object
            // N, destroys N, and then stores H.
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            // From here the wrapper owns the adopted handle and destroys it on dispose.
            result.mHandle = handle;
        }
        return result;
    }

    public CoreVector getFeatureTypes() {
        // Feature types and attribute names have no setters, and each getter queries native code
        // again on every call.
        return CoreVector.createCoreVectorFromHandle(nativeGetFeatureTypes(getHandle()));
    }

    public boolean getForStorage() {
        return nativeGetForStorage(getHandle());
    }

    public void setForStorage(boolean value) {
        nativeSetForStorage(getHandle(), value);
    }

    public double getMaxDistance() {
        return nativeGetMaxDistance(getHandle());
    }

    public void setMaxDistance(double value) {
        // The value goes to native code unchecked; no range is enforced on the Java side.
        nativeSetMaxDistance(getHandle(), value);
    }

    public int getMaxResults() {
        return nativeGetMaxResults(getHandle());
    }

    public void setMaxResults(int value) {
        // Any int, including 0 or a negative number, is passed on; any limit is left to native
        // code.
        nativeSetMaxResults(getHandle(), value);
    }

    public String getOutputLanguageCode() {
        byte[] bytes = nativeGetOutputLanguageCode(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public void setOutputLanguageCode(String value) {
        // The setter hands over a Java String, while the getter decodes UTF-8 bytes and returns
        // null for a null array.
        nativeSetOutputLanguageCode(getHandle(), value);
    }

    public CoreSpatialReference getOutputSpatialReference() {
        return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetOutputSpatialReference(getHandle()));
    }

    public void setOutputSpatialReference(CoreSpatialReference value) {
        // A null spatial reference is sent as handle 0.
        nativeSetOutputSpatialReference(getHandle(), value != null ? value.getHandle() : 0L);
    }

    public CoreVector getResultAttributeNames() {
        return CoreVector.createCoreVectorFromHandle(nativeGetResultAttributeNames(getHandle()));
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

    public long getHandle() {
        return this.mHandle;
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
            // An exception thrown during disposal is printed, not rethrown, and super.finalize
            // runs either way.
            System.err.println("Error - exception thrown in finalizer of CoreReverseGeocodeParameters.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
