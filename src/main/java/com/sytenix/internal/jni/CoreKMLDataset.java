/*
 * Wraps a native KML dataset, made from a root node or a URI string or adopted from an existing
 * handle, and reads its root nodes, URI and load state by passing mHandle to native methods. Six
 * event kinds are wired the same way: a setter keeps the listener in a WeakReference and registers
 * this object with native code, which then calls the matching on-method, and that method wraps the
 * raw handles in proxies before handing them on. Each registration keeps a callback handle field
 * that is nonzero only while it is registered. Disposal tears down every registration before the
 * native dataset, because each teardown call still needs the live mHandle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java proxy over a native kml dataset object reached through mHandle.
 * close, dispose and finalize all go through disposeInner, so the native object is released once.
 */
public class CoreKMLDataset implements Closeable, CoreInstanceId, CoreLoadable {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    /**
     * Flipped from false to true by the first disposeInner call and never set back, so a proxy
     * cannot release its native object a second time.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Zero means no native object: either none was adopted yet or disposeInner has destroyed it;
     * calls made after dispose pass 0 to native code.
     */
    protected long mHandle;
    /**
     * volatile so a value cached by one thread in getInstanceId is seen by others; null means it
     * has not been fetched yet.
     */
    private volatile Long mInstanceId;
    /**
     * Held weakly, so registering does not keep the listener alive; once the caller drops it, get
     * returns null and events fall to the disposal path in the on-method. The other five listener
     * fields work the same way.
     */
    private WeakReference<CoreOnKMLNetworkLinkMessageReceivedCallbackListener> mKMLNetworkLinkMessageReceivedCallbackListener;
    /**
     * Token returned by the native registration and needed to undo it; 0 means no registration is
     * active. Each handle field below plays this role for its own event.
     */
    private long mKMLNetworkLinkMessageReceivedCallbackHandle;
    private WeakReference<CoreOnKMLNodeBalloonVisibilityChangedCallbackListener> mKMLNodeBalloonVisibilityChangedCallbackListener;
    private long mKMLNodeBalloonVisibilityChangedCallbackHandle;
    private WeakReference<CoreOnKMLNodeRefreshStatusChangedCallbackListener> mKMLNodeRefreshStatusChangedCallbackListener;
    private long mKMLNodeRefreshStatusChangedCallbackHandle;
    private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
    private long mLoadStatusChangedCallbackHandle;
    private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
    private long mDoneLoadingCallbackHandle;
    private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
    private long mRequestRequiredCallbackHandle;

    private static native void nativeCancelLoad(long handle);
    private static native long nativeCreateWithRootNode(long rootNode);
    private static native long nativeCreateWithUri(String uri);
    public static native void nativeDestroy(long handle);
    private static native void nativeDestroyKMLDatasetDoneLoadingCallback(long handle, long callbackHandle);
    private static native void nativeDestroyKMLDatasetKMLNetworkLinkMessageReceivedCallback(long handle, long callbackHandle);
    private static native void nativeDestroyKMLDatasetKMLNodeBalloonVisibilityChangedCallback(long handle, long callbackHandle);
    private static native void nativeDestroyKMLDatasetKMLNodeRefreshStatusChangedCallback(long handle, long callbackHandle);
    private static native void nativeDestroyKMLDatasetLoadStatusChangedCallback(long handle, long callbackHandle);
    private static native void nativeDestroyKMLDatasetRequestRequiredCallback(long handle, long callbackHandle);
    private static native long nativeGetInstanceId(long handle);
    private static native long nativeGetLoadError(long handle);
    private static native int nativeGetLoadStatus(long handle);
    private static native long nativeGetRootNodes(long handle);
    private static native byte[] nativeGetURI(long handle);
    private static native void nativeLoad(long handle);
    private static native void nativeRetryLoad(long handle);
    /**
     * Each setter passes this proxy as callbackTarget, so native code calls back into the
     * on-methods of this instance; the returned token is what the matching destroy method takes.
     */
    private static native long nativeSetDoneLoadingCallback(long handle, Object callbackTarget);
    private static native long nativeSetKMLNetworkLinkMessageReceivedCallback(long handle, Object callbackTarget);
    private static native long nativeSetKMLNodeBalloonVisibilityChangedCallback(long handle, Object callbackTarget);
    private static native long nativeSetKMLNodeRefreshStatusChangedCallback(long handle, Object callbackTarget);
    private static native long nativeSetLoadStatusChangedCallback(long handle, Object callbackTarget);
    private static native long nativeSetRequestRequiredCallback(long handle, Object callbackTarget);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreKMLDataset() {
    }

