/*
 * Wraps a core utility category, reading its name from the core object on each access, and
 * converts it to a core element for code that works with elements.
 */
package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityCategory
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.internal.jni.CoreElement

/**
 * Utility categories model groups of utility assets.
 */
public class UtilityCategory internal constructor(internal val coreUtilityCategory: CoreUtilityCategory) {

    /**
     * The name of the category.
     */
    public val name: String
        get() = coreUtilityCategory.name

    /**
     * Turns core categories into wrappers through the internal constructor.
     */
    internal object Factory : WrappingFactory<CoreUtilityCategory, UtilityCategory>(::UtilityCategory)
}

internal val UtilityCategory.coreElementForUtilityCategory: CoreElement
    get() {
        return CoreElement.fromUtilityCategory(coreUtilityCategory)
    }
