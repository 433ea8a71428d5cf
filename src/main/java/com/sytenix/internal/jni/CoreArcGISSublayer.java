/*
 * Java wrapper around a native sublayer object reached through the long handle in mHandle: nearly
 * every method passes getHandle() to a static native function and converts the result, turning
 * UTF-8 byte arrays into Strings, ints into enum constants and returned handles into wrapper
 * objects through their factory methods. Wrappers are built from existing handles, and
 * createFromHandle picks the subclass that matches the native object type. Four kinds of event
 * callback can be registered, each kept as a native registration handle plus a weakly held
 * listener that the matching on* method looks up. The native object is freed once by disposeInner,
 * which close, dispose and the finalizer all reach, and which removes every callback registration
 * before destroying the handle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreArcGISSublayer
    implements Closeable, CoreInstanceId, CoreLayerContent, CoreLoadable, CorePopupSource, CoreRemoteResource
{
  /**
   * Makes disposeInner run its body at most once, even when close, dispose and the finalizer race
   * on different threads.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Registration handles returned by the native set*Callback functions; zero means no callback of
   * that kind is set, and a nonzero value must go back to the matching nativeDestroy...Callback
   * function before the object is destroyed.
   */
  private long mDoneLoadingCallbackHandle;
  private long mLoadStatusChangedCallbackHandle;
  private long mRequestRequiredCallbackHandle;
  private long mSubLayerContentChangedCallbackHandle;
  /**
   * Listeners are held weakly, so a listener with no other strong reference can be collected,
   * after which events of that kind are silently dropped and any object they carry is disposed.
   */
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
  private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
  private WeakReference<CoreSubLayerContentChangedCallbackListener> mSubLayerContentChangedCallbackListener;
  private native static long nativeClone(long handle);

  @Override
  public CoreArcGISSublayer clone ()
  {
    // The native copy comes back as a new handle and goes through createFromHandle, so the clone
    // is an instance of the subclass matching the native type; a zero handle gives null.
    return CoreArcGISSublayer.createFromHandle(CoreArcGISSublayer.nativeClone(this.getHandle()));
  }

  public native static void nativeDestroy(long handle);

  /**
   * Native object handle; zero means no object, either never set or cleared by disposeInner.
   */
  protected long mHandle;
  private native static void nativeCancelLoad(long handle);

  @Override
  public void cancelLoad ()
  {
    CoreArcGISSublayer.nativeCancelLoad(this.getHandle());
  }

  @Override
  public void close ()
  {
    this.dispose();
  }

  /**
   * Wraps the handle as a plain CoreArcGISSublayer without checking its native type, and returns
   * null for a zero handle. The wrapper takes the handle over, so disposing it destroys that
   * native object.
   */
  public static CoreArcGISSublayer createCoreArcGISSublayerFromHandle (long handle)
  {
    CoreArcGISSublayer swigReturnValue = null;
    if(handle != 0) {
      swigReturnValue = new CoreArcGISSublayer();
      long oldHandle = swigReturnValue.mHandle;

      if(oldHandle != 0) {
        CoreArcGISSublayer.nativeDestroy(oldHandle);
      }
      swigReturnValue.mHandle = handle;
    }
    return swigReturnValue;
  }

  // Wraps the handle in the subclass matching its native object type.
  public static CoreArcGISSublayer createFromHandle (long handle)
  {
    CoreArcGISSublayer swigReturnValue = null;
    if(handle != 0) {
      // fromValue throws for an int with no constant; UNKNOWN (-1) does map, but it then reaches
      // the default branch and throws as well.
      CoreArcGISSublayerType objectType = CoreArcGISSublayerType.fromValue(CoreArcGISSublayer.nativeGetObjectType(handle));
      switch(objectType) {
        case ARCGISMAPIMAGESUBLAYER:
          swigReturnValue = CoreArcGISMapImageSublayer.createCoreArcGISMapImageSublayerFromHandle(handle);
          break;
        case ARCGISTILEDSUBLAYER:
          swigReturnValue = CoreArcGISTiledSublayer.createCoreArcGISTiledSublayerFromHandle(handle);
          break;
        case SUBTYPESUBLAYER:
          swigReturnValue = CoreSubtypeSublayer.createCoreSubtypeSublayerFromHandle(handle);
          break;
        default:
          throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + objectType.toString());
      }
    }
    return swigReturnValue;
  }

  public void dispose ()
  {
    this.disposeInner();
  }

  private native static boolean nativeEquals(long handle_arg, long other_arg);

  public boolean equals (CoreArcGISSublayer other)
  {
    // A null argument is sent as handle 0, so the native side decides the result for it.
    return CoreArcGISSublayer.nativeEquals(this.getHandle(), ((other != null) ? other.getHandle() : 0));
  }

  private native static long nativeFetchLegendInfos(long handle);

  @Override
  public CoreTask fetchLegendInfos ()
  {
    return CoreTask.createCoreTaskFromHandle(CoreArcGISSublayer.nativeFetchLegendInfos(this.getHandle()));
  }

  @Override
  @SuppressWarnings("deprecation")
  public void finalize () throws Throwable
  {
    try{
      // Shares the once-only guard with close and dispose, so finalizing an object that was
      // already closed does nothing.
      this.disposeInner();
    } catch(Exception e) {
      // The exception is only logged, so the finalizer goes on and super.finalize still runs in
      // the finally block.
      System.err.println("Error - exception thrown in finalizer of CoreArcGISSublayer.\n" + e.getMessage());
          e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private native static boolean nativeGetCanChangeVisibility(long handle);

  @Override
  public boolean getCanChangeVisibility ()
  {
    return CoreArcGISSublayer.nativeGetCanChangeVisibility(this.getHandle());
  }

  private native static byte[] nativeGetDefinitionExpression(long handle);

  public String getDefinitionExpression ()
  {
    byte[] bytes = CoreArcGISSublayer.nativeGetDefinitionExpression(this.getHandle());
    // A null byte array gives a null String; anything else is decoded as UTF-8.
    return (bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null);
  }

  public long getHandle ()
  {
    return this.mHandle;
  }

  private native static long nativeGetId(long handle);

  public long getId ()
  {
    return CoreArcGISSublayer.nativeGetId(this.getHandle());
  }

  private native static long nativeGetInstanceId(long handle);

  /**
   * Cached instance id; volatile so a value stored by one thread is seen by others.
   */
  private volatile Long mInstanceId;
  @Override
  public Long getInstanceId ()
  {
    // The first call fetches the id from native code and caches it; later calls return the cached
    // value, even after dispose has zeroed the handle.
    if(mInstanceId == null) {
      mInstanceId = new Long(CoreArcGISSublayer.nativeGetInstanceId(this.getHandle()));
    }
    return mInstanceId;
  }

  private native static boolean nativeGetIsPopupEnabled(long handle);

  @Override
  public boolean getIsPopupEnabled ()
  {
    return CoreArcGISSublayer.nativeGetIsPopupEnabled(this.getHandle());
  }

  private native static boolean nativeGetIsVisible(long handle);

  @Override
  public boolean getIsVisible ()
  {
    return CoreArcGISSublayer.nativeGetIsVisible(this.getHandle());
  }

  private native static boolean nativeGetLabelsEnabled(long handle);

  public boolean getLabelsEnabled ()
  {
    return CoreArcGISSublayer.nativeGetLabelsEnabled(this.getHandle());
  }

  private native static long nativeGetLoadError(long handle);

  @Override
  public CoreError getLoadError ()
  {
    return CoreError.createCoreErrorFromHandle(CoreArcGISSublayer.nativeGetLoadError(this.getHandle()));
  }

  private native static int nativeGetLoadStatus(long handle);

  @Override
  public CoreLoadStatus getLoadStatus ()
  {
    // fromValue turns the native int into a constant and throws if the int matches none.
    return CoreLoadStatus.fromValue(CoreArcGISSublayer.nativeGetLoadStatus(this.getHandle()));
  }

  private native static long nativeGetMapServiceSublayerInfo(long handle);

  public CoreArcGISMapServiceSublayerInfo getMapServiceSublayerInfo ()
  {
    return CoreArcGISMapServiceSublayerInfo.createCoreArcGISMapServiceSublayerInfoFromHandle(CoreArcGISSublayer.nativeGetMapServiceSublayerInfo(this.getHandle()));
  }

  private native static double nativeGetMaxScale(long handle);

  public double getMaxScale ()
  {
    return CoreArcGISSublayer.nativeGetMaxScale(this.getHandle());
  }

  private native static double nativeGetMinScale(long handle);

  public double getMinScale ()
  {
    return CoreArcGISSublayer.nativeGetMinScale(this.getHandle());
  }

  private native static byte[] nativeGetName(long handle);

  @Override
  public String getName ()
  {
    byte[] bytes = CoreArcGISSublayer.nativeGetName(this.getHandle());
    // Same UTF-8 decoding as getDefinitionExpression, with null passed through.
    return (bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null);
  }

  private native static int nativeGetObjectType(long handle);

  public CoreArcGISSublayerType getObjectType ()
  {
    return CoreArcGISSublayerType.fromValue(CoreArcGISSublayer.nativeGetObjectType(this.getHandle()));
  }

  private native static float nativeGetOpacity(long handle);

  public float getOpacity ()
  {
    return CoreArcGISSublayer.nativeGetOpacity(this.getHandle());
  }

  private native static long nativeGetPopupDefinition(long handle);

  @Override
  public CorePopupDefinition getPopupDefinition ()
  {
    return CorePopupDefinition.createCorePopupDefinitionFromHandle(CoreArcGISSublayer.nativeGetPopupDefinition(this.getHandle()));
  }

  private native static long nativeGetRenderer(long handle);

  public CoreRenderer getRenderer ()
  {
    return CoreRenderer.createFromHandle(CoreArcGISSublayer.nativeGetRenderer(this.getHandle()));
  }

  private native static boolean nativeGetScaleSymbols(long handle);

  public boolean getScaleSymbols ()
  {
    return CoreArcGISSublayer.nativeGetScaleSymbols(this.getHandle());
  }

  private native static boolean nativeGetShowInLegend(long handle);

  @Override
  public boolean getShowInLegend ()
  {
    return CoreArcGISSublayer.nativeGetShowInLegend(this.getHandle());
  }

  private native static long nativeGetSubLayerContents(long handle);

  @Override
  public CoreArrayObservable getSubLayerContents ()
  {
    return CoreArrayObservable.createCoreArrayObservableFromHandle(CoreArcGISSublayer.nativeGetSubLayerContents(this.getHandle()));
  }

  private native static long nativeGetSublayers(long handle);

  public CoreVector getSublayers ()
  {
    return CoreVector.createCoreVectorFromHandle(CoreArcGISSublayer.nativeGetSublayers(this.getHandle()));
  }

  private native static boolean nativeIsVisibleAtScale(long handle, double scale);

  @Override
  public boolean isVisibleAtScale (double scale)
  {
    return CoreArcGISSublayer.nativeIsVisibleAtScale(this.getHandle(), scale);
  }

  private native static void nativeLoad(long handle);

  @Override
  public void load ()
  {
    CoreArcGISSublayer.nativeLoad(this.getHandle());
  }

  /**
   * The error handle is wrapped into a CoreError; with a live listener the wrapper is handed over
   * and not disposed here, otherwise it is disposed at once so the native error is released.
   */
  public void onDoneLoading (long error)
  {
    CoreError coreError = CoreError.createCoreErrorFromHandle(error);
    CoreDoneLoadingCallbackListener listener = null;
    if(this.mDoneLoadingCallbackListener != null) {
      listener = this.mDoneLoadingCallbackListener.get();
    }
    if(listener != null) {
      listener.doneLoading(coreError);
    } else if(coreError != null) {
      coreError.dispose();
    }
  }

  public void onLoadStatusChanged (int status)
  {
    CoreLoadStatusChangedCallbackListener listener = null;
    if(this.mLoadStatusChangedCallbackListener != null) {
      listener = this.mLoadStatusChangedCallbackListener.get();
    }
    if(listener != null) {
      // Only with a live listener is the status converted, so an unknown int throws only then.
      listener.loadStatusChanged(CoreLoadStatus.fromValue(status));
    }
  }

  public void onRequestRequired (long request)
  {
    // Same handling as onDoneLoading: a request with no live listener to receive it is disposed
    // here.
    CoreRequest coreRequest = CoreRequest.createFromHandle(request);
    CoreRequestRequiredCallbackListener listener = null;
    if(this.mRequestRequiredCallbackListener != null) {
      listener = this.mRequestRequiredCallbackListener.get();
    }
    if(listener != null) {
      listener.requestRequired(coreRequest);
    } else if(coreRequest != null) {
      coreRequest.dispose();
    }
  }

  public void onSubLayerContentChanged ()
  {
    CoreSubLayerContentChangedCallbackListener listener = null;
    if(this.mSubLayerContentChangedCallbackListener != null) {
      listener = this.mSubLayerContentChangedCallbackListener.get();
    }
    if(listener != null) {
      // Carries no data, so with no live listener the event is simply ignored.
      listener.subLayerContentChanged();
    }
  }

  private native static void nativeRetryLoad(long handle);

  @Override
  public void retryLoad ()
  {
    CoreArcGISSublayer.nativeRetryLoad(this.getHandle());
  }

  private native static long nativeSetDoneLoadingCallback(long handle, Object self);

  /**
   * Only acts while a registration exists; it removes the native registration, zeroes the handle
   * and drops the listener, so a second call does nothing.
   */
  private void disposeDoneLoadingCallback ()
  {
    if(this.mDoneLoadingCallbackHandle != 0) {
      // Uses mHandle directly, which disposeInner still holds at this point because it removes
      // callbacks before destroying the object.
      CoreArcGISSublayer.nativeDestroyArcGISSublayerDoneLoadingCallback(this.mHandle, this.mDoneLoadingCallbackHandle);
      this.mDoneLoadingCallbackHandle = 0;
      this.mDoneLoadingCallbackListener = null;
    }
  }

  @Override
  public void setDoneLoadingCallback (CoreDoneLoadingCallbackListener listener)
  {
    // The old registration is removed first, so each kind has at most one native registration;
    // passing null therefore only unregisters.
    this.disposeDoneLoadingCallback();
    if(listener != null) {
      // Held weakly, so the caller must keep its own reference to the listener for events to keep
      // arriving.
      this.mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(listener);
      // This object is handed to native code, and the registration handle it returns is kept so
      // the dispose method can remove it later.
      this.mDoneLoadingCallbackHandle = CoreArcGISSublayer.nativeSetDoneLoadingCallback(this.mHandle, this);
    }
  }

  private native static void nativeSetIsPopupEnabled(long handle, boolean isPopupEnabled);

  @Override
  public void setIsPopupEnabled (boolean isPopupEnabled)
  {
    CoreArcGISSublayer.nativeSetIsPopupEnabled(this.getHandle(), isPopupEnabled);
  }

  private native static void nativeSetIsVisible(long handle, boolean isVisible);

  @Override
  public void setIsVisible (boolean isVisible)
  {
    CoreArcGISSublayer.nativeSetIsVisible(this.getHandle(), isVisible);
  }

  private native static long nativeSetLoadStatusChangedCallback(long handle, Object self);

  private void disposeLoadStatusChangedCallback ()
  {
    if(this.mLoadStatusChangedCallbackHandle != 0) {
      CoreArcGISSublayer.nativeDestroyArcGISSublayerLoadStatusChangedCallback(this.mHandle, this.mLoadStatusChangedCallbackHandle);
      this.mLoadStatusChangedCallbackHandle = 0;
      this.mLoadStatusChangedCallbackListener = null;
    }
  }

  @Override
  public void setLoadStatusChangedCallback (CoreLoadStatusChangedCallbackListener listener)
  {
    // Same replace-then-register order as setDoneLoadingCallback.
    this.disposeLoadStatusChangedCallback();
    if(listener != null) {
      this.mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(listener);
      this.mLoadStatusChangedCallbackHandle = CoreArcGISSublayer.nativeSetLoadStatusChangedCallback(this.mHandle, this);
    }
  }

  private native static void nativeSetPopupDefinition(long handle, long popupDefinition);

  @Override
  public void setPopupDefinition (CorePopupDefinition popupDefinition)
  {
    // A null popup definition is sent as handle 0.
    CoreArcGISSublayer.nativeSetPopupDefinition(this.getHandle(), ((popupDefinition != null) ? popupDefinition.getHandle() : 0));
  }

  private native static long nativeSetRequestRequiredCallback(long handle, Object self);

  private void disposeRequestRequiredCallback ()
  {
    if(this.mRequestRequiredCallbackHandle != 0) {
      CoreArcGISSublayer.nativeDestroyArcGISSublayerRequestRequiredCallback(this.mHandle, this.mRequestRequiredCallbackHandle);
      this.mRequestRequiredCallbackHandle = 0;
      this.mRequestRequiredCallbackListener = null;
    }
  }

  @Override
  public void setRequestRequiredCallback (CoreRequestRequiredCallbackListener listener)
  {
    // Same replace-then-register order as setDoneLoadingCallback.
    this.disposeRequestRequiredCallback();
    if(listener != null) {
      this.mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(listener);
      this.mRequestRequiredCallbackHandle = CoreArcGISSublayer.nativeSetRequestRequiredCallback(this.mHandle, this);
    }
  }

  private native static void nativeSetShowInLegend(long handle, boolean showInLegend);

  @Override
  public void setShowInLegend (boolean showInLegend)
  {
    CoreArcGISSublayer.nativeSetShowInLegend(this.getHandle(), showInLegend);
  }

  private native static long nativeSetSubLayerContentChangedCallback(long handle, Object self);

  private void disposeSubLayerContentChangedCallback ()
  {
    if(this.mSubLayerContentChangedCallbackHandle != 0) {
      CoreArcGISSublayer.nativeDestroyArcGISSublayerSubLayerContentChangedCallback(this.mHandle, this.mSubLayerContentChangedCallbackHandle);
      this.mSubLayerContentChangedCallbackHandle = 0;
      this.mSubLayerContentChangedCallbackListener = null;
    }
  }

  @Override
  public void setSubLayerContentChangedCallback (CoreSubLayerContentChangedCallbackListener listener)
  {
    // Same replace-then-register order as setDoneLoadingCallback.
    this.disposeSubLayerContentChangedCallback();
    if(listener != null) {
      this.mSubLayerContentChangedCallbackListener = new WeakReference<CoreSubLayerContentChangedCallbackListener>(listener);
      this.mSubLayerContentChangedCallbackHandle = CoreArcGISSublayer.nativeSetSubLayerContentChangedCallback(this.mHandle, this);
    }
  }

  private native static void nativeSetSublayers(long handle, long sublayers);

  public void setSublayers (CoreVector sublayers)
  {
    // A null vector is sent as handle 0.
    CoreArcGISSublayer.nativeSetSublayers(this.getHandle(), ((sublayers != null) ? sublayers.getHandle() : 0));
  }

  /**
   * Removes all four registrations; each step checks its own handle, so kinds that were never set
   * are skipped.
   */
  private void disposeCallbacks ()
  {
    this.disposeDoneLoadingCallback();
    this.disposeLoadStatusChangedCallback();
    this.disposeRequestRequiredCallback();
    this.disposeSubLayerContentChangedCallback();
  }

  private void disposeInner ()
  {
    // compareAndSet lets exactly one caller through; for example close followed by the finalizer
    // destroys the handle once, and the second call sees true and returns.
    if(this.mDisposed.compareAndSet(false, true)) {
      // Callbacks go first because their removal functions take the handle, which must still be
      // valid.
      this.disposeCallbacks();
      long handle = this.getHandle();

      if(handle != 0) {
        CoreArcGISSublayer.nativeDestroy(handle);
      }
      // Zeroed afterwards, so any later call on this wrapper passes 0 to native code.
      this.mHandle = 0;
    }
  }

  static
  {
    // Runs when the class is initialized, before any of its static native methods can be called.
    ArcGISEnvironment.initialize();
  }

  /**
   * Native removal functions for the four callback registrations, each taking the object handle
   * together with the registration handle.
   */
  private native static void nativeDestroyArcGISSublayerDoneLoadingCallback(long handle, long callbackHandle);

  private native static void nativeDestroyArcGISSublayerLoadStatusChangedCallback(long handle, long callbackHandle);

  private native static void nativeDestroyArcGISSublayerRequestRequiredCallback(long handle, long callbackHandle);

  private native static void nativeDestroyArcGISSublayerSubLayerContentChangedCallback(long handle, long callbackHandle);
}
