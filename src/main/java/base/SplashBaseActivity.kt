package base

import android.app.ProgressDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar

/**
 * Base of the start screens: initialize() runs the screen's views, listeners, observers and data
 * steps in that order, once its content view is set.
 */
abstract class SplashBaseActivity : AppCompatActivity() {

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
