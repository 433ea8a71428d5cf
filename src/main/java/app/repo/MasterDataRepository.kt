package app.repo

import android.content.Context
import api.ApiService
import api.safeApiCall
import app.model.AppFilterData
import app.model.HostelDetailResponse
import app.model.MasterDataHSMS

class MasterDataRepository(val context: Context, val apiServices: ApiService){

    /**
     * Both calls use the same pattern; only the endpoint and the model used to parse the response
     * differ.
     */
    suspend fun fetchMasterData() = safeApiCall(context,AppFilterData::class.java) {
        apiServices.getAppMasterData()
    }

    /**
     * Hostel endpoint; its response is read as MasterDataHSMS, unlike fetchMasterData which uses
     * AppFilterData.
     */
    suspend fun fetchMasterDataHsms() = safeApiCall(context,MasterDataHSMS::class.java) {
        apiServices.getHostelMasterData()
    }

    /** The hostel's details and classes (Hostel_MobileApp/HostelDetailList). */
    suspend fun fetchHostelDetail(hostelId: Int) = safeApiCall(context, HostelDetailResponse::class.java) {
        apiServices.getHostelDetailList(hashMapOf("HostelID" to hostelId))
    }

}
