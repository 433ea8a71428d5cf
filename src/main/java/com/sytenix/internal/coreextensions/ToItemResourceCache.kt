/*
 * Function object that reads a core element's item resource cache and converts it to the public
 * ItemResourceCache type.
 */
package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreElement
import com.sytenix.tasks.exportvectortiles.ItemResourceCache

internal object ToItemResourceCache : (CoreElement) -> Any? {
    override fun invoke(element: CoreElement): Any? {
        return ItemResourceCache.Factory.convertToPublic(element.valueAsItemResourceCache)
    }
}
