package base

import android.app.ProgressDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the start screens: initialize() runs the screen's views, listeners, observers and data
 * steps in that order, once its content view is set. Their view models come from the app's
 * component, through the activity component that this base builds once.
 */
abstract class SplashBaseActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    @Suppress("DEPRECATION")
    private var progressDialog: ProgressDialog? = null

    abstract fun initViews()
    abstract fun initListeners()
    abstract fun initObservers()
    abstract fun loadData()

    fun initialize() {
        initViews()
        initListeners()
        initObservers()
        loadData()
    }

    @Suppress("DEPRECATION")
    fun showDialog(message: String, cancelable: Boolean) {
        progressDialog?.dismiss()
        progressDialog = ProgressDialog(this).apply {
            setMessage(message)
            setCancelable(cancelable)
            show()
        }
    }

    fun hideDialog() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    fun showSnack(message: String) {
        hideDialog()
        Snackbar.make(window.decorView, message, Snackbar.LENGTH_LONG).show()
    }
}
