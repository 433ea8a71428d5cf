/*
 * Wraps a native credential store that holds credentials, optionally tied to URLs, and lets Java
 * code add, look up, list and remove them. Its public constructor creates a new native store,
 * while createCoreArcGISCredentialStoreFromHandle replaces that store with an existing handle.
 * Four independent listeners can be registered, one each for added, removed, updated and
 * all-removed events. For each, native code is handed this wrapper and calls the matching on*
 * method, which turns the raw arguments into Java objects and passes them to the listener if it is
 * still reachable. disposeInner removes every callback registration before destroying the store
 * handle, and runs only once across close, dispose and finalize.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native ArcGIS credential store handle; 0 means none. close, dispose
 * and finalize release it once. Native code reports events through the on* methods.
 */
public class CoreArcGISCredentialStore implements Closeable {
    /**
     * Store handle used by every method; set to 0 after it is destroyed.
     */
    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Each listener is held weakly, next to the native registration token for its callback; a
     * token of 0 means that event has no registration.
     */
    private WeakReference<CoreCredentialAddedCallbackListener> mCredentialAddedCallbackListener;
    private long mCredentialAddedCallbackHandle;
    private WeakReference<CoreCredentialRemovedCallbackListener> mCredentialRemovedCallbackListener;
    private long mCredentialRemovedCallbackHandle;
    private WeakReference<CoreCredentialUpdatedCallbackListener> mCredentialUpdatedCallbackListener;
    private long mCredentialUpdatedCallbackHandle;
    private WeakReference<CoreAllCredentialsRemovedCallbackListener> mAllCredentialsRemovedCallbackListener;
    private long mAllCredentialsRemovedCallbackHandle;

    private static native void nativeAdd(long handle, long arcGISCredential);
    private static native void nativeAddForURL(long handle, long arcGISCredential, String url);
    private static native long nativeCreate();
    public static native void nativeDestroy(long handle);
    private static native void nativeDestroyArcGISCredentialStoreAllCredentialsRemovedCallback(long handle, long callbackHandle);
    private static native void nativeDestroyArcGISCredentialStoreCredentialAddedCallback(long handle, long callbackHandle);
    private static native void nativeDestroyArcGISCredentialStoreCredentialRemovedCallback(long handle, long callbackHandle);
    private static native void nativeDestroyArcGISCredentialStoreCredentialUpdatedCallback(long handle, long callbackHandle);
    private static native long nativeGetCredential(long handle, String url);
    private static native long nativeGetCredentials(long handle);
    private static native boolean nativeRemove(long handle, long arcGISCredential);
    private static native void nativeRemoveAll(long handle);
    private static native long nativeRemoveCredentials(long handle, String url);
    private static native long nativeSetAllCredentialsRemovedCallback(long handle, Object callbackTarget);
    private static native long nativeSetCredentialAddedCallback(long handle, Object callbackTarget);
    private static native long nativeSetCredentialRemovedCallback(long handle, Object callbackTarget);
    private static native long nativeSetCredentialUpdatedCallback(long handle, Object callbackTarget);

    static {
        ArcGISEnvironment.initialize();
    }

