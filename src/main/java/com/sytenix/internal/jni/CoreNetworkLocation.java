/*
 * Wraps one native network location and exposes three properties as getter/setter pairs: the
 * right-side flag, the source name and the source object position. The no-arg constructor always
 * creates a native object, and createCoreNetworkLocationFromHandle swaps that object for an
 * adopted one. Strings are read back as UTF-8 bytes, and position values travel as handles.
 * disposeInner releases the handle once for close, dispose or finalize.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native NetworkLocation handle. The handle is released once, by close,
 * dispose or finalize.
 */
public class CoreNetworkLocation implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * A value of 0 means no native object. After disposal, every getter and setter passes 0.
     */
    protected long mHandle;

    private static native long nativeCreate();
    public static native void nativeDestroy(long handle);
    private static native boolean nativeGetOnRightSideOfSource(long handle);
    private static native byte[] nativeGetSourceName(long handle);
    private static native long nativeGetSourceObjectPosition(long handle);
    private static native void nativeSetOnRightSideOfSource(long handle, boolean value);
    private static native void nativeSetSourceName(long handle, String value);
    private static native void nativeSetSourceObjectPosition(long handle, long value);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreNetworkLocation() {
        // Unlike the other wrappers, the no-arg constructor here calls nativeCreate, so every
        // instance starts with its own native object.
        this.mHandle = nativeCreate();
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreNetworkLocation createCoreNetworkLocationFromHandle(long handle) {
        CoreNetworkLocation result = null;
        if (handle != 0) {
            // This constructor has just created a native object, so the branch below destroys it
            // before the given handle is adopted. Each adoption therefore costs one native create
            // and one destroy.
            result = new CoreNetworkLocation();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public boolean getOnRightSideOfSource() {
        return nativeGetOnRightSideOfSource(getHandle());
    }

    public void setOnRightSideOfSource(boolean value) {
        nativeSetOnRightSideOfSource(getHandle(), value);
    }

    public String getSourceName() {
        // A null byte array from the native side gives a null String, and any other array is
        // decoded as UTF-8.
        byte[] bytes = nativeGetSourceName(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public void setSourceName(String value) {
        // The String is passed to the native side as is, with no null check.
        nativeSetSourceName(getHandle(), value);
    }

    public CoreSourceObjectPosition getSourceObjectPosition() {
        return CoreSourceObjectPosition.createCoreSourceObjectPositionFromHandle(nativeGetSourceObjectPosition(getHandle()));
    }

    public void setSourceObjectPosition(CoreSourceObjectPosition value) {
        // A null position is sent as handle 0.
        nativeSetSourceObjectPosition(getHandle(), value != null ? value.getHandle() : 0L);
    }

    private void disposeInner() {
        // compareAndSet lets only the first of close, dispose or finalize release anything.
        if (this.mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Zeroing the handle keeps a disposed wrapper from passing a stale handle to any later
            // native call.
            this.mHandle = 0L;
        }
    }

    public long getHandle() {
        return this.mHandle;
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
            System.err.println("Error - exception thrown in finalizer of CoreNetworkLocation.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
