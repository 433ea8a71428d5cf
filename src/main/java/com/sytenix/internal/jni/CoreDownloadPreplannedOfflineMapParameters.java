/*
 * Holds the settings for downloading a preplanned offline map in a native object. These are the
 * map area, whether to include the basemap, whether to continue on errors, a reference basemap
 * directory and filename, and an update mode. Every getter and setter forwards to a native call on
 * the held handle. Object values cross as handles with null sent as 0, enums cross as their
 * integer values, and strings come back as UTF-8 bytes. Both public constructors create a native
 * object immediately, which the adopting factory has to destroy before taking over another handle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native download preplanned offline map parameters handle; 0 means
 * none. close, dispose and finalize release it once.
 */
public class CoreDownloadPreplannedOfflineMapParameters implements Closeable {
    /**
     * Owned native handle, set by nativeCreate in the constructors or replaced by the factory;
     * disposeInner zeroes it.
     */
    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    private static native long nativeCreate(long preplannedMapArea);
    private static native long nativeCreate();
    public static native void nativeDestroy(long handle);
    private static native boolean nativeGetContinueOnErrors(long handle);
    private static native boolean nativeGetIncludeBasemap(long handle);
    private static native long nativeGetPreplannedMapArea(long handle);
    private static native byte[] nativeGetReferenceBasemapDirectory(long handle);
    private static native byte[] nativeGetReferenceBasemapFilename(long handle);
    private static native int nativeGetUpdateMode(long handle);
    private static native void nativeSetContinueOnErrors(long handle, boolean continueOnErrors);
    private static native void nativeSetIncludeBasemap(long handle, boolean includeBasemap);
    private static native void nativeSetPreplannedMapArea(long handle, long preplannedMapArea);
    private static native void nativeSetReferenceBasemapDirectory(long handle, String referenceBasemapDirectory);
    private static native void nativeSetReferenceBasemapFilename(long handle, String referenceBasemapFilename);
    private static native void nativeSetUpdateMode(long handle, int updateMode);

    static {
        ArcGISEnvironment.initialize();
    }

    public CoreDownloadPreplannedOfflineMapParameters() {
        mHandle = nativeCreate();
    }

    public CoreDownloadPreplannedOfflineMapParameters(CorePreplannedMapArea preplannedMapArea) {
        // A null map area is sent to nativeCreate as handle 0.
        mHandle = nativeCreate(preplannedMapArea != null ? preplannedMapArea.getHandle() : 0L);
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreDownloadPreplannedOfflineMapParameters createCoreDownloadPreplannedOfflineMapParametersFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        // The no-argument constructor has just created a native object through nativeCreate, so
        // mHandle is normally non-zero at this point.
        CoreDownloadPreplannedOfflineMapParameters wrapper = new CoreDownloadPreplannedOfflineMapParameters();
        // Destroying it here keeps that native object from being left behind when the given handle
        // replaces it.
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public long getHandle() {
        return mHandle;
    }

    public boolean getContinueOnErrors() {
        return nativeGetContinueOnErrors(getHandle());
    }

    public void setContinueOnErrors(boolean continueOnErrors) {
        nativeSetContinueOnErrors(getHandle(), continueOnErrors);
    }

    public boolean getIncludeBasemap() {
        return nativeGetIncludeBasemap(getHandle());
    }

    public void setIncludeBasemap(boolean includeBasemap) {
        nativeSetIncludeBasemap(getHandle(), includeBasemap);
    }

    public CorePreplannedMapArea getPreplannedMapArea() {
        // Each call builds a new wrapper through the CorePreplannedMapArea factory from the handle
        // native code returns.
        return CorePreplannedMapArea.createCorePreplannedMapAreaFromHandle(nativeGetPreplannedMapArea(getHandle()));
    }

    public void setPreplannedMapArea(CorePreplannedMapArea preplannedMapArea) {
        // A null area is sent as handle 0.
        nativeSetPreplannedMapArea(getHandle(), preplannedMapArea != null ? preplannedMapArea.getHandle() : 0L);
    }

    public String getReferenceBasemapDirectory() {
        // A null byte array gives null; otherwise the bytes are decoded as UTF-8.
        // getReferenceBasemapFilename works the same way.
        byte[] bytes = nativeGetReferenceBasemapDirectory(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public void setReferenceBasemapDirectory(String referenceBasemapDirectory) {
        // The Java String goes to native code as is; only the getters use byte arrays.
        nativeSetReferenceBasemapDirectory(getHandle(), referenceBasemapDirectory);
    }

    public String getReferenceBasemapFilename() {
        byte[] bytes = nativeGetReferenceBasemapFilename(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public void setReferenceBasemapFilename(String referenceBasemapFilename) {
        nativeSetReferenceBasemapFilename(getHandle(), referenceBasemapFilename);
    }

    public CorePreplannedUpdateMode getUpdateMode() {
        return CorePreplannedUpdateMode.fromValue(nativeGetUpdateMode(getHandle()));
    }

    public void setUpdateMode(CorePreplannedUpdateMode updateMode) {
        // updateMode.getValue() runs before the native call, so a null mode throws
        // NullPointerException.
        nativeSetUpdateMode(getHandle(), updateMode.getValue());
    }

    private void disposeInner() {
        // The first caller wins the compareAndSet and destroys the handle; every later call does
        // nothing.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            mHandle = 0L;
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
            System.err.println("Error - exception thrown in finalizer of CoreDownloadPreplannedOfflineMapParameters.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