    public CoreArcGISCredentialStore() {
        // Allocates a new native store, which this wrapper owns and later destroys.
        mHandle = nativeCreate();
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreArcGISCredentialStore createCoreArcGISCredentialStoreFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreArcGISCredentialStore wrapper = new CoreArcGISCredentialStore();
        // The no-argument constructor has already created a native store, so that store is
        // destroyed here before the given handle replaces it.
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public long getHandle() {
        return mHandle;
    }

    public void add(CoreArcGISCredential arcGISCredential) {
        // A null credential is passed as handle 0.
        nativeAdd(getHandle(), arcGISCredential != null ? arcGISCredential.getHandle() : 0L);
    }

    public void addForURL(CoreArcGISCredential arcGISCredential, String url) {
        // The credential is added together with the given URL; a null credential becomes handle 0.
        nativeAddForURL(getHandle(), arcGISCredential != null ? arcGISCredential.getHandle() : 0L, url);
    }

    public CoreArcGISCredential getCredential(String url) {
        // createFromHandle picks the Java subclass from the native credential type, and a 0 handle
        // gives null.
        return CoreArcGISCredential.createFromHandle(nativeGetCredential(getHandle(), url));
    }

    public CoreArray getCredentials() {
        // Each call wraps the returned array handle through CoreArray.createFromHandle.
        return CoreArray.createFromHandle(nativeGetCredentials(getHandle()));
    }

    public boolean remove(CoreArcGISCredential arcGISCredential) {
        // Returns the native result; a null credential is passed as handle 0.
        return nativeRemove(getHandle(), arcGISCredential != null ? arcGISCredential.getHandle() : 0L);
    }

    public void removeAll() {
        nativeRemoveAll(getHandle());
    }

    public CoreArray removeCredentials(String url) {
        // Returns the native result for the URL, wrapped as a new CoreArray.
        return CoreArray.createFromHandle(nativeRemoveCredentials(getHandle(), url));
    }

    public void setCredentialAddedCallback(CoreCredentialAddedCallbackListener listener) {
        // Any earlier registration is cleared first, so at most one added-callback is live;
        // passing null only clears it.
        disposeCredentialAddedCallback();
        if (listener != null) {
            mCredentialAddedCallbackListener = new WeakReference<>(listener);
            // Native code keeps this wrapper as the target and calls onCredentialAdded on it.
            mCredentialAddedCallbackHandle = nativeSetCredentialAddedCallback(mHandle, this);
        }
    }

    private void disposeCredentialAddedCallback() {
        if (mCredentialAddedCallbackHandle != 0) {
            nativeDestroyArcGISCredentialStoreCredentialAddedCallback(mHandle, mCredentialAddedCallbackHandle);
            mCredentialAddedCallbackHandle = 0L;
            mCredentialAddedCallbackListener = null;
        }
    }

    public void onCredentialAdded(long credentialHandle, byte[] serverContextBytes) {
        // The credential is wrapped before the listener is checked, so a Java object owns the
        // handle in both branches; createFromHandle chooses the matching subclass.
        CoreArcGISCredential credential = CoreArcGISCredential.createFromHandle(credentialHandle);
        // The server context arrives as UTF-8 bytes; null stays null.
        String serverContext = serverContextBytes != null ? new String(serverContextBytes, StandardCharsets.UTF_8) : null;
        CoreCredentialAddedCallbackListener listener = mCredentialAddedCallbackListener != null ? mCredentialAddedCallbackListener.get() : null;
        if (listener != null) {
            listener.credentialAdded(credential, serverContext);
        } else if (credential != null) {
            credential.dispose();
        }
    }

    public void setCredentialRemovedCallback(CoreCredentialRemovedCallbackListener listener) {
        // Same replace-then-register rule as setCredentialAddedCallback, for removal events.
        disposeCredentialRemovedCallback();
        if (listener != null) {
            mCredentialRemovedCallbackListener = new WeakReference<>(listener);
            mCredentialRemovedCallbackHandle = nativeSetCredentialRemovedCallback(mHandle, this);
        }
    }

    private void disposeCredentialRemovedCallback() {
        if (mCredentialRemovedCallbackHandle != 0) {
            nativeDestroyArcGISCredentialStoreCredentialRemovedCallback(mHandle, mCredentialRemovedCallbackHandle);
            mCredentialRemovedCallbackHandle = 0L;
            mCredentialRemovedCallbackListener = null;
        }
    }

    public void onCredentialRemoved(long credentialHandle, byte[] serverContextBytes) {
        // Same ownership rule as onCredentialAdded: the listener receives the credential wrapper,
        // and without a listener it is disposed.
        CoreArcGISCredential credential = CoreArcGISCredential.createFromHandle(credentialHandle);
        String serverContext = serverContextBytes != null ? new String(serverContextBytes, StandardCharsets.UTF_8) : null;
        CoreCredentialRemovedCallbackListener listener = mCredentialRemovedCallbackListener != null ? mCredentialRemovedCallbackListener.get() : null;
        if (listener != null) {
            listener.credentialRemoved(credential, serverContext);
        } else if (credential != null) {
            credential.dispose();
        }
    }

    public void setCredentialUpdatedCallback(CoreCredentialUpdatedCallbackListener listener) {
        // Same replace-then-register rule, for update events.
        disposeCredentialUpdatedCallback();
        if (listener != null) {
            mCredentialUpdatedCallbackListener = new WeakReference<>(listener);
            mCredentialUpdatedCallbackHandle = nativeSetCredentialUpdatedCallback(mHandle, this);
        }
    }

    private void disposeCredentialUpdatedCallback() {
        if (mCredentialUpdatedCallbackHandle != 0) {
            nativeDestroyArcGISCredentialStoreCredentialUpdatedCallback(mHandle, mCredentialUpdatedCallbackHandle);
            mCredentialUpdatedCallbackHandle = 0L;
            mCredentialUpdatedCallbackListener = null;
        }
    }

    public void onCredentialUpdated(long credentialHandle, byte[] serverContextBytes) {
        // Same ownership rule as onCredentialAdded: the listener receives the wrapper, and without
        // a listener it is disposed.
        CoreArcGISCredential credential = CoreArcGISCredential.createFromHandle(credentialHandle);
        String serverContext = serverContextBytes != null ? new String(serverContextBytes, StandardCharsets.UTF_8) : null;
        CoreCredentialUpdatedCallbackListener listener = mCredentialUpdatedCallbackListener != null ? mCredentialUpdatedCallbackListener.get() : null;
        if (listener != null) {
            listener.credentialUpdated(credential, serverContext);
        } else if (credential != null) {
            credential.dispose();
        }
    }

    public void setAllCredentialsRemovedCallback(CoreAllCredentialsRemovedCallbackListener listener) {
        // Same replace-then-register rule, for the all-removed event.
        disposeAllCredentialsRemovedCallback();
        if (listener != null) {
            mAllCredentialsRemovedCallbackListener = new WeakReference<>(listener);
            mAllCredentialsRemovedCallbackHandle = nativeSetAllCredentialsRemovedCallback(mHandle, this);
        }
    }

    private void disposeAllCredentialsRemovedCallback() {
        if (mAllCredentialsRemovedCallbackHandle != 0) {
            nativeDestroyArcGISCredentialStoreAllCredentialsRemovedCallback(mHandle, mAllCredentialsRemovedCallbackHandle);
            mAllCredentialsRemovedCallbackHandle = 0L;
            mAllCredentialsRemovedCallbackListener = null;
        }
    }

    public void onAllCredentialsRemoved() {
        // This event carries no arguments, so nothing needs disposing when the listener is gone.
        CoreAllCredentialsRemovedCallbackListener listener = mAllCredentialsRemovedCallbackListener != null ? mAllCredentialsRemovedCallbackListener.get() : null;
        if (listener != null) {
            listener.allCredentialsRemoved();
        }
    }

    private void disposeCallbacks() {
        // Each helper does nothing when its token is 0, so all four can be called whatever is
        // registered.
        disposeCredentialAddedCallback();
        disposeCredentialRemovedCallback();
        disposeCredentialUpdatedCallback();
        disposeAllCredentialsRemovedCallback();
    }

    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            // Registrations are destroyed while the store handle is still set, because each
            // destroy call passes it.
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
            // Errors in the finalizer are printed to standard error rather than thrown.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreArcGISCredentialStore.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
