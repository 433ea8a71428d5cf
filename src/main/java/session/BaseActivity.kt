package session

import app.session.HiltSessionActivity
import app.session.StudentProfileInjector

/**
 * Base of the SQMF request form: initialize() runs its views, data, observers and listeners in
 * that order. The loading dialog and messages are the screens' BaseActivity's; Hilt injects it.
 */
abstract class BaseActivity : HiltSessionActivity() {

    override fun inject(component: Any) = (component as StudentProfileInjector).injectStudentProfile()

    abstract fun initViews()

    abstract fun initData()

    abstract fun initObservers()

    abstract fun initListeners()

    override fun setupViews() = initViews()

    override fun setupBinding() = initData()

    override fun setupObservers() = initObservers()

    override fun setupListeners() = initListeners()
}
