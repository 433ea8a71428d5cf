/*
 * Base proxy for native KML nodes: it holds the native handle, exposes the properties every node
 * shares, turns raw handles into the right subclass, and manages two native callback
 * registrations. Values cross the native boundary as handles, as ints for enums and as UTF-8 byte
 * arrays for strings, and each accessor forwards getHandle to one static native method.
 * createFromHandle reads a node's object type before any proxy exists and dispatches to a subclass
 * factory, so getParentNode and any caller holding only a handle get a typed proxy. Each callback
 * keeps a native registration handle and a weak reference to its listener. Native code calls
 * onIconUpdate or onRefreshStatusChangedEvent on this proxy, which forwards only to a listener
 * that is still reachable. Disposal removes both registrations before destroying the node.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java proxy over a native kml node object reached through mHandle.
 * close, dispose and finalize all go through disposeInner, so the native object is released once.
 */
public class CoreKMLNode implements Closeable, CoreInstanceId {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    /**
     * Once set it is never cleared, so a disposed proxy stays disposed even if mHandle were
     * written again.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Protected so subclass constructors and the from-handle factories can store the handle
     * directly; 0 means no native object, which disposeInner checks before destroying.
     */
    protected long mHandle;
    /**
     * Volatile so a value cached by one thread is visible to others; two threads that both find it
     * null each make the native call, and the last write is kept.
     */
    private volatile Long mInstanceId;
    /**
     * Weak, so registering a listener does not keep it alive; the caller must hold a strong
     * reference or callbacks will find nothing and be dropped in onIconUpdate.
     */
    private WeakReference<CoreIconUpdatedCallbackCallbackListener> mIconUpdateCallbackListener;
    /**
     * Registration handle returned by native code; 0 means nothing is registered, which
     * disposeIconUpdateCallback checks before unregistering.
     */
    private long mIconUpdateCallbackHandle;
    /**
     * Same pairing as the icon-update fields: a weak listener reference plus the native
     * registration handle, with 0 meaning none.
     */
    private WeakReference<CoreRefreshStatusChangedCallbackCallbackListener> mRefreshStatusChangedEventCallbackListener;
    private long mRefreshStatusChangedEventCallbackHandle;

