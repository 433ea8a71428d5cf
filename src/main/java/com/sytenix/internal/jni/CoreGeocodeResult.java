package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java proxy over a native geocode result object reached through mHandle.
 * close, dispose and finalize all go through disposeInner, so the native object is released once.
 */
public class CoreGeocodeResult implements Closeable {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    public static native void nativeDestroy(long handle);
    private static native long nativeGetAttributes(long handle);
    private static native long nativeGetDisplayLocation(long handle);
    private static native long nativeGetExtent(long handle);
    private static native long nativeGetInputLocation(long handle);
    private static native byte[] nativeGetLabel(long handle);
    private static native long nativeGetRouteLocation(long handle);
    private static native double nativeGetScore(long handle);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreGeocodeResult() {
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreGeocodeResult createCoreGeocodeResultFromHandle(long handle) {
        CoreGeocodeResult proxy = null;
        if (handle != 0) {
            proxy = new CoreGeocodeResult();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreGeocodeResult.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreDictionary getAttributes() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetAttributes(getHandle()));
    }

    public CorePoint getDisplayLocation() {
        return CorePoint.createCorePointFromHandle(nativeGetDisplayLocation(getHandle()));
    }

    public CoreEnvelope getExtent() {
        return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetExtent(getHandle()));
    }

    public CorePoint getInputLocation() {
        return CorePoint.createCorePointFromHandle(nativeGetInputLocation(getHandle()));
    }

    public String getLabel() {
        byte[] bytes = nativeGetLabel(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public CorePoint getRouteLocation() {
        return CorePoint.createCorePointFromHandle(nativeGetRouteLocation(getHandle()));
    }

    public double getScore() {
        return nativeGetScore(getHandle());
    }

    @Override
    public void close() {
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    /**
     * Runs once: compareAndSet lets only the first of close, dispose or finalize through.
     */
    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            mHandle = 0;
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreGeocodeResult.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
