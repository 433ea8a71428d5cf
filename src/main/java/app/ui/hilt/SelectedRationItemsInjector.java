/*
 * Component method used to inject the selected ration items activity.
 */
package app.ui.hilt;

public interface SelectedRationItemsInjector {
    void injectSelectedRationItemsActivity();
}
