package com.fenvetro.worksschememonitoring.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.LoginResponse
import app.model.SsoLoginData
import resource.Resource
import repo.AuthRepository

/**
 * Holds login and SSO login results. auth and authStatus alias their private fields, so any write
 * reaches the same observers.
 */
class AuthViewModel(
    private val repository: AuthRepository
) : ViewModel() {

    private val authMutable = MutableLiveData<Resource<LoginResponse>>()
    val auth: MutableLiveData<Resource<LoginResponse>> = authMutable
    private val authStatusMutable = MutableLiveData<Resource<SsoLoginData>>()
    val authStatus: MutableLiveData<Resource<SsoLoginData>> = authStatusMutable

}
