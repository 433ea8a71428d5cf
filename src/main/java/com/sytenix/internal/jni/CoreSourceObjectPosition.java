package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over one native source object position object.
 * The handle is released once, by close, dispose or finalize.
 */
public class CoreSourceObjectPosition implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    static {
        // Runs before any constructor or static method of this class, so the environment is set
        // up before the first native call.
        ArcGISEnvironment.initialize();
    }

    private CoreSourceObjectPosition() {
        this.mHandle = 0L;
    }

    public CoreSourceObjectPosition(int sourceIndex, long sourceOid, double position) {
        this.mHandle = 0L;
        this.mHandle = nativeCreate(sourceIndex, sourceOid, position);
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreSourceObjectPosition createCoreSourceObjectPositionFromHandle(long handle) {
        CoreSourceObjectPosition result = null;
        if (handle != 0) {
            result = new CoreSourceObjectPosition();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreSourceObjectPosition.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public double getPosition() {
        return nativeGetPosition(getHandle());
    }

    public void setPosition(double value) {
        nativeSetPosition(getHandle(), value);
    }

    public int getSourceIndex() {
        return nativeGetSourceIndex(getHandle());
    }

    public void setSourceIndex(int value) {
        nativeSetSourceIndex(getHandle(), value);
    }

    public long getSourceObjectId() {
        return nativeGetSourceObjectId(getHandle());
    }

    public void setSourceObjectId(long value) {
        nativeSetSourceObjectId(getHandle(), value);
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
            System.err.println("Error - exception thrown in finalizer of CoreSourceObjectPosition.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    private static native long nativeCreate(int sourceIndex, long sourceOid, double position);

    public static native void nativeDestroy(long handle);

    private static native double nativeGetPosition(long handle);

    private static native int nativeGetSourceIndex(long handle);

    private static native long nativeGetSourceObjectId(long handle);

    private static native void nativeSetPosition(long handle, double value);

    private static native void nativeSetSourceIndex(long handle, int value);

    private static native void nativeSetSourceObjectId(long handle, long value);
}
