package app.inject;

/**
 * Carries only the app component, so nothing activity-scoped reaches services built from it.
 */
public final class ServiceComponentBuilder {

    public final AppComponent singletonCImpl;

    public ServiceComponentBuilder(AppComponent singletonCImpl) {
        this.singletonCImpl = singletonCImpl;
    }
}
