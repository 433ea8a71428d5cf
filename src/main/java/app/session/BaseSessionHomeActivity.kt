package app.session

/**
 * Base of the session home screen: initialize() runs its views, data, view-model observers and
 * click listeners in that order. The loading dialog and messages are BaseActivity's; Hilt injects it.
 */
abstract class BaseSessionHomeActivity : HiltSessionActivity() {

    override fun inject(component: Any) = (component as SessionHomeInjector).injectSessionHome()

    abstract fun initViews()

    abstract fun initData()

    abstract fun observeViewModel()

    abstract fun setupClickListeners()

    override fun setupViews() = initViews()

    override fun setupBinding() = initData()

    override fun setupObservers() = observeViewModel()

    override fun setupListeners() = setupClickListeners()
}
