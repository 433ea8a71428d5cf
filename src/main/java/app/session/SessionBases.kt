package app.session

import androidx.lifecycle.ViewModelProvider
import com.fenvetro.worksschememonitoring.ui.base.BaseActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt base of the session management screens: the activity component is built once and handed to
 * the screen's injector when the context is available, and the view models come from Hilt's
 * factory. The bases below name the hooks as their screens override them.
 */
abstract class HiltSessionActivity : BaseActivity(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        addOnContextAvailableListener { inject(generatedComponent()) }
    }

    /** Casts the component to the screen's injector and injects. */
    abstract fun inject(component: Any)

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun setupBinding() {}

    override fun setupListeners() {}
}

/** SessionHomeActivity's base: initialize() runs initViews, initData, observeViewModel, setupClickListeners. */
abstract class BaseActivity5 : HiltSessionActivity() {
    abstract fun initViews()
    abstract fun initData()
    abstract fun observeViewModel()
    abstract fun setupClickListeners()

    override fun inject(component: Any) = (component as SessionHomeInjector).injectSessionHome()
    override fun setupViews() = initViews()
    override fun setupBinding() = initData()
    override fun setupObservers() = observeViewModel()
    override fun setupListeners() = setupClickListeners()
}

/** The history lists' base: initViews() runs setupViews, setupObservers, setupClickListeners, then populateHistoryData. */
abstract class BaseSessionActivity : HiltSessionActivity() {
    abstract fun setupClickListeners()
    abstract fun populateHistoryData()

    override fun inject(component: Any) = (component as SessionListInjector).injectSessionList()
    override fun setupListeners() = setupClickListeners()

    fun initViews() {
        initialize()
        populateHistoryData()
    }
}

/** SQMFHistoryListActivity's base. */
abstract class BaseActivity4 : BaseSessionActivity() {
    override fun inject(component: Any) = (component as StudentListInjector).injectStudentList()
}

/** SQMFDetailActivity's base: setupViews() runs setupObservers, loadData, setupClickListeners, populateHistoryData. */
abstract class BaseActivity3 : HiltSessionActivity() {
    abstract fun loadData()
    abstract fun setupClickListeners()
    abstract fun populateHistoryData()

    override fun inject(component: Any) = (component as SessionDetailInjector).injectSessionDetail()

    override fun setupViews() {
        setupObservers()
        loadData()
        setupClickListeners()
        populateHistoryData()
    }
}
