package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreTravelMode
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Describes the method of travel (mode) used to calculate route.
 *
 * # See also
 * [CoreTravelMode]
 */
public class TravelMode(internal val coreTravelMode: CoreTravelMode) {
    /**
     * Backs the new mode with a freshly created core travel mode, so every property starts from
     * whatever that core object holds.
     */
    public constructor() : this(CoreTravelMode())

    /**
     * Lets wrapping code build a TravelMode around an existing core travel mode.
     */
    internal object Factory : WrappingFactory<CoreTravelMode, TravelMode>(
        ::TravelMode
    )

    /**
     * A description of the travel mode.
     */
    public var description: String
        get() = coreTravelMode.description
        set(value) {
            // Setters write straight into the core object rather than a local field, so later
            // reads, and anything sharing that core object, see the change.
            coreTravelMode.description = value
        }

    /**
     * The name of the network attribute to use for the distance accumulation if the measurement is requested in the stops and/or directions.
     */
    public var distanceAttributeName: String
        get() = coreTravelMode.distanceAttributeName
        set(value) {
            coreTravelMode.distanceAttributeName = value
        }

    /**
     * The name of the network attribute name to use as impedance.
     */
    public var impedanceAttributeName: String
        get() = coreTravelMode.impedanceAttributeName
        set(value) {
            coreTravelMode.impedanceAttributeName = value
        }

    /**
     * The travel mode name.
     */
    public var name: String
        get() = coreTravelMode.name
        set(value) {
            coreTravelMode.name = value
        }

    /**
     * Specifies the value that controls the geometry output precision.
     */
    public var outputGeometryPrecision: Double
        get() = coreTravelMode.outputGeometryPrecision
        set(value) {
            coreTravelMode.outputGeometryPrecision = value
        }

    // Wrapped lazily on first access and cached afterwards.
    private lateinit var _restrictionAttributeNames: MutableListImpl<String>

    /**
     * The name of the restrictions that should be accounted for when finding the best route.
     */
    public val restrictionAttributeNames: List<String>
        get() {
            // Only the first read wraps the core list. Later reads return that same instance for
            // the life of this TravelMode.
            if (!::_restrictionAttributeNames.isInitialized) {
                _restrictionAttributeNames = coreTravelMode.restrictionAttributeNames.convertToPublic()
            }
            return _restrictionAttributeNames
        }

    /**
     * The name of network attribute to use for the time accumulation if the measurement is requested in the stops and/or directions.
     */
    public var timeAttributeName: String
        get() = coreTravelMode.timeAttributeName
        set(value) {
            coreTravelMode.timeAttributeName = value
        }

    /**
     * The type of this travel mode.
     */
    public var type: String
        get() = coreTravelMode.type
        set(value) {
            coreTravelMode.type = value
        }

    /**
     * Controls the pedestrian or truck U-turn policy.
     */
    public var uTurnPolicy: UTurnPolicy
        get() = UTurnPolicy.Factory.convertToPublic(coreTravelMode.uTurnPolicy)
        set(value) {
            // Only the core value of the chosen object is stored. Reading it back goes through
            // UTurnPolicy.Factory.
            coreTravelMode.uTurnPolicy = value.coreUTurnPolicy
        }

    /**
     * Controls whether to use the network hierarchy or not.
     */
    public var useHierarchy: Boolean
        get() = coreTravelMode.useHierarchy
        set(value) {
            coreTravelMode.useHierarchy = value
        }

    // Wrapped lazily on first access and cached afterwards.
    private lateinit var _attributeParameterValues: MutableListImpl<AttributeParameterValue>

    /**
     * The list of solver-specific and custom attribute parameter values.
     */
    public val attributeParameterValues: List<AttributeParameterValue>
        get() {
            // Same pattern as restrictionAttributeNames: the list is wrapped once on first read,
            // then reused.
            if (!::_attributeParameterValues.isInitialized) {
                _attributeParameterValues = coreTravelMode.attributeParameterValues.convertToPublic()
            }
            return _attributeParameterValues
        }

}
