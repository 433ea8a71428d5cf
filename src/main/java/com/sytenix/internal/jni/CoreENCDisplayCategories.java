/*
 * Reads and writes three ENC display category flags (display base, standard display and other
 * display) through native getters and setters keyed by the handle. The only constructor is
 * private, so every instance comes from the adopting factory. Each setter writes straight to
 * native code and each getter reads from it; no Java-side copy is kept.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native ENC display categories handle; 0 means none. close, dispose
 * and finalize release it once.
 */
public class CoreENCDisplayCategories implements Closeable {
    protected long mHandle;
    /**
     * Set by the first disposal so that the native destroy runs at most once across close, dispose
     * and finalize.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public static native void nativeDestroy(long handle);
    private static native boolean nativeGetDisplayBase(long handle);
    private static native boolean nativeGetOtherDisplay(long handle);
    private static native boolean nativeGetStandardDisplay(long handle);
    private static native void nativeSetDisplayBase(long handle, boolean displayBase);
    private static native void nativeSetOtherDisplay(long handle, boolean otherDisplay);
    private static native void nativeSetStandardDisplay(long handle, boolean standardDisplay);

    static {
        ArcGISEnvironment.initialize();
    }

    /**
     * Only the adopting factory calls this, and it starts at handle 0 so there is nothing to
     * release before adoption.
     */
    private CoreENCDisplayCategories() {
        mHandle = 0L;
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreENCDisplayCategories createCoreENCDisplayCategoriesFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreENCDisplayCategories wrapper = new CoreENCDisplayCategories();
        // Never true, because the private constructor sets the handle to 0.
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public long getHandle() {
        return mHandle;
    }

    public boolean getDisplayBase() {
        return nativeGetDisplayBase(getHandle());
    }

    public void setDisplayBase(boolean displayBase) {
        // Nothing is cached here, so a later getDisplayBase reads the value back from native code.
        nativeSetDisplayBase(getHandle(), displayBase);
    }

    public boolean getOtherDisplay() {
        return nativeGetOtherDisplay(getHandle());
    }

    public void setOtherDisplay(boolean otherDisplay) {
        nativeSetOtherDisplay(getHandle(), otherDisplay);
    }

    public boolean getStandardDisplay() {
        return nativeGetStandardDisplay(getHandle());
    }

    public void setStandardDisplay(boolean standardDisplay) {
        nativeSetStandardDisplay(getHandle(), standardDisplay);
    }

    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            // A handle of 0 skips the native destroy, but the object still counts as disposed.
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
            // The exception is only reported; super.finalize still runs in the finally block.
            System.err.println("Error - exception thrown in finalizer of CoreENCDisplayCategories.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
