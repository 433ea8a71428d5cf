package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over one native service time info object.
 * The handle is released once, by close, dispose or finalize.
 */
public class CoreServiceTimeInfo implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    static {
        // Runs before any constructor or static method of this class, so the environment is set
        // up before the first native call.
        ArcGISEnvironment.initialize();
    }

    private CoreServiceTimeInfo() {
        this.mHandle = 0L;
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreServiceTimeInfo createCoreServiceTimeInfoFromHandle(long handle) {
        CoreServiceTimeInfo result = null;
        if (handle != 0) {
            result = new CoreServiceTimeInfo();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreServiceTimeInfo.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreTimeValue getDefaultInterval() {
        return CoreTimeValue.createCoreTimeValueFromHandle(nativeGetDefaultInterval(getHandle()));
    }

    public boolean getHasLiveData() {
        return nativeGetHasLiveData(getHandle());
    }

    public CoreTimeExtent getTimeExtent() {
        return CoreTimeExtent.createCoreTimeExtentFromHandle(nativeGetTimeExtent(getHandle()));
    }

    public CoreTimeReference getTimeReference() {
        return CoreTimeReference.createCoreTimeReferenceFromHandle(nativeGetTimeReference(getHandle()));
    }

    public CoreTimeRelation getTimeRelation() {
        return CoreTimeRelation.fromValue(nativeGetTimeRelation(getHandle()));
    }

    public CoreTimeValue getTimeWindow() {
        return CoreTimeValue.createCoreTimeValueFromHandle(nativeGetTimeWindow(getHandle()));
    }

    public boolean equals(CoreServiceTimeInfo serviceTimeInfo) {
        return nativeEquals(getHandle(), serviceTimeInfo != null ? serviceTimeInfo.getHandle() : 0);
    }

    public int hash() {
        return nativeHash(getHandle());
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
            System.err.println("Error - exception thrown in finalizer of CoreServiceTimeInfo.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public static native void nativeDestroy(long handle);

    private static native boolean nativeEquals(long handle, long serviceTimeInfo);

    private static native long nativeGetDefaultInterval(long handle);

    private static native boolean nativeGetHasLiveData(long handle);

    private static native long nativeGetTimeExtent(long handle);

    private static native long nativeGetTimeReference(long handle);

    private static native int nativeGetTimeRelation(long handle);

    private static native long nativeGetTimeWindow(long handle);

    private static native int nativeHash(long handle);
}
