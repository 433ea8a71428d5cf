/*
 * Keeps one native handle per object and routes every accessor through a static native method that
 * takes that handle. Constructors create the native object, and the factory adopts a handle from
 * elsewhere. Getters wrap the returned handle or int in a Java type, and setters pass a handle or
 * 0. mHandle and mDisposed are the only state; after dispose, accessors pass handle 0 to native
 * code.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over one native utility trace parameters object.
 * The handle is released once, by close, dispose or finalize.
 */
public class CoreUtilityTraceParameters implements Closeable {
    /**
     * Guards disposeInner so the native destroy runs at most once, even if close, dispose and
     * finalize all run, possibly on different threads.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * 0 means no native object is owned; it is set by a constructor or the factory and reset to 0
     * after destroy.
     */
    protected long mHandle;

    static {
        // Runs before any constructor or static method of this class, so the environment is set
        // up before the first native call.
        ArcGISEnvironment.initialize();
    }

    /**
     * Leaves the handle at 0, so when the factory uses it the destroy branch below is never taken.
     */
    private CoreUtilityTraceParameters() {
        this.mHandle = 0L;
    }

    public CoreUtilityTraceParameters(CoreUtilityTraceType utilityTraceType, CoreVector startingLocations) {
        this.mHandle = 0L;
        // utilityTraceType is dereferenced, so null throws NullPointerException before any native
        // call; a null startingLocations is passed as handle 0.
        this.mHandle = nativeCreateWithUtilityTraceTypeStartingLocations(utilityTraceType.getValue(), startingLocations != null ? startingLocations.getHandle() : 0);
    }

    public CoreUtilityTraceParameters(CoreUtilityNamedTraceConfiguration namedTraceConfiguration, CoreArray startingLocations) {
        this.mHandle = 0L;
        this.mHandle = nativeCreateWithNamedTraceConfigurationStartingLocations(namedTraceConfiguration != null ? namedTraceConfiguration.getHandle() : 0, startingLocations != null ? startingLocations.getHandle() : 0);
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreUtilityTraceParameters createCoreUtilityTraceParametersFromHandle(long handle) {
        CoreUtilityTraceParameters result = null;
        if (handle != 0) {
            result = new CoreUtilityTraceParameters();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreUtilityTraceParameters.nativeDestroy(result.mHandle);
            }
            // From here the wrapper owns the handle and destroys it on dispose, so the caller must
            // not destroy it separately.
            result.mHandle = handle;
        }
        return result;
    }

    public CoreVector getBarriers() {
        // Each call wraps the returned handle in a new CoreVector, or gives null when native code
        // returns 0; the caller disposes that vector.
        return CoreVector.createCoreVectorFromHandle(nativeGetBarriers(getHandle()));
    }

    public CoreVector getFilterBarriers() {
        return CoreVector.createCoreVectorFromHandle(nativeGetFilterBarriers(getHandle()));
    }

    public CoreVector getResultTypes() {
        return CoreVector.createCoreVectorFromHandle(nativeGetResultTypes(getHandle()));
    }

    public CoreVector getStartingLocations() {
        return CoreVector.createCoreVectorFromHandle(nativeGetStartingLocations(getHandle()));
    }

    public CoreUtilityTraceConfiguration getTraceConfiguration() {
        return CoreUtilityTraceConfiguration.createCoreUtilityTraceConfigurationFromHandle(nativeGetTraceConfiguration(getHandle()));
    }

    public void setTraceConfiguration(CoreUtilityTraceConfiguration value) {
        // A null configuration is passed to native code as handle 0.
        nativeSetTraceConfiguration(getHandle(), value != null ? value.getHandle() : 0);
    }

    public CoreUtilityTraceType getTraceType() {
        // The native int is mapped back to the enum through fromValue.
        return CoreUtilityTraceType.fromValue(nativeGetTraceType(getHandle()));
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
            // Zeroing after destroy makes later getHandle calls return 0 rather than the released
            // handle.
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
            // Exceptions from disposeInner are only logged, so the finally block still calls
            // super.finalize.
            System.err.println("Error - exception thrown in finalizer of CoreUtilityTraceParameters.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    private static native long nativeCreateWithNamedTraceConfigurationStartingLocations(long namedTraceConfiguration, long startingLocations);

    private static native long nativeCreateWithUtilityTraceTypeStartingLocations(int utilityTraceType, long startingLocations);

    public static native void nativeDestroy(long handle);

    private static native long nativeGetBarriers(long handle);

    private static native long nativeGetFilterBarriers(long handle);

    private static native long nativeGetResultTypes(long handle);

    private static native long nativeGetStartingLocations(long handle);

    private static native long nativeGetTraceConfiguration(long handle);

    private static native int nativeGetTraceType(long handle);

    private static native void nativeSetTraceConfiguration(long handle, long value);
}
