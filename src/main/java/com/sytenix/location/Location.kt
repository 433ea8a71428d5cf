package com.sytenix.location

import com.sytenix.geometry.Point
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.instant
import com.sytenix.internal.jni.CoreLocation
import com.sytenix.internal.jni.CoreLocationSourcePropertiesKeys
import java.time.Instant

/**
 * Location data.
 *
 * This class represents a single location data point.
 */
public sealed class Location(internal val coreLocation: CoreLocation) {

    /**
     * Defaults: the timestamp is taken when create is called, lastKnown is false, and no source
     * properties are set.
     */
    public companion object {

        /**
         * Creates a new [Location] object.
         */
        public fun create(
            position: Point,
            horizontalAccuracy: Double,
            verticalAccuracy: Double,
            speed: Double,
            course: Double,
            lastKnown : Boolean = false,
            timestamp: Instant = Instant.now(),
            additionalSourceProperties: Map<String, Any> = emptyMap<String, Any>()
        ): Location =
            LocationImpl(
                position,
                horizontalAccuracy,
                verticalAccuracy,
                speed,
                course,
                lastKnown,
                timestamp,
                additionalSourceProperties
            )
    }

    internal object Factory : LocationFactory()


    /**
     * Location information source properties.
     */
    public object SourceProperties {

        /**
         * Source properties keys.
         */
        public object Keys {

            /**
             * The key for position source property.
             */
            public val POSITION_SOURCE : String = CoreLocationSourcePropertiesKeys.getPositionSource()

            /**
             * The key for satellite count property.
             */
            public val SATELLITE_COUNT : String = CoreLocationSourcePropertiesKeys.getSatelliteCount()

            /**
             * The key for floor property.
             */
            public val FLOOR : String = CoreLocationSourcePropertiesKeys.getFloor()

            /**
             * The key for floor level Id property.
             */
            public val FLOOR_LEVEL_ID : String = CoreLocationSourcePropertiesKeys.getFloorLevelId()

            /**
             * The key for transmitter count property.
             */
           public val TRANSMITTER_COUNT : String = CoreLocationSourcePropertiesKeys.getTransmitterCount()
        }

        /**
         * The position source property values.
         */
        public object Values {

            /**
             * The GNSS sensor provides the location positions.
             */
            public val POSITION_SOURCE_GNSS : String = "GNSS"

            /**
             * The WIFI sensor provides the location positions.
             */
            public val POSITION_SOURCE_WIFI : String = "WIFI"

            /**
             * The cellular signal provides the location positions.
             */
            public val POSITION_SOURCE_CELL : String = "CELL"

            /**
             * The Bluetooth signal provides the location positions.
             */
            public val POSITION_SOURCE_BLUETOOTH : String = "BLE"
        }

    }

    /**
     * Filled on the first read of additionalSourceProperties. Later reads return this same
     * converted dictionary.
     */
    private lateinit var _additionalSourceProperties : MutableDictionaryImpl<String, Any>

    /**
     * A map of information about the source of the location data.
     */
    public val additionalSourceProperties : Map<String, Any>
        get() {
            if (!::_additionalSourceProperties.isInitialized) {
                // The core dictionary is converted once per instance, not on every read.
                _additionalSourceProperties = coreLocation.additionalSourceProperties.convertToPublic()
            }
            // The cached dictionary is exposed only through the read-only Map type.
            return _additionalSourceProperties
        }

    /**
     * Cached after the first read of position, like the other lateinit backing fields here.
     */
    private lateinit var _position : Point

    /**
     * The geographic coordinates (x, y, z) of the position.
     */
    public val position: Point
        get() {
            if (!::_position.isInitialized) {
                // The core position is expected to convert to a non-null Point. A null result
                // throws here on first access.
                _position = Point.Factory.convertToPublic(coreLocation.position)!!
            }
            return _position
        }

    /**
     * Backing cache for timestamp. It is set on the first read of timestamp and never changes
     * afterwards.
     */
    public lateinit var _timestamp: Instant

    /**
     * The UTC time when this location was generated, or [Instant.MIN] if it is unknown.
     */
    public val timestamp: Instant
        get() {
            // A missing core timestamp is stored as Instant.MIN, so callers must check for that
            // value rather than null.
            if (!::_timestamp.isInitialized) {
                _timestamp = coreLocation.timestamp?.instant
                    ?: Instant.MIN
            }
            return _timestamp
        }

    /**
     * The estimated heading, or movement course, of the location data point, in degrees and
     * relative to the direction of true north.
     */
    public val course : Double
        get() = coreLocation.course

    /**
     * The horizontal accuracy, measured in meters.
     */
    public val horizontalAccuracy : Double
        get() = coreLocation.horizontalAccuracy

    /**
     * Whether the `Location` is the last known location.
     */
    public val lastKnown : Boolean
        get() = coreLocation.lastKnown

    /**
     * The type of the location object.
     */
    internal val objectType : LocationType
        get() = LocationType.Factory.convertToPublic(coreLocation.objectType)

    /**
     * The vertical accuracy, measured in meters.
     */
    public val verticalAccuracy : Double
        get() = coreLocation.verticalAccuracy

    /**
     * The estimated velocity for the location data point, in meters per second.
     */
    public val speed : Double
        get() = coreLocation.velocity

}
