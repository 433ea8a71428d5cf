/*
 * Saves the selected ration items for the current hostel and logged-in user on an IO coroutine in
 * the activity's lifecycle scope. It does nothing when the hostel ID or the user's ssoId is
 * missing.
 */
package com.fenvetro.worksschememonitoring.ui.activity.hsms

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.session.SessionManager
import utils.reformatDate

suspend fun SelectedRationItemsActivity.setupListenerCoroutine() {
    hostelDetail.value?.hostelId?.let { hostelId ->
        SessionManager.getUserModel(this@setupListenerCoroutine)?.ssoId?.let { ssoId ->
            val inputDate = selectedDate.reformatDate("dd-MMM-yyyy", "dd/MM/yyyy")
            lifecycleScope.launch(Dispatchers.IO) {
                viewModel.saveRationItems(
                    rationDate = inputDate ?: selectedDate,
                    hostelId = hostelId,
                    ssoId = ssoId
                )
            }
        }
    }
}
