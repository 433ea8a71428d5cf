/*
 * Turns Resource updates from two LiveData sources into screen state for the warden action point
 * fragment, with the index choosing which payload is expected. On success, the list branch stores
 * the action points and shows them filtered to Pending. The history branch stores the entries and
 * opens a popup whose RecyclerView joins the fragment's adapter with a no-data adapter. Both
 * branches share the same loading and error handling through the fragment's message text.
 */
package app.attendance

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.app.common.Resource.Status
import app.model.ActionPointStatusHistoryResponse
import app.model.WardenActionPointListResponse
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.ui.fragment.hsms.WardenActionPointAdapterFactory
import com.fenvetro.worksschememonitoring.ui.fragment.hsms.WardenActionPointFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Index 0 observes the action point list, any other index the status history.
class WardenActionPointObserver(
    private val fragment: WardenActionPointFragment,
    private val index: Int,
) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (index) {
            0 -> {
                // The cast checks only that value is a Resource, not its type argument, so the
                // source registered with index 0 must emit list responses.
                val resource = value as Resource<WardenActionPointListResponse>
                when (resource.status) {
                    Status.SUCCESS -> {
                        // If data or its list is null, nothing is stored or filtered, but loading
                        // is still hidden below.
                        resource.data?.actionPonitList?.let { list ->
                            fragment.actionPoints = list
                            // Pending is the default view after each successful load, with its
                            // button highlighted to match.
                            fragment.filterByStatus("Pending")
                            fragment.highlightStatusButton(fragment.binding.btnPendingStatus)
                        }
                        fragment.hideLoading()
                    }
                    Status.ERROR -> {
                        fragment.hideLoading()
                        fragment.binding.messageText.visibility = View.VISIBLE
                        fragment.binding.messageText.text = "Failed to load action points"
                    }
                    Status.LOADING -> {
                        // While loading, a please-wait message replaces any earlier error text.
                        fragment.showMessage(fragment.getString(R.string.please_wait), true)
                        fragment.binding.messageText.visibility = View.GONE
                    }
                }
            }
            else -> {
                val resource = value as Resource<ActionPointStatusHistoryResponse>
                when (resource.status) {
                    Status.SUCCESS -> {
                        resource.data?.actionPoinHistory?.let { list ->
                            fragment.models = list
                            // Show popup dialog
                            val context = fragment.context
                            // Without a context no dialog is built, yet models has already been
                            // set.
                            if (context != null) {
                                val dialogView = LayoutInflater.from(context).inflate(R.layout.popup_history_list, null)
                                val dialog = AlertDialog.Builder(context)
                                    .setView(dialogView)
                                    .create()
                                // The window background is transparent so only the inflated
                                // layout's own drawing shows.
                                dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

                                // popup RecyclerView
                                val rvHistory = dialogView.findViewById<RecyclerView>(R.id.rvHistoryList)!!
                                // Both views must exist in popup_history_list, since !! throws
                                // otherwise.
                                val btnClose = dialogView.findViewById<ImageView>(R.id.btn_close)!!
                                btnClose.setOnClickListener { dialog.dismiss() }

                                // Setup RecyclerView
                                rvHistory.layoutManager = LinearLayoutManager(context)

                                // Each lazy is read at once by the ConcatAdapter below, and the
                                // same lazy instances go to StatusPopupCoroutine, so both use the
                                // same adapter objects.
                                val adapterFactory = lazy(WardenActionPointAdapterFactory(fragment))
                                val noDataLazy = lazy(NoDataStateLambda(fragment))

                                rvHistory.adapter = ConcatAdapter(
                                    adapterFactory.value.concatAdapter,
                                    noDataLazy.value.concatAdapter
                                )

                                // Dispatchers.Main posts the coroutine rather than running it
                                // inline, so StatusPopupCoroutine starts after this onChanged
                                // returns and the dialog has been shown.
                                fragment.lifecycleScope.launch(Dispatchers.Main) {
                                    fragment.StatusPopupCoroutine(adapterFactory, noDataLazy)
                                }

                                dialog.show()
                            }
                        }
                        // This runs on every success, even when the list was null or no dialog
                        // could be shown.
                        fragment.hideLoading()
                    }
                    Status.ERROR -> {
                        fragment.hideLoading()
                        fragment.binding.messageText.visibility = View.VISIBLE
                        fragment.binding.messageText.text = "Failed to load status list"
                    }
                    Status.LOADING -> {
                        fragment.showMessage(fragment.getString(R.string.please_wait), true)
                        fragment.binding.messageText.visibility = View.GONE
                    }
                }
            }
        }
    }
}
