/*
 * Gives the abstract parameters class a concrete form so that generic parameters can be wrapped.
 */
package com.sytenix.raster

import com.sytenix.internal.jni.CoreAddRastersParameters

internal class AddRastersParametersImpl(
    coreAddRastersParameters: CoreAddRastersParameters
) : AddRastersParameters(coreAddRastersParameters) {

    /**
     * Starts from a new core object with default values.
     */
    constructor() : this(CoreAddRastersParameters())
}
