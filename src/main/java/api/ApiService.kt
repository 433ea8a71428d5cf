/*
 * Declares the Retrofit client for two families of server endpoints that differ in their path
 * prefix, one for work monitoring and one for hostels. Each method is a suspend POST to an
 * absolute URL, so the Retrofit base URL is not used by these calls. Inputs travel either as query
 * parameters through @QueryMap or as a serialized body through @Body. Every reply except
 * callDynamicUrl's is decoded as Response<BaseApiModel>. safeApiCall and parseResponse in this
 * package read these responses: the HTTP status from the raw response, then the status, message
 * and data fields of the model.
 */
package api

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.fenvetro.worksschememonitoring.model.AttendanceRequest
import com.fenvetro.worksschememonitoring.model.SQMFRequest
import app.model.BaseApiModel
import app.model.SsoLoginData as SSOLoginData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url
import java.util.HashMap

/**
 * Retrofit builds the implementation at runtime from these annotations. Each method returns
 * Response rather than the bare model, so a 4xx or 5xx reply comes back as a value with
 * isSuccessful false. Only transport failures, such as a timeout or a lost connection, are thrown,
 * and they surface at the suspend call site.
 */
interface ApiService {

    @POST("https://works-portal.example/api/SM_MobileAppApi/Submit_WorkMonitoring_Expenditure")
    suspend fun submitWorkMonitoringExpenditure(@Body params: HashMap<String, Any>): Response<BaseApiModel>

    @POST("https://works-portal.example/api/SM_MobileAppApi/WorkDetailsById")
    suspend fun getWorkDetailsById(@QueryMap params: HashMap<String, String>): Response<BaseApiModel>

    @POST("https://works-portal.example/api/Hostel_MobileApp/getHostelDetail")
    suspend fun getHostelDetail(@QueryMap params: HashMap<String, String>): Response<BaseApiModel>

    @POST("https://works-portal.example/api/Hostel_MobileAppLogin/AppLogin")
    suspend fun hostelLogin(@QueryMap params: HashMap<String, String>): Response<BaseApiModel>

    /**
     * With an Any-valued query map, each value is sent as its toString(), so an Int 12 goes out as
     * "12" and a Boolean as "true". A value whose toString is not the wanted wire form must be
     * converted before it goes into the map.
     */
    @POST("https://works-portal.example/api/Hostel_UnMobileApp/getInspecitonList")
    suspend fun getInspectionList(@QueryMap params: HashMap<String, Any>): Response<BaseApiModel>

    @POST("https://works-portal.example/api/Hostel_MobileApp/DailyRationConsumptionList")
    suspend fun getDailyRationConsumptionList(@QueryMap params: HashMap<String, String>): Response<BaseApiModel>

    @POST("https://works-portal.example/api/SM_MobileAppApi/AppSchemeMasterBySector")
    suspend fun getAppSchemeMasterBySector(@QueryMap params: HashMap<String, String>): Response<BaseApiModel>

    /**
     * A typed request object is serialized field by field by the converter, so the body keys come
     * from SQMFRequest's fields as the converter maps them.
     */
    @POST("https://works-portal.example/api/Hostel_UnMobileApp/submitSQMF")
    suspend fun submitSqmf(@Body request: SQMFRequest): Response<BaseApiModel>

    @POST("https://works-portal.example/api/SM_MobileAppApi/WorkOrder_DetailList")
    suspend fun getWorkOrderDetailList(@QueryMap params: HashMap<String, String>):
            Response<BaseApiModel>

    @POST("https://works-portal.example/api/SM_MobileAppApi/Work_InspectionListByWorkId")
    suspend fun getWorkInspectionListByWorkId(@QueryMap params: HashMap<String, Any>):
            Response<BaseApiModel>

    @POST("https://works-portal.example/api/Hostel_UnMobileApp/getSessionYears")
    suspend fun getSessionYears(): Response<BaseApiModel>

    /**
     * The Any? value type lets callers put nulls into the body map. Whether a null entry is
     * written or dropped depends on how the converter is configured, not on this interface.
     */
    @POST("https://works-portal.example/api/SM_MobileAppApi/Submit_TenderAssignmentV2")
    suspend fun submitTenderAssignmentV2(@Body params: HashMap<String, Any?>): Response<BaseApiModel>

    @POST("https://works-portal.example/api/Hostel_UnMobileApp/AppMasterData")
    suspend fun getUnitMasterData(): Response<BaseApiModel>

