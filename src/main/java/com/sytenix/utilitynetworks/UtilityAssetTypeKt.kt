@file:JvmName("UtilityAssetTypeKt")

package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreElement

/**
 * The core element holding this utility asset type.
 */
public val UtilityAssetType.coreElementForUtilityAssetType: CoreElement
    get() = CoreElement.fromUtilityAssetType(coreUtilityAssetType)
