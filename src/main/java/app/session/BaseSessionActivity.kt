package app.session

import com.fenvetro.worksschememonitoring.ui.base.BaseActivity

/**
 * Base of the session and SQMF history lists: initViews() sets up the views, observers and click
 * listeners, then fills in the history data. The loading dialog and messages are BaseActivity's.
 */
abstract class BaseSessionActivity : BaseActivity() {

    abstract fun setupClickListeners()

    abstract fun populateHistoryData()

    override fun setupBinding() {}

    override fun setupListeners() = setupClickListeners()

    fun initViews() {
        initialize()
        populateHistoryData()
    }
}