    @POST("https://works-portal.example/api/SM_MobileAppApi/Submit_TSbyAgency")
    suspend fun submitTsByAgency(@Body params: HashMap<String, Any>): Response<BaseApiModel>

    @POST("https://works-portal.example/api/Hostel_UnMobileApp/getSessionMaster")
    suspend fun getSessionMaster(@QueryMap params: HashMap<String, String>): Response<BaseApiModel>

    @POST("https://works-portal.example/api/SM_MobileAppApi/Submit_WorkMonitoring_UCAdjusted")
    suspend fun submitWorkMonitoringUcAdjusted(@Body params: HashMap<String, Any>): Response<BaseApiModel>

    @POST("https://works-portal.example/api/Hostel_MobileApp/StudentAttendanceList")
    suspend fun getStudentAttendanceList(@QueryMap params: HashMap<String, String>): Response<BaseApiModel>

    @POST("https://works-portal.example/api/SM_MobileAppApi/WorkMonitoringList")
    suspend fun getWorkMonitoringList(@QueryMap params: HashMap<String, String>): Response<BaseApiModel>

    /**
     * getUnitSessionCodes and getHostelSessionCodes end in the same path segment but sit under
     * different prefixes, so they reach separate endpoints. The same holds for the two
     * AllStudentAttendanceList calls and for the AppMasterData calls, so the method name, not the
     * last path segment, decides the target.
     */
    @POST("https://works-portal.example/api/Hostel_UnMobileApp/getSessionCodes")
    suspend fun getUnitSessionCodes(@QueryMap params: HashMap<String, String>):
            Response<BaseApiModel>

    @POST("https://works-portal.example/api/Hostel_MobileApp/SessionHistory")
    suspend fun getSessionHistory(@QueryMap params: HashMap<String, String>): Response<BaseApiModel>

    @POST("https://works-portal.example/api/SM_MobileAppApi/Submit_WorkInspection")
    suspend fun submitWorkInspection(@Body params: HashMap<String, Any>): Response<BaseApiModel>

    @POST("https://works-portal.example/api/SM_MobileAppApi/Submit_WorkMonitoring_Handover")
    suspend fun submitWorkMonitoringHandover(@Body params: HashMap<String, Any?>): Response<BaseApiModel>

    @POST("https://works-portal.example/api/Hostel_MobileApp/getItemTypeMasterData")
    suspend fun getItemTypeMasterData(): Response<BaseApiModel>

    @POST("https://works-portal.example/api/Hostel_MobileApp/AppVersion")
    suspend fun getAppVersion(): Response<BaseApiModel>

    /**
     * A prebuilt JsonObject body lets the caller assemble the exact field names and nesting by
     * hand instead of through a model class.
     */
    @POST("https://works-portal.example/api/Hostel_MobileApp/Submit_WardenAttendance/")
    suspend fun submitWardenAttendance(@Body params: JsonObject): Response<BaseApiModel>

    @POST("https://works-portal.example/api/Hostel_MobileApp/AppMasterData")
    suspend fun getHostelMasterData(): Response<BaseApiModel>

    @POST("https://works-portal.example/api/Hostel_UnMobileApp/SessionStudentList")
    suspend fun getSessionStudentList(@QueryMap params: HashMap<String, String>):
            Response<BaseApiModel>

    @POST("https://works-portal.example/api/Hostel_MobileApp/getStudentApplicationDetail")
    suspend fun getStudentApplicationDetail(@QueryMap params: HashMap<String, Any>):
            Response<BaseApiModel>


    @POST("https://works-portal.example/api/SM_MobileAppApi/TenderAssignment")
    suspend fun getTenderAssignment(@QueryMap params: HashMap<String, String>):
            Response<BaseApiModel>

    /**
     * JsonElement accepts either a JSON object or a JSON array as the whole body, so the caller
     * decides the top-level shape.
     */
    @POST("https://works-portal.example/api/Hostel_MobileApp/Submit_AttendanceV3")
    suspend fun submitAttendanceV3(@Body params: JsonElement): Response<BaseApiModel>

    @POST("https://works-portal.example/api/Hostel_MobileApp/getUpdatedStudentApplication")
    suspend fun getUpdatedStudentApplication(@QueryMap params: HashMap<String, Any>):
            Response<BaseApiModel>

    @POST("https://works-portal.example/api/SM_MobileAppApi/WorkMonitoring_UpdateStatusList")
    suspend fun getWorkMonitoringUpdateStatusList(@QueryMap params: HashMap<String, String>):
            Response<BaseApiModel>

