/*
 * Wraps a native edit result, held as a long handle, and reads its fields through static native
 * getters that each take that handle. createFromHandle reads the native type code. It gives
 * feature edit results to CoreFeatureEditResult's factory and wraps anything else with
 * createCoreEditResultFromHandle. Every getter reads mHandle through getHandle, so after a release
 * the getters pass 0 to native code.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native edit result handle; 0 means none. close, dispose and finalize
 * release it once.
 */
public class CoreEditResult implements Closeable {
    /**
     * Protected so subclasses returned by createFromHandle can reach the handle; it is reset to 0
     * once the wrapper is disposed.
     */
    protected long mHandle;
    /**
     * Flips to true on the first release, so a second close, dispose or finalizer run skips
     * nativeDestroy.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public static native void nativeDestroy(long handle);
    private static native boolean nativeGetCompletedWithErrors(long handle);
    private static native int nativeGetEditOperation(long handle);
    private static native long nativeGetError(long handle);
    private static native byte[] nativeGetGlobalId(long handle);
    private static native long nativeGetObjectId(long handle);
    private static native int nativeGetObjectType(long handle);

    static {
        // Runs once when the class loads, before any native method of this class can be called.
        ArcGISEnvironment.initialize();
    }

    protected CoreEditResult() {
        mHandle = 0L;
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreEditResult createCoreEditResultFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreEditResult wrapper = new CoreEditResult();
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    /**
     * Adopts the given handle in the wrapper class that matches its native type. Handle 0 gives null.
     */
    public static CoreEditResult createFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        // The native type code decides which wrapper class adopts the handle.
        CoreEditResultType type = CoreEditResultType.fromValue(nativeGetObjectType(handle));
        switch (type) {
            case FEATUREEDITRESULT:
                return CoreFeatureEditResult.createCoreFeatureEditResultFromHandle(handle);
            default:
                return createCoreEditResultFromHandle(handle);
        }
    }

    public long getHandle() {
        return mHandle;
    }

    public boolean getCompletedWithErrors() {
        return nativeGetCompletedWithErrors(getHandle());
    }

    public CoreEditOperation getEditOperation() {
        return CoreEditOperation.fromValue(nativeGetEditOperation(getHandle()));
    }

    public CoreError getError() {
        return CoreError.createCoreErrorFromHandle(nativeGetError(getHandle()));
    }

    public String getGlobalId() {
        // The bytes are decoded as UTF-8, so 0x41 0x42 gives "AB"; a null array gives null, not an
        // empty string.
        byte[] bytes = nativeGetGlobalId(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public long getObjectId() {
        return nativeGetObjectId(getHandle());
    }

    public CoreEditResultType getObjectType() {
        return CoreEditResultType.fromValue(nativeGetObjectType(getHandle()));
    }

    private void disposeInner() {
        // compareAndSet lets only the first caller through, even when close and the finalizer
        // race.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // After this, getHandle returns 0 for every later call.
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
            System.err.println("Error - exception thrown in finalizer of CoreEditResult.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
