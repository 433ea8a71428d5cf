/*
 * Wraps a native editor style object that holds nine symbol properties and an opacity, and each
 * getter or setter is a single native call on mHandle. Symbols cross as handles: setters send a
 * symbol's handle or 0 for null, and getters wrap the returned handle through
 * CoreSymbol.createFromHandle. The class either creates its own native object or adopts one, and
 * disposeInner releases it once, guarded by mDisposed.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java proxy over a native geometry editor style object reached through mHandle.
 * close, dispose and finalize all go through disposeInner, so the native object is released once.
 */
public class CoreGeometryEditorStyle implements Closeable {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    /**
     * Set once by disposeInner and never reset; close, dispose and finalize all share this flag.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Native style handle, which comes from nativeCreate or adoption and is 0 after disposal;
     * getters and setters pass it as it is.
     */
    protected long mHandle;

    private static native long nativeCreate();
    public static native void nativeDestroy(long handle);
    private static native long nativeGetFeedbackLineSymbol(long handle);
    private static native long nativeGetFeedbackVertexSymbol(long handle);
    private static native long nativeGetFillSymbol(long handle);
    private static native long nativeGetLineSymbol(long handle);
    private static native long nativeGetMidVertexSymbol(long handle);
    private static native float nativeGetOpacity(long handle);
    private static native long nativeGetSelectedMidVertexSymbol(long handle);
    private static native long nativeGetSelectedVertexSymbol(long handle);
    private static native long nativeGetVertexSymbol(long handle);
    private static native long nativeGetVertexTextSymbol(long handle);
    private static native void nativeSetFeedbackLineSymbol(long handle, long value);
    private static native void nativeSetFeedbackVertexSymbol(long handle, long value);
    private static native void nativeSetFillSymbol(long handle, long value);
    private static native void nativeSetLineSymbol(long handle, long value);
    private static native void nativeSetMidVertexSymbol(long handle, long value);
    private static native void nativeSetOpacity(long handle, float value);
    private static native void nativeSetSelectedMidVertexSymbol(long handle, long value);
    private static native void nativeSetSelectedVertexSymbol(long handle, long value);
    private static native void nativeSetVertexSymbol(long handle, long value);
    private static native void nativeSetVertexTextSymbol(long handle, long value);

    public CoreGeometryEditorStyle() {
        // A new style owns a freshly created native object, which only disposeInner destroys.
        mHandle = nativeCreate();
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreGeometryEditorStyle createCoreGeometryEditorStyleFromHandle(long handle) {
        // Example: handle 0 returns null without creating anything. Handle 7 creates a proxy,
        // destroys the native style that proxy just made, and adopts 7, so a later dispose
        // destroys 7.
        CoreGeometryEditorStyle proxy = null;
        if (handle != 0) {
            proxy = new CoreGeometryEditorStyle();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreGeometryEditorStyle.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreSymbol getFeedbackLineSymbol() {
        // Every symbol getter wraps its native result through CoreSymbol.createFromHandle, and
        // this style keeps no reference to the returned wrapper.
        return CoreSymbol.createFromHandle(nativeGetFeedbackLineSymbol(getHandle()));
    }

    public void setFeedbackLineSymbol(CoreSymbol value) {
        // A null symbol is sent as handle 0, and every symbol setter in this class uses the same
        // mapping.
        nativeSetFeedbackLineSymbol(getHandle(), value != null ? value.getHandle() : 0);
    }

    public CoreSymbol getFeedbackVertexSymbol() {
        return CoreSymbol.createFromHandle(nativeGetFeedbackVertexSymbol(getHandle()));
    }

    public void setFeedbackVertexSymbol(CoreSymbol value) {
        nativeSetFeedbackVertexSymbol(getHandle(), value != null ? value.getHandle() : 0);
    }

    public CoreSymbol getFillSymbol() {
        return CoreSymbol.createFromHandle(nativeGetFillSymbol(getHandle()));
    }

    public void setFillSymbol(CoreSymbol value) {
        nativeSetFillSymbol(getHandle(), value != null ? value.getHandle() : 0);
    }

    public CoreSymbol getLineSymbol() {
        return CoreSymbol.createFromHandle(nativeGetLineSymbol(getHandle()));
    }

    public void setLineSymbol(CoreSymbol value) {
        nativeSetLineSymbol(getHandle(), value != null ? value.getHandle() : 0);
    }

    public CoreSymbol getMidVertexSymbol() {
        return CoreSymbol.createFromHandle(nativeGetMidVertexSymbol(getHandle()));
    }

    public void setMidVertexSymbol(CoreSymbol value) {
        nativeSetMidVertexSymbol(getHandle(), value != null ? value.getHandle() : 0);
    }

    public float getOpacity() {
        // Opacity is a float passed through in both directions, with no clamping or range check on
        // this side.
        return nativeGetOpacity(getHandle());
    }

    public void setOpacity(float value) {
        nativeSetOpacity(getHandle(), value);
    }

    public CoreSymbol getSelectedMidVertexSymbol() {
        return CoreSymbol.createFromHandle(nativeGetSelectedMidVertexSymbol(getHandle()));
    }

    public void setSelectedMidVertexSymbol(CoreSymbol value) {
        nativeSetSelectedMidVertexSymbol(getHandle(), value != null ? value.getHandle() : 0);
    }

    public CoreSymbol getSelectedVertexSymbol() {
        return CoreSymbol.createFromHandle(nativeGetSelectedVertexSymbol(getHandle()));
    }

    public void setSelectedVertexSymbol(CoreSymbol value) {
        nativeSetSelectedVertexSymbol(getHandle(), value != null ? value.getHandle() : 0);
    }

    public CoreSymbol getVertexSymbol() {
        return CoreSymbol.createFromHandle(nativeGetVertexSymbol(getHandle()));
    }

    public void setVertexSymbol(CoreSymbol value) {
        nativeSetVertexSymbol(getHandle(), value != null ? value.getHandle() : 0);
    }

    public CoreSymbol getVertexTextSymbol() {
        return CoreSymbol.createFromHandle(nativeGetVertexTextSymbol(getHandle()));
    }

    public void setVertexTextSymbol(CoreSymbol value) {
        nativeSetVertexTextSymbol(getHandle(), value != null ? value.getHandle() : 0);
    }

    @Override
    public void close() {
        // Lets try-with-resources release the native style through the once-only path.
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    /**
     * Runs once: compareAndSet lets only the first of close, dispose or finalize through.
     */
    private void disposeInner() {
        // compareAndSet makes the body run at most once, even if close and finalize overlap.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Zeroing the handle after destruction means getHandle reports 0 for a disposed style.
            mHandle = 0;
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // Any Exception from disposal is logged to standard error rather than rethrown, and
            // super.finalize still runs in the finally block.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreGeometryEditorStyle.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