    @POST("https://works-portal.example/api/Hostel_MobileApp/Submit_DailyRationConsumption")
    suspend fun submitDailyRationConsumption(@Body params: HashMap<String, Any>): Response<BaseApiModel>

    @POST("https://works-portal.example/api/SM_MobileAppApi/WorkMonitoring_WorkPhotoList")
    suspend fun getWorkPhotoList(@QueryMap params: HashMap<String, String>): Response<BaseApiModel>

    @POST("https://works-portal.example/api/SM_MobileAppApi/Submit_WorkOrder")
    suspend fun submitWorkOrder(@Body params: HashMap<String, Any?>): Response<BaseApiModel>

    @POST("https://works-portal.example/api/Hostel_MobileApp/getItemSubCategoryMasterData")
    suspend fun getItemSubCategoryMasterData(@QueryMap params: HashMap<String, String>):
            Response<BaseApiModel>

    @POST("https://works-portal.example/api/SM_MobileAppApi/WorkMonitoring_UCSubmittedList")
    suspend fun getUcSubmittedList(@QueryMap params: HashMap<String, String>):
            Response<BaseApiModel>

    @POST("https://works-portal.example/api/Hostel_UnMobileApp/AllStudentAttendanceList")
    suspend fun getUnitAllStudentAttendanceList(@QueryMap params: HashMap<String, String>):
            Response<BaseApiModel>

    @POST("https://works-portal.example/api/Hostel_MobileApp/StdAttendanceList")
    suspend fun getStdAttendanceList(@QueryMap params: HashMap<String, String>): Response<BaseApiModel>

    @POST("https://works-portal.example/api/SM_MobileAppApi/Dashboard_Combined_Data")
    suspend fun getDashboardCombinedData(@QueryMap params: HashMap<String, String>):
            Response<BaseApiModel>

    @POST("https://works-portal.example/api/Hostel_MobileApp/getMonthlyAttandanceList")
    suspend fun getMonthlyAttendanceList(@QueryMap params: HashMap<String, String>):
            Response<BaseApiModel>

    @POST("https://works-portal.example/api/SM_MobileAppApi/Submit_WorkMonitoring_CompletingCertificate")
    suspend fun submitCompletingCertificate(@Body params: HashMap<String, Any?>): Response<BaseApiModel>

    @POST("https://works-portal.example/api/Hostel_MobileApp/getActionPointHistory")
    suspend fun getActionPointHistory(@QueryMap params: HashMap<String, String>):
            Response<BaseApiModel>

    @POST("https://works-portal.example/api/SM_MobileAppApi/TenderAssignment_EditScreenData")
    suspend fun getTenderAssignmentEditScreenData(@QueryMap params: HashMap<String, String>):
            Response<BaseApiModel>

    @POST
    suspend fun callDynamicUrl(
        @Url url: String,
        @Body params: HashMap<String, String>,
    ): Response<SSOLoginData>

    @POST("https://works-portal.example/api/Hostel_MobileApp/updateActionPoint")
    suspend fun updateActionPoint(@QueryMap params: HashMap<String, String>): Response<BaseApiModel>

    @POST("https://works-portal.example/api/Hostel_MobileApp/AllStudentAttendanceList")
    suspend fun getAllStudentAttendanceList(@QueryMap params: HashMap<String, String>):
            Response<BaseApiModel>

    @POST("https://works-portal.example/api/Hostel_UnMobileApp/AppHostelMasterData")
    suspend fun getAppHostelMasterData(): Response<BaseApiModel>

    @POST("https://works-portal.example/api/SM_MobileAppApi/WorkMonitoring_UCAdjustedList")
    suspend fun getWorkMonitoringUcAdjustedList(@QueryMap params: HashMap<String, String>):
            Response<BaseApiModel>

    /**
     * This body map and the one for submitWorkMonitoringUpdateStatus are String-only, so numbers
     * or lists must be turned into strings before the call.
     */
    @POST("https://works-portal.example/api/SM_MobileAppApi/Submit_RevertTS")
    suspend fun submitRevertTs(@Body params: HashMap<String, String>): Response<BaseApiModel>

    @POST("https://works-portal.example/api/Hostel_MobileApp/getHostelStudentApplicationList")
    suspend fun getHostelStudentApplicationList(@QueryMap params: HashMap<String, Any>):
            Response<BaseApiModel>

