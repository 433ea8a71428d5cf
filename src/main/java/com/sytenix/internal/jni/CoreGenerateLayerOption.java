/*
 * Wraps a native layer option object, kept as a long handle, that carries a layer id, an
 * include-related flag, a query option, a use-geometry flag and a where clause. Four constructors
 * create the native object from a chosen subset of layer id, related flag and where clause, and
 * the getters and setters then forward the handle to static native methods. The query option
 * crosses as a CoreGenerateLayerQueryOption code, and the where clause comes back as UTF-8 bytes.
 * Disposal follows a single guarded path that destroys the native object once and sets the handle
 * to 0.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGenerateLayerOption implements Closeable
{
  @Override
  public CoreGenerateLayerOption clone()
  {
    return (CoreGenerateLayerOption.createCoreGenerateLayerOptionFromHandle(nativeClone(getHandle())));
  }

  /**
   * A handle of 0 gives null. Otherwise the native object made by the default constructor is
   * destroyed before the given handle is taken over, so that object is not left without an owner.
   */
  public static CoreGenerateLayerOption createCoreGenerateLayerOptionFromHandle(long handle)
  {
    CoreGenerateLayerOption result = null;
    if (handle != 0)
    {
      result = new CoreGenerateLayerOption();
      if (result.mHandle != 0)
        CoreGenerateLayerOption.nativeDestroy(result.mHandle);
      result.mHandle = handle;
    }
    return result;
  }
  
  private native static long nativeClone(long handle);
  private native static long nativeCreate();
  private native static long nativeCreateWithLayerId(long layerId);
  private native static long nativeCreateWithLayerIdIncludeRelated(long layerId, boolean includeRelated);
  private native static long nativeCreateWithLayerIdWhereClause(long layerId, String whereClause);
  public native static void nativeDestroy(long handle);
  private native static boolean nativeGetIncludeRelated(long handle);
  private native static long nativeGetLayerId(long handle);
  private native static int nativeGetQueryOption(long handle);
  private native static boolean nativeGetUseGeometry(long handle);
  private native static byte[] nativeGetWhereClause(long handle);
  private native static void nativeSetIncludeRelated(long handle, boolean includeRelated);
  private native static void nativeSetLayerId(long handle, long layerId);
  private native static void nativeSetQueryOption(long handle, int queryOption);
  private native static void nativeSetUseGeometry(long handle, boolean useGeometry);
  private native static void nativeSetWhereClause(long handle, String whereClause);
  
  /**
   * Guards disposeInner so that nativeDestroy runs at most once across close, dispose and the
   * finalizer.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long mHandle;

  static
  {
    ArcGISEnvironment.initialize();
  }

  public CoreGenerateLayerOption()
  {
    mHandle = nativeCreate();
  }
  
  public CoreGenerateLayerOption(long layerId)
  {
    mHandle = nativeCreateWithLayerId(layerId);
  }
  
  public CoreGenerateLayerOption(long layerId, boolean includeRelated)
  {
    mHandle = nativeCreateWithLayerIdIncludeRelated(layerId, includeRelated);
  }
  
  /**
   * The where clause goes to native code as a Java String, while getWhereClause reads it back as
   * bytes.
   */
  public CoreGenerateLayerOption(long layerId, String whereClause)
  {
    mHandle = nativeCreateWithLayerIdWhereClause(layerId, whereClause);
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
   * Disposes a never-closed instance during finalization; any exception is printed, and
   * super.finalize still runs.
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
      System.err.println("Error - exception thrown in finalizer of CoreGenerateLayerOption.\n" + e.getMessage());
      e.printStackTrace();
    }
    finally
    {
      super.finalize();
    }
  }
  
  public long getHandle()
  {
    return mHandle;
  }
  
  public boolean getIncludeRelated()
  {
    return nativeGetIncludeRelated(getHandle());
  }
  
  public long getLayerId()
  {
    return nativeGetLayerId(getHandle());
  }
  
  public CoreGenerateLayerQueryOption getQueryOption()
  {
    return CoreGenerateLayerQueryOption.fromValue(nativeGetQueryOption(getHandle()));
  }
  
  public boolean getUseGeometry()
  {
    return nativeGetUseGeometry(getHandle());
  }
  
  public String getWhereClause()
  {
    // Native code returns the clause as UTF-8 bytes, which are decoded here; a null array is
    // returned as null.
    byte[] tmp = nativeGetWhereClause(getHandle());
    return (tmp != null) ? new String(tmp, StandardCharsets.UTF_8) : null;
  }
  
  public void setIncludeRelated(boolean includeRelated)
  {
    nativeSetIncludeRelated(getHandle(), includeRelated);
  }
  
  public void setLayerId(long layerId)
  {
    nativeSetLayerId(getHandle(), layerId);
  }
  
  public void setQueryOption(CoreGenerateLayerQueryOption queryOption)
  {
    // Passes the option's integer code; a null option throws NullPointerException before reaching
    // native code.
    nativeSetQueryOption(getHandle(), queryOption.getValue());
  }
  
  public void setUseGeometry(boolean useGeometry)
  {
    nativeSetUseGeometry(getHandle(), useGeometry);
  }
  
  public void setWhereClause(String whereClause)
  {
    nativeSetWhereClause(getHandle(), whereClause);
  }
  
  private void disposeInner()
  {
    // Only the first call wins compareAndSet and destroys the handle; later calls, including the
    // one from the finalizer, do nothing.
    if (mDisposed.compareAndSet(false, true))
    {
      if (getHandle() != 0)
        nativeDestroy(getHandle());
      mHandle = 0;
    }
  }

}
