package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java proxy over a native geometry editor tool object reached through mHandle.
 * close, dispose and finalize all go through disposeInner, so the native object is released once.
 */
public class CoreGeometryEditorTool implements Closeable {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    public static native void nativeDestroy(long handle);
    private static native int nativeGetObjectType(long handle);
    private static native long nativeGetStyle(long handle);
    private static native void nativeSetStyle(long handle, long value);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreGeometryEditorTool() {
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreGeometryEditorTool createCoreGeometryEditorToolFromHandle(long handle) {
        CoreGeometryEditorTool proxy = null;
        if (handle != 0) {
            proxy = new CoreGeometryEditorTool();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreGeometryEditorTool.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    /**
     * Wraps the handle in the subclass that its object type names; handle 0 gives null.
     */
    public static CoreGeometryEditorTool createFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        switch (CoreGeometryEditorToolType.fromValue(nativeGetObjectType(handle))) {
            case VERTEXTOOL:
                return CoreVertexTool.createCoreVertexToolFromHandle(handle);
            case FREEHANDTOOL:
                return CoreFreehandTool.createCoreFreehandToolFromHandle(handle);
            default:
                return createCoreGeometryEditorToolFromHandle(handle);
        }
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreGeometryEditorToolType getObjectType() {
        return CoreGeometryEditorToolType.fromValue(nativeGetObjectType(getHandle()));
    }

    public CoreGeometryEditorStyle getStyle() {
        return CoreGeometryEditorStyle.createCoreGeometryEditorStyleFromHandle(nativeGetStyle(getHandle()));
    }

    public void setStyle(CoreGeometryEditorStyle value) {
        nativeSetStyle(getHandle(), value != null ? value.getHandle() : 0);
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
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            mHandle = 0;
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreGeometryEditorTool.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
