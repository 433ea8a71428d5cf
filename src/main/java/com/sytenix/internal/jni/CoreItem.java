/*
 * Wraps a native item object and gives access to its text metadata, extent, dates, tags, thumbnail
 * and a data-fetch task, with one native call per accessor. Strings come back from native code as
 * UTF-8 byte arrays and are decoded here; object values come back as handles and are wrapped by
 * each target class's factory. createFromHandle reads the native object type first and builds the
 * matching subclass, or a plain CoreItem for any other type. Release follows the same once-only
 * disposeInner path as the other proxies, and the instance id is cached in Java after the first
 * read.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java proxy over a native item object reached through mHandle.
 * close, dispose and finalize all go through disposeInner, so the native object is released once.
 */
public class CoreItem implements Closeable, CoreInstanceId {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Lazily filled cache of the native instance id; volatile so a value written by one thread is
     * seen by the others.
     */
    private volatile Long mInstanceId;
    protected long mHandle;

    /**
     * Public so that factory methods, including subclass ones, can destroy a native object without
     * going through a proxy.
     */
    public static native void nativeDestroy(long handle);
    private static native long nativeGetInstanceId(long handle);
    private static native long nativeFetchData(long handle);
    private static native byte[] nativeGetAccessInformation(long handle);
    private static native long nativeGetCreated(long handle);
    private static native byte[] nativeGetDescription(long handle);
    private static native long nativeGetExtent(long handle);
    private static native byte[] nativeGetItemId(long handle);
    private static native long nativeGetModified(long handle);
    private static native byte[] nativeGetName(long handle);
    private static native int nativeGetObjectType(long handle);
    private static native byte[] nativeGetSnippet(long handle);
    private static native byte[] nativeGetSpatialReferenceName(long handle);
    private static native long nativeGetTags(long handle);
    private static native byte[] nativeGetTermsOfUse(long handle);
    private static native long nativeGetThumbnail(long handle);
    private static native byte[] nativeGetTitle(long handle);
    private static native long nativeGetTypeKeywords(long handle);
    private static native void nativeSetAccessInformation(long handle, String value);
    private static native void nativeSetDescription(long handle, String value);
    private static native void nativeSetExtent(long handle, long value);
    private static native void nativeSetItemId(long handle, String value);
    private static native void nativeSetName(long handle, String value);
    private static native void nativeSetSnippet(long handle, String value);
    private static native void nativeSetTermsOfUse(long handle, String value);
    private static native void nativeSetThumbnailWithImage(long handle, long drawable);
    private static native void nativeSetTitle(long handle, String value);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreItem() {
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreItem createCoreItemFromHandle(long handle) {
        CoreItem proxy = null;
        if (handle != 0) {
            // The protected constructor leaves mHandle at 0, so the destroy branch below does not
            // run for a plain CoreItem.
            proxy = new CoreItem();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreItem.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    /**
     * Wraps the handle in the subclass that its object type names; handle 0 gives null.
     */
    public static CoreItem createFromHandle(long handle) {
        // Checked before the type lookup because nativeGetObjectType needs a real object.
        if (handle == 0) {
            return null;
        }
        // The type is read straight from the raw handle, before any proxy exists, so the handle is
        // adopted once by the matching factory. For example, a PORTALITEM type yields a
        // CorePortalItem that owns the handle.
        switch (CoreItemType.fromValue(nativeGetObjectType(handle))) {
            case PORTALITEM:
                return CorePortalItem.createCorePortalItemFromHandle(handle);
            case LOCALITEM:
                return CoreLocalItem.createCoreLocalItemFromHandle(handle);
            default:
                // Any type without its own case is wrapped as a base CoreItem, keeping only the
                // accessors declared in this class.
                return createCoreItemFromHandle(handle);
        }
    }

    public long getHandle() {
        return mHandle;
    }

    @Override
    public Long getInstanceId() {
        // Only the first call reaches native code; later calls return the cached Long even after
        // dispose. If that first call comes after dispose, it passes handle 0.
        if (mInstanceId == null) {
            mInstanceId = Long.valueOf(nativeGetInstanceId(getHandle()));
        }
        return mInstanceId;
    }

    public CoreItemType getObjectType() {
        return CoreItemType.fromValue(nativeGetObjectType(getHandle()));
    }

    public String getAccessInformation() {
        // A null array from native code gives a null String rather than an empty one; other bytes
        // are decoded as UTF-8. Every String getter in this class does the same.
        byte[] bytes = nativeGetAccessInformation(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public void setAccessInformation(String value) {
        // Setters pass the Java String to native code as it is, while getters get bytes back.
        nativeSetAccessInformation(getHandle(), value);
    }

    public String getDescription() {
        byte[] bytes = nativeGetDescription(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public void setDescription(String value) {
        nativeSetDescription(getHandle(), value);
    }

    public CoreEnvelope getExtent() {
        return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetExtent(getHandle()));
    }

    public void setExtent(CoreEnvelope value) {
        // A null envelope is passed as handle 0; the Java object keeps ownership of its own
        // handle.
        nativeSetExtent(getHandle(), value != null ? value.getHandle() : 0);
    }

    public String getItemId() {
        byte[] bytes = nativeGetItemId(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public void setItemId(String value) {
        nativeSetItemId(getHandle(), value);
    }

    public String getName() {
        byte[] bytes = nativeGetName(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public void setName(String value) {
        nativeSetName(getHandle(), value);
    }

    public String getSnippet() {
        byte[] bytes = nativeGetSnippet(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public void setSnippet(String value) {
        nativeSetSnippet(getHandle(), value);
    }

    public String getSpatialReferenceName() {
        byte[] bytes = nativeGetSpatialReferenceName(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public CoreVector getTags() {
        // Each call wraps a fresh handle from native code in a new CoreVector, so two calls return
        // different Java objects.
        return CoreVector.createCoreVectorFromHandle(nativeGetTags(getHandle()));
    }

    public String getTermsOfUse() {
        byte[] bytes = nativeGetTermsOfUse(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public void setTermsOfUse(String value) {
        nativeSetTermsOfUse(getHandle(), value);
    }

    public String getTitle() {
        byte[] bytes = nativeGetTitle(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public void setTitle(String value) {
        nativeSetTitle(getHandle(), value);
    }

    public CoreVector getTypeKeywords() {
        return CoreVector.createCoreVectorFromHandle(nativeGetTypeKeywords(getHandle()));
    }

    public CoreDateTime getCreated() {
        return CoreDateTime.createCoreDateTimeFromHandle(nativeGetCreated(getHandle()));
    }

    public CoreDateTime getModified() {
        return CoreDateTime.createCoreDateTimeFromHandle(nativeGetModified(getHandle()));
    }

    public CoreLoadableImage getThumbnail() {
        return CoreLoadableImage.createCoreLoadableImageFromHandle(nativeGetThumbnail(getHandle()));
    }

    public CoreTask fetchData() {
        // Returns a CoreTask wrapper over a native task handle right away; the data is not part of
        // this return value.
        return CoreTask.createCoreTaskFromHandle(nativeFetchData(getHandle()));
    }

    public void setThumbnailWithImage(CoreImage drawable) {
        nativeSetThumbnailWithImage(getHandle(), drawable != null ? drawable.getHandle() : 0);
    }

    @Override
    public void close() {
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    /**
     * Runs once: compareAndSet lets only the first of close, dispose or finalize through.
     */
    private void disposeInner() {
        // Only the first of close, dispose or finalize passes this check.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Cleared so later accessors pass 0 and not a handle that has already been destroyed.
            mHandle = 0;
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // finalize goes through the same guard, so an item already closed is not destroyed a
            // second time when it is collected.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreItem.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
