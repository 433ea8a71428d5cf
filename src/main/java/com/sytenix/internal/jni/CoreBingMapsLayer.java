/*
 * Wraps a native Bing Maps tiled layer whose handle lives in the inherited mHandle: the
 * constructors create it from a key or a portal, the getters read its values back, and the setters
 * pass new values to it, with text returned as UTF-8 bytes and decoded here. A caller registers a
 * listener through setKeyPortalCreatedCallback, which hands this object to the native side; native
 * code then calls onKeyPortalCreated, and that forwards the portal to the listener if it is still
 * alive. The dispose and finalize paths tear down that registration at most once, and dispose then
 * leaves the rest to the superclass.
 */
package com.sytenix.internal.jni;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreBingMapsLayer extends com.sytenix.internal.jni.CoreServiceImageTiledLayer {
	private long mKeyPortalCreatedCallbackHandle;
	/**
	 * Held weakly, so registering a listener does not keep it alive; once it has been collected,
	 * incoming portals are disposed instead of delivered.
	 */
	private WeakReference<CorePortalCreatedCallbackListener> mKeyPortalCreatedCallbackListener;

	/**
	 * Shared by dispose and finalize so the callback teardown runs once, whichever of them comes
	 * first.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	public CoreBingMapsLayer(String key, com.sytenix.internal.jni.CoreBingMapsLayerStyle style) {
		mHandle = nativeCreateWithBingMapsKey(key, style.getValue());
	}

	public CoreBingMapsLayer(com.sytenix.internal.jni.CorePortal portal, com.sytenix.internal.jni.CoreBingMapsLayerStyle style) {
		// A null portal is passed to native code as handle 0.
		mHandle = nativeCreateWithPortal((portal != null) ? portal.getHandle() : 0, style.getValue());
	}

	private CoreBingMapsLayer() {
	}

	/**
	 * Wraps an existing native handle without creating a new layer, and returns null for handle 0.
	 * The private constructor creates nothing itself, so the nonzero check only destroys a handle
	 * the superclass may have set before mHandle is overwritten.
	 */
	public static com.sytenix.internal.jni.CoreBingMapsLayer createCoreBingMapsLayerFromHandle(long handle) {
		com.sytenix.internal.jni.CoreBingMapsLayer result = null;
		if (handle != 0) {
			result = new com.sytenix.internal.jni.CoreBingMapsLayer();
			if (result.mHandle != 0) {
				CoreLayer.nativeDestroy(result.mHandle);
			}
			result.mHandle = handle;
		}
		return result;
	}

	private static native long nativeCreateWithBingMapsKey(String key, int style);

	private static native long nativeCreateWithPortal(long portalHandle, int style);

	private static native void nativeDestroyBingMapsLayerKeyPortalCreatedCallback(long handle, long callbackHandle);

	private static native byte[] nativeGetCulture(long handle);

	private static native byte[] nativeGetKey(long handle);

	private static native long nativeGetPortal(long handle);

	private static native int nativeGetStyle(long handle);

	private static native void nativeSetCulture(long handle, String culture);

	private static native void nativeSetKey(long handle, String key);

	private static native long nativeSetKeyPortalCreatedCallback(long handle, Object object);

	@Override
	public void dispose() {
		// The callback teardown passes mHandle to native code, so it runs before the superclass
		// disposal; the finally block makes sure the superclass still disposes even if the
		// teardown throws.
		try {
			disposeInner();
		} finally {
			super.dispose();
		}
	}

	@Override
	public void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			System.err
					.println("Error - exception thrown in finalizer of CoreBingMapsLayer.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	public String getCulture() {
		final byte[] resultBytes = nativeGetCulture(getHandle());
		return (resultBytes == null) ? null : new String(resultBytes, StandardCharsets.UTF_8);
	}

	public String getKey() {
		final byte[] resultBytes = nativeGetKey(getHandle());
		return (resultBytes == null) ? null : new String(resultBytes, StandardCharsets.UTF_8);
	}

	public com.sytenix.internal.jni.CorePortal getPortal() {
		return com.sytenix.internal.jni.CorePortal.createCorePortalFromHandle(nativeGetPortal(getHandle()));
	}

	public com.sytenix.internal.jni.CoreBingMapsLayerStyle getStyle() {
		return com.sytenix.internal.jni.CoreBingMapsLayerStyle.fromValue(nativeGetStyle(getHandle()));
	}

	/**
	 * Called from native code on the object registered in setKeyPortalCreatedCallback. The wrapped
	 * portal goes to a live listener, or is disposed right away when there is none, so the native
	 * portal is not left unowned.
	 */
	public void onKeyPortalCreated(long portalHandle) {
		final com.sytenix.internal.jni.CorePortal portalParameter = com.sytenix.internal.jni.CorePortal.createCorePortalFromHandle(portalHandle);
		CorePortalCreatedCallbackListener keyPortalCreatedListenerObject = null;
		if (mKeyPortalCreatedCallbackListener != null) {
			keyPortalCreatedListenerObject = mKeyPortalCreatedCallbackListener.get();
		}
		if (keyPortalCreatedListenerObject != null) {
			keyPortalCreatedListenerObject.portalCreated(portalParameter);
		} else {
			if (portalParameter != null) {
				portalParameter.dispose();
			}
		}
	}

	public void setCulture(String culture) {
		nativeSetCulture(getHandle(), culture);
	}

	public void setKey(String key) {
		nativeSetKey(getHandle(), key);
	}

	public void setKeyPortalCreatedCallback(CorePortalCreatedCallbackListener keyPortalCreatedListenerObject) {
		// Any earlier registration is destroyed first, so at most one native callback exists at a
		// time; passing null only clears it.
		disposeKeyPortalCreatedCallback();
		if (keyPortalCreatedListenerObject != null) {
			mKeyPortalCreatedCallbackListener = new WeakReference<>(keyPortalCreatedListenerObject);
			// Registers this layer rather than the listener, so native calls arrive at
			// onKeyPortalCreated, which looks the listener up through the weak reference.
			mKeyPortalCreatedCallbackHandle = nativeSetKeyPortalCreatedCallback(mHandle, this);
		}
	}

	private void disposeCallbacks() {
		disposeKeyPortalCreatedCallback();
	}

	private void disposeInner() {
		if (mDisposed.compareAndSet(false, true)) {
			disposeCallbacks();
		}
	}

	private void disposeKeyPortalCreatedCallback() {
		// A zero handle means nothing is registered, so repeated calls, for example from
		// setKeyPortalCreatedCallback and later from dispose, do nothing.
		if (mKeyPortalCreatedCallbackHandle != 0) {
			nativeDestroyBingMapsLayerKeyPortalCreatedCallback(mHandle, mKeyPortalCreatedCallbackHandle);
			mKeyPortalCreatedCallbackHandle = 0;
			mKeyPortalCreatedCallbackListener = null;
		}
	}

}
