/*
 * Wraps a native table description: a table name, a geometry type, a spatial reference, field
 * descriptions, and flags for attachments and for M and Z values. Each getter and setter passes
 * the handle to a static native call. Object-valued properties travel as handles, with null sent
 * as 0, and the getters wrap returned handles with the matching type's factory. The wrapper owns
 * its handle and releases it once through disposeInner, whether called from close, dispose or the
 * finalizer.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreTableDescription implements Closeable {

  static {
    ArcGISEnvironment.initialize();
  }

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long mHandle;

  /**
   * Leaves the handle at 0 with no native object. createCoreTableDescriptionFromHandle uses this
   * constructor and then installs its own handle.
   */
  public CoreTableDescription() {
  }

  public CoreTableDescription(String tableName) {
    mHandle = nativeCreateWithName(tableName);
  }

  /**
   * A null spatial reference is passed as handle 0. geometryType must not be null, because its
   * code is read directly.
   */
  public CoreTableDescription(
      String tableName, CoreSpatialReference spatialReference, CoreGeometryType geometryType) {
    mHandle = nativeCreateSpatialWithName(tableName,
        ((spatialReference != null) ? spatialReference.getHandle() : 0), geometryType.getValue());
  }

  /**
   * Takes ownership of an existing native handle, and a 0 handle returns null. The instance starts
   * with handle 0 from the empty constructor, and the given handle is installed after that.
   */
  public static CoreTableDescription createCoreTableDescriptionFromHandle(long tableDescriptionHandle) {
    CoreTableDescription tableDescription = null;
    if (tableDescriptionHandle != 0) {
      tableDescription = new CoreTableDescription();
      long previousHandle = tableDescription.mHandle;
      if (previousHandle != 0) {
        nativeDestroy(previousHandle);
      }
      tableDescription.mHandle = tableDescriptionHandle;
    }
    return tableDescription;
  }

  private void disposeInner() {
    // compareAndSet lets only the first caller destroy the native object, even if dispose and the
    // finalizer run on different threads.
    if (mDisposed.compareAndSet(false,true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  private static native long nativeCreateWithName(String name);

  private static native long nativeCreateSpatialWithName(
      String name, long spatialReferenceHandle, int geometryType);

  public static native void nativeDestroy(long handle);

  private static native long nativeGetFieldDescriptions(long handle);

  private static native int nativeGetGeometryType(long handle);

  private static native boolean nativeGetHasAttachments(long handle);

  private static native boolean nativeGetHasM(long handle);

  private static native boolean nativeGetHasZ(long handle);

  private static native long nativeGetSpatialReference(long handle);

  private static native byte[] nativeGetTableName(long handle);

  private static native void nativeSetFieldDescriptions(long handle, long fieldDescriptionsHandle);

  private static native void nativeSetGeometryType(long handle, int geometryType);

  private static native void nativeSetHasAttachments(long handle, boolean hasAttachments);

  private static native void nativeSetHasM(long handle, boolean hasM);

  private static native void nativeSetHasZ(long handle, boolean hasZ);

  private static native void nativeSetSpatialReference(long handle, long spatialReferenceHandle);

  private static native void nativeSetTableName(long handle, String tableName);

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
      System.err.println(
          "Error - exception thrown in finalizer of CoreTableDescription.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public CoreVector getFieldDescriptions() {
    // The native handle goes to CoreVector's factory, which builds the returned wrapper.
    return CoreVector.createCoreVectorFromHandle(nativeGetFieldDescriptions(getHandle()));
  }

  public CoreGeometryType getGeometryType() {
    return CoreGeometryType.fromValue(nativeGetGeometryType(getHandle()));
  }

  public long getHandle() {
    return mHandle;
  }

  public boolean getHasAttachments() {
    return nativeGetHasAttachments(getHandle());
  }

  public boolean getHasM() {
    return nativeGetHasM(getHandle());
  }

  public boolean getHasZ() {
    return nativeGetHasZ(getHandle());
  }

  public CoreSpatialReference getSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(
        nativeGetSpatialReference(getHandle()));
  }

  public String getTableName() {
    // The name arrives as raw bytes and is decoded as UTF-8; a null array gives a null name.
    byte[] byteArray = nativeGetTableName(getHandle());
    return (byteArray != null) ? new String(byteArray, StandardCharsets.UTF_8) : null;
  }

  public void setFieldDescriptions(CoreVector fieldDescriptions) {
    // A null vector is sent as handle 0.
    CoreTableDescription.nativeSetFieldDescriptions(getHandle(),
            (fieldDescriptions != null) ? fieldDescriptions.getHandle() : 0);
  }

  public void setGeometryType(CoreGeometryType geometryType) {
    CoreTableDescription.nativeSetGeometryType(getHandle(), geometryType.getValue());
  }

  public void setHasAttachments(boolean hasAttachments) {
    CoreTableDescription.nativeSetHasAttachments(getHandle(), hasAttachments);
  }

  public void setHasM(boolean hasM) {
    CoreTableDescription.nativeSetHasM(getHandle(), hasM);
  }

  public void setHasZ(boolean hasZ) {
    CoreTableDescription.nativeSetHasZ(getHandle(), hasZ);
  }

  public void setSpatialReference(CoreSpatialReference spatialReference) {
    CoreTableDescription.nativeSetSpatialReference(getHandle(),
            (spatialReference != null) ? spatialReference.getHandle() : 0);
  }

  public void setTableName(String name) {
    // The name is passed as a Java String, while the getter receives bytes and decodes them.
    CoreTableDescription.nativeSetTableName(getHandle(), name);
  }
}
