/*
 * Wraps a native portal item held through the inherited mHandle, and forwards every property read
 * and write to a static native method that takes that handle. Constructors get a handle from a
 * native create call and pass 0 when the portal is null. createCorePortalItemFromHandle and
 * fromJSON wrap a handle that already exists instead. Strings come back as UTF-8 byte arrays and
 * are decoded, with a null array kept as null. Load callbacks register this object with native
 * code, which calls onDoneLoading, onLoadStatusChanged and onRequestRequired. Those methods pass
 * events on to weakly held listeners, and dispose or finalize remove the registrations once before
 * the parent's disposal runs.
 */
package com.sytenix.internal.jni;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CorePortalItem extends CoreItem implements CoreJSONSerializable, CoreLoadable {

	/**
	 * Only createCorePortalItemFromHandle calls this constructor, and it assigns the real handle
	 * right after construction.
	 */
	private CorePortalItem() {}

	public CorePortalItem(String json, CorePortal portal) {
		// A null portal goes to native code as handle 0 and is not dereferenced here; the other
		// portal-taking constructors follow the same rule.
		mHandle = nativeCreateWithJSON(json, portal != null ? portal.getHandle() : 0);
	}

	public CorePortalItem(CorePortal portal) {
		mHandle = nativeCreateWithPortal(portal != null ? portal.getHandle() : 0);
	}

	public CorePortalItem(CorePortal portal, String itemId) {
		mHandle = nativeCreateWithPortalAndItemId(portal != null ? portal.getHandle() : 0, itemId);
	}

	public CorePortalItem(CorePortal portal, CorePortalItemType itemType) {
		// itemType is not null-checked, so passing null throws NullPointerException from
		// getValue() before any native call.
		mHandle = nativeCreateWithPortalAndType(portal != null ? portal.getHandle() : 0, itemType.getValue());
	}

	public CorePortalItem(String url) {
		mHandle = nativeCreateWithURL(url);
	}

	/**
	 * A handle of 0 gives null rather than a wrapper around no native object; any other value
	 * becomes the wrapper's own handle.
	 */
	public static CorePortalItem createCorePortalItemFromHandle(long handle) {
		CorePortalItem instance = null;
		if (handle != 0) {
			instance = new CorePortalItem();
			// If construction already set a handle, that native object is destroyed before being
			// overwritten so it is not leaked.
			if (instance.mHandle != 0) nativeDestroy(instance.mHandle);
			instance.mHandle = handle;
		}
		return instance;
	}

	/**
	 * Each helper does nothing when its handle is already 0, so repeated calls only tear down
	 * registrations that still exist.
	 */
	private void disposeCallbacks() {
		disposeDoneLoadingCallback();
		disposeLoadStatusChangedCallback();
		disposeRequestRequiredCallback();
	}

	private void disposeDoneLoadingCallback() {
		if (mDoneLoadingCallbackHandle != 0) {
			// The native registration is removed before the fields are cleared; with the handle
			// back at 0, a later set or dispose skips this block.
			nativeDestroyPortalItemDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
			mDoneLoadingCallbackHandle = 0;
			mDoneLoadingCallbackListener = null;
		}
	}

	private void disposeInner() {
		// compareAndSet lets callback teardown run at most once, even when dispose and finalize
		// both reach it or two threads call dispose together.
		if (mDisposed.compareAndSet(false, true)) {
			disposeCallbacks();
		}
	}

	private void disposeLoadStatusChangedCallback() {
		if (mLoadStatusChangedCallbackHandle != 0) {
			nativeDestroyPortalItemLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
			mLoadStatusChangedCallbackHandle = 0;
			mLoadStatusChangedCallbackListener = null;
		}
	}

	private void disposeRequestRequiredCallback() {
		if (mRequestRequiredCallbackHandle != 0) {
			nativeDestroyPortalItemRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
			mRequestRequiredCallbackHandle = 0;
			mRequestRequiredCallbackListener = null;
		}
	}

	public static CorePortalItem fromJSON(String json) {
		// Parses the JSON in native code with no portal; a 0 handle from native code makes this
		// return null.
		return createCorePortalItemFromHandle(nativeFromJSON(json));
	}

	private static native void nativeCancelLoad(long handle);
	private static native long nativeCreateWithJSON(String json, long portal);
	private static native long nativeCreateWithPortal(long portal);
	private static native long nativeCreateWithPortalAndItemId(long portal, String id);
	private static native long nativeCreateWithPortalAndType(long portal, int type);
	private static native long nativeCreateWithURL(String url);
	private static native void nativeDestroyPortalItemDoneLoadingCallback(long handle, long callbackHandle);
	private static native void nativeDestroyPortalItemLoadStatusChangedCallback(long handle, long callbackHandle);
	private static native void nativeDestroyPortalItemRequestRequiredCallback(long handle, long callbackHandle);
	private static native long nativeFromJSON(String json);
	private static native int nativeGetAccess(long handle);
	private static native byte[] nativeGetAccessAndUseConstraintsHTML(long handle);
	private static native float nativeGetAverageRating(long handle);
	private static native int nativeGetCommentCount(long handle);
	private static native boolean nativeGetCommentsEnabled(long handle);
	private static native byte[] nativeGetCulture(long handle);
	private static native byte[] nativeGetFolderId(long handle);
	private static native byte[] nativeGetGUID(long handle);
	private static native long nativeGetLoadError(long handle);
	private static native int nativeGetLoadStatus(long handle);
	private static native byte[] nativeGetOwner(long handle);
	private static native long nativeGetPortal(long handle);
	private static native int nativeGetRatingCount(long handle);
	private static native byte[] nativeGetServiceURL(long handle);
	private static native long nativeGetSize(long handle);
	private static native int nativeGetType(long handle);
	private static native byte[] nativeGetTypeName(long handle);
	private static native byte[] nativeGetURL(long handle);
	private static native long nativeGetUnknownJSON(long handle);
	private static native long nativeGetUnsupportedJSON(long handle);
	private static native int nativeGetViewCount(long handle);
	private static native void nativeLoad(long handle);
	private static native int nativePortalAccessFromString(String text);
	private static native byte[] nativePortalAccessToString(int value);
	private static native int nativePortalItemTypeFromString(String text);
	private static native byte[] nativePortalItemTypeToString(int value);
	private static native void nativeRetryLoad(long handle);
	private static native void nativeSetAccess(long handle, int access);
	private static native void nativeSetAccessAndUseConstraintsHTML(long handle, String html);
	private static native void nativeSetAverageRating(long handle, float rating);
	private static native void nativeSetCommentCount(long handle, int count);
	private static native long nativeSetDoneLoadingCallback(long handle, Object o);
	private static native void nativeSetFolderId(long handle, String id);
	private static native long nativeSetLoadStatusChangedCallback(long handle, Object o);
	private static native void nativeSetOwner(long handle, String owner);
	private static native void nativeSetRatingCount(long handle, int count);
	private static native long nativeSetRequestRequiredCallback(long handle, Object o);
	private static native void nativeSetType(long handle, int type);
	private static native byte[] nativeToJSON(long handle);

	public static CorePortalAccess portalAccessFromString(String text) {
		return CorePortalAccess.fromValue(nativePortalAccessFromString(text));
	}

	public static String portalAccessToString(CorePortalAccess access) {
		// access is dereferenced unguarded, so null throws NullPointerException.
		byte[] bytes = nativePortalAccessToString(access.getValue());
		String result = null;
		// If native code returns no bytes the result stays null; otherwise the bytes are decoded
		// as UTF-8. Every string getter below uses the same pattern.
		if (bytes != null) result = new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
		return result;
	}

	public static CorePortalItemType portalItemTypeFromString(String text) {
		return CorePortalItemType.fromValue(nativePortalItemTypeFromString(text));
	}

	public static String portalItemTypeToString(CorePortalItemType itemType) {
		byte[] bytes = nativePortalItemTypeToString(itemType.getValue());
		String result = null;
		if (bytes != null) result = new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
		return result;
	}

	@Override
	public void cancelLoad() {
		
		nativeCancelLoad(getHandle());
	}

	@Override
	public void dispose() {
		// The finally block makes the parent's dispose run even if callback teardown throws.
		try {
			disposeInner();
		}
		finally {
		super.dispose();
		}
	}

	@Override
	public void finalize() throws Throwable {
		// Exceptions from teardown are printed to stderr and not rethrown, and super.finalize
		// still runs in the finally block.
		try {
			disposeInner();
		} catch (Exception ex) {
			System.err.println("Error - exception thrown in finalizer of CorePortalItem.\n" + ex.getMessage());
			ex.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	public CorePortalAccess getAccess() {
		CorePortalAccess result = CorePortalAccess.fromValue(nativeGetAccess(getHandle()));
		return result;
	}

	public String getAccessAndUseConstraintsHTML() {
		byte[] bytes = nativeGetAccessAndUseConstraintsHTML(getHandle());
		String result = null;
		if (bytes != null) result = new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
		return result;
	}

	public float getAverageRating() {
		float result = nativeGetAverageRating(getHandle());
		return result;
	}

	public int getCommentCount() {
		int result = nativeGetCommentCount(getHandle());
		return result;
	}

	public boolean getCommentsEnabled() {
		boolean result = nativeGetCommentsEnabled(getHandle());
		return result;
	}

	public String getCulture() {
		byte[] bytes = nativeGetCulture(getHandle());
		String result = null;
		if (bytes != null) result = new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
		return result;
	}

	public String getFolderId() {
		byte[] bytes = nativeGetFolderId(getHandle());
		String result = null;
		if (bytes != null) result = new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
		return result;
	}

	public String getGUID() {
		byte[] bytes = nativeGetGUID(getHandle());
		String result = null;
		if (bytes != null) result = new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
		return result;
	}

	@Override
	public CoreError getLoadError() {
		// The native call returns an error handle, which is wrapped through CoreError's handle
		// factory.
		CoreError result = CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
		return result;
	}

	@Override
	public CoreLoadStatus getLoadStatus() {
		CoreLoadStatus result = CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
		return result;
	}

	public String getOwner() {
		byte[] bytes = nativeGetOwner(getHandle());
		String result = null;
		if (bytes != null) result = new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
		return result;
	}

	public CorePortal getPortal() {
		// The portal handle from native code is wrapped through CorePortal's handle factory on
		// each call.
		CorePortal result = CorePortal.createCorePortalFromHandle(nativeGetPortal(getHandle()));
		return result;
	}

	public int getRatingCount() {
		int result = nativeGetRatingCount(getHandle());
		return result;
	}

	public String getServiceURL() {
		byte[] bytes = nativeGetServiceURL(getHandle());
		String result = null;
		if (bytes != null) result = new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
		return result;
	}

	public long getSize() {
		long result = nativeGetSize(getHandle());
		return result;
	}

	public CorePortalItemType getType() {
		CorePortalItemType result = CorePortalItemType.fromValue(nativeGetType(getHandle()));
		return result;
	}

	public String getTypeName() {
		byte[] bytes = nativeGetTypeName(getHandle());
		String result = null;
		if (bytes != null) result = new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
		return result;
	}

	public String getURL() {
		byte[] bytes = nativeGetURL(getHandle());
		String result = null;
		if (bytes != null) result = new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
		return result;
	}

	@Override
	public CoreDictionary getUnknownJSON() {
		CoreDictionary result = CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
		return result;
	}

	@Override
	public CoreDictionary getUnsupportedJSON() {
		CoreDictionary result = CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
		return result;
	}

	public int getViewCount() {
		int result = nativeGetViewCount(getHandle());
		return result;
	}

	@Override
	public void load() {
		
		nativeLoad(getHandle());
	}

	/**
	 * Native code calls this after a load finishes, through the registration made in
	 * setDoneLoadingCallback.
	 */
	public void onDoneLoading(long errorHandle) {
		CoreError error = CoreError.createCoreErrorFromHandle(errorHandle);
		CoreDoneLoadingCallbackListener l = null;
		if (mDoneLoadingCallbackListener != null) {
			l = mDoneLoadingCallbackListener.get();
		}
		// When a live listener exists it receives the error. Otherwise the error wrapper is
		// disposed here, because no one else holds it.
		if (l != null) {
			l.doneLoading(error);
		} else {
			if (error != null) {
				error.dispose();
			}
		}
	}

	/**
	 * Native code delivers the status as an int, which is converted with CoreLoadStatus.fromValue
	 * only when a listener is still reachable.
	 */
	public void onLoadStatusChanged(int status) {
		CoreLoadStatusChangedCallbackListener l = null;
		if (mLoadStatusChangedCallbackListener != null) {
			l = mLoadStatusChangedCallbackListener.get();
		}
		if (l != null) {
			l.loadStatusChanged(CoreLoadStatus.fromValue(status));
		}
	}

	public void onRequestRequired(long requestHandle) {
		// The request is wrapped first, so that it can be disposed when no listener takes it.
		CoreRequest request = CoreRequest.createFromHandle(requestHandle);
		CoreRequestRequiredCallbackListener l = null;
		if (mRequestRequiredCallbackListener != null) {
			l = mRequestRequiredCallbackListener.get();
		}
		if (l != null) {
			l.requestRequired(request);
		} else {
			if (request != null) {
				request.dispose();
			}
		}
	}

	@Override
	public void retryLoad() {
		
		nativeRetryLoad(getHandle());
	}

	public void setAccess(CorePortalAccess access) {
		
		nativeSetAccess(getHandle(), access.getValue());
	}

	public void setAccessAndUseConstraintsHTML(String html) {
		
		nativeSetAccessAndUseConstraintsHTML(getHandle(), html);
	}

	public void setAverageRating(float rating) {
		
		nativeSetAverageRating(getHandle(), rating);
	}

	public void setCommentCount(int count) {
		
		nativeSetCommentCount(getHandle(), count);
	}

	@Override
	public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener doneLoadingCallbackListener) {
		// Any earlier registration is removed first, so each callback kind has at most one native
		// registration; passing null only unregisters.
		disposeDoneLoadingCallback();
		if (doneLoadingCallbackListener != null) {
			// The item holds the listener weakly, so the caller must keep its own strong reference
			// or events stop arriving once the listener is collected.
			mDoneLoadingCallbackListener = new WeakReference<>(doneLoadingCallbackListener);
			// Native code receives this item rather than the listener and calls onDoneLoading on
			// it; the returned handle is kept for later removal.
			mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
		}
	}

	public void setFolderId(String id) {
		
		nativeSetFolderId(getHandle(), id);
	}

	@Override
	public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener loadStatusChangedCallbackListener) {
		// Replaces any earlier status registration in the same way as setDoneLoadingCallback.
		disposeLoadStatusChangedCallback();
		if (loadStatusChangedCallbackListener != null) {
			mLoadStatusChangedCallbackListener = new WeakReference<>(loadStatusChangedCallbackListener);
			// Native code calls onLoadStatusChanged on this item, which passes the status on to
			// the weakly held listener.
			mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
		}
	}

	public void setOwner(String owner) {
		
		nativeSetOwner(getHandle(), owner);
	}

	public void setRatingCount(int count) {
		
		nativeSetRatingCount(getHandle(), count);
	}

	@Override
	public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener requestRequiredCallbackListener) {
		// Removes the old request registration before installing a new one, so only one stays
		// active.
		disposeRequestRequiredCallback();
		if (requestRequiredCallbackListener != null) {
			mRequestRequiredCallbackListener = new WeakReference<>(requestRequiredCallbackListener);
			// Native code calls onRequestRequired on this item, and the returned handle is stored
			// for disposeRequestRequiredCallback.
			mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
		}
	}

	public void setType(CorePortalItemType type) {
		
		// type is not null-checked, so null throws NullPointerException from getValue().
		nativeSetType(getHandle(), type.getValue());
	}

	@Override
	public String toJSON() {
		
		byte[] result = nativeToJSON(getHandle());
		// Returns null when native code produces no bytes; otherwise the JSON is decoded as UTF-8.
		return (result != null) ? new String(result, java.nio.charset.StandardCharsets.UTF_8) : null;
	}

	/**
	 * A value of 0 means no done-loading callback is registered; otherwise it is the handle needed
	 * to remove it.
	 */
	private long mDoneLoadingCallbackHandle;
	private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
	private long mLoadStatusChangedCallbackHandle;
	private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
	private long mRequestRequiredCallbackHandle;
	private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
	/**
	 * Becomes true on the first pass through disposeInner and never goes back to false.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
}
