package app.listeners

import android.content.Intent
import android.provider.Settings
import com.fenvetro.worksschememonitoring.ui.activity.ASDetailActivity

class OpenLocationSettingsAction(private val activity: ASDetailActivity): () -> Unit {
    override fun invoke() {
        // Opens the system location settings without waiting for a result.
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        activity.startActivity(intent)
    }
}
