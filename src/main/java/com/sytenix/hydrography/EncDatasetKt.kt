/*
 * Adds an extension property that wraps a dataset's core object in a CoreElement; JvmName sets the
 * class name Java callers see.
 */
@file:JvmName("EncDatasetKt")

package com.sytenix.hydrography

import com.sytenix.internal.jni.CoreElement

/**Converts EncDataset to CoreElement.
 */
public val EncDataset.coreElementForEncDataset: CoreElement
    get() {
        return CoreElement.fromENCDataset(coreEncDataset)
    }
