package app.session

/**
 * Base of the SQMF detail screen: setupViews() fills in the history data, then sets up the click
 * listeners and observers and loads the data. Hilt injects it.
 */
abstract class BaseSQMFDetailActivity : HiltSessionActivity() {

    override fun inject(component: Any) = (component as SessionDetailInjector).injectSessionDetail()

    abstract fun populateHistoryData()

    abstract fun setupClickListeners()

    abstract override fun setupObservers()

    abstract fun loadData()

    override fun setupViews() {
        populateHistoryData()
        setupClickListeners()
        setupObservers()
        loadData()
    }
}
