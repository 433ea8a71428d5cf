package app.inject;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {

    public final AppComponent singletonCImpl;

    public final ActivityRetainedComponentImpl activityRetainedCImpl = this;

    public mc.a_2<dc.a_2> viewModelComponentBuilderProvider;

    public ActivityRetainedComponentImpl(AppComponent singletonCImpl) {
        this.singletonCImpl = singletonCImpl;

        // initialize runs in the constructor, so viewModelComponentBuilderProvider is set before
        // b() can be called.
        initialize();

    }

    private void initialize() {
        this.viewModelComponentBuilderProvider = lc.a_2.a(new ComponentBuilderProvider<>());
    }

    @Override
    public dc.a_2 b() {
        return viewModelComponentBuilderProvider.get();
    }

    @Override
    public ActivityComponentBuilder a() {
        return new ActivityComponentBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Builds a new instance on every get(). The cast to T is unchecked, so a wrong T fails only
     * where the result is used.
     */
    public static final class ComponentBuilderProvider<T> implements mc.a_2<T> {
        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            return (T) new hc.d_2();
        }
    }
}
