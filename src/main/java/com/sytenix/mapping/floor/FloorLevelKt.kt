package com.sytenix.mapping.floor

import com.sytenix.internal.jni.CoreElement

/**
 * Returns the Element from a Floor Level.
 */
internal val FloorLevel.coreElementForFloorLevel: CoreElement
    get() {
        // CoreElement.fromFloorLevel runs on every read; the result is not stored.
        return CoreElement.fromFloorLevel(this.coreFloorLevel)
    }
