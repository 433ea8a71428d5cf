package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Represents a specific point where travel along a network is prohibited. Barriers may
 * restrict the kinds of travel modes for which access is prohibited and may delay network
 * traversal with an added cost. Restrictions and added costs associated with a barrier
 * are specified by the parameter name-value pairs.  This point barrier is attributed, and
 * contains a unique ID, a name (optional), and a barrier type which indicates if this
 * barrier prohibits complete traversal of the barrier along the network (meaning traveling
 * in either direction), or prohibits completely traversing the barrier in only one
 * direction.
 */
public class CorePointBarrier implements Closeable {
  /**
   * Address of the native barrier, or 0 when there is none: before a handle is assigned, after
   * disposal, or when native creation returned 0. Every accessor passes it to native code
   * unchanged.
   */
  protected long mHandle;

  static {
    // Runs once during class initialization, before any constructor or static method here, so the
    // environment is set up ahead of the first native call.
    ArcGISEnvironment.initialize();
  }

  /**
   * Leaves mHandle at 0 so that createCorePointBarrierFromHandle can wrap an existing handle
   * without creating a second native object.
   */
  public CorePointBarrier() {
  }

  /**
   * Returns a cloned CorePointBarrier object with the properties of the original
   * CorePointBarrier.
   */
  @Override
  public CorePointBarrier clone() {
    // Stays null when the native clone returns 0, because the factory maps a 0 handle to null.
    CorePointBarrier tempResult = null;
    // Invoke the native method passing in any of the function parameters if present.
    long nativeHandle = nativeClone(getHandle());
    // The copy holds its own handle and its own disposed flag, so disposing either object does not
    // affect the other.
    tempResult = createCorePointBarrierFromHandle(nativeHandle);
    return tempResult;
  }

  private native static long nativeClone(long nativeHandle);

  /**
   * Creates a new instance of a CorePointBarrier using the specified point for its
   * geometry.
   *
   * @param geometry The point defining the location of this barrier
   */
  public CorePointBarrier(CorePoint geometry) {
    // Variable to hold result from the native method.
    long tempResult = 0;
    // Invoke the native method passing in any of the function parameters if present.
    tempResult = nativeCreateWithPoint((geometry != null) ? geometry.getHandle() : 0);
    // Initialize the newly created instance.
    mHandle = tempResult;
  }

  /**
   * Receives 0 when the constructor is given a null point. The returned handle is stored as is, so
   * a 0 result leaves the instance with no native object.
   */
  private native static long nativeCreateWithPoint(long geometry);

  /**
   * Takes ownership of a handle the caller already holds, so the returned object destroys it on
   * dispose, close or finalization. Returns null for a 0 handle, so callers must check for null.
   */
  public static CorePointBarrier createCorePointBarrierFromHandle(long handle) {
    CorePointBarrier result = null;
    if (handle != 0) {
      result = new CorePointBarrier();
      // Destroys any handle the no-argument constructor may have set before it is replaced, so
      // that handle is not leaked.
      if (result.mHandle != 0) {
        CorePointBarrier.nativeDestroy(result.mHandle);
      }
      result.mHandle = handle;
    }
    return result;
  }

