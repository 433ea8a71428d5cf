/*
 * Lets a signed-in user pick a module, exchanges the user's ssoId for an app token for that
 * module, and routes to the module's home screen. Opening the screen first clears the stored login
 * flag, user data and token. A list tap then stores the chosen module and calls generateAppToken,
 * whose result arrives through the auth LiveData observed in initObservers. On success, the first
 * loginData entry becomes the stored user and token, and the stored module id picks the
 * destination. Two specific error messages instead route to fallback screens for modules 1 and 2.
 */
package com.fenvetro.worksschememonitoring.ui.activity

import ui.state.Content
import ui.state.StateAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import app.listeners.DialogChoiceListener
import androidx.lifecycle.lifecycleScope
import base.SplashBaseActivity
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.ui.activity.forms.FormsHomeActivity
import com.fenvetro.worksschememonitoring.ui.activity.hsms.HSMSHomeActivity
import com.fenvetro.worksschememonitoring.ui.activity.sessionmanagement.MagicBusHomeActivity
import com.fenvetro.worksschememonitoring.ui.activity.studentaddmission.TermsAcceptanceActivity
import com.fenvetro.worksschememonitoring.viewmodel.AuthViewModel
import app.databinding.ActivityModuleSelectionBinding
import app.enums.ModuleType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.datepicker.ItemActionHandler
import app.model.LoginResponse
import navigation.NavigationHelper
import com.fenvetro.worksschememonitoring.app.prefs.PrefsHelper
import com.fenvetro.worksschememonitoring.app.common.Resource
import com.fenvetro.worksschememonitoring.app.common.Resource.Status
import app.session.SessionManager
import com.sytenix.mapping.view.ActionClickListener

class ModuleSelectionActivity : SplashBaseActivity() {

    private lateinit var binding: ActivityModuleSelectionBinding

    /**
     * Activity-scoped through viewModels, so the same AuthViewModel and its auth LiveData survive
     * configuration changes; requests started in moduleListener report back through initObservers.
     */
    private val viewModel by viewModels<AuthViewModel>()

    /**
     * Handles taps on module rows; the unchecked cast holds because loadData gives the adapter
     * only ModuleType values.
     */
    private val moduleListener = object : ItemActionHandler<Any> {
        override fun onItemClick(model: Any) {
            val module = model as ModuleType
            // Stored before the token request is sent; the observer later picks the destination
            // from SessionManager.getSelectedModule.
            PrefsHelper.saveObject(this@ModuleSelectionActivity, "selected_module", module)
            val user = SessionManager.getLoggedUser(this@ModuleSelectionActivity)
            // With no logged user or no ssoId, no request is made, so the tap only stores the
            // module and nothing else visible happens.
            user?.ssoId?.let {
                viewModel.generateAppToken(it, module.id)
            }

        }
    }

    /**
     * Lazy, so the adapter is built on the first .value access; initViews attaches its
     * concatAdapter and loadData sets the state of that same instance.
     */
    private val adapterLazy = lazy {
        StateAdapter<ModuleType>(
            StateAdapter.Builder(
                content = Content(
                    layout = R.layout.item_module_selection,
                    listener = moduleListener
                )
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            ActivityModuleSelectionBinding.inflate(layoutInflater)

        setContentView(binding.root)
        // binding is assigned above this call because it is lateinit; reading it in initViews or
        // initListeners before assignment would throw UninitializedPropertyAccessException.
        initialize()
    }

    override fun initViews() {
        // Creates the shared preferences on demand when PrefsHelper has none yet, so the commit
        // below has a target; commit writes synchronously.
        if (PrefsHelper.prefs == null) {
            PrefsHelper.prefs = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE)
        }
        PrefsHelper.prefs?.edit()?.putBoolean("IS_LOGGED_IN", false)?.commit()

        // Together with the flag above and the token below, this clears the previous session, so a
        // module token has to be fetched again on each visit to this screen.
        PrefsHelper.saveObject(this@ModuleSelectionActivity, "logged_user_data", null)
        if (PrefsHelper.prefs == null) {
            PrefsHelper.prefs = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE)
        }
        PrefsHelper.prefs?.edit()?.putString("login_token", "")?.commit()
        binding.itemsRecycler.adapter = adapterLazy.value.concatAdapter

        // orEmpty leaves the title blank when there is no user or no display name.
        binding.titleText.text=SessionManager.getLoggedUser(this@ModuleSelectionActivity)?.displayName.orEmpty()

        binding.actionButton.setOnClickListener {

            this.startActivity(Intent(this, FeedBackActivity::class.java))
        }

        // Only the exact userType "GOVT" gets the module list; any other value, including no user
        // at all, gets only the header card.
        if(SessionManager.getLoggedUser(this@ModuleSelectionActivity)?.userType=="GOVT")
        {
            binding.itemsRecycler.visibility = View.VISIBLE
            binding.headerCard.visibility = View.GONE
        }
        else{
            binding.headerCard.visibility = View.VISIBLE
            binding.itemsRecycler.visibility = View.GONE
        }
    }

