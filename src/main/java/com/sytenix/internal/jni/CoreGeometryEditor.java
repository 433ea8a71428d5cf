/*
 * Wraps a native geometry editor behind a long handle and forwards editing operations (start,
 * selection, vertex insertion and moves, undo and redo, stop) as static native calls on that
 * handle. Object arguments cross as their handles, with null sent as 0, and object results come
 * back wrapped through the other classes' factory methods. The five change notifications share one
 * pattern: the setter drops any earlier registration, keeps the listener in a WeakReference, and
 * registers this editor with native code, which later calls the matching on...Changed method.
 * Disposal unregisters all five callbacks while the handle is still valid, then destroys the
 * native editor and zeroes the handle, and mDisposed makes sure this happens once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java proxy over a native geometry editor object reached through mHandle.
 * close, dispose and finalize all go through disposeInner, so the native object is released once.
 */
public class CoreGeometryEditor implements Closeable {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    /**
     * Flips from false to true once and is never reset, so a second close, dispose or finalize
     * does nothing.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Native editor handle, nonzero after construction or adoption and set to 0 by disposeInner;
     * every wrapper method passes it unchanged through getHandle.
     */
    protected long mHandle;
    /**
     * Each of the five events has a pair of fields: the weakly held listener and the registration
     * handle that native code returned. A handle of 0 means nothing is registered, and the dispose
     * helpers test only the handle, not the listener.
     */
    private WeakReference<CoreCanRedoChangedCallbackListener> mCanRedoChangedCallbackListener;
    private long mCanRedoChangedCallbackHandle;
    private WeakReference<CoreCanUndoChangedCallbackListener> mCanUndoChangedCallbackListener;
    private long mCanUndoChangedCallbackHandle;
    private WeakReference<CoreGeometryChangedCallbackListener> mGeometryChangedCallbackListener;
    private long mGeometryChangedCallbackHandle;
    private WeakReference<CoreIsStartedChangedCallbackListener> mIsStartedChangedCallbackListener;
    private long mIsStartedChangedCallbackHandle;
    private WeakReference<CoreSelectedElementChangedCallbackListener> mSelectedElementChangedCallbackListener;
    private long mSelectedElementChangedCallbackHandle;

    private static native void nativeClearGeometry(long handle);
    private static native void nativeClearSelection(long handle);
    private static native long nativeCreate();
    private static native void nativeDeleteSelectedElement(long handle);
    public static native void nativeDestroy(long handle);
    private static native void nativeDestroyGeometryEditorCanRedoChangedCallback(long handle, long callbackHandle);
    private static native void nativeDestroyGeometryEditorCanUndoChangedCallback(long handle, long callbackHandle);
    private static native void nativeDestroyGeometryEditorGeometryChangedCallback(long handle, long callbackHandle);
    private static native void nativeDestroyGeometryEditorIsStartedChangedCallback(long handle, long callbackHandle);
    private static native void nativeDestroyGeometryEditorSelectedElementChangedCallback(long handle, long callbackHandle);
    private static native boolean nativeGetCanRedo(long handle);
    private static native boolean nativeGetCanUndo(long handle);
    private static native long nativeGetGeometry(long handle);
    private static native boolean nativeGetIsStarted(long handle);
    private static native boolean nativeGetIsVisible(long handle);
    private static native long nativeGetSelectedElement(long handle);
    private static native long nativeGetTool(long handle);
    private static native void nativeInsertVertex(long handle, long point);
    private static native void nativeMoveSelectedElement(long handle, long newPoint);
    private static native void nativeMoveSelectedElementWithDelta(long handle, double deltaX, double deltaY);
    private static native void nativeRedo(long handle);
    private static native void nativeReplaceGeometry(long handle, long geometry);
    private static native void nativeSelectGeometry(long handle);
    private static native void nativeSelectMidVertex(long handle, int partIndex, int vertexIndex);
    private static native void nativeSelectPart(long handle, int partIndex);
    private static native void nativeSelectVertex(long handle, int partIndex, int vertexIndex);
    private static native long nativeSetCanRedoChangedCallback(long handle, Object callbackTarget);
    private static native long nativeSetCanUndoChangedCallback(long handle, Object callbackTarget);
    private static native long nativeSetGeometryChangedCallback(long handle, Object callbackTarget);
    private static native long nativeSetIsStartedChangedCallback(long handle, Object callbackTarget);
    private static native void nativeSetIsVisible(long handle, boolean value);
    private static native long nativeSetSelectedElementChangedCallback(long handle, Object callbackTarget);
    private static native void nativeSetTool(long handle, long value);
    private static native void nativeStartWithGeometry(long handle, long initialGeometry);
    private static native void nativeStartWithGeometryType(long handle, int geometryType);
    private static native long nativeStop(long handle);
    private static native void nativeUndo(long handle);

