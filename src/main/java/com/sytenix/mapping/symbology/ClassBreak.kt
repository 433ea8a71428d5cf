package com.sytenix.mapping.symbology

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreClassBreak
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl

public class ClassBreak internal constructor(
  internal val coreClassBreak: CoreClassBreak,
  addToCache: Boolean
) : JsonSerializable by JsonSerializableImpl(coreClassBreak) {

  /**
   * Registers this wrapper against its core object so the factory can return this same instance
   * later. Callers passing false skip registration.
   */
  init {
    if (addToCache) {
      Factory.cache(coreClassBreak, this)
    }
  }

  /**
   * Initializes a class break with a description, label, minValue, maxValue, and symbol.
   *
   * @param description the description of the class break.
   * @param label the label of the class break.
   * @param minValue the minimum value defining this class break.
   * @param maxValue the maximum value defining this class break.
   * @param symbol the symbol of the class break.
   * @param alternateSymbols the alternate symbols of the class break.
   */
  public constructor(
    description: String = "",
    label: String = "",
    minValue: Double = Double.NaN,
    maxValue: Double = Double.NaN,
    symbol: Symbol? = null,
    alternateSymbols: Iterable<Symbol> = emptyList()
  ) : this(
    coreClassBreak = CoreClassBreak(
      description,
      label,
      minValue,
      maxValue,
      symbol?.coreSymbol,
      alternateSymbols.createCoreArray(CoreElementType.SYMBOL)
    ),
    addToCache = true
  ) {
    // Keeps the caller's own symbol instance, so the getter returns that object rather than
    // converting the core symbol.
    _symbol = symbol
  }

  /**
   * Creates a clone of this class break.
   *
   * @return A clone of this class break.
   */
  public fun clone(): ClassBreak {
    // The clone has its own core object, so it gets a wrapper separate from this one. `!!` throws
    // if the conversion yields null.
    return Factory.convertToPublic(coreClassBreak.clone())!!
  }

  /**
   * Equality goes by the core objects, so two wrappers of equal core class breaks are equal even
   * when they are different instances.
   */
  override fun equals(other: Any?): Boolean {
    if (other != null && other is ClassBreak)
      return coreClassBreak == other.coreClassBreak
    return false
  }

  /**
   * The list of alternate symbols.
   */
  private var _alternateSymbols: MutableListImpl<Symbol>? = null

  public val alternateSymbols: List<Symbol>
    get() {
      // Converted on first access, then the same list object is returned on every later call.
      return _alternateSymbols ?: coreClassBreak.getAlternateSymbols().convertToPublic<Symbol>().also { _alternateSymbols = it }
    }

  /**
   * The description of the class break.
   */
  public var description: String
    get() {
      return coreClassBreak.description
    }
    set(description) {
      coreClassBreak.description = description
    }

  /**
   * The label of the class break.
   */
  public var label: String
    get() {
      return coreClassBreak.label
    }
    set(label) {
      coreClassBreak.label = label
    }

  /**
   * The maximum value of the class break.
   */
  public var maxValue: Double
    get() {
      return coreClassBreak.maxValue
    }
    set(maxValue) {
      coreClassBreak.maxValue = maxValue
    }

  /**
   * The minimum value of the class break.
   */
  public var minValue: Double
    get() {
      return coreClassBreak.minValue
    }
    set(minValue) {
      coreClassBreak.minValue = minValue
    }

  /**
   * The symbol.
   */
  private var _symbol: Symbol? = null

  public var symbol: Symbol?
    get() {
      // A null core symbol leaves the field null, so the conversion is retried on every read until
      // a symbol exists.
      return _symbol ?: Symbol.Factory.convertToPublic(coreClassBreak.symbol)
        .also { _symbol = it }
    }
    set(symbol) {
      // The cached field and the core symbol are set together, so a later read returns this
      // instance. Null clears both.
      _symbol = symbol
      coreClassBreak.symbol = symbol?.coreSymbol
    }

  /**
   * A dictionary of the element's unknown JSON.
   */
  private var _unknownJson: MutableDictionaryImpl<String, Any?>? = null

  internal val unknownJson: Map<String, Any?>
    get() {
      return _unknownJson ?: coreClassBreak.unknownJSON.convertToPublic<String, Any?>().also { _unknownJson = it }
    }

  /**
   * A dictionary of the element's unsupported JSON.
   */
  private var _unsupportedJson: MutableDictionaryImpl<String, Any?>? = null

  internal val unsupportedJson: Map<String, Any?>
    get() {
      return _unsupportedJson ?: coreClassBreak.unsupportedJSON.convertToPublic<String, Any?>().also { _unsupportedJson = it }
    }

  override fun hashCode(): Int {
    // Derived from the core hash so it stays consistent with equals, which compares core objects.
    return coreClassBreak.hash.toInt()
  }

  public companion object {
    /**
     * Creates a class break from the JSON. Returns null if json is invalid or can't be parsed.
     */
    public fun fromJsonOrNull(json: String): ClassBreak? {
      // Any Throwable raised while parsing or wrapping becomes null, so callers cannot tell a
      // malformed string from another failure.
      return try {
        Factory.convertToPublic(CoreClassBreak.fromJSON(json))
      } catch (e: Throwable) {
        null
      }
    }
  }

  internal object Factory : WrapperCachingFactory<CoreClassBreak, ClassBreak>(::ClassBreak)
}