    override fun initObservers() {
        // Receives each state of the token request fired in moduleListener; LOADING shows a wait
        // dialog, which the other two branches hide first.
        viewModel.auth.observe(this) {
            it?.apply {
                when (status) {
                    Status.LOADING -> {
                        showDialog(getString(R.string.please_wait), true)
                    }
                    Status.SUCCESS -> {
                        hideDialog()
                        val loginResponse = data as LoginResponse?


                        val res =
                            loginResponse?.loginData?.firstOrNull()
                        // A missing or empty loginData list counts as failure: the server message
                        // is shown and return@observe leaves the observer without navigating.
                        if (res == null) {
                            showSnack(message ?: getString(R.string.default_error_message))
                            return@observe
                        }

                        // The first loginData entry becomes the stored user, and its appToken
                        // replaces the token cleared in initViews.
                        loginResponse?.loginData?.firstOrNull()?.let { loginData ->
                            PrefsHelper.saveObject(
                                this@ModuleSelectionActivity,
                                "logged_user_data",
                                loginData
                            )
                            if (PrefsHelper.prefs == null) {
                                PrefsHelper.prefs = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE)
                            }
                            PrefsHelper.prefs?.edit()?.putString("login_token", loginData.appToken)?.commit()
                        }

                        SessionManager.getSelectedModule(this@ModuleSelectionActivity)?.let {
                            // Saved even for an unknown id, before the branch below decides
                            // whether to navigate.
                            NavigationHelper.saveModuleId(
                                this@ModuleSelectionActivity,
                                it.id
                            )
                            when (it.id) {
                                0 -> {
                                    // The one-second delay runs in lifecycleScope, so it is
                                    // cancelled and nothing opens if the activity is destroyed
                                    // first; finishAffinity then closes this task's activities so
                                    // Back does not return here.
                                    lifecycleScope.launch {
                                        delay(1000)
                                        startActivity(Intent(this@ModuleSelectionActivity, HomeActivity::class.java))
                                        finishAffinity()
                                    }
                                }
                                1 -> {
                                    lifecycleScope.launch {
                                        delay(1000)
                                        // the hostel login knows the user: the hostel home; the others go by the refusal below
                                        startActivity(Intent(this@ModuleSelectionActivity, HSMSHomeActivity::class.java))
                                        finishAffinity()
                                    }
                                }
                                2 -> {
                                    lifecycleScope.launch {
                                        delay(1000)
                                        val intent = Intent(this@ModuleSelectionActivity, MagicBusHomeActivity::class.java)
                                        // The ERROR branch opens the same screen with "No", so
                                        // this value marks that the token request succeeded for
                                        // this user.
                                        intent.putExtra("isWarden", "Yes")
                                        startActivity(intent)
                                        finishAffinity()
                                    }
                                }
                                else -> {
                                    // Any id other than 0, 1 or 2 stays on this screen and shows a
                                    // generic error.
                                    lifecycleScope.launch {
                                        showSnack(getString(R.string.default_error_message))
                                    }
                                }
                            }

                        } ?: run {


                            // Reached when no selected module can be read back.
                            getString(R.string.default_error_message).let { showSnack(it) }
                        }

                    }
                    Status.ERROR -> {
                        hideDialog()
                        // Only these two exact, case-sensitive messages lead to the fallback
                        // routes; any other error message is only shown.
                        if (message == "Unauthorised user" || message == "something goes wrong") {
                            SessionManager.getSelectedModule(this@ModuleSelectionActivity)
                                ?.let {
                                    // Unlike SUCCESS, these routes start at once and keep this
                                    // activity on the back stack; for module 1, GOVT users go to
                                    // the forms home and everyone else to terms acceptance.
                                    if(it.id==1)
                                    {
                                        if(SessionManager.getLoggedUser(this@ModuleSelectionActivity)?.userType=="GOVT")
                                            startActivity(Intent(this@ModuleSelectionActivity, FormsHomeActivity::class.java))
                                        else startActivity(Intent(this@ModuleSelectionActivity, TermsAcceptanceActivity::class.java))
                                    }
                                    else if(it.id==2)
                                    {
                                        val intent = Intent(this@ModuleSelectionActivity, MagicBusHomeActivity::class.java)
                                        intent.putExtra("isWarden", "No")
                                        startActivity(intent)
                                    }
                                    else {
                                        // message is non-null here because it equalled one of the
                                        // two strings checked above.
                                        showSnack(message!!)
                                    }
                                }
                                    ?: run {
                                        getString(R.string.default_error_message).let {
                                            showSnack(it)
                                        }
                                    }

                        } else {
                            showSnack(message ?: getString(R.string.default_error_message))
                        }

                    }
                }
            }

        }
    }

    override fun loadData() {
        // The three modules are always offered in this fixed order, wrapped in Resource.success
        // because setState takes a Resource.
        adapterLazy.value.setState(
            Resource.success(
                arrayListOf(
                    ModuleType.WORK_SCHEME_MONITORING,
                    ModuleType.HSMS,
                    ModuleType.Session
                )
            )
        )
    }

    override fun initListeners() {
        // Tapping the background layout closes this screen.
        binding.contentLayout.setOnClickListener {
            finish()
        }
        // The citizen's card starts the student admission (the click dispatcher's case 7).
        binding.headerCard.setOnClickListener(ActionClickListener(7, this))
        // The user's name (or "Sign in" when nobody is) asks, then logs out to sign-in (the dialog choice's case 2).
        binding.titleText.setOnClickListener {
            AlertDialog.Builder(this).setMessage(R.string.msg_logout)
                .setPositiveButton(R.string.ok, DialogChoiceListener(2, this))
                .setNegativeButton(R.string.cancel, null).show()
        }
    }
}
