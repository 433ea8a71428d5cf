package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.nio.charset.StandardCharsets;

/**
 * Java wrapper that owns one native LocalItem handle. The handle is released once, by close,
 * dispose or finalize of the base class; this class releases its own callbacks first.
 */
public class CoreLocalItem extends CoreItem {

    private static native byte[] nativeGetOriginalPortalItemId(long handle);
    private static native byte[] nativeGetPath(long handle);
    private static native byte[] nativeGetPortalURL(long handle);
    private static native int nativeGetType(long handle);
    private static native void nativeSetOriginalPortalItemId(long handle, String value);
    private static native void nativeSetPath(long handle, String value);
    private static native void nativeSetType(long handle, int value);
    private static native long nativeUpdateItemPropertiesAsync(long handle);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreLocalItem() {
        // Makes no native object: mHandle stays 0 until createCoreLocalItemFromHandle installs one.
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreLocalItem createCoreLocalItemFromHandle(long handle) {
        CoreLocalItem result = null;
        if (handle != 0) {
            result = new CoreLocalItem();
            if (result.mHandle != 0) {
                CoreItem.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public String getOriginalPortalItemId() {
        byte[] bytes = nativeGetOriginalPortalItemId(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public void setOriginalPortalItemId(String value) {
        nativeSetOriginalPortalItemId(getHandle(), value);
    }

    public String getPath() {
        byte[] bytes = nativeGetPath(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public void setPath(String value) {
        nativeSetPath(getHandle(), value);
    }

    public String getPortalURL() {
        byte[] bytes = nativeGetPortalURL(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public CoreLocalItemType getType() {
        return CoreLocalItemType.fromValue(nativeGetType(getHandle()));
    }

    public void setType(CoreLocalItemType value) {
        nativeSetType(getHandle(), value.getValue());
    }

    public CoreTask updateItemPropertiesAsync() {
        return CoreTask.createCoreTaskFromHandle(nativeUpdateItemPropertiesAsync(getHandle()));
    }
}
