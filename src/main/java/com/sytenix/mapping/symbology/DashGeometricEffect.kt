package com.sytenix.mapping.symbology

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreDashGeometricEffect
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Dashes a line or outline stroke.
 */
public class DashGeometricEffect internal constructor(internal val coreDashGeometricEffect: CoreDashGeometricEffect) :
    GeometricEffect(coreDashGeometricEffect) {

    /**
     * Filled on the first read of dashTemplate and reused after that. It has no setter.
     */
    private lateinit var _dashTemplate: MutableListImpl<Double>

    /**
     * Creates a Dash Geometric Effect with the given dash template.
     * An empty list of dashes is assumed by default.
     */
    public constructor(dashTemplate: Iterable<Double> = listOf()) : this(
        CoreDashGeometricEffect(
            dashTemplate.createCoreVector(CoreElementType.FLOAT64)
        )
    )

     override fun clone(): DashGeometricEffect {
        // The cast assumes the core clone is a dash effect, and `!!` turns a null wrapper into a
        // NullPointerException.
        return Factory.convertToPublic(coreDashGeometricEffect.clone() as CoreDashGeometricEffect)!!
    }

    /**
     * The alternating lengths of dashes and gaps that define how a line or outline stroke is dashed.
     * Read from the core object on first access and cached afterwards.
     */
    public val dashTemplate: List<Double>
        get() {
            // Only the first read converts the template from the core object, so later reads
            // return the same list instance.
            if (!::_dashTemplate.isInitialized) {
                _dashTemplate = coreDashGeometricEffect.dashTemplate.convertToPublic()
            }
            return _dashTemplate
        }

    internal object Factory :
        WrappingFactory<CoreDashGeometricEffect, DashGeometricEffect>(::DashGeometricEffect)
}
