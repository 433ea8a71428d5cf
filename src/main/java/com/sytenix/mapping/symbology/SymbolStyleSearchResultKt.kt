/*
 * Wraps a search result's core object in a CoreElement via
 * CoreElement.fromSymbolStyleSearchResult.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreElement

internal fun SymbolStyleSearchResult.getCoreElementForSymbolStyleSearchResult(): CoreElement =
    CoreElement.fromSymbolStyleSearchResult(coreSymbolStyleSearchResult)
