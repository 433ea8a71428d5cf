package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreElement

/**
 * Constructs a CoreElement for this symbol.
 */
internal val Symbol.coreElementForSymbol: CoreElement
    get() = CoreElement.fromSymbol(coreSymbol)
