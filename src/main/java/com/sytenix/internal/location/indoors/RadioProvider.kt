package com.sytenix.internal.location.indoors

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.Build

import com.sytenix.ArcGISEnvironment
import com.sytenix.internal.androidextensions.checkPermissions
import com.sytenix.internal.jni.CoreSensorType

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

import java.nio.Buffer
import java.nio.ByteBuffer
import java.time.Instant
import java.util.UUID

/**
 * The [RadioProvider] class extends the [ScanCallback] class provided by the Bluetooth
 * package.
 *
 * The [RadioProvider] is responsible for detecting nearby BLE devices of type `iBeacon`.
 * The iBeacon devices are identified during a scan by their uuid, major, and minor values.
 * For each scan result, a timestamp, a name made of the uuid, major, and minor values,
 * and a radio signal strength indicator (RSSI) are published through [iBeaconDataReceived].
 */
@Suppress("UNUSED_PARAMETER")
internal class RadioProvider : ScanCallback() {

    /**
     * A bluetooth adapter is the local Bluetooth radio. It is used to perform fundamental
     * Bluetooth tasks such as initiate device discovery.
     */
    private val bluetoothAdapter: BluetoothAdapter? by lazy {
        // Lazy, so it can read bluetoothManager declared below. It is null when there is no
        // application context or no Bluetooth service.
        bluetoothManager?.adapter
    }

    /**
     * The Bluetooth Manager is a high-level Bluetooth manager that handles Bluetooth functionality.
     */
    private val bluetoothManager: BluetoothManager? by lazy {
        val context = ArcGISEnvironment.applicationContext
        context?.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
    }

    /**
     * A scanner for bluetooth devices.
     */
    private val bluetoothLeScanner: BluetoothLeScanner?
        // Read on each access: the adapter gives none while Bluetooth is off, and one once it is on.
        get() = bluetoothAdapter?.bluetoothLeScanner

    /**
     * The mode of the ScanSettings.
     */
    private val scanMode = ScanSettings.SCAN_MODE_LOW_LATENCY

    /**
     * A private mutable StateFlow that holds the most recent [IBeaconData].
     * The StateFlow holds a value once a scan result has been received.
     */
    private val _iBeaconDataReceived = MutableStateFlow<IBeaconData?>(null)
    val iBeaconDataReceived = _iBeaconDataReceived.asStateFlow()

    override fun onBatchScanResults(results: MutableList<ScanResult>?) {
        super.onBatchScanResults(results)
    }

    /**
     * Restarts through start and discards its Result, so a failed restart is not reported
     * anywhere. An error that a restart meets again at once restarts nothing: a scan already
     * started runs on, and a scan unsupported or started too often fails the same way.
     */
    override fun onScanFailed(errorCode: Int) {
        super.onScanFailed(errorCode)
        // restart the scan
        if (errorCode != SCAN_FAILED_ALREADY_STARTED && errorCode != SCAN_FAILED_FEATURE_UNSUPPORTED &&
            errorCode != SCAN_FAILED_SCANNING_TOO_FREQUENTLY) start()
    }

    /**
     * When a new scan result is available, its iBeaconData is published.
     * The scan results are filtered to include only iBeacon devices.
     * The uuid, major, and minor are combined into a single upper-case string
     * that serves as the unique id of the iBeacon.
     */
    override fun onScanResult(callbackType: Int, result: ScanResult?) {
        super.onScanResult(callbackType, result)

        if (result == null) {
            return
        }

        val iBeacon = result.scanRecord?.let { data ->
            val bytes: ByteArray? = data.bytes
            bytes?.let { scanRecordBytes ->
                // advertisements that are too short to hold an iBeacon payload are skipped
                try {
                    IBeacon.fromScanRecord(scanRecordBytes)
                } catch (e: IndexOutOfBoundsException) {
                    null
                }
            }
        }

        // Only a decoded iBeacon updates the flow. Any other advertisement leaves the last value
        // in place.
        iBeacon?.let {
            // For uuid 01234567-89ab-cdef-0123-456789abcdef with major 10 and minor 3, the name is
            // 01234567-89AB-CDEF-0123-456789ABCDEF.10.3.
            _iBeaconDataReceived.value = IBeaconData(
                scanFinishedTimestamp = Instant.now(),
                name = "${it.uuid}.${it.major}.${it.minor}".uppercase(),
                rssi = result.rssi
            )
        }
    }

