package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java proxy over a native geometry editor element object reached through mHandle.
 * close, dispose and finalize all go through disposeInner, so the native object is released once.
 */
public class CoreGeometryEditorElement implements Closeable {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    public static native void nativeDestroy(long handle);
    private static native boolean nativeGetCanDelete(long handle);
    private static native boolean nativeGetCanMove(long handle);
    private static native long nativeGetExtent(long handle);
    private static native int nativeGetObjectType(long handle);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreGeometryEditorElement() {
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreGeometryEditorElement createCoreGeometryEditorElementFromHandle(long handle) {
        CoreGeometryEditorElement proxy = null;
        if (handle != 0) {
            proxy = new CoreGeometryEditorElement();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreGeometryEditorElement.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    /**
     * Wraps the handle in the subclass that its object type names; handle 0 gives null.
     */
    public static CoreGeometryEditorElement createFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        switch (CoreGeometryEditorElementType.fromValue(nativeGetObjectType(handle))) {
            case GEOMETRYEDITORGEOMETRY:
                return CoreGeometryEditorGeometry.createCoreGeometryEditorGeometryFromHandle(handle);
            case GEOMETRYEDITORPART:
                return CoreGeometryEditorPart.createCoreGeometryEditorPartFromHandle(handle);
            case GEOMETRYEDITORVERTEX:
                return CoreGeometryEditorVertex.createCoreGeometryEditorVertexFromHandle(handle);
            case GEOMETRYEDITORMIDVERTEX:
                return CoreGeometryEditorMidVertex.createCoreGeometryEditorMidVertexFromHandle(handle);
            default:
                return createCoreGeometryEditorElementFromHandle(handle);
        }
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreGeometryEditorElementType getObjectType() {
        return CoreGeometryEditorElementType.fromValue(nativeGetObjectType(getHandle()));
    }

    public boolean getCanDelete() {
        return nativeGetCanDelete(getHandle());
    }

    public boolean getCanMove() {
        return nativeGetCanMove(getHandle());
    }

    public CoreEnvelope getExtent() {
        return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetExtent(getHandle()));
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
            System.err.println("Error - exception thrown in finalizer of CoreGeometryEditorElement.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
