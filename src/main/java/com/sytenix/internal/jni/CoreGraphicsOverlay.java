/*
 * Wraps a native graphics overlay object and forwards each property getter and setter to a native
 * call on mHandle. Object arguments go down as their handles, with null sent as 0, and returned
 * handles come back through each type's factory. Enums cross as ints through getValue and
 * fromValue, and the id comes back as UTF-8 bytes. The instance id is fetched once and then
 * cached. The public constructor creates a native object, and disposeInner destroys it once; there
 * are no callbacks to remove.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java proxy over a native graphics overlay object reached through mHandle.
 * close, dispose and finalize all go through disposeInner, so the native object is released once.
 */
public class CoreGraphicsOverlay implements Closeable, CoreInstanceId, CorePopupSource {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    /**
     * Shared guard for close, dispose and finalize; only the first caller destroys the native
     * object.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Left non-final so createCoreGraphicsOverlayFromHandle can swap in an adopted handle; it is 0
     * after disposal.
     */
    protected long mHandle;
    /**
     * Null until getInstanceId first runs; volatile so a value cached on one thread is visible on
     * other threads.
     */
    private volatile Long mInstanceId;

    private static native void nativeClearSelection(long handle);
    private static native long nativeCreate();
    public static native void nativeDestroy(long handle);
    private static native long nativeGetExtent(long handle);
    private static native long nativeGetGraphics(long handle);
    private static native byte[] nativeGetId(long handle);
    private static native long nativeGetInstanceId(long handle);
    private static native boolean nativeGetIsPopupEnabled(long handle);
    private static native boolean nativeGetIsVisible(long handle);
    private static native long nativeGetLabelDefinitions(long handle);
    private static native boolean nativeGetLabelsEnabled(long handle);
    private static native double nativeGetMaxScale(long handle);
    private static native double nativeGetMinScale(long handle);
    private static native float nativeGetOpacity(long handle);
    private static native long nativeGetPopupDefinition(long handle);
    private static native long nativeGetRenderer(long handle);
    private static native int nativeGetRenderingMode(long handle);
    private static native boolean nativeGetScaleSymbols(long handle);
    private static native long nativeGetSceneProperties(long handle);
    private static native long nativeGetSelectedGraphics(long handle);
    private static native void nativeSelectGraphics(long handle, long vector);
    private static native void nativeSetId(long handle, String value);
    private static native void nativeSetIsPopupEnabled(long handle, boolean value);
    private static native void nativeSetIsVisible(long handle, boolean value);
    private static native void nativeSetLabelsEnabled(long handle, boolean value);
    private static native void nativeSetMaxScale(long handle, double value);
    private static native void nativeSetMinScale(long handle, double value);
    private static native void nativeSetOpacity(long handle, float value);
    private static native void nativeSetPopupDefinition(long handle, long value);
    private static native void nativeSetRenderer(long handle, long value);
    private static native void nativeSetRenderingMode(long handle, int value);
    private static native void nativeSetScaleSymbols(long handle, boolean value);
    private static native void nativeSetSceneProperties(long handle, long value);
    private static native void nativeUnselectGraphics(long handle, long vector);

