package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.nio.charset.StandardCharsets;

/**
 * Java wrapper that owns one native RelationshipPopupElement handle. The handle is released once, by close,
 * dispose or finalize of the base class; this class releases its own callbacks first.
 */
public class CoreRelationshipPopupElement extends CorePopupElement {

    private static native long nativeCreate(long relationshipId);
    private static native byte[] nativeGetDescription(long handle);
    private static native int nativeGetDisplayCount(long handle);
    private static native long nativeGetOrderByFields(long handle);
    private static native long nativeGetRelationshipId(long handle);
    private static native byte[] nativeGetTitle(long handle);
    private static native void nativeSetDescription(long handle, String value);
    private static native void nativeSetDisplayCount(long handle, int value);
    private static native void nativeSetTitle(long handle, String value);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreRelationshipPopupElement() {
        // Makes no native object: mHandle stays 0 until createCoreRelationshipPopupElementFromHandle installs one.
    }

    public CoreRelationshipPopupElement(long relationshipId) {
        this.mHandle = nativeCreate(relationshipId);
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreRelationshipPopupElement createCoreRelationshipPopupElementFromHandle(long handle) {
        CoreRelationshipPopupElement result = null;
        if (handle != 0) {
            result = new CoreRelationshipPopupElement();
            if (result.mHandle != 0) {
                CorePopupElement.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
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

    public int getDisplayCount() {
        return nativeGetDisplayCount(getHandle());
    }

    public CoreVector getOrderByFields() {
        return CoreVector.createCoreVectorFromHandle(nativeGetOrderByFields(getHandle()));
    }

    public long getRelationshipId() {
        return nativeGetRelationshipId(getHandle());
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

    public void setDisplayCount(int value) {
        nativeSetDisplayCount(getHandle(), value);
    }
}
