/*
 * Hosts the hostel home screen: a drawer, a toolbar and a navigation host that switches between
 * hostel modules. The navigation drawer, the action bar, the modules dialog and the info menu all
 * drive the same lazily found navController. A destination listener re-runs onPrepareOptionsMenu,
 * so the info item follows the current screen. Each resume starts a force-update check on
 * masterViewModel, and the result comes back through the updateStatus flow collected in
 * setViewModels. The inAppUpdate helper is created in setupNavigation and is later used by
 * onResume, onActivityResult and onDestroy.
 */
package com.fenvetro.worksschememonitoring.ui.activity.hsms

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.textview.MaterialTextView
import com.google.android.play.core.install.model.AppUpdateType
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.repo.ration.RationViewModel
import com.fenvetro.worksschememonitoring.ui.base.BaseActivity
import com.fenvetro.worksschememonitoring.viewmodel.MasterViewModel
import app.databinding.ActivityHsmshomeBinding
import app.ui.hilt.HSMSHomeBaseActivity
import app.dialog.HostelInfoDialogFragment
import app.listeners.DialogChoiceListener
import app.session.SessionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.model.ForceUpdateResponse
import com.fenvetro.worksschememonitoring.app.prefs.PrefsHelper
import com.fenvetro.worksschememonitoring.app.common.Resource.Status as ResourceStatus
import app.datepicker.InAppUpdate
import app.datepicker.NetworkUtils

/**
 * Home activity for hostel users, built on HSMSHomeBaseActivity, which supplies setupContent and
 * the dialog and logout helpers used here.
 */
class HSMSHomeActivity : HSMSHomeBaseActivity() {

