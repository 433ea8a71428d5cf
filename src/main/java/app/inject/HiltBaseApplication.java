/*
 * Base Application that owns the app-wide component and injects the MyApplication subclass at
 * startup. On first request, the component manager creates an AppComponent over an
 * ApplicationContextModule wrapping this application, and returns that same component on later
 * requests. onCreate() uses it to call injectApplication before the framework's onCreate runs.
 */
package app.inject;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import com.fenvetro.worksschememonitoring.MyApplication;

public abstract class HiltBaseApplication extends Application implements GeneratedComponentManager<Object> {
    public boolean injected = false;
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(
                    new ComponentSupplier() {
                        @Override
                        public Object get() {
                            return new AppComponent(new ApplicationContextModule(HiltBaseApplication.this));
                        }
                    });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag limits injection to one run per instance even if onCreate() is entered again.
        // The cast throws ClassCastException for any subclass other than MyApplication.
        if (!injected) {
            injected = true;
            ((ApplicationInjector) componentManager.generatedComponent()).injectApplication((MyApplication) this);
        }
        super.onCreate();
    }
}
