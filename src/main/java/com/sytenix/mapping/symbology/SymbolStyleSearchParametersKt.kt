/*
 * Wraps the parameters' core object in a CoreElement through
 * CoreElement.fromSymbolStyleSearchParameters.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreElement

internal fun SymbolStyleSearchParameters.getCoreElementForSymbolStyleSearchParameters(): CoreElement =
    CoreElement.fromSymbolStyleSearchParameters(coreSymbolStyleSearchParameters)
