/*
 * Holds inspection state: a loading flag, and Resources for the inspection list and its details.
 * It also holds a fixed list of three inspection items, two image URL strings, and access to the
 * works cached in Room. inspections is the same LiveData as its internal backing field.
 * inspectionDetails is a separate LiveData, so values set on one never reach observers of the
 * other.
 */
package com.fenvetro.worksschememonitoring.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.InspectionListResponse
import app.model.WorkMonitoringModel
import app.work.WorkDao
import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.ui.activity.InspectionListActivity
import app.repo.RepoDependencies

class InspectionViewModel(
    private val workDao: WorkDao,
    internal val inspectionRepository: RepoDependencies
) : ViewModel() {
    val isLoadingMutable = MutableLiveData(false)
    internal val inspectionsMutable = MutableLiveData<Resource<InspectionListResponse>>()
    val inspections: MutableLiveData<Resource<InspectionListResponse>> = inspectionsMutable
    val inspectionDetails = MutableLiveData<Resource<InspectionListResponse>>()
    /**
     * Built once per view model from fixed ids, titles, notes and date strings; nothing here adds
     * to it or changes it.
     */
    val inspectionItems = arrayListOf(
        InspectionListActivity.TempInspectionModel(0, 0, "Text work 1", "Inspection Note 1", "12-07-2023"),
        InspectionListActivity.TempInspectionModel(1, 1, "Text work 2", "Inspection Note 2", "10-07-2023"),
        InspectionListActivity.TempInspectionModel(2, 2, "Text work 3", "Inspection Note 3", "05-07-2023")
    )

    /** The works cached in Room by WorkInspectionWorker; a Room call, so off the main thread. */
    fun getWorkList(): ArrayList<WorkMonitoringModel> = workDao.getAll()

    val imageUrls = arrayListOf(
        "https://images.freeimages.com/images/large-previews/908/mud-texture-1528668.jpg", "https://images.freeimages.com/images/large-previews/204/brain-001-1172516.jpg"
    )

}
