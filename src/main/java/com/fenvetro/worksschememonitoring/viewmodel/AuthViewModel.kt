/*
 * Drives sign-in. performLogin runs the SSO login job directly in the caller's coroutine and
 * returns its result. generateAppToken instead sets loading on auth and launches the app-token job
 * in viewModelScope. authStatus and loginResponse are both the same object as _authStatusMutable.
 */
package com.fenvetro.worksschememonitoring.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.LoginResponse
import app.model.SsoLoginData
import app.repo.AuthRepository
import app.viewmodel.jobs.loginContinuation
import app.viewmodel.jobs.ssoLoginContinuation
import com.fenvetro.worksschememonitoring.app.common.Resource
import kotlinx.coroutines.launch

class AuthViewModel(
    val repository: AuthRepository
) : ViewModel() {

    internal val _authMutable = MutableLiveData<Resource<LoginResponse>>()
    val auth: MutableLiveData<Resource<LoginResponse>> = _authMutable
    internal val _authStatusMutable = MutableLiveData<Resource<SsoLoginData>>()
    val authStatus: MutableLiveData<Resource<SsoLoginData>> = _authStatusMutable
    /**
     * This is not a copy of authStatus, so any value set through either property reaches the
     * observers of both.
     */
    val loginResponse: MutableLiveData<Resource<SsoLoginData>> = _authStatusMutable

    /** Fetches the chosen module's app token for the signed-in SSO id (AppLogin). */
    fun generateAppToken(ssoId: String, moduleId: Int) {
        // Loading is published synchronously, before the launch, so it always precedes whatever
        // the job later reports.
        _authMutable.value = Resource.loading()
        viewModelScope.launch { loginContinuation(ssoId, moduleId) }
    }

    /** Signs in with the SSO id and the encrypted password. */
    suspend fun performLogin(userName: String, password: String) = ssoLoginContinuation(userName, password)

}
