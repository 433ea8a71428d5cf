package com.sytenix.mapping

import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.data.FeatureTable
import com.sytenix.data.TransportationNetworkDataset
import com.sytenix.geometry.SpatialReference
import com.sytenix.geotriggers.GeotriggersInfo
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreBasemapChangedCallbackListener
import com.sytenix.internal.jni.CoreGeoModel
import com.sytenix.mapping.floor.FloorManager
import com.sytenix.mapping.floor.GeoModelFloorDefinition
import com.sytenix.mapping.layers.Layer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A GeoModel is a model that can be displayed with ArcGIS. There are two types
 * of GeoModels: [ArcGISMap] and [ArcGISScene].
 */
sealed class GeoModel protected constructor(internal val coreGeoModel: CoreGeoModel) : Loadable {

    private val loadableImpl = LoadableImplWithCore(coreGeoModel)

    /**
     * Wrapped collections are built on first access and kept, so repeated reads of
     * operationalLayers, tables and bookmarks return the same list instance rather than a new
     * wrapper each time.
     */
    private var _operationalLayers: MutableListImpl<Layer>? = null

    private var _tables: MutableListImpl<FeatureTable>? = null

    private var _bookmarks: MutableListImpl<Bookmark>? = null

    /**
     * Seeded from the core basemap at construction; after that this flow's value changes through
     * setBasemap or when the core reports a basemap change.
     */
    private val _basemap = MutableStateFlow(Basemap.Factory.convertToPublic(coreGeoModel.basemap))

    private val basemapChangedCallbackListener: CoreBasemapChangedCallbackListener =
        CoreBasemapChangedCallbackListener {
            _basemap.value = Basemap.Factory.convertToPublic(coreGeoModel.basemap)
        }

    /**
     * These caches hold the last wrapped or assigned value. If a getter's conversion yields null,
     * null is stored, so the next read queries the core again.
     */
    private var _floorDefinition: GeoModelFloorDefinition? = null

    private var _floorManager: FloorManager? = null

    private var _geotriggersInfo: GeotriggersInfo? = null

    private var _initialViewpoint: Viewpoint? = null

    /**
     * Internal, so code elsewhere in this module can fill the cache directly without the setter
     * also writing to the core.
     */
    internal var _item: Item? = null

    private var _loadSettings: LoadSettings? = null

    /**
     * Internal for the same reason as the item cache; there is no public setter for the spatial
     * reference.
     */
    internal var _spatialReference: SpatialReference? = null

    init {
        coreGeoModel.setBasemapChangedCallback(basemapChangedCallbackListener)
    }

    override fun cancelLoad() {
        loadableImpl.cancelLoad()
    }

    abstract fun clone(): GeoModel

    /**
     * The basemap of this geo model.
     */
    public val basemap: StateFlow<Basemap?>
        get() = _basemap.asStateFlow()

    /**
     * The bookmarks associated with this geo model.
     */
    public val bookmarks: List<Bookmark>
        get() = _bookmarks ?: coreGeoModel.bookmarks.convertToPublic<Bookmark>().also {
            _bookmarks = it
        }

    /**
     * The floor definition for the floor-aware layers of this geo model.
     */
    public var floorDefinition: GeoModelFloorDefinition?
        get() = _floorDefinition ?: GeoModelFloorDefinition.Factory.convertToPublic(coreGeoModel.floorDefinition).also {
            _floorDefinition = it
        }
        set(value) {
            // The cache is written before the core. Assigning null clears both, so the next read
            // goes back to the core.
            _floorDefinition = value
            coreGeoModel.floorDefinition = value?.coreGeoModelFloorDefinition
        }

    /**
     * Floor manager that keeps track of sites and facilities information for the
     * floor-aware layers in this geo model.
     */
    public val floorManager: FloorManager?
        get() = _floorManager ?: FloorManager.Factory.convertToPublic(coreGeoModel.floorManager).also {
            _floorManager = it
        }

    /**
     * The geotriggers info of this geo model.
     */
    public val geotriggersInfo: GeotriggersInfo
        get() = _geotriggersInfo ?: GeotriggersInfo.Factory.convertToPublic(coreGeoModel.geotriggersInfo)!!.also {
            _geotriggersInfo = it
        }

    /**
     * The initial viewpoint to display when the geo model loads.
     */
    public var initialViewpoint: Viewpoint?
        get() = _initialViewpoint ?: Viewpoint.Factory.convertToPublic(coreGeoModel.initialViewpoint).also {
            _initialViewpoint = it
        }
        set(value) {
            _initialViewpoint = value
            coreGeoModel.initialViewpoint = value?.coreViewpoint
        }

    /**
     * The [Item] containing the metadata for the GeoModel.
     */
    public var item: Item?
        get() = _item ?: Item.Factory.convertToPublic(coreGeoModel.item).also { _item = it }
        set(value) {
            _item = value
            coreGeoModel.item = value?.coreItem
        }

    /**
     * Settings for loading the geo model.
     *
     * See [LoadSettings] for settings description.
     */
    public var loadSettings: LoadSettings
        get() = _loadSettings ?: LoadSettings.Factory.convertToPublic(coreGeoModel.loadSettings)!!.also {
            _loadSettings = it
        }
        set(value) {
            _loadSettings = value
            coreGeoModel.loadSettings = value.coreLoadSettings
        }

    /**
     * The current load status.
     */
    override val loadStatus: StateFlow<LoadStatus>
        get() = loadableImpl.loadStatus

    /**
     * The type of this GeoModel.
     */
    internal val objectType: GeoModelType
        get() = GeoModelType.Factory.convertToPublic(coreGeoModel.objectType)

    /**
     * The collection of [Layer] objects.
     */
    public val operationalLayers: List<Layer>
        get() {
            return _operationalLayers ?: coreGeoModel.operationalLayers.convertToPublic<Layer>().also {
                _operationalLayers = it
            }
        }

    /**
     * The [SpatialReference] of the [GeoModel].
     */
    public val spatialReference: SpatialReference?
        get() = _spatialReference ?: SpatialReference.Factory.convertToPublic(coreGeoModel.spatialReference).also {
            _spatialReference = it
        }

    /**
     * The tables of this geo model.
     *
     * Note: [tables] is an independent list from the [operationalLayers] list.
     */
    public val tables: List<FeatureTable>
        get() {
            return _tables ?: coreGeoModel.tables.convertToPublic<FeatureTable>().also {
                _tables = it
            }
        }

    /**
     * The list of transportation networks.
     */
    public val transportationNetworks: List<TransportationNetworkDataset>
        get() = coreGeoModel.transportationNetworks.convertToPublic()

    /**
     * The version of this geo model.
     */
    public val version: String
        get() = coreGeoModel.version

    override suspend fun load(): Result<Unit> = loadableImpl.load()

    override suspend fun retryLoad(): Result<Unit> = loadableImpl.retryLoad()

    /**
     * Sets the basemap of this geo model.
     */
    public fun setBasemap(basemap: Basemap?) {
        // Keeps the flow and the core in step; null removes the basemap from the core model.
        _basemap.value = basemap
        coreGeoModel.basemap = basemap?.coreBasemap
    }

    /**
     * Turns a core geo model into its ArcGISMap or ArcGISScene wrapper.
     */
    internal object Factory : GeoModelFactory()
}
