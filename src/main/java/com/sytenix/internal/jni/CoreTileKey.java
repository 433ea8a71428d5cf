package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over one native tile key object.
 * The handle is released once, by close, dispose or finalize.
 */
public class CoreTileKey implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    static {
        // Runs before any constructor or static method of this class, so the environment is set
        // up before the first native call.
        ArcGISEnvironment.initialize();
    }

    private CoreTileKey() {
        this.mHandle = 0L;
    }

    public CoreTileKey(int level, int column, int row) {
        this.mHandle = 0L;
        this.mHandle = nativeCreate(level, column, row);
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreTileKey createCoreTileKeyFromHandle(long handle) {
        CoreTileKey result = null;
        if (handle != 0) {
            result = new CoreTileKey();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreTileKey.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public boolean equals(CoreTileKey tileKey) {
        return nativeEquals(getHandle(), tileKey != null ? tileKey.getHandle() : 0);
    }

    public int hash() {
        return nativeHash(getHandle());
    }

    public int getColumn() {
        return nativeGetColumn(getHandle());
    }

    public int getLevel() {
        return nativeGetLevel(getHandle());
    }

    public int getRow() {
        return nativeGetRow(getHandle());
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
            System.err.println("Error - exception thrown in finalizer of CoreTileKey.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    private static native long nativeCreate(int level, int column, int row);

    public static native void nativeDestroy(long handle);

    private static native boolean nativeEquals(long handle, long tileKey);

    private static native int nativeGetColumn(long handle);

    private static native int nativeGetLevel(long handle);

    private static native int nativeGetRow(long handle);

    private static native int nativeHash(long handle);
}
