package navigation

import android.content.Context
import com.fenvetro.worksschememonitoring.app.prefs.PrefsHelper

/** Remembers the module the user entered. */
object NavigationHelper {
    fun saveModuleId(context: Context, moduleId: Int) {
        PrefsHelper.putString(context, "selected_module_id", moduleId.toString())
    }
}
