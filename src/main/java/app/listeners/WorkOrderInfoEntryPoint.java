/*
 * Hook that WorkOrderInfoInjectCallback calls through the generated component to inject.
 */
package app.listeners;

public interface WorkOrderInfoEntryPoint {
    void injectWorkOrderInfoActivity();
}
