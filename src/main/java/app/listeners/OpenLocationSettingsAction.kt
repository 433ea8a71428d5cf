/*
 * A no-argument function object that opens the system location-source settings from the AS detail
 * activity.
 */
package app.listeners

import android.content.Intent
import android.provider.Settings
import com.fenvetro.worksschememonitoring.ui.activity.ASDetailActivity

class OpenLocationSettingsAction(
    private val activity: ASDetailActivity
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        activity.startActivity(intent)
    }
}
