package com.sytenix.location

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import com.sytenix.ArcGISEnvironment
import com.sytenix.checkApplicationContext
import com.sytenix.internal.androidextensions.toEsriLocation
import com.sytenix.internal.jni.CoreLocationDataSource
import kotlin.math.PI
import kotlin.math.abs

/**
 * A location data source that retrieves from and integrates directly with the device's system
 * location APIs and services.
 *
 * > All location updates from a SystemLocationDataSource are relayed from the Android system
 * [LocationManager] and [SensorManager]. As such, this data source does nothing until the internal
 * lifecycle method [LocationDataSource.onStart] is called, and stops with
 * [LocationDataSource.onStop]. If you do need to manually [LocationDataSource.start] or
 * [LocationDataSource.stop] the data source, take care to do so at the appropriate lifecycle
 * method of your containing activity to ensure updates don't take place in the background.
 */
public class SystemLocationDataSource(
    private var context: Context,
    private var criteria: Criteria? = null,
    private var userProvider: String? = null,
    private var minimumUpdateTimeMs: Long = 100L,
    private var minimumUpdateDistance: Float = 0f
) : LocationDataSource(CoreLocationDataSource()) {

    /**
     * Constructs a new SystemLocationDataSource using the application context of
     * [ArcGISEnvironment].
     */
    public constructor(
        criteria: Criteria? = null,
        userProvider: String? = null,
        minimumUpdateTimeMs: Long = 100L,
        minimumUpdateDistance: Float = 0f
    ) : this(
        context = ArcGISEnvironment.checkApplicationContext(),
        criteria = criteria,
        userProvider = userProvider,
        minimumUpdateTimeMs = minimumUpdateTimeMs,
        minimumUpdateDistance = minimumUpdateDistance
    )

    /**
     * Holds the last known location from the [LocationManager].
     */
    private var lastLocation: Location? = null

    private var locationManager: LocationManager? = null
    private var sensorManager: SensorManager? = null

    /**
     * Order matters: the first entry supplies the cached fix, and a single entry enables the
     * fallback in onProviderDisabled.
     */
    private val selectedLocationProviders = mutableListOf<String>()

    private val internalLocationListener = object : LocationListener {

        override fun onLocationChanged(location: Location) {
            updateCoreLocation(location)
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
            // Kept for compatibility
        }

        /**
         * Notify the function that the provider we are using is disabled and we have no other
         * provider to fall back to in order to try receiving location updates.
         */
        override fun onProviderDisabled(provider: String) {
            // Falls back only when the disabled provider is the sole one selected; with two
            // selected, the other can still deliver updates. The cached fix is sent marked as
            // fallback, with the last heading.
            if (selectedLocationProviders.contains(provider)
                && selectedLocationProviders.size == 1
            ) {
                // send message to fall back to LocationManager's last known location update
                updateCoreLocation(lastLocation, true)
            }
        }

        override fun onProviderEnabled(provider: String) {
            // Call startRequestLocationUpdates if the provider is selected again
            if (selectedLocationProviders.contains(provider)) {
                // Re-registers every selected provider with the current settings. The result is
                // ignored because this callback has nowhere to report it.
                startRequestLocationUpdates()
            }
        }

        override fun onFlushComplete(requestCode: Int) {
            // Kept for compatibility
        }
    }

    /**
     * Listeners to compass updates that calculates the heading from the attached sensors. This
     * variable is referenced to get the last heading when updating location in
     * [updateCoreLocation].
     */
    private val internalHeadingListener = object : SensorEventListener {
        private val gravity = FloatArray(3)
        private val geomagnetic = FloatArray(3)

        // Rotation values
        private val R = FloatArray(9)
        // The inclination matrix is filled by getRotationMatrix but not read afterwards.
        private val I = FloatArray(9)

        // orientation values
        private val orientation = FloatArray(3)

        private var heading = 0f
        // Read by updateCoreLocation for every location. It stays north until the first change
        // beyond the tolerance.
        var lastHeading = HEADING_NORTH
        private val rad2deg = (180.0f / PI).toFloat()

        // Degrees a new heading must differ from the last reported one before it is sent.
        private val updateTolerance = 7.5f

        override fun onSensorChanged(event: SensorEvent) {
            when (event.sensor.type) {
                // Detected an update from accelerometer
                Sensor.TYPE_ACCELEROMETER -> {
                    // Each sensor fills only its own array and the other keeps its last reading,
                    // so an event from either sensor recomputes the heading from the newest pair.
                    for (i in gravity.indices) {
                        gravity[i] = event.values[i]
                    }
                }
                // Detected an update from magnetic field
                Sensor.TYPE_MAGNETIC_FIELD -> {
                    for (i in geomagnetic.indices) {
                        geomagnetic[i] = event.values[i]
                    }
                }
            }

            // getRotationMatrix returns false when gravity is too weak to use, as with the
            // all-zero start values before the first accelerometer event. No heading is computed
            // then.
            @Suppress("DEPRECATION")
            if (SensorManager.getRotationMatrix(R, I, gravity, geomagnetic)) {
                // Compute orientation values
                @Suppress("DEPRECATION")
                SensorManager.getOrientation(R, orientation)

                // Rad to degrees
                heading = orientation[0] * rad2deg

                // getOrientation gives the azimuth in radians from -π to π, so degrees fall in
                // -180..180. Negative values are shifted into 0..360, e.g. -90 becomes 270.
                if (heading < 0) {
                    heading += 360
                }

                val deltaHeading = abs(heading - lastHeading)

                // The wraparound test treats a jump across north as the short way round. With last
                // 358 and new 2 the delta is 356, which is not below 352.5, so it counts as a 4
                // degree change and is ignored. With last 0 and new 10 the delta is 10, above 7.5,
                // so the heading is reported.
                if (deltaHeading > updateTolerance && deltaHeading < 360 - updateTolerance) {
                    lastHeading = heading
                    // update heading only if there has been a significant change
                    updateHeading(lastHeading.toDouble())
                }
            }
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
            // Kept for compatibility
        }
    }

    init {
        // These checks cover both constructors, since the secondary one delegates here.
        // requestLocationUpdates repeats them for new values.
        require(minimumUpdateTimeMs >= 0)
        require(minimumUpdateDistance >= 0)
    }

    /**
     * Function that selects the appropriate location providers using the given criteria and
     * userProvider. If the provided criteria and provider are insufficient to determine provider,
     * the SystemLocationDataSource will instead use the enabled ones of the network provider and
     * the GPS provider.
     */
    private fun selectProviders(): Result<Unit> {
        // Any previously selected providers are cleared before selecting again.
        locationManager?.let { lm ->
            selectedLocationProviders.clear()
            // enabledOnly is true, so a criteria whose best match is disabled adds nothing here.
            criteria?.let { criteria ->
                // if the best provider is disabled, then the call will not return a provider
                // but calling the function with enabledOnly set to false can return a provider
                // that is disabled
                lm.getBestProvider(criteria, true)?.let {
                    selectedLocationProviders.add(it)
                }
            }

            // The user provider is added if the device knows it, even when it is disabled. It is
            // kept alongside any provider picked by the criteria.
            userProvider?.let { provider ->
                // Adds the user-defined provider if it exists
                if (lm.allProviders.contains(provider) && !selectedLocationProviders.contains(provider)) {
                    selectedLocationProviders.add(provider)
                }
            }

            // The network and GPS fallback applies only when neither the criteria nor the user
            // provider produced a provider. Network is added first, so it supplies the cached fix.
            if (selectedLocationProviders.isEmpty()) {
                // No provider was selected, falling back to the network and GPS providers
                if (lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
                    selectedLocationProviders.add(LocationManager.NETWORK_PROVIDER)
                if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER))
                    selectedLocationProviders.add(LocationManager.GPS_PROVIDER)
            }

            // Reached when both fallback providers are disabled as well.
            if (selectedLocationProviders.isEmpty()) {
                return Result.failure(
                    IllegalStateException("No location providers were selected with the given criteria or user-defined provider.")
                )
            }
            return Result.success(Unit)
        }
        return Result.failure(
            IllegalStateException(LOCATION_MANAGER_NULL_MESSAGE)
        )
    }

    /**
     * Starts requesting location updates by registering a listener.
     */
    @SuppressLint("MissingPermission")
    private fun startRequestLocationUpdates(): Result<Unit> {
        locationManager?.let { lm ->
            // Get last known Location Update to assign to lastKnownLocation
            lastLocation = lm.getLastKnownLocation(selectedLocationProviders[0])?.apply {
                // If a long time passes and the position doesn't change, set
                // speed and bearing to 0
                speed = 0f
                bearing = 0f
            }
            try {
                // All providers share one listener, so their updates arrive interleaved and pass
                // through the accuracy filter in updateCoreLocation. Callbacks run on the
                // context's main looper.
                selectedLocationProviders.forEach { provider ->
                    lm.requestLocationUpdates(
                        provider, minimumUpdateTimeMs,
                        minimumUpdateDistance, internalLocationListener,
                        this@SystemLocationDataSource.context.mainLooper
                    )
                }
            } catch (securityException: Throwable) {
                // Need to handle SecurityException
                return Result.failure(
                    IllegalStateException("Could not start requesting location updates. Does this app have location permissions?")
                )
            }
            return Result.success(Unit)
        }
        return Result.failure(
            IllegalStateException(LOCATION_MANAGER_NULL_MESSAGE)
        )
    }

    /**
     * Starts requesting heading updates by registering a listener to sensor events.
     */
    private fun startUpdateHeading() {
        // getDefaultSensor returns null when the device lacks that sensor. Registration then fails
        // and no heading is computed, since both readings are needed.
        sensorManager?.apply {
            registerListener(
                internalHeadingListener,
                getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_UI
            )
            registerListener(
                internalHeadingListener,
                getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                SensorManager.SENSOR_DELAY_UI
            )
        }
    }

    /**
     * Removes a listener to sensor events, stopping heading updates.
     */
    private fun stopUpdateHeading() {
        // One call removes the listener from both sensors.
        sensorManager?.unregisterListener(internalHeadingListener)
    }

    /**
     * Updates the core location in this SystemLocationDataSource. Converts [newLocation] and
     * relays the resulting location details to the core data source.
     *
     * @param newLocation the updated [Location] from the [LocationManager]
     * @param fallback a flag to indicate whether the device is using its last known location
     * update because it lost connection with the location providers.
     */
    private fun updateCoreLocation(newLocation: Location?, fallback: Boolean = false) {
        // Null when a fallback is requested but no cached fix existed.
        if (newLocation == null) {
            return
        }
        // A network update is dropped when the last location came from GPS and the network
        // update is much less accurate.
        if (lastLocation != null && newLocation.provider == LocationManager.NETWORK_PROVIDER) {
            if (lastLocation!!.provider == LocationManager.GPS_PROVIDER) {
                // With a GPS fix of 10 m accuracy, a network fix of 25 m exceeds 20 and is
                // dropped. A network fix of 18 m is accepted and replaces the GPS fix.
                if (newLocation.accuracy > lastLocation!!.accuracy * ACCURACY_LOCATION_FACTOR) {
                    return
                }
            }
        }
        // Only accepted updates become lastLocation, so a dropped network fix never weakens the
        // reference the filter above compares against.
        lastLocation = newLocation
        updateLocation(
            newLocation.toEsriLocation(fallback, internalHeadingListener.lastHeading)
        )
    }

    override suspend fun onStart(): Result<Unit> {
        // The managers are looked up on start rather than at construction, so they stay null until
        // the first start.
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            ?: return Result.failure(IllegalStateException(LOCATION_MANAGER_NULL_MESSAGE))
        locationManager = manager
        // A null SensorManager turns the heading calls into no-ops, and the reported heading stays
        // north.
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?

        // select the location providers that should be used to retrieve the location updates
        selectProviders().onFailure { return Result.failure(it) }
        // Providers must be selected before requesting updates, since the request reads the first
        // selected provider. Heading updates start only after location updates are registered; a
        // failure above leaves the sensors untouched.
        startRequestLocationUpdates().onFailure { return Result.failure(it) }

        startUpdateHeading()
        return Result.success(Unit)
    }

    override suspend fun onStop() {
        // Removes the listener from every provider it was registered with.
        locationManager?.removeUpdates(internalLocationListener)
        stopUpdateHeading()
    }

    /**
     * Requests location updates with the given parameters. A [LocationDataSource] must be
     * [Started][LocationDataSourceStatus.Started] for requesting location updates to be
     * successful.
     *
     * @param criteria The selection criteria used to decide which location provider to use
     * @param provider A user-defined location provider. It is only used if it is one of the
     * providers available in the [LocationManager]
     * @param minimumUpdateTimeMs Minimum time interval in milliseconds between updates
     * @param minimumUpdateDistance Minimum distance interval in meters between updates
     *
     * @throws IllegalArgumentException if the time or distance between updates are negative
     * @return A Result containing [Unit] if the request was successful, a [Throwable] otherwise.
     */
    public fun requestLocationUpdates(
        criteria: Criteria? = null,
        provider: String? = null,
        minimumUpdateTimeMs: Long = 100L,
        minimumUpdateDistance: Float = 0f
    ): Result<Unit> {
        require(minimumUpdateTimeMs >= 0)
        require(minimumUpdateDistance >= 0)
        // Arguments are validated before the status check, so a negative value throws even when
        // the data source is not started.
        if (status.value != LocationDataSourceStatus.Started) {
            return Result.failure(
                IllegalStateException("Request location updates can only be used when the SystemLocationDataSource is Started")
            )
        }
        // The new values are stored so that later re-registrations, in onProviderEnabled or on a
        // restart, use them too.
        this.criteria = criteria
        this.userProvider = provider
        this.minimumUpdateTimeMs = minimumUpdateTimeMs
        this.minimumUpdateDistance = minimumUpdateDistance
        // Selection clears the list first, so the new criteria replace the previous providers
        // rather than adding to them.
        selectProviders().onFailure { return Result.failure(it) }
        locationManager?.removeUpdates(internalLocationListener)
        return startRequestLocationUpdates()
    }

    public companion object {
        /**
         * The WKID value for a 2D position expressed in WGS 84.
         */
        internal const val WKID_WGS_84 = 4326

        /**
         * The WKID value used to identify a vertical coordinate system which is based on the
         * WGS84 ellipsoid.
         */
        internal const val WKID_WGS_84_VERTICAL = 115700

        /** The string constants reserved for the location provider keys */
        @Suppress("UNUSED")
        internal const val NETWORK_LOCATION_TYPE = "networkLocationType"
        @Suppress("UNUSED")
        internal const val SATELLITES = "satellites"
        /**
         * The variable is used to determine if a location update received from the LocationManager
         * should update the LocationDataSource and consequently update the live LocationDisplay.
         */
        internal const val ACCURACY_LOCATION_FACTOR = 2.0

        /**
         * Default heading in north.
         */
        internal const val HEADING_NORTH = 0f

        /**
         * The error message of calling [startRequestLocationUpdates] before the initialization of
         * [locationManager]
         */
        internal const val LOCATION_MANAGER_NULL_MESSAGE =
            "LocationManager was null. This is probably because the ArcGISEnvironment.applicationContext was not set."
    }
}
