package app.viewmodel.jobs

import com.fenvetro.worksschememonitoring.viewmodel.AuthViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.repo.LoginCoroutine

suspend fun AuthViewModel.loginContinuation(
    username: String,
    loginType: Int
) {

    val result = withContext(Dispatchers.IO) {
        // Named arguments keep loginType, repository and username matched whatever the parameter
        // order.
        LoginCoroutine(
            loginType = loginType,
            repository = repository,
            username = username
        )
    }

    _authMutable.k(result)

}
