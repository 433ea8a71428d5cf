package com.sytenix.internal.location.indoors

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.sytenix.internal.jni.CoreSensorType
import java.time.Instant
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Provides motion sensor information from the device's accelerometer, gyroscope, and magnetometer.
 *
 * @property context the application context to use for getting the sensor manager
 */
internal class MotionSensorProvider(private val context: Context) : SensorEventListener {

    /**
     * Structure for tracking sensor data and timestamps.
     */
    data class SensorData(
        val type: Int,
        val scanFinishedTimestamp: Instant,
        val x: Float,
        val y: Float,
        val z: Float
    )

    /**
     * Delay between sensor updates in microseconds.
     * Set to 5ms which corresponds to ~200Hz sensor data.
     */
    private val sensorDelay = 5000

    /**
     * Sensor maximum report latency in microseconds.
     * Set to 5000 microseconds (5ms).
     */
    private val maxReportLatency = 5000

    /**
     * The sensor manager to use for sensor updates.
     */
    private val sensorManager by lazy {
        // A missing or unexpected service yields null instead of throwing; starting then fails
        // with a Result and stopping returns null.
        context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
    }

    /**
     * The accelerometer sensor.
     */
    private val accelerometer: Sensor? by lazy {
        sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    }

    /**
     * The gyroscope sensor.
     */
    private val gyroscope: Sensor? by lazy {
        sensorManager?.getDefaultSensor(Sensor.TYPE_GYROSCOPE)
    }

    /**
     * The magnetometer sensor.
     */
    private val magnetometer: Sensor? by lazy {
        sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
    }

    /**
     * Holds only the latest reading and is null until the first event, so a slow collector misses
     * intermediate readings.
     */
    private val _sensorDataReceived = MutableStateFlow<SensorData?>(null)

    /**
     * Provides sensor data as it is received and their process timestamp.
     */
    val sensorDataReceived: StateFlow<SensorData?> = _sensorDataReceived.asStateFlow()

    /**
     * Gets the sensor object corresponding to the given [CoreSensorType].
     */
    private fun getSensor(sensorType: CoreSensorType): Sensor? {
        // Any other core sensor type maps to null, so starting it reports the device as lacking
        // that sensor.
        return when (sensorType) {
            CoreSensorType.ACCELEROMETER -> accelerometer
            CoreSensorType.GYROSCOPE -> gyroscope
            CoreSensorType.MAGNETOMETER -> magnetometer
            else -> null
        }
    }

    /**
     * SensorEventListener implementation to handle sensor accuracy changes.
     * Unused.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit

    /**
     * SensorEventListener implementation called when sensor data is available.
     *
     * Publishes the latest motion sensor data to [sensorDataReceived].
     */
    override fun onSensorChanged(event: SensorEvent?) {
        if (event == null) return
        // All three supported sensor types report x, y and z in the first three values.
        val x = event.values[0]
        val y = event.values[1]
        val z = event.values[2]
        // Stamps the time the event is handled rather than the event's own timestamp.
        val scannedAtInstant = Instant.now()

        // Observable fires whenever new sensor data needs to be processed.
        _sensorDataReceived.value = SensorData(event.sensor.type, scannedAtInstant, x, y, z)
    }

    /**
     * Starts the sensor updates for a given [CoreSensorType].
     *
     * @param sensorType The type of sensor to start updates for.
     * @return A [Result] indicating if the sensor updates were successfully started.
     */
    fun startSensorUpdates(sensorType: CoreSensorType): Result<Unit> {
        val sensorManager = sensorManager
            ?: return Result.failure(Exception("Start failed. SENSOR_SERVICE is not available."))
        val sensor = getSensor(sensorType) ?:
            return Result.failure(Exception("Start failed. The device does not have an ${sensorType.name}."))
        // One listener serves every started sensor, and readings are told apart by sensor type. A
        // 5000 µs delay asks for about 200 updates per second, with batching held back at most 5
        // ms.
        return if (sensorManager.registerListener(this, sensor, sensorDelay, maxReportLatency)) {
            Result.success(Unit)
        } else {
            Result.failure(Exception("Failed to start ${sensor.name}."))
        }
    }

    /**
     * Stops the sensor updates for a given [CoreSensorType].
     *
     * @param sensorType The type of sensor to stop updates for.
     * @return null if the sensor manager is not available.
     */
    fun stopSensorUpdates(sensorType: CoreSensorType): Unit? {
        val sensorManager = sensorManager ?: return null
        // unregisterListener returns Unit, so the result is null only when the service is missing.
        return sensorManager.unregisterListener(this, getSensor(sensorType))
    }
}
