package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native OrderBy handle. The handle is released once, by close,
 * dispose or finalize.
 */
public class CoreOrderBy implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    private static native long nativeCreate(String fieldName, int sortOrder);
    public static native void nativeDestroy(long handle);
    private static native byte[] nativeGetFieldName(long handle);
    private static native int nativeGetSortOrder(long handle);
    private static native void nativeSetFieldName(long handle, String string);
    private static native void nativeSetSortOrder(long handle, int sortOrder);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreOrderBy() {
        // Makes no native object: mHandle stays 0 until createCoreOrderByFromHandle installs one.
    }

    public CoreOrderBy(String fieldName, CoreSortOrder sortOrder) {
        this.mHandle = nativeCreate(fieldName, sortOrder.getValue());
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreOrderBy createCoreOrderByFromHandle(long handle) {
        CoreOrderBy result = null;
        if (handle != 0) {
            result = new CoreOrderBy();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public String getFieldName() {
        byte[] bytes = nativeGetFieldName(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public CoreSortOrder getSortOrder() {
        return CoreSortOrder.fromValue(nativeGetSortOrder(getHandle()));
    }

    public void setFieldName(String string) {
        nativeSetFieldName(getHandle(), string);
    }

    public void setSortOrder(CoreSortOrder sortOrder) {
        nativeSetSortOrder(getHandle(), sortOrder.getValue());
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
            System.err.println("Error - exception thrown in finalizer of CoreOrderBy.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
