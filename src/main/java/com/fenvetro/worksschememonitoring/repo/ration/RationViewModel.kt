/*
 * Loads ration reference data (categories, sub-categories, items, hostel info) and submits a day's
 * ration consumption for a hostel. Each loader first emits a loading state on its own shared flow.
 * It then starts a coroutine in viewModelScope that runs a fetch object on the IO dispatcher and
 * emits that fetch's Resource on the same flow, so the suspend function returns before the result
 * exists. Submission reads consumptionList. confirmRation fills that list from
 * selectedRationItemList before submitting, so the review screen's confirm and the plain submit
 * share one result flow.
 */
package com.fenvetro.worksschememonitoring.repo.ration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.BaseApiModel
import app.model.HostelDetail
import app.model.HostelDetailRation
import app.model.HostelInfoRationResponse
import app.model.ItemType
import app.model.RationCategoriesResponse
import app.model.RationListResponse
import app.model.RationSubCategoriesResponse
import app.model.RationItemData
import app.model.SubCategory
import app.ration.HostelInfoFetch
import app.ration.RationCategoriesFetch
import app.ration.RationConsumptionSubmit
import app.ration.RationItemsFetch
import app.ration.RationParamsData
import app.ration.RationRepository
import app.ration.RationSubCategoriesFetch
import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.app.common.Resource.Status as ResourceStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.session.SessionManager

class RationViewModel(val repository: RationRepository) : ViewModel() {

    val itemTypes = arrayListOf<ItemType>()
    val subCategories = arrayListOf<SubCategory>()
    val itemList = arrayListOf<RationItemData>()
    val consumptionList = arrayListOf<RationItemData>()

    /** The chosen items that SelectedRationItemsActivity shows for review; confirmRation sends them. */
    val selectedRationItemList = arrayListOf<RationItemData>()

    /**
     * These flows have no replay or buffer, so a value emitted while nothing collects is dropped.
     * consumptionResultFlow and confirmRationRequestMediator are both this same object, so a
     * collector of either name sees every submission's results.
     */
    private val _consumptionResult = MutableSharedFlow<Resource<BaseApiModel>>()
    val consumptionResultFlow = _consumptionResult
    /** The review screen's confirmation is a consumption submission; its results come here. */
    val confirmRationRequestMediator = _consumptionResult

    private val _categoriesResult = MutableSharedFlow<Resource<RationCategoriesResponse>>()
    val categoriesResultFlow = _categoriesResult

    private val _subCategoriesResult = MutableSharedFlow<Resource<RationSubCategoriesResponse>>()
    val subCategoriesResultFlow = _subCategoriesResult

    private val _itemListResult = MutableSharedFlow<Resource<RationListResponse>>()
    val itemListResultFlow = _itemListResult

    private val _hostelInfoResult = MutableSharedFlow<Resource<HostelInfoRationResponse>>()
    val hostelInfoResultFlow = _hostelInfoResult
    /** The hostel's day (date, students present and absent) of the last hostel info load; the hostel home's info dialog shows it. */
    var hostelInfo: HostelDetailRation? = null


    /**
     * Categories start loading as soon as the ViewModel is built. The loading state is likely
     * emitted before any screen collects, so it is lost; the later result reaches whoever is
     * collecting by then.
     */
    init {
        viewModelScope.launch {
            getRationCategories()
        }
    }

    suspend fun getHostelInfo(hostelId: String, fromDate: String) {
        _hostelInfoResult.emit(Resource.loading())
        viewModelScope.launch(Dispatchers.IO) {
            val result = withContext(Dispatchers.IO) { HostelInfoFetch(repository, hostelId, fromDate)() }
            // Takes the first hostel detail, or null when the response has no details. The field
            // is set before the result is emitted, so a collector reacting to the emission can
            // already read it.
            hostelInfo = result.data?.hostelDetails?.firstOrNull()
            _hostelInfoResult.emit(result)
        }
    }

    suspend fun getRationCategories() {
        _categoriesResult.emit(Resource.loading())
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { RationCategoriesFetch(repository)() }
            _categoriesResult.emit(result)
        }
    }

    suspend fun getRationItemList(subCategoryId: Int, hostelId: Int, itemTypeId: Int, lastDayDate: String) {
        _itemListResult.emit(Resource.loading())
        viewModelScope.launch(Dispatchers.IO) {
            val result = withContext(Dispatchers.IO) {
                // The fetch takes the item type before the sub-category, the reverse of this
                // method's parameter order. Both ids are sent as strings while the hostel id stays
                // an Int.
                RationItemsFetch(repository, itemTypeId.toString(), subCategoryId.toString(), hostelId, lastDayDate)()
            }
            _itemListResult.emit(result)
        }
    }

    suspend fun getRationSubCategories(itemTypeId: Int) {
        _subCategoriesResult.emit(Resource.loading())
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                RationSubCategoriesFetch(repository, itemTypeId.toString())()
            }
            _subCategoriesResult.emit(result)
        }
    }

    suspend fun submitConsumptionData(consumptionDate: String, hostelId: Int, remarks: String) {
        _consumptionResult.emit(Resource.loading())
        viewModelScope.launch(Dispatchers.IO) {
            // Totals are taken from the last entry of the consumption list
            val rationParams = consumptionList.lastOrNull()?.let {
                // The master and detail ids are always sent as 0. When the session holds no user,
                // ssoId becomes an empty string.
                RationParamsData(
                    consumptionDate = consumptionDate,
                    dayId = it.getDayId(),
                    hostelID = hostelId,
                    lastDayEveningAttendance = it.getLastDayEveAttendance(),
                    eRationConsList = consumptionList,
                    rConsMasterId = 0,
                    rConsDetailId = 0,
                    ssoId = SessionManager.getUser(repository.context)?.ssoId ?: "",
                    remarks = remarks, todayEveningAttendance = it.getTodayEveAttendance(),
                    todayMorningAttendance = it.getTodayMornAttendance()
                )
            }

            // An empty consumptionList produces no params. The error is emitted and no request is
            // sent. For example, with three items in the list, all three are sent, and the day id
            // and attendance figures come from the third.
            if (rationParams == null) {
                _consumptionResult.emit(Resource(ResourceStatus.ERROR, null, "Something goes to wrong."))
                return@launch
            }

            val result = withContext(Dispatchers.IO) { RationConsumptionSubmit(repository, rationParams)() }
            _consumptionResult.emit(result)
        }
    }

    /** Submits the reviewed items as the consumption of [mediaDateTime] for the session's hostel. */
    fun confirmRation(mediaDateTime: String, hostelDetail: HostelDetail?) {
        // The list is replaced synchronously before the submit coroutine starts, so the submission
        // reads exactly the reviewed items and nothing left over from an earlier submit. A null
        // hostelDetail sends hostel id 0, and remarks are always empty here.
        consumptionList.clear()
        consumptionList.addAll(selectedRationItemList)
        viewModelScope.launch { submitConsumptionData(mediaDateTime, hostelDetail?.hostelId ?: 0, "") }
    }
}
