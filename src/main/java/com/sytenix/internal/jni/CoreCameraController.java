/*
 * Wraps one native camera controller handle in a Java object that can be released through close,
 * dispose or the finalizer. createFromHandle asks native code for the object's type and passes the
 * handle to the matching subclass factory; any type it does not list gets a plain
 * CoreCameraController. Subclasses share the protected mHandle field. disposeInner checks
 * mDisposed so the native destroy runs at most once, and it then sets the handle to 0. The static
 * initializer calls ArcGISEnvironment.initialize when the class loads, before any of its native
 * methods can run.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native camera controller handle; 0 means none. close, dispose and
 * finalize release it once.
 */
public class CoreCameraController implements Closeable {
    /**
     * Protected so that subclass factories can assign it directly; it is set to 0 once the wrapper
     * is disposed.
     */
    protected long mHandle;
    /**
     * compareAndSet on this flag lets only the first of close, dispose or finalize destroy the
     * handle, even when those calls come from different threads at the same time.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public static native void nativeDestroy(long handle);
    private static native int nativeGetObjectType(long handle);

    static {
        // Runs once when the class loads, so the environment is initialized before any native call
        // from this class.
        ArcGISEnvironment.initialize();
    }

    protected CoreCameraController() {
        mHandle = 0L;
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreCameraController createCoreCameraControllerFromHandle(long handle) {
        // A zero handle means there is no native object, so no wrapper is built and the caller
        // gets null.
        if (handle == 0) {
            return null;
        }
        CoreCameraController wrapper = new CoreCameraController();
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    /**
     * Adopts the given handle in the wrapper class that matches its native type. Handle 0 gives null.
     */
    public static CoreCameraController createFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        // The native type code is mapped to an enum before the switch. For example,
        // GLOBECAMERACONTROLLER produces a CoreGlobeCameraController that adopts the same handle.
        CoreCameraControllerType type = CoreCameraControllerType.fromValue(nativeGetObjectType(handle));
        switch (type) {
            case GLOBECAMERACONTROLLER:
                return CoreGlobeCameraController.createCoreGlobeCameraControllerFromHandle(handle);
            case ORBITGEOELEMENTCAMERACONTROLLER:
                return CoreOrbitGeoElementCameraController.createCoreOrbitGeoElementCameraControllerFromHandle(handle);
            case ORBITLOCATIONCAMERACONTROLLER:
                return CoreOrbitLocationCameraController.createCoreOrbitLocationCameraControllerFromHandle(handle);
            case TRANSFORMATIONMATRIXCAMERACONTROLLER:
                return CoreTransformationMatrixCameraController.createCoreTransformationMatrixCameraControllerFromHandle(handle);
            // Any type not listed above still gets a wrapper, but only as the base class, so
            // subclass methods are not available on it.
            default:
                return createCoreCameraControllerFromHandle(handle);
        }
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreCameraControllerType getObjectType() {
        return CoreCameraControllerType.fromValue(nativeGetObjectType(getHandle()));
    }

    private void disposeInner() {
        // Only the call that flips the flag from false to true gets inside; every later call does
        // nothing.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Zeroing the handle makes getHandle report that there is no native object, and it
            // keeps a released handle from reaching native code again through this wrapper.
            mHandle = 0L;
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
        // A failure during disposal is caught and logged to standard error, and the finally block
        // still runs super.finalize. Only Exception is caught, so other Throwables pass through.
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreCameraController.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
