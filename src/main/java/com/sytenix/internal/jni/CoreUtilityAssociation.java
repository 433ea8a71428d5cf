package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over one native utility association object.
 * The handle is released once, by close, dispose or finalize.
 */
public class CoreUtilityAssociation implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    static {
        // Runs before any constructor or static method of this class, so the environment is set
        // up before the first native call.
        ArcGISEnvironment.initialize();
    }

    private CoreUtilityAssociation() {
        this.mHandle = 0L;
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreUtilityAssociation createCoreUtilityAssociationFromHandle(long handle) {
        CoreUtilityAssociation result = null;
        if (handle != 0) {
            result = new CoreUtilityAssociation();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreUtilityAssociation.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreUtilityAssociationType getAssociationType() {
        return CoreUtilityAssociationType.fromValue(nativeGetAssociationType(getHandle()));
    }

    public double getFractionAlongEdge() {
        return nativeGetFractionAlongEdge(getHandle());
    }

    public CoreUtilityElement getFromElement() {
        return CoreUtilityElement.createCoreUtilityElementFromHandle(nativeGetFromElement(getHandle()));
    }

    public CoreGeometry getGeometry() {
        return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
    }

    public CoreGUID getGlobalId() {
        return CoreGUID.createCoreGUIDFromHandle(nativeGetGlobalId(getHandle()));
    }

    public CoreUtilityElement getToElement() {
        return CoreUtilityElement.createCoreUtilityElementFromHandle(nativeGetToElement(getHandle()));
    }

    public boolean getIsContainmentVisible() {
        return nativeGetIsContainmentVisible(getHandle());
    }

    public long getHandle() {
        return this.mHandle;
    }

    private void disposeInner() {
        // compareAndSet lets only the first of close, dispose or finalize release anything.
        if (this.mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            this.mHandle = 0L;
        }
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
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreUtilityAssociation.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public static native void nativeDestroy(long handle);

    private static native int nativeGetAssociationType(long handle);

    private static native double nativeGetFractionAlongEdge(long handle);

    private static native long nativeGetFromElement(long handle);

    private static native long nativeGetGeometry(long handle);

    private static native long nativeGetGlobalId(long handle);

    private static native boolean nativeGetIsContainmentVisible(long handle);

    private static native long nativeGetToElement(long handle);
}
