package app.session

/**
 * Base of the session and SQMF history lists: initViews() sets up the views, observers and click
 * listeners, then fills in the history data. The loading dialog and messages are BaseActivity's;
 * Hilt injects it.
 */
abstract class BaseSessionActivity : HiltSessionActivity() {

    override fun inject(component: Any) = (component as SessionListInjector).injectSessionList()

    abstract fun setupClickListeners()

    abstract fun populateHistoryData()

    override fun setupListeners() = setupClickListeners()

    fun initViews() {
        initialize()
        populateHistoryData()
    }
}
