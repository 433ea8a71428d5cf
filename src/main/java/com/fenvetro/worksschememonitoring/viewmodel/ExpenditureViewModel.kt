/*
 * Holds four lists of nullable lists for expenditure choices and four one-shot event streams:
 * amount, surplus and quantity errors, plus navigation.
 */
package com.fenvetro.worksschememonitoring.viewmodel

import androidx.lifecycle.ViewModel
import app.expenditure.ExpenditureRepository
import kotlinx.coroutines.flow.MutableSharedFlow

class ExpenditureViewModel(repository: ExpenditureRepository) : ViewModel() {

    val companyList = ArrayList<List<Any>?>()
    val agencyList =  ArrayList<List<Any>?>()
    val categoryList =  ArrayList<List<Any>?>()
    val subCategoryList =  ArrayList<List<Any>?>()


    // Event flows
    private val _amountErrorEvent = MutableSharedFlow<Unit>()
    /**
     * The MutableSharedFlow itself is exposed, so collectors can also emit. It has no replay, so
     * an event emitted while nothing collects is lost.
     */
    val amountErrorEvent = _amountErrorEvent

    private val _surplusErrorEvent = MutableSharedFlow<Unit>()
    val surplusErrorEvent = _surplusErrorEvent

    private val _quantityErrorEvent = MutableSharedFlow<Unit>()
    val quantityErrorEvent= _quantityErrorEvent

    private val _navigateEvent = MutableSharedFlow<Unit>()
   val navigateEvent = _navigateEvent

}
