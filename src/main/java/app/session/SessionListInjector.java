/*
 * A one-method contract: injectSessionList takes no arguments and returns nothing.
 */
package app.session;

public interface SessionListInjector {
    void injectSessionList();
}
