/*
 * Wraps a core composite symbol as a public Symbol that groups other symbols. Wrappers made by the
 * public constructor register with the Factory's cache against their core object. The clone is
 * wrapped through that same Factory. The symbols list is converted from the core vector on first
 * read and reused after that.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreCompositeSymbol
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrapperCachingFactory

public class CompositeSymbol internal constructor(
  internal val coreCompositeSymbol: CoreCompositeSymbol,
  addToCache: Boolean
) : Symbol(coreCompositeSymbol) {

  override fun clone(): CompositeSymbol {
    // The core clone is cast to the composite type before wrapping, and the non-null assertion
    // throws if the Factory returns no wrapper.
    return Factory.convertToPublic(coreCompositeSymbol.clone() as CoreCompositeSymbol)!!
  }

  init {
    // The public constructor always passes true here.
    if (addToCache) {
      Factory.cache(coreCompositeSymbol, this)
    }
  }

  /**
   * Creates a CompositeSymbol with a list of symbols.
   *
   * @param symbols the symbols of the composite symbol.
   */
  public constructor(
    symbols: Iterable<Symbol> = mutableListOf()
  ) : this(
    coreCompositeSymbol = CoreCompositeSymbol(
      symbols.createCoreVector(CoreElementType.SYMBOL)
    ),
    addToCache = true
  )

  /**
   * The list of symbols.
   */
  private var _symbols: MutableListImpl<Symbol>? = null

  public val symbols: List<Symbol>
    get() {
      // The first read converts the core list and stores it in _symbols, and later reads return
      // that stored list.
      return _symbols
        ?: coreCompositeSymbol.getSymbols().convertToPublic<Symbol>().also { _symbols = it }
    }


  internal object Factory :
    WrapperCachingFactory<CoreCompositeSymbol, CompositeSymbol>(::CompositeSymbol)
}
