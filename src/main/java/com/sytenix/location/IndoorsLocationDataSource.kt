/*
 * Wraps a native indoor positioning data source and feeds it readings from the device's GPS,
 * iBeacon, Wi-Fi and motion-sensor providers. The native side decides when each sensor runs by
 * calling back through the enable and disable listeners. Those listeners start or stop the
 * matching provider on ArcGISEnvironment.scope and then report any error back to the native
 * object. Separately, onStart launches one job whose child collectors turn each provider emission
 * into a push call, and onStop cancels that job. Warning changes reach the warning StateFlow
 * through the static onWarningChanged.
 */
package com.sytenix.location

import android.content.Context
import android.hardware.Sensor
import com.sytenix.ArcGISEnvironment
import com.sytenix.Guid
import com.sytenix.checkApplicationContext
import com.sytenix.data.ArcGISFeatureTable
import com.sytenix.data.FeatureTable
import com.sytenix.internal.convertToPublic
import com.sytenix.internal.jni.CoreDisableSensorRequestCallbackListener
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreEnableSensorRequestCallbackListener
import com.sytenix.internal.jni.CoreIndoorsLocationDataSource
import com.sytenix.internal.jni.CoreSensorType
import com.sytenix.geotriggers.WarningChangedCallback
import com.sytenix.internal.jni.CoreError
import com.sytenix.internal.location.indoors.LocationProvider
import com.sytenix.internal.location.indoors.MotionSensorProvider
import com.sytenix.internal.location.indoors.RadioProvider
import com.sytenix.internal.location.indoors.WifiProvider
import com.sytenix.internal.platformextensions.getCoreDateTime
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.wrapping.WrapperCachingFactory
import java.time.Instant
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A location data source that generates locations from indoor positioning data and the device sensors.
 */
