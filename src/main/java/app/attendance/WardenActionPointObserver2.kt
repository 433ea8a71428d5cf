/*
 * Observes resource updates for the warden action-point screen: label 0 handles loading the status
 * list, and any other label handles a status update. Both success paths can end in a fresh
 * fetchActionPoints call for the signed-in user, so the list on screen follows the change. Each
 * path hides the loading state once a success or error arrives, and the loading branch shows a
 * please-wait message first.
 */
package app.attendance

import android.view.View
import androidx.lifecycle.Observer
import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.app.common.Resource.Status.ERROR
import com.fenvetro.worksschememonitoring.app.common.Resource.Status.LOADING
import com.fenvetro.worksschememonitoring.app.common.Resource.Status.SUCCESS
import app.model.ActionStatusListResponse
import app.model.UpdateActionResponse
import app.session.SessionManager
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.ui.fragment.hsms.WardenActionPointFragment

class WardenActionPointObserver2(
    private val fragment: WardenActionPointFragment,
    private val __label__: Int,
) : Observer<Any> {
    override fun onChanged(it: Any) {
        when (__label__) {
            0 -> {
                it as Resource<*>
                val status = it.status
                when (status) {
                    SUCCESS -> {
                        val response = it.data as ActionStatusListResponse?
                        if (response != null) {
                            // A null list leaves statusList unchanged and skips the refetch, but
                            // loading is still hidden below.
                            response.actionStatusList?.let {
                                fragment.statusList = it
                                // Runs only while the fragment has a context and the session holds
                                // a user; a null ssoId or hostelId throws at the !! operators.
                                fragment.context?.let { context ->
                                    SessionManager.getUser(context)?.let { user ->
                                        fragment.viewModel.fetchActionPoints(user.ssoId!!, user.hostelId!!)
                                    }
                                }
                            }
                        }
                        // Loading is hidden for every success, even when the response or its list
                        // is null.
                        fragment.hideLoading()
                    }

                    ERROR -> {
                        fragment.hideLoading()
                        fragment.binding.messageText.visibility = View.VISIBLE
                        fragment.binding.messageText.text = "Failed to load status list"
                    }

                    LOADING -> {
                        fragment.showMessage(fragment.getString(R.string.please_wait), true)
                        // Hides any earlier failure text while the request is in flight.
                        fragment.binding.messageText.visibility = View.GONE
                    }
                }
            }

            else -> {
                it as Resource<*>
                val status = it.status
                when (status) {
                    SUCCESS -> {
                        val response = it.data as UpdateActionResponse?
                        if (response != null && response.updateActionPointData != null) {
                            // Only the first entry is checked; an empty list is skipped.
                            response.updateActionPointData!!.firstOrNull()?.run {
                                // The match is exact and case-sensitive; any other wording leaves
                                // the current list without a refetch.
                                if (resultmessage == "Status updated and tracked successfully!") {
                                    fragment.context?.let { context ->
                                        SessionManager.getUser(context)?.let { user ->
                                            fragment.viewModel.fetchActionPoints(user.ssoId!!, user.hostelId!!)
                                        }
                                    }
                                }
                            }
                        }
                        fragment.hideLoading()
                    }

                    // Unlike label 0, an update failure shows no message text.
                    ERROR -> {
                        fragment.hideLoading()
                    }

                    LOADING -> {
                        fragment.showMessage(fragment.getString(R.string.please_wait), true)
                    }
                }
            }
        }
    }
}
