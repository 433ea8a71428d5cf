/*
 * Wraps a native export-vector-tiles parameters object behind a long handle and exposes its area
 * of interest, maximum level and vector tiles download option as getters and setters. Each of
 * these passes the handle to a static native call. Enum and geometry values cross the boundary as
 * ints and handles and are rebuilt on the way back. The wrapper owns its handle, and dispose,
 * close and finalize all funnel into disposeInner, which destroys the native object at most once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreExportVectorTilesParameters implements Closeable, CoreInstanceId {

    protected long mHandle;

    /**
     * Set once by disposeInner's compare-and-set, so repeated or concurrent dispose, close and
     * finalize calls destroy the native object only once.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    static {
        // Runs the environment setup when the class is loaded, before any native method of this
        // class can be called.
        ArcGISEnvironment.initialize();
    }

    /**
     * Cached by getInstanceId after the first native lookup; null means it has not been fetched
     * yet.
     */
    private volatile Long mInstanceId;

    public CoreExportVectorTilesParameters()
    {
        mHandle = nativeCreate();
    }

    @Override
    public CoreExportVectorTilesParameters clone()
    {
        // nativeClone yields a separate native handle, which the new wrapper then owns; a zero
        // handle makes this return null.
        return CoreExportVectorTilesParameters.createCoreExportVectorTilesParametersFromHandle(nativeClone(getHandle()));
    }

    public static CoreExportVectorTilesParameters createCoreExportVectorTilesParametersFromHandle(long handle)
    {
        // A zero handle means there is no native object, so null is returned instead of an empty
        // wrapper.
        if (handle == 0) return null;
        CoreExportVectorTilesParameters newInstance = new CoreExportVectorTilesParameters();
        // The public constructor has already made its own native object; it is destroyed here so
        // that only the adopted handle remains and nothing leaks.
        if (newInstance.mHandle != 0) nativeDestroy(newInstance.mHandle);
        newInstance.mHandle = handle;
        return newInstance;
    }

    private static native long nativeCreate();

    public static native void nativeDestroy(long handle);

    private static native long nativeClone(long handle);

    private static native long nativeGetAreaOfInterest(long handle);

    private static native void nativeSetAreaOfInterest(long handle, long value);

    private static native int nativeGetMaxLevel(long handle);

    private static native void nativeSetMaxLevel(long handle, int value);

    private static native long nativeGetInstanceId(long handle);

    private static native int nativeGetEsriVectorTilesDownloadOption(long handle);

    private static native void nativeSetEsriVectorTilesDownloadOption(long handle, int value);

    private void disposeInner()
    {
        if (mDisposed.compareAndSet(false, true))
        {
            if (this.getHandle() != 0) nativeDestroy(this.getHandle());
            // Zeroing the handle makes later getHandle calls return 0 rather than the destroyed
            // handle.
            mHandle = 0;
        }
    }

    public void dispose()
    {
        disposeInner();
    }

    @Override
    public void close()
    {
        dispose();
    }

    @Override
    public void finalize() throws Throwable
    {
        try
        {
            disposeInner();
        }
        catch (Exception e)
        {
            System.err.println("Error - exception thrown in finalizer of CoreExportVectorTilesParameters.\n" + e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            // Runs even when disposal throws, so superclass finalization is not skipped.
            super.finalize();
        }
    }

    public CoreGeometry getAreaOfInterest()
    {
        long response = nativeGetAreaOfInterest(getHandle());
        return CoreGeometry.createFromHandle(response);
    }

    public CoreEsriVectorTilesDownloadOption getEsriVectorTilesDownloadOption()
    {
        int response = nativeGetEsriVectorTilesDownloadOption(getHandle());
        return CoreEsriVectorTilesDownloadOption.fromValue(response);
    }

    public long getHandle() { return mHandle; }

    @Override
    public Long getInstanceId()
    {
        // Not synchronized: two threads that both see a null cache may each query native code
        // before one value is stored.
        if (mInstanceId == null) mInstanceId = nativeGetInstanceId(getHandle());
        return mInstanceId;
    }

    public int getMaxLevel()
    {
        return nativeGetMaxLevel(getHandle());
    }

    public void setAreaOfInterest(CoreGeometry areaOfInterest)
    {
       // A null geometry is sent as handle 0 instead of throwing.
       nativeSetAreaOfInterest(getHandle(), (areaOfInterest != null) ? areaOfInterest.getHandle() : 0);
    }

    public void setEsriVectorTilesDownloadOption(CoreEsriVectorTilesDownloadOption esriVectorTilesDownloadOption)
    {
        // A null option throws NullPointerException from getValue before native code is reached.
        nativeSetEsriVectorTilesDownloadOption(getHandle(), esriVectorTilesDownloadOption.getValue());
    }

    public void setMaxLevel(int maxLevel)
    {
        nativeSetMaxLevel(getHandle(), maxLevel);
    }
}
