/*
 * Serves as an (Any?) -> CoreElement function: it casts the value to ItemResourceCache and reads
 * coreElementForItemResourceCache to produce the CoreElement.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.tasks.exportvectortiles.ItemResourceCache
import com.sytenix.tasks.exportvectortiles.coreElementForItemResourceCache

internal object CoreElementToElementLambda92 : (Any?) -> CoreElement {
    override fun invoke(value: Any?): CoreElement = value.run {
        ((value as ItemResourceCache)).coreElementForItemResourceCache
    }
}
