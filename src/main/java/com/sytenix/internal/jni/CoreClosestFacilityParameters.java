package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java owner of one native closest facility parameters object, referenced by mHandle. The handle
 * is released once, by dispose, close or the finalizer, whichever runs first. After that mHandle
 * is 0 and every accessor passes 0 to native code.
 */
public class CoreClosestFacilityParameters implements Closeable  {
  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  static {
    // Class initialization runs before any static native method here is called or an instance is
    // built, so the environment is set up before the first native call.
    ArcGISEnvironment.initialize();
  }

  public static native void nativeDestroy(long handle);

  /**
   * Returns a copy of this. Or null if the handle is 0
   */
  @Override
  public CoreClosestFacilityParameters clone() {
    // The copy gets its own native handle and its own disposal flag, so closing one does not
    // release the other. When the native clone returns 0, the result is null rather than an empty
    // object.
    return createCoreClosestFacilityParametersFromHandle(nativeClone(getHandle()));
  }

  private native static long nativeClone(long handle);

  /**
   * Leaves mHandle at 0. createCoreClosestFacilityParametersFromHandle builds through this
   * constructor and then assigns the handle.
   */
  public CoreClosestFacilityParameters() {
  }

  /**
   * Gets the underlying handle to this object
   */
  public long getHandle() {
    return mHandle;
  }

  /**
   * Wraps an existing native handle and takes ownership of it, so the returned object destroys it
   * on disposal. A handle of 0 yields null, so callers must check for null. Wrapping the same
   * nonzero handle twice gives two objects that each destroy it.
   */
  public static CoreClosestFacilityParameters createCoreClosestFacilityParametersFromHandle(long handle) {

    CoreClosestFacilityParameters o = null;
    if (handle != 0) {
      o = new CoreClosestFacilityParameters();

      // Dispose previous handle if it exists, then store new handle.
      if (o.mHandle != 0) {
        nativeDestroy(o.mHandle);
      }
      o.mHandle = handle;
    }

    return o;
  }


  /**
   * compareAndSet lets only the first caller through. nativeDestroy therefore runs at most once,
   * even when dispose, close and the finalizer race.
   */
  private void disposeInner() {
    // Atomically disposed is set to true and old value is only false in one thread.
    if (mDisposed.compareAndSet(false, true)) {

      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Cleared after destruction, so later calls pass 0 instead of a freed handle.
      mHandle = 0;
    }
  }

  public void dispose() {
    disposeInner();
  }

  /**
   * An exception from disposal is printed rather than rethrown, since an exception escaping a
   * finalizer is ignored by the runtime. The finally block makes sure the superclass finalizer
   * still runs.
   */
  @Override
  public void finalize() throws Throwable {
    try
    {
      disposeInner();
    }
    catch (Exception e)
    {
      System.err.println("Error - exception thrown in finalizer of " +
        "CoreClosestFacilityParameters" + ".\n" + e.getMessage());
      e.printStackTrace();
    }
    finally
    {
      super.finalize();
    }
  }


  /**
   * Lets try-with-resources release the native object. Calling it again after disposal does
   * nothing because of the disposal flag.
   */
  @Override
  public void close() {
    dispose();
  }

  private native static long nativeGetAccumulateAttributeNames(long handle);
  /**
   * Gets the cost attributes that are to be accumulated. These are in addition to the cost attribute being used by the analysis.
   *
   */
  public CoreVector getAccumulateAttributeNames()  {
    
    return CoreVector.createCoreVectorFromHandle(nativeGetAccumulateAttributeNames(
        getHandle()));
  }

  private native static double nativeGetDefaultImpedanceCutoff(long handle);
  /**
   * A cost attribute value representing an upper limit not to be exceeded when finding routes from incidents to facilities. For example, if searching for fire stations within a five-minute time, one would set this to 5. This value is not used if defaultTargetFacilityCount is set.
   *
   */
  public double getDefaultImpedanceCutoff()  {
    
    return nativeGetDefaultImpedanceCutoff(
        getHandle());
  }

  private native static int nativeGetDefaultTargetFacilityCount(long handle);
  /**
   * The default number of target facilities to visit for each incident. If the user specifies values for the TargetFacilityCount field for each incident, this property value is ignored. A value of 0 causes all facilities to be visited. If this property is set, defaultImpedanceCutoff is ignored.
   *
   */
  public int getDefaultTargetFacilityCount()  {
    
    return nativeGetDefaultTargetFacilityCount(
        getHandle());
  }

