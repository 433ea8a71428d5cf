package com.sytenix.mapping.layers

import com.sytenix.geometry.LinearUnit
import com.sytenix.internal.jni.CoreIntegratedMeshLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.Item

/**
 * Represents an Integrated Mesh Layer.
 */
public class IntegratedMeshLayer internal constructor(
    internal val coreIntegratedMeshLayer: CoreIntegratedMeshLayer,
    addToCache: Boolean
) : Layer(coreIntegratedMeshLayer) {

    /**
     * Only wrappers built with addToCache set to true are passed to Factory.cache. Both public
     * constructors pass true.
     */
    init {
        if (addToCache) {
            Factory.cache(coreIntegratedMeshLayer, this)
        }
    }

    /**
     * Contains factories for creating [IntegratedMeshLayer].
     */
    internal object Factory :
        WrapperCachingFactory<CoreIntegratedMeshLayer, IntegratedMeshLayer>(::IntegratedMeshLayer)

    /**
     * Creates a new integrated mesh layer from the given [item].
     *
     * @see IntegratedMeshLayer
     */
    public constructor(item: Item) : this(CoreIntegratedMeshLayer(item.coreItem), true) {
        /**
         * Keeps the caller's Item on the wrapper. The uri constructor leaves it unset.
         */
        _item = item
    }

    /**
     * Creates an integrated mesh layer from the given [uri] string.
     *
     * @see IntegratedMeshLayer
     */
    public constructor(uri: String) : this(CoreIntegratedMeshLayer(uri), true) {
    }

    /**
     * Filled on the first read of altitudeUnit, or by its setter, whichever comes first.
     */
    private lateinit var _altitudeUnit: LinearUnit

    /**
     * The uri of the IntegratedMeshLayer.
     */
    public val uri: String
        get() = coreIntegratedMeshLayer.uri

    /**
     * Gets or sets the altitude offset of the IntegratedMeshLayer of the specified altitude unit.
     *
     * @see altitudeUnit to change altitude unit
     */
    public var altitudeOffset: Double
        get() = coreIntegratedMeshLayer.altitudeOffset
        set(value) {
            coreIntegratedMeshLayer.altitudeOffset = value
        }

    /**
     * Gets or sets the altitude unit of the IntegratedMeshLayer; setting it does not change the
     * altitude offset value of the IntegratedMeshLayer.
     *
     * @see altitudeOffset
     */
    internal var altitudeUnit: LinearUnit
        get() = if (::_altitudeUnit.isInitialized) {
            _altitudeUnit
        } else {
            // After the first read, the cached unit is returned. A unit changed directly on the
            // core layer later is not seen here.
            LinearUnit.Factory.convertToPublic(coreIntegratedMeshLayer.altitudeUnit)!!.also {
                _altitudeUnit = it
            }
        }
        set(value) {
            // The offset keeps its number when the unit changes. For example, an offset of 10 in
            // meters becomes 10 in feet.
            _altitudeUnit = value
            coreIntegratedMeshLayer.altitudeUnit = value.coreLinearUnit
        }

    override fun clone(): IntegratedMeshLayer {
        return Factory.convertToPublic(coreIntegratedMeshLayer.clone() as CoreIntegratedMeshLayer)!!
    }
}
