/*
 * Wraps a native label-expression object held as a long handle and exposes its expression text and
 * type through static native calls. createFromHandle reads the object's native type code and
 * passes the handle to the matching subclass factory, so callers get the concrete wrapper, and
 * clone uses the same route. The wrapper owns its handle: dispose, close and the finalizer all go
 * through disposeInner, which destroys the native object at most once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreLabelExpression implements Closeable {
  protected long mHandle;
  /**
   * Set on the first disposal so that later dispose, close or finalize calls skip the native
   * destroy.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  static {
    ArcGISEnvironment.initialize();
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreLabelExpression() {

  }

  /**
   * Stores the handle directly in a new base-class wrapper, which then owns it; a zero handle
   * yields null.
   */
  public static CoreLabelExpression createCoreLabelExpressionFromHandle(long handle) {
    CoreLabelExpression instance = null;

    if (handle != 0L) {
      instance = new CoreLabelExpression();

      if (instance.mHandle != 0L) {
        CoreLabelExpression.nativeDestroy(instance.mHandle);
      }

      instance.mHandle = handle;
    }

    return instance;
  }

  public static CoreLabelExpression createFromHandle(long handle) {
    CoreLabelExpression expression = null;

    // A zero handle returns null; otherwise the native type code picks the factory, e.g. code 2
    // gives SIMPLELABELEXPRESSION and CoreSimpleLabelExpression.
    if (handle != 0L) {
      CoreLabelExpressionType labelExpressionType = CoreLabelExpressionType.fromValue(nativeGetObjectType(handle));
      switch (labelExpressionType) {
        case ARCADELABELEXPRESSION:
          expression = CoreArcadeLabelExpression.createCoreArcadeLabelExpressionFromHandle(handle);
          break;
        case SIMPLELABELEXPRESSION:
          expression = CoreSimpleLabelExpression.createCoreSimpleLabelExpressionFromHandle(handle);
          break;
        case WEBMAPLABELEXPRESSION:
          expression = CoreWebmapLabelExpression.createCoreWebmapLabelExpressionFromHandle(handle);
          break;
        default:
          throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + labelExpressionType.toString());
      }
    }

    return expression;
  }

  public static native void nativeDestroy(long handle);

  private static native long nativeClone(long handle);

  private static native byte[] nativeGetExpression(long handle);

  private static native int nativeGetObjectType(long handle);

  private static native void nativeSetExpression(long handle, String value);

  private void disposeInner() {
    // compareAndSet admits only the first caller, even if the finalizer and an explicit close
    // race.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0L) {
        nativeDestroy(getHandle());
      }

      mHandle = 0L;
    }
  }

  @Override
  public void close() {
    dispose();
  }

  @Override
  public void finalize() throws Throwable {

    try {
      disposeInner();
    } catch (Exception ex) {
      System.err.println("Error - exception thrown in finalizer of CoreLabelExpression.\n" + ex.getMessage());
      ex.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  @Override
  public CoreLabelExpression clone() {
    // The native copy gets its own handle and is wrapped through createFromHandle, so the clone
    // keeps the concrete type.
    return createFromHandle(nativeClone(getHandle()));
  }

  public void dispose() {
    disposeInner();
  }

  public String getExpression() {
    String result = null;

    // A null byte array becomes a null string, not an empty one; other bytes are decoded as UTF-8.
    byte[] temp = nativeGetExpression(getHandle());
    if (temp != null) {
      result = new String(temp, StandardCharsets.UTF_8);
    }

    return result;
  }

  public CoreLabelExpressionType getObjectType() {
    return CoreLabelExpressionType.fromValue(nativeGetObjectType(getHandle()));
  }

  public void setExpression(String value) {
    nativeSetExpression(getHandle(), value);
  }
}
