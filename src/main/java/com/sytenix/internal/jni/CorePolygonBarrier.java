package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Represents a closed interval along a network for which travel is prohibited.
 * Restrictions and added costs associated with a barrier are specified by the
 * Parameter name-value pair attributes. This polygon barrier is attributed, and
 * contains a unique ID, a name (optional), and a barrier type to indicate if
 * this barrier prohibits complete traversal of the barrier along the network
 * (meaning traveling in either direction).
 */
public class CorePolygonBarrier implements Closeable {
  /**
   * Address of the native polygon barrier, or 0 when there is none: before assignment, after
   * disposal, or when native creation returned 0.
   */
  protected long mHandle;

  static {
    // Runs once during class initialization, before any constructor or static method here, so the
    // environment is ready before the first native call.
    ArcGISEnvironment.initialize();
  }

  /**
   * Leaves mHandle at 0; createCorePolygonBarrierFromHandle depends on this to wrap an existing
   * handle.
   */
  public CorePolygonBarrier() {
  }

  /**
   * Returns a cloned CorePolygonBarrier object with the properties of the original
   * CorePolygonBarrier.
   */
  @Override
  public CorePolygonBarrier clone() {
    // Stays null if the native clone returns 0.
    CorePolygonBarrier tempResult = null;
    // Invoke the native method passing in any of the function parameters if present.
    long nativeHandle = nativeClone(getHandle());
    // The copy owns a separate handle and disposed flag and is released independently.
    tempResult = createCorePolygonBarrierFromHandle(nativeHandle);
    return tempResult;
  }

  private native static long nativeClone(long nativeHandle);

  /**
   * Creates a new instance of a CorePolygonBarrier using the specified polygon for its
   * geometry.
   *
   * @param polygon The polygon defining the location of this barrier
   */
  public CorePolygonBarrier(CorePolygon polygon) {
    // Variable to hold result from the native method.
    long tempResult = 0;
    // Invoke the native method passing in any of the function parameters if present.
    tempResult = nativeCreateWithPolygon((polygon != null) ? polygon.getHandle() : 0);
    // Initialize the newly created instance.
    mHandle = tempResult;
  }

  /**
   * Receives 0 for a null polygon. A 0 result is stored, and the instance then has no native
   * object.
   */
  private native static long nativeCreateWithPolygon(long polygon);

  /**
   * Takes ownership of the given handle; the returned object destroys it when disposed, closed or
   * finalized. A 0 handle yields null.
   */
  public static CorePolygonBarrier createCorePolygonBarrierFromHandle(long handle) {
    CorePolygonBarrier result = null;
    if (handle != 0) {
      result = new CorePolygonBarrier();
      // Destroys any handle set by the no-argument constructor before it is overwritten, so that
      // handle is not leaked.
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.mHandle = handle;
    }
    return result;
  }

  private void disposeInner() {
    // compareAndSet admits only the first caller, so nativeDestroy runs at most once across
    // dispose, close and finalize, including concurrent calls.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Reset so that getHandle reports 0 rather than a destroyed address.
      mHandle = 0;      
    }
  }

  /**
   * Once true it stays true, making repeated disposal a no-op.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Deletes the underlying C++ CorePolygonBarrier object.
   */
  public static native void nativeDestroy(long handle);

  /**
   * Allows try-with-resources to release the native object.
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
    // Catches only Exception; super.finalize runs in the finally block regardless.
    try {
      disposeInner();
    } catch (Exception e) {
      // "Cannot throw from finalizer", so log it instead.
      System.err.println("Error - exception thrown in finalizer of CorePolygonBarrier.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Get the ID of this polygon barrier. This value is used to report the polygon barrier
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
   * Returns the geometry describing the polygon location of this polygon barrier.
   */
  public CorePolygon getGeometry() {
    // Variable to hold result from the native method.
    long tempResult = 0;
    // Invoke the native method passing in any of the function parameters if present.
    tempResult = nativeGetGeometry(getHandle());
    // Return the result.
    CorePolygon result = CorePolygon.createCorePolygonFromHandle(tempResult);
    return result;
  }

  private native static long nativeGetGeometry(long nativeHandle);

  /**
   * Returns 0 after disposal. The handle is valid only until this instance is disposed.
   */
  public long getHandle() {

    return mHandle;
  }

  /**
   * Returns the name of this polygon barrier.
   * To modify the string, use setName.
   */
  public String getName() {
    // Variable to hold result from the native method.
    String tempResult = null;
    // Invoke the native method passing in any of the function parameters if present.
    byte[] stringBytes = nativeGetName(getHandle());
    // A null array gives a null name. Otherwise the bytes are decoded as UTF-8.
    if (stringBytes != null) {
      java.nio.charset.Charset stringCharset = java.nio.charset.StandardCharsets.UTF_8;
      tempResult = new String(stringBytes, stringCharset);
    }
    // Return the result.
    return tempResult;
  }

  private native static byte[] nativeGetName(long nativeHandle);

  /**
   * Returns the scale factor for a custom parameter for the polygon barrier.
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
   * Sets the ID of this polygon barrier. This value is used to report the polygon barrier
   * identities in the CoreRoutingResult.
   *
   * @param barrierId The ID of this polygon barrier
   */
  public void setBarrierId(int barrierId) {
    // Invoke the native method passing in any of the function parameters if present.
    nativeSetBarrierId(getHandle(), barrierId);
  }

  private native static void nativeSetBarrierId(long nativeHandle, int barrierId);

  /**
   * Sets the geometry as a polygon location where this barrier is located within the network.
   *
   * @param geometry The geometry as a polygon location of this barrier
   */
  public void setGeometry(CorePolygon geometry) {
    // Invoke the native method passing in any of the function parameters if present.
    nativeSetGeometry(getHandle(), (geometry != null) ? geometry.getHandle() : 0);
  }

  /**
   * A null polygon is sent as handle 0.
   */
  private native static void nativeSetGeometry(long nativeHandle, long geometry);

  /**
   * Sets the name of this polygon barrier.
   *
   * @param name The name of this polygon barrier
   */
  public void setName(String name) {
    // Invoke the native method passing in any of the function parameters if present.
    nativeSetName(getHandle(), name);
  }

  private native static void nativeSetName(long nativeHandle, String name);

  /**
   * Sets the scale factor for a custom parameter for the polygon barrier.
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
   * setType calls getValue on its argument first, so a null type throws NullPointerException
   * before reaching native code.
   */
  private native static void nativeSetType(long nativeHandle, int type);
}
