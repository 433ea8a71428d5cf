package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps one native renderer handle and owns it. dispose, close and finalize all release the handle
 * through disposeInner, at most once.
 */
public class CoreRenderer implements Closeable, CoreInstanceId, CoreJSONSerializable {

  static {
		// Runs when the class is first initialized, so the environment is set up before any native
		// method of this class is called.
		ArcGISEnvironment.initialize();
	}
  /**
   * Set by the first disposal so nativeDestroy runs only once, even when close, dispose and
   * finalize race or repeat.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long mHandle;
  /**
   * Null until getInstanceId first runs. It is volatile so a value cached by one thread is visible
   * to others.
   */
  private volatile Long mInstanceId;

  /**
   * Makes and returns a deep copy of this renderer object.
   * @return the cloned renderer object.
   */
  @Override
  public CoreRenderer clone() {
    // The copy comes back as the subclass matching its native type, not necessarily a plain
    // CoreRenderer.
    return createFromHandle(
      nativeClone(
        getHandle()
      )
    );
  }

  /**
   * Wraps the handle as a plain CoreRenderer without checking its native type. The wrapper takes
   * ownership of the handle, and handle 0 yields null.
   */
  public static CoreRenderer createCoreRendererFromHandle(long handle) {
    CoreRenderer instance = null;
    if (handle != 0) {
      instance = new CoreRenderer();
      if (instance.mHandle != 0) {
        nativeDestroy(instance.mHandle);
      }
      instance.mHandle = handle;
    }
    return instance;
  }

