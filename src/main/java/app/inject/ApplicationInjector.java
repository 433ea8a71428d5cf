/*
 * Declares the hook HiltBaseApplication.onCreate() calls to inject MyApplication.
 */
package app.inject;

import com.fenvetro.worksschememonitoring.MyApplication;

public interface ApplicationInjector {
    void injectApplication(MyApplication app);
}
