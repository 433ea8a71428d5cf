package app.session

import android.content.Context
import app.enums.ModuleType
import app.model.AppFilterData
import app.model.HostelDetailResponse
import app.model.SsoLoginData
import app.model.UserModel
import com.fenvetro.worksschememonitoring.app.prefs.PrefsHelper

/**
 * The signed-in session as the screens store it in PrefsHelper: the SSO sign-in data
 * ("logged_user_sso_data"), the module's user ("logged_user_data"), the chosen module
 * ("selected_module"), the module's app token ("login_token") and the warden's hostel ("hostel_detail").
 */
object SessionManager {

    /** The SSO sign-in data that LoginActivity saved. */
    fun getLoggedUser(context: Context): SsoLoginData? =
        PrefsHelper.get(context, SsoLoginData::class.java, "logged_user_sso_data")

    /** The module's user that ModuleSelectionActivity saved from the AppLogin answer. */
    fun getUser(context: Context): UserModel? =
        PrefsHelper.get(context, UserModel::class.java, "logged_user_data")

    fun getSelectedModule(context: Context): ModuleType? =
        PrefsHelper.get(context, ModuleType::class.java, "selected_module")

    /** The stored app token; the empty token that module selection leaves counts as none. */
    fun getToken(context: Context): String? =
        PrefsHelper.getString(context, "login_token")?.takeIf { it.isNotEmpty() }

    /** The hostel, its classes and location that MasterDataWorker saved as "hostel_detail". */
    fun getHostelDetailResponse(context: Context): HostelDetailResponse? =
        PrefsHelper.get(context, HostelDetailResponse::class.java, "hostel_detail")

    /**
     * The works module's filter masters that MasterDataWorker saved as "master_data_all", each list
     * led by its "All" row, so that a filter spinner's position indexes its list.
     */
    fun getFilterData(context: Context): AppFilterData? =
        PrefsHelper.get(context, AppFilterData::class.java, "master_data_all")

    fun clearSession(context: Context) {
        PrefsHelper.prefs(context).edit().clear().commit()
    }
}
