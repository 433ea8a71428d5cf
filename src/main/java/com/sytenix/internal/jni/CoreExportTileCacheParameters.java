/*
 * Wraps a native tile-cache export parameters object that is reached only through the long handle
 * in mHandle, which the field initializer fills from nativeCreate. Each getter and setter passes
 * that handle to a static native method, turning geometry and vector arguments into their handles
 * and turning returned handles back into wrapper objects. close, dispose and finalize all go
 * through disposeInner, which frees the native object at most once. The static block initializes
 * the environment when the class loads, before any instance creates its native object.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Specifies options for creating a tile cache.
 */
public class CoreExportTileCacheParameters implements Closeable, CoreInstanceId {
  protected long mHandle = nativeCreate();

  @Override
  public CoreExportTileCacheParameters clone() {
    // The handle returned by nativeClone belongs to the new wrapper, so the clone and this object
    // must each be disposed on their own.
    return createCoreExportTileCacheParametersFromHandle(nativeClone(getHandle()));
  }

  /**
   * Returns null for handle 0. Building the wrapper runs nativeCreate, so the native object made
   * that way is destroyed before the given handle takes its place; otherwise it would leak.
   */
  public static CoreExportTileCacheParameters createCoreExportTileCacheParametersFromHandle(long handle) {
    CoreExportTileCacheParameters product = null;
    if (handle != 0) {
      product = new CoreExportTileCacheParameters();
      if (product.mHandle != 0) {
        nativeDestroy(product.mHandle);
      }

      product.mHandle = handle;
    }
    return product;
  }

  private void disposeInner() {
    // compareAndSet lets only the first of close, dispose or finalize destroy the handle, even
    // when calls repeat or race.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }

      // After disposal the handle is 0, so any later accessor passes 0 to native code.
      mHandle = 0;
    }
  }

  private static native long nativeClone(long handle);

  private static native long nativeCreate();

  public static native void nativeDestroy(long handle);

  private static native long nativeGetAreaOfInterest(long handle);

  private static native float nativeGetCompressionQuality(long handle);

  private static native long nativeGetInstanceId(long handle);

  private static native long nativeGetLevelIds(long handle);

  private static native void nativeSetAreaOfInterest(long handle, long areaOfInterestHandle);

  private static native void nativeSetCompressionQuality(long handle, float compressionQuality);

  private static native void nativeSetLevelIds(long handle, long levelIdsHandle);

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
    } catch (Exception ex) {
      System.err.println("Error - exception thrown in finalizer of CoreExportTileCacheParameters.\n" + ex.getMessage());
      ex.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Gets the areaOfInterest property.
   *
   */
  public CoreGeometry getAreaOfInterest() {
    return CoreGeometry.createFromHandle(nativeGetAreaOfInterest(getHandle()));
  }

  /**
   * Gets the compressionQuality property.
   *
   */
  public float getCompressionQuality() {
    return nativeGetCompressionQuality(getHandle());
  }

  public long getHandle() {
    return mHandle;
  }

  private volatile Long mInstanceId;

  @Override
  public Long getInstanceId() {
    // The id is fetched once and then cached. Two threads racing here may each query native code.
    if (mInstanceId == null) {
      mInstanceId = new Long(nativeGetInstanceId(getHandle()));
    }
    return mInstanceId;
  }

  /**
   * Gets the levelIds property.
   *
   */
  public CoreVector getLevelIds() {
    return CoreVector.createCoreVectorFromHandle(nativeGetLevelIds(getHandle()));
  }

  /**
   * Sets the areaOfInterest property to areaOfInterest.
   * @param areaOfInterest New value for property
   */
  public void setAreaOfInterest(CoreGeometry areaOfInterest) {
    // A null geometry is sent to native code as handle 0.
    nativeSetAreaOfInterest(getHandle(), areaOfInterest != null ? areaOfInterest.getHandle() : 0);
  }

  /**
   * Sets the compressionQuality property to compressionQuality.
   * @param compressionQuality New value for property
   */
  public void setCompressionQuality(float compressionQuality) {
    nativeSetCompressionQuality(getHandle(), compressionQuality);
  }

  /**
   * Sets the levelIds property to levelIds.
   * @param levelIds New value for property
   */
  public void setLevelIds(CoreVector levelIds) {
    nativeSetLevelIds(getHandle(), levelIds != null ? levelIds.getHandle() : 0);
  }

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  static {
    ArcGISEnvironment.initialize();
  }
}