  /**
   * Shared by dispose, close and finalize so all three follow the same release-once rule.
   */
  private void disposeInner() {
    // Only the first caller passes compareAndSet. This means nativeDestroy runs at most once, even
    // when dispose is called twice or races with finalization.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        CorePointBarrier.nativeDestroy(getHandle());
      }
      // Cleared so that later getHandle calls return 0 instead of the address of a destroyed
      // object.
      mHandle = 0;      
    }
  }

  /**
   * Never reset, so once an instance is disposed, further dispose, close or finalize calls do
   * nothing.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Deletes the underlying C++ CorePointBarrier object.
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
    // Only Exception is caught and logged. super.finalize still runs from the finally block either
    // way.
    try {
      disposeInner();
    } catch (Exception e) {
      // "Cannot throw from finalizer", so log it instead.
      System.err.println("Error - exception thrown in finalizer of CorePointBarrier.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Returns the a named custom added cost for this barrier.
   *
   * @param name The name of the added cost to retrieve
   */
  public double getAddedCost(String name) {
    // Variable to hold result from the native method.
    double tempResult = 0.0;
    // Invoke the native method passing in any of the function parameters if present.
    tempResult = nativeGetAddedCost(getHandle(), name);
    // Return the result.
    return tempResult;
  }

  private native static double nativeGetAddedCost(long nativeHandle, String name);

  /**
   * Get the ID of this point barrier. This value is used to report the point barrier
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
   * Returns the curb approach state associated with the barrier. This defines the specific
   * restrictions or prohibitions that apply to approaching the barrier.
   * To modify the CoreCurbApproach, use setCurbApproach.
   */
  public CoreCurbApproach getCurbApproach() {
    // Variable to hold result from the native method.
    int tempResult = 0;
    // Invoke the native method passing in any of the function parameters if present.
    tempResult = nativeGetCurbApproach(getHandle());
    // Return the result.
    CoreCurbApproach result = CoreCurbApproach.fromValue(tempResult);
    return result;
  }

  private native static int nativeGetCurbApproach(long nativeHandle);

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
   * Returns the geometry describing the point location of this barrier.
   */
  public CorePoint getGeometry() {
    // Variable to hold result from the native method.
    long tempResult = 0;
    // Invoke the native method passing in any of the function parameters if present.
    tempResult = nativeGetGeometry(getHandle());
    // Return the result.
    CorePoint result = CorePoint.createCorePointFromHandle(tempResult);
    return result;
  }

  private native static long nativeGetGeometry(long nativeHandle);

  /**
   * Returns 0 after disposal. The value stays valid only while this instance is undisposed,
   * because dispose destroys the native object it points to.
   */
  public long getHandle() {

    return mHandle;
  }

  /**
   * Returns the location status associated with the barrier. A status code may be produced when the input location could not be
   * wholly interpreted.
   */
  public CoreLocationStatus getLocationStatus() {
    // Variable to hold result from the native method.
    int tempResult = 0;
    // Invoke the native method passing in any of the function parameters if present.
    tempResult = nativeGetLocationStatus(getHandle());
    // Return the result.
    CoreLocationStatus result = CoreLocationStatus.fromValue(tempResult);
    return result;
  }

  private native static int nativeGetLocationStatus(long nativeHandle);

  /**
   * Returns the name of this barrier.
   * To modify the string, use setName.
   */
  public String getName() {
    // Variable to hold result from the native method.
    String tempResult = null;
    // Invoke the native method passing in any of the function parameters if present.
    byte[] stringBytes = nativeGetName(getHandle());
    // A null array from native code yields a null name, not an empty string. Non-null bytes are
    // decoded as UTF-8.
    if (stringBytes != null) {
      java.nio.charset.Charset stringCharset = java.nio.charset.StandardCharsets.UTF_8;
      tempResult = new String(stringBytes, stringCharset);
    }
    // Return the result.
    return tempResult;
  }

  private native static byte[] nativeGetName(long nativeHandle);

  /**
   * Sets custom added cost for this barrier.
   *
   * @param name The name of the added cost to set
   * @param cost The description of the cost
   */
  public void setAddedCost(String name, double cost) {
    // Invoke the native method passing in any of the function parameters if present.
    nativeSetAddedCost(getHandle(), name, cost);
  }

  private native static void nativeSetAddedCost(long nativeHandle, String name, double cost);

  /**
   * Sets the ID of this point barrier. This value is used to report the point
   * barrier identities in the CoreRoutingResult.
   *
   * @param barrierId The ID of this point barrier
   */
  public void setBarrierId(int barrierId) {
    // Invoke the native method passing in any of the function parameters if present.
    nativeSetBarrierId(getHandle(), barrierId);
  }

  private native static void nativeSetBarrierId(long nativeHandle, int barrierId);

  /**
   * Sets the curb approach state associated with the barrier. This defines the specific
   * restrictions or prohibitions that apply to approaching the barrier.
   *
   * @param curbApproach One of the enumerated _CurbApproach states
   */
  public void setCurbApproach(CoreCurbApproach curbApproach) {
    // Invoke the native method passing in any of the function parameters if present.
    nativeSetCurbApproach(getHandle(), curbApproach.getValue());
  }

  /**
   * The enum is sent by its integer value, so a null curbApproach throws NullPointerException in
   * setCurbApproach before this call.
   */
  private native static void nativeSetCurbApproach(long nativeHandle, int curbApproach);

  /**
   * Sets the geometry as a point location where this barrier is located within the network.
   *
   * @param geometry The geometry as a point location of this barrier
   */
  public void setGeometry(CorePoint geometry) {
    // Invoke the native method passing in any of the function parameters if present.
    nativeSetGeometry(getHandle(), (geometry != null) ? geometry.getHandle() : 0);
  }

  /**
   * A null point is sent as handle 0.
   */
  private native static void nativeSetGeometry(long nativeHandle, long geometry);

  /**
   * Sets the name of this barrier.
   *
   * @param name The name of this barrier
   */
  public void setName(String name) {
    // Invoke the native method passing in any of the function parameters if present.
    nativeSetName(getHandle(), name);
  }

  private native static void nativeSetName(long nativeHandle, String name);

  /**
   * Sets the significance of network barriers that are provided for routing. This can be set to BARRIER_INFO_ONLY,
   * meaning the barrier should be interpreted as simple reporting information and will have no effect on routing results, or
   * it can be set to CoreBarrierType#AVOID.
   *
   * @param type One of the enumerated _Type
   */
  public void setType(CoreBarrierType type) {
    // Invoke the native method passing in any of the function parameters if present.
    nativeSetType(getHandle(), type.getValue());
  }

  /**
   * A null type throws NullPointerException in setType before this call, because getValue is
   * called on it first.
   */
  private native static void nativeSetType(long nativeHandle, int type);
}
