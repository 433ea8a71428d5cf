package com.fenvetro.worksschememonitoring.ui.base

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.fenvetro.worksschememonitoring.R
import app.dialog.AlertDialogFragment
import app.dialog.LoadingDialogFragment

abstract class BaseActivity: AppCompatActivity() {

    private var loadingDialog: LoadingDialogFragment? = null

    private var alertDialog: AlertDialogFragment? = null

    abstract fun setupViews()

    abstract fun setupObservers()

    abstract fun setupBinding()

    abstract fun setupListeners()


    /**
     * The call order is fixed: views, binding, observers, then listeners. Subclasses must create
     * their binding before calling this.
     */
    fun initialize(){
        setupViews()
        setupBinding()
        setupObservers()
        setupListeners()
    }

    fun showLoadingDialog(message: String?, cancelable: Boolean) {
        // Only one loading dialog is held at a time. Any previous instance is dismissed before
        // the new one replaces the reference.
        loadingDialog?.dismiss()
        val args = Bundle().apply {
            putString("ARG_MESSAGE", message)
        }
        loadingDialog = LoadingDialogFragment().apply {
            arguments = args
        }

        // The cancelable flag is applied both to the fragment field and to its dialog, if one
        // exists.
        loadingDialog?.isCancelable = cancelable
        loadingDialog?.show(supportFragmentManager, "LoadingDialogFragment")
    }


    fun dismissLoadingDialog(): Unit {
        loadingDialog?.dismiss()
    }

    /** The loading dialog under the other names the screens call it by. */
    fun showLoading(message: String?, cancelable: Boolean) = showLoadingDialog(message, cancelable)

    fun hideLoading() = dismissLoadingDialog()

    fun showProgress(message: String?, cancelable: Boolean) = showLoadingDialog(message, cancelable)

    fun hideProgress() = dismissLoadingDialog()

    /** A short message under the screen's content, with a dismiss action. */
    fun showMessage(message: String) = showSnackbar(findViewById<View>(android.R.id.content)!!, message)

    /** An error in an alert with only the OK button. */
    fun showError(message: String?) =
        showAlertDialog(message = message, isNegativeEnabled = false, positiveButtonClickListener = {})

    fun showToast(message: String): Unit {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Only the message and the positive click handler must be given. The titles default to string
     * resources, and the negative handler does nothing.
     */
    fun showAlertDialog(
        title: String = getString(R.string.alert),
        message: String?,
        positiveButtonTitle: String = getString(R.string.ok),
        negativeButtonTitle: String = getString(R.string.cancel),
        isCancelable: Boolean = false,
        isPositiveEnabled: Boolean = true,
        isNegativeEnabled: Boolean = true,
        positiveButtonClickListener: () -> Unit,
        negativeButtonClickListener: () -> Unit = {}
    ) {
        // As with the loading dialog, a previous alert is dismissed before it is replaced.
        alertDialog?.dismiss()

        alertDialog = AlertDialogFragment.Factory.create(
            title,
            message.orEmpty(),
            positiveButtonTitle,
            negativeButtonTitle,
            isNegativeButtonShow = isNegativeEnabled,
            isPositiveButtonShow = isPositiveEnabled,
            isCancelable = isCancelable,
            positiveClickListener = positiveButtonClickListener,
            negativeClickListener = negativeButtonClickListener
        )

        alertDialog?.isCancelable = isCancelable
        alertDialog?.show(supportFragmentManager, "AlertDialogFragment")
    }

    /** A question with OK and cancel buttons (titles given or the default ones); [onConfirm] runs on OK. */
    fun showConfirmDialog(
        msg: String,
        title: String = getString(R.string.confirmation),
        ok: String = getString(R.string.ok),
        cancel: String = getString(R.string.cancel),
        onConfirm: () -> Unit
    ) = showAlertDialog(title, msg, ok, cancel, positiveButtonClickListener = onConfirm)

    fun showSnackbar(
        anchorView: View,
        message: String,
        actionTitle: String = getString(R.string.dismiss),
        listener: () -> Unit = {}
    ) {
        val snackbar = Snackbar.make(this, anchorView, message, Snackbar.LENGTH_SHORT)
        // The action button is shown with the title only when a title is given; a click runs
        // the listener, then dismisses the snackbar.
        snackbar.setAction(actionTitle) { listener() }
        snackbar.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Any touch while a view has focus hides the soft keyboard first. The event is then
        // dispatched as usual and is never consumed here.
        if (currentFocus != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
        return super.dispatchTouchEvent(ev)
    }


}
