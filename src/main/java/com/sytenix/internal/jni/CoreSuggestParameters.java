package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over one native suggest parameters object.
 * The handle is released once, by close, dispose or finalize.
 */
public class CoreSuggestParameters implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    static {
        // Runs before any constructor or static method of this class, so the environment is set
        // up before the first native call.
        ArcGISEnvironment.initialize();
    }

    public CoreSuggestParameters() {
        this.mHandle = 0L;
        this.mHandle = nativeCreate();
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreSuggestParameters createCoreSuggestParametersFromHandle(long handle) {
        CoreSuggestParameters result = null;
        if (handle != 0) {
            result = new CoreSuggestParameters();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreSuggestParameters.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreVector getCategories() {
        return CoreVector.createCoreVectorFromHandle(nativeGetCategories(getHandle()));
    }

    public String getCountryCode() {
        byte[] bytes = nativeGetCountryCode(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public void setCountryCode(String value) {
        nativeSetCountryCode(getHandle(), value);
    }

    public int getMaxResults() {
        return nativeGetMaxResults(getHandle());
    }

    public void setMaxResults(int value) {
        nativeSetMaxResults(getHandle(), value);
    }

    public CorePoint getPreferredSearchLocation() {
        return CorePoint.createCorePointFromHandle(nativeGetPreferredSearchLocation(getHandle()));
    }

    public void setPreferredSearchLocation(CorePoint value) {
        nativeSetPreferredSearchLocation(getHandle(), value != null ? value.getHandle() : 0);
    }

    public CoreGeometry getSearchArea() {
        return CoreGeometry.createFromHandle(nativeGetSearchArea(getHandle()));
    }

    public void setSearchArea(CoreGeometry value) {
        nativeSetSearchArea(getHandle(), value != null ? value.getHandle() : 0);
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
            System.err.println("Error - exception thrown in finalizer of CoreSuggestParameters.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    private static native long nativeCreate();

    public static native void nativeDestroy(long handle);

    private static native long nativeGetCategories(long handle);

    private static native byte[] nativeGetCountryCode(long handle);

    private static native int nativeGetMaxResults(long handle);

    private static native long nativeGetPreferredSearchLocation(long handle);

    private static native long nativeGetSearchArea(long handle);

    private static native void nativeSetCountryCode(long handle, String value);

    private static native void nativeSetMaxResults(long handle, int value);

    private static native void nativeSetPreferredSearchLocation(long handle, long value);

    private static native void nativeSetSearchArea(long handle, long value);
}
