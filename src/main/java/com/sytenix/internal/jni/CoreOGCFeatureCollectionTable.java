package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.nio.charset.StandardCharsets;

/**
 * Java wrapper that owns one native OGCFeatureCollectionTable handle. The handle is released once, by close,
 * dispose or finalize of the base class; this class releases its own callbacks first.
 */
public class CoreOGCFeatureCollectionTable extends CoreFeatureTable {

    private static native long nativeCreateWithFeatureCollectionInfo(long featureCollectionInfo);
    private static native long nativeCreateWithUrlCollectionId(String url, String collectionId);
    private static native long nativeGetFeatureCollectionInfo(long handle);
    private static native int nativeGetFeatureRequestMode(long handle);
    private static native byte[] nativeGetUrl(long handle);
    private static native long nativePopulateFromService(long handle, long parameters, boolean clearCache, long outFields);
    private static native void nativeSetFeatureRequestMode(long handle, int featureRequestMode);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreOGCFeatureCollectionTable() {
        // Makes no native object: mHandle stays 0 until createCoreOGCFeatureCollectionTableFromHandle installs one.
    }

    public CoreOGCFeatureCollectionTable(CoreOGCFeatureCollectionInfo featureCollectionInfo) {
        this.mHandle = nativeCreateWithFeatureCollectionInfo(featureCollectionInfo != null ? featureCollectionInfo.getHandle() : 0L);
    }

    public CoreOGCFeatureCollectionTable(String url, String collectionId) {
        this.mHandle = nativeCreateWithUrlCollectionId(url, collectionId);
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreOGCFeatureCollectionTable createCoreOGCFeatureCollectionTableFromHandle(long handle) {
        CoreOGCFeatureCollectionTable result = null;
        if (handle != 0) {
            result = new CoreOGCFeatureCollectionTable();
            if (result.mHandle != 0) {
                CoreFeatureTable.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreOGCFeatureCollectionInfo getFeatureCollectionInfo() {
        return CoreOGCFeatureCollectionInfo.createCoreOGCFeatureCollectionInfoFromHandle(nativeGetFeatureCollectionInfo(getHandle()));
    }

    public CoreFeatureRequestMode getFeatureRequestMode() {
        return CoreFeatureRequestMode.fromValue(nativeGetFeatureRequestMode(getHandle()));
    }

    public String getUrl() {
        byte[] bytes = nativeGetUrl(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public void setFeatureRequestMode(CoreFeatureRequestMode featureRequestMode) {
        nativeSetFeatureRequestMode(getHandle(), featureRequestMode.getValue());
    }

    public CoreTask populateFromService(CoreQueryParameters parameters, boolean clearCache, CoreVector outFields) {
        return CoreTask.createCoreTaskFromHandle(nativePopulateFromService(getHandle(), parameters != null ? parameters.getHandle() : 0L, clearCache, outFields != null ? outFields.getHandle() : 0L));
    }
}
