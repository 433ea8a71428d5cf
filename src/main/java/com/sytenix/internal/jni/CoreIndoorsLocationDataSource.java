/*
 * Wraps a native indoor-positioning data source held through the inherited mHandle. Java code can
 * create it from a path or from feature tables, read its tables, positioning id and warning back,
 * and push accelerometer, gyroscope, magnetometer, GPS, Wi-Fi and iBeacon readings into it. Four
 * callback slots (disable sensor, enable sensor, start finished, warning changed) each pair a weak
 * reference to a listener with a native registration handle. Each registration passes this object
 * as the callback target, and the matching on... method forwards to the listener if it is still
 * reachable. Disposal, explicit or from the finalizer, releases the registrations once, guarded by
 * an atomic flag, and then hands over to the base class.
 */
package com.sytenix.internal.jni;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreIndoorsLocationDataSource extends CoreLocationDataSource {
  /**
   * Native registration handle for the disable-sensor callback. 0 means nothing is registered, and
   * disposeRequestDisableSensorCallback checks for that before calling native destroy.
   */
  private long mRequestDisableSensorCallbackHandle;
  private static native long nativeSetRequestDisableSensorCallback(long handle, Object callbackTarget);

  private static native void nativeDestroyIndoorsLocationDataSourceRequestDisableSensorCallback(long handle, long callbackHandle);

  /**
   * The listener is held weakly, so the registration does not keep it alive. Once it is collected,
   * onRequestDisableSensor finds null and drops the request.
   */
  private WeakReference<CoreDisableSensorRequestCallbackListener> mRequestDisableSensorCallbackListener;
  /**
   * Same handle and weak-reference pairing as the disable-sensor slot, here for enable-sensor
   * requests.
   */
  private long mRequestEnableSensorCallbackHandle;
  private static native long nativeSetRequestEnableSensorCallback(long handle, Object callbackTarget);

  private static native void nativeDestroyIndoorsLocationDataSourceRequestEnableSensorCallback(long handle, long callbackHandle);

  private WeakReference<CoreEnableSensorRequestCallbackListener> mRequestEnableSensorCallbackListener;
  /**
   * Same pairing for the start-finished notification, which is delivered through onStartFinished.
   */
  private long mStartFinishedCallbackHandle;
  private static native long nativeSetStartFinishedCallback(long handle, Object callbackTarget);

  private static native void nativeDestroyIndoorsLocationDataSourceStartFinishedCallback(long handle, long callbackHandle);

  private WeakReference<CoreStartFinishedCallbackListener> mStartFinishedCallbackListener;
  /**
   * Same pairing for warning-changed notifications, which are delivered through onWarningChanged.
   */
  private long mWarningChangedCallbackHandle;
  private static native long nativeSetWarningChangedCallback(long handle, Object callbackTarget);

  private static native void nativeDestroyIndoorsLocationDataSourceWarningChangedCallback(long handle, long callbackHandle);

  private WeakReference<CoreWarningChangedCallbackListener> mWarningChangedCallbackListener;
  /**
   * Becomes true exactly once through compareAndSet, so the callback cleanup runs a single time
   * even if dispose and finalize both reach it or race.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  private static native long nativeCreateWithPath(String path);

  private static native long nativeCreateWithPositioningTable(long positioningTable, long levelsTable);

  private static native long nativeCreateWithPositioningTableAndLevelsTableAndPositioningId(long positioningTable, long levelsTable, long pathwaysTable, long positioningId);

  private static native long nativeCreateWithPositioningTableAndPositioningId(long positioningTable, long levelsTable, long positioningId);

  private static native long nativeGetLevelsTable(long handle);

  private static native long nativeGetPathwaysTable(long handle);

  private static native long nativeGetPositioningId(long handle);

  private static native long nativeGetPositioningTable(long handle);

  private static native long nativeGetWarning(long handle);

  private static native void nativeHandleDisableSensorRequest(long handle, int sensorType, Object sensorRequest);

  private static native void nativeHandleEnableSensorRequest(long handle, int sensorType, Object sensorRequest);

  private static native void nativePushAccelerometerReading(long handle, long timeStamp, double accelerationX, double accelerationY, double accelerationZ);

  private static native void nativePushGPSLocation(long handle, long location);

  private static native void nativePushGyroscopeReading(long handle, long timeStamp, double angularRateX, double angularRateY, double angularRateZ);

  private static native void nativePushMagnetometerReading(long handle, long timeStamp, double magneticFieldX, double magneticFieldY, double magneticFieldZ);

  private static native void nativePushWifiScan(long handle, long timeStamp, long networks);

  private static native void nativePushiBeaconReading(long handle, long timeStamp, String joined, int meanRSSI);

  /**
   * Leaves mHandle at its inherited value. createCoreIndoorsLocationDataSourceFromHandle uses it
   * before attaching an existing handle.
   */
  private CoreIndoorsLocationDataSource() {
  }

  public CoreIndoorsLocationDataSource(String path) {
    // The native create result becomes the wrapped handle. No check for a zero result is made
    // here.
    this.mHandle = nativeCreateWithPath(path);
  }

  public CoreIndoorsLocationDataSource(CoreFeatureTable positioningTable, CoreArcGISFeatureTable levelsTable) {
    // A null table is passed as handle 0, so the native create call decides how a missing table is
    // treated.
    this.mHandle = nativeCreateWithPositioningTable(positioningTable != null ? positioningTable.getHandle() : 0L, levelsTable != null ? levelsTable.getHandle() : 0L);
  }

  public CoreIndoorsLocationDataSource(CoreFeatureTable positioningTable, CoreArcGISFeatureTable levelsTable, CoreArcGISFeatureTable pathwaysTable, CoreGUID positioningId) {
    // Each of the four arguments falls back to 0 independently when null, for example a null
    // pathwaysTable with the other three present.
    this.mHandle = nativeCreateWithPositioningTableAndLevelsTableAndPositioningId(positioningTable != null ? positioningTable.getHandle() : 0L, levelsTable != null ? levelsTable.getHandle() : 0L, pathwaysTable != null ? pathwaysTable.getHandle() : 0L, positioningId != null ? positioningId.getHandle() : 0L);
  }

  public CoreIndoorsLocationDataSource(CoreFeatureTable positioningTable, CoreArcGISFeatureTable levelsTable, CoreGUID positioningId) {
    this.mHandle = nativeCreateWithPositioningTableAndPositioningId(positioningTable != null ? positioningTable.getHandle() : 0L, levelsTable != null ? levelsTable.getHandle() : 0L, positioningId != null ? positioningId.getHandle() : 0L);
  }

  /**
   * Wraps an existing native handle instead of creating a new source. Handle 0 yields null rather
   * than an object.
   */
  public static CoreIndoorsLocationDataSource createCoreIndoorsLocationDataSourceFromHandle(long handle) {
    CoreIndoorsLocationDataSource object = null;
    if (handle != 0L) {
      object = new CoreIndoorsLocationDataSource();
      // If the private constructor left a nonzero handle, it is destroyed before being
      // overwritten, so only the supplied handle remains owned by the object.
      if (object.mHandle != 0L) {
        CoreLocationDataSource.nativeDestroy(object.mHandle);
      }

      object.mHandle = handle;
    }

    return object;
  }

  private void disposeCallbacks() {
    this.disposeRequestDisableSensorCallback();
    this.disposeRequestEnableSensorCallback();
    this.disposeStartFinishedCallback();
    this.disposeWarningChangedCallback();
  }

  private void disposeInner() {
    // Only the first caller sees false and switches it to true. Later calls from dispose or
    // finalize skip the callback cleanup.
    if (this.mDisposed.compareAndSet(false, true)) {
      this.disposeCallbacks();
    }

  }

  @Override
  public void dispose() {
    // The finally block makes the base dispose run even if releasing a callback throws. The
    // callbacks are released first, while mHandle is still the owner handle their destroy calls
    // need.
    try {
      this.disposeInner();
    } finally {
      super.dispose();
    }

  }

  @Override
  public void finalize() throws Throwable {
    try {
      this.disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreIndoorsLocationDataSource.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }

  }

  private void disposeRequestDisableSensorCallback() {
    if (this.mRequestDisableSensorCallbackHandle != 0L) {
      // The owner handle is passed together with the callback handle, so this must run while
      // mHandle is still valid.
      nativeDestroyIndoorsLocationDataSourceRequestDisableSensorCallback(this.mHandle, this.mRequestDisableSensorCallbackHandle);
      // Zeroing the handle makes a repeated call a no-op. Clearing the reference releases the
      // listener.
      this.mRequestDisableSensorCallbackHandle = 0L;
      this.mRequestDisableSensorCallbackListener = null;
    }

  }

  private void disposeRequestEnableSensorCallback() {
    if (this.mRequestEnableSensorCallbackHandle != 0L) {
      nativeDestroyIndoorsLocationDataSourceRequestEnableSensorCallback(this.mHandle, this.mRequestEnableSensorCallbackHandle);
      this.mRequestEnableSensorCallbackHandle = 0L;
      this.mRequestEnableSensorCallbackListener = null;
    }

  }

  private void disposeStartFinishedCallback() {
    if (this.mStartFinishedCallbackHandle != 0L) {
      nativeDestroyIndoorsLocationDataSourceStartFinishedCallback(this.mHandle, this.mStartFinishedCallbackHandle);
      this.mStartFinishedCallbackHandle = 0L;
      this.mStartFinishedCallbackListener = null;
    }

  }

  private void disposeWarningChangedCallback() {
    if (this.mWarningChangedCallbackHandle != 0L) {
      nativeDestroyIndoorsLocationDataSourceWarningChangedCallback(this.mHandle, this.mWarningChangedCallbackHandle);
      this.mWarningChangedCallbackHandle = 0L;
      this.mWarningChangedCallbackListener = null;
    }

  }

  public CoreArcGISFeatureTable getLevelsTable() {
    // Wraps the returned handle through CoreFeatureTable.createFromHandle and casts it. If that
    // wrapper is not a CoreArcGISFeatureTable, the cast throws ClassCastException.
    return (CoreArcGISFeatureTable)CoreFeatureTable.createFromHandle(nativeGetLevelsTable(this.getHandle()));
  }

  public CoreArcGISFeatureTable getPathwaysTable() {
    return (CoreArcGISFeatureTable)CoreFeatureTable.createFromHandle(nativeGetPathwaysTable(this.getHandle()));
  }

  public CoreGUID getPositioningId() {
    return CoreGUID.createCoreGUIDFromHandle(nativeGetPositioningId(this.getHandle()));
  }

  public CoreFeatureTable getPositioningTable() {
    // Unlike the levels and pathways getters, this returns the wrapper as CoreFeatureTable without
    // a cast.
    return CoreFeatureTable.createFromHandle(nativeGetPositioningTable(this.getHandle()));
  }

  public CoreError getWarning() {
    return CoreError.createCoreErrorFromHandle(nativeGetWarning(this.getHandle()));
  }

  public void handleDisableSensorRequest(CoreSensorType sensorType, Object sensorRequest) {
    // Only the integer code of sensorType crosses to native, so a null sensorType throws
    // NullPointerException here. sensorRequest is passed through as an untyped object.
    nativeHandleDisableSensorRequest(this.getHandle(), sensorType.getValue(), sensorRequest);
  }

  public void handleEnableSensorRequest(CoreSensorType sensorType, Object sensorRequest) {
    nativeHandleEnableSensorRequest(this.getHandle(), sensorType.getValue(), sensorRequest);
  }

  /**
   * Receives the sensor as an integer code and converts it with CoreSensorType.fromValue. If no
   * listener was set or it has been collected, the request is ignored.
   */
  public void onRequestDisableSensor(int sensorType) {
    CoreDisableSensorRequestCallbackListener listener = this.mRequestDisableSensorCallbackListener != null ? (CoreDisableSensorRequestCallbackListener)this.mRequestDisableSensorCallbackListener.get() : null;
    if (listener != null) {
      listener.disableSensorRequest(CoreSensorType.fromValue(sensorType));
    }

  }

  public void onRequestEnableSensor(int sensorType) {
    CoreEnableSensorRequestCallbackListener listener = this.mRequestEnableSensorCallbackListener != null ? (CoreEnableSensorRequestCallbackListener)this.mRequestEnableSensorCallbackListener.get() : null;
    if (listener != null) {
      listener.enableSensorRequest(CoreSensorType.fromValue(sensorType));
    }

  }

  public void onStartFinished(long errorHandle) {
    // The error is wrapped before the listener is looked up. When a listener exists it receives
    // the wrapper. Otherwise a non-null wrapper is disposed here, so it is always either handed on
    // or released.
    CoreError error = CoreError.createCoreErrorFromHandle(errorHandle);
    CoreStartFinishedCallbackListener listener = this.mStartFinishedCallbackListener != null ? (CoreStartFinishedCallbackListener)this.mStartFinishedCallbackListener.get() : null;
    if (listener != null) {
      listener.startFinished(error);
    } else if (error != null) {
      error.dispose();
    }

  }

  public void onWarningChanged(long errorHandle) {
    // Same handoff as onStartFinished: the listener gets the error wrapper, and without a listener
    // it is disposed.
    CoreError error = CoreError.createCoreErrorFromHandle(errorHandle);
    CoreWarningChangedCallbackListener listener = this.mWarningChangedCallbackListener != null ? (CoreWarningChangedCallbackListener)this.mWarningChangedCallbackListener.get() : null;
    if (listener != null) {
      listener.warningChanged(error);
    } else if (error != null) {
      error.dispose();
    }

  }

  public void pushAccelerometerReading(CoreDateTime timeStamp, double accelerationX, double accelerationY, double accelerationZ) {
    // A null timestamp is sent as handle 0, and the three axis values are passed unchanged.
    nativePushAccelerometerReading(this.getHandle(), timeStamp != null ? timeStamp.getHandle() : 0L, accelerationX, accelerationY, accelerationZ);
  }

  public void pushGPSLocation(CoreLocation location) {
    nativePushGPSLocation(this.getHandle(), location != null ? location.getHandle() : 0L);
  }

  public void pushGyroscopeReading(CoreDateTime timeStamp, double angularRateX, double angularRateY, double angularRateZ) {
    nativePushGyroscopeReading(this.getHandle(), timeStamp != null ? timeStamp.getHandle() : 0L, angularRateX, angularRateY, angularRateZ);
  }

  public void pushMagnetometerReading(CoreDateTime timeStamp, double magneticFieldX, double magneticFieldY, double magneticFieldZ) {
    nativePushMagnetometerReading(this.getHandle(), timeStamp != null ? timeStamp.getHandle() : 0L, magneticFieldX, magneticFieldY, magneticFieldZ);
  }

  public void pushWifiScan(CoreDateTime timeStamp, CoreArray networks) {
    // Both the timestamp and the networks array fall back to 0 when null.
    nativePushWifiScan(this.getHandle(), timeStamp != null ? timeStamp.getHandle() : 0L, networks != null ? networks.getHandle() : 0L);
  }

  public void pushiBeaconReading(CoreDateTime timeStamp, String joined, int meanRSSI) {
    // The string and the mean RSSI go to native as they are. Only the timestamp is converted to a
    // handle.
    nativePushiBeaconReading(this.getHandle(), timeStamp != null ? timeStamp.getHandle() : 0L, joined, meanRSSI);
  }

  public void setRequestDisableSensorCallback(CoreDisableSensorRequestCallbackListener requestDisableSensor) {
    // Any existing registration is destroyed first, so each slot holds at most one native
    // registration. Passing null just clears the slot.
    this.disposeRequestDisableSensorCallback();
    if (requestDisableSensor != null) {
      // The weak reference is set before native registration, so a callback arriving right after
      // registration can find the listener.
      this.mRequestDisableSensorCallbackListener = new WeakReference<>(requestDisableSensor);
      // The native side receives this object, not the listener. The returned handle is what
      // disposeRequestDisableSensorCallback later destroys.
      this.mRequestDisableSensorCallbackHandle = nativeSetRequestDisableSensorCallback(this.mHandle, this);
    }

  }

  public void setRequestEnableSensorCallback(CoreEnableSensorRequestCallbackListener requestEnableSensor) {
    // Same replace-then-register sequence as setRequestDisableSensorCallback, for the
    // enable-sensor slot.
    this.disposeRequestEnableSensorCallback();
    if (requestEnableSensor != null) {
      this.mRequestEnableSensorCallbackListener = new WeakReference<>(requestEnableSensor);
      this.mRequestEnableSensorCallbackHandle = nativeSetRequestEnableSensorCallback(this.mHandle, this);
    }

  }

  public void setStartFinishedCallback(CoreStartFinishedCallbackListener startFinished) {
    // Same replace-then-register sequence, for the start-finished slot.
    this.disposeStartFinishedCallback();
    if (startFinished != null) {
      this.mStartFinishedCallbackListener = new WeakReference<>(startFinished);
      this.mStartFinishedCallbackHandle = nativeSetStartFinishedCallback(this.mHandle, this);
    }

  }

  public void setWarningChangedCallback(CoreWarningChangedCallbackListener warningChanged) {
    // Same replace-then-register sequence, for the warning-changed slot.
    this.disposeWarningChangedCallback();
    if (warningChanged != null) {
      this.mWarningChangedCallbackListener = new WeakReference<>(warningChanged);
      this.mWarningChangedCallbackHandle = nativeSetWarningChangedCallback(this.mHandle, this);
    }

  }
}
