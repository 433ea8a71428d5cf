/*
 * Wraps a native authentication manager. It gets and sets the credential store, exposes the static
 * request retry count, and routes three native notifications to Java listeners: challenge issued,
 * portal network secured inquiry and OAuth user login. Each set*Callback first drops any earlier
 * registration, keeps the listener only through a WeakReference, and registers this wrapper itself
 * as the native target. Native code later calls the matching on* method with a handle, which is
 * wrapped and handed to the listener, or disposed if no listener is reachable. When disposeInner
 * runs, once, every registration is destroyed before the manager handle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native authentication manager handle; 0 means none. close, dispose
 * and finalize release it once. Native code reports events through the on* methods.
 */
public class CoreAuthenticationManager implements Closeable {
    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Held weakly, so the caller must keep its own strong reference to the listener. Otherwise the
     * listener can be collected, and later challenges are disposed without being seen.
     */
    private WeakReference<CoreIssuedChallengeCallbackListener> mArcGISAuthenticationChallengeIssuedCallbackListener;
    /**
     * Native registration for the challenge callback. 0 means none is registered; any other value
     * must be passed back to the matching destroy call.
     */
    private long mArcGISAuthenticationChallengeIssuedCallbackHandle;
    /**
     * Weak reference like the challenge listener, with the same need for a strong reference
     * elsewhere.
     */
    private WeakReference<CorePortalNetworkSecuredInquiryCallbackListener> mPortalNetworkSecuredInquiryCallbackListener;
    private long mPortalNetworkSecuredInquiryCallbackHandle;
    /**
     * Weak reference like the challenge listener, with the same need for a strong reference
     * elsewhere.
     */
    private WeakReference<CoreOAuthUserLoginCallbackListener> mOAuthUserLoginCallbackListener;
    private long mOAuthUserLoginCallbackHandle;

    private static native long nativeCreate();
    public static native void nativeDestroy(long handle);
    private static native void nativeDestroyAuthenticationManagerArcGISAuthenticationChallengeIssuedCallback(long handle, long callbackHandle);
    private static native void nativeDestroyAuthenticationManagerOAuthUserLoginCallback(long handle, long callbackHandle);
    private static native void nativeDestroyAuthenticationManagerPortalNetworkSecuredInquiryCallback(long handle, long callbackHandle);
    private static native long nativeGetArcGISCredentialStore(long handle);
    private static native short nativeGetRequestRetryCount();
    private static native long nativeSetArcGISAuthenticationChallengeIssuedCallback(long handle, Object callbackTarget);
    private static native void nativeSetArcGISCredentialStore(long handle, long arcGISCredentialStore);
    private static native long nativeSetOAuthUserLoginCallback(long handle, Object callbackTarget);
    private static native long nativeSetPortalNetworkSecuredInquiryCallback(long handle, Object callbackTarget);

    static {
        // Runs at class initialization, before any static native method here can be called.
        ArcGISEnvironment.initialize();
    }

