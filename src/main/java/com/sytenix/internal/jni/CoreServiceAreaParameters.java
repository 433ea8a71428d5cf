/*
 * Wraps a native set of service area solve parameters behind a long handle, with the same
 * lifecycle as the facility wrapper. The factory adopts a handle, each property call passes it to
 * a static native method, and disposal releases it at most once. Facilities and point, polyline
 * and polygon barriers can each be set from a vector or from a feature table with query
 * parameters, and each kind has its own clear call. Object arguments cross as handles with null
 * sent as 0. Enum arguments cross as ints, and string results cross as UTF-8 bytes decoded here.
 * After disposal the handle is 0, and every later call passes 0 to the native side.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

public class CoreServiceAreaParameters implements java.io.Closeable {


  /**
   * Clears facilities only. Point, polyline and polygon barriers are cleared by their own three
   * calls.
   */
  public void clearFacilities() {

    nativeClearFacilities(getHandle());

  }

  private static native void nativeClearFacilities(long handle);

  public void clearPointBarriers() {

    nativeClearPointBarriers(getHandle());

  }

  private static native void nativeClearPointBarriers(long handle);

  public void clearPolygonBarriers() {

    nativeClearPolygonBarriers(getHandle());

  }

  private static native void nativeClearPolygonBarriers(long handle);

  public void clearPolylineBarriers() {

    nativeClearPolylineBarriers(getHandle());

  }

  private static native void nativeClearPolylineBarriers(long handle);

  @Override
  public CoreServiceAreaParameters clone() {

    // The copy gets its own native handle through the factory, so disposing one object does not
    // release the other's handle. A 0 result yields null.
    final var _result = nativeClone(getHandle());
    return CoreServiceAreaParameters.createCoreServiceAreaParametersFromHandle(_result);
  }

  private static native long nativeClone(long handle);


  /**
   * Takes ownership of a native handle, such as one returned by nativeClone. Handle 0 gives null
   * rather than an object that holds nothing.
   */
  public static CoreServiceAreaParameters createCoreServiceAreaParametersFromHandle(long handle) {
    CoreServiceAreaParameters obj;
    if (handle != 0) {
      obj = new CoreServiceAreaParameters();
      // The implicit constructor leaves mHandle at 0, so this branch is skipped. It releases any
      // handle already held before the adopted one overwrites it.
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
    // Only the first caller to flip the flag, whether close, dispose or the finalizer and even
    // across threads, destroys the handle.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // After this, getHandle returns 0, and any later property call sends 0 to the native side.
      mHandle = 0;
    }
  }

  public static native void nativeDestroy(long nativeHandle);


  static {
    // Runs once at class initialization, so the environment is ready before any native call from
    // an instance.
    ArcGISEnvironment.initialize();

  }

  /**
   * Records that disposal has run. It never resets, so a disposed object cannot release a handle
   * again.
   */
  private final java.util.concurrent.atomic.AtomicBoolean mDisposed = new java.util.concurrent.atomic.AtomicBoolean(false);

  /**
   * Holds the native handle. It is 0 for a plain new instance, until the factory assigns one, and
   * again after disposal.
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
      // Disposal errors are logged to standard error instead of being thrown out of the finalizer,
      // and super.finalize runs in every case.
      disposeInner();
    } catch (final Exception e) {
           System.err.println("Error - exception thrown in finalizer of CoreServiceAreaParameters.\n" + e.getMessage());
           e.printStackTrace();
    } finally {
       super.finalize();
    }
  }

  public CoreVector getAccumulateAttributeNames() {

   final var _result = nativeGetAccumulateAttributeNames(getHandle());
    return CoreVector.createCoreVectorFromHandle(_result);
  }

  private static native long nativeGetAccumulateAttributeNames(long handle);

  public CoreVector getDefaultImpedanceCutoffs() {

   final var _result = nativeGetDefaultImpedanceCutoffs(getHandle());
    return CoreVector.createCoreVectorFromHandle(_result);
  }

  private static native long nativeGetDefaultImpedanceCutoffs(long handle);

  public CoreServiceAreaPolygonCutoffGeometry getGeometryAtCutoff() {

   final var _result = nativeGetGeometryAtCutoff(getHandle());
    // The stored int is mapped through fromValue, which throws UnsupportedOperationException for
    // any code other than 0 or 1.
    return CoreServiceAreaPolygonCutoffGeometry.fromValue(_result);
  }

  private static native int nativeGetGeometryAtCutoff(long handle);

  public CoreServiceAreaOverlapGeometry getGeometryAtOverlap() {

   final var _result = nativeGetGeometryAtOverlap(getHandle());
    // fromValue accepts only 0, 1 and 2. Any other code from the native side throws
    // UnsupportedOperationException.
    return CoreServiceAreaOverlapGeometry.fromValue(_result);
  }

  private static native int nativeGetGeometryAtOverlap(long handle);

  public long getHandle() {
    // Returns the raw handle without checking disposal, so it gives 0 after dispose.
    return mHandle;
  }

  public CoreSpatialReference getOutputSpatialReference() {

   final var _result = nativeGetOutputSpatialReference(getHandle());
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(_result);
  }

  private static native long nativeGetOutputSpatialReference(long handle);

  public double getPolygonBufferDistance() {

   final var _result = nativeGetPolygonBufferDistance(getHandle());
    return _result;
  }

  private static native double nativeGetPolygonBufferDistance(long handle);

  public CoreServiceAreaPolygonDetail getPolygonDetail() {

   final var _result = nativeGetPolygonDetail(getHandle());
    // Only codes 0, 1 and 2 map to a detail level. Any other stored code throws
    // UnsupportedOperationException.
    return CoreServiceAreaPolygonDetail.fromValue(_result);
  }

  private static native int nativeGetPolygonDetail(long handle);

  public boolean getReturnPointBarriers() {

   final var _result = nativeGetReturnPointBarriers(getHandle());
    return _result;
  }

  private static native boolean nativeGetReturnPointBarriers(long handle);

  public boolean getReturnPolygonBarriers() {

   final var _result = nativeGetReturnPolygonBarriers(getHandle());
    return _result;
  }

  private static native boolean nativeGetReturnPolygonBarriers(long handle);

  public boolean getReturnPolygons() {

   final var _result = nativeGetReturnPolygons(getHandle());
    return _result;
  }

  private static native boolean nativeGetReturnPolygons(long handle);

  public boolean getReturnPolylineBarriers() {

   final var _result = nativeGetReturnPolylineBarriers(getHandle());
    return _result;
  }

  private static native boolean nativeGetReturnPolylineBarriers(long handle);

  public boolean getReturnPolylines() {

   final var _result = nativeGetReturnPolylines(getHandle());
    return _result;
  }

  private static native boolean nativeGetReturnPolylines(long handle);

  /**
   * The where clause is looked up by layer name. The result comes back as UTF-8 bytes, and a null
   * array stays null.
   */
  public String getSearchWhereClause(String layerName) {

   final var _result = nativeGetSearchWhereClause(getHandle(), layerName);
    return _result != null ? new String(_result, java.nio.charset.StandardCharsets.UTF_8) : null;
  }

  private static native byte[] nativeGetSearchWhereClause(long handle, String layerName);

  public CoreDateTime getStartTime() {

   final var _result = nativeGetStartTime(getHandle());
    return CoreDateTime.createCoreDateTimeFromHandle(_result);
  }

  private static native long nativeGetStartTime(long handle);

  public CoreTravelDirection getTravelDirection() {

   final var _result = nativeGetTravelDirection(getHandle());
    return CoreTravelDirection.fromValue(_result);
  }

  private static native int nativeGetTravelDirection(long handle);

  public CoreTravelMode getTravelMode() {

   final var _result = nativeGetTravelMode(getHandle());
    return CoreTravelMode.createCoreTravelModeFromHandle(_result);
  }

  private static native long nativeGetTravelMode(long handle);

  public void setAccumulateAttributeNames(CoreVector value) {

    // A null vector is sent as handle 0.
    nativeSetAccumulateAttributeNames(getHandle(), value != null ? value.getHandle() : 0);

  }

  private static native void nativeSetAccumulateAttributeNames(long handle, long value);

  public void setDefaultImpedanceCutoffs(CoreVector value) {

    nativeSetDefaultImpedanceCutoffs(getHandle(), value != null ? value.getHandle() : 0);

  }

  private static native void nativeSetDefaultImpedanceCutoffs(long handle, long value);

  public void setFacilities(CoreVector value) {

    nativeSetFacilities(getHandle(), value != null ? value.getHandle() : 0);

  }

  private static native void nativeSetFacilities(long handle, long value);

  /**
   * Both handles are sent in one call. Either argument may be null and is then sent as 0.
   */
  public void setFacilitiesWithFeatureTable(CoreArcGISFeatureTable featureTable, CoreQueryParameters queryParameters) {

    nativeSetFacilitiesWithFeatureTable(getHandle(), featureTable != null ? featureTable.getHandle() : 0, queryParameters != null ? queryParameters.getHandle() : 0);

  }

  private static native void nativeSetFacilitiesWithFeatureTable(long handle, long featureTable, long queryParameters);

  public void setGeometryAtCutoff(CoreServiceAreaPolygonCutoffGeometry value) {

    // getValue runs first, so a null enum throws NullPointerException instead of reaching the
    // native side as 0.
    nativeSetGeometryAtCutoff(getHandle(), value.getValue());

  }

  private static native void nativeSetGeometryAtCutoff(long handle, int value);

  public void setGeometryAtOverlap(CoreServiceAreaOverlapGeometry value) {

    // A null value throws NullPointerException before the native call, because getValue is called
    // on it.
    nativeSetGeometryAtOverlap(getHandle(), value.getValue());

  }

  private static native void nativeSetGeometryAtOverlap(long handle, int value);

  public void setOutputSpatialReference(CoreSpatialReference value) {

    nativeSetOutputSpatialReference(getHandle(), value != null ? value.getHandle() : 0);

  }

  private static native void nativeSetOutputSpatialReference(long handle, long value);

  public void setPointBarriers(CoreVector value) {

    nativeSetPointBarriers(getHandle(), value != null ? value.getHandle() : 0);

  }

  private static native void nativeSetPointBarriers(long handle, long value);

  public void setPointBarriersWithFeatureTable(CoreArcGISFeatureTable featureTable, CoreQueryParameters queryParameters) {

    // The table and query handles are passed together, and a null in either place becomes 0.
    nativeSetPointBarriersWithFeatureTable(getHandle(), featureTable != null ? featureTable.getHandle() : 0, queryParameters != null ? queryParameters.getHandle() : 0);

  }

  private static native void nativeSetPointBarriersWithFeatureTable(long handle, long featureTable, long queryParameters);

  public void setPolygonBarriers(CoreVector value) {

    nativeSetPolygonBarriers(getHandle(), value != null ? value.getHandle() : 0);

  }

  private static native void nativeSetPolygonBarriers(long handle, long value);

  public void setPolygonBarriersWithFeatureTable(CoreArcGISFeatureTable featureTable, CoreQueryParameters queryParameters) {

    nativeSetPolygonBarriersWithFeatureTable(getHandle(), featureTable != null ? featureTable.getHandle() : 0, queryParameters != null ? queryParameters.getHandle() : 0);

  }

  private static native void nativeSetPolygonBarriersWithFeatureTable(long handle, long featureTable, long queryParameters);

  public void setPolygonBufferDistance(double value) {

    nativeSetPolygonBufferDistance(getHandle(), value);

  }

  private static native void nativeSetPolygonBufferDistance(long handle, double value);

  public void setPolygonDetail(CoreServiceAreaPolygonDetail value) {

    // A null detail level throws NullPointerException at getValue, before anything is sent.
    nativeSetPolygonDetail(getHandle(), value.getValue());

  }

  private static native void nativeSetPolygonDetail(long handle, int value);

  public void setPolylineBarriers(CoreVector value) {

    nativeSetPolylineBarriers(getHandle(), value != null ? value.getHandle() : 0);

  }

  private static native void nativeSetPolylineBarriers(long handle, long value);

  public void setPolylineBarriersWithFeatureTable(CoreArcGISFeatureTable featureTable, CoreQueryParameters queryParameters) {

    nativeSetPolylineBarriersWithFeatureTable(getHandle(), featureTable != null ? featureTable.getHandle() : 0, queryParameters != null ? queryParameters.getHandle() : 0);

  }

  private static native void nativeSetPolylineBarriersWithFeatureTable(long handle, long featureTable, long queryParameters);

  public void setReturnPointBarriers(boolean value) {

    nativeSetReturnPointBarriers(getHandle(), value);

  }

  private static native void nativeSetReturnPointBarriers(long handle, boolean value);

  public void setReturnPolygonBarriers(boolean value) {

    nativeSetReturnPolygonBarriers(getHandle(), value);

  }

  private static native void nativeSetReturnPolygonBarriers(long handle, boolean value);

  public void setReturnPolygons(boolean value) {

    nativeSetReturnPolygons(getHandle(), value);

  }

  private static native void nativeSetReturnPolygons(long handle, boolean value);

  public void setReturnPolylineBarriers(boolean value) {

    nativeSetReturnPolylineBarriers(getHandle(), value);

  }

  private static native void nativeSetReturnPolylineBarriers(long handle, boolean value);

  public void setReturnPolylines(boolean value) {

    nativeSetReturnPolylines(getHandle(), value);

  }

  private static native void nativeSetReturnPolylines(long handle, boolean value);

  public void setSearchWhereClause(String layerName, String whereClause) {

    // Layer name and clause go across as Java strings. The matching getter instead receives UTF-8
    // bytes and decodes them in Java.
    nativeSetSearchWhereClause(getHandle(), layerName, whereClause);

  }

  private static native void nativeSetSearchWhereClause(long handle, String layerName, String whereClause);

  public void setStartTime(CoreDateTime value) {

    nativeSetStartTime(getHandle(), value != null ? value.getHandle() : 0);

  }

  private static native void nativeSetStartTime(long handle, long value);

  public void setTravelDirection(CoreTravelDirection value) {

    // getValue runs on the argument first, so a null direction throws NullPointerException.
    nativeSetTravelDirection(getHandle(), value.getValue());

  }

  private static native void nativeSetTravelDirection(long handle, int value);

  public void setTravelMode(CoreTravelMode value) {

    // A null travel mode is sent as handle 0.
    nativeSetTravelMode(getHandle(), value != null ? value.getHandle() : 0);

  }

  private static native void nativeSetTravelMode(long handle, long value);

}
