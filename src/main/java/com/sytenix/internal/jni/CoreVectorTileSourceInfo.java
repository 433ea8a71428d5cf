/*
 * Exposes the read-only properties of a native vector tile source info by passing the stored
 * handle to one static native getter per property. Byte-array results are decoded as UTF-8, and a
 * null array stays null. Long results are native handles handed to another wrapper's factory, and
 * primitive results are returned unchanged. All getters read mHandle, which disposeInner clears to
 * 0, so they belong before close or dispose.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over one native vector tile source info object.
 * The handle is released once, by close, dispose or finalize.
 */
public class CoreVectorTileSourceInfo implements Closeable {
    /**
     * Set once and never reset, so a second close, dispose or finalize finds it true and skips
     * nativeDestroy.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    static {
        // Runs before any constructor or static method of this class, so the environment is set
        // up before the first native call.
        ArcGISEnvironment.initialize();
    }

    /**
     * Private, so wrappers come only from createCoreVectorTileSourceInfoFromHandle; it starts with
     * no handle.
     */
    private CoreVectorTileSourceInfo() {
        this.mHandle = 0L;
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreVectorTileSourceInfo createCoreVectorTileSourceInfoFromHandle(long handle) {
        CoreVectorTileSourceInfo result = null;
        if (handle != 0) {
            result = new CoreVectorTileSourceInfo();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreVectorTileSourceInfo.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    /**
     * Each call builds a new CoreVectorTileStyle that owns the returned handle and destroys it on
     * its own dispose, so callers should close it; a 0 handle yields null.
     */
    public CoreVectorTileStyle getDefaultStyle() {
        return CoreVectorTileStyle.createCoreVectorTileStyleFromHandle(nativeGetDefaultStyle(getHandle()));
    }

    /**
     * Native code returns UTF-8 bytes, and a null array becomes a null String; getName, getUri and
     * getVersion follow the same rule.
     */
    public String getDefaultStyleURI() {
        byte[] bytes = nativeGetDefaultStyleURI(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public boolean getExportTilesAllowed() {
        return nativeGetExportTilesAllowed(getHandle());
    }

    /**
     * Each call returns a fresh CoreEnvelope wrapper over the handle that native code returns.
     */
    public CoreEnvelope getFullExtent() {
        return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetFullExtent(getHandle()));
    }

    public CoreEnvelope getInitialExtent() {
        return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetInitialExtent(getHandle()));
    }

    public CoreArray getLevelsOfDetail() {
        return CoreArray.createFromHandle(nativeGetLevelsOfDetail(getHandle()));
    }

    public int getMaxExportTilesCount() {
        return nativeGetMaxExportTilesCount(getHandle());
    }

    public double getMaxScale() {
        return nativeGetMaxScale(getHandle());
    }

    public double getMinScale() {
        return nativeGetMinScale(getHandle());
    }

    public String getName() {
        byte[] bytes = nativeGetName(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public CorePoint getOrigin() {
        return CorePoint.createCorePointFromHandle(nativeGetOrigin(getHandle()));
    }

    public CoreSpatialReference getSpatialReference() {
        return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
    }

    public String getUri() {
        byte[] bytes = nativeGetUri(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public String getVersion() {
        byte[] bytes = nativeGetVersion(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    /**
     * After dispose this returns 0, and every getter passes that 0 to native code without
     * checking.
     */
    public long getHandle() {
        return this.mHandle;
    }

    private void disposeInner() {
        // compareAndSet lets only the first of close, dispose or finalize release anything.
        if (this.mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Clearing the field makes getHandle report 0 once the native object is gone.
            this.mHandle = 0L;
        }
    }

    @Override
    public void close() {
        // Because the class implements Closeable, try-with-resources releases the handle through
        // dispose.
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    @Override
    public void finalize() throws Throwable {
        // An Exception from disposeInner is printed rather than thrown, and super.finalize still
        // runs from the finally block; an Error is not caught.
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreVectorTileSourceInfo.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    /**
     * Public, unlike the other natives, so code outside this class can destroy a handle of this
     * type.
     */
    public static native void nativeDestroy(long handle);

    /**
     * Natives that return a long give the handle of another native object, which the getters wrap;
     * natives that return byte arrays carry UTF-8 text or null.
     */
    private static native long nativeGetDefaultStyle(long handle);

    private static native byte[] nativeGetDefaultStyleURI(long handle);

    private static native boolean nativeGetExportTilesAllowed(long handle);

    private static native long nativeGetFullExtent(long handle);

    private static native long nativeGetInitialExtent(long handle);

    private static native long nativeGetLevelsOfDetail(long handle);

    private static native int nativeGetMaxExportTilesCount(long handle);

    private static native double nativeGetMaxScale(long handle);

    private static native double nativeGetMinScale(long handle);

    private static native byte[] nativeGetName(long handle);

    private static native long nativeGetOrigin(long handle);

    private static native long nativeGetSpatialReference(long handle);

    private static native byte[] nativeGetUri(long handle);

    private static native byte[] nativeGetVersion(long handle);
}
