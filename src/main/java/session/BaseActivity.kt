package session

import app.session.HiltSessionActivity
import app.session.StudentProfileInjector

/** SQMFRequestActivity's base: initialize() runs initViews, initData, initObservers, initListeners. */
abstract class BaseActivity : HiltSessionActivity() {
    abstract fun initViews()
    abstract fun initData()
    abstract fun initObservers()
    abstract fun initListeners()

    override fun inject(component: Any) = (component as StudentProfileInjector).injectStudentProfile()
    override fun setupViews() = initViews()
    override fun setupBinding() = initData()
    override fun setupObservers() = initObservers()
    override fun setupListeners() = initListeners()
}
