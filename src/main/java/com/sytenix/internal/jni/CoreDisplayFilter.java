/*
 * Owns a native display filter. It holds a name and a where clause, both settable, plus a
 * read-only filter id, an object type and a cached instance id. createFromHandle chooses the
 * wrapper class from the native object type: a scale range filter comes back as
 * CoreScaleRangeDisplayFilter, and every other type as a plain CoreDisplayFilter. Disposal happens
 * once: the first of close, dispose or finalize destroys the handle and zeroes it.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native display filter handle; 0 means none. close, dispose and
 * finalize release it once.
 */
public class CoreDisplayFilter implements Closeable, CoreInstanceId {
    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Null until getInstanceId first runs. It is volatile so that a value cached by one thread is
     * seen by the others.
     */
    private volatile Long mInstanceId;

    private static native long nativeCreate(String name, String whereClause);
    public static native void nativeDestroy(long handle);
    private static native byte[] nativeGetFilterId(long handle);
    private static native long nativeGetInstanceId(long handle);
    private static native byte[] nativeGetName(long handle);
    private static native int nativeGetObjectType(long handle);
    private static native byte[] nativeGetWhereClause(long handle);
    private static native void nativeSetName(long handle, String name);
    private static native void nativeSetWhereClause(long handle, String whereClause);

    static {
        ArcGISEnvironment.initialize();
    }

    /**
     * Protected rather than private, so subclasses can be constructed starting from a zero handle.
     */
    protected CoreDisplayFilter() {
        mHandle = 0L;
    }

    public CoreDisplayFilter(String name, String whereClause) {
        // The name and the where clause go to native code as Java Strings. Their getters read them
        // back as UTF-8 bytes.
        mHandle = nativeCreate(name, whereClause);
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreDisplayFilter createCoreDisplayFilterFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreDisplayFilter wrapper = new CoreDisplayFilter();
        if (wrapper.mHandle != 0) {
            // Any handle left by construction is destroyed before it is overwritten.
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    /**
     * Adopts the given handle in the wrapper class that matches its native type. Handle 0 gives null.
     */
    public static CoreDisplayFilter createFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        // The type is read from the raw handle before any wrapper exists, so the switch can choose
        // which wrapper adopts it.
        CoreDisplayFilterType type = CoreDisplayFilterType.fromValue(nativeGetObjectType(handle));
        switch (type) {
            case SCALERANGEDISPLAYFILTER:
                // For example, a handle whose native type is SCALERANGEDISPLAYFILTER is adopted by
                // the subclass factory and never reaches the plain wrapper below.
                return CoreScaleRangeDisplayFilter.createCoreScaleRangeDisplayFilterFromHandle(handle);
            default:
                return createCoreDisplayFilterFromHandle(handle);
        }
    }

    public long getHandle() {
        return mHandle;
    }

    @Override
    public Long getInstanceId() {
        // Native code is queried on the first call only. After that, the cached value is returned,
        // even after dispose. Concurrent first calls may each query native code, and the last
        // write is the one kept.
        if (mInstanceId == null) {
            mInstanceId = nativeGetInstanceId(getHandle());
        }
        return mInstanceId;
    }

    public String getFilterId() {
        byte[] bytes = nativeGetFilterId(getHandle());
        // Decoded as UTF-8. Null bytes give a null String.
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public String getName() {
        byte[] bytes = nativeGetName(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public void setName(String name) {
        nativeSetName(getHandle(), name);
    }

    public CoreDisplayFilterType getObjectType() {
        return CoreDisplayFilterType.fromValue(nativeGetObjectType(getHandle()));
    }

    public String getWhereClause() {
        byte[] bytes = nativeGetWhereClause(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public void setWhereClause(String whereClause) {
        nativeSetWhereClause(getHandle(), whereClause);
    }

    private void disposeInner() {
        // compareAndSet lets one caller through, so the handle is destroyed at most once.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Zeroing the handle after destroying it makes getHandle report 0, so later calls do
            // not pass the freed handle.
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
            // Exceptions are logged and not rethrown, so super.finalize in the finally block still
            // runs.
            System.err.println("Error - exception thrown in finalizer of CoreDisplayFilter.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
