package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This class represents a closed interval along a network for which travel is
 * prohibited. Restrictions and added costs associated with a barrier are specified
 * by the Parameter name-value pair attributes. This polyline barrier is attributed,
 * and contains a unique ID, a name (optional), and a barrier type to indicate if
 * this barrier prohibits complete traversal of the barrier along the network
 * (meaning traveling in either direction).
 */
public class CorePolylineBarrier implements Closeable {
  /**
   * Address of the native polyline barrier, or 0 before assignment, after disposal, or when native
   * creation returned 0.
   */
  protected long mHandle;

  static {
    // Runs once during class initialization, so the environment is set up before any native method
    // of this class is called.
    ArcGISEnvironment.initialize();
  }

  /**
   * Leaves mHandle at 0 so createCorePolylineBarrierFromHandle can attach an existing handle.
   */
  public CorePolylineBarrier() {
  }

  /**
   * Returns a cloned CorePolylineBarrier object with the properties of the original
   * CorePolylineBarrier.
   */
  @Override
  public CorePolylineBarrier clone() {
    // Remains null when the native clone returns 0.
    CorePolylineBarrier tempResult = null;
    // Invoke the native method passing in any of the function parameters if present.
    long nativeHandle = nativeClone(getHandle());
    // The clone owns a distinct handle and disposed flag, so the two objects are released
    // separately.
    tempResult = createCorePolylineBarrierFromHandle(nativeHandle);
    return tempResult;
  }

  private native static long nativeClone(long nativeHandle);

  /**
   * Creates a new instance of a CorePolylineBarrier using the specified polyline for its
   * geometry.
   *
   * @param polyline The polyline defining the location of this barrier
   */
  public CorePolylineBarrier(CorePolyline polyline) {
    // Variable to hold result from the native method.
    long tempResult = 0;
    // Invoke the native method passing in any of the function parameters if present.
    tempResult = nativeCreateWithPolyline((polyline != null) ? polyline.getHandle() : 0);
    // Initialize the newly created instance.
    mHandle = tempResult;
  }

  /**
   * Receives 0 for a null polyline. A 0 result is kept, leaving the instance without a native
   * object.
   */
  private native static long nativeCreateWithPolyline(long polyline);

  /**
   * Adopts the given handle, which the returned object destroys on dispose, close or finalization.
   * Returns null for 0.
   */
  public static CorePolylineBarrier createCorePolylineBarrierFromHandle(long handle) {
    CorePolylineBarrier result = null;
    if (handle != 0) {
      result = new CorePolylineBarrier();
      // Destroys any handle the no-argument constructor set, so replacing it does not leak it.
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.mHandle = handle;
    }
    return result;
  }

