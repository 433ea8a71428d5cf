package com.sytenix.utilitynetworks

import com.sytenix.Guid
import com.sytenix.geometry.Geometry
import com.sytenix.internal.jni.CoreUtilityAssociation
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An association between two features in a utility network.
 */
public class UtilityAssociation internal constructor(
    internal val coreUtilityAssociation: CoreUtilityAssociation
) {

    /**
     * These are lateinit because both ends are non-null once fetched. isInitialized marks whether
     * the conversion has run yet.
     */
    private lateinit var _fromElement: UtilityElement
    /**
     * Only a non-null geometry is stored. A null one is converted again on every read.
     */
    private var _geometry: Geometry? = null
    private lateinit var _toElement: UtilityElement

    /**
     * [UtilityAssociationType] of the utility association.
     */
    public val associationType: UtilityAssociationType
        get() = UtilityAssociationType.Factory.convertToPublic(coreUtilityAssociation.associationType)

    /**
     * Fraction along the edge of the junction association.
     */
    public val fractionAlongEdge: Double
        get() = coreUtilityAssociation.fractionAlongEdge

    /**
     * The [UtilityElement] at the "from" end of the association.
     */
    public val fromElement: UtilityElement
        get() = if (::_fromElement.isInitialized) {
            _fromElement
        } else {
            // If the core association has no from element, !! throws and nothing is stored, so the
            // next read tries again.
            UtilityElement.Factory.convertToPublic(coreUtilityAssociation.fromElement)!!
                .also { _fromElement = it }
        }

    /**
     * The geometry of an association.
     */
    public val geometry: Geometry?
        get() = _geometry ?: Geometry.Factory.convertToPublic(coreUtilityAssociation.geometry)
            .also { _geometry = it }

    /**
     * The global ID of a utility association.
     */
    public val globalId: Guid
        get() = Guid.Factory.convertToPublic(coreUtilityAssociation.globalId)!!

    /**
     * The [UtilityElement] at the "to" end of the association.
     */
    public val toElement: UtilityElement
        get() = if (::_toElement.isInitialized) {
            _toElement
        } else {
            // Same rule as fromElement. A null conversion throws, and a successful one is reused
            // on later reads.
            UtilityElement.Factory.convertToPublic(coreUtilityAssociation.toElement)!!
                .also { _toElement = it }
        }

    /**
     * Controls whether a containment association is visible to traversers.
     */
    public val isContainmentVisible: Boolean
        get() = coreUtilityAssociation.isContainmentVisible

    internal object Factory : WrappingFactory<CoreUtilityAssociation, UtilityAssociation>(
        ::UtilityAssociation
    )
}
