/*
 * Component method used to inject the final expenditure list activity.
 */
package app.ui.hilt;

public interface FinalExpenditureInjector {
    void injectFinalExpenditureListActivity();
}
