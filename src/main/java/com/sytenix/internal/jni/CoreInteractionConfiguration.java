/*
 * Keeps one native interaction configuration alive behind a long handle and turns each Java getter
 * or setter into a static native call that takes that handle first. A proxy either makes its own
 * native object through the public constructor or takes over an existing handle through the
 * factory method. The handle is the only shared state: every accessor reads it through getHandle,
 * and disposeInner clears it. Release goes close, then dispose, then disposeInner; finalize calls
 * disposeInner as a fallback, and the atomic flag lets only one of them destroy the object.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java proxy over a native interaction configuration object reached through mHandle.
 * close, dispose and finalize all go through disposeInner, so the native object is released once.
 */
public class CoreInteractionConfiguration implements Closeable {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    /**
     * Set once by the first disposeInner call, so repeated or concurrent close, dispose and
     * finalize calls cannot destroy the same native object twice.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Address of the native object; 0 means there is none, either because this proxy was never
     * given one or because it has been disposed.
     */
    protected long mHandle;

    /**
     * Every native function except this one takes the handle as its first argument, so each Java
     * call works on whatever object mHandle points to at that moment.
     */
    private static native long nativeCreate();
    public static native void nativeDestroy(long handle);
    private static native boolean nativeGetAllowDeletingSelectedElement(long handle);
    private static native boolean nativeGetAllowGeometrySelection(long handle);
    private static native boolean nativeGetAllowMidVertexSelection(long handle);
    private static native boolean nativeGetAllowMovingSelectedElement(long handle);
    private static native boolean nativeGetAllowPartCreation(long handle);
    private static native boolean nativeGetAllowPartSelection(long handle);
    private static native boolean nativeGetAllowVertexCreation(long handle);
    private static native boolean nativeGetAllowVertexSelection(long handle);
    private static native boolean nativeGetRequireSelectionBeforeMove(long handle);
    private static native void nativeSetAllowCreation(long handle, boolean value);
    private static native void nativeSetAllowDeletingSelectedElement(long handle, boolean value);
    private static native void nativeSetAllowDeletion(long handle, boolean value);
    private static native void nativeSetAllowGeometrySelection(long handle, boolean value);
    private static native void nativeSetAllowMidVertexSelection(long handle, boolean value);
    private static native void nativeSetAllowMovingSelectedElement(long handle, boolean value);
    private static native void nativeSetAllowPartCreation(long handle, boolean value);
    private static native void nativeSetAllowPartSelection(long handle, boolean value);
    private static native void nativeSetAllowSelection(long handle, boolean value);
    private static native void nativeSetAllowTransformation(long handle, boolean value);
    private static native void nativeSetAllowVertexCreation(long handle, boolean value);
    private static native void nativeSetAllowVertexSelection(long handle, boolean value);
    private static native void nativeSetRequireSelectionBeforeMove(long handle, boolean value);

    /**
     * Unlike most proxies here, this no-argument constructor is public and allocates a native
     * object at once.
     */
    public CoreInteractionConfiguration() {
        mHandle = nativeCreate();
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreInteractionConfiguration createCoreInteractionConfigurationFromHandle(long handle) {
        CoreInteractionConfiguration proxy = null;
        if (handle != 0) {
            // This constructor calls nativeCreate, so mHandle is normally non-zero here and the
            // destroy branch below really runs, dropping that object before the adopted handle
            // takes its place.
            proxy = new CoreInteractionConfiguration();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreInteractionConfiguration.nativeDestroy(proxy.mHandle);
            }
            // From here the proxy owns the given handle, and disposing the proxy destroys that
            // native object.
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public long getHandle() {
        return mHandle;
    }

    /**
     * Getters keep no Java-side copy, so each call reads the current value from the native object
     * again.
     */
    public boolean getAllowDeletingSelectedElement() {
        return nativeGetAllowDeletingSelectedElement(getHandle());
    }

    public void setAllowDeletingSelectedElement(boolean value) {
        nativeSetAllowDeletingSelectedElement(getHandle(), value);
    }

    public boolean getAllowGeometrySelection() {
        return nativeGetAllowGeometrySelection(getHandle());
    }

    public void setAllowGeometrySelection(boolean value) {
        nativeSetAllowGeometrySelection(getHandle(), value);
    }

    public boolean getAllowMidVertexSelection() {
        return nativeGetAllowMidVertexSelection(getHandle());
    }

    public void setAllowMidVertexSelection(boolean value) {
        nativeSetAllowMidVertexSelection(getHandle(), value);
    }

    public boolean getAllowMovingSelectedElement() {
        return nativeGetAllowMovingSelectedElement(getHandle());
    }

    public void setAllowMovingSelectedElement(boolean value) {
        nativeSetAllowMovingSelectedElement(getHandle(), value);
    }

    public boolean getAllowPartCreation() {
        return nativeGetAllowPartCreation(getHandle());
    }

    public void setAllowPartCreation(boolean value) {
        nativeSetAllowPartCreation(getHandle(), value);
    }

    public boolean getAllowPartSelection() {
        return nativeGetAllowPartSelection(getHandle());
    }

    public void setAllowPartSelection(boolean value) {
        nativeSetAllowPartSelection(getHandle(), value);
    }

    public boolean getAllowVertexCreation() {
        return nativeGetAllowVertexCreation(getHandle());
    }

    public void setAllowVertexCreation(boolean value) {
        nativeSetAllowVertexCreation(getHandle(), value);
    }

    public boolean getAllowVertexSelection() {
        return nativeGetAllowVertexSelection(getHandle());
    }

    public void setAllowVertexSelection(boolean value) {
        nativeSetAllowVertexSelection(getHandle(), value);
    }

    public boolean getRequireSelectionBeforeMove() {
        return nativeGetRequireSelectionBeforeMove(getHandle());
    }

    public void setRequireSelectionBeforeMove(boolean value) {
        nativeSetRequireSelectionBeforeMove(getHandle(), value);
    }

    /**
     * This setter and the three after it have no getter in this class, so their values cannot be
     * read back through this proxy.
     */
    public void setAllowCreation(boolean value) {
        nativeSetAllowCreation(getHandle(), value);
    }

    public void setAllowDeletion(boolean value) {
        nativeSetAllowDeletion(getHandle(), value);
    }

    public void setAllowSelection(boolean value) {
        nativeSetAllowSelection(getHandle(), value);
    }

    public void setAllowTransformation(boolean value) {
        nativeSetAllowTransformation(getHandle(), value);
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
        // compareAndSet flips the flag from false to true atomically, so only the first caller
        // passes and any later call does nothing.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Zeroed even when it was already 0. Any accessor called after disposal passes handle
            // 0 to the native side.
            mHandle = 0;
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // The JVM ignores exceptions thrown out of finalize, so this one is caught and printed
            // to make it visible. super.finalize runs in finally whatever happens.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreInteractionConfiguration.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
