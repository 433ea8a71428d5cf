/*
 * Exposes the read-only properties of a native named trace configuration to Java, each getter
 * passing the stored handle to a static native method and converting what comes back. Byte arrays
 * are decoded as UTF-8 strings, int codes are mapped through the fromValue of an enum-like type,
 * and long handles are wrapped by the factory of another wrapper class. The constructor is
 * private, so instances come only from an existing handle through the static factory. The handle
 * is the only shared state; once dispose, close or finalize has run it is 0, and any getter called
 * after that passes 0 to native code.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over one native utility named trace configuration object.
 * The handle is released once, by close, dispose or finalize.
 */
public class CoreUtilityNamedTraceConfiguration implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Native handle owned by this wrapper; 0 means there is none, either before adoption or after
     * disposal.
     */
    protected long mHandle;

    static {
        // Runs before any constructor or static method of this class, so the environment is set
        // up before the first native call.
        ArcGISEnvironment.initialize();
    }

    /**
     * Private, so the adopting factory is the only way to get an instance, and it stores a real
     * handle right after.
     */
    private CoreUtilityNamedTraceConfiguration() {
        this.mHandle = 0L;
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreUtilityNamedTraceConfiguration createCoreUtilityNamedTraceConfigurationFromHandle(long handle) {
        CoreUtilityNamedTraceConfiguration result = null;
        if (handle != 0) {
            result = new CoreUtilityNamedTraceConfiguration();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreUtilityNamedTraceConfiguration.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public String getCreator() {
        // A null byte array from native code becomes a null string, not an empty one; the same
        // holds for the other string getters here.
        byte[] bytes = nativeGetCreator(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public CoreUtilityTraceConfiguration getDefaultTraceConfiguration() {
        return CoreUtilityTraceConfiguration.createCoreUtilityTraceConfigurationFromHandle(nativeGetDefaultTraceConfiguration(getHandle()));
    }

    public String getDescription() {
        byte[] bytes = nativeGetDescription(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public CoreGUID getGlobalId() {
        return CoreGUID.createCoreGUIDFromHandle(nativeGetGlobalId(getHandle()));
    }

    public CoreUtilityMinimumStartingLocations getMinimumStartingLocations() {
        // The native int code is turned into an enum-like value by fromValue; the mapping itself
        // lives in that type.
        return CoreUtilityMinimumStartingLocations.fromValue(nativeGetMinimumStartingLocations(getHandle()));
    }

    public String getName() {
        byte[] bytes = nativeGetName(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public CoreArray getResultTypes() {
        // Result types come back as an array wrapper while tags use a vector wrapper, each built
        // through its own class's factory.
        return CoreArray.createFromHandle(nativeGetResultTypes(getHandle()));
    }

    public CoreVector getTags() {
        return CoreVector.createCoreVectorFromHandle(nativeGetTags(getHandle()));
    }

    public CoreUtilityTraceType getTraceType() {
        return CoreUtilityTraceType.fromValue(nativeGetTraceType(getHandle()));
    }

    public long getHandle() {
        return this.mHandle;
    }

    private void disposeInner() {
        // compareAndSet lets only the first of close, dispose or finalize release anything.
        if (this.mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                // Only a nonzero handle is passed to nativeDestroy, so a wrapper that never held a
                // handle releases nothing.
                nativeDestroy(getHandle());
            }
            // Zeroing the field makes later getHandle calls return 0 rather than the handle of a
            // destroyed object.
            this.mHandle = 0L;
        }
    }

    @Override
    public void close() {
        // close only forwards to dispose, so try-with-resources and an explicit dispose share the
        // same once-only release.
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // Runs when the garbage collector finalizes a wrapper; if dispose already ran, the
            // atomic flag makes this call do nothing.
            disposeInner();
        } catch (Exception e) {
            // The JVM ignores exceptions that escape a finalizer, so they are printed here to stay
            // visible.
            System.err.println("Error - exception thrown in finalizer of CoreUtilityNamedTraceConfiguration.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    /**
     * Public, unlike the other native methods here, so it can be called from outside this class.
     */
    public static native void nativeDestroy(long handle);

    private static native byte[] nativeGetCreator(long handle);

    private static native long nativeGetDefaultTraceConfiguration(long handle);

    private static native byte[] nativeGetDescription(long handle);

    private static native long nativeGetGlobalId(long handle);

    private static native int nativeGetMinimumStartingLocations(long handle);

    private static native byte[] nativeGetName(long handle);

    private static native long nativeGetResultTypes(long handle);

    private static native long nativeGetTags(long handle);

    private static native int nativeGetTraceType(long handle);
}
