/*
 * Wraps a native image service info object so Java code can read its properties. Each getter
 * passes the stored handle to a static native method, then either decodes a returned UTF-8 byte
 * array into a String or wraps a returned handle in that type's own wrapper. The handle is set
 * once by the factory and cleared on disposal, which close, dispose and finalize all reach through
 * one guarded method.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native ArcGIS image service info handle; 0 means none. close, dispose
 * and finalize release it once.
 */
public class CoreArcGISImageServiceInfo implements Closeable {
    /**
     * Set only by the factory and reset to 0 on the first disposal; getters called after that pass
     * 0 to native code.
     */
    protected long mHandle;
    /**
     * Turns true on the first disposal so the native destroy runs at most once, even if close,
     * dispose and finalize all run or race on different threads.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public static native void nativeDestroy(long handle);
    private static native byte[] nativeGetAttribution(long handle);
    private static native byte[] nativeGetCurrentVersion(long handle);
    private static native long nativeGetFields(long handle);
    private static native long nativeGetFullExtent(long handle);
    private static native double nativeGetMaxScale(long handle);
    private static native double nativeGetMinScale(long handle);
    private static native byte[] nativeGetName(long handle);
    private static native int nativeGetPixelType(long handle);
    private static native long nativeGetRenderingRuleInfos(long handle);
    private static native long nativeGetSpatialReference(long handle);
    private static native long nativeGetTimeInfo(long handle);
    private static native byte[] nativeGetURL(long handle);

    static {
        // Runs when the class is initialized, which happens before any of its static methods,
        // including the natives, can be called.
        ArcGISEnvironment.initialize();
    }

    private CoreArcGISImageServiceInfo() {
        mHandle = 0L;
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreArcGISImageServiceInfo createCoreArcGISImageServiceInfoFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreArcGISImageServiceInfo wrapper = new CoreArcGISImageServiceInfo();
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        // From here the wrapper owns the handle, so the caller must not destroy it separately or
        // it would be freed twice.
        wrapper.mHandle = handle;
        return wrapper;
    }

    public long getHandle() {
        return mHandle;
    }

    public String getAttribution() {
        // Native code hands back raw UTF-8 bytes, and decoding with an explicit charset makes the
        // result independent of the platform default: bytes {0x61, 0x62} give "ab". A null array
        // stays null.
        byte[] bytes = nativeGetAttribution(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public String getCurrentVersion() {
        byte[] bytes = nativeGetCurrentVersion(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public CoreArray getFields() {
        return CoreArray.createFromHandle(nativeGetFields(getHandle()));
    }

    public CoreEnvelope getFullExtent() {
        // Each call wraps a new handle from native code, so repeated calls yield distinct wrapper
        // objects that each need their own disposal.
        return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetFullExtent(getHandle()));
    }

    public double getMaxScale() {
        return nativeGetMaxScale(getHandle());
    }

    public double getMinScale() {
        return nativeGetMinScale(getHandle());
    }

    public String getName() {
        byte[] bytes = nativeGetName(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public CorePixelType getPixelType() {
        return CorePixelType.fromValue(nativeGetPixelType(getHandle()));
    }

    public CoreArray getRenderingRuleInfos() {
        return CoreArray.createFromHandle(nativeGetRenderingRuleInfos(getHandle()));
    }

    public CoreSpatialReference getSpatialReference() {
        return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
    }

    public CoreLayerTimeInfo getTimeInfo() {
        return CoreLayerTimeInfo.createCoreLayerTimeInfoFromHandle(nativeGetTimeInfo(getHandle()));
    }

    public String getURL() {
        byte[] bytes = nativeGetURL(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    private void disposeInner() {
        // compareAndSet lets exactly one caller win; every later call, including finalize after an
        // explicit dispose, skips the destroy.
        if (mDisposed.compareAndSet(false, true)) {
            // Guards against passing a zero handle to nativeDestroy.
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Zeroing the field stops getHandle from returning a freed handle after disposal.
            mHandle = 0L;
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
            // A failure is printed to stderr instead of escaping the finalizer, and the finally
            // block still chains to super.finalize.
            System.err.println("Error - exception thrown in finalizer of CoreArcGISImageServiceInfo.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
