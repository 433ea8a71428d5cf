package app.inject;

/**
 * Holds the app component and the activity component handed over by ActivityComponentImpl.C().
 */
public final class ViewComponentHolder {

    public final AppComponent singletonCImpl;

    public final ActivityComponentImpl viewComponentImpl;

    public ViewComponentHolder(AppComponent singletonCImpl, ActivityRetainedComponentImpl activityRetainedCImpl, ActivityComponentImpl viewComponentImpl) {
        this.singletonCImpl = singletonCImpl;

        this.viewComponentImpl = viewComponentImpl;
    }
}
