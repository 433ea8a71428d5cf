/*
 * Component method used to inject the student application detail activity.
 */
package app.ui.hilt;

public interface StudentApplicationDetailInjector {
    void inject();
}