public class IndoorsLocationDataSource internal constructor(
    internal val coreIndoorsLocationDataSource: CoreIndoorsLocationDataSource,
    addToCache: Boolean
) : LocationDataSource(coreIndoorsLocationDataSource) {

    /**
     * Optional tables and id default to null and are passed to the native object as null. The
     * primary constructor, with its property initializers and init block, runs before this body,
     * so callbacks are registered before the providers exist.
     */
    public constructor(
        positioningTable: FeatureTable,
        pathwaysTable: ArcGISFeatureTable? = null,
        levelsTable: ArcGISFeatureTable? = null,
        positioningId: Guid? = null
    ) : this(CoreIndoorsLocationDataSource(positioningTable.coreFeatureTable, pathwaysTable?.coreArcGISFeatureTable, levelsTable?.coreArcGISFeatureTable, positioningId?.coreGuid), true) {
        // Only this constructor fills the backing fields and providers; a wrapper made through the
        // internal constructor keeps them null, so its sensor requests and collectors do nothing.
        ArcGISEnvironment.checkApplicationContext()
        _positioningTable = positioningTable
        _positioningId = positioningId
        _pathwaysTable = pathwaysTable
        _levelsTable = levelsTable

        // The !! throws NullPointerException if the environment still has no application context
        // at this point.
        val applicationContext = ArcGISEnvironment.applicationContext!!
        setupProvider(applicationContext)
    }

    /**
     * Set once by setupProvider; every use goes through ?. so a null provider turns start, stop
     * and collection into no-ops.
     */
    private var locationProvider: LocationProvider? = null
    private var wifiProvider: WifiProvider? = null
    private var motionSensorProvider: MotionSensorProvider? = null
    private var radioProvider: RadioProvider? = null

    public val positioningTable: FeatureTable
        get() {
            // Throws IllegalStateException when the wrapper was built through the internal
            // constructor, which never assigns this table.
            check(::_positioningTable.isInitialized)
            return _positioningTable
        }
    private lateinit var _positioningTable: FeatureTable

    /**
     * Seeded with the native object's warning at construction time; later changes arrive only
     * through onWarningChanged.
     */
    private val _warning = MutableStateFlow(coreIndoorsLocationDataSource.warning?.convertToPublic())

    public val warning: StateFlow<Throwable?>
        get() = _warning.asStateFlow()

    /** Called by platform specific location provider. */
    private fun pushiBeaconReading(scanFinishedTimestamp: Instant, deviceId: String, rssi: Int) {
        coreIndoorsLocationDataSource.pushiBeaconReading(
            scanFinishedTimestamp.getCoreDateTime(),
            deviceId,
            rssi)
    }

    /** Called by platform specific location provider. */
    private fun pushAccelerometerReading(scanFinishedTimestamp: Instant, x: Double, y: Double, z: Double) {
        coreIndoorsLocationDataSource.pushAccelerometerReading(
            scanFinishedTimestamp.getCoreDateTime(),
            x,
            y,
            z
        )
    }

    /** Called by platform specific location provider. */
    private fun pushGyroscopeReading(scanFinishedTimestamp: Instant, x: Double, y: Double, z: Double) {
        coreIndoorsLocationDataSource.pushGyroscopeReading(
            scanFinishedTimestamp.getCoreDateTime(),
            x,
            y,
            z
        )
    }

    /** Called by platform specific location provider. */
    private fun pushMagnetometerReading(scanFinishedTimestamp: Instant, x: Double, y: Double, z: Double) {
        coreIndoorsLocationDataSource.pushMagnetometerReading(
            scanFinishedTimestamp.getCoreDateTime(),
            x,
            y,
            z
        )
    }

    /** Forwards a motion sensor reading to the matching push method by its Android sensor type. */
    private fun pushSensorData(type: Int, scanFinishedTimestamp: Instant, x: Double, y: Double, z: Double) {
        // Any other sensor type is dropped without a push, e.g. a reading whose type is
        // Sensor.TYPE_LIGHT goes nowhere, while Sensor.TYPE_GYROSCOPE reaches
        // pushGyroscopeReading.
        when (type) {
            Sensor.TYPE_ACCELEROMETER -> pushAccelerometerReading(scanFinishedTimestamp, x, y, z)
            Sensor.TYPE_MAGNETIC_FIELD -> pushMagnetometerReading(scanFinishedTimestamp, x, y, z)
            Sensor.TYPE_GYROSCOPE -> pushGyroscopeReading(scanFinishedTimestamp, x, y, z)
        }
    }

    /** Called by platform specific location provider. */
    private fun pushWifiScan(scanFinishedTimestamp: Instant, wifiReadings: Iterable<WifiReading>) {
        // The readings are packed into a native array typed as Wi-Fi reading elements before being
        // pushed with the scan's finish time.
        coreIndoorsLocationDataSource.pushWifiScan(
            scanFinishedTimestamp.getCoreDateTime(),
            wifiReadings.createCoreArray(CoreElementType.WIFIREADING)
        )
    }

    /** Called by platform specific location provider. */
    private fun pushGpsLocation(location: Location) {
        coreIndoorsLocationDataSource.pushGPSLocation(location.coreLocation)
    }

    /** Handles a request of the core data source to disable the given sensor. */
    private suspend fun disableSensor(sensorType: CoreSensorType) {
        var sensorDisableError: Throwable? = null
        when (sensorType) {
            // A provider's stop Result is reduced to its exception, so success or a missing
            // provider both leave the error null.
            CoreSensorType.IBEACON -> {
                sensorDisableError =
                    radioProvider?.stop()?.exceptionOrNull()
            }

            CoreSensorType.WIFI -> {
                wifiProvider?.stop()
            }

            CoreSensorType.GPS -> {
                sensorDisableError =
                    locationProvider?.stop()?.exceptionOrNull()
            }

            // Motion sensors report no error back; the sensor type is forwarded so the provider
            // can stop just that one sensor.
            CoreSensorType.ACCELEROMETER -> {
                motionSensorProvider?.stopSensorUpdates(sensorType = sensorType)
            }

            CoreSensorType.GYROSCOPE -> {
                motionSensorProvider?.stopSensorUpdates(sensorType = sensorType)
            }

            CoreSensorType.MAGNETOMETER -> {
                motionSensorProvider?.stopSensorUpdates(sensorType = sensorType)
            }

            else -> {
                // Other sensor types are not handled
            }
        }
        // The native object is always answered, even for unhandled types, which get a null error.
        coreIndoorsLocationDataSource.handleDisableSensorRequest(
            sensorType,
            sensorDisableError
        )
    }

    /** Handles a request of the core data source to enable the given sensor. */
    private suspend fun enableSensor(sensorType: CoreSensorType) {
        var sensorEnableError: Throwable? = null
        // Mirrors disableSensor: a failed start Result becomes the error reported to the native
        // object, and a null provider reports success.
        when(sensorType) {
            CoreSensorType.IBEACON -> {
                sensorEnableError =
                    radioProvider?.start()?.exceptionOrNull()
            }

            CoreSensorType.WIFI -> {
                sensorEnableError =
                    wifiProvider?.start()?.exceptionOrNull()
            }

            CoreSensorType.GPS -> {
                sensorEnableError =
                    locationProvider?.start()?.exceptionOrNull()
            }

            CoreSensorType.ACCELEROMETER -> {
                motionSensorProvider?.startSensorUpdates(sensorType = sensorType)
            }

            CoreSensorType.GYROSCOPE -> {
                motionSensorProvider?.startSensorUpdates(sensorType = sensorType)
            }

            CoreSensorType.MAGNETOMETER -> {
                motionSensorProvider?.startSensorUpdates(sensorType = sensorType)
            }

            else -> {
                // Other sensor types are not handled
            }
        }
        // Sent after the start attempt finishes, so the native side learns the outcome only once
        // the suspend call returns.
        coreIndoorsLocationDataSource.handleEnableSensorRequest(sensorType, sensorEnableError)
    }

    override suspend fun onStart(): Result<Unit> {
        // Sensors are started and stopped on request of the core data source; only the reading
        // collectors follow start and stop.
        collectorJob?.cancel()
        // Cancelling the previous job first means a repeated start never leaves two collectors
        // pushing every reading twice.
        collectorJob = launchCollectors()
        // Always succeeds, since nothing here waits on a sensor.
        return Result.success(Unit)
    }

    override suspend fun onStop() {
        // Sensors are started and stopped on request of the core data source
        collectorJob?.cancel()
        // Cleared so a later onStart finds no job to cancel.
        collectorJob = null
    }

    /**
     * Holds the parent of all collector coroutines; null while stopped.
     */
    private var collectorJob: Job? = null

    /**
     * Creates each provider once per wrapper; motion and Wi-Fi providers need the application
     * context, the others do not.
     */
    private fun setupProvider(applicationContext: Context) {
        // location
        locationProvider = LocationProvider()

        // iBeacon
        radioProvider = RadioProvider()

        // motion sensor
        motionSensorProvider = MotionSensorProvider(applicationContext)

        // wi-fi
        wifiProvider = WifiProvider(applicationContext)
    }

    /** Collects the provider readings in a job that onStop cancels. */
    private fun launchCollectors(): Job = ArcGISEnvironment.scope.launch {
        // location
        locationProvider?.locationChanged?.onEach { location ->
            pushGpsLocation(location)
        }?.launchIn(this)

        // iBeacon
        // Null emissions carry no reading and are skipped. The same applies to the motion
        // sensor and Wi-Fi flows below.
        radioProvider?.iBeaconDataReceived?.onEach { iBeaconDataContainer ->
            if (iBeaconDataContainer == null) return@onEach
            // The container's name is what is pushed as the device id.
            pushiBeaconReading(iBeaconDataContainer.scanFinishedTimestamp, iBeaconDataContainer.name, iBeaconDataContainer.rssi)
        }?.launchIn(this)

        // motion sensor
        motionSensorProvider?.sensorDataReceived?.onEach { sensorDataContainer ->
            if (sensorDataContainer == null) return@onEach
            pushSensorData(sensorDataContainer.type, sensorDataContainer.scanFinishedTimestamp, sensorDataContainer.x.toDouble(),
                sensorDataContainer.y.toDouble(), sensorDataContainer.z.toDouble())
        }?.launchIn(this)

        // wi-fi
        wifiProvider?.wifiDataReceived?.onEach { wifiDataContainer ->
            if (wifiDataContainer == null) return@onEach
            // Pushed with the container's scan finish time, so every reading in one scan shares
            // the same timestamp.
            pushWifiScan(wifiDataContainer.scanFinishedTimestamp, wifiDataContainer.wifiReadings)
        }?.launchIn(this)
    }

    /**
     * Assigned only in the public constructor; they stay null for wrappers created by Factory.
     */
    private var _pathwaysTable: ArcGISFeatureTable? = null
    private var _levelsTable: ArcGISFeatureTable? = null
    private var _positioningId: Guid? = null

    public val pathwaysTable: ArcGISFeatureTable?
        get() = _pathwaysTable

    public val levelsTable: ArcGISFeatureTable?
        get() = _levelsTable

    public val positioningId: Guid?
        get() = _positioningId

    /**
     * Registered with the native object in init below; it routes warning changes to the
     * companion's onWarningChanged.
     */
    private val warningChangedCallbackListener = WarningChangedCallback(1, this)

    /**
     * The native callback returns at once; the suspend stop runs later on ArcGISEnvironment.scope,
     * outside collectorJob, so onStop does not cancel it.
     */
    private val requestDisableSensorCallbackListener = CoreDisableSensorRequestCallbackListener {
        ArcGISEnvironment.scope.launch {
            disableSensor(it)
        }
    }

    /**
     * Same pattern as the disable listener, with the answer given by enableSensor through
     * handleEnableSensorRequest.
     */
    private val requestEnableSensorCallbackListener = CoreEnableSensorRequestCallbackListener {
        ArcGISEnvironment.scope.launch {
            enableSensor(it)
        }
    }

    /**
     * Runs as part of the primary constructor, after the property initializers above, so all three
     * listeners exist before they are registered.
     */
    init {
        if (addToCache) {
            // The public constructor passes true, registering this wrapper with Factory under its
            // native object.
            Factory.cache(coreIndoorsLocationDataSource, this)
        }
        coreIndoorsLocationDataSource.setWarningChangedCallback(warningChangedCallbackListener)
        coreIndoorsLocationDataSource.setRequestDisableSensorCallback(requestDisableSensorCallbackListener)
        coreIndoorsLocationDataSource.setRequestEnableSensorCallback(requestEnableSensorCallbackListener)
    }

    /**
     * Builds or reuses wrappers keyed by the native object, through the constructor reference it
     * is given.
     */
    internal object Factory :
        WrapperCachingFactory<CoreIndoorsLocationDataSource, IndoorsLocationDataSource>(
            ::IndoorsLocationDataSource
        )

    /**
     * onWarningChanged is static so the callback can reach it without a companion instance.
     */
    public companion object {
        /** Called through [WarningChangedCallback] when the core data source's warning changes. */
        @JvmStatic
        public fun onWarningChanged(dataSource: IndoorsLocationDataSource, warning: CoreError?) {
            // A null warning clears the flow's value; assigning a value equal to the current one
            // emits nothing, as StateFlow conflates equal values.
            dataSource._warning.value = warning?.convertToPublic()
        }
    }
}
