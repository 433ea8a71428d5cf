/*
 * Component contract HiltWardenActionPointFragment casts to and calls once, without arguments.
 */
package app.attendance;

public interface WardenActionPointInjector {
    void injectActionPoint();
}
