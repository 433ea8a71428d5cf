/*
 * Wraps a native set of geocoding options so Java code can read and change them. Each getter and
 * setter passes the current handle to one static native method. Results come back as primitives,
 * as UTF-8 byte arrays decoded here, or as handles wrapped by the matching proxy factory. A caller
 * either builds a new native object with the public constructor or adopts one from native code
 * through the factory method. After dispose, close or finalize the handle is 0, and any later
 * accessor still forwards that 0 to native code.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java proxy over a native geocode parameters object reached through mHandle.
 * close, dispose and finalize all go through disposeInner, so the native object is released once.
 */
public class CoreGeocodeParameters implements Closeable {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    /**
     * Flips from false to true on the first disposal only; mHandle itself is a plain field and is
     * not guarded by this flag.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    private static native long nativeCreate();
    public static native void nativeDestroy(long handle);
    private static native long nativeGetCategories(long handle);
    private static native byte[] nativeGetCountryCode(long handle);
    private static native boolean nativeGetForStorage(long handle);
    private static native int nativeGetMaxResults(long handle);
    private static native double nativeGetMinScore(long handle);
    private static native byte[] nativeGetOutputLanguageCode(long handle);
    private static native long nativeGetOutputSpatialReference(long handle);
    private static native long nativeGetPreferredSearchLocation(long handle);
    private static native long nativeGetResultAttributeNames(long handle);
    private static native long nativeGetSearchArea(long handle);
    private static native void nativeSetCountryCode(long handle, String value);
    private static native void nativeSetForStorage(long handle, boolean value);
    private static native void nativeSetMaxResults(long handle, int value);
    private static native void nativeSetMinScore(long handle, double value);
    private static native void nativeSetOutputLanguageCode(long handle, String value);
    private static native void nativeSetOutputSpatialReference(long handle, long value);
    private static native void nativeSetPreferredSearchLocation(long handle, long value);
    private static native void nativeSetSearchArea(long handle, long value);

    /**
     * Allocates a fresh native object and stores whatever handle comes back; a 0 result is kept as
     * is, and disposeInner then skips nativeDestroy.
     */
    public CoreGeocodeParameters() {
        mHandle = nativeCreate();
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreGeocodeParameters createCoreGeocodeParametersFromHandle(long handle) {
        CoreGeocodeParameters proxy = null;
        if (handle != 0) {
            // The public constructor runs nativeCreate here, so a non-zero handle from it means
            // one extra native object is made and released just before the adopted handle replaces
            // it.
            proxy = new CoreGeocodeParameters();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreGeocodeParameters.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreVector getCategories() {
        // No caching on the Java side: each call asks native code again and wraps the handle it
        // returns in a new proxy.
        return CoreVector.createCoreVectorFromHandle(nativeGetCategories(getHandle()));
    }

    public boolean getForStorage() {
        return nativeGetForStorage(getHandle());
    }

    public void setForStorage(boolean value) {
        nativeSetForStorage(getHandle(), value);
    }

    public String getCountryCode() {
        byte[] bytes = nativeGetCountryCode(getHandle());
        // A null array from native code becomes a null String instead of an exception, while the
        // matching setter sends the Java String itself rather than encoded bytes.
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public void setCountryCode(String value) {
        nativeSetCountryCode(getHandle(), value);
    }

    public int getMaxResults() {
        return nativeGetMaxResults(getHandle());
    }

    public void setMaxResults(int value) {
        nativeSetMaxResults(getHandle(), value);
    }

    public double getMinScore() {
        return nativeGetMinScore(getHandle());
    }

    public void setMinScore(double value) {
        nativeSetMinScore(getHandle(), value);
    }

    public String getOutputLanguageCode() {
        byte[] bytes = nativeGetOutputLanguageCode(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public void setOutputLanguageCode(String value) {
        nativeSetOutputLanguageCode(getHandle(), value);
    }

    public CoreSpatialReference getOutputSpatialReference() {
        return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetOutputSpatialReference(getHandle()));
    }

    public void setOutputSpatialReference(CoreSpatialReference value) {
        // A null spatial reference is sent as handle 0; only the handle crosses to native code,
        // and this proxy keeps no Java field pointing at value.
        nativeSetOutputSpatialReference(getHandle(), value != null ? value.getHandle() : 0);
    }

    public CorePoint getPreferredSearchLocation() {
        return CorePoint.createCorePointFromHandle(nativeGetPreferredSearchLocation(getHandle()));
    }

    public void setPreferredSearchLocation(CorePoint value) {
        nativeSetPreferredSearchLocation(getHandle(), value != null ? value.getHandle() : 0);
    }

    public CoreVector getResultAttributeNames() {
        return CoreVector.createCoreVectorFromHandle(nativeGetResultAttributeNames(getHandle()));
    }

    public CoreGeometry getSearchArea() {
        return CoreGeometry.createFromHandle(nativeGetSearchArea(getHandle()));
    }

    public void setSearchArea(CoreGeometry value) {
        nativeSetSearchArea(getHandle(), value != null ? value.getHandle() : 0);
    }

    @Override
    public void close() {
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    /**
     * Runs once: compareAndSet lets only the first of close, dispose or finalize through.
     */
    private void disposeInner() {
        // Whichever of close, dispose or finalize wins the flag does the work; mHandle is zeroed
        // even when it was already 0.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            mHandle = 0;
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            // Only Exception is caught, so an Error still escapes, though super.finalize in the
            // finally block runs in both cases.
            System.err.println("Error - exception thrown in finalizer of CoreGeocodeParameters.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
