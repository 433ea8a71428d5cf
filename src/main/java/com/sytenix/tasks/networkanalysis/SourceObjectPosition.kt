package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreSourceObjectPosition
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Holds no state of its own. Every getter and setter reads or writes the wrapped
 * CoreSourceObjectPosition directly.
 */
public class SourceObjectPosition internal constructor(
    internal val coreSourceObjectPosition: CoreSourceObjectPosition
) {

    /**
     * Constructs a network source object position object.
     *
     * @param sourceIndex The index of the layer in the network's source list
     * @param sourceOid The object ID of a feature
     * @param position The position along the feature
     */
    public constructor(
        sourceIndex: Int,
        sourceOid: Long,
        position: Double
    ) : this(CoreSourceObjectPosition(sourceIndex, sourceOid, position))

    /**
     * Wraps an existing CoreSourceObjectPosition without copying its fields.
     */
    public object Factory : WrappingFactory<CoreSourceObjectPosition, SourceObjectPosition>(
        ::SourceObjectPosition)

    /**
     * The position along the referenced feature, expressed as a fraction.
     */
    public var position: Double
        get() = coreSourceObjectPosition.position
        set(value) {
            // The value goes to the core object unchanged. No range is enforced on the fraction
            // here.
            coreSourceObjectPosition.position = value
        }

    /**
     * The index of the layer in the [ClosestFacilityTask] or [ServiceAreaTask] network's source list,
     * identifying which layer the network feature is from.
     */
    public var sourceIndex: Int
        get() = coreSourceObjectPosition.sourceIndex
        set(value) {
            coreSourceObjectPosition.sourceIndex = value
        }

    /**
     * The object ID of a feature on one of the input source layers.
     */
    public var sourceObjectId: Long
        get() = coreSourceObjectPosition.sourceObjectId
        set(value) {
            coreSourceObjectPosition.sourceObjectId = value
        }
}
