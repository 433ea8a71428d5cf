/*
 * Wraps a native map service info object and exposes its many properties to Java, along with
 * conversion to and from JSON text. Each getter passes the stored handle to a static native method
 * and then decodes UTF-8 bytes into a String, maps an int code to an enum, returns a primitive as
 * is, or wraps a returned handle in that type's wrapper. fromJSON and the factory are the ways in,
 * and dispose, close and finalize all end in one guarded release of the handle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native ArcGIS map service info handle; 0 means none. close, dispose
 * and finalize release it once.
 */
public class CoreArcGISMapServiceInfo implements Closeable, CoreJSONSerializable {
    /**
     * Set only by the factory and reset to 0 on the first disposal; getters called after that pass
     * 0 to native code.
     */
    protected long mHandle;
    /**
     * Turns true on the first disposal so nativeDestroy runs at most once, however many of close,
     * dispose and finalize run and on whichever threads.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public static native void nativeDestroy(long handle);
    private static native long nativeFromJSON(String json);
    private static native byte[] nativeGetAttribution(long handle);
    private static native long nativeGetCapabilities(long handle);
    private static native byte[] nativeGetCurrentVersion(long handle);
    private static native byte[] nativeGetDescription(long handle);
    private static native long nativeGetDocumentInfo(long handle);
    private static native boolean nativeGetExportTileCacheCompactV2Allowed(long handle);
    private static native boolean nativeGetExportTilesAllowed(long handle);
    private static native long nativeGetFullExtent(long handle);
    private static native long nativeGetInitialExtent(long handle);
    private static native long nativeGetLayerInfos(long handle);
    private static native byte[] nativeGetMapName(long handle);
    private static native int nativeGetMaxExportTilesCount(long handle);
    private static native int nativeGetMaxImageHeight(long handle);
    private static native int nativeGetMaxImageWidth(long handle);
    private static native int nativeGetMaxRecordCount(long handle);
    private static native double nativeGetMaxScale(long handle);
    private static native double nativeGetMinScale(long handle);
    private static native byte[] nativeGetServiceDescription(long handle);
    private static native int nativeGetServiceSourceType(long handle);
    private static native boolean nativeGetSingleFusedMapCache(long handle);
    private static native long nativeGetSpatialReference(long handle);
    private static native long nativeGetSupportedImageFormatTypes(long handle);
    private static native boolean nativeGetSupportsDynamicLayers(long handle);
    private static native long nativeGetTableInfos(long handle);
    private static native long nativeGetTileInfo(long handle);
    private static native long nativeGetTileServers(long handle);
    private static native long nativeGetTimeInfo(long handle);
    private static native byte[] nativeGetURL(long handle);
    private static native long nativeGetUnit(long handle);
    private static native long nativeGetUnknownJSON(long handle);
    private static native long nativeGetUnsupportedJSON(long handle);
    private static native byte[] nativeToJSON(long handle);

    static {
        // Runs during class initialization, which precedes the first call to any static method
        // here, native or not.
        ArcGISEnvironment.initialize();
    }

    private CoreArcGISMapServiceInfo() {
        mHandle = 0L;
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreArcGISMapServiceInfo createCoreArcGISMapServiceInfoFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreArcGISMapServiceInfo wrapper = new CoreArcGISMapServiceInfo();
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        // The wrapper now owns the handle; destroying it elsewhere as well would free it twice.
        wrapper.mHandle = handle;
        return wrapper;
    }

    public long getHandle() {
        return mHandle;
    }

    public static CoreArcGISMapServiceInfo fromJSON(String json) {
        // If the native parser returns 0, the factory returns null rather than a wrapper.
        return CoreArcGISMapServiceInfo.createCoreArcGISMapServiceInfoFromHandle(nativeFromJSON(json));
    }

    public String getAttribution() {
        // Native code returns UTF-8 bytes, decoded with an explicit charset so the platform
        // default plays no part: bytes {0x6D, 0x61, 0x70} give "map". A null array passes through
        // as null.
        byte[] bytes = nativeGetAttribution(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public CoreMapServiceCapabilities getCapabilities() {
        // Each call wraps a new handle, so two calls return two wrapper objects, and each needs
        // disposing.
        return CoreMapServiceCapabilities.createCoreMapServiceCapabilitiesFromHandle(nativeGetCapabilities(getHandle()));
    }

    public String getCurrentVersion() {
        byte[] bytes = nativeGetCurrentVersion(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public String getDescription() {
        byte[] bytes = nativeGetDescription(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public CoreServiceDocumentInfo getDocumentInfo() {
        return CoreServiceDocumentInfo.createCoreServiceDocumentInfoFromHandle(nativeGetDocumentInfo(getHandle()));
    }

    public boolean getExportTileCacheCompactV2Allowed() {
        return nativeGetExportTileCacheCompactV2Allowed(getHandle());
    }

    public boolean getExportTilesAllowed() {
        return nativeGetExportTilesAllowed(getHandle());
    }

    public CoreEnvelope getFullExtent() {
        return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetFullExtent(getHandle()));
    }

    public boolean getSingleFusedMapCache() {
        return nativeGetSingleFusedMapCache(getHandle());
    }

    public CoreEnvelope getInitialExtent() {
        return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetInitialExtent(getHandle()));
    }

    public CoreArray getLayerInfos() {
        return CoreArray.createFromHandle(nativeGetLayerInfos(getHandle()));
    }

    public String getMapName() {
        byte[] bytes = nativeGetMapName(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public int getMaxExportTilesCount() {
        // Numeric limits are returned exactly as native code reports them, with no Java-side
        // validation or defaulting.
        return nativeGetMaxExportTilesCount(getHandle());
    }

    public int getMaxImageHeight() {
        return nativeGetMaxImageHeight(getHandle());
    }

    public int getMaxImageWidth() {
        return nativeGetMaxImageWidth(getHandle());
    }

    public int getMaxRecordCount() {
        return nativeGetMaxRecordCount(getHandle());
    }

    public double getMaxScale() {
        return nativeGetMaxScale(getHandle());
    }

    public double getMinScale() {
        return nativeGetMinScale(getHandle());
    }

    public String getServiceDescription() {
        byte[] bytes = nativeGetServiceDescription(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public CoreServiceType getServiceSourceType() {
        // The native int code is turned into the enum by CoreServiceType.fromValue, so how unknown
        // codes are handled is up to that method.
        return CoreServiceType.fromValue(nativeGetServiceSourceType(getHandle()));
    }

    public CoreSpatialReference getSpatialReference() {
        return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
    }

    public CoreArray getSupportedImageFormatTypes() {
        return CoreArray.createFromHandle(nativeGetSupportedImageFormatTypes(getHandle()));
    }

    public boolean getSupportsDynamicLayers() {
        return nativeGetSupportsDynamicLayers(getHandle());
    }

    public CoreArray getTableInfos() {
        return CoreArray.createFromHandle(nativeGetTableInfos(getHandle()));
    }

    public CoreTileInfo getTileInfo() {
        return CoreTileInfo.createCoreTileInfoFromHandle(nativeGetTileInfo(getHandle()));
    }

    public CoreArray getTileServers() {
        return CoreArray.createFromHandle(nativeGetTileServers(getHandle()));
    }

    public CoreServiceTimeInfo getTimeInfo() {
        return CoreServiceTimeInfo.createCoreServiceTimeInfoFromHandle(nativeGetTimeInfo(getHandle()));
    }

    public CoreUnit getUnit() {
        return CoreUnit.createFromHandle(nativeGetUnit(getHandle()));
    }

    @Override
    public CoreDictionary getUnknownJSON() {
        // Required by CoreJSONSerializable; the native dictionary handle is wrapped in a new
        // CoreDictionary on every call.
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
    }

    @Override
    public CoreDictionary getUnsupportedJSON() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
    }

    public String getURL() {
        byte[] bytes = nativeGetURL(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    @Override
    public String toJSON() {
        // Serialization happens in native code; the bytes are decoded as UTF-8, and a null array
        // gives null.
        byte[] bytes = nativeToJSON(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    private void disposeInner() {
        // compareAndSet lets only the first caller release the handle, so finalize after an
        // explicit dispose does nothing.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                // Guards against passing a zero handle to nativeDestroy.
                nativeDestroy(getHandle());
            }
            // Cleared so that getHandle never returns a freed handle once disposal has run.
            mHandle = 0L;
        }
    }

    @Override
    public void close() {
        // Lets try-with-resources release the native object through the same once-only path as
        // dispose.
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
            System.err.println("Error - exception thrown in finalizer of CoreArcGISMapServiceInfo.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
