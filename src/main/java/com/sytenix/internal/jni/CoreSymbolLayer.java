/*
 * Wraps a native symbol layer held as a long handle, and reads and writes its enabled and
 * color-locked flags through static native calls. createFromHandle asks native code for the
 * layer's type code and passes the handle to the factory for the matching wrapper type, so handles
 * from native code and clones get the most specific wrapper. The wrapper owns its handle: close,
 * dispose and finalize all go through disposeInner, which destroys the handle once and zeroes it.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSymbolLayer implements Closeable {

  static {
    // Runs once when the class is initialized, so environment setup comes before any native call
    // made through this class.
    ArcGISEnvironment.initialize();
  }

  /**
   * Makes disposeInner destroy the native object at most once, even when close, dispose and the
   * finalizer run on different threads.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long mHandle;

  /**
   * Wraps an existing handle without checking its native type, and a 0 handle yields null. The
   * instance comes from the implicit constructor, so its handle is 0 before the given one replaces
   * it.
   */
  public static CoreSymbolLayer createCoreSymbolLayerFromHandle(long symbolLayerHandle) {
    CoreSymbolLayer coreSymbolLayer = null;
    if (symbolLayerHandle != 0) {
      coreSymbolLayer = new CoreSymbolLayer();
      long previousHandle = coreSymbolLayer.mHandle;
      if (previousHandle != 0) {
        nativeDestroy(previousHandle);
      }
      coreSymbolLayer.mHandle = symbolLayerHandle;
    }
    return coreSymbolLayer;
  }

  /**
   * Picks the wrapper by the handle's native type code. For example, code 9 becomes
   * HATCHFILLSYMBOLLAYER and goes to the hatch-fill factory. A 0 handle returns null without any
   * native call.
   */
  public static CoreSymbolLayer createFromHandle(long symbolLayerHandle) {
    CoreSymbolLayer concreteSymbolLayer = null;
    if (symbolLayerHandle != 0) {
      CoreSymbolLayerType symbolLayerType =
          CoreSymbolLayerType.fromValue(CoreSymbolLayer.nativeGetObjectType(symbolLayerHandle));
      switch (symbolLayerType) {
        case SYMBOLLAYER:
          concreteSymbolLayer =
              CoreSymbolLayer.createCoreSymbolLayerFromHandle(symbolLayerHandle);
          break;
        case MARKERSYMBOLLAYER:
          concreteSymbolLayer =
              CoreMarkerSymbolLayer.createCoreMarkerSymbolLayerFromHandle(symbolLayerHandle);
          break;
        case VECTORMARKERSYMBOLLAYER:
          concreteSymbolLayer =
              CoreVectorMarkerSymbolLayer.createCoreVectorMarkerSymbolLayerFromHandle(
                  symbolLayerHandle);
          break;
        case SOLIDSTROKESYMBOLLAYER:
          concreteSymbolLayer =
              CoreSolidStrokeSymbolLayer.createCoreSolidStrokeSymbolLayerFromHandle(
                  symbolLayerHandle);
          break;
        case PICTUREMARKERSYMBOLLAYER:
          concreteSymbolLayer =
              CorePictureMarkerSymbolLayer.createCorePictureMarkerSymbolLayerFromHandle(
                  symbolLayerHandle);
          break;
        case SOLIDFILLSYMBOLLAYER:
          concreteSymbolLayer =
              CoreSolidFillSymbolLayer.createCoreSolidFillSymbolLayerFromHandle(symbolLayerHandle);
          break;
        case STROKESYMBOLLAYER:
          concreteSymbolLayer =
              CoreStrokeSymbolLayer.createCoreStrokeSymbolLayerFromHandle(symbolLayerHandle);
          break;
        case PICTUREFILLSYMBOLLAYER:
          concreteSymbolLayer =
              CorePictureFillSymbolLayer.createCorePictureFillSymbolLayerFromHandle(
                  symbolLayerHandle);
          break;
        case HATCHFILLSYMBOLLAYER:
          concreteSymbolLayer =
              CoreHatchFillSymbolLayer.createCoreHatchFillSymbolLayerFromHandle(symbolLayerHandle);
          break;
        case FILLSYMBOLLAYER:
          concreteSymbolLayer =
              CoreFillSymbolLayer.createCoreFillSymbolLayerFromHandle(symbolLayerHandle);
          break;
        // Only UNKNOWN reaches this branch, because every other constant has a case; a code with
        // no constant has already thrown in fromValue.
        default:
          throw new UnsupportedOperationException(
              "Unable to create Java wrapper for handle of type: " + symbolLayerType.toString());
      }
    }
    return concreteSymbolLayer;
  }

  /**
   * After this runs the handle is 0, so later accessors pass 0 to native code.
   */
  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  private static native long nativeClone(long handle);

  public static native void nativeDestroy(long handle);

  private static native boolean nativeEquals(long handle, long otherHandle);

  private static native boolean nativeGetColorLocked(long handle);

  private static native boolean nativeGetEnabled(long handle);

  private static native int nativeGetObjectType(long handle);

  private static native void nativeSetColorLocked(long handle, boolean colorLocked);

  private static native void nativeSetEnabled(long handle, boolean enabled);

  @Override
  public void close() {
    dispose();
  }

  @Override
  public CoreSymbolLayer clone() {
    // Sending the native copy through createFromHandle gives the clone the wrapper that matches
    // its native type, not the base class.
    return CoreSymbolLayer.createFromHandle(CoreSymbolLayer.nativeClone(getHandle()));
  }

  public void dispose() {
    disposeInner();
  }

  public boolean equals(CoreSymbolLayer otherSymbolLayer) {
    // A null argument is sent as handle 0, and the native comparison decides equality, not Java
    // identity.
    return CoreSymbolLayer.nativeEquals(
        getHandle(), (otherSymbolLayer != null) ? otherSymbolLayer.getHandle() : 0);
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println(
          "Error - exception thrown in finalizer of CoreSymbolLayer.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public boolean getColorLocked() {
    return CoreSymbolLayer.nativeGetColorLocked(getHandle());
  }

  public boolean getEnabled() {
    return CoreSymbolLayer.nativeGetEnabled(getHandle());
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreSymbolLayerType getObjectType() {
    return CoreSymbolLayerType.fromValue(CoreSymbolLayer.nativeGetObjectType(getHandle()));
  }

  public void setColorLocked(boolean colorLocked) {
    CoreSymbolLayer.nativeSetColorLocked(getHandle(), colorLocked);
  }

  public void setEnabled(boolean enabled) {
    CoreSymbolLayer.nativeSetEnabled(getHandle(), enabled);
  }
}
