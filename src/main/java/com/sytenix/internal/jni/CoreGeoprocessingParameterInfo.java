/*
 * Exposes metadata of a native geoprocessing parameter: names and texts, direction, data types,
 * the required flag, a choice list and a default value. The constructor is protected and creates
 * nothing, so instances are normally made by createCoreGeoprocessingParameterInfoFromHandle, after
 * which the proxy owns that handle. Each getter forwards mHandle to one native getter and converts
 * the result: UTF-8 byte arrays become Strings, int codes go through fromValue, and handles become
 * new wrapper objects.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java proxy over a native geoprocessing parameter info object reached through mHandle.
 * close, dispose and finalize all go through disposeInner, so the native object is released once.
 */
public class CoreGeoprocessingParameterInfo implements Closeable {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    /**
     * disposeInner sets this once, so a second close, dispose or finalize does not destroy the
     * same native object again.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Native pointer. It is 0 when nothing is owned, either before adoption or after disposal.
     */
    protected long mHandle;

    public static native void nativeDestroy(long handle);
    private static native byte[] nativeGetCategory(long handle);
    private static native long nativeGetChoiceList(long handle);
    private static native int nativeGetDataType(long handle);
    private static native long nativeGetDefaultParameter(long handle);
    private static native byte[] nativeGetDescription(long handle);
    private static native int nativeGetDirection(long handle);
    private static native byte[] nativeGetDisplayName(long handle);
    private static native boolean nativeGetFeaturesRequireGeometry(long handle);
    private static native boolean nativeGetIsRequired(long handle);
    private static native int nativeGetMultiValueDataType(long handle);
    private static native byte[] nativeGetName(long handle);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreGeoprocessingParameterInfo() {
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreGeoprocessingParameterInfo createCoreGeoprocessingParameterInfoFromHandle(long handle) {
        CoreGeoprocessingParameterInfo proxy = null;
        if (handle != 0) {
            proxy = new CoreGeoprocessingParameterInfo();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreGeoprocessingParameterInfo.nativeDestroy(proxy.mHandle);
            }
            // The proxy now owns handle, and disposing the proxy calls nativeDestroy on this
            // value, so the same handle should not also be released elsewhere.
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public long getHandle() {
        return mHandle;
    }

    public String getCategory() {
        byte[] bytes = nativeGetCategory(getHandle());
        // A null byte array from native code gives null, not an empty String, and non-null bytes
        // are decoded as UTF-8.
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public CoreArray getChoiceList() {
        return CoreArray.createCoreArrayFromHandle(nativeGetChoiceList(getHandle()));
    }

    public CoreGeoprocessingParameterType getDataType() {
        return CoreGeoprocessingParameterType.fromValue(nativeGetDataType(getHandle()));
    }

    public CoreGeoprocessingParameter getDefaultParameter() {
        // Goes through the dispatching factory, so the result is typed by the native object type.
        // For example, a default whose type is GEOPROCESSINGDOUBLE comes back as a
        // CoreGeoprocessingDouble, and handle 0 gives null.
        return CoreGeoprocessingParameter.createFromHandle(nativeGetDefaultParameter(getHandle()));
    }

    public String getDescription() {
        byte[] bytes = nativeGetDescription(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public CoreGeoprocessingParameterDirection getDirection() {
        return CoreGeoprocessingParameterDirection.fromValue(nativeGetDirection(getHandle()));
    }

    public String getDisplayName() {
        byte[] bytes = nativeGetDisplayName(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public boolean getFeaturesRequireGeometry() {
        return nativeGetFeaturesRequireGeometry(getHandle());
    }

    public CoreGeoprocessingParameterType getMultiValueDataType() {
        return CoreGeoprocessingParameterType.fromValue(nativeGetMultiValueDataType(getHandle()));
    }

    public String getName() {
        byte[] bytes = nativeGetName(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public boolean getIsRequired() {
        return nativeGetIsRequired(getHandle());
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
            // The handle is cleared even when it was already 0, so getters called after disposal
            // pass 0 to native code and not a freed pointer.
            mHandle = 0;
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            // Exceptions from the release are printed and not rethrown, and the finally block
            // still calls super.finalize.
            System.err.println("Error - exception thrown in finalizer of CoreGeoprocessingParameterInfo.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
