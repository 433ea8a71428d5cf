/*
 * Signs a user in with username and password through SsoLoginCoroutine on the IO dispatcher.
 */
package app.viewmodel.jobs

import com.fenvetro.worksschememonitoring.viewmodel.AuthViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.repo.SsoLoginCoroutine

suspend fun AuthViewModel.ssoLoginContinuation(
    username: String,
    password: String
) {

    val result = withContext(Dispatchers.IO) {
        // The password is passed unchanged (the screen has already encrypted it).
        SsoLoginCoroutine(
            repository = repository,
            username = username,
            password = password
        )()
    }

    // The plain login writes _authMutable instead, so the two login paths reach different
    // observers.
    _authStatusMutable.value = result

}
