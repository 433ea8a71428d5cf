/*
 * One hook that injects a given SubmitInspectionActivity instance.
 */
package app.listeners;

import com.fenvetro.worksschememonitoring.ui.activity.SubmitInspectionActivity;

public interface SubmitInspectionInjector {
    void injectActivity(SubmitInspectionActivity activity);
}
