package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java proxy over a native fence parameters object reached through mHandle.
 * close, dispose and finalize all go through disposeInner, so the native object is released once.
 */
public class CoreFenceParameters implements Closeable {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    private static native long nativeCreateFromGeoElement(long element, double value);
    public static native void nativeDestroy(long handle);
    private static native double nativeGetBufferDistance(long handle);
    private static native int nativeGetObjectType(long handle);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreFenceParameters() {
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreFenceParameters createCoreFenceParametersFromHandle(long handle) {
        CoreFenceParameters proxy = null;
        if (handle != 0) {
            proxy = new CoreFenceParameters();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreFenceParameters.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    /**
     * Wraps the handle in the subclass that its object type names; handle 0 gives null.
     */
    public static CoreFenceParameters createFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        switch (CoreFenceParametersType.fromValue(nativeGetObjectType(handle))) {
            case GRAPHICFENCEPARAMETERS:
                return CoreGraphicFenceParameters.createCoreGraphicFenceParametersFromHandle(handle);
            case FEATUREFENCEPARAMETERS:
                return CoreFeatureFenceParameters.createCoreFeatureFenceParametersFromHandle(handle);
            case GRAPHICSOVERLAYFENCEPARAMETERS:
                return CoreGraphicsOverlayFenceParameters.createCoreGraphicsOverlayFenceParametersFromHandle(handle);
            default:
                return createCoreFenceParametersFromHandle(handle);
        }
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreFenceParametersType getObjectType() {
        return CoreFenceParametersType.fromValue(nativeGetObjectType(getHandle()));
    }

    public double getBufferDistance() {
        return nativeGetBufferDistance(getHandle());
    }

    public static CoreFenceParameters createFromGeoElement(CoreElement element, double value) {
        return CoreFenceParameters.createFromHandle(nativeCreateFromGeoElement(element != null ? element.getHandle() : 0, value));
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
            System.err.println("Error - exception thrown in finalizer of CoreFenceParameters.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
