/*
 * Wraps a native viewpoint object reached through a long handle, where 0 means there is no native
 * object. Each constructor turns its object arguments into handles, using 0 for null, passes them
 * to a native factory and keeps the handle it gets back. The getters forward the handle to static
 * native methods and wrap any handle they return in its Java type. close, dispose and the
 * finalizer all go through disposeInner, so the native object is released at most once and the
 * handle is 0 afterwards. Instances can also be made from an existing handle with
 * createCoreViewpointFromHandle or from JSON text.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreViewpoint implements Closeable, CoreJSONSerializable {
  static {
    // Runs when the class is loaded, so the environment is initialized before any native method of
    // this class can be reached.
    ArcGISEnvironment.initialize();
  }

  /**
   * Ensures the native object is destroyed at most once, even when close, dispose and the
   * finalizer run on different threads.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * This handle is passed to every native call. It is 0 when nothing was created or after
   * disposal.
   */
  protected long mHandle;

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
      System.err.println("Error - exception thrown in finalizer of CoreViewpoint.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * This overloads Object.equals rather than overriding it, so it is chosen only when the
   * argument's static type is CoreViewpoint. The comparison itself is done natively, and a null
   * other is sent as handle 0.
   */
  public boolean equals(CoreViewpoint  other) {
    return nativeEquals(getHandle(), other != null ? other.getHandle() : 0);
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * compareAndSet lets only the first caller through, so later calls do nothing. The handle is
   * then set to 0, so getHandle no longer returns the destroyed handle.
   */
  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        CoreViewpoint.nativeDestroy(this.getHandle());
      }

      mHandle = 0;
    }
  }

  /**
   * Leaves the handle at 0. createCoreViewpointFromHandle uses this constructor to build an empty
   * object before it takes on a handle.
   */
  public CoreViewpoint() {
    this.mHandle = 0;
  }

  public CoreCamera getCamera() {
    return CoreCamera.createCoreCameraFromHandle(nativeGetCamera(this.getHandle()));
  }

  public long getHash() {
    return CoreViewpoint.nativeGetHash(this.getHandle());
  }

  public double getRotation() {
    return CoreViewpoint.nativeGetRotation(this.getHandle());
  }

  public CoreGeometry getTargetGeometry() {
    return CoreGeometry.createFromHandle(nativeGetTargetGeometry(this.getHandle()));
  }

  public double getTargetScale() {
    return CoreViewpoint.nativeGetTargetScale(this.getHandle());
  }

  @Override
  public CoreDictionary getUnknownJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(this.getHandle()));
  }

  @Override
  public CoreDictionary getUnsupportedJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(this.getHandle()));
  }

  /**
   * Converts the native int with CoreViewpointType.fromValue, which throws
   * UnsupportedOperationException for any value other than -1, 0 or 1.
   */
  public CoreViewpointType getViewpointType() {
    return CoreViewpointType.fromValue(CoreViewpoint.nativeGetViewpointType(this.getHandle()));
  }

  @Override
  public String toJSON() {
    // The native side returns the JSON as bytes, which are decoded as UTF-8. A null array produces
    // a null result.
    byte[] byteArray = nativeToJSON(this.getHandle());
    return byteArray != null? new String(byteArray, StandardCharsets.UTF_8): null;
  }

  /**
   * Returns null when the native parse gives handle 0, because createCoreViewpointFromHandle maps
   * 0 to null.
   */
  public static CoreViewpoint fromJSON(String json) {
    return createCoreViewpointFromHandle(nativeFromJSON(json));
  }

  /**
   * A null center is sent as handle 0. The same null-to-0 mapping applies to every object argument
   * of the constructors below.
   */
  public CoreViewpoint(CorePoint center, double targetScale) {
    this.mHandle = CoreViewpoint.nativeCreateWithCenterPointScale(center != null ? center.getHandle() : 0, targetScale);
  }

  private static native long nativeCreateWithCenterPointScale(long center, double targetScale);

  public CoreViewpoint(CorePoint center, double targetScale, double rotation) {
    this.mHandle = CoreViewpoint.nativeCreateWithCenterPointScaleRotation(center != null ? center.getHandle() : 0, targetScale, rotation);
  }

  private static native long nativeCreateWithCenterPointScaleRotation(long center, double targetScale, double rotation);

  public CoreViewpoint(CorePoint center, double targetScale, double rotation, CoreCamera camera) {
    this.mHandle = CoreViewpoint.nativeCreateWithCenterPointScaleRotationCamera(center != null ? center.getHandle() : 0, targetScale, rotation, camera != null ? camera.getHandle() : 0);
  }

  private static native long nativeCreateWithCenterPointScaleRotationCamera(long center, double targetScale, double rotation, long camera);

  public CoreViewpoint(CoreGeometry targetGeometry) {
    this.mHandle = CoreViewpoint.nativeCreateWithExtent(targetGeometry != null ? targetGeometry.getHandle() : 0);
  }

  private static native long nativeCreateWithExtent(long targetGeometry);

  public CoreViewpoint(CoreGeometry targetGeometry, CoreCamera camera) {
    this.mHandle = CoreViewpoint.nativeCreateWithExtentCamera(targetGeometry != null ? targetGeometry.getHandle() : 0, camera != null ? camera.getHandle() : 0);
  }

  private static native long nativeCreateWithExtentCamera(long targetGeometry, long camera);

  public CoreViewpoint(CoreGeometry targetGeometry, double rotation) {
    this.mHandle = CoreViewpoint.nativeCreateWithExtentRotation(targetGeometry != null ? targetGeometry.getHandle() : 0, rotation);
  }

  private static native long nativeCreateWithExtentRotation(long targetGeometry, double rotation);

  public CoreViewpoint(CoreGeometry targetGeometry, double rotation, CoreCamera camera) {
    this.mHandle = CoreViewpoint.nativeCreateWithExtentRotationCamera(targetGeometry != null ? targetGeometry.getHandle() : 0, rotation, camera != null ? camera.getHandle() : 0);
  }

  private static native long nativeCreateWithExtentRotationCamera(long targetGeometry, double rotation, long camera);

  /**
   * Takes plain coordinates and a scale, so no argument handles are involved. Latitude comes
   * before longitude.
   */
  public CoreViewpoint(double latitude, double longitude, double targetScale) {
    this.mHandle = CoreViewpoint.nativeCreateWithLatLongScale(latitude, longitude, targetScale);
  }

  private static native long nativeCreateWithLatLongScale(double latitude, double longitude, double targetScale);

  public CoreViewpoint(double latitude, double longitude, double targetScale, CoreCamera camera) {
    this.mHandle = CoreViewpoint.nativeCreateWithLatLongScaleCamera(latitude, longitude, targetScale, camera != null ? camera.getHandle() : 0);
  }

  private static native long nativeCreateWithLatLongScaleCamera(double latitude, double longitude, double targetScale, long camera);

  public CoreViewpoint(CorePoint center, double targetScale, CoreCamera camera) {
    this.mHandle = CoreViewpoint.nativeCreateWithPointScaleCamera(center != null ? center.getHandle() : 0, targetScale, camera != null ? camera.getHandle() : 0);
  }

  private static native long nativeCreateWithPointScaleCamera(long center, double targetScale, long camera);

  /**
   * Takes ownership of an existing native handle without copying it, so the returned object
   * destroys it on dispose. Handle 0 produces null instead of an object, which is how fromJSON
   * ends up returning null.
   */
  public static CoreViewpoint createCoreViewpointFromHandle(long handle) {
    CoreViewpoint returnObj = null;
    if (handle != 0) {
      returnObj = new CoreViewpoint();
      // Destroys any handle made by the constructor before it is replaced, so that handle is not
      // lost.
      if (returnObj.getHandle() != 0) {
        CoreViewpoint.nativeDestroy(returnObj.getHandle());
      }

      returnObj.mHandle = handle;
    }
    return returnObj;
  }

  private static native long nativeGetCamera(long nativeHandle);

  private static native long nativeGetHash(long nativeHandle);

  /**
   * Unlike the other native methods, this one is public, so code outside the class can release a
   * raw handle directly.
   */
  public static native void nativeDestroy(long nativeHandle);

  private static native boolean nativeEquals(long nativeHandle, long otherHandle);

  private static native long nativeGetUnknownJSON(long nativeHandle);

  private static native long nativeGetUnsupportedJSON(long nativeHandle);

  private static native double nativeGetRotation(long nativeHandle);

  private static native long nativeGetTargetGeometry(long nativeHandle);

  private static native double nativeGetTargetScale(long nativeHandle);

  private static native int nativeGetViewpointType(long nativeHandle);

  private static native long nativeFromJSON(String json);

  private static native byte[] nativeToJSON(long nativeHandle);
}