    companion object Launcher {
        const val INITIAL_INDEX = 0

        /**
         * Clears the existing task and starts this screen as the new root, so pressing back from
         * here leaves the app instead of returning to the caller.
         */
        fun start(context: BaseActivity) {
            val intent = Intent(context, HSMSHomeActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityHsmshomeBinding
    private lateinit var inAppUpdate: InAppUpdate

    /**
     * The lookup runs only on first access, and R.id.container exists only after setContentView,
     * so the first access must come after onCreate has inflated the layout.
     */
    private val navController by lazy {
        (supportFragmentManager
            .findFragmentById(R.id.container) as NavHostFragment).navController
    }

    private val masterViewModel: MasterViewModel by viewModels()

    private val rationViewModel: RationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHsmshomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Keeps the soft keyboard hidden when the screen opens, even if a field in the first
        // destination takes focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        setupContent()
    }


    override fun setupNavigation() {
        // Being lateinit, inAppUpdate is assigned only here; if onResume, onActivityResult or
        // onDestroy ran before this, the first access would throw.
        inAppUpdate = InAppUpdate(this)
        setSupportActionBar(binding.toolbar)
        val navigationView = binding.navigationView
        navigationView.setupWithNavController(navController)
        // Passing the drawer layout makes top-level destinations show the drawer toggle;
        // onSupportNavigateUp uses the same drawer, so the two stay consistent.
        setupActionBarWithNavController(navController, binding.drawerLayout)
        val currentUser = SessionManager.getUser(this)
        // With no saved user, the header name and designation and the version label keep their
        // layout defaults.
        if (currentUser != null) {
            val headerView = navigationView.getHeaderView(0)
            // The !! throws if the header layout lacks this view, so txtUserName and
            // txtUserDesignation must stay in the navigation header.
            headerView.findViewById<MaterialTextView>(R.id.txtUserName)!!.text =
                currentUser.name
            headerView.findViewById<MaterialTextView>(R.id.txtUserDesignation)!!.text =
                currentUser.designation
            binding.textViewFirst.text = "v1.0.50"
        }
        val hostelResponse = SessionManager.getHostelDetailResponse(this)
        if (hostelResponse != null) {
            // Only the first hostel in the saved response is shown; an empty or null list leaves
            // the department line hidden.
            val hostelData = hostelResponse.hostelDetails?.firstOrNull()
            if (hostelData != null) {
                val headerView = navigationView.getHeaderView(0)
                val textViewDepartment = headerView.findViewById<MaterialTextView>(R.id.txtUserDepartment)
                if (textViewDepartment != null) {
                    textViewDepartment.text = hostelData.hostelName.trim()
                    textViewDepartment.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun setupDefaults() {
        //no defaults yet
    }

    override fun setListeners() {
        binding.imageViewSecond.setOnClickListener {
            startDialog(this, "Logout", "Do you want to logout?") {
                logout(this)
            }
        }
        binding.textViewSecond.setOnClickListener {
            HsmsModulesDialogFragment().show(supportFragmentManager, "HsmsModulesFrag")
        }
        // The listener is tied to this activity's lifecycle and receives the module id chosen in
        // HsmsModulesDialogFragment. Navigation is skipped when that module is already shown, so
        // choosing the current screen does not stack a second copy.
        supportFragmentManager.setFragmentResultListener(HsmsModulesDialogFragment.REQUEST_KEY, this) { _, result ->
            val id = result.getInt(HsmsModulesDialogFragment.MODULE_ID)
            if (navController.currentDestination?.id != id) {
                navController.navigate(id)
            }
        }
        // the info menu item depends on the current destination
        navController.addOnDestinationChangedListener { _, _, _ -> invalidateOptionsMenu() }
        binding.textViewThird.setOnClickListener {
            startDialog(this, "Logout", "Do you want to logout?") {
                logout(this)
            }
        }
        binding.imageViewFirst.setOnClickListener {
            HsmsModulesDialogFragment().show(supportFragmentManager, "HsmsModulesFrag")
        }
    }

    override fun setViewModels() {
        // collectLatest drops the handling of an older emission when a newer one arrives, so only
        // the latest update status is acted on.
        lifecycleScope.launch(Dispatchers.IO) {
            masterViewModel.updateStatus.collectLatest {
                if (it.status == ResourceStatus.SUCCESS) {
                    val result = it.data as ForceUpdateResponse?
                    if (result?.data?.firstOrNull()?.nRadius != null) {
                        PrefsHelper.putString(this@HSMSHomeActivity,"RadiusInMeter",result?.data?.firstOrNull()?.nRadius)
                    }

                    // The prompt opens only when both checks pass. For example, appVersion "1050"
                    // with isForceUpdate true opens it, while "1049" or isForceUpdate false or
                    // null does nothing.
                    if (result?.data?.firstOrNull()?.appVersion == 1050.toString()) {
                        result?.let {
                            if (it.data?.firstOrNull()?.isForceUpdate == true) {
                                NetworkUtils.showForceUpdate(this@HSMSHomeActivity)
                            }
                        }

                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // An open drawer consumes the back press by closing; otherwise the dispatcher handles it
        // as usual.
        if (binding.drawerLayout.isOpen) binding.drawerLayout.close()
        else onBackPressedDispatcher.onBackPressed()
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.findItem(R.id.menuInfo)?.apply {
            // The item shows only on the two screens that have info content, which matches the two
            // cases handled in onOptionsItemSelected.
            isVisible =
                navController.currentDestination?.id == R.id.studentAttendance ||
                        navController.currentDestination?.id == R.id.dailyConsumptionReporting
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_info, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The result of super is returned even when the info item was handled here.
        if (item.itemId == R.id.menuInfo) {
            when (navController.currentDestination?.id) {
                R.id.dailyConsumptionReporting -> {
                    HostelInfoDialogFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable("item", rationViewModel.hostelInfo)
                            // If no hostel details are saved, the title argument is null.
                            putString("title", SessionManager.getHostelDetailResponse(this@HSMSHomeActivity)?.hostelDetails?.firstOrNull()?.hostelName)
                        }
                    }.show(supportFragmentManager, "HostelInfoDialogFrag")
                }
                R.id.studentAttendance -> {
                    // The dialog cannot be dismissed by tapping outside it and has only a positive
                    // button, which just closes it.
                    showAlertDialog(
                        getString(R.string.info),
                        "Attendance allowed between Morning 05:00 AM to 10:00 AM Everyday only",
                        isCancelable = false,
                        isNegativeEnabled = false,
                        positiveButtonClickListener = {}
                    )
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so an update downloaded in the background is picked up when
        // the user returns; the coroutine below only triggers the check, and its result is handled
        // by the collector in setViewModels.
        inAppUpdate.checkInstallStatus()
        lifecycleScope.launch {
            masterViewModel.isForceUpdateAvailable()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded so inAppUpdate can react to the outcome of the update flow it
        // started.
        inAppUpdate.onActivityResult(requestCode, resultCode, data)
    }

    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp(binding.drawerLayout)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The install listener is registered only in flexible mode, so it is unregistered only in
        // that mode.
        if (inAppUpdate.installMode == AppUpdateType.FLEXIBLE) inAppUpdate.appUpdateManager.unregisterListener(inAppUpdate.listener)
    }
}

/** A yes/no question; yes runs [onYes]. */
private fun startDialog(activity: HSMSHomeActivity, title: String, message: String, onYes: () -> Unit) {
    // The no button has a null listener, so it only dismisses the dialog and onYes never runs.
    androidx.appcompat.app.AlertDialog.Builder(activity).setTitle(title).setMessage(message)
        .setPositiveButton(R.string.yes) { _, _ -> onYes() }.setNegativeButton(R.string.no, null).show()
}

/** Clears the session and opens sign-in, as the logout choice of the hostel home does. */
private fun logout(activity: HSMSHomeActivity) = DialogChoiceListener(3, activity).onClick(null, 0)
