/*
 * Holds a native attribute parameter value made of an attribute name, a parameter name and a
 * parameter value element, each read and written through static native methods keyed by the
 * handle. The public constructor creates a fresh native object, while
 * createCoreAttributeParameterValueFromHandle adopts an existing one. Names go in as Java Strings
 * and come out as UTF-8 bytes. The element crosses as a handle, with null sent as 0. close,
 * dispose and finalize share disposeInner, which destroys the handle once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native attribute parameter value handle; 0 means none. close, dispose
 * and finalize release it once.
 */
public class CoreAttributeParameterValue implements Closeable {
    protected long mHandle;
    /**
     * Guards disposeInner so the native destroy runs for only one of close, dispose or the
     * finalizer.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    private static native long nativeCreate();
    public static native void nativeDestroy(long handle);
    private static native byte[] nativeGetAttributeName(long handle);
    private static native byte[] nativeGetParameterName(long handle);
    private static native long nativeGetParameterValue(long handle);
    private static native void nativeSetAttributeName(long handle, String attributeName);
    private static native void nativeSetParameterName(long handle, String parameterName);
    private static native void nativeSetParameterValue(long handle, long parameterValue);

    static {
        // Runs at class initialization, before any static native method of this class can be
        // reached.
        ArcGISEnvironment.initialize();
    }

    public CoreAttributeParameterValue() {
        mHandle = nativeCreate();
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreAttributeParameterValue createCoreAttributeParameterValueFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        // This public constructor already calls nativeCreate, so the wrapper starts out holding a
        // fresh native object. The check below destroys that object before the given handle
        // replaces it; without the check the fresh object would be lost with no owner.
        CoreAttributeParameterValue wrapper = new CoreAttributeParameterValue();
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public long getHandle() {
        return mHandle;
    }

    public String getAttributeName() {
        byte[] bytes = nativeGetAttributeName(getHandle());
        // UTF-8 bytes from native code become a String. A null array gives a null String.
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public void setAttributeName(String attributeName) {
        nativeSetAttributeName(getHandle(), attributeName);
    }

    public String getParameterName() {
        byte[] bytes = nativeGetParameterName(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public void setParameterName(String parameterName) {
        nativeSetParameterName(getHandle(), parameterName);
    }

    public CoreElement getParameterValue() {
        // Each call wraps whatever element handle native code returns at that moment.
        return CoreElement.createCoreElementFromHandle(nativeGetParameterValue(getHandle()));
    }

    public void setParameterValue(CoreElement parameterValue) {
        // A null element is sent as handle 0. Otherwise only the element's handle crosses to
        // native code.
        nativeSetParameterValue(getHandle(), parameterValue != null ? parameterValue.getHandle() : 0L);
    }

    private void disposeInner() {
        // Only the first caller passes compareAndSet. The handle is destroyed if non-zero, then
        // zeroed.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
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
        try {
            disposeInner();
        } catch (Exception e) {
            // Only Exception is caught and logged to standard error. super.finalize runs either
            // way.
            System.err.println("Error - exception thrown in finalizer of CoreAttributeParameterValue.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
