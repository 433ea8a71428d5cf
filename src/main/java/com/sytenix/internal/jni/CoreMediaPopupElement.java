package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.nio.charset.StandardCharsets;

/**
 * Java wrapper that owns one native MediaPopupElement handle. The handle is released once, by close,
 * dispose or finalize of the base class; this class releases its own callbacks first.
 */
public class CoreMediaPopupElement extends CorePopupElement {

    private static native long nativeCreate(long media);
    private static native byte[] nativeGetDescription(long handle);
    private static native long nativeGetMedia(long handle);
    private static native byte[] nativeGetTitle(long handle);
    private static native void nativeSetDescription(long handle, String value);
    private static native void nativeSetTitle(long handle, String value);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreMediaPopupElement() {
        // Makes no native object: mHandle stays 0 until createCoreMediaPopupElementFromHandle installs one.
    }

    public CoreMediaPopupElement(CoreArray media) {
        this.mHandle = nativeCreate(media != null ? media.getHandle() : 0L);
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreMediaPopupElement createCoreMediaPopupElementFromHandle(long handle) {
        CoreMediaPopupElement result = null;
        if (handle != 0) {
            result = new CoreMediaPopupElement();
            if (result.mHandle != 0) {
                CorePopupElement.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreVector getMedia() {
        return CoreVector.createCoreVectorFromHandle(nativeGetMedia(getHandle()));
    }

    public String getDescription() {
        byte[] bytes = nativeGetDescription(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public void setDescription(String value) {
        nativeSetDescription(getHandle(), value);
    }

    public String getTitle() {
        byte[] bytes = nativeGetTitle(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public void setTitle(String value) {
        nativeSetTitle(getHandle(), value);
    }
}
