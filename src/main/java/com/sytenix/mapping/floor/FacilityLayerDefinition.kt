package com.sytenix.mapping.floor

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreFacilityLayerDefinition
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl

/**
 * Defines the facility layer for facility-aware maps.
 *
 * The facility layer is either a point-based feature layer or a polygon-based feature layer
 * and defines how the layer's features are interpreted for the facility filter on the map.
 * If the facility layer is a point-based feature layer, then the layer's features are
 * interpreted to be Facilities. If the facility layer is a polygon-based layer,
 * then the layer's features are interpreted to be either Facility Areas or Space Outlines.
 */
public class FacilityLayerDefinition internal constructor(
    internal val coreFacilityLayerDefinition: CoreFacilityLayerDefinition
) : JsonSerializable by JsonSerializableImpl(coreFacilityLayerDefinition) {

    /**
     * Lazily filled caches of the JSON dictionaries. Each is converted from the core definition on
     * first read only.
     */
    private lateinit var _unknownJson: MutableDictionaryImpl<String, Any?>
    private lateinit var _unsupportedJson: MutableDictionaryImpl<String, Any?>

    /**
     * Constructs a facility layer definition that is used in a map for interpretation
     * and for facility filtering.
     *
     * @param layerId ID of the layer in a feature service or, if the layer is an .mmpk file,
     * the index of the layer
     * @param facilityIdField the name of the field in the facility features that contains
     * the facility ID. The facility ID is used as a value in the facility data.
     * @param nameField the name of the field that contains the facility names.
     * @param siteIdField the name of the field in the facility features that contains the site ID.
     * If the facility belongs to a site, the value in this field is the site ID. Otherwise,
     * if there is no site for the facility, the value in this field should be empty.
     */
    public constructor(
        layerId: String,
        facilityIdField: String,
        nameField: String,
        siteIdField: String
    ) : this(
        CoreFacilityLayerDefinition(
            layerId, facilityIdField, nameField, siteIdField
        )
    )

    /**
     * The name of the field in the facility features that contains the facility ID.
     * The facility ID is used as a value in the facility data.
     */
    public val facilityIdField: String
        get() = coreFacilityLayerDefinition.facilityIdField

    /**
     * ID of the layer in a feature service or, if the layer is an .mmpk file,
     * the index of the layer.
     */
    public val layerId: String
        get() = coreFacilityLayerDefinition.layerId

    /**
     * The name of the field in the facility features that contains the facility name.
     */
    public val nameField: String
        get() = coreFacilityLayerDefinition.nameField

    /**
     * The name of the field in the facility features that contains the site ID.
     * If the facility belongs to a site, the value in this field is the site ID.
     * Otherwise, if there is no site for the facility, the value in this field should be empty.
     */
    public val siteIdField: String
        get() = coreFacilityLayerDefinition.siteIdField

    /**
     * A JSON object containing any JSON elements that were not recognized when
     * the `FacilityLayerDefinition` was created from a JSON string.
     */
    internal val unknownJson: Map<String, Any?>
        get() {
            // After the first read the cached map is returned without consulting the core
            // definition again.
            if (!::_unknownJson.isInitialized) {
                _unknownJson = coreFacilityLayerDefinition.unknownJSON.convertToPublic()
            }
            return _unknownJson
        }

    /**
     * When reading JSON data, unsupported elements may cause this `FacilityLayerDefinition`
     * not to be compatible with the current software version. This returns the JSON data
     * for such unsupported elements.
     */
    internal val unsupportedJson: Map<String, Any?>
        get() {
            // Same caching as unknownJson. The conversion happens once, and later reads return
            // that instance.
            if (!::_unsupportedJson.isInitialized) {
                _unsupportedJson = coreFacilityLayerDefinition.unsupportedJSON.convertToPublic()
            }
            return _unsupportedJson
        }

    /**
     * Wraps a core definition in a new FacilityLayerDefinition through the internal constructor.
     */
    internal object Factory :
        WrappingFactory<CoreFacilityLayerDefinition, FacilityLayerDefinition>(
            ::FacilityLayerDefinition
        )

    /**
     * Internal, so JSON parsing through this helper is only reachable within the module.
     */
    internal companion object {

        /**
         * Returns null for any Throwable thrown while parsing or wrapping, including non-format
         * errors.
         */
        fun fromJsonOrNull(json: String): FacilityLayerDefinition? = try {
            Factory.convertToPublic(
                CoreFacilityLayerDefinition.fromJSON(json)
            )
        } catch (e: Throwable) {
            null
        }
    }
}
