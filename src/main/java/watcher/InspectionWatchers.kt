/*
 * Six watchers link the inspection filter row to the fragment: each edit stores the field's
 * trimmed text in one fragment property, and refreshList runs at once.
 */
package watcher

import com.fenvetro.worksschememonitoring.ui.fragment.InspectionFragment

/* The inspection list's filter fields: each stores its text on the fragment, which filters again. */

class InspectionAsNumberWatcher(f: InspectionFragment) : FilterFieldWatcher({ f.selectedStatus = it; f.refreshList() })

/**
 * The property each watcher writes is fixed here, not by its class name: this one writes
 * selectedType, and the one above writes selectedStatus.
 */
class InspectionTsNumberWatcher(f: InspectionFragment) : FilterFieldWatcher({ f.selectedType = it; f.refreshList() })

class InspectionWorkNameWatcher(f: InspectionFragment) : FilterFieldWatcher({ f.selectedCategory = it; f.refreshList() })

class InspectionWorkAmountWatcher(f: InspectionFragment) : FilterFieldWatcher({ f.selectedWorkAmount = it; f.refreshList() })

class InspectionFsNumberWatcher(f: InspectionFragment) : FilterFieldWatcher({ f.selectedDepartment = it; f.refreshList() })

class InspectionFsAmountWatcher(f: InspectionFragment) : FilterFieldWatcher({ f.selectedArea = it; f.refreshList() })
