package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.nio.charset.StandardCharsets;

/**
 * Java wrapper that owns one native MapSublayerSource handle. The handle is released once, by close,
 * dispose or finalize of the base class; this class releases its own callbacks first.
 */
public class CoreMapSublayerSource extends CoreSublayerSource {

    private static native long nativeCreate(long id);
    private static native byte[] nativeGetGeodatabaseVersion(long handle);
    private static native long nativeGetMapSublayerId(long handle);
    private static native void nativeSetGeodatabaseVersion(long handle, String value);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreMapSublayerSource() {
        // Makes no native object: mHandle stays 0 until createCoreMapSublayerSourceFromHandle installs one.
    }

    public CoreMapSublayerSource(long id) {
        this.mHandle = nativeCreate(id);
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreMapSublayerSource createCoreMapSublayerSourceFromHandle(long handle) {
        CoreMapSublayerSource result = null;
        if (handle != 0) {
            result = new CoreMapSublayerSource();
            if (result.mHandle != 0) {
                CoreSublayerSource.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public String getGeodatabaseVersion() {
        byte[] bytes = nativeGetGeodatabaseVersion(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public void setGeodatabaseVersion(String value) {
        nativeSetGeodatabaseVersion(getHandle(), value);
    }

    public long getMapSublayerId() {
        return nativeGetMapSublayerId(getHandle());
    }
}
