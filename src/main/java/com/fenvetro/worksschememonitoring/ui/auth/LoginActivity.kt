/*
 * Signs the user in. A click on fabSave goes to i_2, and the view model's authStatus drives a
 * loading dialog, an error toast, or, on success, saving the returned data and moving to
 * ModuleSelectionActivity. On creation the activity also clears every table of the injected
 * AppDatabase on a background thread.
 */
package com.fenvetro.worksschememonitoring.ui.auth

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.sytenix.mapping.view.ActionClickListener as i_2
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.app.common.Resource
import app.databinding.ActivityLoginBinding
import com.fenvetro.worksschememonitoring.app.prefs.PrefsHelper
import app.util.StringUtils
import com.fenvetro.worksschememonitoring.database.AppDatabase
import com.fenvetro.worksschememonitoring.ui.activity.ModuleSelectionActivity
import com.fenvetro.worksschememonitoring.ui.base.BaseActivity
import com.fenvetro.worksschememonitoring.viewmodel.AuthViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

interface LoginInjector {
    fun injectLoginActivity(activity: LoginActivity)
}

/**
 * Once the screen has a context, the activity component sets its fields through LoginInjector;
 * its view models come from the app's component.
 */
class LoginActivity: BaseActivity(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        // These listeners fire inside ComponentActivity.onCreate, so appDatabase is set before
        // onCreate below reaches the clearing coroutine. If the component does not implement
        // LoginInjector, the cast throws ClassCastException.
        addOnContextAvailableListener { (generatedComponent() as LoginInjector).injectLoginActivity(this) }
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * viewModels() reads this getter, so AuthViewModel is made by the Hilt factory, with the
     * superclass factory passed as its fallback.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    lateinit var binding: ActivityLoginBinding
    val viewModel by viewModels<AuthViewModel>()

    @Inject
    lateinit var appDatabase: AppDatabase



    override fun setupViews() {
    }

    override fun setupObservers() {
        viewModel.authStatus.observe(this) { result ->
            result?.let {
                when(result.status) {
                    Resource.Status.SUCCESS -> {
                        dismissLoadingDialog()
                        val ssoData = result.data
                        // If SUCCESS carries null data, the dialog is still dismissed, but nothing
                        // is saved and the screen stays.
                        ssoData?.let { data ->
                            val ssoId = StringUtils.toSafeString(binding.inputSecond.text)
                            // apply changes data in place and returns the same object, so newData
                            // is data with ssoId set to the text of inputSecond when the result
                            // arrives, not when the button was clicked.
                            val newData= data.apply {
                                this.ssoId = ssoId
                            }
                            // Any code that reads these data back must use the same key
                            // "logged_user_sso_data".
                            PrefsHelper.saveObject(this, "logged_user_sso_data", newData)
                            val intent = Intent(this, ModuleSelectionActivity::class.java)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            startActivity(intent)
                        }

                    }
                    Resource.Status.LOADING -> {
                        val loadingMessage = getString(R.string.please_wait)
                        val isCancelable = true
                        showLoadingDialog(loadingMessage, isCancelable)
                    }
                    Resource.Status.ERROR -> {
                        dismissLoadingDialog()
                        val errorResId = R.string.default_error_message
                        // A null message falls back to default_error_message.
                        val errorMessage = it.message ?: getString(errorResId)
                        showToast(errorMessage)
                    }

                }
            }
        }
    }

    override fun setupBinding() {
    }

    override fun setupListeners() {
        binding.fabSave.setOnClickListener(i_2(20, this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = layoutInflater
        binding = ActivityLoginBinding.inflate(inflater)
        binding.root.also { setContentView(it) }
        initialize()

        // Room's clearAllTables refuses the main thread, hence Dispatchers.IO. The scope is not
        // bound to the activity's lifecycle, so clearing keeps going if the screen closes.
        CoroutineScope(Dispatchers.IO).launch {
            appDatabase.clearAllTables()
        }
    }



}
