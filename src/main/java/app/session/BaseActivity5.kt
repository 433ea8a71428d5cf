package app.session

import com.fenvetro.worksschememonitoring.ui.base.BaseActivity

/**
 * Base of the session home screen: initialize() runs its views, data, view-model observers and
 * click listeners in that order. The loading dialog and messages are BaseActivity's.
 */
abstract class BaseActivity5 : BaseActivity() {

    abstract fun initViews()

    abstract fun initData()

    abstract fun observeViewModel()

    abstract fun setupClickListeners()

    override fun setupViews() = initViews()

    override fun setupBinding() = initData()

    override fun setupObservers() = observeViewModel()

    override fun setupListeners() = setupClickListeners()
}
