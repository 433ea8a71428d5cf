package app.session

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the SQMF detail screen: setupViews() fills in the history data, then sets up the click
 * listeners and observers and loads the data.
 */
abstract class BaseActivity3 : AppCompatActivity() {

    abstract fun populateHistoryData()

    abstract fun setupClickListeners()

    abstract fun setupObservers()

    abstract fun loadData()

    fun setupViews() {
        populateHistoryData()
        setupClickListeners()
        setupObservers()
        loadData()
    }
}
