/*
 * Hook that ASDetailInjectCallback calls through the generated component to inject.
 */
package app.listeners;

public interface ASDetailEntryPoint {
    void injectASDetailActivity();
}
