package app.filter

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import ui.dialog.BaseDialogFragment

/**
 * Hilt base of TenderAssignmentFragment: the fragment's component is built from its activity's on
 * attach and taken as the fragment's injector, which has nothing to inject; view models come from
 * Hilt's factory.
 */
abstract class TenderAssignmentFragmentBase : BaseDialogFragment(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        generatedComponent() as TenderAssignmentInjector
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
