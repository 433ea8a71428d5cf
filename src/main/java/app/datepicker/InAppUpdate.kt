/*
 * Runs a Play Core in-app update for one activity. Construction fetches update info and, when an
 * update is available and the mode in installMode is allowed, starts the update flow tagged with
 * requestCode. checkInstallStatus queries again later. In flexible mode it shows the downloaded
 * snackbar, which calls completeUpdate after five seconds. In immediate mode it resumes a flow
 * that is still in progress. InstallStateListener calls back into the snackbar only when it was
 * registered in init.
 */
package app.datepicker

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.fenvetro.worksschememonitoring.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Objects

class InAppUpdate(private val activity: Activity) {


    /**
     * Passed to each startUpdateFlowForResult call and compared in onActivityResult to recognise
     * this flow's result.
     */
    private val requestCode = 500
    // Update mode: 0 = flexible, 1 = immediate
    val installMode = 1

    /**
     * This is initialised before the init block runs, because property initialisers run in
     * declaration order, so registering it there is valid.
     */
    val listener = InstallStateListener(this)

    val appUpdateManager: AppUpdateManager

    init {
        // The factory creates the update component once and shares it
        appUpdateManager = AppUpdateManagerFactory.create(activity.applicationContext ?: activity)
        // In flexible mode the download is followed by the listener; the screens unregister it
        if (installMode == 0) appUpdateManager.registerListener(listener)

        // The lookup is asynchronous; the success callback runs later, after the constructor has
        // returned.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            // 2: an update is available
            val updateAvailable =
                appUpdateInfo.updateAvailability() == 2

            // Any installMode other than 0 or 1 yields false here, so no update flow is started.
            val isUpdateAllowed = when (installMode) {
                0 -> appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(
                    0))
                1 -> appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(
                    1))
                else -> false
            }

            if (updateAvailable && isUpdateAllowed) {
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    installMode,
                    activity,
                    requestCode
                )
            }
        }

    }

    /**
     * The activity must contain a view with id container, otherwise the !! throws; the snackbar is
     * indefinite, so it stays until dismissed or replaced.
     */
    fun showUpdateDownloadedSnackbar() {
        val snackbar =
            Snackbar.make(
                activity.findViewById<android.view.View>(R.id.container)!!,
                "An update is just downloaded app will restart in 5 second.",
                Snackbar.LENGTH_INDEFINITE)

        ((snackbar.view as android.view.ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(Color.WHITE)
        snackbar.show()

        // The delay suspends without blocking the main thread; after 5000 ms completeUpdate is
        // called whether or not the snackbar is still visible.
        CoroutineScope(Dispatchers.Main).launch {
            delay(5000)
            appUpdateManager.completeUpdate()
        }
    }

    /**
     * Results carrying any other request code are ignored.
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
     * Repeats the info query independently of the constructor, so it can be called again to pick
     * up progress made in the meantime.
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
