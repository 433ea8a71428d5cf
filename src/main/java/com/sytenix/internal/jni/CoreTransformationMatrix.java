/*
 * Wraps a native transformation described by a rotation quaternion and a translation vector.
 * Instances come only from the static factories and from add and subtract. Each of these passes a
 * fresh native handle to createCoreTransformationMatrixFromHandle, so every result is a separate
 * object with its own release. The component getters read through the current handle, and after
 * dispose they pass handle 0 to native code.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over one native transformation matrix object.
 * The handle is released once, by close, dispose or finalize.
 */
public class CoreTransformationMatrix implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * The native pointer this wrapper owns. A value of 0 means no object, which is the state both
     * before adoption and after dispose.
     */
    protected long mHandle;

    static {
        // Runs before any constructor or static method of this class, so the environment is set
        // up before the first native call.
        ArcGISEnvironment.initialize();
    }

    /**
     * Private, so a wrapper exists only around a handle supplied by one of the factories.
     */
    private CoreTransformationMatrix() {
        this.mHandle = 0L;
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreTransformationMatrix createCoreTransformationMatrixFromHandle(long handle) {
        CoreTransformationMatrix result = null;
        if (handle != 0) {
            result = new CoreTransformationMatrix();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreTransformationMatrix.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public static CoreTransformationMatrix createIdentityMatrix() {
        // Native code builds the object, and a returned handle of 0 gives null instead of a
        // wrapper.
        return CoreTransformationMatrix.createCoreTransformationMatrixFromHandle(nativeCreateIdentityMatrix());
    }

    public static CoreTransformationMatrix createWithQuaternionAndTranslation(double quaternionX, double quaternionY, double quaternionZ, double quaternionW, double translationX, double translationY, double translationZ) {
        // The quaternion components are passed straight through in x, y, z, w order, then the
        // translation in x, y, z order. No normalisation or range check happens on the Java side.
        return CoreTransformationMatrix.createCoreTransformationMatrixFromHandle(nativeCreateWithQuaternionAndTranslation(quaternionX, quaternionY, quaternionZ, quaternionW, translationX, translationY, translationZ));
    }

    public double getQuaternionX() {
        // Each component getter is a live native read, and no value is cached on the Java side.
        return nativeGetQuaternionX(getHandle());
    }

    public double getQuaternionY() {
        return nativeGetQuaternionY(getHandle());
    }

    public double getQuaternionZ() {
        return nativeGetQuaternionZ(getHandle());
    }

    public double getQuaternionW() {
        return nativeGetQuaternionW(getHandle());
    }

    public double getTranslationX() {
        return nativeGetTranslationX(getHandle());
    }

    public double getTranslationY() {
        return nativeGetTranslationY(getHandle());
    }

    public double getTranslationZ() {
        return nativeGetTranslationZ(getHandle());
    }

    public CoreTransformationMatrix subtractTransformation(CoreTransformationMatrix transformationMatrix) {
        // Returns a new matrix wrapper and leaves both operand wrappers untouched, and a null
        // argument is sent as handle 0. The caller should close the result, or it is released only
        // when its finalizer runs.
        return CoreTransformationMatrix.createCoreTransformationMatrixFromHandle(nativeSubtractTransformation(getHandle(), transformationMatrix != null ? transformationMatrix.getHandle() : 0));
    }

    public CoreTransformationMatrix addTransformation(CoreTransformationMatrix transformationMatrix) {
        // Uses the same handle mapping and result ownership as subtractTransformation, and only
        // the native operation differs.
        return CoreTransformationMatrix.createCoreTransformationMatrixFromHandle(nativeAddTransformation(getHandle(), transformationMatrix != null ? transformationMatrix.getHandle() : 0));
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
            // Zeroing the field makes later getters pass 0 instead of a destroyed pointer.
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
        // An exception from disposeInner is printed rather than rethrown, so super.finalize still
        // runs in the finally block.
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreTransformationMatrix.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    private static native long nativeAddTransformation(long handle, long transformationMatrix);

    private static native long nativeCreateIdentityMatrix();

    private static native long nativeCreateWithQuaternionAndTranslation(double quaternionX, double quaternionY, double quaternionZ, double quaternionW, double translationX, double translationY, double translationZ);

    public static native void nativeDestroy(long handle);

    private static native double nativeGetQuaternionW(long handle);

    private static native double nativeGetQuaternionX(long handle);

    private static native double nativeGetQuaternionY(long handle);

    private static native double nativeGetQuaternionZ(long handle);

    private static native double nativeGetTranslationX(long handle);

    private static native double nativeGetTranslationY(long handle);

    private static native double nativeGetTranslationZ(long handle);

    private static native long nativeSubtractTransformation(long handle, long transformationMatrix);
}
