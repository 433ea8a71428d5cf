/*
 * Wraps a native service area facility behind a long handle kept in mHandle. Either constructor or
 * the static factory supplies the handle, and each getter and setter passes it to a static native
 * method. close, dispose and the finalizer all release it at most once. Object properties cross
 * the boundary as handles, with a null argument sent as 0. Enum properties cross as ints through
 * each enum's getValue and fromValue, and string results arrive as UTF-8 bytes that are decoded
 * here. After disposal the handle is 0, and later calls pass 0 to the native side.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

public class CoreServiceAreaFacility implements java.io.Closeable {


  @Override
  public CoreServiceAreaFacility clone() {

    // The native side returns a new handle for the copy. Wrapping it through the factory gives an
    // object that disposes of it on its own, and a 0 result yields null.
    final var _result = nativeClone(getHandle());
    return CoreServiceAreaFacility.createCoreServiceAreaFacilityFromHandle(_result);
  }

  private static native long nativeClone(long handle);


  public CoreServiceAreaFacility(CorePoint geometry) {
    // A null point is sent as handle 0, so the native constructor decides what an empty location
    // means.
    mHandle = nativeCreateWithPoint(geometry != null ? geometry.getHandle() : 0);
  }

  private static native long nativeCreateWithPoint(long geometry);


  /**
   * Adopts a handle already made on the native side, such as one from nativeClone, and makes the
   * new object responsible for destroying it. Handle 0 returns null instead of a wrapper around
   * nothing.
   */
  public static CoreServiceAreaFacility createCoreServiceAreaFacilityFromHandle(long handle) {
    CoreServiceAreaFacility obj;
    if (handle != 0) {
      obj = new CoreServiceAreaFacility();
      // The no-arg constructor shown leaves mHandle at 0, so this branch is skipped. It releases
      // any handle a constructor had already made before the adopted one overwrites it.
      if (obj.mHandle != 0) {
        nativeDestroy(obj.mHandle);
      }
      obj.mHandle = handle;
    } else {
      obj = null;
    }
    return obj;
  }

  private void disposeInner() {
    // compareAndSet lets only the first of close, dispose or finalize reach nativeDestroy, even
    // across threads, so one handle is never destroyed twice.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroing the handle makes later getHandle calls return 0 rather than the released value.
      mHandle = 0;
    }
  }

  public static native void nativeDestroy(long nativeHandle);


  /**
   * Leaves mHandle at 0. The factory calls it and then assigns the adopted handle.
   */
  public CoreServiceAreaFacility() {  }

  static {
    // Runs once when the class is initialized, so the environment is set up before any instance
    // can reach a native method.
    ArcGISEnvironment.initialize();

  }

  /**
   * Becomes true when disposal first runs and stays true; it is the only guard against repeated
   * destruction.
   */
  private final java.util.concurrent.atomic.AtomicBoolean mDisposed = new java.util.concurrent.atomic.AtomicBoolean(false);

  /**
   * A value of 0 means no native object is held, either because none was adopted yet or because
   * disposal already ran.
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
    // Any Exception from disposal is written to standard error instead of escaping the finalizer,
    // and super.finalize runs either way.
    try {
      disposeInner();
    } catch (final Exception e) {
           System.err.println("Error - exception thrown in finalizer of CoreServiceAreaFacility.\n" + e.getMessage());
           e.printStackTrace();
    } finally {
       super.finalize();
    }
  }

  /**
   * Added cost is looked up by costing attribute name, so each attribute has its own value.
   */
  public double getAddedCost(String costingAttributeName) {

   final var _result = nativeGetAddedCost(getHandle(), costingAttributeName);
    return _result;
  }

  private static native double nativeGetAddedCost(long handle, String costingAttributeName);

  public CoreCurbApproach getCurbApproach() {

   final var _result = nativeGetCurbApproach(getHandle());
    // The native side keeps the curb approach as an int, and fromValue turns it back into the
    // enum.
    return CoreCurbApproach.fromValue(_result);
  }

  private static native int nativeGetCurbApproach(long handle);

  public double getCurrentBearing() {

   final var _result = nativeGetCurrentBearing(getHandle());
    return _result;
  }

  private static native double nativeGetCurrentBearing(long handle);

  public double getCurrentBearingTolerance() {

   final var _result = nativeGetCurrentBearingTolerance(getHandle());
    return _result;
  }

  private static native double nativeGetCurrentBearingTolerance(long handle);

  public double getDistanceToNetworkLocation() {

   final var _result = nativeGetDistanceToNetworkLocation(getHandle());
    return _result;
  }

  private static native double nativeGetDistanceToNetworkLocation(long handle);

  public int getFacilityId() {

   final var _result = nativeGetFacilityId(getHandle());
    return _result;
  }

  private static native int nativeGetFacilityId(long handle);

  public CorePoint getGeometry() {

   final var _result = nativeGetGeometry(getHandle());
    return CorePoint.createCorePointFromHandle(_result);
  }

  private static native long nativeGetGeometry(long handle);

  public long getHandle() {
    // Returns the raw handle without checking disposal, so it gives 0 after dispose.
    return mHandle;
  }

  public CoreVector getImpedanceCutoffs() {

   final var _result = nativeGetImpedanceCutoffs(getHandle());
    return CoreVector.createCoreVectorFromHandle(_result);
  }

  private static native long nativeGetImpedanceCutoffs(long handle);

  public CoreLocationStatus getLocationStatus() {

   final var _result = nativeGetLocationStatus(getHandle());
    return CoreLocationStatus.fromValue(_result);
  }

  private static native int nativeGetLocationStatus(long handle);

  public String getName() {

   final var _result = nativeGetName(getHandle());
    // The name comes back as UTF-8 bytes. A null array becomes a null String, and anything else is
    // decoded.
    return _result != null ? new String(_result, java.nio.charset.StandardCharsets.UTF_8) : null;
  }

  private static native byte[] nativeGetName(long handle);

  public double getNavigationLatency() {

   final var _result = nativeGetNavigationLatency(getHandle());
    return _result;
  }

  private static native double nativeGetNavigationLatency(long handle);

  public double getNavigationSpeed() {

   final var _result = nativeGetNavigationSpeed(getHandle());
    return _result;
  }

  private static native double nativeGetNavigationSpeed(long handle);

  public CoreNetworkLocation getNetworkLocation() {

   final var _result = nativeGetNetworkLocation(getHandle());
    return CoreNetworkLocation.createCoreNetworkLocationFromHandle(_result);
  }

  private static native long nativeGetNetworkLocation(long handle);

  public void setAddedCost(String costingAttributeName, double value) {

    // The value is sent with the attribute name it belongs to, matching how getAddedCost reads it.
    nativeSetAddedCost(getHandle(), costingAttributeName, value);

  }

  private static native void nativeSetAddedCost(long handle, String costingAttributeName, double value);

  public void setCurbApproach(CoreCurbApproach value) {

    // value.getValue() runs before the native call, so a null enum throws NullPointerException
    // here instead of being sent as 0 like the object setters.
    nativeSetCurbApproach(getHandle(), value.getValue());

  }

  private static native void nativeSetCurbApproach(long handle, int value);

  public void setCurrentBearing(double value) {

    nativeSetCurrentBearing(getHandle(), value);

  }

  private static native void nativeSetCurrentBearing(long handle, double value);

  public void setCurrentBearingTolerance(double value) {

    nativeSetCurrentBearingTolerance(getHandle(), value);

  }

  private static native void nativeSetCurrentBearingTolerance(long handle, double value);

  public void setFacilityId(int value) {

    nativeSetFacilityId(getHandle(), value);

  }

  private static native void nativeSetFacilityId(long handle, int value);

  public void setImpedanceCutoffs(CoreVector value) {

    // A null vector is sent as handle 0.
    nativeSetImpedanceCutoffs(getHandle(), value != null ? value.getHandle() : 0);

  }

  private static native void nativeSetImpedanceCutoffs(long handle, long value);

  public void setName(String value) {

    nativeSetName(getHandle(), value);

  }

  private static native void nativeSetName(long handle, String value);

  public void setNavigationLatency(double value) {

    nativeSetNavigationLatency(getHandle(), value);

  }

  private static native void nativeSetNavigationLatency(long handle, double value);

  public void setNavigationSpeed(double value) {

    nativeSetNavigationSpeed(getHandle(), value);

  }

  private static native void nativeSetNavigationSpeed(long handle, double value);

  public void setNetworkLocation(CoreNetworkLocation value) {

    // A null network location is sent as handle 0.
    nativeSetNetworkLocation(getHandle(), value != null ? value.getHandle() : 0);

  }

  private static native void nativeSetNetworkLocation(long handle, long value);

}
