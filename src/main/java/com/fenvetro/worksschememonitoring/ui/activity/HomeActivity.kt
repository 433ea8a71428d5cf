/*
 * Hosts the app's main screen: a drawer `NavigationView` and toolbar bound to the nav graph, a
 * filter menu action, and in-app update handling. `onCreate` sets the content view, runs
 * `initialize`, enqueues a network-bound inspection worker, then starts collecting the master view
 * model's force-update status. That collector stores the server-supplied radius and may open the
 * forced-update prompt. `onResume` repeats the install-status and force-update checks on every
 * return to the foreground.
 */
package com.fenvetro.worksschememonitoring.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textview.MaterialTextView
import com.fenvetro.worksschememonitoring.R
import app.databinding.ActivityHomeBinding
import com.fenvetro.worksschememonitoring.viewmodel.DashboardViewModel
import com.fenvetro.worksschememonitoring.viewmodel.InspectionViewModel
import com.fenvetro.worksschememonitoring.viewmodel.MasterViewModel
import com.fenvetro.worksschememonitoring.viewmodel.TSViewModel
import com.fenvetro.worksschememonitoring.viewmodel.TenderAssignmentViewModel
import com.fenvetro.worksschememonitoring.viewmodel.WorkMonitoringViewModel
import com.fenvetro.worksschememonitoring.worker.WorkInspectionWorker
import app.datepicker.InAppUpdate
import app.datepicker.NetworkUtils
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.listeners.HomeInjectBase
import app.listeners.HomeClickListener
import app.listeners.HomeTabClickListener
import app.model.ForceUpdateResponse
import com.fenvetro.worksschememonitoring.app.common.Resource.Status as ResourceStatus
import app.session.SessionManager
import com.fenvetro.worksschememonitoring.app.prefs.PrefsHelper

