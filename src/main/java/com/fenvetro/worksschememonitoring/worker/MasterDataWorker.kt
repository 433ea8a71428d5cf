/*
 * Downloads master data for the selected app module and stores it locally. For the works-scheme
 * module it saves the response to preferences and refills each lookup table through the DAO, each
 * table led by an All row. For any other module it fetches the signed-in user's hostel detail,
 * hands its classes to a collector, then fetches hostel master data. hostelDetail passes its
 * classes to doWork through classesFlow, so it must run before that field is collected.
 */
package com.fenvetro.worksschememonitoring.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import collector.ClassDetailCollector
import com.fenvetro.worksschememonitoring.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import app.model.Agency
import app.model.Agency2
import app.model.ClassDetail
import app.model.Department
import app.model.District
import app.model.FinancialYear2
import app.model.MonthItem
import app.model.ProposalStatus
import app.model.TenderStatus
import app.model.WorkStatus
import app.model.YearData
import app.enums.ModuleType
import com.fenvetro.worksschememonitoring.app.common.Resource.Status as ResourceStatus
import com.fenvetro.worksschememonitoring.app.prefs.PrefsHelper
import kotlinx.coroutines.Dispatchers
import app.repo.MasterDataRepository
import app.session.SessionManager
import app.tender.TenderDao

