package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.nio.charset.StandardCharsets;

/**
 * Java wrapper that owns one native RasterSublayerSource handle. The handle is released once, by close,
 * dispose or finalize of the base class; this class releases its own callbacks first.
 */
public class CoreRasterSublayerSource extends CoreSublayerSource {

    private static native long nativeCreate(String workspaceId, String dataSourceName);
    private static native byte[] nativeGetDataSourceName(long handle);
    private static native long nativeGetFields(long handle);
    private static native byte[] nativeGetWorkspaceId(long handle);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreRasterSublayerSource() {
        // Makes no native object: mHandle stays 0 until createCoreRasterSublayerSourceFromHandle installs one.
    }

    public CoreRasterSublayerSource(String workspaceId, String dataSourceName) {
        this.mHandle = nativeCreate(workspaceId, dataSourceName);
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreRasterSublayerSource createCoreRasterSublayerSourceFromHandle(long handle) {
        CoreRasterSublayerSource result = null;
        if (handle != 0) {
            result = new CoreRasterSublayerSource();
            if (result.mHandle != 0) {
                CoreSublayerSource.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public String getDataSourceName() {
        byte[] bytes = nativeGetDataSourceName(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public CoreVector getFields() {
        return CoreVector.createCoreVectorFromHandle(nativeGetFields(getHandle()));
    }

    public String getWorkspaceId() {
        byte[] bytes = nativeGetWorkspaceId(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }
}
