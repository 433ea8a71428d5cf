package app.filter;

/**
 * A fragment injector the fragments' component implements; its fragment has nothing to inject.
 */
public interface CreateTSFragmentInjector {
}
