package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over one native sync geodatabase parameters object.
 * The handle is released once, by close, dispose or finalize.
 */
public class CoreSyncGeodatabaseParameters implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    static {
        // Runs before any constructor or static method of this class, so the environment is set
        // up before the first native call.
        ArcGISEnvironment.initialize();
    }

    public CoreSyncGeodatabaseParameters() {
        this.mHandle = 0L;
        this.mHandle = nativeCreate();
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreSyncGeodatabaseParameters createCoreSyncGeodatabaseParametersFromHandle(long handle) {
        CoreSyncGeodatabaseParameters result = null;
        if (handle != 0) {
            result = new CoreSyncGeodatabaseParameters();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreSyncGeodatabaseParameters.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreSyncDirection getGeodatabaseSyncDirection() {
        return CoreSyncDirection.fromValue(nativeGetGeodatabaseSyncDirection(getHandle()));
    }

    public void setGeodatabaseSyncDirection(CoreSyncDirection value) {
        nativeSetGeodatabaseSyncDirection(getHandle(), value.getValue());
    }

    public boolean getRollbackOnFailure() {
        return nativeGetRollbackOnFailure(getHandle());
    }

    public void setRollbackOnFailure(boolean value) {
        nativeSetRollbackOnFailure(getHandle(), value);
    }

    public boolean getKeepGeodatabaseDeltas() {
        return nativeGetKeepGeodatabaseDeltas(getHandle());
    }

    public void setKeepGeodatabaseDeltas(boolean value) {
        nativeSetKeepGeodatabaseDeltas(getHandle(), value);
    }

    public CoreVector getLayerOptions() {
        return CoreVector.createCoreVectorFromHandle(nativeGetLayerOptions(getHandle()));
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
            System.err.println("Error - exception thrown in finalizer of CoreSyncGeodatabaseParameters.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    private static native long nativeCreate();

    public static native void nativeDestroy(long handle);

    private static native int nativeGetGeodatabaseSyncDirection(long handle);

    private static native boolean nativeGetKeepGeodatabaseDeltas(long handle);

    private static native long nativeGetLayerOptions(long handle);

    private static native boolean nativeGetRollbackOnFailure(long handle);

    private static native void nativeSetGeodatabaseSyncDirection(long handle, int value);

    private static native void nativeSetKeepGeodatabaseDeltas(long handle, boolean value);

    private static native void nativeSetRollbackOnFailure(long handle, boolean value);
}
