package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java proxy over a native id info object reached through mHandle.
 * close, dispose and finalize all go through disposeInner, so the native object is released once.
 */
public class CoreIdInfo implements Closeable {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    public static native void nativeDestroy(long handle);
    private static native long nativeGetId(long handle);
    private static native byte[] nativeGetName(long handle);
    private static native int nativeGetObjectType(long handle);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreIdInfo() {
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreIdInfo createCoreIdInfoFromHandle(long handle) {
        CoreIdInfo proxy = null;
        if (handle != 0) {
            proxy = new CoreIdInfo();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreIdInfo.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    /**
     * Wraps the handle in the subclass that its object type names; handle 0 gives null.
     */
    public static CoreIdInfo createFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        switch (CoreIdInfoType.fromValue(nativeGetObjectType(handle))) {
            case MAPSERVICELAYERIDINFO:
                return CoreMapServiceLayerIdInfo.createCoreMapServiceLayerIdInfoFromHandle(handle);
            case FEATURESERVICELAYERIDINFO:
                return CoreFeatureServiceLayerIdInfo.createCoreFeatureServiceLayerIdInfoFromHandle(handle);
            default:
                return createCoreIdInfoFromHandle(handle);
        }
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreIdInfoType getObjectType() {
        return CoreIdInfoType.fromValue(nativeGetObjectType(getHandle()));
    }

    public long getId() {
        return nativeGetId(getHandle());
    }

    public String getName() {
        byte[] bytes = nativeGetName(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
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
            System.err.println("Error - exception thrown in finalizer of CoreIdInfo.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
