package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Resource provider
 */
public class CoreResourceProvider implements Closeable {

	static {
		// Loads the runtime before any native method of this class can be called.
		ArcGISEnvironment.initialize();
	}

	protected long mHandle;

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	private long mGetResourceStringCallbackHandle;

	/**
	 * Create a CoreResourceProvider from a handle. If the handle is not 0, the caller must
	 * guarantee that Java and no other language has ownership on the handle.
	 *
	 * @param handle  pointer to a native instance
	 * @return an instance of a CoreResourceProvider created on the native handle, or null if the handle is 0
	 */
	public static CoreResourceProvider createCoreResourceProviderFromHandle(long handle) {
		CoreResourceProvider object = null;
		if (handle != 0) {
			// The no-argument constructor already creates a native instance. It is destroyed here,
			// before the given handle replaces it, so that instance is not leaked.
			object = new CoreResourceProvider();
			// explicitly destroy any old handle owned by java.
			if (object.mHandle != 0) {
				nativeDestroy(object.mHandle);
			}
			object.mHandle = handle;
		}
		return object;
	}

	/**
	 * Create the core instance
	 */
	public CoreResourceProvider() {
		mHandle = nativeCreate();
	}

	private void disposeCallbacks() {
		disposeGetResourceStringCallback();
	}

	private void disposeInner() {
		// compareAndSet lets only the first of dispose, close or the finalizer do the cleanup.
		// Later calls do nothing.
		if (mDisposed.compareAndSet(false, true)) {
			// Callbacks are released first, because their native destroy call takes mHandle, which
			// must still be valid.
			disposeCallbacks();
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			mHandle = 0;
		}
	}

	/**
	 * Dispose this object. After disposing, the object should not be used.
	 */
	public void dispose() {
		disposeInner();
	}

	/**
	 * Clean up native resources
	 */
	@Override
	public void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreResourceProvider.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	/**
	 * Close the instance
	 */
	@Override
	public void close() {
		dispose();
	}

	/**
	 * Get the handle of the instance
	 *
	 * @return the handle
	 */
	public long getHandle() {
		return mHandle;
	}


	static private native long nativeCreate();

	static public native void nativeDestroy(long handle);

	static private native long nativeSetGetResourceStringCallback(
			long handle,
			Object listener
	);

	// Member variables for tracking the callback
	private WeakReference<CoreGetResourceStringCallbackListener> mGetResourceStringCallbackListener;

	// Callback from native code
	public void onGetResourceString(byte[] crossPlatformResourceURIUTF8,
									byte[] languageTagUTF8,
									long returningStringsHandle,
									long elementReferenceHandle) {
		// Both handles are wrapped before the listener check. Either the listener receives the
		// wrappers or the else branch disposes them.
		CoreArray returningStringsWrapper = CoreArray.createFromHandle(returningStringsHandle);
		CoreElementReference elementReferenceWrapper = CoreElementReference.createCoreElementReferenceFromHandle(elementReferenceHandle);

		// The listener is held only weakly. If it has been collected, get() returns null and the
		// request is dropped.
		CoreGetResourceStringCallbackListener listener = (mGetResourceStringCallbackListener != null) ? mGetResourceStringCallbackListener.get() : null;

		if (listener != null) {
			String crossPlatformResourceURI = new String(crossPlatformResourceURIUTF8, StandardCharsets.UTF_8);
			String languageTag = new String(languageTagUTF8, StandardCharsets.UTF_8);
			listener.getResourceString(crossPlatformResourceURI, languageTag, returningStringsWrapper, elementReferenceWrapper);
		} else {
			if (returningStringsWrapper != null) returningStringsWrapper.dispose();
			if (elementReferenceWrapper != null) elementReferenceWrapper.dispose();
		}
	}

	public void setGetResourceStringCallback(CoreGetResourceStringCallbackListener listener) {
		// dispose of any existing object.
		disposeGetResourceStringCallback();
		// A null listener only clears the earlier registration. No new native callback is set.
		if (listener != null) {
			mGetResourceStringCallbackListener = new WeakReference<>(listener);
			// Native code is handed this object, not the listener. It calls onGetResourceString,
			// which forwards to the weakly held listener.
			mGetResourceStringCallbackHandle = nativeSetGetResourceStringCallback(
					mHandle,
					this
			);
		}
	}

	private void disposeGetResourceStringCallback() {
		if (mGetResourceStringCallbackHandle != 0) {
			nativeDestroyResourceProviderGetResourceStringCallback(mHandle, mGetResourceStringCallbackHandle);
			mGetResourceStringCallbackHandle = 0;
			// The listener reference is cleared only when a native callback handle existed.
			mGetResourceStringCallbackListener = null;
		}
	}

	static private native void nativeDestroyResourceProviderGetResourceStringCallback(
			long handle,
			long callbackHandle
	);

}
