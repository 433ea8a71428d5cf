/*
 * Component method used to inject the HSMS home activity.
 */
package app.ui.hilt;

public interface HSMSHomeInjector {
    void injectHSMSHomeActivity();
}