    /**
     * Called as CoreKMLNode.nativeDestroy by the subclass factories as well as by disposeInner.
     */
    public static native void nativeDestroy(long handle);
    private static native void nativeDestroyKMLNodeIconUpdateCallback(long handle, long callbackHandle);
    private static native void nativeDestroyKMLNodeRefreshStatusChangedEventCallback(long handle, long callbackHandle);
    private static native byte[] nativeGetAddress(long handle);
    private static native long nativeGetBalloonBackgroundColor(long handle);
    private static native byte[] nativeGetBalloonContent(long handle);
    private static native byte[] nativeGetDescription(long handle);
    private static native long nativeGetExtent(long handle);
    private static native long nativeGetHighlightStyle(long handle);
    private static native byte[] nativeGetId(long handle);
    private static native long nativeGetInstanceId(long handle);
    private static native boolean nativeGetIsHighlighted(long handle);
    private static native boolean nativeGetIsVisible(long handle);
    private static native byte[] nativeGetName(long handle);
    private static native int nativeGetObjectType(long handle);
    private static native long nativeGetParentNode(long handle);
    private static native long nativeGetRefreshError(long handle);
    private static native int nativeGetRefreshStatus(long handle);
    private static native byte[] nativeGetSnippet(long handle);
    private static native int nativeGetSnippetMaxLines(long handle);
    private static native long nativeGetStyle(long handle);
    private static native long nativeGetTimeExtent(long handle);
    private static native long nativeGetUxIcon(long handle);
    private static native long nativeGetUxIconColor(long handle);
    private static native int nativeGetUxIconId(long handle);
    private static native long nativeGetViewpoint(long handle);
    private static native long nativeSaveAsAsync(long handle, String filePath);
    private static native void nativeSetAddress(long handle, String value);
    private static native void nativeSetDescription(long handle, String value);
    private static native void nativeSetHighlightStyle(long handle, long value);
    /**
     * The callback target is this proxy, not the listener, so native code calls onIconUpdate here
     * and the listener is looked up through the weak reference.
     */
    private static native long nativeSetIconUpdateCallback(long handle, Object callbackTarget);
    private static native void nativeSetId(long handle, String value);
    private static native void nativeSetIsHighlighted(long handle, boolean value);
    private static native void nativeSetIsVisible(long handle, boolean value);
    private static native void nativeSetName(long handle, String value);
    private static native long nativeSetRefreshStatusChangedEventCallback(long handle, Object callbackTarget);
    private static native void nativeSetSnippet(long handle, String value);
    private static native void nativeSetSnippetMaxLines(long handle, int value);
    private static native void nativeSetStyle(long handle, long value);
    private static native void nativeSetTimeExtent(long handle, long value);
    private static native void nativeSetViewpoint(long handle, long value);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreKMLNode() {
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreKMLNode createCoreKMLNodeFromHandle(long handle) {
        CoreKMLNode proxy = null;
        if (handle != 0) {
            // The protected constructor leaves mHandle at 0, so the given handle becomes the only
            // native object this proxy holds and is destroyed by a later dispose.
            proxy = new CoreKMLNode();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreKMLNode.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    /**
     * Wraps the handle in the subclass that its object type names; handle 0 gives null.
     */
    public static CoreKMLNode createFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        // The type is read straight from the raw handle. Example: a handle whose type maps to
        // KMLGROUNDOVERLAY returns a CoreKMLGroundOverlay that now holds the handle, while any
        // type not listed falls to a plain CoreKMLNode.
        switch (CoreKMLNodeType.fromValue(nativeGetObjectType(handle))) {
            case KMLDOCUMENT:
                return CoreKMLDocument.createCoreKMLDocumentFromHandle(handle);
            case KMLFOLDER:
                return CoreKMLFolder.createCoreKMLFolderFromHandle(handle);
            case KMLNETWORKLINK:
                return CoreKMLNetworkLink.createCoreKMLNetworkLinkFromHandle(handle);
            case KMLPLACEMARK:
                return CoreKMLPlacemark.createCoreKMLPlacemarkFromHandle(handle);
            case KMLPHOTOOVERLAY:
                return CoreKMLPhotoOverlay.createCoreKMLPhotoOverlayFromHandle(handle);
            case KMLGROUNDOVERLAY:
                return CoreKMLGroundOverlay.createCoreKMLGroundOverlayFromHandle(handle);
            case KMLSCREENOVERLAY:
                return CoreKMLScreenOverlay.createCoreKMLScreenOverlayFromHandle(handle);
            case KMLTOUR:
                return CoreKMLTour.createCoreKMLTourFromHandle(handle);
            default:
                return createCoreKMLNodeFromHandle(handle);
        }
    }

    public long getHandle() {
        return mHandle;
    }

    @Override
    public Long getInstanceId() {
        // cached after the first native call
        if (mInstanceId == null) {
            // Fetched once and reused from then on, including after dispose, when getHandle would
            // return 0.
            mInstanceId = Long.valueOf(nativeGetInstanceId(getHandle()));
        }
        return mInstanceId;
    }

    public String getAddress() {
        byte[] bytes = nativeGetAddress(getHandle());
        // A null array maps to null and an empty array to an empty string; every string getter in
        // this class decodes the same way.
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public void setAddress(String value) {
        nativeSetAddress(getHandle(), value);
    }

    public CoreColor getBalloonBackgroundColor() {
        return CoreColor.createCoreColorFromHandle(nativeGetBalloonBackgroundColor(getHandle()));
    }

    public String getBalloonContent() {
        byte[] bytes = nativeGetBalloonContent(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public String getDescription() {
        byte[] bytes = nativeGetDescription(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public void setDescription(String value) {
        nativeSetDescription(getHandle(), value);
    }

    public CoreEnvelope getExtent() {
        return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetExtent(getHandle()));
    }

    public CoreKMLStyle getHighlightStyle() {
        return CoreKMLStyle.createFromHandle(nativeGetHighlightStyle(getHandle()));
    }

    public void setHighlightStyle(CoreKMLStyle value) {
        // Null is sent as handle 0; whether that clears the highlight style is up to native code.
        nativeSetHighlightStyle(getHandle(), value != null ? value.getHandle() : 0);
    }

    public String getId() {
        byte[] bytes = nativeGetId(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public void setId(String value) {
        nativeSetId(getHandle(), value);
    }

    public String getName() {
        byte[] bytes = nativeGetName(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public void setName(String value) {
        nativeSetName(getHandle(), value);
    }

    public CoreKMLNodeType getObjectType() {
        // This is the same native type query that createFromHandle uses to choose a subclass.
        return CoreKMLNodeType.fromValue(nativeGetObjectType(getHandle()));
    }

    public CoreKMLNode getParentNode() {
        // Going through createFromHandle means the parent comes back as its typed subclass, such
        // as a CoreKMLFolder or CoreKMLDocument, and a 0 handle gives null.
        return CoreKMLNode.createFromHandle(nativeGetParentNode(getHandle()));
    }

    public String getSnippet() {
        byte[] bytes = nativeGetSnippet(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public void setSnippet(String value) {
        nativeSetSnippet(getHandle(), value);
    }

    public int getSnippetMaxLines() {
        return nativeGetSnippetMaxLines(getHandle());
    }

    public void setSnippetMaxLines(int value) {
        nativeSetSnippetMaxLines(getHandle(), value);
    }

    public CoreKMLStyle getStyle() {
        return CoreKMLStyle.createFromHandle(nativeGetStyle(getHandle()));
    }

    public void setStyle(CoreKMLStyle value) {
        nativeSetStyle(getHandle(), value != null ? value.getHandle() : 0);
    }

    public CoreTimeExtent getTimeExtent() {
        return CoreTimeExtent.createCoreTimeExtentFromHandle(nativeGetTimeExtent(getHandle()));
    }

    public void setTimeExtent(CoreTimeExtent value) {
        nativeSetTimeExtent(getHandle(), value != null ? value.getHandle() : 0);
    }

    public CoreImage getUxIcon() {
        return CoreImage.createCoreImageFromHandle(nativeGetUxIcon(getHandle()));
    }

    public CoreColor getUxIconColor() {
        return CoreColor.createCoreColorFromHandle(nativeGetUxIconColor(getHandle()));
    }

    public int getUxIconId() {
        return nativeGetUxIconId(getHandle());
    }

    public CoreKMLViewpoint getViewpoint() {
        return CoreKMLViewpoint.createCoreKMLViewpointFromHandle(nativeGetViewpoint(getHandle()));
    }

    public void setViewpoint(CoreKMLViewpoint value) {
        nativeSetViewpoint(getHandle(), value != null ? value.getHandle() : 0);
    }

    public boolean getIsHighlighted() {
        return nativeGetIsHighlighted(getHandle());
    }

    public void setIsHighlighted(boolean value) {
        nativeSetIsHighlighted(getHandle(), value);
    }

    public boolean getIsVisible() {
        return nativeGetIsVisible(getHandle());
    }

    public void setIsVisible(boolean value) {
        nativeSetIsVisible(getHandle(), value);
    }

    public CoreKMLRefreshStatus getRefreshStatus() {
        return CoreKMLRefreshStatus.fromValue(nativeGetRefreshStatus(getHandle()));
    }

    public CoreError getRefreshError() {
        return CoreError.createCoreErrorFromHandle(nativeGetRefreshError(getHandle()));
    }

    public CoreTask saveAsAsync(String filePath) {
        // The file path is passed as is with no check here; the caller gets whatever
        // CoreTask.createCoreTaskFromHandle builds around the returned handle.
        return CoreTask.createCoreTaskFromHandle(nativeSaveAsAsync(getHandle(), filePath));
    }

    public void setIconUpdateCallback(CoreIconUpdatedCallbackCallbackListener listener) {
        // at most one registration at a time; null only clears it
        disposeIconUpdateCallback();
        if (listener != null) {
            // The weak reference is stored before registering, so a callback that arrives as soon
            // as registration completes already finds the listener.
            mIconUpdateCallbackListener = new WeakReference<>(listener);
            mIconUpdateCallbackHandle = nativeSetIconUpdateCallback(mHandle, this);
        }
    }

    private void disposeIconUpdateCallback() {
        // Guarded by the registration handle, so it does nothing when nothing is registered; that
        // is the case on a first setIconUpdateCallback and often in disposeInner.
        if (mIconUpdateCallbackHandle != 0) {
            // This has to run while mHandle still names the node, which is why disposeInner calls
            // it before nativeDestroy.
            nativeDestroyKMLNodeIconUpdateCallback(mHandle, mIconUpdateCallbackHandle);
            mIconUpdateCallbackHandle = 0;
            mIconUpdateCallbackListener = null;
        }
    }

    /**
     * Called from native code; objects that no live listener takes are disposed here.
     */
    public void onIconUpdate() {
        // get() returns null once the listener has been collected; the event is then dropped, and
        // the native registration stays in place until it is replaced or disposed.
        CoreIconUpdatedCallbackCallbackListener listener = mIconUpdateCallbackListener != null ? mIconUpdateCallbackListener.get() : null;
        if (listener != null) {
            listener.iconUpdatedCallback();
        }
    }

    public void setRefreshStatusChangedEventCallback(CoreRefreshStatusChangedCallbackCallbackListener listener) {
        // at most one registration at a time; null only clears it
        disposeRefreshStatusChangedEventCallback();
        if (listener != null) {
            // As with the icon callback, the listener is stored before native registration, and
            // the caller must keep it strongly reachable.
            mRefreshStatusChangedEventCallbackListener = new WeakReference<>(listener);
            mRefreshStatusChangedEventCallbackHandle = nativeSetRefreshStatusChangedEventCallback(mHandle, this);
        }
    }

    private void disposeRefreshStatusChangedEventCallback() {
        // A zero registration handle means nothing to remove; this also has to run before the node
        // is destroyed.
        if (mRefreshStatusChangedEventCallbackHandle != 0) {
            nativeDestroyKMLNodeRefreshStatusChangedEventCallback(mHandle, mRefreshStatusChangedEventCallbackHandle);
            mRefreshStatusChangedEventCallbackHandle = 0;
            mRefreshStatusChangedEventCallbackListener = null;
        }
    }

    /**
     * Called from native code; objects that no live listener takes are disposed here.
     */
    public void onRefreshStatusChangedEvent() {
        // A collected or cleared listener makes this a no-op; the registration itself is not
        // removed here.
        CoreRefreshStatusChangedCallbackCallbackListener listener = mRefreshStatusChangedEventCallbackListener != null ? mRefreshStatusChangedEventCallbackListener.get() : null;
        if (listener != null) {
            listener.refreshStatusChangedCallback();
        }
    }

    @Override
    public void close() {
        // Lets the proxy be used in try-with-resources; close and dispose reach the same
        // single-run teardown.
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
            // Both callback registrations are removed first, while mHandle still names the node,
            // then the node is destroyed, then mHandle is zeroed so later accessors pass 0.
            disposeIconUpdateCallback();
            disposeRefreshStatusChangedEventCallback();
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            mHandle = 0;
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // Exceptions from the teardown are printed instead of being thrown, and super.finalize
            // still runs in the finally block.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreKMLNode.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
