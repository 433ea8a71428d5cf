/*
 * Base wrapper for native contingent values. createFromHandle reads the native object type and
 * builds the matching subclass, so callers can downcast to the coded, range, null or any variant.
 * The subclasses share this class's handle field and disposal, so the one-time destroy here serves
 * them too. The instance id is cached after its first native lookup.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native contingent value handle; 0 means none. close, dispose and
 * finalize release it once.
 */
public class CoreContingentValue implements Closeable, CoreInstanceId {
    /**
     * Protected so the subclass factories can set it on their own fresh wrappers.
     */
    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * volatile so that a value cached by one thread is visible to others; null means it has not
     * been fetched yet.
     */
    private volatile Long mInstanceId;

    public static native void nativeDestroy(long handle);
    private static native long nativeGetInstanceId(long handle);
    private static native int nativeGetObjectType(long handle);

    static {
        ArcGISEnvironment.initialize();
    }

    /**
     * Protected so the four subclasses can call it from their own private constructors.
     */
    protected CoreContingentValue() {
        mHandle = 0L;
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreContingentValue createCoreContingentValueFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreContingentValue wrapper = new CoreContingentValue();
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    /**
     * Adopts the given handle in the wrapper class that matches its native type. Handle 0 gives null.
     */
    public static CoreContingentValue createFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        // The type is read from the raw handle before any wrapper exists, so the right class can
        // be chosen up front.
        CoreContingentValueType type = CoreContingentValueType.fromValue(nativeGetObjectType(handle));
        switch (type) {
            // Example: a handle whose native type is CONTINGENTRANGEVALUE comes back as a
            // CoreContingentRangeValue, and a cast then gives access to getMinValue and
            // getMaxValue. Any type not listed gets the plain base wrapper.
            case CONTINGENTCODEDVALUE:
                return CoreContingentCodedValue.createCoreContingentCodedValueFromHandle(handle);
            case CONTINGENTRANGEVALUE:
                return CoreContingentRangeValue.createCoreContingentRangeValueFromHandle(handle);
            case CONTINGENTNULLVALUE:
                return CoreContingentNullValue.createCoreContingentNullValueFromHandle(handle);
            case CONTINGENTANYVALUE:
                return CoreContingentAnyValue.createCoreContingentAnyValueFromHandle(handle);
            default:
                return createCoreContingentValueFromHandle(handle);
        }
    }

    public long getHandle() {
        return mHandle;
    }

    @Override
    public Long getInstanceId() {
        // The first call asks native code and boxes the result. Later calls return the cached Long
        // without calling native code, even after dispose has set the handle to 0.
        if (mInstanceId == null) {
            mInstanceId = nativeGetInstanceId(getHandle());
        }
        return mInstanceId;
    }

    public CoreContingentValueType getObjectType() {
        return CoreContingentValueType.fromValue(nativeGetObjectType(getHandle()));
    }

    private void disposeInner() {
        // The flag keeps subclass instances, which inherit this method, from destroying their
        // handle more than once.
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
            // Errors are logged and swallowed so that super.finalize still runs.
            System.err.println("Error - exception thrown in finalizer of CoreContingentValue.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
