package app.session

import androidx.lifecycle.ViewModelProvider
import com.fenvetro.worksschememonitoring.ui.base.BaseActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt base of the session management screens: the activity component is built once and handed to
 * the screen's injector when the context is available, and the view models come from Hilt's
 * factory. The session screens' bases (BaseSQMFDetailActivity, BaseSessionHomeActivity, BaseSessionActivity,
 * session.BaseActivity) stand on it.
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
