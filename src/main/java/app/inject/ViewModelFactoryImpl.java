/*
 * Builds ViewModelComponent instances for Hilt's view model factory. Each build() returns a new
 * ViewModelComponentImpl over the stored app component, which then supplies the provider map. The
 * saved-state handle and view model lifecycle passed in beforehand are accepted and dropped, since
 * no view model here receives them.
 */
package app.inject;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Keeps both components for building ViewModels; ActivityComponentImpl.getHiltInternalFactoryFactory()
 * passes it together with the key list.
 */
public final class ViewModelFactoryImpl implements ViewModelComponentBuilder {

    public final AppComponent singletonCImpl;

    public final ActivityRetainedComponentImpl activityRetainedCImpl;

    public ViewModelFactoryImpl(AppComponent singletonCImpl, ActivityRetainedComponentImpl activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;

        this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        return this;
    }

    @Override
    public ViewModelComponent build() {
        return new ViewModelComponentImpl(singletonCImpl, activityRetainedCImpl);
    }
}
