/*
 * Stores the chosen module id as text in preferences, then queues a one-time MasterDataWorker run
 * that receives the same id as an Int input.
 */
package navigation

import android.content.Context
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.fenvetro.worksschememonitoring.app.prefs.PrefsHelper
import com.fenvetro.worksschememonitoring.worker.MasterDataWorker

/** Remembers the module the user entered and has MasterDataWorker fetch that module's masters. */
object NavigationHelper {
    fun saveModuleId(context: Context, moduleId: Int) {
        PrefsHelper.putString(context, "selected_module_id", moduleId.toString())
        // WorkManager's plain enqueue sets no unique name, so each call queues another run, even
        // for the same module.
        WorkManager.getInstance(context).enqueue(OneTimeWorkRequestBuilder<MasterDataWorker>()
            .setInputData(workDataOf("args_selected_app_module_id" to moduleId)).build())
    }
}
