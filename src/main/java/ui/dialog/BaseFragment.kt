package ui.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment

abstract class BaseFragment : DialogFragment() {

    abstract fun setupViews()

    abstract fun setupListeners()

    abstract fun setupObservers()

    abstract fun bindData()

    /**
     * Final so subclasses cannot change the order; observers are attached before bindData, so they
     * see its results.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        setupViews()
        setupObservers()
        bindData()
        setupListeners()
    }
}
