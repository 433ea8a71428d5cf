package app.session

import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.ui.activity.sessionmanagement.SQMFHistoryListActivity
import com.fenvetro.worksschememonitoring.ui.activity.sessionmanagement.SessionHistoryListActivity
import kotlinx.coroutines.CoroutineScope
import ui.state.StateAdapter

/** Shows the history items in the list, or the no-data row's message when there are none. */
private fun <T> showHistory(items: List<T>, list: StateAdapter<T>, empty: StateAdapter<String>) {
    if (items.isEmpty()) {
        empty.setState(Resource.success(listOf("No data available.")))
    } else {
        list.setState(Resource.success(ArrayList(items)))
    }
}

/** Puts the loaded session history into SessionHistoryListActivity's list. */
class LoadSessionHistory(private val activity: SessionHistoryListActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        showHistory(activity.historyItems, activity.listAdapter.value, activity.emptyAdapter.value)
}

/** Puts the loaded SQMF history into SQMFHistoryListActivity's list. */
class LoadSqmfHistory(private val activity: SQMFHistoryListActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        showHistory(activity.historyItems, activity.listAdapter.value, activity.emptyAdapter.value)
}
