/*
 * Gives the CoreElement of a DictionarySymbolStyleConfiguration passed as Any?, reading its
 * extension property after a cast that throws for null or another type.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.mapping.symbology.DictionarySymbolStyleConfiguration
import com.sytenix.mapping.symbology.coreElementForDictionarySymbolStyleConfiguration

internal object ToElementLambda32 : (Any?) -> CoreElement {
    override fun invoke(p1: Any?): CoreElement {
        return (p1 as DictionarySymbolStyleConfiguration).coreElementForDictionarySymbolStyleConfiguration
    }
}