    public CoreKMLDataset(CoreKMLNode rootNode) {
        // A null root node is sent as handle 0.
        mHandle = nativeCreateWithRootNode(rootNode != null ? rootNode.getHandle() : 0);
    }

    public CoreKMLDataset(String uri) {
        // The URI string goes to native code unchanged; mHandle holds whatever handle comes back.
        mHandle = nativeCreateWithUri(uri);
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreKMLDataset createCoreKMLDatasetFromHandle(long handle) {
        CoreKMLDataset proxy = null;
        if (handle != 0) {
            // Uses the protected constructor, so no native dataset is made before the given handle
            // is adopted.
            proxy = new CoreKMLDataset();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreKMLDataset.nativeDestroy(proxy.mHandle);
            }
            // From here the proxy owns this handle: disposing the proxy destroys it through
            // nativeDestroy.
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public long getHandle() {
        return mHandle;
    }

    @Override
    public Long getInstanceId() {
        // cached after the first native call
        if (mInstanceId == null) {
            // Only the first call crosses into native code; later calls return the cached Long,
            // even after dispose has zeroed mHandle.
            mInstanceId = Long.valueOf(nativeGetInstanceId(getHandle()));
        }
        return mInstanceId;
    }

    public CoreArray getRootNodes() {
        return CoreArray.createCoreArrayFromHandle(nativeGetRootNodes(getHandle()));
    }

    public String getURI() {
        // Native code returns raw bytes, decoded here as UTF-8; a null array gives a null string,
        // not an empty one.
        byte[] bytes = nativeGetURI(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    @Override
    public CoreLoadStatus getLoadStatus() {
        return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
    }

    @Override
    public CoreError getLoadError() {
        return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
    }

    @Override
    public void load() {
        // Returns nothing; progress can be read back through getLoadStatus and getLoadError.
        nativeLoad(getHandle());
    }

    @Override
    public void retryLoad() {
        nativeRetryLoad(getHandle());
    }

    @Override
    public void cancelLoad() {
        nativeCancelLoad(getHandle());
    }

    public void setKMLNetworkLinkMessageReceivedCallback(CoreOnKMLNetworkLinkMessageReceivedCallbackListener listener) {
        // at most one registration at a time; null only clears it
        disposeKMLNetworkLinkMessageReceivedCallback();
        // Because the old registration was removed first, calling the setter again replaces the
        // listener instead of adding a second native registration.
        if (listener != null) {
            mKMLNetworkLinkMessageReceivedCallbackListener = new WeakReference<>(listener);
            // Registration reads mHandle directly, so after dispose it is sent with handle 0.
            mKMLNetworkLinkMessageReceivedCallbackHandle = nativeSetKMLNetworkLinkMessageReceivedCallback(mHandle, this);
        }
    }

    private void disposeKMLNetworkLinkMessageReceivedCallback() {
        if (mKMLNetworkLinkMessageReceivedCallbackHandle != 0) {
            // Unregistering needs both the dataset handle and the callback token, which is why
            // disposeInner runs this before destroying the dataset.
            nativeDestroyKMLDatasetKMLNetworkLinkMessageReceivedCallback(mHandle, mKMLNetworkLinkMessageReceivedCallbackHandle);
            mKMLNetworkLinkMessageReceivedCallbackHandle = 0;
            // Clearing the reference as well means a late native call finds no listener and takes
            // the disposal branch.
            mKMLNetworkLinkMessageReceivedCallbackListener = null;
        }
    }

    /**
     * Called from native code; objects that no live listener takes are disposed here.
     */
    public void onKMLNetworkLinkMessageReceived(long kmlNetworkLink, byte[] message) {
        // The proxy is built before the listener is looked up so that it can be disposed if nobody
        // takes it.
        CoreKMLNetworkLink kmlNetworkLinkValue = CoreKMLNetworkLink.createCoreKMLNetworkLinkFromHandle(kmlNetworkLink);
        String messageValue = message != null ? new String(message, StandardCharsets.UTF_8) : null;
        // get returns null once the listener has been garbage collected, which is handled exactly
        // like never having registered one.
        CoreOnKMLNetworkLinkMessageReceivedCallbackListener listener = mKMLNetworkLinkMessageReceivedCallbackListener != null ? mKMLNetworkLinkMessageReceivedCallbackListener.get() : null;
        if (listener != null) {
            // The listener receives the network link proxy and from then on is the one expected to
            // dispose it.
            listener.onKMLNetworkLinkMessageReceived(kmlNetworkLinkValue, messageValue);
        } else {
            if (kmlNetworkLinkValue != null) {
                // Only the proxy is released; the decoded message string needs no cleanup.
                kmlNetworkLinkValue.dispose();
            }
        }
    }

    public void setKMLNodeBalloonVisibilityChangedCallback(CoreOnKMLNodeBalloonVisibilityChangedCallbackListener listener) {
        // at most one registration at a time; null only clears it
        disposeKMLNodeBalloonVisibilityChangedCallback();
        if (listener != null) {
            mKMLNodeBalloonVisibilityChangedCallbackListener = new WeakReference<>(listener);
            mKMLNodeBalloonVisibilityChangedCallbackHandle = nativeSetKMLNodeBalloonVisibilityChangedCallback(mHandle, this);
        }
    }

    private void disposeKMLNodeBalloonVisibilityChangedCallback() {
        if (mKMLNodeBalloonVisibilityChangedCallbackHandle != 0) {
            nativeDestroyKMLDatasetKMLNodeBalloonVisibilityChangedCallback(mHandle, mKMLNodeBalloonVisibilityChangedCallbackHandle);
            mKMLNodeBalloonVisibilityChangedCallbackHandle = 0;
            mKMLNodeBalloonVisibilityChangedCallbackListener = null;
        }
    }

    /**
     * Called from native code; objects that no live listener takes are disposed here.
     */
    public void onKMLNodeBalloonVisibilityChanged(long node, boolean balloonVisibility) {
        // The null check below covers a node handle for which no proxy is made.
        CoreKMLNode nodeValue = CoreKMLNode.createFromHandle(node);
        CoreOnKMLNodeBalloonVisibilityChangedCallbackListener listener = mKMLNodeBalloonVisibilityChangedCallbackListener != null ? mKMLNodeBalloonVisibilityChangedCallbackListener.get() : null;
        if (listener != null) {
            listener.onKMLNodeBalloonVisibilityChanged(nodeValue, balloonVisibility);
        } else {
            if (nodeValue != null) {
                nodeValue.dispose();
            }
        }
    }

    public void setKMLNodeRefreshStatusChangedCallback(CoreOnKMLNodeRefreshStatusChangedCallbackListener listener) {
        // at most one registration at a time; null only clears it
        disposeKMLNodeRefreshStatusChangedCallback();
        if (listener != null) {
            mKMLNodeRefreshStatusChangedCallbackListener = new WeakReference<>(listener);
            mKMLNodeRefreshStatusChangedCallbackHandle = nativeSetKMLNodeRefreshStatusChangedCallback(mHandle, this);
        }
    }

    private void disposeKMLNodeRefreshStatusChangedCallback() {
        if (mKMLNodeRefreshStatusChangedCallbackHandle != 0) {
            nativeDestroyKMLDatasetKMLNodeRefreshStatusChangedCallback(mHandle, mKMLNodeRefreshStatusChangedCallbackHandle);
            mKMLNodeRefreshStatusChangedCallbackHandle = 0;
            mKMLNodeRefreshStatusChangedCallbackListener = null;
        }
    }

    /**
     * Called from native code; objects that no live listener takes are disposed here.
     */
    public void onKMLNodeRefreshStatusChanged(long kmlNode, int kmlRefreshStatus) {
        CoreKMLNode kmlNodeValue = CoreKMLNode.createFromHandle(kmlNode);
        // The raw int becomes an enum before dispatch; only the node proxy needs disposing when no
        // listener is alive.
        CoreKMLRefreshStatus kmlRefreshStatusValue = CoreKMLRefreshStatus.fromValue(kmlRefreshStatus);
        CoreOnKMLNodeRefreshStatusChangedCallbackListener listener = mKMLNodeRefreshStatusChangedCallbackListener != null ? mKMLNodeRefreshStatusChangedCallbackListener.get() : null;
        if (listener != null) {
            listener.onKMLNodeRefreshStatusChanged(kmlNodeValue, kmlRefreshStatusValue);
        } else {
            if (kmlNodeValue != null) {
                kmlNodeValue.dispose();
            }
        }
    }

    @Override
    public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener) {
        // at most one registration at a time; null only clears it
        disposeLoadStatusChangedCallback();
        if (listener != null) {
            mLoadStatusChangedCallbackListener = new WeakReference<>(listener);
            mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
        }
    }

    private void disposeLoadStatusChangedCallback() {
        if (mLoadStatusChangedCallbackHandle != 0) {
            nativeDestroyKMLDatasetLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
            mLoadStatusChangedCallbackHandle = 0;
            mLoadStatusChangedCallbackListener = null;
        }
    }

    /**
     * Called from native code; objects that no live listener takes are disposed here.
     */
    public void onLoadStatusChanged(int loadStatus) {
        // Only an enum is built here, so unlike the other handlers there is nothing to dispose
        // when the listener is gone.
        CoreLoadStatus loadStatusValue = CoreLoadStatus.fromValue(loadStatus);
        CoreLoadStatusChangedCallbackListener listener = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
        if (listener != null) {
            listener.loadStatusChanged(loadStatusValue);
        }
    }

    @Override
    public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener) {
        // at most one registration at a time; null only clears it
        disposeDoneLoadingCallback();
        if (listener != null) {
            mDoneLoadingCallbackListener = new WeakReference<>(listener);
            mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
        }
    }

    private void disposeDoneLoadingCallback() {
        if (mDoneLoadingCallbackHandle != 0) {
            nativeDestroyKMLDatasetDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
            mDoneLoadingCallbackHandle = 0;
            mDoneLoadingCallbackListener = null;
        }
    }

    /**
     * Called from native code; objects that no live listener takes are disposed here.
     */
    public void onDoneLoading(long error) {
        // The error proxy is null-checked below before it is disposed, so an event without an
        // error object passes through both branches.
        CoreError errorValue = CoreError.createCoreErrorFromHandle(error);
        CoreDoneLoadingCallbackListener listener = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
        if (listener != null) {
            listener.doneLoading(errorValue);
        } else {
            if (errorValue != null) {
                errorValue.dispose();
            }
        }
    }

    public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener listener) {
        // at most one registration at a time; null only clears it
        disposeRequestRequiredCallback();
        if (listener != null) {
            mRequestRequiredCallbackListener = new WeakReference<>(listener);
            mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
        }
    }

    private void disposeRequestRequiredCallback() {
        if (mRequestRequiredCallbackHandle != 0) {
            nativeDestroyKMLDatasetRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
            mRequestRequiredCallbackHandle = 0;
            mRequestRequiredCallbackListener = null;
        }
    }

    /**
     * Called from native code; objects that no live listener takes are disposed here.
     */
    public void onRequestRequired(long request) {
        // The request proxy goes to the listener, or is disposed when the listener has been
        // collected.
        CoreRequest requestValue = CoreRequest.createCoreRequestFromHandle(request);
        CoreRequestRequiredCallbackListener listener = mRequestRequiredCallbackListener != null ? mRequestRequiredCallbackListener.get() : null;
        if (listener != null) {
            listener.requestRequired(requestValue);
        } else {
            if (requestValue != null) {
                requestValue.dispose();
            }
        }
    }

    @Override
    public void close() {
        // close and dispose are interchangeable; both end in disposeInner.
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    /**
     * Runs once: compareAndSet lets only the first of close, dispose or finalize through.
     */
    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            // Callbacks go first because each unregister call passes mHandle, which must still
            // point at the live dataset.
            disposeKMLNetworkLinkMessageReceivedCallback();
            disposeKMLNodeBalloonVisibilityChangedCallback();
            disposeKMLNodeRefreshStatusChangedCallback();
            disposeLoadStatusChangedCallback();
            disposeDoneLoadingCallback();
            disposeRequestRequiredCallback();
            // A proxy that never held a handle skips the native call.
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Zeroed even when it was already 0, so getHandle returns 0 after disposal.
            mHandle = 0;
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // Releases the native dataset when the object is collected without close or dispose;
            // if dispose already ran, the compareAndSet makes this a no-op.
            disposeInner();
        } catch (Exception e) {
            // Printed rather than rethrown, since exceptions thrown from finalize are ignored by
            // the JVM.
            System.err.println("Error - exception thrown in finalizer of CoreKMLDataset.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            // In finally so the superclass finalizer runs whether or not disposeInner threw.
            super.finalize();
        }
    }
}
