/*
 * Six watchers link the work list's filter row to WorkMonitoringFragment: each edit stores the
 * field's trimmed text in one fragment property, then filterAgain launches
 * work_monitoring_filterCoroutine.
 */
package watcher

import androidx.lifecycle.lifecycleScope
import app.filter.work_monitoring_filterCoroutine
import com.fenvetro.worksschememonitoring.ui.fragment.WorkMonitoringFragment
import kotlinx.coroutines.launch

/* The work list's filter fields: each stores its text on the fragment, which filters the list again. */

private fun WorkMonitoringFragment.filterAgain() {
    // lifecycleScope cancels a run still pending when the fragment is destroyed; this@filterAgain
    // passes the fragment, not the coroutine scope.
    lifecycleScope.launch { work_monitoring_filterCoroutine(this@filterAgain) }
}

/**
 * Each class writes the property named in its lambda, so the AS number field feeds
 * selectedDepartmentNumber.
 */
class WorkMonitoringAsNumberWatcher(f: WorkMonitoringFragment) : FilterFieldWatcher({ f.selectedDepartmentNumber = it; f.filterAgain() })

class WorkMonitoringTsNumberWatcher(f: WorkMonitoringFragment) : FilterFieldWatcher({ f.selectedTsNumber = it; f.filterAgain() })

class WorkMonitoringWorkNameWatcher(f: WorkMonitoringFragment) : FilterFieldWatcher({ f.selectedWorkName = it; f.filterAgain() })

class WorkMonitoringWorkAmountWatcher(f: WorkMonitoringFragment) : FilterFieldWatcher({ f.selectedWorkAmount = it; f.filterAgain() })

class WorkMonitoringFsNumberWatcher(f: WorkMonitoringFragment) : FilterFieldWatcher({ f.selectedFsNumber = it; f.filterAgain() })

class WorkMonitoringFsAmountWatcher(f: WorkMonitoringFragment) : FilterFieldWatcher({ f.selectedFsAmount = it; f.filterAgain() })
