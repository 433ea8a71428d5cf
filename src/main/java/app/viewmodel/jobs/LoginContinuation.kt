/*
 * Logs a user in through the repository on the IO dispatcher and publishes the result to
 * _authMutable.
 */
package app.viewmodel.jobs

import com.fenvetro.worksschememonitoring.viewmodel.AuthViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AuthViewModel.loginContinuation(
    username: String,
    loginType: Int
) {

    val result = withContext(Dispatchers.IO) {
        repository.login(userId = username, moduleType = loginType)
    }

    _authMutable.value = result

}
