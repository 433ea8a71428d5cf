/*
 * Wraps a native label angle object made of an Arcade angle expression and a rotation type, which
 * can be cloned and converted to and from JSON. The object owns mHandle, which is set by a
 * constructor, by clone, or by adopting a pointer in createCoreLabelAngleFromHandle. That handle
 * is released at most once by close, dispose or finalize, all through disposeInner. Getters and
 * setters pass the handle to static native methods, turning enums into their int values and
 * returned handles back into wrappers.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreLabelAngle implements Closeable, CoreJSONSerializable {
  static {
    // Runs when the class loads, before any native method here can be called.
    ArcGISEnvironment.initialize();
  }
  
  /**
   * 0 means no native object, both before a constructor fills it and after disposal clears it.
   */
  protected long mHandle;

  /** @exclude */
  public CoreLabelAngle() {
    mHandle = 0;
  }

    /** @exclude */
  @Override
  public CoreLabelAngle clone() {
    // The clone gets its own native handle, so it must be disposed separately from this object.
    long result = nativeClone(getHandle());
    return CoreLabelAngle.createCoreLabelAngleFromHandle(result);
  }

  private static native long nativeClone(long handle);

  public CoreLabelAngle(CoreArcadeExpression angleExpression) {
    mHandle = nativeCreateWithArcadeExpression(angleExpression != null ? angleExpression.getHandle() : 0);
  }

  public CoreLabelAngle(CoreArcadeExpression angleExpression, CoreLabelAngleRotationType rotationType) {
    // rotationType is converted with getValue, so a null rotation type throws NullPointerException
    // before native code is reached, while a null expression is sent as 0.
    mHandle = nativeCreateWithArcadeExpressionAndRotationType(angleExpression != null ? angleExpression.getHandle() : 0, rotationType.getValue());
  }

  /** @exclude */
  public static CoreLabelAngle createCoreLabelAngleFromHandle(long ptr) {
    // Takes ownership of ptr, which disposeInner later destroys; a zero pointer returns null.
    if (ptr != 0) {
      CoreLabelAngle instance = new CoreLabelAngle();
      if (instance.mHandle != 0) {
        nativeDestroy(instance.mHandle);
      }
      instance.mHandle = ptr;
      return instance;
    } else {
      return null;
    }
  }

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  private void disposeInner() {
    // The flag makes nativeDestroy run at most once even when dispose and finalize both run;
    // zeroing mHandle afterwards makes later getHandle calls return 0.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  @Override
  public void close() {
    // Delegates to dispose so the object works in try-with-resources through Closeable.
    dispose();
  }

  /** @exclude */
  public void dispose() {
    disposeInner();
  }

  /** @exclude */
  @Override
  public void finalize() throws Throwable {
    try {
      // Failures during cleanup are only printed, so finalization always reaches super.finalize.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreLabelAngle.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private native static long nativeCreateWithArcadeExpressionAndRotationType(long angleExpression, int rotationType);

  public CoreArcadeExpression getAngleExpression() {
    long result = nativeGetAngleExpression(getHandle());
    return CoreArcadeExpression.createCoreArcadeExpressionFromHandle(result);
  }

  private static native long nativeGetAngleExpression(long klass);

  public static CoreLabelAngle fromJSON(String jsonObject) {
    // If the native call returns 0, createCoreLabelAngleFromHandle turns it into a null result.
    long result = nativeFromJSON(jsonObject);
    return CoreLabelAngle.createCoreLabelAngleFromHandle(result);
  }

  private static native long nativeFromJSON(String jsonObject);

  /** @exclude */
  public long getHandle() {
    return mHandle;
  }

  public CoreLabelAngleRotationType getRotationType() {
    int result = nativeGetRotationType(getHandle());
    // fromValue maps the native int back to the enum, for example 2 to GEOGRAPHIC, and throws
    // UnsupportedOperationException for any value other than 0, 1 or 2.
    return CoreLabelAngleRotationType.fromValue(result);
  }

  private static native int nativeGetRotationType(long klass);

  /** @exclude */
  @Override
  public CoreDictionary getUnknownJSON() {
    long result = nativeGetUnknownJSON(getHandle());
    return CoreDictionary.createCoreDictionaryFromHandle(result);
  }

  private static native long nativeGetUnknownJSON(long klass);

  /** @exclude */
  @Override
  public CoreDictionary getUnsupportedJSON() {
    long result = nativeGetUnsupportedJSON(getHandle());
    return CoreDictionary.createCoreDictionaryFromHandle(result);
  }

  private static native long nativeGetUnsupportedJSON(long klass);

  public void setAngleExpression(CoreArcadeExpression angleExpression) {
    nativeSetAngleExpression(getHandle(), angleExpression != null ? angleExpression.getHandle() : 0);
  }

  private static native void nativeSetAngleExpression(long klass, long angleExpression);

  public void setRotationType(CoreLabelAngleRotationType rotationType) {
    // A null rotation type throws NullPointerException here.
    nativeSetRotationType(getHandle(), rotationType.getValue());
  }

  private static native void nativeSetRotationType(long klass, int rotationType);

  /** @exclude */
  @Override
  public String toJSON() {
    byte[] result = nativeToJSON(getHandle());
    // Native code returns UTF-8 bytes; a null array gives a null string instead of an exception.
    String resultString = result != null ? new String(result, StandardCharsets.UTF_8) : null;
    return resultString;
  }

  private static native byte[] nativeToJSON(long klass);

  public static native void nativeDestroy(long handle);

  private native static long nativeCreateWithArcadeExpression(long angleExpression);
}
