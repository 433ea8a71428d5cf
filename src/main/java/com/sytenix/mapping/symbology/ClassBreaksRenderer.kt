package com.sytenix.mapping.symbology

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreClassBreaksRenderer
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrapperCachingFactory

public class ClassBreaksRenderer internal constructor(
  internal val coreClassBreaksRenderer: CoreClassBreaksRenderer,
  addToCache: Boolean
) : Renderer(coreClassBreaksRenderer) {

  override fun clone(): ClassBreaksRenderer {
    // The cast is needed because the core clone is typed more generally. `!!` throws if the
    // conversion yields null.
    return Factory.convertToPublic(coreClassBreaksRenderer.clone() as CoreClassBreaksRenderer)!!
  }

  /**
   * Runs at construction despite its place after clone(). Registers this wrapper so the factory
   * can return it for this core object.
   */
  init {
    if (addToCache) {
      Factory.cache(coreClassBreaksRenderer, this)
    }
  }

  /**
   * Creates a class breaks renderer with a field name and a list of class breaks.
   *
   * @param fieldName the field name of the renderer.
   * @param classBreaks the classBreaks of the renderer.
   */
  public constructor(
    fieldName: String = "",
    classBreaks: Iterable<ClassBreak> = emptyList()
  ) : this(
    coreClassBreaksRenderer = CoreClassBreaksRenderer(
      fieldName,
      classBreaks.createCoreVector(CoreElementType.CLASSBREAK)
    ),
    addToCache = true
  )

  /**
   * The background fill symbol of the renderer.
   */
  private var _backgroundFillSymbol: Symbol? = null

  public var backgroundFillSymbol: Symbol?
    get() {
      // If the core has no background symbol, the field stays null and conversion repeats on each
      // read.
      return _backgroundFillSymbol ?: Symbol.Factory.convertToPublic(coreClassBreaksRenderer.backgroundFillSymbol)
        .also { _backgroundFillSymbol = it }
    }
    set(backgroundFillSymbol) {
      // Updates the cache and the core together so reads return the assigned instance. Null clears
      // both.
      _backgroundFillSymbol = backgroundFillSymbol
      coreClassBreaksRenderer.backgroundFillSymbol = backgroundFillSymbol?.coreSymbol
    }

  /**
   * The list of classbreaks.
   */
  private var _classBreaks: MutableListImpl<ClassBreak>? = null

  public val classBreaks: List<ClassBreak>
    get() {
      // Converted once and reused, so repeated reads return the same list object.
      return _classBreaks ?: coreClassBreaksRenderer.getClassBreaks().convertToPublic<ClassBreak>().also { _classBreaks = it }
    }

  /**
   * The classification method of the renderer.
   */
  public val classificationMethod: RendererClassificationMethod
    get() {
      // Not cached: converted from the core value on every read.
      return  RendererClassificationMethod.Factory.convertToPublic(coreClassBreaksRenderer.getClassificationMethod())
    }

  /**
   * The default label of the renderer.
   */
  public var defaultLabel: String
    get() {
      return coreClassBreaksRenderer.getDefaultLabel()
    }
    set(defaultLabel) {
      coreClassBreaksRenderer.setDefaultLabel(defaultLabel)
    }

  /**
   * The default symbol of the renderer.
   */
  private var _defaultSymbol: Symbol? = null

  public var defaultSymbol: Symbol?
    get() {
      return _defaultSymbol ?: Symbol.Factory.convertToPublic(coreClassBreaksRenderer.defaultSymbol)
        .also { _defaultSymbol = it }
    }
    set(value) {
      // Same order as the other symbol setters: the cache first, then the core, so the getter
      // returns this exact object.
      _defaultSymbol = value
      coreClassBreaksRenderer.defaultSymbol = value?.coreSymbol
    }

  /**
   * The field name of the renderer.
   */
  public var fieldName: String
    get() {
      return coreClassBreaksRenderer.fieldName
    }
    set(fieldName) {
      coreClassBreaksRenderer.fieldName = fieldName
    }

  /**
   * The minimum value of the renderer.
   */
  public var minValue: Double
    get() {
      return coreClassBreaksRenderer.minValue
    }
    set(minValue) {
      coreClassBreaksRenderer.minValue = minValue
    }

  /**
   * The normalization field of the renderer.
   */
  public var normalizationField: String
    get() {
      return coreClassBreaksRenderer.getNormalizationField()
    }
    set(normalizationField) {
      coreClassBreaksRenderer.setNormalizationField(normalizationField)
    }

  /**
   * The normalization total of the renderer.
   */
  public var normalizationTotal: Double
    get() {
      return coreClassBreaksRenderer.normalizationTotal
    }
    set(normalizationTotal) {
      coreClassBreaksRenderer.normalizationTotal = normalizationTotal
    }

  /**
   * The normalization type of the renderer.
   */
  public var normalizationType: RendererNormalizationType
    get() {
      // Not cached, so each read reflects the core's current normalization type.
      return RendererNormalizationType.Factory.convertToPublic(coreClassBreaksRenderer.getNormalizationType())
    }
    set(normalizationType) {
      coreClassBreaksRenderer.
        setNormalizationType(normalizationType.coreRendererNormalizationType)
    }

  internal object Factory :
    WrapperCachingFactory<CoreClassBreaksRenderer, ClassBreaksRenderer>(::ClassBreaksRenderer)
}
