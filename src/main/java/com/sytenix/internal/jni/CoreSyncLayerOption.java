/*
 * Wraps a native sync layer option, which pairs a layer id with a sync direction, both read and
 * written through static native calls on a long handle. The constructors create a new native
 * object, while createCoreSyncLayerOptionFromHandle and clone take over an existing handle. The
 * wrapper owns its handle, and close, dispose and finalize all release it once through
 * disposeInner.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSyncLayerOption implements Closeable {

  static {
    ArcGISEnvironment.initialize();
  }

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long mHandle;

  public CoreSyncLayerOption() {
    mHandle = nativeCreate();
  }

  public CoreSyncLayerOption(long layerId) {
    mHandle = nativeCreateWithLayerId(layerId);
  }

  /**
   * syncDirection must not be null, because its code is read directly before the native call.
   */
  public CoreSyncLayerOption(long layerId, CoreSyncDirection syncDirection) {
    mHandle =
        CoreSyncLayerOption.nativeCreateWithLayerIdSyncDirection(
            layerId, syncDirection.getValue());
  }

  /**
   * The no-argument constructor already allocates a native object, so that handle is destroyed
   * before the given one is taken over; without this step it would leak. A 0 handle returns null.
   */
  public static CoreSyncLayerOption createCoreSyncLayerOptionFromHandle(
      long syncLayerOptionHandle) {
    CoreSyncLayerOption syncLayerOption = null;
    if (syncLayerOptionHandle != 0) {
      syncLayerOption = new CoreSyncLayerOption();
      long previousHandle = syncLayerOption.mHandle;
      if (previousHandle != 0) {
        nativeDestroy(previousHandle);
      }
      syncLayerOption.mHandle = syncLayerOptionHandle;
    }
    return syncLayerOption;
  }

  private void disposeInner() {
    // The atomic flag makes destruction happen at most once across dispose, close and the
    // finalizer, and the handle is then zeroed.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  private static native long nativeClone(long handle);

  private static native long nativeCreate();

  private static native long nativeCreateWithLayerId(long layerId);

  private static native long nativeCreateWithLayerIdSyncDirection(long layerId, int syncDirection);

  public static native void nativeDestroy(long handle);

  private static native long nativeGetLayerId(long handle);

  private static native int nativeGetSyncDirection(long handle);

  private static native void nativeSetLayerId(long handle, long layerId);

  private static native void nativeSetSyncDirection(long handle, int syncDirection);

  @Override
  public void close() {
    dispose();
  }

  @Override
  public CoreSyncLayerOption clone() {
    return CoreSyncLayerOption.createCoreSyncLayerOptionFromHandle(
        CoreSyncLayerOption.nativeClone(getHandle()));
  }

  public void dispose() {
    disposeInner();
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println(
          "Error - exception thrown in finalizer of CoreSyncLayerOption.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public long getHandle() {
    return mHandle;
  }

  public long getLayerId() {
    return CoreSyncLayerOption.nativeGetLayerId(getHandle());
  }

  public CoreSyncDirection getSyncDirection() {
    // The native integer goes through CoreSyncDirection.fromValue, which throws for any code
    // outside 0 to 3.
    return CoreSyncDirection.fromValue(nativeGetSyncDirection(getHandle()));
  }

  public void setLayerId(long layerId) {
    CoreSyncLayerOption.nativeSetLayerId(getHandle(), layerId);
  }

  public void setSyncDirection(CoreSyncDirection syncDirection) {
    CoreSyncLayerOption.nativeSetSyncDirection(getHandle(), syncDirection.getValue());
  }
}
