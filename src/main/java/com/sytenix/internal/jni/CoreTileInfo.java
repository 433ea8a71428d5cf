package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over one native tile info object.
 * The handle is released once, by close, dispose or finalize.
 */
public class CoreTileInfo implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    static {
        // Runs before any constructor or static method of this class, so the environment is set
        // up before the first native call.
        ArcGISEnvironment.initialize();
    }

    private CoreTileInfo() {
        this.mHandle = 0L;
    }

    public CoreTileInfo(int dpi, CoreTileImageFormat format, CoreArray levelsOfDetail, CorePoint origin, CoreSpatialReference spatialReference, int tileHeight, int tileWidth) {
        this.mHandle = 0L;
        this.mHandle = nativeCreate(dpi, format.getValue(), levelsOfDetail != null ? levelsOfDetail.getHandle() : 0, origin != null ? origin.getHandle() : 0, spatialReference != null ? spatialReference.getHandle() : 0, tileHeight, tileWidth);
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreTileInfo createCoreTileInfoFromHandle(long handle) {
        CoreTileInfo result = null;
        if (handle != 0) {
            result = new CoreTileInfo();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreTileInfo.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public float getCompressionQuality() {
        return nativeGetCompressionQuality(getHandle());
    }

    public int getDpi() {
        return nativeGetDpi(getHandle());
    }

    public CoreTileImageFormat getFormat() {
        return CoreTileImageFormat.fromValue(nativeGetFormat(getHandle()));
    }

    public CoreArray getLevelsOfDetail() {
        return CoreArray.createFromHandle(nativeGetLevelsOfDetail(getHandle()));
    }

    public CorePoint getOrigin() {
        return CorePoint.createCorePointFromHandle(nativeGetOrigin(getHandle()));
    }

    public CoreSpatialReference getSpatialReference() {
        return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
    }

    public int getTileHeight() {
        return nativeGetTileHeight(getHandle());
    }

    public int getTileWidth() {
        return nativeGetTileWidth(getHandle());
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
            System.err.println("Error - exception thrown in finalizer of CoreTileInfo.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    private static native long nativeCreate(int dpi, int format, long levelsOfDetail, long origin, long spatialReference, int tileHeight, int tileWidth);

    public static native void nativeDestroy(long handle);

    private static native float nativeGetCompressionQuality(long handle);

    private static native int nativeGetDpi(long handle);

    private static native int nativeGetFormat(long handle);

    private static native long nativeGetLevelsOfDetail(long handle);

    private static native long nativeGetOrigin(long handle);

    private static native long nativeGetSpatialReference(long handle);

    private static native int nativeGetTileHeight(long handle);

    private static native int nativeGetTileWidth(long handle);
}