    public CoreGraphicsOverlay() {
        // Each new CoreGraphicsOverlay owns a fresh native overlay, including the one built inside
        // createCoreGraphicsOverlayFromHandle.
        mHandle = nativeCreate();
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreGraphicsOverlay createCoreGraphicsOverlayFromHandle(long handle) {
        CoreGraphicsOverlay proxy = null;
        if (handle != 0) {
            // This constructor calls nativeCreate, so the check below finds a nonzero handle
            // whenever creation succeeded, and that overlay is destroyed before the given handle
            // replaces it. The proxy then owns the adopted handle and destroys it on disposal.
            proxy = new CoreGraphicsOverlay();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreGraphicsOverlay.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public long getHandle() {
        return mHandle;
    }

    @Override
    public Long getInstanceId() {
        // cached after the first native call
        if (mInstanceId == null) {
            // Two threads can both see null and both call native code; whichever write lands last
            // is kept. Disposal does not clear the cache, so this keeps returning the stored value
            // afterwards.
            mInstanceId = Long.valueOf(nativeGetInstanceId(getHandle()));
        }
        return mInstanceId;
    }

    public CoreEnvelope getExtent() {
        return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetExtent(getHandle()));
    }

    public CoreVector getGraphics() {
        return CoreVector.createCoreVectorFromHandle(nativeGetGraphics(getHandle()));
    }

    public String getId() {
        byte[] bytes = nativeGetId(getHandle());
        // A null byte array gives a null string rather than an empty one.
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public void setId(String value) {
        // The setter passes the Java String itself, while the getter receives bytes and decodes
        // them.
        nativeSetId(getHandle(), value);
    }

    public CoreVector getLabelDefinitions() {
        return CoreVector.createCoreVectorFromHandle(nativeGetLabelDefinitions(getHandle()));
    }

    public boolean getLabelsEnabled() {
        return nativeGetLabelsEnabled(getHandle());
    }

    public void setLabelsEnabled(boolean value) {
        nativeSetLabelsEnabled(getHandle(), value);
    }

    public double getMaxScale() {
        return nativeGetMaxScale(getHandle());
    }

    public void setMaxScale(double value) {
        nativeSetMaxScale(getHandle(), value);
    }

    public double getMinScale() {
        return nativeGetMinScale(getHandle());
    }

    public void setMinScale(double value) {
        nativeSetMinScale(getHandle(), value);
    }

    public float getOpacity() {
        return nativeGetOpacity(getHandle());
    }

    public void setOpacity(float value) {
        nativeSetOpacity(getHandle(), value);
    }

    public CoreRenderer getRenderer() {
        return CoreRenderer.createFromHandle(nativeGetRenderer(getHandle()));
    }

    public void setRenderer(CoreRenderer value) {
        // A null renderer is sent as handle 0; this proxy keeps no reference to the Java renderer
        // object.
        nativeSetRenderer(getHandle(), value != null ? value.getHandle() : 0);
    }

    public CoreGraphicsRenderingMode getRenderingMode() {
        return CoreGraphicsRenderingMode.fromValue(nativeGetRenderingMode(getHandle()));
    }

    public void setRenderingMode(CoreGraphicsRenderingMode value) {
        // Unlike the object setters, a null mode is not mapped to 0: value.getValue() throws
        // NullPointerException.
        nativeSetRenderingMode(getHandle(), value.getValue());
    }

    public boolean getScaleSymbols() {
        return nativeGetScaleSymbols(getHandle());
    }

    public void setScaleSymbols(boolean value) {
        nativeSetScaleSymbols(getHandle(), value);
    }

    public CoreLayerSceneProperties getSceneProperties() {
        return CoreLayerSceneProperties.createCoreLayerScenePropertiesFromHandle(nativeGetSceneProperties(getHandle()));
    }

    public void setSceneProperties(CoreLayerSceneProperties value) {
        nativeSetSceneProperties(getHandle(), value != null ? value.getHandle() : 0);
    }

    public CoreArray getSelectedGraphics() {
        // Returns a CoreArray, while selectGraphics and unselectGraphics take a CoreVector.
        return CoreArray.createCoreArrayFromHandle(nativeGetSelectedGraphics(getHandle()));
    }

    public boolean getIsVisible() {
        return nativeGetIsVisible(getHandle());
    }

    public void setIsVisible(boolean value) {
        nativeSetIsVisible(getHandle(), value);
    }

    @Override
    public boolean getIsPopupEnabled() {
        return nativeGetIsPopupEnabled(getHandle());
    }

    @Override
    public void setIsPopupEnabled(boolean value) {
        nativeSetIsPopupEnabled(getHandle(), value);
    }

    @Override
    public CorePopupDefinition getPopupDefinition() {
        return CorePopupDefinition.createCorePopupDefinitionFromHandle(nativeGetPopupDefinition(getHandle()));
    }

    @Override
    public void setPopupDefinition(CorePopupDefinition value) {
        nativeSetPopupDefinition(getHandle(), value != null ? value.getHandle() : 0);
    }

    public void clearSelection() {
        nativeClearSelection(getHandle());
    }

    public void selectGraphics(CoreVector vector) {
        // A null vector is passed as handle 0, the same as in unselectGraphics.
        nativeSelectGraphics(getHandle(), vector != null ? vector.getHandle() : 0);
    }

    public void unselectGraphics(CoreVector vector) {
        nativeUnselectGraphics(getHandle(), vector != null ? vector.getHandle() : 0);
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
        // compareAndSet lets this branch run at most once, even if close and the finalizer run on
        // different threads.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // After this, every accessor sends handle 0 to native code, except getInstanceId once
            // its value is cached.
            mHandle = 0;
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // Exceptions from disposal are printed, not rethrown, and super.finalize runs
            // regardless.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreGraphicsOverlay.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