    @Suppress("DEPRECATION")
    @SuppressLint("MissingPermission")
    fun start(): Result<Unit> {

        // check permissions
        val exception = CoreSensorType.IBEACON.checkPermissions(
            ArcGISEnvironment.applicationContext
        ).exceptionOrNull()
        if (exception != null) {
            return Result.failure(exception)
        }

        // Bluetooth Adapter is required
        val bluetoothAdapter = bluetoothAdapter ?: return Result.failure(
            IllegalStateException("BluetoothAdapter is not available.")
        )

        // The adapter should be enabled to proceed
        if (!bluetoothAdapter.isEnabled) {
            // Above Android 11, a disabled adapter is returned as a failure. On older versions,
            // enable is requested and setup continues without waiting for the radio to come on.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                return Result.failure(
                    IllegalStateException("Bluetooth is not enabled.")
                )
            }
            bluetoothAdapter.enable()
        }

        // A scan requires a Bluetooth Scanner
        val bluetoothLeScanner = bluetoothLeScanner ?: return Result.failure(
            IllegalStateException("BluetoothScanner is not available.")
        )

        // configure scan settings
        val settings = ScanSettings.Builder().apply {
            setScanMode(scanMode)
            // A delay of 0 delivers each result at once to onScanResult instead of batching them
            // into onBatchScanResults.
            setReportDelay(0)
        }.build()

        // No filters: all devices are scanned and iBeacons are picked out in onScanResult
        val filters: List<ScanFilter>? = null

        // Exceptions thrown by startScan become a failure. Errors reported later arrive in
        // onScanFailed.
        return runCatching {
            bluetoothLeScanner.startScan(filters, settings, this@RadioProvider)
        }
    }

    @SuppressLint("MissingPermission")
    fun stop(): Result<Unit> {
        // With no adapter or scanner, no scan can be running, so stopping counts as success.
        if (bluetoothAdapter == null || bluetoothLeScanner == null) {
            return Result.success(Unit)
        }

        return runCatching {
            bluetoothLeScanner!!.stopScan(this@RadioProvider)
        }
    }

    /**
     * A class representing iBeacon device information used to provide iBeacon positioning data.
     */
    internal data class IBeaconData(
        val scanFinishedTimestamp: Instant,
        val name: String,
        val rssi: Int
    )

    /**
     * An iBeacon advertisement: its major, minor, uuid, and transmission power.
     */
    data class IBeacon(
        val major: Int = 0,
        val minor: Int = 0,
        val uuid: String? = null,
        val txPower: Int = 0
    ) {

        companion object {
            /**
             * This is 65536. Adding it to a negative short reads the value as unsigned, so values
             * span 0 to 65535.
             */
            private const val MAX_NUMBER_OF_MINOR_MAJOR = 1 shl 16
            private const val BYTE_START_POSITION = 5
            private val IBEACON_PATTERN = byteArrayOf(
                0x4C.toByte(),
                0x00.toByte(),
                0x02.toByte(),
                0x15.toByte()
            )

            /**
             * Copies from scanRecord starting at index BYTE_START_POSITION + from into a new
             * big-endian buffer at position 0. The caller then reads the field with getLong or
             * getShort. Throws IndexOutOfBoundsException when the record is too short for the
             * copy.
             */
            @Throws(IndexOutOfBoundsException::class)
            private fun getByteBuffer(
                scanRecord: ByteArray,
                from: Int,
                to: Int
            ): ByteBuffer {
                val byteBuffer = ByteBuffer.allocate(scanRecord.size)
                byteBuffer.put(scanRecord, BYTE_START_POSITION + from, to - from)

                (byteBuffer as Buffer).flip()
                return byteBuffer
            }

            @Throws(IndexOutOfBoundsException::class)
            fun fromScanRecord(
                scanRecord: ByteArray
            ): IBeacon? {

                // Indices 5 to 8 must equal IBEACON_PATTERN. A record shorter than 9 bytes throws
                // IndexOutOfBoundsException here.
                if (!IBEACON_PATTERN.contentEquals(scanRecord.copyOfRange(5, 9))) {
                    // not an ibeacon
                    return null
                }

                // With the offset of 5 added, the uuid halves come from indices 9 to 16 and 17 to
                // 24, major from 25 to 26, and minor from 27 to 28.
                val mostSignificantBytes = getByteBuffer(scanRecord, 0 + 4, 8 + 4).long
                val leastSignificantBytes = getByteBuffer(scanRecord, 8 + 4, 16 + 4).long

                var major = getByteBuffer(scanRecord, 16 + 4, 18 + 4).short.toInt()
                var minor = getByteBuffer(scanRecord, 18 + 4, 20 + 4).short.toInt()

                // Bytes 0xFF 0xFE read as the short -2, and -2 + 65536 gives 65534.
                major = if (major < 0) (major + MAX_NUMBER_OF_MINOR_MAJOR) else major
                minor = if (minor < 0) (minor + MAX_NUMBER_OF_MINOR_MAJOR) else minor

                val uuid = UUID(mostSignificantBytes, leastSignificantBytes).toString()

                // Index 29 is read as a signed byte, so 0xC5 gives -59.
                val txPower = scanRecord[24 + 5].toInt()

                return IBeacon(
                    major = major,
                    minor = minor,
                    uuid = uuid,
                    txPower = txPower
                )
            }
        }
    }
}
