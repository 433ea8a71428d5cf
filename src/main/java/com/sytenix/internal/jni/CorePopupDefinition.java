/*
 * Wraps a native popup definition: flags for delete, edit, geometry edit, attachments and edit
 * summary, a title and description, collections of elements, expressions, fields and media, and a
 * related-features definition. Getters pass getHandle() to static native methods, decode UTF-8
 * byte arrays and adopt returned handles into new wrappers. Setters pass Java values or a child's
 * handle straight down. Instances come from the constructor, which allocates a new native object,
 * from createCorePopupDefinitionFromHandle, or from fromGeoElement and fromPopupSource.
 * disposeInner destroys the handle at most once, guarded by an AtomicBoolean.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native PopupDefinition handle. The handle is released once, by close,
 * dispose or finalize.
 */
public class CorePopupDefinition implements Closeable, CoreInstanceId {
    /**
     * Set by the first disposeInner so later close, dispose or finalize calls release nothing.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Filled on the first getInstanceId call; volatile so other threads see the cached value.
     */
    private volatile Long mInstanceId;
    protected long mHandle;

    private static native long nativeCreate();
    public static native void nativeDestroy(long handle);
    private static native long nativeGetInstanceId(long handle);
    private static native long nativeFromGeoElement(long geoElement);
    private static native long nativeFromPopupSource(long popupSource);
    private static native boolean nativeGetAllowDelete(long handle);
    private static native boolean nativeGetAllowEdit(long handle);
    private static native boolean nativeGetAllowEditGeometry(long handle);
    private static native byte[] nativeGetDescription(long handle);
    private static native long nativeGetElements(long handle);
    private static native long nativeGetExpressions(long handle);
    private static native long nativeGetFields(long handle);
    private static native long nativeGetMedia(long handle);
    private static native long nativeGetRelatedFeaturesDefinition(long handle);
    private static native boolean nativeGetShowAttachments(long handle);
    private static native boolean nativeGetShowEditSummary(long handle);
    private static native byte[] nativeGetTitle(long handle);
    private static native void nativeSetAllowDelete(long handle, boolean value);
    private static native void nativeSetAllowEdit(long handle, boolean value);
    private static native void nativeSetAllowEditGeometry(long handle, boolean value);
    private static native void nativeSetDescription(long handle, String value);
    private static native void nativeSetRelatedFeaturesDefinition(long handle, long value);
    private static native void nativeSetShowAttachments(long handle, boolean value);
    private static native void nativeSetShowEditSummary(long handle, boolean value);
    private static native void nativeSetTitle(long handle, String value);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CorePopupDefinition() {
        // Allocates a new native definition at once, so a plain new CorePopupDefinition() is
        // immediately usable.
        this.mHandle = nativeCreate();
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CorePopupDefinition createCorePopupDefinitionFromHandle(long handle) {
        CorePopupDefinition result = null;
        if (handle != 0) {
            result = new CorePopupDefinition();
            // The constructor has just allocated a native object that nothing else refers to. It
            // is destroyed here before the adopted handle replaces it; otherwise it would leak.
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public static CorePopupDefinition fromGeoElement(CoreElement geoElement) {
        // A null element is sent as handle 0. If native code returns 0, the result is null.
        return CorePopupDefinition.createCorePopupDefinitionFromHandle(nativeFromGeoElement(geoElement != null ? geoElement.getHandle() : 0L));
    }

    public static CorePopupDefinition fromPopupSource(CoreElement popupSource) {
        // Applies the same null-to-0 mapping as fromGeoElement, but builds the definition from a
        // popup source.
        return CorePopupDefinition.createCorePopupDefinitionFromHandle(nativeFromPopupSource(popupSource != null ? popupSource.getHandle() : 0L));
    }

    public boolean getAllowDelete() {
        return nativeGetAllowDelete(getHandle());
    }

    public void setAllowDelete(boolean value) {
        nativeSetAllowDelete(getHandle(), value);
    }

    public boolean getAllowEdit() {
        return nativeGetAllowEdit(getHandle());
    }

    public void setAllowEdit(boolean value) {
        nativeSetAllowEdit(getHandle(), value);
    }

    public boolean getAllowEditGeometry() {
        return nativeGetAllowEditGeometry(getHandle());
    }

    public void setAllowEditGeometry(boolean value) {
        nativeSetAllowEditGeometry(getHandle(), value);
    }

    public String getDescription() {
        // Decodes UTF-8 bytes from native code; a null array gives null.
        byte[] bytes = nativeGetDescription(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public void setDescription(String value) {
        // The setter sends the Java String directly, while the getter receives UTF-8 bytes.
        nativeSetDescription(getHandle(), value);
    }

    public CoreVector getElements() {
        // Each call wraps a new CoreVector handle, so the caller owns every returned vector and
        // should dispose it. The same applies to expressions, fields and media.
        return CoreVector.createCoreVectorFromHandle(nativeGetElements(getHandle()));
    }

    public CoreVector getExpressions() {
        return CoreVector.createCoreVectorFromHandle(nativeGetExpressions(getHandle()));
    }

    public CoreVector getFields() {
        return CoreVector.createCoreVectorFromHandle(nativeGetFields(getHandle()));
    }

    public CoreVector getMedia() {
        return CoreVector.createCoreVectorFromHandle(nativeGetMedia(getHandle()));
    }

    public CorePopupRelatedFeaturesDefinition getRelatedFeaturesDefinition() {
        // Returns a new wrapper on each call, or null when native code returns 0.
        return CorePopupRelatedFeaturesDefinition.createCorePopupRelatedFeaturesDefinitionFromHandle(nativeGetRelatedFeaturesDefinition(getHandle()));
    }

    public void setRelatedFeaturesDefinition(CorePopupRelatedFeaturesDefinition value) {
        // Passing null sends handle 0. Only the handle crosses over; the Java wrapper passed in is
        // left as it is.
        nativeSetRelatedFeaturesDefinition(getHandle(), value != null ? value.getHandle() : 0L);
    }

    public boolean getShowAttachments() {
        return nativeGetShowAttachments(getHandle());
    }

    public void setShowAttachments(boolean value) {
        nativeSetShowAttachments(getHandle(), value);
    }

    public boolean getShowEditSummary() {
        return nativeGetShowEditSummary(getHandle());
    }

    public void setShowEditSummary(boolean value) {
        nativeSetShowEditSummary(getHandle(), value);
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

    private void disposeInner() {
        // compareAndSet lets only the first of close, dispose or finalize release anything.
        if (this.mDisposed.compareAndSet(false, true)) {
            // A 0 handle skips the native destroy.
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // After this, accessors pass 0 to native code.
            this.mHandle = 0L;
        }
    }

    public long getHandle() {
        return this.mHandle;
    }

    @Override
    public Long getInstanceId() {
        // The first call queries native code and caches the id. Later calls, even after dispose,
        // return the cached value.
        if (mInstanceId == null) {
            mInstanceId = Long.valueOf(nativeGetInstanceId(getHandle()));
        }
        return mInstanceId;
    }

    @Override
    public void close() {
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // Does nothing if close or dispose already released the handle.
            disposeInner();
        } catch (Exception e) {
            // The exception is logged rather than rethrown, so super.finalize still runs in the
            // finally block.
            System.err.println("Error - exception thrown in finalizer of CorePopupDefinition.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
