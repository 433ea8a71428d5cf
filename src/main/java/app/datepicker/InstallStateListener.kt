/*
 * Receives install-state updates from the AppUpdateManager it is registered with and asks the
 * owning InAppUpdate to show its restart snackbar.
 */
package app.datepicker

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener

class
InstallStateListener(private val updater: InAppUpdate) :
    InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        // 11: the update has been downloaded
        if (state.installStatus() == 11) {
            updater.showUpdateDownloadedSnackbar()
        }
    }
}