class HomeActivity : HomeInjectBase() {
    lateinit var binding: ActivityHomeBinding
    lateinit var inAppUpdate: InAppUpdate
    /**
     * Resolved on first access, so it needs the content view already set; the cast throws if the
     * container holds no `NavHostFragment`.
     */
    private val navController: NavController by lazy {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHostFragmentContainer) as NavHostFragment
        navHostFragment.navController
    }

    /**
     * All six view models are scoped to this activity and created only when first touched, here or
     * from the menu handler.
     */
    private val dashboardViewModel by viewModels<DashboardViewModel>()
    private val tsViewModel by viewModels<TSViewModel>()
    private val masterViewModel by viewModels<MasterViewModel>()
    private val workMonitoringViewModel by viewModels<WorkMonitoringViewModel>()
    private val tenderAssignmentViewModel by viewModels<TenderAssignmentViewModel>()
    private val inspectionViewModel by viewModels<InspectionViewModel>()

    /**
     * Collection runs in `lifecycleScope` until the activity is destroyed, and `collectLatest`
     * cancels an unfinished block when a newer status arrives. Only `SUCCESS` emissions are
     * handled, and only the first element of the response data is read.
     */
    fun setViewModels() {
        lifecycleScope.launch {
            with(masterViewModel) {
                updateStatus.collectLatest {
                    if (it.status == ResourceStatus.SUCCESS) {
                        val hello = it.data as ForceUpdateResponse?
                        val data = hello?.data?.firstOrNull()

                        // A null radius leaves the previously stored `RadiusInMeter` value
                        // untouched; otherwise the string is written as is.
                        data?.nRadius?.let {
                            data.nRadius?.let { it1 ->
                                PrefsHelper.putString(
                                    this@HomeActivity,
                                    "RadiusInMeter",
                                    it1
                                )
                            }
                        }

                        // Version 1050 marked as a forced update opens the update prompt
                        if (data?.appVersion == 1050.toString() && hello != null) {
                            if (data?.isForceUpdate == true) {
                                NetworkUtils.showForceUpdate(this@HomeActivity)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Because the unique name uses `REPLACE`, each call cancels any pending or running request
     * under `WORK_LIST_WORKER` and enqueues a fresh one. Every `onCreate`, including recreation
     * after a configuration change, therefore restarts it. The work waits until a network
     * connection is available.
     */
    fun scheduleWorkers() {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val workerInspectionRequest =
            OneTimeWorkRequestBuilder<WorkInspectionWorker>()
                .setConstraints(constraints)
                .build()

        WorkManager.getInstance(this).enqueueUniqueWork(
            "WORK_LIST_WORKER", ExistingWorkPolicy.REPLACE, workerInspectionRequest
        )
    }

    override fun setupObservers() {
    }

    override fun setupBinding() {
    }

    /**
     * Back icon and subtitle share `HomeClickListener`, while menu icon and footer share
     * `HomeTabClickListener`; each pair differs only in the flag passed, 0 or 1.
     */
    override fun setupListeners() {
        binding.backIcon.setOnClickListener(HomeClickListener(this, DEFAULT_FLAG))
        binding.menuIcon.setOnClickListener(HomeTabClickListener(this, DEFAULT_FLAG))
        binding.subtitleView.setOnClickListener(HomeClickListener(this, 1))
        binding.footerView.setOnClickListener(HomeTabClickListener(this, 1))
    }

    /**
     * `inAppUpdate` is only assigned here, and `onResume`, `onActivityResult` and `onDestroy` all
     * dereference it. This method must therefore run before those callbacks, or the `lateinit`
     * access throws.
     */
    override fun setupViews() {
        inAppUpdate = InAppUpdate(this)
        setSupportActionBar(binding.toolbar)
        val navView: NavigationView = binding.navView
        navView.setupWithNavController(navController)
        setupActionBarWithNavController(navController, binding.drawerLayout)
        val user = SessionManager.getUser(this)
        // With no session user the header texts and the toolbar version title are left at their
        // layout defaults.
        if (user != null) {
            val headerView: View = binding.navView.getHeaderView(0)
            // The `!!` casts throw if the first header view lacks any of these ids.
            val textViewName: MaterialTextView = headerView.findViewById<MaterialTextView>(R.id.txtUserName)!!
            val textViewDesignation: MaterialTextView = headerView.findViewById<MaterialTextView>(R.id.txtUserDesignation)!!
            val textViewDepartment: MaterialTextView = headerView.findViewById<MaterialTextView>(R.id.txtUserDepartment)!!
            textViewName.text = user.name
            textViewDesignation.text = user.designation
            textViewDepartment.text = user.agencyName
            binding.titleView.text = "v1.0.50"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated and set as content before initialize and the lazy
        // navController touch its views.
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initialize()
        scheduleWorkers()
        setViewModels()
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_filter, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * For the filter item, the action taken depends on the current destination. Dashboard,
     * `createTS`, `workMonitoring` and `workInspection` invert a Boolean on their view model.
     * Because of `value?.not()`, a null value stays null and nothing flips. Tender assignment
     * delegates to `toggleFilter`, and any other destination ignores the tap. The super call runs
     * in every case.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menuFilter) {
            when (navController.currentDestination?.id) {
                R.id.dashboard -> {
                    dashboardViewModel.isLoadingMutable.apply { value = value?.not() }
                }

                R.id.createTS -> {
                    tsViewModel.loadingMutable.apply { value = value?.not() }
                }

                R.id.workMonitoring -> {
                    workMonitoringViewModel.loading.apply { value = value?.not() }
                }

                R.id.tenderAssignment -> {
                    tenderAssignmentViewModel.toggleFilter()
                }

                R.id.workInspection -> {
                    inspectionViewModel.isLoadingMutable.apply { value = value?.not() }
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Passing the drawer layout lets `navigateUp` open the drawer at top-level destinations
     * instead of popping the stack.
     */
    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp(binding.drawerLayout)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Update flow results are forwarded so `InAppUpdate` can react to its own request codes.
        inAppUpdate.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The install state listener is only registered for install mode 0
        if (inAppUpdate.installMode == 0) {
            inAppUpdate.appUpdateManager.unregisterListener(inAppUpdate.listener)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so an update downloaded or interrupted while the app was in the
        // background is picked up again.
        inAppUpdate.checkInstallStatus()
        // The force-update query is relaunched each time, so the prompt logic in `setViewModels`
        // can fire more than once per session.
        lifecycleScope.launch {
            masterViewModel.isForceUpdateAvailable()
        }
    }

    /**
     * An open drawer consumes the first back press; only a closed drawer lets the dispatcher
     * handle it.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isOpen) {
            binding.drawerLayout.close()
        } else {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    companion object {
        /**
         * Flag value given to the back and menu icon listeners; the subtitle and footer use 1
         * instead.
         */
        private const val DEFAULT_FLAG = 0
    }
}
