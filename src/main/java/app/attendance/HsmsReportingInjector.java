package app.attendance;

/**
 * The fragments' generated component is cast to this before injecting.
 */
public interface HsmsReportingInjector {
    void injectHsmsReporting();
}
