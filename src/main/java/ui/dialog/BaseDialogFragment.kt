package ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.dialog.AlertDialogFragment
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.ui.base.BaseActivity

/**
 *
 * Base Fragment Class
 */
abstract class BaseDialogFragment : Fragment() {
    /**
     * abstract method that's should contain view initialisations
     */
    abstract fun setupViews()

    /**
     * abstract method that's should contain btn's click listener
     */
    abstract fun setupListeners()

    /**
     * abstract method that's should contain viewmodel
     * observes goes here
     */
    abstract fun setupObservers()

    /**
     * abstract method that's should contain data loading
     */
    abstract fun loadData()


    /**
     * Listeners are wired before loadData, and observers are attached last, after loading has
     * started.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
        setupListeners()
        loadData()
        setupObservers()
    }

    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }

    /**
     * Holds the last dialog shown so that the next call can dismiss it first.
     */
    private var alertDialogFragment: AlertDialogFragment? = null

    /**
     * Show an alert dialog with two optional button titles
     *
     * @param title (optional) the title of the dialog
     * @param message the message of the dialog
     * @param positiveButtonTitle the title of the positive button, (optional) default is [R.string.ok]
     * @param negativeButtonTitle the title of the negative button, (optional) default is [R.string.cancel]
     * @param positiveButtonClickListener the action to invoke when the positive button is clicked
     * @param isCancelable (optional) passed on to the alert dialog, default is true
     * @param isDismissable (optional) default is true; the alert has no such setting, so it changes nothing
     * @param negativeButtonClickListener (optional) the action to invoke when the negative button is clicked, default does nothing
     */
    fun showAlertDialog(
        title: String = getString(R.string.alert),
        message: String,
        positiveButtonTitle: String = getString(R.string.ok),
        negativeButtonTitle: String = getString(R.string.cancel),
        positiveButtonClickListener: () -> Unit,
        isCancelable: Boolean = true,
        isDismissable: Boolean = true,
        negativeButtonClickListener: () -> Unit = {},
    ) {
        // Only one alert is kept on screen; a newer call replaces the older dialog.
        alertDialogFragment?.dismiss()
        val fragment = AlertDialogFragment.Factory.create(
            title = title,
            message = message,
            positiveButtonText = positiveButtonTitle,
            negativeButtonText = negativeButtonTitle,
            isNegativeButtonShow = true,
            isPositiveButtonShow = true,
            isCancelable = isCancelable,
            positiveClickListener = positiveButtonClickListener,
            negativeClickListener = negativeButtonClickListener
        )
        alertDialogFragment = fragment
        // The fragment's own cancelable flag follows the isCancelable argument that was
        // passed.
        alertDialogFragment?.isCancelable = isCancelable
        // Shown through childFragmentManager, so the dialog belongs to this fragment rather than
        // to the activity.
        alertDialogFragment?.show(childFragmentManager, "AlertDialogFragment")
    }

    fun hideLoading() {
        // Does nothing when the activity is null or is not a BaseActivity.
        if (activity is BaseActivity) {
            (activity as BaseActivity).hideLoading()
        }
    }

    fun showMessage(
        message: String,
        reason: Boolean
    ) {
        // Does nothing when the activity is null or is not a BaseActivity.
        if (activity is BaseActivity) {
            (activity as BaseActivity).showLoadingDialog(message, reason)
        }
    }

    fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
