/*
 * Shows a short toast when the download manager's completion broadcast arrives, without looking up
 * which download finished or its status.
 */
package com.fenvetro.worksschememonitoring.utills.downloader

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast

class DownloadCompleteReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null && intent.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
            // The default of -1 stands for a missing extra, so the toast only shows for broadcasts
            // that name a download.
            val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)

            if (downloadId != -1L) {
                // Show a toast on download completion
                Toast.makeText(context, "Download Completed", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
