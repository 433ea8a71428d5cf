package com.sytenix.mapping.floor

import com.sytenix.internal.jni.CoreElement

/**
 * Returns the Element from a Floor Site.
 */
internal val FloorSite.coreElementForFloorSite: CoreElement
    get() {
        // CoreElement.fromFloorSite runs on every read; the result is not stored.
        return CoreElement.fromFloorSite(this.coreFloorSite)
    }
