package app.inject;

/**
 * Keeps both components for building ViewModels; ActivityComponentImpl.a() passes it together with
 * the key list.
 */
public final class ViewModelFactoryImpl implements gc.a_2 {

    public final AppComponent singletonCImpl;

    public final ActivityRetainedComponentImpl activityRetainedCImpl;

    public ViewModelFactoryImpl(AppComponent singletonCImpl, ActivityRetainedComponentImpl activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;

        this.activityRetainedCImpl = activityRetainedCImpl;
    }
}
