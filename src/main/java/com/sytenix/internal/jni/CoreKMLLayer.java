/*
 * Wraps a native KML layer handle and exposes its dataset and time settings. Each getter or setter
 * passes the handle to a static native method and wraps any returned handle in a Java object. The
 * only Java-side state is the full-time-extent callback. setFullTimeExtentChangedCallback stores
 * the listener weakly and registers this layer with native code, and native code then calls
 * onFullTimeExtentChanged, which forwards to the listener if it is still reachable. Disposal
 * releases that callback registration once, guarded by mDisposed, before the base layer is
 * disposed.
 */
package com.sytenix.internal.jni;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreKMLLayer extends CoreLayer implements CoreTimeAware {

  /**
   * Held weakly, so the layer does not keep the listener alive; the caller must keep its own
   * strong reference, or notifications stop once the listener is collected.
   */
  private WeakReference<CoreFullTimeExtentChangedCallbackListener> mFullTimeExtentChangedCallbackListener;
  /**
   * Native handle of the registered callback proxy; 0 means no callback is registered, which is
   * what the dispose method tests.
   */
  private long mFullTimeExtentChangedCallbackHandle;

  private CoreKMLLayer() {
    // Default constructor is private to avoid any outside class to construct this
  }

  public CoreKMLLayer(CoreKMLDataset dataset) {
    // A null dataset is passed to native code as handle 0.
    mHandle = nativeCreateWithDataset(dataset != null ? dataset.getHandle() : 0);
  }

  public CoreKMLLayer(CoreItem item) {
    mHandle = nativeCreateWithItem(item != null ? item.getHandle() : 0);
  }

  /** @exclude */
  public static CoreKMLLayer createCoreKMLLayerFromHandle(long ptr) {
    // A zero pointer yields null rather than a wrapper around no native object; a nonzero pointer
    // is adopted as this instance's handle.
    if (ptr != 0) {
      CoreKMLLayer instance = new CoreKMLLayer();
      // Any handle already set on the new instance is destroyed before being overwritten, so it is
      // not leaked.
      if (instance.mHandle != 0) {
        CoreLayer.nativeDestroy(instance.mHandle);
      }
      instance.mHandle = ptr;
      return instance;
    } else {
      return null;
    }
  }

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  private void disposeCallbacks() {
    disposeFullTimeExtentChangedCallback();
  }

  private void disposeFullTimeExtentChangedCallback() {
    if (mFullTimeExtentChangedCallbackHandle != 0) {
      // Both fields are cleared after the native proxy is destroyed, so a second call finds handle
      // 0 and does nothing.
      nativeDestroyKMLLayerFullTimeExtentChangedCallback(mHandle, mFullTimeExtentChangedCallbackHandle);
      mFullTimeExtentChangedCallbackHandle = 0;
				mFullTimeExtentChangedCallbackListener = null;
    }
  }

  private void disposeInner() {
    // compareAndSet lets only the first of dispose or finalize release the callback, even if both
    // run or dispose is called twice.
    if (mDisposed.compareAndSet(false, true)) {
      disposeCallbacks();
    }
  }

  @Override
  public void dispose() {
    // The finally block makes the base layer's dispose run even if releasing the callback throws.
    try {
      disposeInner();
    } finally {
      super.dispose();
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Exceptions are printed rather than rethrown, and super.finalize runs in every case.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreKMLLayer.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }


  private static native long nativeCreateWithDataset(long dataset);

  private static native long nativeCreateWithItem(long item);

  public CoreKMLDataset getDataset() {
    long result = nativeGetDataset(getHandle());
    return CoreKMLDataset.createCoreKMLDatasetFromHandle(result);
  }

  private static native long nativeGetDataset(long klass);

  @Override
  public CoreTimeExtent getFullTimeExtent() {
    long result = nativeGetFullTimeExtent(getHandle());
    return CoreTimeExtent.createCoreTimeExtentFromHandle(result);
  }

  private static native long nativeGetFullTimeExtent(long klass);

  @Override
  public boolean getIsTimeFilteringEnabled() {
    boolean result = nativeGetIsTimeFilteringEnabled(getHandle());
    return result;
  }

  private static native boolean nativeGetIsTimeFilteringEnabled(long klass);

  @Override
  public boolean getSupportsTimeFiltering() {
    boolean result = nativeGetSupportsTimeFiltering(getHandle());
    return result;
  }

  private static native boolean nativeGetSupportsTimeFiltering(long klass);

  @Override
  public CoreTimeValue getTimeInterval() {
    long result = nativeGetTimeInterval(getHandle());
    return CoreTimeValue.createCoreTimeValueFromHandle(result);
  }

  private static native long nativeGetTimeInterval(long klass);

  @Override
  public CoreTimeValue getTimeOffset() {
    long result = nativeGetTimeOffset(getHandle());
    return CoreTimeValue.createCoreTimeValueFromHandle(result);
  }

  private static native long nativeGetTimeOffset(long klass);

  // Called from native code when the full time extent changes.
  public void onFullTimeExtentChanged() {
    // The listener is read through the weak reference on each call; if none was set or it has been
    // collected, the notification is dropped.
    CoreFullTimeExtentChangedCallbackListener callbackListener = null;
		if (mFullTimeExtentChangedCallbackListener != null) {
			callbackListener = mFullTimeExtentChangedCallbackListener.get();
		}
    if (callbackListener != null) {
      callbackListener.fullTimeExtentChanged();
    }
  }
  @Override
  public void setFullTimeExtentChangedCallback(CoreFullTimeExtentChangedCallbackListener listener) {
    // Any previous registration is torn down first, so at most one native proxy exists per layer;
    // passing null leaves no callback registered.
    disposeFullTimeExtentChangedCallback();

    if (listener != null) {
      mFullTimeExtentChangedCallbackListener = new WeakReference<CoreFullTimeExtentChangedCallbackListener>(listener);
  // This layer, not the listener, is handed to native code, which calls back into
  // onFullTimeExtentChanged.
  mFullTimeExtentChangedCallbackHandle = nativeSetFullTimeExtentChangedCallback(mHandle, this);
    }
  }

  private static native long nativeSetFullTimeExtentChangedCallback(long klass, Object klassObject);

  private static native void nativeDestroyKMLLayerFullTimeExtentChangedCallback(long klass, long callbackProxyHandle);

  @Override
  public void setIsTimeFilteringEnabled(boolean isEnabled) {
    nativeSetIsTimeFilteringEnabled(getHandle(), isEnabled);
  }

  private static native void nativeSetIsTimeFilteringEnabled(long klass, boolean isEnabled);

  @Override
  public void setTimeOffset(CoreTimeValue timeOffset) {
    // A null offset is sent as handle 0.
    nativeSetTimeOffset(getHandle(), timeOffset != null ? timeOffset.getHandle() : 0);
  }

  private static native void nativeSetTimeOffset(long klass, long timeOffset);
}
