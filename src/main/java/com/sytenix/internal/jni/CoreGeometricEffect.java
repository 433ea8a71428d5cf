/*
 * Wraps a native geometric effect handle and lets callers clone it, compare it, hash it and read
 * its type. Disposal through close, dispose or the finalizer destroys the native object once.
 * createFromHandle picks the subclass wrapper from the native type code.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGeometricEffect implements Closeable {
    /**
     * Native object handle, which is 0 after disposal. It is protected so that subclass wrappers
     * such as the dash effect share it.
     */
    protected long mHandle;

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    private static native long nativeClone(long handle);

    public static native void nativeDestroy(long handle);

    private static native boolean nativeEquals(long handle, long otherHandle);

    private static native long nativeGetHash(long handle);

    private static native int nativeGetObjectType(long handle);

    /**
     * Wraps the native copy through createFromHandle, so the result is the typed subclass wrapper.
     */
    public CoreGeometricEffect clone() {
        return createFromHandle(nativeClone(getHandle()));
    }

    public static CoreGeometricEffect createCoreGeometricEffectFromHandle(long handle) {
        CoreGeometricEffect object = null;
        if (handle != 0L) {
            object = new CoreGeometricEffect();
            if (object.mHandle != 0L)
                nativeDestroy(object.mHandle);
            object.mHandle = handle;
        }
        return object;
    }
  
    /**
     * Only DASHGEOMETRICEFFECT has a wrapper here. A handle whose native type is UNKNOWN (-1)
     * reaches the default branch and throws. A 0 handle returns null without querying the native
     * side.
     */
    public static CoreGeometricEffect createFromHandle(long handle) {
        CoreGeometricEffect coreObject = null;
        if (handle != 0L) {
            CoreGeometricEffectType coreObjectType = CoreGeometricEffectType.fromValue(nativeGetObjectType(handle));
            switch (coreObjectType) {
                case DASHGEOMETRICEFFECT:
                    coreObject = CoreDashGeometricEffect.createCoreDashGeometricEffectFromHandle(handle);
                    break;
                default:
                    throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " +
                            coreObjectType.toString());
            }
        }
        return coreObject;
    }

    /**
     * The compareAndSet makes the destroy run once even if dispose and the finalizer overlap.
     * Zeroing the handle means later calls pass 0.
     */
    private void disposeInner() {
        if (this.mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0L)
                nativeDestroy(getHandle());
            this.mHandle = 0L;
        }
    }

    public void close() {
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    /**
     * This overloads rather than overrides Object.equals. A null argument is compared natively as
     * handle 0.
     */
    public boolean equals(CoreGeometricEffect other) {
        return nativeEquals(getHandle(), (other != null) ? other.getHandle() : 0L);
    }

    public void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreGeometricEffect.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public long getHandle() {
        return this.mHandle;
    }

    /**
     * The hash comes from the native side, so it is computed from the native object rather than
     * from this Java wrapper.
     */
    public long getHash() {
        return nativeGetHash(getHandle());
    }

    public CoreGeometricEffectType getObjectType() { return CoreGeometricEffectType.fromValue(nativeGetObjectType(getHandle())); }

    static {
        ArcGISEnvironment.initialize();
    }
}
