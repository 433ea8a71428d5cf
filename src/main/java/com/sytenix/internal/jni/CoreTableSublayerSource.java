package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

/**
 * Java wrapper over one native table sublayer source object.
 * The base class owns the handle and releases it once.
 */
public class CoreTableSublayerSource extends CoreSublayerSource {

    private CoreTableSublayerSource() {
    }

    public CoreTableSublayerSource(String workspaceId, String dataSourceName) {
        this.mHandle = nativeCreate(workspaceId, dataSourceName);
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreTableSublayerSource createCoreTableSublayerSourceFromHandle(long handle) {
        CoreTableSublayerSource result = null;
        if (handle != 0) {
            result = new CoreTableSublayerSource();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreSublayerSource.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public String getDataSourceName() {
        byte[] bytes = nativeGetDataSourceName(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public CoreVector getFields() {
        return CoreVector.createCoreVectorFromHandle(nativeGetFields(getHandle()));
    }

    public String getGeodatabaseVersion() {
        byte[] bytes = nativeGetGeodatabaseVersion(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public void setGeodatabaseVersion(String value) {
        nativeSetGeodatabaseVersion(getHandle(), value);
    }

    public String getWorkspaceId() {
        byte[] bytes = nativeGetWorkspaceId(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    private static native long nativeCreate(String workspaceId, String dataSourceName);

    private static native byte[] nativeGetDataSourceName(long handle);

    private static native long nativeGetFields(long handle);

    private static native byte[] nativeGetGeodatabaseVersion(long handle);

    private static native byte[] nativeGetWorkspaceId(long handle);

    private static native void nativeSetGeodatabaseVersion(long handle, String value);
}
