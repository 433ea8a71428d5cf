package session

import com.fenvetro.worksschememonitoring.ui.base.BaseActivity as ScreenBase

/**
 * Base of the SQMF request form: initialize() runs its views, data, observers and listeners in
 * that order. The loading dialog and messages are the screens' BaseActivity's.
 */
abstract class BaseActivity : ScreenBase() {

    abstract fun initViews()

    abstract fun initData()

    abstract fun initObservers()

    abstract fun initListeners()

    override fun setupViews() = initViews()

    override fun setupBinding() = initData()

    override fun setupObservers() = initObservers()

    override fun setupListeners() = initListeners()
}
