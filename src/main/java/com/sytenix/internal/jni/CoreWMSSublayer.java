/*
 * Wraps one native WMS sublayer, held as a long handle, and forwards every property read, write
 * and query to a static native method together with that handle. Strings come back as UTF-8 byte
 * arrays and are decoded here, with null passed through unchanged. close, dispose and the
 * finalizer all lead to disposeInner. That method first unregisters any content-changed callback
 * and then destroys the native object, and it does this at most once. Change notifications reach
 * the caller's listener through a weak reference held by this wrapper.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreWMSSublayer implements Closeable, CoreInstanceId, CoreLayerContent {
	/**
	 * Native pointer, or 0 when the wrapper is empty or disposed. The getters pass it on without
	 * checking it.
	 */
	protected long mHandle;
	/**
	 * Set on the first getInstanceId call and reused afterwards. It is volatile so that a value
	 * stored by one thread is visible to the others.
	 */
	private volatile Long mInstanceId;

	/**
	 * Lets only the first of close, dispose or finalize do the teardown, so the native handle is
	 * destroyed once.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	static {
		ArcGISEnvironment.initialize();
	}

	CoreWMSSublayer() {mHandle = 0;}

	@Override
	public CoreWMSSublayer clone() {
		// The copy gets its own native handle. It is null if the native clone returns 0.
		return CoreWMSSublayer.createCoreWMSSublayerFromHandle(nativeClone(getHandle()));
	}

	@SuppressWarnings("unused")
	public static CoreWMSSublayer createCoreWMSSublayerFromHandle(long handle) {
		// A zero handle gives null rather than an empty wrapper. Otherwise the new wrapper takes
		// ownership of the handle and will destroy it when disposed.
		CoreWMSSublayer returnVal = null;
		if (handle != 0) {
			returnVal = new CoreWMSSublayer();
			if (returnVal.mHandle != 0)
				nativeDestroy(returnVal.mHandle);
			returnVal.mHandle = handle;
		}
		return returnVal;
	}

	private void disposeCallbacks() {
		disposeSubLayerContentChangedCallback();
	}

	private void disposeInner() {
		// compareAndSet lets only one caller past, even when several threads race.
		if (mDisposed.compareAndSet(false, true)) {
			// Runs before the handle is destroyed because unregistering the callback still passes
			// mHandle to native code.
			disposeCallbacks();
			if (getHandle() != 0)
				nativeDestroy(getHandle());
			mHandle = 0;
		}
	}

	/**
	 * Native registration id, 0 while no callback is registered.
	 */
	private long mSubLayerContentChangedCallbackHandle;

	/**
	 * Held weakly, so registering a listener does not keep it alive. Once it is collected,
	 * notifications are dropped silently.
	 */
	private WeakReference<CoreSubLayerContentChangedCallbackListener> mSubLayerContentChangedCallbackListener;

	private void disposeSubLayerContentChangedCallback() {
		if (mSubLayerContentChangedCallbackHandle != 0) {
			nativeDestroyWMSSublayerSubLayerContentChangedCallback(mHandle, mSubLayerContentChangedCallbackHandle);
			mSubLayerContentChangedCallbackHandle = 0;
			mSubLayerContentChangedCallbackListener = null;
		}
	}

	@Override
	public void close() {
		dispose();
	}

	public void dispose() {
		disposeInner();
	}

	public boolean equals(CoreWMSSublayer other) {
		// A null argument is compared as handle 0.
		return nativeEquals(getHandle(), other != null ? other.getHandle() : 0);
	}

	@Override
	public CoreTask fetchLegendInfos() {
		return CoreTask.createCoreTaskFromHandle(nativeFetchLegendInfos(getHandle()));
	}

	@Override
	@SuppressWarnings("deprecation")
	public void finalize() throws Throwable {
		try {
			disposeInner();
		}
		catch (Exception e) {
			// The exception is logged instead of rethrown, and the finally block still runs the
			// superclass finalizer.
			System.err.println("Error - exception thrown in finalizer of CoreWMSSublayer.\n" + e.getMessage());
			e.printStackTrace();
		}
		finally {
			super.finalize();
		}
	}

	@Override
	public boolean getCanChangeVisibility() {
		return nativeGetCanChangeVisibility(getHandle());
	}

	public String getCurrentStyle() {
		byte[] byteArray = nativeGetCurrentStyle(getHandle());
		// A null array from native gives a null String, not an empty one.
		return byteArray != null ? new String(byteArray, StandardCharsets.UTF_8) : null;
	}

	public long getHandle() {
		return mHandle;
	}

	@Override
	public Long getInstanceId() {
		if (mInstanceId == null) {
			mInstanceId = new Long(nativeGetInstanceId(getHandle()));
		}
		return mInstanceId;
	}

	@Override
	public boolean getIsVisible() {
		return nativeGetIsVisible(getHandle());
	}

	@Override
	public String getName() {
		byte[] byteArray = nativeGetName(getHandle());
		return byteArray != null ? new String(byteArray, StandardCharsets.UTF_8) : null;
	}

	@Override
	public boolean getShowInLegend() {
		return nativeGetShowInLegend(getHandle());
	}

	@Override
	public CoreArrayObservable getSubLayerContents() {
		return CoreArrayObservable.createCoreArrayObservableFromHandle(nativeGetSubLayerContents(getHandle()));
	}

	public CoreWMSLayerInfo getSublayerInfo() {
		return CoreWMSLayerInfo.createCoreWMSLayerInfoFromHandle(nativeGetSublayerInfo(getHandle()));
	}

	@Override
	public boolean isVisibleAtScale(double scale) {
		return nativeIsVisibleAtScale(getHandle(), scale);
	}

	@SuppressWarnings("unused")
	public void onSubLayerContentChanged() {
		// Does nothing when no listener is set or when the weakly held listener has been
		// collected.
		CoreSubLayerContentChangedCallbackListener listener = mSubLayerContentChangedCallbackListener != null ? mSubLayerContentChangedCallbackListener.get() : null;
		if (listener != null)
			listener.subLayerContentChanged();
	}

	public void setCurrentStyle(String value) {
		nativeSetCurrentStyle(getHandle(), value);
	}

	@Override
	public void setIsVisible(boolean value) {
		nativeSetIsVisible(getHandle(), value);
	}

	@Override
	public void setShowInLegend(boolean value) {
		nativeSetShowInLegend(getHandle(), value);
	}

	@Override
	public void setSubLayerContentChangedCallback(CoreSubLayerContentChangedCallbackListener callbackListener) {
		// Any earlier registration is removed first, so passing null simply clears the callback.
		disposeSubLayerContentChangedCallback();
		if (callbackListener != null) {
			mSubLayerContentChangedCallbackListener = new WeakReference<>(callbackListener);
			// This wrapper, not the listener, is handed to native code as the receiver. The
			// listener is reached only through the weak reference in onSubLayerContentChanged.
			mSubLayerContentChangedCallbackHandle = nativeSetSubLayerContentChangedCallback(mHandle, this);
		}
	}

	private native static long nativeClone(long handle);
	public static native void nativeDestroy(long handle);
	private native static void nativeDestroyWMSSublayerSubLayerContentChangedCallback(long handle, long callbackHandle);
	private native static boolean nativeEquals(long handle, long other);
	private native static long nativeFetchLegendInfos(long handle);
	private native static boolean nativeGetCanChangeVisibility(long handle);
	private native static byte[] nativeGetCurrentStyle(long handle);
	private native static long nativeGetInstanceId(long handle);
	private native static boolean nativeGetIsVisible(long handle);
	private native static byte[] nativeGetName(long handle);
	private native static boolean nativeGetShowInLegend(long handle);
	private native static long nativeGetSubLayerContents(long handle);
	private native static long nativeGetSublayerInfo(long handle);
	private native static boolean nativeIsVisibleAtScale(long handle, double scale);
	private native static void nativeSetCurrentStyle(long handle, String value);
	private native static void nativeSetIsVisible(long handle, boolean value);
	private native static void nativeSetShowInLegend(long handle, boolean value);
	private native static long nativeSetSubLayerContentChangedCallback(long handle, Object callbackReceiver);
}
