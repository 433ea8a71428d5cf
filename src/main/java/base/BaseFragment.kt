package base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.fenvetro.worksschememonitoring.ui.base.BaseActivity

/**
 * Base of the seat allotment list: once the view exists it sets up the views and listeners,
 * observes the data and loads it. The progress dialog is the hosting BaseActivity's.
 */
abstract class BaseFragment : Fragment() {

    abstract fun initViews()

    abstract fun initListeners()

    abstract fun observeData()

    abstract fun reloadData()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListeners()
        observeData()
        reloadData()
    }

    fun showProgress(message: String?, cancelable: Boolean) {
        (activity as? BaseActivity)?.showProgress(message, cancelable)
    }

    fun hideProgress() {
        (activity as? BaseActivity)?.hideProgress()
    }
}
