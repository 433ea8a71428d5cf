package app.inject;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Holds the app component and the activity component handed over by
 * ActivityComponentImpl.fragmentComponentBuilder(), and builds a fragment's component from them.
 */
public final class ViewComponentHolder implements FragmentComponentBuilder {

    public final AppComponent singletonCImpl;

    public final ActivityComponentImpl viewComponentImpl;

    public ViewComponentHolder(AppComponent singletonCImpl, ActivityRetainedComponentImpl activityRetainedCImpl, ActivityComponentImpl viewComponentImpl) {
        this.singletonCImpl = singletonCImpl;

        this.viewComponentImpl = viewComponentImpl;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        return this;
    }

    @Override
    public FragmentComponent build() {
        return new FragmentComponentImpl(viewComponentImpl);
    }
}