  private native static int nativeGetDirectionsDistanceUnits(long handle);
  /**
   * The measurement units to use when generating directions for a route.
   *
   */
  public CoreUnitSystem getDirectionsDistanceUnits()  {
    
    return CoreUnitSystem.fromValue(nativeGetDirectionsDistanceUnits(
        getHandle()));
  }

  private native static byte[] nativeGetDirectionsLanguage(long handle);
  /**
   * The language to use when generating route directions.
   *
   */
  public String getDirectionsLanguage()  {
    
    byte[] nativeResult = nativeGetDirectionsLanguage(
        getHandle());
    // Native strings arrive as UTF-8 bytes. A null array becomes a null String, not an empty one.
    return nativeResult != null ? new String(nativeResult, StandardCharsets.UTF_8) : null;
  }

  private native static int nativeGetDirectionsStyle(long handle);
  /**
   * The style to use when generating route directions.
   *
   */
  public CoreDirectionsStyle getDirectionsStyle()  {
    
    return CoreDirectionsStyle.fromValue(nativeGetDirectionsStyle(
        getHandle()));
  }

  private native static long nativeGetOutputSpatialReference(long handle);
  /**
   * The spatial reference of the output. When it is not specified, an appropriate output spatial reference will be chosen by the service.
   *
   */
  public CoreSpatialReference getOutputSpatialReference()  {
    
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetOutputSpatialReference(
        getHandle()));
  }

  private native static boolean nativeGetReturnDirections(long handle);
  /**
   * Indicates if turn-by-turn directions should be returned with the analysis results.
   *
   */
  public boolean getReturnDirections()  {
    
    return nativeGetReturnDirections(
        getHandle());
  }

  private native static boolean nativeGetReturnPointBarriers(long handle);
  /**
   * Indicates if the solve result should contain the point barriers that were used during the analysis.
   *
   */
  public boolean getReturnPointBarriers()  {
    
    return nativeGetReturnPointBarriers(
        getHandle());
  }

  private native static boolean nativeGetReturnPolygonBarriers(long handle);
  /**
   * Indicates if the solve result should contain the polygon barriers that were used during the analysis.
   *
   */
  public boolean getReturnPolygonBarriers()  {
    
    return nativeGetReturnPolygonBarriers(
        getHandle());
  }

  private native static boolean nativeGetReturnPolylineBarriers(long handle);
  /**
   * Indicates if the solve result should contain the line barriers that were used during the analysis.
   *
   */
  public boolean getReturnPolylineBarriers()  {
    
    return nativeGetReturnPolylineBarriers(
        getHandle());
  }

  private native static boolean nativeGetReturnRoutes(long handle);
  /**
   * Indicates if the solve result contains the best route along the network from each incident to its nearest facilities. This must be True if you wish to access a result set with routes.
   *
   */
  public boolean getReturnRoutes()  {
    
    return nativeGetReturnRoutes(
        getHandle());
  }

  private native static int nativeGetRouteShapeType(long handle);
  /**
   * Determines what route shapes are returned for the solve result.
   *
   */
  public CoreRouteShapeType getRouteShapeType()  {
    
    return CoreRouteShapeType.fromValue(nativeGetRouteShapeType(
        getHandle()));
  }

  private native static byte[] nativeGetSearchWhereClause(long handle, java.lang.String layerName);
  /**
   * The where clause for the feature class being queried.
   *
   */
  public String getSearchWhereClause(java.lang.String layerName)  {
    
    // The clause is looked up by layerName, matching the name given to setSearchWhereClause.
    byte[] nativeResult = nativeGetSearchWhereClause(
        getHandle(),
        layerName
    );
    return nativeResult != null ? new String(nativeResult, StandardCharsets.UTF_8) : null;
  }

  private native static long nativeGetStartTime(long handle);
  /**
   * The time at which travel is to start.
   *
   */
  public CoreDateTime getStartTime()  {
    
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetStartTime(
        getHandle()));
  }

  private native static int nativeGetStartTimeUsage(long handle);
  /**
   * How start date and time is used when computing the result.
   *
   */
  public CoreStartTimeUsage getStartTimeUsage()  {
    
    return CoreStartTimeUsage.fromValue(nativeGetStartTimeUsage(
        getHandle()));
  }

  private native static int nativeGetTravelDirection(long handle);
  /**
   * Determines whether to calculate the network locations' distances to or from the facilities.
   *
   */
  public CoreTravelDirection getTravelDirection()  {
    
    return CoreTravelDirection.fromValue(nativeGetTravelDirection(
        getHandle()));
  }

  private native static long nativeGetTravelMode(long handle);
  /**
   * Specifies how the travel mode passed to a solver is processed; using a CoreTravelMode object, you can query what the default travel mode is for the network, choose a different travel mode available for the network, or set any custom travel mode you like.
   *
   */
  public CoreTravelMode getTravelMode()  {
    
    return CoreTravelMode.createCoreTravelModeFromHandle(nativeGetTravelMode(
        getHandle()));
  }

  private native static void nativeSetAccumulateAttributeNames(long handle, long value);
  /**
   * Sets the cost attributes that are to be accumulated. These are in addition to the cost attribute being used by the analysis.
   *
   */
  public void setAccumulateAttributeNames(CoreVector value)  {
    
    // A null vector is sent to native code as handle 0. Only the handle crosses to native code, so
    // the vector must not be disposed before this call.
    nativeSetAccumulateAttributeNames(
        getHandle(), value != null ? value.getHandle() : 0);
  }

  private native static void nativeSetDefaultImpedanceCutoff(long handle, double value);
  /**
   * A cost attribute value representing an upper limit not to be exceeded when finding routes from incidents to facilities. For example, if searching for fire stations within a five-minute time, one would set this to 5. This value is not used if defaultTargetFacilityCount is set.
   *
   */
  public void setDefaultImpedanceCutoff(double value)  {
    
    // The value goes to native code as given; nothing on the Java side checks its sign or range.
    nativeSetDefaultImpedanceCutoff(
        getHandle(), value);
  }

  private native static void nativeSetDefaultTargetFacilityCount(long handle, int value);
  /**
   * The default number of target facilities to visit for each incident. If the user specifies values for the TargetFacilityCount field for each incident, this property value is ignored. A value of 0 causes all facilities to be visited. If this property is set, defaultImpedanceCutoff is ignored.
   *
   */
  public void setDefaultTargetFacilityCount(int value)  {
    
    // No range check here; per the note above, 0 means all facilities are visited.
    nativeSetDefaultTargetFacilityCount(
        getHandle(), value);
  }

  private native static void nativeSetDirectionsDistanceUnits(long handle, int value);
  /**
   * The measurement units to use when generating directions for a route.
   *
   */
  public void setDirectionsDistanceUnits(CoreUnitSystem value)  {
    
    // value must not be null: getValue() runs before the native call, so a null argument throws
    // NullPointerException.
    nativeSetDirectionsDistanceUnits(
        getHandle(), value.getValue());
  }

  private native static void nativeSetDirectionsLanguage(long handle, java.lang.String value);
  /**
   * The language to use when generating route directions.
   *
   */
  public void setDirectionsLanguage(java.lang.String value)  {
    
    // The setter hands over a Java String, while the getter decodes UTF-8 bytes returned by native
    // code.
    nativeSetDirectionsLanguage(
        getHandle(), value);
  }

  private native static void nativeSetDirectionsStyle(long handle, int value);
  /**
   * The style to use when generating route directions.
   *
   */
  public void setDirectionsStyle(CoreDirectionsStyle value)  {
    
    // value must not be null, since getValue() is called on it.
    nativeSetDirectionsStyle(
        getHandle(), value.getValue());
  }

  private native static void nativeSetFacilities(long handle, long value);
  /**
   * The set of destination locations from which the closest location, according to the impedance attribute, will be determined in relation to each incident location.
   *
   */
  public void setFacilities(CoreVector value)  {
    
    nativeSetFacilities(
        getHandle(), value != null ? value.getHandle() : 0);
  }

  private native static void nativeSetFacilitiesWithFeatureTable(long handle, long value, long queryFeatures);
  /**
   * The set of destination locations from which the closest location, according to the impedance attribute, will be determined in relation to each incident location.
   *
   */
  public void setFacilitiesWithFeatureTable(CoreArcGISFeatureTable value, CoreQueryParameters queryFeatures)  {
    
    // Either argument may be null and is then sent as handle 0. Both handles are read at the
    // moment of this call.
    nativeSetFacilitiesWithFeatureTable(
        getHandle(), value != null ? value.getHandle() : 0, queryFeatures != null ? queryFeatures.getHandle() : 0);
  }

  private native static void nativeSetIncidents(long handle, long value);
  /**
   * The set of origin locations from which the closest location to each, according to the impedance attribute, will be determined in relation to each incident location.
   *
   */
  public void setIncidents(CoreVector value)  {
    
    nativeSetIncidents(
        getHandle(), value != null ? value.getHandle() : 0);
  }

  private native static void nativeSetIncidentsWithFeatureTable(long handle, long value, long queryFeatures);
  /**
   * The set of origin locations from which the closest location to each, according to the impedance attribute, will be determined in relation to each incident location.
   *
   */
  public void setIncidentsWithFeatureTable(CoreArcGISFeatureTable value, CoreQueryParameters queryFeatures)  {
    
    // Same null handling as setFacilitiesWithFeatureTable: each null argument becomes handle 0.
    nativeSetIncidentsWithFeatureTable(
        getHandle(), value != null ? value.getHandle() : 0, queryFeatures != null ? queryFeatures.getHandle() : 0);
  }

  private native static void nativeSetOutputSpatialReference(long handle, long value);
  /**
   * The spatial reference of the output. When it is not specified, an appropriate output spatial reference will be chosen by the service.
   *
   */
  public void setOutputSpatialReference(CoreSpatialReference value)  {
    
    nativeSetOutputSpatialReference(
        getHandle(), value != null ? value.getHandle() : 0);
  }

  private native static void nativeSetPointBarriers(long handle, long value);
  /**
   * The point barriers that will temporarily restrict travel.
   *
   */
  public void setPointBarriers(CoreVector value)  {
    
    nativeSetPointBarriers(
        getHandle(), value != null ? value.getHandle() : 0);
  }

  private native static void nativeSetPointBarriersWithFeatureTable(long handle, long value, long queryFeatures);
  /**
   * The point barriers that will temporarily restrict travel.
   *
   */
  public void setPointBarriersWithFeatureTable(CoreArcGISFeatureTable value, CoreQueryParameters queryFeatures)  {
    
    nativeSetPointBarriersWithFeatureTable(
        getHandle(), value != null ? value.getHandle() : 0, queryFeatures != null ? queryFeatures.getHandle() : 0);
  }

  private native static void nativeSetPolygonBarriers(long handle, long value);
  /**
   * The polygon barriers that will temporarily restrict travel.
   *
   */
  public void setPolygonBarriers(CoreVector value)  {
    
    nativeSetPolygonBarriers(
        getHandle(), value != null ? value.getHandle() : 0);
  }

  private native static void nativeSetPolygonBarriersWithFeatureTable(long handle, long value, long queryFeatures);
  /**
   * The polygon barriers that will temporarily restrict travel.
   *
   */
  public void setPolygonBarriersWithFeatureTable(CoreArcGISFeatureTable value, CoreQueryParameters queryFeatures)  {
    
    nativeSetPolygonBarriersWithFeatureTable(
        getHandle(), value != null ? value.getHandle() : 0, queryFeatures != null ? queryFeatures.getHandle() : 0);
  }

  private native static void nativeSetPolylineBarriers(long handle, long value);
  /**
   * The polyline barriers that will temporarily restrict travel.
   *
   */
  public void setPolylineBarriers(CoreVector value)  {
    
    nativeSetPolylineBarriers(
        getHandle(), value != null ? value.getHandle() : 0);
  }

  private native static void nativeSetPolylineBarriersWithFeatureTable(long handle, long value, long queryFeatures);
  /**
   * The polyline barriers that will temporarily restrict travel.
   *
   */
  public void setPolylineBarriersWithFeatureTable(CoreArcGISFeatureTable value, CoreQueryParameters queryFeatures)  {
    
    nativeSetPolylineBarriersWithFeatureTable(
        getHandle(), value != null ? value.getHandle() : 0, queryFeatures != null ? queryFeatures.getHandle() : 0);
  }

  private native static void nativeSetReturnDirections(long handle, boolean value);
  /**
   * Indicates if turn-by-turn directions should be returned with the analysis results.
   *
   */
  public void setReturnDirections(boolean value)  {
    
    nativeSetReturnDirections(
        getHandle(), value);
  }

  private native static void nativeSetReturnPointBarriers(long handle, boolean value);
  /**
   * Indicates if the solve result should contain the point barriers that were used during the analysis.
   *
   */
  public void setReturnPointBarriers(boolean value)  {
    
    nativeSetReturnPointBarriers(
        getHandle(), value);
  }

  private native static void nativeSetReturnPolygonBarriers(long handle, boolean value);
  /**
   * Indicates if the solve result should contain the polygon barriers that were used during the analysis.
   *
   */
  public void setReturnPolygonBarriers(boolean value)  {
    
    nativeSetReturnPolygonBarriers(
        getHandle(), value);
  }

  private native static void nativeSetReturnPolylineBarriers(long handle, boolean value);
  /**
   * Indicates if the solve result should contain the line barriers that were used during the analysis.
   *
   */
  public void setReturnPolylineBarriers(boolean value)  {
    
    nativeSetReturnPolylineBarriers(
        getHandle(), value);
  }

  private native static void nativeSetReturnRoutes(long handle, boolean value);
  /**
   * Indicates if the solve result contains the best route along the network from each incident to its nearest facilities. This must be True if you wish to access a result set with routes.
   *
   */
  public void setReturnRoutes(boolean value)  {
    
    nativeSetReturnRoutes(
        getHandle(), value);
  }

  private native static void nativeSetRouteShapeType(long handle, int value);
  /**
   * Determines what route shapes are returned for the solve result.
   *
   */
  public void setRouteShapeType(CoreRouteShapeType value)  {
    
    // value must not be null, since getValue() is called on it.
    nativeSetRouteShapeType(
        getHandle(), value.getValue());
  }

  private native static void nativeSetSearchWhereClause(long handle, java.lang.String layerName, java.lang.String value);
  /**
   * The where clause for the feature class being queried.
   *
   */
  public void setSearchWhereClause(java.lang.String layerName, java.lang.String value)  {
    
    // The clause is stored for the given layerName; other layer names are not affected by this
    // call.
    nativeSetSearchWhereClause(
        getHandle(), layerName, value);
  }

  private native static void nativeSetStartTime(long handle, long value);
  /**
   * The time at which travel is to start.
   *
   */
  public void setStartTime(CoreDateTime value)  {
    
    // A null start time is sent as handle 0.
    nativeSetStartTime(
        getHandle(), value != null ? value.getHandle() : 0);
  }

  private native static void nativeSetStartTimeUsage(long handle, int value);
  /**
   * How start date and time is used when computing the result.
   *
   */
  public void setStartTimeUsage(CoreStartTimeUsage value)  {
    
    // value must not be null, since getValue() is called on it.
    nativeSetStartTimeUsage(
        getHandle(), value.getValue());
  }

  private native static void nativeSetTravelDirection(long handle, int value);
  /**
   * Determines whether to calculate the network locations' distances to or from the facilities.
   *
   */
  public void setTravelDirection(CoreTravelDirection value)  {
    
    // value must not be null, since getValue() is called on it.
    nativeSetTravelDirection(
        getHandle(), value.getValue());
  }

  private native static void nativeSetTravelMode(long handle, long value);
  /**
   * Specifies how the travel mode passed to a solver is processed; using a CoreTravelMode object, you can query what the default travel mode is for the network, choose a different travel mode available for the network, or set any custom travel mode you like.
   *
   */
  public void setTravelMode(CoreTravelMode value)  {
    
    // A null travel mode is sent as handle 0.
    nativeSetTravelMode(
        getHandle(), value != null ? value.getHandle() : 0);
  }

  private native static void nativeClearFacilities(long handle);
  /**
   * Clears the set of destination locations from which the closest location, according to the impedance attribute, will be determined in relation to each incident location.
   *
   */
  public void clearFacilities()  {
    
    nativeClearFacilities(
        getHandle());
  }

  private native static void nativeClearIncidents(long handle);
  /**
   * Clears the set of origin locations for which the closest location to each, according to the impedance attribute, will be determined in relation to each incident location.
   *
   */
  public void clearIncidents()  {
    
    nativeClearIncidents(
        getHandle());
  }

  private native static void nativeClearPointBarriers(long handle);
  /**
   * Clears the point barriers that will temporarily restrict travel.
   *
   */
  public void clearPointBarriers()  {
    
    nativeClearPointBarriers(
        getHandle());
  }

  private native static void nativeClearPolygonBarriers(long handle);
  /**
   * Clears the polygon barriers that will temporarily restrict travel.
   *
   */
  public void clearPolygonBarriers()  {
    
    nativeClearPolygonBarriers(
        getHandle());
  }

  private native static void nativeClearPolylineBarriers(long handle);
  /**
   * Clears the polyline barriers that will temporarily restrict travel.
   *
   */
  public void clearPolylineBarriers()  {
    
    nativeClearPolylineBarriers(
        getHandle());
  }
}
