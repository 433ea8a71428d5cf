package com.sytenix.data

import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.coreextensions.coreElement
import com.sytenix.internal.jni.CoreRangeDomainDescription
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The description of a range domain.
 *
 * A RangeDomain limits field values to a fixed range.
 */
public class RangeDomainDescription internal constructor(
    internal val coreRangeDomainDescription: CoreRangeDomainDescription
) : DomainDescription(coreRangeDomainDescription) {

    /**
     * Holds the exact objects given to the constructor or setters, so the getters return them
     * rather than fresh conversions. With nothing cached, the getters convert the core value and
     * throw NullPointerException if that yields null.
     */
    private var _minValue: Any? = null
    private var _maxValue: Any? = null

    /**
     * Constructs a range domain description with the given [name], field [fieldType], [minValue] and [maxValue].
     */
    public constructor(name: String, fieldType: FieldType, minValue: Any, maxValue: Any) : this(
        CoreRangeDomainDescription(name, fieldType.coreFieldType, minValue.coreElement, maxValue.coreElement)
    ) {
        // cache the given min and max values
        this._minValue = minValue
        this._maxValue = maxValue
    }

    /**
     * The maximum value for the range. The type must be the same as the type specified when
     * constructing this object.
     */
    public var maxValue: Any
        get() = _maxValue ?: coreRangeDomainDescription.maxValue.convertToPublic<Any>()!!.also { _maxValue = it }
        set(value) {
            // The getter reads only the cache once it is set, so the cache and the core must be
            // written together or they will disagree.
            _maxValue = value
            coreRangeDomainDescription.maxValue = value.coreElement
        }

    /**
     * The minimum value for the range. The type must be the same as the type specified when constructing this object.
     */
    public var minValue: Any
        get() = _minValue ?: coreRangeDomainDescription.minValue.convertToPublic<Any>()!!.also { _minValue = it }
        set(value) {
            _minValue = value
            coreRangeDomainDescription.minValue = value.coreElement
        }

    @Suppress("UNUSED")
    internal object Factory :
        WrappingFactory<CoreRangeDomainDescription, RangeDomainDescription>(::RangeDomainDescription)
}
