package app.datepicker

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import b8.AppUpdateComponent
import b8.AppUpdateManager
import b8.AppUpdateOptions
import b8.CoroutineLauncher
import b8.launch
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.fenvetro.worksschememonitoring.R
import i2.PlayCoreModule
import qf.CoroutineScope
import qf.Dispatchers
import qf.delay
import java.util.Objects

class InAppUpdate(private val activity: Activity) {


    private val requestCode = 500
    // Update mode: 0 = flexible, 1 = immediate
    private val installMode = 1

    private val listener = InstallStateListener(this)

    private val appUpdateManager: AppUpdateManager

    /**
     * The lock makes concurrent constructions see the same component, so at most one is ever
     * stored.
     */
    init {
        // The update component is created once and shared
        val component = synchronized(CoroutineLauncher::class.java) {
            if (CoroutineLauncher.appUpdateComponent == null) {
                val module = PlayCoreModule()
                val contextModule = PlayCoreModule(8, activity.applicationContext ?: activity)
                module.inner = contextModule
                CoroutineLauncher.appUpdateComponent = AppUpdateComponent(contextModule)
            }
            CoroutineLauncher.appUpdateComponent
        }
        appUpdateManager = component.managerProvider.get() as AppUpdateManager

        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        // The update check starts as soon as this object is built; nothing happens if the info
        // task fails.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            // 2: an update is available
            val updateAvailable =
                appUpdateInfo.updateAvailability() == 2

            // An update counts as allowed only if Play returns an intent for the chosen mode.
            val isUpdateAllowed = when (installMode) {
                0 -> appUpdateInfo.updateIntent(AppUpdateOptions.defaultOptions(
                    0)) != null
                1 -> appUpdateInfo.updateIntent(AppUpdateOptions.defaultOptions(
                    1)) != null
                else -> false
            }

            if (updateAvailable && isUpdateAllowed) {
                // requestCode must match the value checked in onActivityResult.
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    installMode,
                    activity,
                    requestCode
                )
            }
        }

    }

    fun showUpdateDownloadedSnackbar() {
        val snackbar =
            Snackbar.make(null,
                activity.findViewById(R.id.container),
                "An update is just downloaded app will restart in 5 second.",
                Snackbar.LENGTH_INDEFINITE)

        (snackbar.view.getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(Color.WHITE)
        snackbar.show()

        // The 5000 ms delay matches the "5 second" promise in the message; completeUpdate then
        // restarts the app.
        CoroutineScope(Dispatchers.Main).launch {
            delay(5000)
            appUpdateManager.completeUpdate()
        }
    }

    /**
     * Only results for request code 500 are looked at, and a non-OK result triggers no retry.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == this.requestCode) {
            if (resultCode != Activity.RESULT_OK) {
                // The update was cancelled or failed
                Objects.toString(data?.data)
            }

        }
    }

    /**
     * In immediate mode this resumes an interrupted update flow; in flexible mode it shows the
     * restart prompt for an already downloaded update.
     */
    fun checkInstallStatus() {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->

            if (installMode == 0) {
                // 11: the update has been downloaded
                if (appUpdateInfo.installStatus() == 11) {
                    showUpdateDownloadedSnackbar()
                }
            } else if (installMode == 1) {
                // 3: an update started by the app is in progress
                if (appUpdateInfo.updateAvailability() == 3) {
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, installMode, activity,
                        requestCode)
                }
            }
        }
    }


}
