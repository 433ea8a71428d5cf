/*
 * Checks connectivity and forces an app update. isNetworkAvailable is true only when the
 * connectivity service exists and its active network reports connected; a missing service or no
 * active network both give false.
 */
package app.datepicker

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import com.fenvetro.worksschememonitoring.R

object NetworkUtils {
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }

    /** The forced update: a dialog that can't be dismissed, whose button opens the app's store page. */
    fun showForceUpdate(activity: Activity) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.update_required)
            .setMessage(R.string.update_required_message)
            .setCancelable(false)
            .setPositiveButton(R.string.update) { _, _ ->
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}")))
                // Finishes this activity and those below it of the same affinity once the store
                // page is launched, so the app does not stay behind it.
                activity.finishAffinity()
            }
            .show()
    }
}
