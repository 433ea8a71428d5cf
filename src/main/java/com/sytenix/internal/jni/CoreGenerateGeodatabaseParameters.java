/*
 * Wraps a native geodatabase generation parameter object that lives behind the long handle in
 * mHandle. The constructor creates that object, and each getter and setter forwards the handle to
 * a static native method. Enum settings cross as their integer codes, and object settings cross as
 * the handles of other wrappers, with null sent as 0. close, dispose and finalize all end in
 * disposeInner, which destroys the native object once and leaves the handle at 0, while the static
 * block runs ArcGISEnvironment.initialize before any of these native calls.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGenerateGeodatabaseParameters implements Closeable, CoreInstanceId
{
  /**
   * Copies the native object and wraps the copy in a new, separately owned instance; if
   * nativeClone returns 0 the result is null.
   */
  @Override
  public CoreGenerateGeodatabaseParameters clone()
  {
    return (CoreGenerateGeodatabaseParameters.createCoreGenerateGeodatabaseParametersFromHandle(nativeClone(getHandle())));
  }

  /**
   * Adopts an existing native handle: a handle of 0 yields null. Otherwise the native object that
   * the default constructor just created is destroyed first, so only the adopted handle remains,
   * owned and later destroyed by the new wrapper.
   */
  public static CoreGenerateGeodatabaseParameters createCoreGenerateGeodatabaseParametersFromHandle(long handle)
  {
    CoreGenerateGeodatabaseParameters result = null;
    if (handle != 0)
    {
      result = new CoreGenerateGeodatabaseParameters();
      if (result.mHandle != 0)
        CoreGenerateGeodatabaseParameters.nativeDestroy(result.mHandle);
      result.mHandle = handle;
    }
    return result;
  }
  
  private native static long nativeClone(long handle);
  private native static long nativeCreate();
  public native static void nativeDestroy(long handle);
  private native static int nativeGetAttachmentSyncDirection(long handle);
  private native static long nativeGetExtent(long handle);
  private native static long nativeGetInstanceId(long handle);
  private native static long nativeGetLayerOptions(long handle);
  private native static long nativeGetOutSpatialReference(long handle);
  private native static boolean nativeGetReturnAttachments(long handle);
  private native static boolean nativeGetSyncAnnotations(long handle);
  private native static boolean nativeGetSyncContingentValues(long handle);
  private native static boolean nativeGetSyncDimensions(long handle);
  private native static int nativeGetSyncModel(long handle);
  private native static int nativeGetUtilityNetworkSyncMode(long handle);
  private native static void nativeSetAttachmentSyncDirection(long handle, int attachmentSyncDirection);
  private native static void nativeSetExtent(long handle, long extent);
  private native static void nativeSetLayerOptions(long handle, long layerOptions);
  private native static void nativeSetOutSpatialReference(long handle, long outReference);
  private native static void nativeSetReturnAttachments(long handle, boolean returnAttachments);
  private native static void nativeSetSyncAnnotations(long handle, boolean syncAnnotations);
  private native static void nativeSetSyncContingentValues(long handle, boolean syncContingentValues);
  private native static void nativeSetSyncDimensions(long handle, boolean syncDimensions);
  private native static void nativeSetSyncModel(long handle, int syncModel);
  private native static void nativeSetUtilityNetworkSyncMode(long handle, int utilityNetworkSyncMode);
  
  /**
   * Set once by disposeInner so that nativeDestroy runs at most once, even when close, dispose and
   * the finalizer are called from different threads.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Cached result of nativeGetInstanceId; volatile so that a value set by one thread is visible to
   * the others.
   */
  private volatile Long mInstanceId;
  /**
   * Handle of the owned native object; it is 0 after disposal.
   */
  protected long mHandle;

  /**
   * Runs once when the class is initialized, ahead of the constructor and any native method of
   * this class.
   */
  static
  {
    ArcGISEnvironment.initialize();
  }

  public CoreGenerateGeodatabaseParameters()
  {
    mHandle = nativeCreate();
  }
  
  /**
   * Closes this instance and releases any system resources associated with it.
   * If this instance is already closed then invoking this method has no effect.
   */
  @Override
  public void close()
  {
    dispose();
  }
  
  /**
   * Disposes this object if the caller has not already closed it.
   * If this object has already been closed, this is a no-op.
   */
  public void dispose()
  {
    disposeInner();
  }
  
  /**
   * Releases the native object if the instance was never closed and leaves an already closed
   * instance as it is. Exceptions from disposeInner are printed so that super.finalize still runs.
   */
  @Override
  public void finalize() throws Throwable
  {
    try
    {
      disposeInner();
    }
    catch (Exception e)
    {
      System.err.println("Error - exception thrown in finalizer of CoreGenerateGeodatabaseParameters.\n" + e.getMessage());
      e.printStackTrace();
    }
    finally
    {
      super.finalize();
    }
  }
  
  public CoreAttachmentSyncDirection getAttachmentSyncDirection()
  {
    // If the native side returns a code that has no constant, fromValue throws
    // UnsupportedOperationException.
    return CoreAttachmentSyncDirection.fromValue(nativeGetAttachmentSyncDirection(getHandle()));
  }
  
  public CoreGeometry getExtent()
  {
    return CoreGeometry.createFromHandle(nativeGetExtent(getHandle()));
  }
  
  public long getHandle()
  {
    return mHandle;
  }
  
  @Override
  public Long getInstanceId()
  {
    // The value is fetched from native code on the first call only and then reused, so a value
    // read before dispose is still returned afterwards. Two threads making the first call at the
    // same time may both fetch it.
    if (mInstanceId == null)
      mInstanceId = nativeGetInstanceId(getHandle());
    return mInstanceId;
  }
  
  public CoreVector getLayerOptions()
  {
    return CoreVector.createCoreVectorFromHandle(nativeGetLayerOptions(getHandle()));
  }
  
  public CoreSpatialReference getOutSpatialReference()
  {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetOutSpatialReference(getHandle()));
  }
  
  public boolean getReturnAttachments()
  {
    return nativeGetReturnAttachments(getHandle());
  }
  
  public boolean getSyncAnnotations()
  {
    return nativeGetSyncAnnotations(getHandle());
  }
  
  public boolean getSyncContingentValues()
  {
    return nativeGetSyncContingentValues(getHandle());
  }
  
  public boolean getSyncDimensions()
  {
    return nativeGetSyncDimensions(getHandle());
  }
  
  public CoreSyncModel getSyncModel()
  {
    return CoreSyncModel.fromValue(nativeGetSyncModel(getHandle()));
  }
  
  public CoreUtilityNetworkSyncMode getUtilityNetworkSyncMode()
  {
    return CoreUtilityNetworkSyncMode.fromValue(nativeGetUtilityNetworkSyncMode(getHandle()));
  }
  
  public void setAttachmentSyncDirection(CoreAttachmentSyncDirection attachmentSyncDirection)
  {
    // The enum crosses as its integer code; a null argument throws NullPointerException here,
    // before any native call.
    nativeSetAttachmentSyncDirection(getHandle(), attachmentSyncDirection.getValue());
  }
  
  public void setExtent(CoreGeometry extent)
  {
    // A null extent is passed as handle 0; otherwise the geometry's own handle is passed.
    nativeSetExtent(getHandle(), (extent != null) ? extent.getHandle() : 0);
  }
  
  public void setLayerOptions(CoreVector layerOptions)
  {
    nativeSetLayerOptions(getHandle(), (layerOptions != null) ? layerOptions.getHandle() : 0);
  }
  
  public void setOutSpatialReference(CoreSpatialReference outReference)
  {
    nativeSetOutSpatialReference(getHandle(), (outReference != null) ? outReference.getHandle() : 0);
  }
  
  public void setReturnAttachments(boolean returnAttachments)
  {
    nativeSetReturnAttachments(getHandle(), returnAttachments);
  }
  
  public void setSyncAnnotations(boolean syncAnnotations)
  {
    nativeSetSyncAnnotations(getHandle(), syncAnnotations);
  }
  
  public void setSyncContingentValues(boolean syncContingentValues)
  {
    nativeSetSyncContingentValues(getHandle(), syncContingentValues);
  }
  
  public void setSyncDimensions(boolean syncDimensions)
  {
    nativeSetSyncDimensions(getHandle(), syncDimensions);
  }
  
  public void setSyncModel(CoreSyncModel syncModel)
  {
    nativeSetSyncModel(getHandle(), syncModel.getValue());
  }
  
  public void setUtilityNetworkSyncMode(CoreUtilityNetworkSyncMode utilityNetworkSyncMode)
  {
    nativeSetUtilityNetworkSyncMode(getHandle(), utilityNetworkSyncMode.getValue());
  }
  
  private void disposeInner()
  {
    // compareAndSet lets only the first caller through, so repeated or concurrent disposal
    // destroys the native object once. Setting mHandle to 0 makes later getHandle calls return 0.
    if (mDisposed.compareAndSet(false, true))
    {
      if (getHandle() != 0)
        nativeDestroy(getHandle());
      mHandle = 0;
    }
  }

}
