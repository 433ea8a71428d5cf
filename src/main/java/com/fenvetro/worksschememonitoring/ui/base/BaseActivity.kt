package com.fenvetro.worksschememonitoring.ui.base

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.datepicker.w_2
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.fenvetro.worksschememonitoring.R
import app.dialog.AlertDialogFragment
import app.dialog.LoadingDialogFragment
import com.fenvetro.worksschememonitoring.app.ui.click.ActionClickListener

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
        // Only one loading dialog is held at a time. Any previous instance goes through Z() before
        // the new one replaces the reference.
        loadingDialog?.Z()
        val args = Bundle().apply {
            putString("ARG_MESSAGE", message)
        }
        loadingDialog = LoadingDialogFragment().apply {
            X(args)
        }

        // The cancelable flag is applied both to the fragment field and to its dialog, if one
        // exists.
        loadingDialog?.u0 = cancelable
        loadingDialog?.z0?.setCancelable(cancelable)
        loadingDialog?.d0(supportFragmentManager, "LoadingDialogFragment")
    }


    fun dismissLoadingDialog(): Unit {
        loadingDialog?.Z()
    }

    fun showToast(message: String): Unit {
        val duration = Toast.LENGTH_SHORT
        Toast.makeText(this, message, duration).show()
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
        // As with the loading dialog, a previous alert goes through Z() before it is replaced.
        alertDialog?.Z()

        alertDialog = AlertDialogFragment.newInstance(
            title,
            message,
            positiveButtonTitle,
            negativeButtonTitle,
            isPositiveEnabled,
            isNegativeEnabled,
            isCancelable,
            positiveButtonClickListener,
            negativeButtonClickListener
        )

        alertDialog?.u0 = isCancelable
        alertDialog?.z0?.setCancelable(isCancelable)
        alertDialog?.d0(supportFragmentManager, "AlertDialogFragment")
    }

    fun showSnackbar(
        anchorView: View,
        message: String,
        actionTitle: String = getString(R.string.dismiss),
        listener: () -> Unit = {}
    ) {
        val snackbar = Snackbar.make(this, anchorView, message, Snackbar.LENGTH_SHORT)
        val clickListener = w_2(11, listener)
        // The action button is shown with the title only when a title is given
        val actionView = (snackbar.i.getChildAt(0) as SnackbarContentLayout).actionView
        if (!TextUtils.isEmpty(actionTitle)) {
            snackbar.B = true
            actionView.visibility = View.VISIBLE
            actionView.text = actionTitle
            actionView.setOnClickListener(ActionClickListener(snackbar, 0, clickListener))
        } else {
            actionView.visibility = View.GONE
            actionView.setOnClickListener(null)
            snackbar.B = false
        }
        snackbar.i()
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
