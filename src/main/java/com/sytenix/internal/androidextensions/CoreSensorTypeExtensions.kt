/*
 * Checks whether the runtime permissions a CoreSensorType needs are granted. checkPermissions gets
 * a map from permission name to granted flag, built by the BLE or Wi-Fi helper for the sensor type
 * and API level. Any false entry becomes a failed Result whose message names the denied
 * permissions. Sensor types other than IBEACON and WIFI, or a null context, give an empty map, so
 * the check succeeds.
 */
package com.sytenix.internal.androidextensions

import android.Manifest
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.BLUETOOTH
import android.Manifest.permission.BLUETOOTH_ADMIN
import android.Manifest.permission.BLUETOOTH_SCAN
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.sytenix.internal.jni.CoreSensorType

// Fails with the list of missing permissions if any permission needed by this sensor type is not granted.
internal fun CoreSensorType.checkPermissions(applicationContext: Context?): Result<Unit> {
    // Keys are permission names and values say whether each is granted, so an empty map means
    // nothing is required.
    val map = this.getPermissionsWithState(applicationContext)
    // One denied permission is enough to fail; an empty map always passes.
    return if (map.containsValue(false)) {
        Result.failure(IllegalStateException(map.getMissingPermissionsErrorMessage()))
    } else {
        Result.success(Unit)
    }
}

private fun Map<String, Boolean>.getMissingPermissionsErrorMessage(): String {
    // Only the denied entries are kept, so {ACCESS_FINE_LOCATION=true, BLUETOOTH_SCAN=false}
    // yields "Missing permissions: android.permission.BLUETOOTH_SCAN"; the names come in HashMap
    // iteration order.
    val missingPermissions = this.entries.filter { !it.value }.associate { it.key to it.value }
    return "Missing permissions: ${missingPermissions.keys.joinToString(", ")}"
}

private fun CoreSensorType.getPermissionsWithState(applicationContext: Context?): Map<String, Boolean> {
    // A null context skips every check and falls through to the empty map.
    applicationContext?.let { context ->
        return when (this) {
            CoreSensorType.IBEACON -> context.necessaryBLEPermissionsWithState()
            CoreSensorType.WIFI -> context.necessaryWiFiPermissionsWithState()
            else -> hashMapOf()
        }
    }
    return hashMapOf()
}

/**
 * Fine location is checked on every API level, BLUETOOTH and BLUETOOTH_ADMIN only below API level S,
 * and any one denied fails the check.
 */
private fun Context.necessaryBLEPermissionsWithState(): Map<String, Boolean> = hashMapOf<String, Boolean>().apply {
    put(
        ACCESS_FINE_LOCATION,
        checkSelfPermission(ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    )
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
        put(
            BLUETOOTH,
            checkSelfPermission(BLUETOOTH) == PackageManager.PERMISSION_GRANTED
        )
        put(
            BLUETOOTH_ADMIN,
            checkSelfPermission(BLUETOOTH_ADMIN) == PackageManager.PERMISSION_GRANTED
        )
    }
    // From API level S, coarse location and BLUETOOTH_SCAN are checked in place of the older
    // Bluetooth permissions.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        put(
            ACCESS_COARSE_LOCATION,
            checkSelfPermission(ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        )
        put(
            BLUETOOTH_SCAN,
            checkSelfPermission(BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED
        )
    }
}

/**
 * Fine location and ACCESS_WIFI_STATE are checked on every API level and coarse location from S;
 * any one denied fails the check.
 */
private fun Context.necessaryWiFiPermissionsWithState(): Map<String, Boolean> = hashMapOf<String, Boolean>().apply {
    put(
        ACCESS_FINE_LOCATION,
        checkSelfPermission(ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    )
    put(
        Manifest.permission.ACCESS_WIFI_STATE,
        checkSelfPermission(Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED
    )
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        put(
            ACCESS_COARSE_LOCATION,
            checkSelfPermission(ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        )
    }
}
