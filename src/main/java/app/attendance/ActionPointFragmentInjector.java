/*
 * Component contract that HiltGenericSupportFragment casts to and calls once on attach.
 */
package app.attendance;

public interface ActionPointFragmentInjector {
    void injectFragment();
}