    @POST("https://works-portal.example/api/Hostel_UnMobileApp/SQMFHistory")
    suspend fun getSqmfHistory(@QueryMap params: HashMap<String, String>): Response<BaseApiModel>

    @POST("https://works-portal.example/api/Hostel_MobileApp/getwardenactionpoints")
    suspend fun getWardenActionPoints(@QueryMap params: HashMap<String, String>):
            Response<BaseApiModel>

    /**
     * This query map is Int-valued, so every parameter must be numeric, and each is written with
     * toString(); for example, 7 becomes "7".
     */
    @POST("https://works-portal.example/api/Hostel_MobileApp/HostelDetailList")
    suspend fun getHostelDetailList(@QueryMap params: HashMap<String, Int>):
            Response<BaseApiModel>

    @POST("https://works-portal.example/api/SM_MobileAppApi/RevertedTSList")
    suspend fun getRevertedTsList(@QueryMap params: HashMap<String, String>): Response<BaseApiModel>

    @POST("https://works-portal.example/api/SM_MobileAppApi/Submit_WorkMonitoring_UCSubmitted")
    suspend fun submitWorkMonitoringUcSubmitted(@Body params: HashMap<String, Any>): Response<BaseApiModel>

    /**
     * AttendanceRequest is serialized as the whole body, in the same way SQMFRequest is for
     * submitSqmf.
     */
    @POST("https://works-portal.example/api/Hostel_MobileApp/submitSession")
    suspend fun submitSession(@Body request: AttendanceRequest): Response<BaseApiModel>

    @POST("https://works-portal.example/api/SM_MobileAppApi/TenderAssignment_DetailList")
    suspend fun getTenderAssignmentDetailList(@QueryMap params: HashMap<String, String>):
            Response<BaseApiModel>

    @POST("https://works-portal.example/api/SM_MobileAppApi/WorkMonitoring_ExpenditureList")
    suspend fun getWorkMonitoringExpenditureList(@QueryMap params: HashMap<String, String>):
            Response<BaseApiModel>

    @POST("https://works-portal.example/api/SM_MobileAppApi/WorkMonitoring_CompletingCertificateList")
    suspend fun getWorkMonitoringCompletingCertificateList(@QueryMap params: HashMap<String, String>):
            Response<BaseApiModel>

    /**
     * Like the other no-argument master-data reads, this returns a BaseApiModel whose data field
     * parseResponse decodes with Gson into whatever class the caller requests.
     */
    @POST("https://works-portal.example/api/SM_MobileAppApi/AppMasterData")
    suspend fun getAppMasterData(): Response<BaseApiModel>

    @POST("https://works-portal.example/api/SM_MobileAppApi/TSbyAgency")
    suspend fun getTsByAgency(@QueryMap params: HashMap<String, String>): Response<BaseApiModel>

    @POST("https://works-portal.example/api/SM_MobileAppApi/Submit_WorkMonitoring_UpdateStatus")
    suspend fun submitWorkMonitoringUpdateStatus(@Body params: HashMap<String, String>): Response<BaseApiModel>

    @POST("https://works-portal.example/api/Hostel_MobileApp/getSessionCodes")
    suspend fun getHostelSessionCodes(@QueryMap params: HashMap<String, String>): Response<BaseApiModel>

    @POST("https://works-portal.example/api/SM_MobileAppApi/AppMilestoneMaster")
    suspend fun getAppMilestoneMaster(@QueryMap params: HashMap<String, String>): Response<BaseApiModel>

    @POST("https://works-portal.example/api/Hostel_MobileApp/getActionStatus")
    suspend fun getActionStatus(): Response<BaseApiModel>

    /**
     * Login parameters here, as in hostelLogin, travel in the query string. The reply passes
     * through the same parseResponse handling as any other call, and its 401 redirect acts only
     * when a token is already stored.
     */
    @POST("https://works-portal.example/api/SM_MobileAppLogin/AppLogin")
    suspend fun workMonitoringLogin(@QueryMap params: HashMap<String, String>): Response<BaseApiModel>

    /**
     * Like getInspectionList and the student application calls, this takes an Any-valued query
     * map, so numeric and string parameters can share one map.
     */
    @POST("https://works-portal.example/api/Hostel_UnMobileApp/getFormsByFlag")
    suspend fun getFormsByFlag(@QueryMap params: HashMap<String, Any>): Response<BaseApiModel>


}