class MasterDataWorker(
    private val context: Context,
    params: WorkerParameters,
    private val repo: MasterDataRepository,
    private val workMasterDataDAO: TenderDao
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        try {
            // A missing or non-Int input becomes 0 and is compared with the module ordinal like
            // any other value.
            val selectedModule = inputData.keyValueMap["args_selected_app_module_id"] as? Int ?: 0
            return if (selectedModule == ModuleType.WORK_SCHEME_MONITORING.ordinal) {
                workMonitoringData()
            } else {
                val user = SessionManager.getUser(context)
                // With no user or no hostel id the hostel fetch is skipped. Its Result is ignored
                // either way, and only hsmsData decides the outcome.
                user?.hostelId?.let { hostelDetail(it.toInt()) }
                // The isInitialized check skips collection when hostelDetail did not run or got no
                // data, because either case leaves the field unassigned.
                if (::classesFlow.isInitialized) classesFlow.collect(ClassDetailCollector(this))
                hsmsData()
            }
        } catch (e: Exception) {
            return Result.failure()
        }
    }

    // Assigned by hostelDetail; collecting it before that fails the work.
    private lateinit var classesFlow: Flow<ClassDetail>

    /**
     * Saves the hostel detail under "hostel_detail" and exposes its class list as a flow. SUCCESS
     * gives success even when the data is null, and any other status gives failure.
     */
    private suspend fun hostelDetail(hostelId: Int): Result {
        val resource = withContext(Dispatchers.IO) {
            repo.fetchHostelDetail(hostelId)
        }
        when (resource.status) {
            ResourceStatus.SUCCESS -> {
                resource.data?.let {
                    PrefsHelper.save(context, "hostel_detail", it)
                    // The flow is cold: nothing is emitted until doWork collects it, and a null
                    // class list makes it emit nothing.
                    classesFlow = flow {
                        it.classDetails?.forEach { classDetail ->
                            emit(classDetail)
                        }
                    }
                }
                return Result.success()
            }

            ResourceStatus.ERROR -> {
                return Result.failure()
            }

            else -> {
                return Result.failure()
            }
        }
    }

    /**
     * Saves the hostel master data under "master_data_hsms". Only SUCCESS returns success, and a
     * null payload is simply not saved.
     */
    private suspend fun hsmsData(): Result {
        val resource = withContext(Dispatchers.IO) {
            repo.fetchMasterDataHsms()
        }
        when (resource.status) {
            ResourceStatus.SUCCESS -> {
                resource.data?.let {
                    PrefsHelper.save(context, "master_data_hsms", it)
                }
                return Result.success()
            }

            ResourceStatus.ERROR -> {
                return Result.failure()
            }

            else -> {
                return Result.failure()
            }
        }
    }

    /**
     * Saves the works-scheme master data and rebuilds every lookup table. ERROR fails the work,
     * while any other non-success status asks for a retry.
     */
    private suspend fun workMonitoringData(): Result {
        val resource = withContext(Dispatchers.IO) {
            repo.fetchMasterData()
        }
        when (resource.status) {
            ResourceStatus.SUCCESS -> {
                val data = resource.data
                // Taken before the All row is prepended below, so this is the first year the
                // server sent.
                val year = data?.masterYear?.firstOrNull()?.financialYear
                // Opens the app-named private preferences when the helper has none, so the edit
                // below has a store to write to.
                if (PrefsHelper.prefs == null) {
                    PrefsHelper.prefs = context.getSharedPreferences(
                        context.getString(R.string.app_name), Context.MODE_PRIVATE
                    )
                }
                // commit writes synchronously. With no year, putString gets null, which removes
                // the key.
                PrefsHelper.prefs?.edit()?.putString("default_fy", year)?.commit()
                PrefsHelper.save(context, "master_data", data)
                // Each list present in the response replaces its table: clear it, prepend an All
                // row with id 0 (or "0"), then insert. A null list leaves its table as it was.
                with(workMasterDataDAO) {
                    data?.masterAgency?.let { agency2s ->
                        clearAgencies()
                        // add(0, ...) changes the response list itself, so data keeps these All
                        // rows afterwards.
                        agency2s.add(0, Agency2(0, context.getString(R.string.all)))
                        insertAgencies(agency2s)
                    }
                    data?.masterDistrict?.let { districts ->
                        clearDistricts()
                        districts.add(0, District("0", context.getString(R.string.all)))
                        insertDistricts(districts)
                    }
                    data?.masterSector?.let { sectors ->
                        clearSectors()
                        sectors.add(0, Department(context.getString(R.string.all), 0))
                        insertSectors(sectors)
                    }
                    data?.masterYear?.let { years ->
                        clearYears()
                        years.add(
                            0, FinancialYear2(
                                context.getString(R.string.all), context.getString(R.string.all)
                            )
                        )
                        insertYears(years)
                    }
                    data?.masterApprovalStatus?.let { proposalStatuses ->
                        clearApprovalStatuses()
                        proposalStatuses.add(
                            0, ProposalStatus(context.getString(R.string.all), 0)
                        )
                        insertApprovalStatuses(proposalStatuses)
                    }
                    data?.masterWorkStatus?.let { workStatuses ->
                        clearWorkStatuses()
                        workStatuses.add(
                            0, WorkStatus(context.getString(R.string.all), 0)
                        )
                        insertWorkStatuses(workStatuses)
                    }
                    data?.masterSimpleYear?.let { years ->
                        clearSimpleYears()
                        years.add(0, YearData("0", context.getString(R.string.all)))
                        insertSimpleYears(years)
                    }
                    data?.masterMonth?.let { months ->
                        clearSimpleMonths()
                        months.add(0, MonthItem(0, context.getString(R.string.all)))
                        insertSimpleMonths(months)
                    }
                    data?.masterAgencyLevelOneList?.let { agencies ->
                        clearAgencyLevelOnes()
                        agencies.add(0, Agency(0, context.getString(R.string.all)))
                        insertAgencyLevelOnes(agencies)
                    }
                    data?.masterTenderStatusList?.let { tenderStatuses ->
                        clearTenderStatuses()
                        tenderStatuses.add(0, TenderStatus(context.getString(R.string.all), 0))
                        insertTenderStatuses(tenderStatuses)
                    }
                }
                // Saved after the DAO block, so the lists in data now start with their All rows,
                // unlike at the earlier master_data save.
                PrefsHelper.save(context, "master_data_all", data)
                return Result.success()
            }

            ResourceStatus.ERROR -> {
                return Result.failure()
            }

            else -> {
                // Statuses other than SUCCESS and ERROR lead to a retry here, unlike the failure
                // returned by the two hostel fetches.
                return Result.retry()
            }
        }
    }
}
