/*
 * Wraps a native grid object held by a long handle, and sends every property read or write to a
 * static native method with that handle as its first argument. Enum properties cross the boundary
 * as ints, converted with fromValue on the way out and getValue on the way in. Symbol properties
 * cross as handles: returned handles are wrapped by CoreSymbol.createFromHandle, and a null symbol
 * is sent as 0. The handle is set once when createCoreGridFromHandle adopts it and reset to 0 on
 * disposal, so any call after dispose passes 0 to native code.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java proxy over a native grid object reached through mHandle.
 * close, dispose and finalize all go through disposeInner, so the native object is released once.
 */
public class CoreGrid implements Closeable {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    /**
     * Stays true after the first disposal, so the native object is destroyed at most once even if
     * finalize runs after close.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Protected so the factory and subclasses can assign it directly; 0 means this proxy owns no
     * native object.
     */
    protected long mHandle;

    public static native void nativeDestroy(long handle);
    private static native boolean nativeGetIsVisible(long handle);
    private static native double nativeGetLabelOffset(long handle);
    private static native int nativeGetLabelPosition(long handle);
    private static native boolean nativeGetLabelVisibility(long handle);
    private static native long nativeGetLevelCount(long handle);
    /**
     * The long argument selects which symbol is read and is passed to native code unchanged; the
     * setters below take the same key.
     */
    private static native long nativeGetLineSymbol(long handle, long value);
    private static native int nativeGetObjectType(long handle);
    private static native long nativeGetTextSymbol(long handle, long value);
    private static native void nativeSetIsVisible(long handle, boolean value);
    private static native void nativeSetLabelOffset(long handle, double value);
    private static native void nativeSetLabelPosition(long handle, int value);
    private static native void nativeSetLabelVisibility(long handle, boolean value);
    private static native void nativeSetLineSymbol(long handle, long value, long lineSymbol);
    private static native void nativeSetTextSymbol(long handle, long value, long textSymbol);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreGrid() {
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreGrid createCoreGridFromHandle(long handle) {
        CoreGrid proxy = null;
        if (handle != 0) {
            proxy = new CoreGrid();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreGrid.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public long getHandle() {
        return mHandle;
    }

    public double getLabelOffset() {
        return nativeGetLabelOffset(getHandle());
    }

    public void setLabelOffset(double value) {
        nativeSetLabelOffset(getHandle(), value);
    }

    public CoreGridLabelPosition getLabelPosition() {
        // The native int is mapped back to the enum by fromValue.
        return CoreGridLabelPosition.fromValue(nativeGetLabelPosition(getHandle()));
    }

    public void setLabelPosition(CoreGridLabelPosition value) {
        // A null value throws NullPointerException at getValue, before any native call is made.
        nativeSetLabelPosition(getHandle(), value.getValue());
    }

    public boolean getLabelVisibility() {
        return nativeGetLabelVisibility(getHandle());
    }

    public void setLabelVisibility(boolean value) {
        nativeSetLabelVisibility(getHandle(), value);
    }

    public long getLevelCount() {
        return nativeGetLevelCount(getHandle());
    }

    public CoreGridType getObjectType() {
        return CoreGridType.fromValue(nativeGetObjectType(getHandle()));
    }

    public boolean getIsVisible() {
        return nativeGetIsVisible(getHandle());
    }

    public void setIsVisible(boolean value) {
        nativeSetIsVisible(getHandle(), value);
    }

    public CoreSymbol getLineSymbol(long value) {
        // The returned handle goes to CoreSymbol.createFromHandle, which builds the Java wrapper.
        return CoreSymbol.createFromHandle(nativeGetLineSymbol(getHandle(), value));
    }

    public CoreSymbol getTextSymbol(long value) {
        return CoreSymbol.createFromHandle(nativeGetTextSymbol(getHandle(), value));
    }

    public void setLineSymbol(long value, CoreSymbol lineSymbol) {
        // A null symbol is sent as handle 0.
        nativeSetLineSymbol(getHandle(), value, lineSymbol != null ? lineSymbol.getHandle() : 0);
    }

    public void setTextSymbol(long value, CoreSymbol textSymbol) {
        nativeSetTextSymbol(getHandle(), value, textSymbol != null ? textSymbol.getHandle() : 0);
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
            // Skips nativeDestroy for a proxy that never adopted a handle.
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Reset so later getHandle calls return 0 rather than the freed handle.
            mHandle = 0;
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            // The exception is only logged, not rethrown, and the finally block still calls
            // super.finalize.
            System.err.println("Error - exception thrown in finalizer of CoreGrid.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
