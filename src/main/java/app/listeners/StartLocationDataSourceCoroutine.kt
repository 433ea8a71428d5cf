/*
 * Starts the data source that the given location display reads from.
 */
package app.listeners

import com.sytenix.mapping.view.LocationDisplay

suspend fun startLocationDataSource(locationDisplay: LocationDisplay) {
    val dataSource = locationDisplay.dataSource
    dataSource.start()
}
