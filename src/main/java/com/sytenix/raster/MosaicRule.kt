package com.sytenix.raster

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreMosaicRule
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.Viewpoint

/**
 * A mosaic rule is used within a mosaic dataset or mosaic dataset raster to determine
 * how multiple rasters should be combined together.
 */
public class MosaicRule(internal val coreMosaicRule: CoreMosaicRule)  {

    /**
     * Constructs a default empty MosaicRule.
     */
    public constructor() : this(CoreMosaicRule())

    /**
     * A RenderingRule object used when generating an image for an individual item in the mosaic dataset.
     */
    private var _itemRenderingRule: RenderingRule? = null
    public var itemRenderingRule: RenderingRule?
        get() {
            // The wrapper is created on first read and reused afterwards; if conversion gives
            // null, the cache stays null and the core rule is asked again on the next read.
            if (_itemRenderingRule == null) {
                _itemRenderingRule = RenderingRule.Factory.convertToPublic(coreMosaicRule.itemRenderingRule)
            }
            return _itemRenderingRule
        }
        set(value) {
            // Cache and core are updated together, so setting null clears both.
            _itemRenderingRule = value
            coreMosaicRule.itemRenderingRule = _itemRenderingRule?.coreRenderingRule
        }

    /**
     * The lockRasterIds property indicates a list of the ObjectIDs of the items in the
     * mosaic dataset that will be displayed by the mosaic layer.
     */
    private lateinit var _lockRasterIds: MutableListImpl<Long>
    public val lockRasterIds: List<Long>
        get() {
            // Wrapped once on first access; later reads return the same list, exposed as read-only
            // List.
            if (!::_lockRasterIds.isInitialized) {
                _lockRasterIds = coreMosaicRule.lockRasterIds.convertToPublic()
            }
            return _lockRasterIds
        }

    /**
     * The mosaicMethod property indicates the method to use for ordering the rasters.
     */
    public var mosaicMethod: MosaicMethod
        get() = MosaicMethod.Factory.convertToPublic(coreMosaicRule.mosaicMethod)
        set(value) {
            // The getter does not cache; each read converts the core value again and returns a
            // singleton object.
            coreMosaicRule.mosaicMethod = value.coreMosaicMethod
        }

    /**
     * Operations that are used for displaying the mosaic dataset layer, including first, last,
     * minimum, maximum, mean, blend and sum.
     */
    public var mosaicOperation: MosaicOperation
        get() = MosaicOperation.Factory.convertToPublic(coreMosaicRule.mosaicOperation)
        set(value) {
            // As with mosaicMethod, only the core value is stored; reads convert it back each
            // time.
            coreMosaicRule.mosaicOperation = value.coreMosaicOperation
        }

    /**
     * The rasterIds property indicates a list of the ObjectIDs of the items in the
     * mosaic dataset that will be displayed by the mosaic layer.
     */
    private lateinit var _rasterIds: MutableListImpl<Long>
    public val rasterIds: List<Long>
        get() {
            if (!::_rasterIds.isInitialized) {
                // Same one-time wrapping as lockRasterIds; the list object is not replaced after
                // this.
                _rasterIds = coreMosaicRule.rasterIds.convertToPublic()
            }
            return _rasterIds
        }

    /**
     * The attribute field used when ordering rasters.
     */
    public var sortField: String
        get() = coreMosaicRule.sortField
        set(value) {
            coreMosaicRule.sortField = value
        }

    /**
     * The sort value of the mosaic rule.
     */
    public var sortValue: String
        get() = coreMosaicRule.sortValue
        set(value) {
            coreMosaicRule.sortValue = value
        }


    /**
     * The sort viewpoint used when ordering rasters by viewpoint.
     */
    private var _viewpoint: Viewpoint? = null
    /**
     * Uses the same cache-on-first-read pattern as itemRenderingRule, and the setter keeps cache
     * and core in step.
     */
    public var viewpoint: Viewpoint?
        get() = _viewpoint
            ?: Viewpoint.Factory.convertToPublic(coreMosaicRule.viewpoint).also { _viewpoint = it }
        set(value) {
            _viewpoint = value
            coreMosaicRule.viewpoint = value?.coreViewpoint
        }

    /**
     * A SQL where-clause that sets the selection of rows used in the display.
     */
    public var whereClause: String
        get() = coreMosaicRule.whereClause
        set(value) {
            coreMosaicRule.whereClause = value
        }

    /**
     * Sets the order of the rasters, either ascending or descending.
     * If set to false, the order is descending.
     */
    public var isAscending: Boolean
        get() = coreMosaicRule.isAscending
        set(value) {
            coreMosaicRule.isAscending = value
        }

    /**
     * Wraps core mosaic rules in public instances.
     */
    public object Factory : WrappingFactory<CoreMosaicRule, MosaicRule>(::MosaicRule)
}
