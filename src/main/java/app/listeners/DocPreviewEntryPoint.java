/*
 * Hook that DocPreviewInjectCallback calls through the generated component to inject.
 */
package app.listeners;

public interface DocPreviewEntryPoint {
    void injectDocPreviewActivity();
}
