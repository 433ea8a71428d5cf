/*
 * Starts the data source of the given location display when invoked.
 */
package app.listeners

import com.sytenix.mapping.view.LocationDisplay

class LocationDisplayStartJob(private val display: LocationDisplay) {
    suspend operator fun invoke() {
        val dataSource = display.dataSource
        dataSource.start()
    }
}
