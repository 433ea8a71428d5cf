package app.repo

import android.content.Context
import api.ApiService
import api.safeApiCall
import app.model.AppFilterData
import app.model.MasterData

class MasterDataRepository(private val context: Context, private val apiServices: ApiService){

    /**
     * Both calls use the same pattern; only the endpoint and the model used to parse the response
     * differ.
     */
    suspend fun masterData() = safeApiCall(context,AppFilterData::class.java) {
        apiServices.getAppMasterData()
    }

    /**
     * Hostel endpoint; its response is read as MasterData, unlike masterData which uses
     * AppFilterData.
     */
    suspend fun masterDataHSMS() = safeApiCall(context,MasterData::class.java) {
        apiServices.getHostelMasterData()
    }

}
