/*
 * Wraps a native geoprocessing parameter set: an execution type given at creation, a dictionary of
 * inputs, output and process spatial references, and flags for returning M and Z values. A caller
 * either builds one with the public constructor from an execution type or receives one from
 * createCoreGeoprocessingParametersFromHandle, for example through
 * CoreGeoprocessingJob.getParameters. Both paths leave the proxy owning mHandle. Each getter and
 * setter forwards mHandle to a single native call.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java proxy over a native geoprocessing parameters object reached through mHandle.
 * close, dispose and finalize all go through disposeInner, so the native object is released once.
 */
public class CoreGeoprocessingParameters implements Closeable {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * This is 0 before a handle is adopted and after disposal, and every getter and setter passes
     * it to native code without checking it.
     */
    protected long mHandle;

    private static native long nativeCreateWithGeoprocessingExecutionType(int geoprocessingExecutionType);
    public static native void nativeDestroy(long handle);
    private static native int nativeGetExecutionType(long handle);
    private static native long nativeGetInputs(long handle);
    private static native long nativeGetOutputSpatialReference(long handle);
    private static native long nativeGetProcessSpatialReference(long handle);
    private static native boolean nativeGetReturnM(long handle);
    private static native boolean nativeGetReturnZ(long handle);
    private static native void nativeSetOutputSpatialReference(long handle, long value);
    private static native void nativeSetProcessSpatialReference(long handle, long value);
    private static native void nativeSetReturnM(long handle, boolean value);
    private static native void nativeSetReturnZ(long handle, boolean value);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreGeoprocessingParameters() {
    }

    public CoreGeoprocessingParameters(CoreGeoprocessingExecutionType geoprocessingExecutionType) {
        // A null geoprocessingExecutionType throws NullPointerException at getValue before any
        // native object is created.
        mHandle = nativeCreateWithGeoprocessingExecutionType(geoprocessingExecutionType.getValue());
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreGeoprocessingParameters createCoreGeoprocessingParametersFromHandle(long handle) {
        CoreGeoprocessingParameters proxy = null;
        if (handle != 0) {
            proxy = new CoreGeoprocessingParameters();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreGeoprocessingParameters.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        // Returns null for handle 0, so callers such as CoreGeoprocessingJob.getParameters give
        // null whenever their native getter returns 0.
        return proxy;
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreGeoprocessingExecutionType getExecutionType() {
        return CoreGeoprocessingExecutionType.fromValue(nativeGetExecutionType(getHandle()));
    }

    public CoreDictionary getInputs() {
        // Each call wraps the returned handle in a new CoreDictionary proxy, with no cached
        // instance.
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetInputs(getHandle()));
    }

    public CoreSpatialReference getOutputSpatialReference() {
        return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetOutputSpatialReference(getHandle()));
    }

    public void setOutputSpatialReference(CoreSpatialReference value) {
        // A null value is sent as handle 0, and setProcessSpatialReference follows the same null
        // rule.
        nativeSetOutputSpatialReference(getHandle(), value != null ? value.getHandle() : 0);
    }

    public CoreSpatialReference getProcessSpatialReference() {
        return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetProcessSpatialReference(getHandle()));
    }

    public void setProcessSpatialReference(CoreSpatialReference value) {
        nativeSetProcessSpatialReference(getHandle(), value != null ? value.getHandle() : 0);
    }

    public boolean getReturnM() {
        return nativeGetReturnM(getHandle());
    }

    public void setReturnM(boolean value) {
        nativeSetReturnM(getHandle(), value);
    }

    public boolean getReturnZ() {
        return nativeGetReturnZ(getHandle());
    }

    public void setReturnZ(boolean value) {
        nativeSetReturnZ(getHandle(), value);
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
            // Zeroing the handle after nativeDestroy means later calls pass 0 and not the
            // destroyed pointer.
            mHandle = 0;
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            // The exception is printed and not rethrown, and super.finalize runs from the finally
            // block whether or not disposal failed.
            System.err.println("Error - exception thrown in finalizer of CoreGeoprocessingParameters.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
