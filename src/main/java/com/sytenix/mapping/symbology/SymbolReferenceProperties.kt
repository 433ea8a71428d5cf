/*
 * Wraps a core symbol reference properties object and exposes its minimum and maximum scale as
 * nullable doubles. Every write, whether through the secondary constructor or a setter, stores 0.0
 * in place of null, NaN or negative input. Every read returns null when the stored value is NaN or
 * passes the lte 0.0 check, so 0.0 serves as the "no limit" marker in the core object.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSymbolReferenceProperties
import com.sytenix.internal.kotlinextensions.lte
import com.sytenix.internal.wrapping.WrappingFactory

class SymbolReferenceProperties(
    coreSymbolReferenceProperties: CoreSymbolReferenceProperties
) {
    internal val coreSymbolReferenceProperties: CoreSymbolReferenceProperties = coreSymbolReferenceProperties

    /**
     * Example: minScale = -3.0 and maxScale = 5000.0 build a core object holding 0.0 and 5000.0,
     * and minScale then reads back as null.
     */
    constructor(minScale: Double? = null, maxScale: Double? = null) : this(
        coreSymbolReferenceProperties = CoreSymbolReferenceProperties(
            if (minScale == null || minScale.isNaN() || minScale < 0) {
                0.0
            } else {
                minScale
            },
            if (maxScale == null || maxScale.isNaN() || maxScale < 0) {
                0.0
            } else {
                maxScale
            },
        )
    )

    var maxScale: Double?
        get() {
            // A 0.0 that a setter stored for null, NaN or negative input comes back here as null
            // rather than a number.
            return if (coreSymbolReferenceProperties.maxScale lte 0.0 || coreSymbolReferenceProperties.maxScale.isNaN()) {
                null
            } else {
                coreSymbolReferenceProperties.maxScale
            }
        }
        set(value) {
            coreSymbolReferenceProperties.maxScale = if (value == null || value.isNaN() || value < 0) {
                0.0
            } else {
                value
            }
        }


    var minScale: Double?
        get() {
            return if (coreSymbolReferenceProperties.minScale lte 0.0 || coreSymbolReferenceProperties.minScale.isNaN()) {
                null
            } else {
                coreSymbolReferenceProperties.minScale
            }
        }
        set(value) {
            // This setter follows the same rule as the maxScale setter, and neither setter checks
            // that minScale stays below maxScale.
            coreSymbolReferenceProperties.minScale = if (value == null || value.isNaN() || value < 0) {
                0.0
            } else {
                value
            }
        }

    /**
     * Passes the primary constructor, so existing core objects are wrapped as they are, without
     * the normalising done by the secondary constructor.
     */
    object Factory : WrappingFactory<CoreSymbolReferenceProperties, SymbolReferenceProperties>(
        ::SymbolReferenceProperties
    )
}