  private void disposeInner() {
    // Only the first caller passes compareAndSet, so the native object is destroyed once even if
    // dispose, close and finalize overlap.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroed so that getHandle no longer exposes the destroyed address.
      mHandle = 0;      
    }
  }

  /**
   * Never cleared, so every disposal after the first does nothing.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Deletes the underlying C++ CorePolylineBarrier object.
   */
  public static native void nativeDestroy(long handle);

  /**
   * Lets try-with-resources release the native object.
   */
  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  /**
   * Automatically calls `dispose()` before garbage collection.
   */
  @Override
  public void finalize() throws Throwable {
    // Only Exception is caught and logged; super.finalize always runs in the finally block.
    try {
      disposeInner();
    } catch (Exception e) {
      // "Cannot throw from finalizer", so log it instead.
      System.err.println("Error - exception thrown in finalizer of CorePolylineBarrier.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Get the ID of this polyline barrier. This value is used to report the polyline barrier
   * identities in the CoreRoutingResult.
   */
  public int getBarrierId() {
    // Variable to hold result from the native method.
    int tempResult = 0;
    // Invoke the native method passing in any of the function parameters if present.
    tempResult = nativeGetBarrierId(getHandle());
    // Return the result.
    return tempResult;
  }

  private native static int nativeGetBarrierId(long nativeHandle);

  /**
   * Returns the geometry describing the polyline location of this polyline barrier.
   */
  public CorePolyline getGeometry() {
    // Variable to hold result from the native method.
    long tempResult = 0;
    // Invoke the native method passing in any of the function parameters if present.
    tempResult = nativeGetGeometry(getHandle());
    // Return the result.
    CorePolyline result = CorePolyline.createCorePolylineFromHandle(tempResult);
    return result;
  }

  private native static long nativeGetGeometry(long nativeHandle);

  /**
   * Returns 0 after disposal. The handle is only usable while this instance is undisposed.
   */
  public long getHandle() {

    return mHandle;
  }

  /**
   * Returns the name of this polyline barrier.
   * To modify the string, use setName.
   */
  public String getName() {
    // Variable to hold result from the native method.
    String tempResult = null;
    // Invoke the native method passing in any of the function parameters if present.
    byte[] stringBytes = nativeGetName(getHandle());
    // A null array maps to a null name; otherwise the bytes are decoded as UTF-8.
    if (stringBytes != null) {
      java.nio.charset.Charset stringCharset = java.nio.charset.StandardCharsets.UTF_8;
      tempResult = new String(stringBytes, stringCharset);
    }
    // Return the result.
    return tempResult;
  }

  private native static byte[] nativeGetName(long nativeHandle);

  /**
   * Returns the scale factor for a custom parameter for the polyline barrier.
   *
   * @param name The name of the parameter in the 'Parameters' section of the CoreRouteTaskParameters for which to return
   *        the scale factor
   */
  public double getScaleFactorForCost(String name) {
    // Variable to hold result from the native method.
    double tempResult = 0.0;
    // Invoke the native method passing in any of the function parameters if present.
    tempResult = nativeGetScaleFactorForCost(getHandle(), name);
    // Return the result.
    return tempResult;
  }

  private native static double nativeGetScaleFactorForCost(long nativeHandle, String name);

  /**
   * Returns the significance of barriers that are provided for routing.
   * If this is set to BARRIER_INFO_ONLY, the barrier is interpreted as simple reporting information and will have no
   * effect on routing results.
   * If this is set to CoreBarrierType#AVOID, you can also add a barrier cost.
   * To modify the CoreBarrierType, use setType.
   */
  public CoreBarrierType getType() {
    // Variable to hold result from the native method.
    int tempResult = 0;
    // Invoke the native method passing in any of the function parameters if present.
    tempResult = nativeGetType(getHandle());
    // Return the result.
    CoreBarrierType result = CoreBarrierType.fromValue(tempResult);
    return result;
  }

  private native static int nativeGetType(long nativeHandle);

  /**
   * Sets the ID of this polyline barrier. This value is used to report the polyline barrier
   * identities in the CoreRoutingResult.
   *
   * @param barrierId The ID of this polyline barrier
   */
  public void setBarrierId(int barrierId) {
    // Invoke the native method passing in any of the function parameters if present.
    nativeSetBarrierId(getHandle(), barrierId);
  }

  private native static void nativeSetBarrierId(long nativeHandle, int barrierId);

  /**
   * Sets the geometry as polyline locations where this barrier is located within the network.
   *
   * @param geometry The geometry as polyline locations of this barrier
   */
  public void setGeometry(CorePolyline geometry) {
    // Invoke the native method passing in any of the function parameters if present.
    nativeSetGeometry(getHandle(), (geometry != null) ? geometry.getHandle() : 0);
  }

  /**
   * A null polyline is sent as handle 0.
   */
  private native static void nativeSetGeometry(long nativeHandle, long geometry);

  /**
   * Sets the name of this polyline barrier.
   *
   * @param name The name of this polyline barrier
   */
  public void setName(String name) {
    // Invoke the native method passing in any of the function parameters if present.
    nativeSetName(getHandle(), name);
  }

  private native static void nativeSetName(long nativeHandle, String name);

  /**
   * Sets the scale factor for a custom parameter for the polyline barrier.
   *
   * @param name The name of the parameter in the 'Parameters' section of the CoreRouteTaskParameters for which to set
   *        the scale factor
   * @param scale The scale factor
   */
  public void setScaleFactorForCost(String name, double scale) {
    // Invoke the native method passing in any of the function parameters if present.
    nativeSetScaleFactorForCost(getHandle(), name, scale);
  }

  private native static void nativeSetScaleFactorForCost(long nativeHandle, String name, double scale);

  /**
   * Sets the significance of network barriers that are provided for routing. This can be set to BARRIER_INFO_ONLY, meaning
   * the barrier should be interpreted as simple reporting information and will have no effect on routing results, or it
   * can be set to CoreBarrierType#AVOID.
   *
   * @param type One of the enumerated _Type
   */
  public void setType(CoreBarrierType type) {
    // Invoke the native method passing in any of the function parameters if present.
    nativeSetType(getHandle(), type.getValue());
  }

  /**
   * A null type throws NullPointerException in setType, before this native call is reached.
   */
  private native static void nativeSetType(long nativeHandle, int type);
}
