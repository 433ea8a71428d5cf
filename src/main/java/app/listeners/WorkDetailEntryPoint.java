/*
 * Hook that WorkDetailInjectCallback calls through the generated component to inject.
 */
package app.listeners;

public interface WorkDetailEntryPoint {
    void injectWorkDetailActivity();
}
