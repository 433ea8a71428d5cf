/*
 * Logs a user in by sending their id to one of two login endpoints through safeApiCall, which
 * returns a Resource of LoginResponse.
 */
package app.repo

import android.content.Context
import api.ApiService
import api.safeApiCall
import app.model.LoginResponse
import com.fenvetro.worksschememonitoring.app.common.Resource

class AuthRepository(val context: Context, val apiServices: ApiService) {

    suspend fun login(userId: String, moduleType: Int): Resource<LoginResponse> {
       return safeApiCall(context, LoginResponse::class.java) {
            val map = HashMap<String, String>()
            // The map holds only Userid; moduleType chooses the endpoint and is not sent itself.
            map["Userid"] = userId

            // Module type 0 uses the work monitoring login, anything else the hostel login
            if (moduleType == 0) {

                apiServices.workMonitoringLogin(map)
            } else {

                apiServices.hostelLogin(map)
            }

        }
    }

}
