/*
 * Holds editable item metadata for an offline map in a native object: title, snippet, description,
 * access information, terms of use, tags and thumbnail. Each getter reads through a static native
 * call on the held handle, decoding strings from UTF-8 bytes, and each setter writes straight
 * through, so the native object is the only store of these values. The no-argument constructor
 * creates that native object itself, and close, dispose or finalize releases it once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native OfflineMapItemInfo handle. The handle is released once, by close,
 * dispose or finalize.
 */
public class CoreOfflineMapItemInfo implements Closeable {
    /**
     * Set by the first disposal, so that later calls of close, dispose or finalize do nothing.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    private static native long nativeCreate();
    public static native void nativeDestroy(long handle);
    private static native byte[] nativeGetAccessInformation(long handle);
    private static native byte[] nativeGetDescription(long handle);
    private static native byte[] nativeGetSnippet(long handle);
    private static native long nativeGetTags(long handle);
    private static native byte[] nativeGetTermsOfUse(long handle);
    private static native long nativeGetThumbnail(long handle);
    private static native byte[] nativeGetTitle(long handle);
    private static native void nativeSetAccessInformation(long handle, String string);
    private static native void nativeSetDescription(long handle, String string);
    private static native void nativeSetSnippet(long handle, String string);
    private static native void nativeSetTermsOfUse(long handle, String string);
    private static native void nativeSetThumbnail(long handle, long image);
    private static native void nativeSetTitle(long handle, String string);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreOfflineMapItemInfo() {
        // Each new instance owns a fresh native object from nativeCreate, which dispose later
        // destroys.
        this.mHandle = nativeCreate();
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreOfflineMapItemInfo createCoreOfflineMapItemInfoFromHandle(long handle) {
        CoreOfflineMapItemInfo result = null;
        if (handle != 0) {
            result = new CoreOfflineMapItemInfo();
            // Needed here because the constructor has just created a native object: for handle 42,
            // the new wrapper first holds its own fresh handle, that handle is destroyed, and then
            // 42 is installed, so the throwaway object does not leak.
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public String getAccessInformation() {
        // A null byte array gives null; otherwise the bytes are decoded as UTF-8. The other string
        // getters work the same way.
        byte[] bytes = nativeGetAccessInformation(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public void setAccessInformation(String string) {
        // The Java String is passed to native code as it is, null included; no copy of the value
        // is kept on the Java side.
        nativeSetAccessInformation(getHandle(), string);
    }

    public String getDescription() {
        byte[] bytes = nativeGetDescription(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public void setDescription(String string) {
        nativeSetDescription(getHandle(), string);
    }

    public String getSnippet() {
        byte[] bytes = nativeGetSnippet(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public void setSnippet(String string) {
        nativeSetSnippet(getHandle(), string);
    }

    public CoreVector getTags() {
        return CoreVector.createCoreVectorFromHandle(nativeGetTags(getHandle()));
    }

    public String getTermsOfUse() {
        byte[] bytes = nativeGetTermsOfUse(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public void setTermsOfUse(String string) {
        nativeSetTermsOfUse(getHandle(), string);
    }

    public CoreImage getThumbnail() {
        return CoreImage.createCoreImageFromHandle(nativeGetThumbnail(getHandle()));
    }

    public void setThumbnail(CoreImage image) {
        // A null image is sent as handle 0; otherwise only the image's handle is passed to native
        // code.
        nativeSetThumbnail(getHandle(), image != null ? image.getHandle() : 0L);
    }

    public String getTitle() {
        byte[] bytes = nativeGetTitle(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public void setTitle(String string) {
        nativeSetTitle(getHandle(), string);
    }

    private void disposeInner() {
        // compareAndSet lets only the first of close, dispose or finalize release anything.
        if (this.mDisposed.compareAndSet(false, true)) {
            // The handle check skips nativeDestroy when there is no native object; zeroing it
            // afterwards makes later getHandle calls return 0.
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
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
            // Exceptions are logged to standard error rather than thrown, and super.finalize runs
            // in the finally block either way.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreOfflineMapItemInfo.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
