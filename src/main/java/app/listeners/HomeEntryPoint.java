/*
 * Hook that HomeInjectCallback calls through the generated component to inject.
 */
package app.listeners;

public interface HomeEntryPoint {
    void injectHomeActivity();
}
