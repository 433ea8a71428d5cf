package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreElement

/**
 * Recomputed on every access; the extension keeps no stored CoreElement.
 */
internal val UtilityCategory.coreElementForUtilityCategory: CoreElement
    get() {
        return CoreElement.fromUtilityCategory(coreUtilityCategory)
    }
