/*
 * Keeps the settings for an offline map sync in a native object and exposes them as getter and
 * setter pairs that read and write that object directly, so nothing is cached on the Java side.
 * Enum settings cross the native boundary as ints, sent with getValue and read back with
 * fromValue. A wrapper either builds its native object in the public constructor or adopts a
 * handle through the factory. Every accessor needs a live handle, so it must be called before
 * close, dispose or finalize zeroes it.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native OfflineMapSyncParameters handle. The handle is released once, by close,
 * dispose or finalize.
 */
public class CoreOfflineMapSyncParameters implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Native parameters handle, passed unchecked to every accessor; it is 0 once the wrapper is
     * disposed.
     */
    protected long mHandle;

    private static native long nativeCreate();
    public static native void nativeDestroy(long handle);
    private static native boolean nativeGetKeepGeodatabaseDeltas(long handle);
    private static native int nativeGetPreplannedScheduledUpdatesOption(long handle);
    private static native boolean nativeGetRollbackOnFailure(long handle);
    private static native int nativeGetSyncDirection(long handle);
    private static native void nativeSetKeepGeodatabaseDeltas(long handle, boolean value);
    private static native void nativeSetPreplannedScheduledUpdatesOption(long handle, int value);
    private static native void nativeSetRollbackOnFailure(long handle, boolean value);
    private static native void nativeSetSyncDirection(long handle, int value);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreOfflineMapSyncParameters() {
        // Unlike the result and job wrappers, this constructor allocates a native object straight
        // away.
        this.mHandle = nativeCreate();
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreOfflineMapSyncParameters createCoreOfflineMapSyncParametersFromHandle(long handle) {
        CoreOfflineMapSyncParameters result = null;
        if (handle != 0) {
            // The no-arg constructor has already allocated a native object, so the factory
            // destroys it before adopting the given handle; without that step each adoption would
            // leak one native parameters object.
            result = new CoreOfflineMapSyncParameters();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public boolean getKeepGeodatabaseDeltas() {
        return nativeGetKeepGeodatabaseDeltas(getHandle());
    }

    public void setKeepGeodatabaseDeltas(boolean value) {
        nativeSetKeepGeodatabaseDeltas(getHandle(), value);
    }

    public CorePreplannedScheduledUpdatesOption getPreplannedScheduledUpdatesOption() {
        // The native int is mapped back through CorePreplannedScheduledUpdatesOption.fromValue,
        // while the setter sends getValue of the same enum, so the two conversions must agree.
        return CorePreplannedScheduledUpdatesOption.fromValue(nativeGetPreplannedScheduledUpdatesOption(getHandle()));
    }

    public void setPreplannedScheduledUpdatesOption(CorePreplannedScheduledUpdatesOption value) {
        // A null value throws NullPointerException at getValue before any native call is made.
        nativeSetPreplannedScheduledUpdatesOption(getHandle(), value.getValue());
    }

    public boolean getRollbackOnFailure() {
        return nativeGetRollbackOnFailure(getHandle());
    }

    public void setRollbackOnFailure(boolean value) {
        nativeSetRollbackOnFailure(getHandle(), value);
    }

    public CoreSyncDirection getSyncDirection() {
        return CoreSyncDirection.fromValue(nativeGetSyncDirection(getHandle()));
    }

    public void setSyncDirection(CoreSyncDirection value) {
        nativeSetSyncDirection(getHandle(), value.getValue());
    }

    private void disposeInner() {
        // compareAndSet lets only the first of close, dispose or finalize release anything.
        if (this.mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Zeroing after the destroy makes getHandle report 0, so a later accessor sends 0
            // instead of a freed handle.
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
            System.err.println("Error - exception thrown in finalizer of CoreOfflineMapSyncParameters.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