    public CoreAuthenticationManager() {
        mHandle = nativeCreate();
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreAuthenticationManager createCoreAuthenticationManagerFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        // The public constructor has already created a native manager through nativeCreate. The
        // check below destroys it so the wrapper owns only the adopted handle.
        CoreAuthenticationManager wrapper = new CoreAuthenticationManager();
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public long getHandle() {
        return mHandle;
    }

    public static short getRequestRetryCount() {
        // Static and needs no handle, so it can be read without any manager instance.
        return nativeGetRequestRetryCount();
    }

    public CoreArcGISCredentialStore getArcGISCredentialStore() {
        return CoreArcGISCredentialStore.createCoreArcGISCredentialStoreFromHandle(nativeGetArcGISCredentialStore(getHandle()));
    }

    public void setArcGISCredentialStore(CoreArcGISCredentialStore arcGISCredentialStore) {
        // A null store is sent as handle 0.
        nativeSetArcGISCredentialStore(getHandle(), arcGISCredentialStore != null ? arcGISCredentialStore.getHandle() : 0L);
    }

    public void setArcGISAuthenticationChallengeIssuedCallback(CoreIssuedChallengeCallbackListener listener) {
        // Clears any earlier registration first, so calling this twice leaves one native callback.
        // Passing null only unregisters.
        disposeArcGISAuthenticationChallengeIssuedCallback();
        if (listener != null) {
            mArcGISAuthenticationChallengeIssuedCallbackListener = new WeakReference<>(listener);
            // Native code is given this wrapper, not the listener. It calls back
            // onArcGISAuthenticationChallengeIssued, which looks the listener up through the weak
            // reference.
            mArcGISAuthenticationChallengeIssuedCallbackHandle = nativeSetArcGISAuthenticationChallengeIssuedCallback(mHandle, this);
        }
    }

    private void disposeArcGISAuthenticationChallengeIssuedCallback() {
        // Handle and listener are cleared together, and only when a registration exists. With
        // handle 0 this does nothing.
        if (mArcGISAuthenticationChallengeIssuedCallbackHandle != 0) {
            nativeDestroyAuthenticationManagerArcGISAuthenticationChallengeIssuedCallback(mHandle, mArcGISAuthenticationChallengeIssuedCallbackHandle);
            mArcGISAuthenticationChallengeIssuedCallbackHandle = 0L;
            mArcGISAuthenticationChallengeIssuedCallbackListener = null;
        }
    }

    public void onArcGISAuthenticationChallengeIssued(long arcGISAuthenticationChallengeHandle) {
        // The wrapper adopts the incoming handle, so Java owns it from here on. A 0 handle gives
        // null.
        CoreArcGISAuthenticationChallenge arcGISAuthenticationChallenge = CoreArcGISAuthenticationChallenge.createCoreArcGISAuthenticationChallengeFromHandle(arcGISAuthenticationChallengeHandle);
        CoreIssuedChallengeCallbackListener listener = mArcGISAuthenticationChallengeIssuedCallbackListener != null ? mArcGISAuthenticationChallengeIssuedCallbackListener.get() : null;
        // A live listener receives the challenge undisposed. Otherwise the challenge is disposed
        // here so its native object does not linger.
        if (listener != null) {
            listener.issuedChallenge(arcGISAuthenticationChallenge);
        } else if (arcGISAuthenticationChallenge != null) {
            arcGISAuthenticationChallenge.dispose();
        }
    }

    public void setPortalNetworkSecuredInquiryCallback(CorePortalNetworkSecuredInquiryCallbackListener listener) {
        // Same replace-then-register order as the challenge callback.
        disposePortalNetworkSecuredInquiryCallback();
        if (listener != null) {
            mPortalNetworkSecuredInquiryCallbackListener = new WeakReference<>(listener);
            mPortalNetworkSecuredInquiryCallbackHandle = nativeSetPortalNetworkSecuredInquiryCallback(mHandle, this);
        }
    }

    private void disposePortalNetworkSecuredInquiryCallback() {
        if (mPortalNetworkSecuredInquiryCallbackHandle != 0) {
            nativeDestroyAuthenticationManagerPortalNetworkSecuredInquiryCallback(mHandle, mPortalNetworkSecuredInquiryCallbackHandle);
            mPortalNetworkSecuredInquiryCallbackHandle = 0L;
            mPortalNetworkSecuredInquiryCallbackListener = null;
        }
    }

    public void onPortalNetworkSecuredInquiry(long portalNetworkSecuredInquiryHandle) {
        // Same pattern as the challenge callback: adopt the handle, then pass it to a reachable
        // listener or dispose it.
        CorePortalNetworkSecuredInquiry portalNetworkSecuredInquiry = CorePortalNetworkSecuredInquiry.createCorePortalNetworkSecuredInquiryFromHandle(portalNetworkSecuredInquiryHandle);
        CorePortalNetworkSecuredInquiryCallbackListener listener = mPortalNetworkSecuredInquiryCallbackListener != null ? mPortalNetworkSecuredInquiryCallbackListener.get() : null;
        if (listener != null) {
            listener.portalNetworkSecuredInquiry(portalNetworkSecuredInquiry);
        } else if (portalNetworkSecuredInquiry != null) {
            portalNetworkSecuredInquiry.dispose();
        }
    }

    public void setOAuthUserLoginCallback(CoreOAuthUserLoginCallbackListener listener) {
        // Same replace-then-register order as the challenge callback.
        disposeOAuthUserLoginCallback();
        if (listener != null) {
            mOAuthUserLoginCallbackListener = new WeakReference<>(listener);
            mOAuthUserLoginCallbackHandle = nativeSetOAuthUserLoginCallback(mHandle, this);
        }
    }

    private void disposeOAuthUserLoginCallback() {
        if (mOAuthUserLoginCallbackHandle != 0) {
            nativeDestroyAuthenticationManagerOAuthUserLoginCallback(mHandle, mOAuthUserLoginCallbackHandle);
            mOAuthUserLoginCallbackHandle = 0L;
            mOAuthUserLoginCallbackListener = null;
        }
    }

    public void onOAuthUserLogin(long oAuthUserLoginPromptHandle) {
        // Same pattern: the adopted prompt goes to a live listener or is disposed at once.
        CoreOAuthUserLoginPrompt oAuthUserLoginPrompt = CoreOAuthUserLoginPrompt.createCoreOAuthUserLoginPromptFromHandle(oAuthUserLoginPromptHandle);
        CoreOAuthUserLoginCallbackListener listener = mOAuthUserLoginCallbackListener != null ? mOAuthUserLoginCallbackListener.get() : null;
        if (listener != null) {
            listener.oAuthUserLogin(oAuthUserLoginPrompt);
        } else if (oAuthUserLoginPrompt != null) {
            oAuthUserLoginPrompt.dispose();
        }
    }

    /**
     * Runs all three unregister steps. Each one does nothing when its handle is 0.
     */
    private void disposeCallbacks() {
        disposeArcGISAuthenticationChallengeIssuedCallback();
        disposePortalNetworkSecuredInquiryCallback();
        disposeOAuthUserLoginCallback();
    }

    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            // Callbacks go first because each of their destroy calls still needs the manager
            // handle, which is destroyed and zeroed just below.
            disposeCallbacks();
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
            // Only Exception is caught and logged. super.finalize still runs in the finally block.
            System.err.println("Error - exception thrown in finalizer of CoreAuthenticationManager.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
