/*
 * Wraps a native locator description handle and exposes its text, flags, attribute lists,
 * properties and spatial reference through getters that each pass mHandle to a static native
 * method. Text comes back as UTF-8 bytes and is decoded, with null kept as null. Lists,
 * dictionaries and spatial references come back as handles that are passed to the matching wrapper
 * factory. A wrapper gets a handle only through createCoreLocatorInfoFromHandle, and after dispose
 * mHandle is 0, so later getters pass 0 to native code.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native LocatorInfo handle. The handle is released once, by close,
 * dispose or finalize.
 */
public class CoreLocatorInfo implements Closeable {
    /**
     * Makes the release happen at most once, even when close and finalize race.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Protected, so the factory and subclasses can install a handle; 0 means there is no native
     * object.
     */
    protected long mHandle;

    public static native void nativeDestroy(long handle);
    private static native byte[] nativeGetDescription(long handle);
    private static native long nativeGetIntersectionResultAttributes(long handle);
    private static native byte[] nativeGetName(long handle);
    private static native long nativeGetProperties(long handle);
    private static native long nativeGetResultAttributes(long handle);
    private static native long nativeGetSearchAttributes(long handle);
    private static native long nativeGetSpatialReference(long handle);
    private static native boolean nativeGetSupportsAddresses(long handle);
    private static native boolean nativeGetSupportsIntersections(long handle);
    private static native boolean nativeGetSupportsPOI(long handle);
    private static native boolean nativeGetSupportsSuggestions(long handle);
    private static native byte[] nativeGetVersion(long handle);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreLocatorInfo() {
        // Makes no native object: mHandle stays 0 until createCoreLocatorInfoFromHandle installs one.
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreLocatorInfo createCoreLocatorInfoFromHandle(long handle) {
        CoreLocatorInfo result = null;
        if (handle != 0) {
            result = new CoreLocatorInfo();
            // The no-arg constructor leaves mHandle at 0, so this branch is skipped; it would only
            // free a native object made by that constructor before the given handle is adopted.
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public String getDescription() {
        // Decodes the native bytes as UTF-8; null bytes give null rather than an empty string.
        byte[] bytes = nativeGetDescription(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public CoreArray getIntersectionResultAttributes() {
        // Each attribute list is a separate native call wrapped by CoreArray.createFromHandle;
        // nothing is cached between calls.
        return CoreArray.createFromHandle(nativeGetIntersectionResultAttributes(getHandle()));
    }

    public String getName() {
        byte[] bytes = nativeGetName(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public CoreDictionary getProperties() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetProperties(getHandle()));
    }

    public CoreArray getResultAttributes() {
        return CoreArray.createFromHandle(nativeGetResultAttributes(getHandle()));
    }

    public CoreArray getSearchAttributes() {
        return CoreArray.createFromHandle(nativeGetSearchAttributes(getHandle()));
    }

    public CoreSpatialReference getSpatialReference() {
        return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
    }

    public boolean getSupportsAddresses() {
        // Flag getters return the native boolean unchanged; after dispose they pass handle 0.
        return nativeGetSupportsAddresses(getHandle());
    }

    public boolean getSupportsIntersections() {
        return nativeGetSupportsIntersections(getHandle());
    }

    public boolean getSupportsPOI() {
        return nativeGetSupportsPOI(getHandle());
    }

    public boolean getSupportsSuggestions() {
        return nativeGetSupportsSuggestions(getHandle());
    }

    public String getVersion() {
        byte[] bytes = nativeGetVersion(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    private void disposeInner() {
        // compareAndSet lets only the first of close, dispose or finalize release anything.
        if (this.mDisposed.compareAndSet(false, true)) {
            // A handle of 0 skips the native destroy, and mHandle is zeroed afterwards so
            // getHandle reports the released state.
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
        // close delegates to dispose, so try-with-resources and an explicit dispose share one
        // release path.
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // Only Exception is caught and logged; super.finalize runs in the finally block either
            // way.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreLocatorInfo.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
