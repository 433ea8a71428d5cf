/*
 * Holds one loading flag; the repository passed in is not stored.
 */
package com.fenvetro.worksschememonitoring.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repo.SessionRepository

class StudentApplicationViewModel(studentApplicationRepository:SessionRepository):ViewModel() {
    val mutableLoading = MutableLiveData<Boolean>()

}