  /**
   * Chooses the wrapper subclass from the native object type. Handle 0 yields null, and an
   * unlisted type code throws in fromValue.
   */
  public static CoreRenderer createFromHandle(long handle) {
    CoreRenderer instance = null;
    if (handle != 0) {
      CoreRendererType objectType = CoreRendererType.fromValue(nativeGetObjectType(handle));
      switch (objectType) {
        case CLASSBREAKSRENDERER:
        instance = CoreClassBreaksRenderer.createCoreClassBreaksRendererFromHandle(
          handle);
        break;
        case DICTIONARYRENDERER:
        instance = CoreDictionaryRenderer.createCoreDictionaryRendererFromHandle(
          handle);
        break;
        case HEATMAPRENDERER:
        instance = CoreHeatmapRenderer.createCoreHeatmapRendererFromHandle(
          handle);
        break;
        case SIMPLERENDERER:
        instance = CoreSimpleRenderer.createCoreSimpleRendererFromHandle(
          handle);
        break;
        case UNIQUEVALUERENDERER:
        instance = CoreUniqueValueRenderer.createCoreUniqueValueRendererFromHandle(
          handle);
        break;
        case UNSUPPORTEDRENDERER:
        instance = CoreUnsupportedRenderer.createCoreUnsupportedRendererFromHandle(
          handle);
        break;
        // UNKNOWN has no case here, so a handle reporting -1 throws. A new CoreRendererType
        // constant needs its own case.
        default:
        throw new java.lang.UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + objectType.toString());
      }
    }
    return instance;
  }
  private void disposeInner() {
    // getAndSet makes only the first caller destroy the handle. Later calls do nothing.
    if (!mDisposed.getAndSet(true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // After disposal the handle is 0, so later calls pass 0 to the native methods.
      this.mHandle = 0;
    }
  }

  /**
   * Creates a renderer from a JSON object.
   * @param jsonString The renderer in JSON form.
   * @return A CoreRenderer
   */
  public static CoreRenderer fromJSON(String jsonString) {
    // Returns the matching subclass, or null when the native parse yields handle 0.
    return createFromHandle(nativeFromJSON(jsonString));
  }
  private static native long nativeClone(long handle);


  /**
   * Destroys the native Core instance.
   *
   * @param handle the handle.
   */
  public static native void nativeDestroy(long handle);
  private static native boolean nativeEquals(long handle, long other);

  /**
   * Creates a renderer from a JSON object.
   *
   * @param param_jsonString the param_json string.
   * @return the long.
   */
  private static native long nativeFromJSON(java.lang.String param_jsonString);

  /**
   * Returns the hash code for this context.
   *
   * @param handle of native object.
   * @return long
   */
  private static native long nativeGetHash(long handle);
  private static native long nativeGetInstanceId(long handle);
  private static native int nativeGetObjectType(long handle);

  /**
   * Contains an arcade expression that can be used to define rotation per feature.
   *
   * @param handle the handle.
   * @return the byte[].
   */
  private static native byte[] nativeGetRotationExpression(long handle);
  private static native int nativeGetRotationType(long handle);
  private static native long nativeGetSceneProperties(long handle);
  private static native long nativeGetSymbolForFeature(long handle, long feature);
  private static native long nativeGetSymbolForFeatureWithAttributeOverrides(long handle, long feature, boolean useSymbolAttributeOverrides);
  private static native long nativeGetSymbolForGraphic(long handle, long graphic);
  private static native long nativeGetSymbolForGraphicWithAttributeOverrides(long handle, long graphic, boolean useSymbolAttributeOverrides);
  private static native long nativeGetUnknownJSON(long handle);
  private static native long nativeGetUnsupportedJSON(long handle);

  /**
   * Contains an arcade expression that can be used to define rotation per feature.
   *
   * @param handle the handle.
   * @param expression the expression.
   */
  private static native void nativeSetRotationExpression(long handle, java.lang.String expression);

  /**
   * Sets the type of rotation to use, i.e. where rotation angle is defined.
   *
   * @param handle the handle.
   * @param type the type.
   */
  private static native void nativeSetRotationType(long handle, int type);

  /**
   * Sets the scene properties.
   *
   * @param handle the handle.
   * @param sceneProperties the scene properties.
   */
  private static native void nativeSetSceneProperties(long handle, long sceneProperties);
  private static native byte[] nativeToJSON(long handle);
  @Override
  public void close() {
    dispose();
  }
  public void dispose() {
    disposeInner();
  }

  /**
   * Test if this renderer object is equal to the given renderer object.
   * @param other The renderer to be compared to this renderer.
   * @return <CODE>true</CODE> if the renderer objects are equal, otherwise <CODE>false</CODE>.
   */
  public boolean equals(CoreRenderer other) {
    // The parameter type is CoreRenderer, so this overloads Object.equals rather than overriding
    // it. A null other is sent as handle 0.
    return
      nativeEquals(
        getHandle(),
        other != null ? other.getHandle() : 0
      );
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreRenderer.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Returns the Handle of the CoreRenderer.
   * @return the CoreRenderer Handle
   */
  public long getHandle() {
    return mHandle;
  }

  /**
   * Returns the hash code for the current object state. 
   * @return the hash code for the current object state
   */
  public long getHash() {
    return
      nativeGetHash(
        getHandle()
      );
  }

  @Override
  public Long getInstanceId() {
     // Fetched once and then cached. Concurrent first calls may each query the native side, and
     // the last write is kept.
     if (mInstanceId == null) {
         mInstanceId = new Long(nativeGetInstanceId(getHandle()));
     }
     return mInstanceId;
  }

  /**
   * Gets the renderer objects type.
   * @return The renderer objects Core Type.
   */
  public CoreRendererType getObjectType() {
    return
      CoreRendererType.fromValue(
        nativeGetObjectType(
          getHandle()
        )
      );
  }

  /**
   * Arcade expression is metered, it must return number value. The rotation
   * of the symbol will be rotated to rotationExpression +
   * RotationInfo.field.  When feature loading from certain SQLite data source (
   * currently CsvTable, GeoJsonTable and ShapefileTable are known to have such
   *  issue), this expression must reference an attribute that is part of
   * the loaded feature otherwise arcade evaluation will fail. SQLite is not
   * able to give you all the attributes back.
   * @return the rotation expression.
   */
  public String getRotationExpression() {
    byte[] nativeVar = nativeGetRotationExpression(


      getHandle()

    );
    // The native side returns UTF-8 bytes. A null array stays null rather than becoming an empty
    // string.
    String kotlinVar = nativeVar != null ? new String(nativeVar, java.nio.charset.StandardCharsets.UTF_8) : null;

    return kotlinVar;

  }

  /**
   * Gets the type of rotation to use.
   * @return The type of rotation to use.
   */
  public CoreRotationType getRotationType() {
    return
      CoreRotationType.fromValue(
        nativeGetRotationType(
          getHandle()
        )
      );
  }

  /**
   * Returns the properties.
   * @return The scene properties related to this renderer.
   */
  public CoreRendererSceneProperties getSceneProperties() {
    return
    CoreRendererSceneProperties.createCoreRendererScenePropertiesFromHandle(
        nativeGetSceneProperties(
          getHandle()
        )
      )
  ;

  }

  /**
   * Returns the symbol.
   * @param feature Feature for which a symbol is needed.
   * @return The symbol object that should be used for the given feature.
   */
  public CoreSymbol getSymbolForFeature(CoreFeature feature) {
    return
      CoreSymbol.createFromHandle(
        nativeGetSymbolForFeature(
          getHandle(),
          feature != null ? feature.getHandle() : 0
        )
      );
  }

  /**
   * Returns the symbol.
   * @param feature Feature for which a symbol is needed.
   * @param applyAttributeOverrideToSymbol Whether symbol overrides should be applied. This did not apply to dictionary renderer
   * @return A CoreSymbol
   */
  public CoreSymbol getSymbolForFeatureWithAttributeOverrides(CoreFeature feature, boolean applyAttributeOverrideToSymbol) {
    return
      CoreSymbol.createFromHandle(
        nativeGetSymbolForFeatureWithAttributeOverrides(
          getHandle(),
          feature != null ? feature.getHandle() : 0,
          applyAttributeOverrideToSymbol
        )
      );
  }

  /**
   * Returns the symbol.
   * @param graphic Graphic for which a symbol is needed.
   * @return The symbol object that should be used for the given graphic.
   */
  public CoreSymbol getSymbolForGraphic(CoreGraphic graphic) {
    return
      CoreSymbol.createFromHandle(
        nativeGetSymbolForGraphic(
          getHandle(),
          graphic != null ? graphic.getHandle() : 0
        )
      );
  }

  /**
   * Returns the symbol.
   * @param graphic Graphic for which a symbol is needed.
   * @param applyAttributeOverrideToSymbol Whether symbol overrides should be applied. This did not apply to dictionary renderer
   * @return The symbol object that should be used for the given graphic.
   */
  public CoreSymbol getSymbolForGraphicWithAttributeOverrides(CoreGraphic graphic, boolean applyAttributeOverrideToSymbol) {
    return
      CoreSymbol.createFromHandle(
        nativeGetSymbolForGraphicWithAttributeOverrides(
          getHandle(),
          graphic != null ? graphic.getHandle() : 0,
          applyAttributeOverrideToSymbol
        )
      );
  }

  /**
   * The unknown JSON.
   * @return the unknownJSON Core Dictionary.
   */
  @Override
  public CoreDictionary getUnknownJSON() {
    return
    CoreDictionary.createCoreDictionaryFromHandle(
        nativeGetUnknownJSON(
          getHandle()
        )
      )
  ;
  }

  /**
   * Might be used to modify the behaviour of the renderer.
   * @return the unsupportedJSON CoreDictionary.
   */
  @Override
  public CoreDictionary getUnsupportedJSON() {
    return
    CoreDictionary.createCoreDictionaryFromHandle(
        nativeGetUnsupportedJSON(
          getHandle()
        )
      )
  ;
  }

  /**
   * Arcade expression is metered, it must return number value. The rotation
   * of the symbol will be rotated to rotationExpression +
   * RotationInfo.field.  When feature loading from certain SQLite data source (
   * currently CsvTable, GeoJsonTable and ShapefileTable are known to have such
   *  issue), this expression must reference an attribute that is part of
   * the loaded feature otherwise arcade evaluation will fail. SQLite is not
   * able to give you all the attributes back.
   * @param expression the new Arcade expression.
   */
  public void setRotationExpression(String expression) {
    nativeSetRotationExpression(
      getHandle(),
      expression
    );
  }

  /**
   * Sets the type of rotation to use.
   * @param type the type to use.
   */
  public void setRotationType(CoreRotationType type) {
    nativeSetRotationType(
      getHandle(),
      type.getValue()
    );
  }

  /**
   * Sets the properties, allowing scene properties to be added to the renderer.
   * @param sceneProperties The scene properties related to this renderer.
   */
  public void setSceneProperties(CoreRendererSceneProperties sceneProperties) {
    nativeSetSceneProperties(
      getHandle(),
      sceneProperties != null ? sceneProperties.getHandle() : 0
    );
  }

  /**
   * Returns the JSON encoding of the renderer;.
   * @return The renderer in JSON form.
   */
  @Override
  public String toJSON() {
    byte[] nativeVar = nativeToJSON(


      getHandle()

    );
    // A null array from the native side is returned as null, not as an empty string.
    String kotlinVar = nativeVar != null ? new String(nativeVar, java.nio.charset.StandardCharsets.UTF_8) : null;

    return kotlinVar;

  }
}
