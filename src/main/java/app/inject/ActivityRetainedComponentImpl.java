/*
 * Component shared by the activity components built beneath it. It keeps one
 * RetainedLifecycleImpl, created lazily through a DoubleCheck provider. It hands out new
 * ActivityComponentBuilder instances that carry both this component and the AppComponent.
 */
package app.inject;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {

    public final AppComponent singletonCImpl;

    public final ActivityRetainedComponentImpl activityRetainedCImpl = this;

    public Provider<ActivityRetainedLifecycle> viewModelComponentBuilderProvider;

    public ActivityRetainedComponentImpl(AppComponent singletonCImpl) {
        this.singletonCImpl = singletonCImpl;

        // initialize runs in the constructor, so viewModelComponentBuilderProvider is set before
        // getActivityRetainedLifecycle() can be called.
        initialize();

    }

    private void initialize() {
        // DoubleCheck caches the first value, so every getActivityRetainedLifecycle() call returns
        // the same RetainedLifecycleImpl.
        this.viewModelComponentBuilderProvider = DoubleCheck.provider(new ComponentBuilderProvider<>());
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return viewModelComponentBuilderProvider.get();
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Creates a fresh RetainedLifecycleImpl on each get(). The unchecked cast holds only when T is
     * a supertype of it, as ActivityRetainedLifecycle is here.
     */
    public static final class ComponentBuilderProvider<T> implements Provider<T> {
        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            return (T) new RetainedLifecycleImpl();
        }
    }
}
