/*
 * Owns one native bookmark, which has a name and a viewpoint, through a handle. Each accessor
 * passes the handle to a static native method and wraps or decodes what comes back. close, dispose
 * and finalize all go through one guarded path that destroys the native object once and zeroes the
 * handle. The static block initializes the environment when the class loads, before any of these
 * native calls can run.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreBookmark implements Closeable  {
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	protected long mHandle;

	public CoreBookmark() {
		mHandle = nativeCreate();
	}

	/**
	 * Native code makes a separate copy, which is wrapped in a new Java object that owns its own
	 * handle.
	 */
	@Override
	public com.sytenix.internal.jni.CoreBookmark clone() {
		return com.sytenix.internal.jni.CoreBookmark.createCoreBookmarkFromHandle(nativeClone(getHandle()));
	}

	public CoreBookmark(String name, com.sytenix.internal.jni.CoreViewpoint viewpoint) {
		mHandle = nativeCreateWith(name,(viewpoint != null) ? viewpoint.getHandle() : 0);
	}

	/**
	 * Returns null for handle 0. The public constructor used here creates a native bookmark of its
	 * own, so that bookmark is destroyed before the given handle replaces it; otherwise it would
	 * never be freed.
	 */
	public static com.sytenix.internal.jni.CoreBookmark createCoreBookmarkFromHandle(long handle) {
		com.sytenix.internal.jni.CoreBookmark result = null;
		if (handle != 0) {
			result = new com.sytenix.internal.jni.CoreBookmark();
			if (result.mHandle != 0) {
				com.sytenix.internal.jni.CoreBookmark.nativeDestroy(result.mHandle);
			}
			result.mHandle = handle;
		}
		return result;
	}

	private static native long nativeClone(long handle);

	private static native long nativeCreate();

	private static native long nativeCreateWith(String name, long viewpointHandle);

	public static native void nativeDestroy(long handle);

	private static native byte[] nativeGetName(long handle);

	private static native long nativeGetViewpoint(long handle);

	private static native void nativeSetName(long handle, String name);

	private static native void nativeSetViewpoint(long handle, long viewpointHandle);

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
			System.err.println("Error - exception thrown in finalizer of CoreBookmark.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	public long getHandle() {
		return mHandle;
	}

	public String getName() {
		final byte[] resultBytes = nativeGetName(getHandle());
		return (resultBytes == null) ? null : new String(resultBytes, StandardCharsets.UTF_8);
	}

	public com.sytenix.internal.jni.CoreViewpoint getViewpoint() {
		return com.sytenix.internal.jni.CoreViewpoint.createCoreViewpointFromHandle(nativeGetViewpoint(getHandle()));
	}

	public void setName(String name) {
		nativeSetName(getHandle(),name);
	}

	public void setViewpoint(com.sytenix.internal.jni.CoreViewpoint viewpoint) {
		nativeSetViewpoint(getHandle(),(viewpoint != null) ? viewpoint.getHandle() : 0);
	}

	/**
	 * The compare-and-set makes close, dispose and finalize release the handle only once between
	 * them; afterwards getHandle returns 0.
	 */
	private void disposeInner() {
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				com.sytenix.internal.jni.CoreBookmark.nativeDestroy(getHandle());
			}
			mHandle = 0;
		}
	}

	static {
		// Runs once when the class loads, so the environment is set up before the first native
		// call.
		ArcGISEnvironment.initialize();
	}

}
