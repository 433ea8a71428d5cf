package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native authentication manager handle; 0 means no native object.
 */
public class CoreAuthenticationManager implements Closeable {
    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    private static native long nativeCreate();
    public static native void nativeDestroy(long handle);
    private static native long nativeGetArcGISCredentialStore(long handle);
    private static native short nativeGetRequestRetryCount();
    private static native void nativeSetArcGISAuthenticationChallengeIssuedCallback(long handle, long arcGISAuthenticationChallengeIssuedCallbackListener);
    private static native void nativeSetArcGISCredentialStore(long handle, long arcGISCredentialStore);
    private static native void nativeSetOAuthUserLoginCallback(long handle, long oAuthUserLoginCallbackListener);
    private static native void nativeSetPortalNetworkSecuredInquiryCallback(long handle, long portalNetworkSecuredInquiryCallbackListener);

    static {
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
        return nativeGetRequestRetryCount();
    }

    public CoreArcGISCredentialStore getArcGISCredentialStore() {
        return CoreArcGISCredentialStore.createCoreArcGISCredentialStoreFromHandle(nativeGetArcGISCredentialStore(getHandle()));
    }

    public void setArcGISCredentialStore(CoreArcGISCredentialStore arcGISCredentialStore) {
        nativeSetArcGISCredentialStore(getHandle(), arcGISCredentialStore != null ? arcGISCredentialStore.getHandle() : 0L);
    }

    public void setArcGISAuthenticationChallengeIssuedCallback(CoreArcGISAuthenticationChallengeIssuedCallbackListener arcGISAuthenticationChallengeIssuedCallbackListener) {
        nativeSetArcGISAuthenticationChallengeIssuedCallback(getHandle(), arcGISAuthenticationChallengeIssuedCallbackListener != null ? arcGISAuthenticationChallengeIssuedCallbackListener.getHandle() : 0L);
    }

    public void setPortalNetworkSecuredInquiryCallback(CorePortalNetworkSecuredInquiryCallbackListener portalNetworkSecuredInquiryCallbackListener) {
        nativeSetPortalNetworkSecuredInquiryCallback(getHandle(), portalNetworkSecuredInquiryCallbackListener != null ? portalNetworkSecuredInquiryCallbackListener.getHandle() : 0L);
    }

    public void setOAuthUserLoginCallback(CoreOAuthUserLoginCallbackListener oAuthUserLoginCallbackListener) {
        nativeSetOAuthUserLoginCallback(getHandle(), oAuthUserLoginCallbackListener != null ? oAuthUserLoginCallbackListener.getHandle() : 0L);
    }

    private void disposeInner() {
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
            System.err.println("Error - exception thrown in finalizer of CoreAuthenticationManager.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
