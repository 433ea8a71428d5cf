package app.inject;

/**
 * Holds the app and retained components that an activity component is built from.
 */
public final class ActivityComponentBuilder {

    public final AppComponent singletonCImpl;

    public final ActivityRetainedComponentImpl activityRetainedCImpl;

    public ActivityComponentBuilder(AppComponent singletonCImpl, ActivityRetainedComponentImpl activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;

        this.activityRetainedCImpl = activityRetainedCImpl;
    }
}