    public CoreGeometryEditor() {
        // Each construction allocates a native editor, which this object destroys only in
        // disposeInner.
        mHandle = nativeCreate();
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreGeometryEditor createCoreGeometryEditorFromHandle(long handle) {
        // Stays null when handle is 0, so callers of this factory must check for null.
        CoreGeometryEditor proxy = null;
        if (handle != 0) {
            proxy = new CoreGeometryEditor();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreGeometryEditor.nativeDestroy(proxy.mHandle);
            }
            // Example: for handle 42 the constructor makes a native editor, which is destroyed
            // just above, and then mHandle becomes 42, so a later dispose calls nativeDestroy(42).
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public long getHandle() {
        return mHandle;
    }

    public boolean getCanRedo() {
        return nativeGetCanRedo(getHandle());
    }

    public boolean getCanUndo() {
        return nativeGetCanUndo(getHandle());
    }

    public CoreGeometry getGeometry() {
        // The wrapper comes from CoreGeometry.createFromHandle; the editor keeps no reference to
        // it, so releasing it is up to the caller.
        return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
    }

    public boolean getIsStarted() {
        return nativeGetIsStarted(getHandle());
    }

    public CoreGeometryEditorElement getSelectedElement() {
        return CoreGeometryEditorElement.createFromHandle(nativeGetSelectedElement(getHandle()));
    }

    public CoreGeometryEditorTool getTool() {
        return CoreGeometryEditorTool.createFromHandle(nativeGetTool(getHandle()));
    }

    public void setTool(CoreGeometryEditorTool value) {
        // A null tool is sent as handle 0. Every object parameter in this class uses the same
        // mapping; startWithGeometryType takes an enum instead.
        nativeSetTool(getHandle(), value != null ? value.getHandle() : 0);
    }

    public boolean getIsVisible() {
        return nativeGetIsVisible(getHandle());
    }

    public void setIsVisible(boolean value) {
        nativeSetIsVisible(getHandle(), value);
    }

    public CoreGeometry stop() {
        // The returned geometry is wrapped the same way as in getGeometry, and the editor keeps no
        // reference to it.
        return CoreGeometry.createFromHandle(nativeStop(getHandle()));
    }

    public void clearGeometry() {
        nativeClearGeometry(getHandle());
    }

    public void deleteSelectedElement() {
        nativeDeleteSelectedElement(getHandle());
    }

    public void insertVertex(CorePoint point) {
        nativeInsertVertex(getHandle(), point != null ? point.getHandle() : 0);
    }

    public void moveSelectedElementWithDelta(double deltaX, double deltaY) {
        // The deltas pass through with no range check here; even a move of (0, 0) still makes the
        // native call.
        nativeMoveSelectedElementWithDelta(getHandle(), deltaX, deltaY);
    }

    public void moveSelectedElement(CorePoint newPoint) {
        nativeMoveSelectedElement(getHandle(), newPoint != null ? newPoint.getHandle() : 0);
    }

    public void redo() {
        nativeRedo(getHandle());
    }

    public void replaceGeometry(CoreGeometry geometry) {
        nativeReplaceGeometry(getHandle(), geometry != null ? geometry.getHandle() : 0);
    }

    public void selectGeometry() {
        nativeSelectGeometry(getHandle());
    }

    public void selectMidVertex(int partIndex, int vertexIndex) {
        // The part and vertex indices are not validated on the Java side before the native call.
        nativeSelectMidVertex(getHandle(), partIndex, vertexIndex);
    }

    public void selectPart(int partIndex) {
        nativeSelectPart(getHandle(), partIndex);
    }

    public void selectVertex(int partIndex, int vertexIndex) {
        nativeSelectVertex(getHandle(), partIndex, vertexIndex);
    }

    public void clearSelection() {
        nativeClearSelection(getHandle());
    }

    public void undo() {
        nativeUndo(getHandle());
    }

    public void startWithGeometry(CoreGeometry initialGeometry) {
        nativeStartWithGeometry(getHandle(), initialGeometry != null ? initialGeometry.getHandle() : 0);
    }

    public void startWithGeometryType(CoreGeometryType geometryType) {
        // getValue is called directly, so a null geometryType throws NullPointerException before
        // any native call is made.
        nativeStartWithGeometryType(getHandle(), geometryType.getValue());
    }

    public void setCanRedoChangedCallback(CoreCanRedoChangedCallbackListener listener) {
        // at most one registration at a time; null only clears it
        disposeCanRedoChangedCallback();
        if (listener != null) {
            // The reference is weak, so the caller must keep the listener strongly reachable. Once
            // the listener is collected, onCanRedoChanged gets null from it and the event is
            // dropped.
            mCanRedoChangedCallbackListener = new WeakReference<>(listener);
            // Native code is given this editor, not the listener, so events arrive through
            // onCanRedoChanged, which looks up the listener again on every call.
            mCanRedoChangedCallbackHandle = nativeSetCanRedoChangedCallback(mHandle, this);
        }
    }

    private void disposeCanRedoChangedCallback() {
        if (mCanRedoChangedCallbackHandle != 0) {
            // Passes mHandle, so this call must come before the editor handle is destroyed and
            // zeroed; disposeInner keeps that order.
            nativeDestroyGeometryEditorCanRedoChangedCallback(mHandle, mCanRedoChangedCallbackHandle);
            // Resetting both fields makes a repeated dispose of the same callback a no-op.
            mCanRedoChangedCallbackHandle = 0;
            mCanRedoChangedCallbackListener = null;
        }
    }

    /**
     * Called from native code; objects that no live listener takes are disposed here.
     */
    public void onCanRedoChanged(boolean canRedo) {
        // The listener may be unset or already collected; in either case the boolean event is
        // simply ignored.
        CoreCanRedoChangedCallbackListener listener = mCanRedoChangedCallbackListener != null ? mCanRedoChangedCallbackListener.get() : null;
        if (listener != null) {
            listener.canRedoChanged(canRedo);
        }
    }

    public void setCanUndoChangedCallback(CoreCanUndoChangedCallbackListener listener) {
        // at most one registration at a time; null only clears it
        disposeCanUndoChangedCallback();
        if (listener != null) {
            mCanUndoChangedCallbackListener = new WeakReference<>(listener);
            // Same pattern as the can-redo registration: the weak listener is stored first, and
            // this editor is the native target.
            mCanUndoChangedCallbackHandle = nativeSetCanUndoChangedCallback(mHandle, this);
        }
    }

    private void disposeCanUndoChangedCallback() {
        if (mCanUndoChangedCallbackHandle != 0) {
            nativeDestroyGeometryEditorCanUndoChangedCallback(mHandle, mCanUndoChangedCallbackHandle);
            mCanUndoChangedCallbackHandle = 0;
            mCanUndoChangedCallbackListener = null;
        }
    }

    /**
     * Called from native code; objects that no live listener takes are disposed here.
     */
    public void onCanUndoChanged(boolean canUndo) {
        CoreCanUndoChangedCallbackListener listener = mCanUndoChangedCallbackListener != null ? mCanUndoChangedCallbackListener.get() : null;
        if (listener != null) {
            listener.canUndoChanged(canUndo);
        }
    }

    public void setGeometryChangedCallback(CoreGeometryChangedCallbackListener listener) {
        // at most one registration at a time; null only clears it
        disposeGeometryChangedCallback();
        if (listener != null) {
            mGeometryChangedCallbackListener = new WeakReference<>(listener);
            // Events come back through onGeometryChanged with a raw geometry handle, not a
            // wrapper.
            mGeometryChangedCallbackHandle = nativeSetGeometryChangedCallback(mHandle, this);
        }
    }

    private void disposeGeometryChangedCallback() {
        if (mGeometryChangedCallbackHandle != 0) {
            nativeDestroyGeometryEditorGeometryChangedCallback(mHandle, mGeometryChangedCallbackHandle);
            mGeometryChangedCallbackHandle = 0;
            mGeometryChangedCallbackListener = null;
        }
    }

    /**
     * Called from native code; objects that no live listener takes are disposed here.
     */
    public void onGeometryChanged(long geometry) {
        // The handle is wrapped before the listener is looked up, so a wrapper exists on both
        // paths, and a live listener receives it undisposed.
        CoreGeometry geometryValue = CoreGeometry.createFromHandle(geometry);
        CoreGeometryChangedCallbackListener listener = mGeometryChangedCallbackListener != null ? mGeometryChangedCallbackListener.get() : null;
        if (listener != null) {
            listener.geometryChanged(geometryValue);
        } else {
            if (geometryValue != null) {
                geometryValue.dispose();
            }
        }
    }

    public void setIsStartedChangedCallback(CoreIsStartedChangedCallbackListener listener) {
        // at most one registration at a time; null only clears it
        disposeIsStartedChangedCallback();
        if (listener != null) {
            mIsStartedChangedCallbackListener = new WeakReference<>(listener);
            // Same registration pattern; events reach onIsStartedChanged.
            mIsStartedChangedCallbackHandle = nativeSetIsStartedChangedCallback(mHandle, this);
        }
    }

    private void disposeIsStartedChangedCallback() {
        if (mIsStartedChangedCallbackHandle != 0) {
            nativeDestroyGeometryEditorIsStartedChangedCallback(mHandle, mIsStartedChangedCallbackHandle);
            mIsStartedChangedCallbackHandle = 0;
            mIsStartedChangedCallbackListener = null;
        }
    }

    /**
     * Called from native code; objects that no live listener takes are disposed here.
     */
    public void onIsStartedChanged(boolean isStarted) {
        CoreIsStartedChangedCallbackListener listener = mIsStartedChangedCallbackListener != null ? mIsStartedChangedCallbackListener.get() : null;
        if (listener != null) {
            listener.isStartedChanged(isStarted);
        }
    }

    public void setSelectedElementChangedCallback(CoreSelectedElementChangedCallbackListener listener) {
        // at most one registration at a time; null only clears it
        disposeSelectedElementChangedCallback();
        if (listener != null) {
            mSelectedElementChangedCallbackListener = new WeakReference<>(listener);
            // Same registration pattern; events carry an element handle to
            // onSelectedElementChanged.
            mSelectedElementChangedCallbackHandle = nativeSetSelectedElementChangedCallback(mHandle, this);
        }
    }

    private void disposeSelectedElementChangedCallback() {
        if (mSelectedElementChangedCallbackHandle != 0) {
            nativeDestroyGeometryEditorSelectedElementChangedCallback(mHandle, mSelectedElementChangedCallbackHandle);
            mSelectedElementChangedCallbackHandle = 0;
            mSelectedElementChangedCallbackListener = null;
        }
    }

    /**
     * Called from native code; objects that no live listener takes are disposed here.
     */
    public void onSelectedElementChanged(long geometryEditorElement) {
        // createFromHandle picks the element subclass from the native object type, so the listener
        // may get a part, vertex, mid vertex or geometry element.
        CoreGeometryEditorElement geometryEditorElementValue = CoreGeometryEditorElement.createFromHandle(geometryEditorElement);
        CoreSelectedElementChangedCallbackListener listener = mSelectedElementChangedCallbackListener != null ? mSelectedElementChangedCallbackListener.get() : null;
        if (listener != null) {
            listener.selectedElementChanged(geometryEditorElementValue);
        } else {
            if (geometryEditorElementValue != null) {
                geometryEditorElementValue.dispose();
            }
        }
    }

    @Override
    public void close() {
        // Lets try-with-resources release the native editor through the same once-only path.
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
            // The callbacks are removed first because each removal passes mHandle; once
            // nativeDestroy has run and the handle is zeroed, they would be passed 0.
            disposeCanRedoChangedCallback();
            disposeCanUndoChangedCallback();
            disposeGeometryChangedCallback();
            disposeIsStartedChangedCallback();
            disposeSelectedElementChangedCallback();
            // A handle of 0 skips the native destroy but still counts as disposed.
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            mHandle = 0;
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // If close or dispose already ran, compareAndSet fails here and nothing more is
            // released.
            disposeInner();
        } catch (Exception e) {
            // Only Exception is caught. The message and stack trace go to standard error, and the
            // finally block still runs super.finalize.
            System.err.println("Error - exception thrown in finalizer of CoreGeometryEditor.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
