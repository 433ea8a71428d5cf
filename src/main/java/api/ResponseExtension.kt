/*
 * Converts a Retrofit Response into a Resource carrying SUCCESS or ERROR, optional data and a
 * message for the user. safeApiCall checks connectivity, runs the request lambda and hands its
 * Response to parseResponse, and the reified Context.safeApiCall only supplies the Class from its
 * type argument. parseResponse settles the HTTP outcome first, signing the user out on a 401, then
 * reads the valid flag of SsoLoginData or the status flag of BaseApiModel, decoding data with Gson
 * into the requested class. Exceptions end as an ERROR Resource whose message comes from a string
 * resource.
 */
package api

import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.ui.auth.LoginActivity
import app.model.BaseApiModel
import app.model.SsoLoginData as SSOLoginData
import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.app.common.Resource.Status as ResourceStatus
import retrofit2.Response
import app.session.SessionManager
import app.datepicker.NetworkUtils
import java.net.HttpURLConnection

fun <T> parseResponse(
    response: Response<*>,
    context: Context,
    objectType: Class<T>
): Resource<T> {
    val apiResponse = response.body()
    val rawResponse = response.raw()

    if (!NetworkUtils.isNetworkAvailable(context)) {
        return Resource(ResourceStatus.ERROR, message = context.getString(R.string.no_internet_connection))
    }

    return try {
        val isSuccess = rawResponse.isSuccessful
        val message = rawResponse.message
        val responseCode = rawResponse.code

        if (!isSuccess) {
            // The redirect happens only while a token is stored, so a failed login with no session
            // just returns the error. NEW_TASK lets a non-Activity context start the activity, and
            // CLEAR_TASK empties the task so Back cannot return to screens opened before sign-out.
            if (responseCode == 401) {
                val token = SessionManager.getToken(context)
                if (token != null) {
                    SessionManager.clearSession(context)
                    val intent = Intent(context, LoginActivity::class.java).setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                    context.startActivity(intent)
                }
            }
            // This message is the HTTP reason phrase, for example "Unauthorized" for 401, not the
            // message field of the server's JSON.
            return Resource(ResourceStatus.ERROR, message = message)
        }

        when (apiResponse) {
            is SSOLoginData -> {
                val msg = apiResponse.message
                if (apiResponse.valid == true) {
                    Resource(ResourceStatus.SUCCESS, data = apiResponse as T, message = msg)
                } else {
                    Resource(ResourceStatus.ERROR, message = msg)
                }
            }

            else -> {
                // A null or unexpected body fails this cast and ends in the generic error below
                apiResponse as BaseApiModel
                if (apiResponse is BaseApiModel) {
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        if (apiResponse.status) {
                            // isAssignableFrom holds for BaseApiModel and its supertypes, so
                            // asking for BaseApiModel or Any returns the whole envelope as data
                            // instead of decoding the data field.
                            if (objectType.isAssignableFrom(BaseApiModel::class.java)) {
                                Resource(ResourceStatus.SUCCESS, data = apiResponse as T, message = apiResponse.message)
                            } else {
                                // An absent data field makes fromJson return null, so SUCCESS can
                                // carry null data. Data of the wrong shape throws and ends in the
                                // catch below.
                                val data = Gson().fromJson(apiResponse.data, objectType)
                                Resource(ResourceStatus.SUCCESS, data = data, message = apiResponse.message)
                            }
                        } else {
                            if (objectType.isAssignableFrom(BaseApiModel::class.java)) {
                                Resource(ResourceStatus.ERROR, data = apiResponse as T, message = apiResponse.message)
                            } else if (objectType.isAssignableFrom(SSOLoginData::class.java)) {
                                Resource(ResourceStatus.ERROR, message = apiResponse.message)
                            } else {
                                val data = Gson().fromJson(apiResponse.data, objectType)
                                Resource(ResourceStatus.ERROR, data = data, message = apiResponse.message)
                            }
                        }
                    } else {
                        // Any code other than 200 counts as ERROR even though isSuccessful already
                        // held, so a 201 reply is reported as ERROR along with its decoded data.
                        if (objectType.isAssignableFrom(BaseApiModel::class.java)) {
                            Resource(ResourceStatus.ERROR, data = apiResponse as T, message = apiResponse.message)
                        } else {
                            val data = Gson().fromJson(apiResponse.data, objectType)
                            Resource(ResourceStatus.ERROR, data = data, message = apiResponse.message)
                        }
                    }
                } else {
                    Resource(ResourceStatus.ERROR, message = context.getString(R.string.parsing_error))
                }
            }
        }
    } catch (e: Exception) {
        Resource(ResourceStatus.ERROR, message = context.getString(R.string.default_error_message))
    }
}

suspend fun <T> safeApiCall(
    context: Context,
    objectType: Class<T>,
    call: suspend () -> Response<*>
): Resource<T> {
    // When offline, no request is made at all and the no-internet message is returned.
    if (!NetworkUtils.isNetworkAvailable(context)) {
        return Resource(
            ResourceStatus.ERROR,
            message = context.getString(R.string.no_internet_connection)
        )
    }

    return try {
        parseResponse(call(), context, objectType)
    } catch (e: Exception) {
        // parseResponse catches its own parsing errors, so exceptions here come mainly from
        // call(). Checking the network again tells a connection lost mid-request apart from other
        // failures.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            Resource(
                ResourceStatus.ERROR,
                message = context.getString(R.string.no_internet_connection)
            )
        } else {
            Resource(
                ResourceStatus.ERROR,
                message = context.getString(R.string.default_error_message)
            )
        }
    }
}

/** The receiver form the repositories call: the wanted type comes from the type argument. */
suspend inline fun <reified T> Context.safeApiCall(noinline call: suspend () -> Response<*>): Resource<T> =
    safeApiCall(this, T::class.java, call)
