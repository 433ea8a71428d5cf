package com.sytenix.internal.location.indoors

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.util.Log

import com.sytenix.ArcGISEnvironment
import com.sytenix.internal.androidextensions.checkPermissions
import com.sytenix.internal.jni.CoreSensorType
import com.sytenix.location.WifiReading

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

import java.time.Instant
import java.util.Timer
import java.util.TimerTask

/**
 * The WifiProvider class receives Wi-Fi access point information through its
 * BroadcastReceiver. After a Wi-Fi scan is complete, the results are captured from
 * WifiManager.scanResults, converted into [WifiReading]s and published as [WifiData]
 * through [wifiDataReceived].
 *
 * A Timer is used to request the Wi-Fi scans periodically. Scanning is only started
 * when Wi-Fi scan throttling is disabled on the device.
 */
@Suppress("UNUSED_PARAMETER")
internal class WifiProvider(private val context: Context) : BroadcastReceiver() {

    /**
     * Data class that holds a list of WifiReadings.
     */
    internal data class WifiData(
        val scanFinishedTimestamp: Instant,
        val wifiReadings: List<WifiReading>
    )

    /**
     * A private mutable StateFlow that holds the current [WifiData].
     * The StateFlow holds a value when the scan is complete.
     */
    private val _wifiDataReceived = MutableStateFlow<WifiData?>(null)
    /**
     * Null until the first scan broadcast arrives.
     */
    val wifiDataReceived = _wifiDataReceived.asStateFlow()

    /**
     * The timer used to perform the Wi-Fi scan.
     */
    private var wifiScanTimer: Timer? = null

    /**
     * The scan interval in milliseconds.
     */
    private val scanInterval: Long = 500L

    /**
     * This parameter contains a message that is provided if the Wifi positioning cannot be started
     * because wifi throttling is activated.
     */
    private val wifiThrottlingActivatedMessage: String =
        "WiFi throttling is enabled. IndoorsLocationDataSource WiFi positioning is not activated."

    /**
     * The system Wi-Fi manager, or null if the Wi-Fi service is not available.
     */
    private val wifiManager: WifiManager? by lazy {
        // Computed only once, so a null manager keeps start failing for this instance.
        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
    }

    /**
     * Returns whether Wi-Fi scan throttling is disabled on this device.
     */
    @SuppressLint("MissingPermission")
    private fun checkForWifiThrottlingDisabled(wifiManager: WifiManager): Boolean {
        // Android 9 always counts as throttled. Android 10 reads the global setting, where 0 means
        // disabled and a missing setting counts as throttled. Later versions ask WifiManager.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            // Android 9
            return false
        }
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            // Android 10
            try {
                return Settings.Global.getInt(
                    context.contentResolver,
                    "wifi_scan_throttle_enabled"
                ) == 0
            } catch (e: Settings.SettingNotFoundException) {
            }
            return false
        }
        if (
            Build.VERSION.SDK_INT > Build.VERSION_CODES.Q &&
            !wifiManager.isScanThrottleEnabled
        ) {
            // Greater than Android 10
            return true
        }
        // Reached only below Android 9, which returns true, or above Android 10 with throttling
        // on, which returns false.
        return (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q)
    }

    /**
     * Collects the results of a finished Wi-Fi scan and publishes them as [WifiData].
     */
    @SuppressLint("MissingPermission")
    override fun onReceive(context: Context, intent: Intent) {

        val wifiReadings = mutableListOf<WifiReading>()

        // Without fresh results the list stays empty, and that empty reading is still published
        // with a new timestamp.
        if (intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false)) {
            wifiManager?.let { wifiManager ->
                wifiManager.scanResults?.let { scanResults ->
                    for (scanResult in scanResults) {
                        scanResult.BSSID?.let {
                            val bssidLong = BssidLongConverter.bssidToLong(it)
                            // A non-positive value means the bssid could not be converted
                            if (bssidLong > 0) {
                                wifiReadings.add(
                                    WifiReading(
                                        bssidLong,
                                        scanResult.level
                                    )
                                )
                            } else {
                                Log.e("WifiProvider", "Invalid mac address $bssidLong")
                            }
                        }
                    }
                }
            }
        }

        _wifiDataReceived.value = WifiData(
            scanFinishedTimestamp = Instant.now(),
            wifiReadings = wifiReadings
        )
    }

    /**
     *  Convert the bssid of format "11:22:33:44:55:66" to the long 0x112233445566
     */
    object BssidLongConverter {
        private const val MAC_ADDRESS_BYTE_LENGTH = 6
        private const val BITS_PER_BYTE = 8

        fun bssidToLong(bssid: String): Long {
            var longMac = 0L
            // Input that does not split into exactly six parts returns 0, which the caller rejects
            // as non-positive.
            val macBytes = bssid.split(":")
            if (macBytes.size != MAC_ADDRESS_BYTE_LENGTH) {
                return longMac
            }

            macBytes.indices.forEach { i ->
                val b = macBytes[i]
                // Part i is parsed as hex and shifted left by 8 * (5 - i) bits, 40 for the first
                // part and 0 for the last. So aa:00:00:00:00:01 gives 0xAA0000000001.
                longMac += b.toLong(16) shl (BITS_PER_BYTE * (MAC_ADDRESS_BYTE_LENGTH - 1 - i))
            }

            return longMac
        }
    }

    /**
     * Attempt to start the WifiProvider. If the required permissions were not granted,
     * or if wifi throttling was activated, then this method fails.
     */
    fun start(): Result<Unit> {
        // Checks run in this order: service, permissions, Wi-Fi enabled, throttling. The first
        // failure is returned before anything is registered.
        val localWifiManager = wifiManager

        if (localWifiManager == null) {
            return Result.failure(
                IllegalStateException(
                    "WiFi service is not available."
                )
            )
        }

        CoreSensorType.WIFI.checkPermissions(
            ArcGISEnvironment.applicationContext
        ).getOrElse {
            return Result.failure(it)
        }

        // make sure wifi is enabled
        if (!localWifiManager.isWifiEnabled) {
            return Result.failure(IllegalStateException("WiFi is deactivated."))
        }

        // scanning is only started when throttling is disabled
        if (checkForWifiThrottlingDisabled(localWifiManager)) {
            // BroadcastReceiver invoked when Wi-Fi scan results are available
            context.registerReceiver(
                this,
                IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
            )
            // The receiver is registered first, so the first scan, requested with no delay, is not
            // missed. The timer thread is not a daemon and runs until stop cancels it.
            val wifiScanner = Timer(
                "WifiScanTimer",
                false
            )
            // Request a scan every scanInterval milliseconds
            wifiScanner.scheduleAtFixedRate(
                object : TimerTask() {
                    @Suppress("DEPRECATION")
                    override fun run() {
                        // Runs every 500 ms on the timer thread. The Boolean result of startScan
                        // is ignored.
                        localWifiManager.startScan()
                    }
                },
                0,
                scanInterval
            )

            wifiScanTimer = wifiScanner
            return Result.success(Unit)
        }

        return Result.failure(IllegalStateException(wifiThrottlingActivatedMessage))
    }

    /**
     * Stops the WifiProvider from updating the real-time location.
     */
    fun stop() {
        // Throws IllegalArgumentException when the receiver is not registered, so call this only
        // once, after a successful start.
        context.unregisterReceiver(this)

        // Cancel stops further scan requests, and purge removes the cancelled tasks from the timer
        // queue.
        wifiScanTimer?.cancel()
        wifiScanTimer?.purge()
    }
}
