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
        // The username parameter is passed as the sso argument; the password is passed unchanged.
        SsoLoginCoroutine(
            repository = repository,
            sso = username,
            password = password
        )
    }

    _authStatusMutable.k(result)

}
