package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java proxy over a native generate offline map parameter overrides object reached through mHandle.
 * close, dispose and finalize all go through disposeInner, so the native object is released once.
 */
public class CoreGenerateOfflineMapParameterOverrides implements Closeable {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    public static native void nativeDestroy(long handle);
    private static native long nativeGetExportTileCacheParameters(long handle);
    private static native long nativeGetExportVectorTilesParameters(long handle);
    private static native long nativeGetGenerateGeodatabaseParameters(long handle);
    private static native long nativeGetOnlineLayers(long handle);
    private static native long nativeGetOnlineTables(long handle);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreGenerateOfflineMapParameterOverrides() {
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreGenerateOfflineMapParameterOverrides createCoreGenerateOfflineMapParameterOverridesFromHandle(long handle) {
        CoreGenerateOfflineMapParameterOverrides proxy = null;
        if (handle != 0) {
            proxy = new CoreGenerateOfflineMapParameterOverrides();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreGenerateOfflineMapParameterOverrides.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreDictionary getExportTileCacheParameters() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetExportTileCacheParameters(getHandle()));
    }

    public CoreDictionary getExportVectorTilesParameters() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetExportVectorTilesParameters(getHandle()));
    }

    public CoreDictionary getGenerateGeodatabaseParameters() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetGenerateGeodatabaseParameters(getHandle()));
    }

    public CoreVector getOnlineLayers() {
        return CoreVector.createCoreVectorFromHandle(nativeGetOnlineLayers(getHandle()));
    }

    public CoreVector getOnlineTables() {
        return CoreVector.createCoreVectorFromHandle(nativeGetOnlineTables(getHandle()));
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
            System.err.println("Error - exception thrown in finalizer of CoreGenerateOfflineMapParameterOverrides.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
