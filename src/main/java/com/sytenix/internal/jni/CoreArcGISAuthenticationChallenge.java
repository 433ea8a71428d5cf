/*
 * Wraps a native authentication challenge handle so Java code can read the challenged request URL
 * and its error, then answer the challenge. It can be answered by cancelling, by failing, by
 * failing with a platform error object, or by continuing with a credential. The only way to get an
 * instance is createCoreArcGISAuthenticationChallengeFromHandle, which adopts a handle produced on
 * the native side. Each method passes mHandle to a static native method, and close, dispose and
 * finalize share disposeInner, which destroys the handle once and sets it to 0.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native ArcGIS authentication challenge handle; 0 means none. close,
 * dispose and finalize release it once.
 */
public class CoreArcGISAuthenticationChallenge implements Closeable {
    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    private static native void nativeCancel(long handle);
    private static native void nativeContinueAndFail(long handle);
    private static native void nativeContinueAndFailWithPlatformAPIError(long handle, Object error);
    private static native void nativeContinueWithCredential(long handle, long credential);
    public static native void nativeDestroy(long handle);
    private static native long nativeGetError(long handle);
    private static native byte[] nativeGetRequestURL(long handle);
    private static native boolean nativeIsMatch(long handle, long other);

    static {
        // Initializes the environment before any native method here is used.
        ArcGISEnvironment.initialize();
    }

    private CoreArcGISAuthenticationChallenge() {
        mHandle = 0L;
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreArcGISAuthenticationChallenge createCoreArcGISAuthenticationChallengeFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreArcGISAuthenticationChallenge wrapper = new CoreArcGISAuthenticationChallenge();
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreError getError() {
        // Each call wraps the native error handle in a new CoreError.
        return CoreError.createCoreErrorFromHandle(nativeGetError(getHandle()));
    }

    public String getRequestURL() {
        byte[] bytes = nativeGetRequestURL(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public void continueAndFailWithPlatformAPIError(Object error) {
        // The error object is handed to native code as a Java object; it is not converted to a
        // handle.
        nativeContinueAndFailWithPlatformAPIError(getHandle(), error);
    }

    public void cancel() {
        nativeCancel(getHandle());
    }

    public void continueAndFail() {
        nativeContinueAndFail(getHandle());
    }

    public void continueWithCredential(CoreArcGISCredential credential) {
        // A null credential is sent as handle 0.
        nativeContinueWithCredential(getHandle(), credential != null ? credential.getHandle() : 0L);
    }

    public boolean isMatch(CoreArcGISAuthenticationChallenge other) {
        // The comparison is made on the native side; a null other challenge is passed as handle 0.
        return nativeIsMatch(getHandle(), other != null ? other.getHandle() : 0L);
    }

    private void disposeInner() {
        // Only the first of close, dispose or finalize destroys the handle, even when they run on
        // different threads.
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
            // Errors in the finalizer are printed to standard error rather than thrown.
            System.err.println("Error - exception thrown in finalizer of CoreArcGISAuthenticationChallenge.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
