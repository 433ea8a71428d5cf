/*
 * Wraps one native OAuth login prompt. Only an adopted handle supplies the native object, since
 * the no-arg constructor creates nothing. A caller reads the authorize URL, redirect URL,
 * private-session preference and context, then answers through respond with a URL or
 * respondWithError with an error object. Strings are decoded from UTF-8 bytes. disposeInner
 * releases the handle once for close, dispose or finalize.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native OAuthUserLoginPrompt handle. The handle is released once, by close,
 * dispose or finalize.
 */
public class CoreOAuthUserLoginPrompt implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * A value of 0 means no native object. Both respond methods pass it like the getters do.
     */
    protected long mHandle;

    public static native void nativeDestroy(long handle);
    private static native byte[] nativeGetAuthorizeURL(long handle);
    /**
     * The context comes back as a plain Object, with no wrapping or conversion here.
     */
    private static native Object nativeGetContext(long handle);
    private static native boolean nativeGetPreferPrivateWebBrowserSession(long handle);
    private static native byte[] nativeGetRedirectURL(long handle);
    private static native void nativeRespond(long handle, String url);
    private static native void nativeRespondWithError(long handle, Object platformApiError);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreOAuthUserLoginPrompt() {
        // Makes no native object: mHandle stays 0 until createCoreOAuthUserLoginPromptFromHandle installs one.
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreOAuthUserLoginPrompt createCoreOAuthUserLoginPromptFromHandle(long handle) {
        CoreOAuthUserLoginPrompt result = null;
        if (handle != 0) {
            result = new CoreOAuthUserLoginPrompt();
            if (result.mHandle != 0) {
                // mHandle is still 0 because the no-arg constructor creates nothing, so no destroy
                // runs before the handle is stored.
                nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public String getAuthorizeURL() {
        // A null byte array gives null, and any other array is decoded as UTF-8. getRedirectURL
        // below follows the same rule.
        byte[] bytes = nativeGetAuthorizeURL(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public String getRedirectURL() {
        byte[] bytes = nativeGetRedirectURL(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public boolean getPreferPrivateWebBrowserSession() {
        return nativeGetPreferPrivateWebBrowserSession(getHandle());
    }

    public Object getContext() {
        return nativeGetContext(getHandle());
    }

    public void respond(String url) {
        // The URL string goes straight to the native prompt as the answer.
        nativeRespond(getHandle(), url);
    }

    public void respondWithError(Object platformApiError) {
        // The error object is passed through as an Object, without conversion.
        nativeRespondWithError(getHandle(), platformApiError);
    }

    private void disposeInner() {
        // compareAndSet lets only the first of close, dispose or finalize release anything.
        if (this.mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Zeroing the handle means that a respond call made after disposal passes 0.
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
            // A failure while releasing is printed to stderr instead of thrown, and super.finalize
            // still runs.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreOAuthUserLoginPrompt.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
