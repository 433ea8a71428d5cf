package app.inject;

import android.app.Application;

import com.fenvetro.worksschememonitoring.MyApplication;

public abstract class HiltBaseApplication extends Application implements kc.b_2 {
    /**
     * Guards against injecting twice if onCreate runs more than once.
     */
    public boolean injected = false;
    public final dagger.hilt.android.internal.managers.d_2 componentManager =
            new dagger.hilt.android.internal.managers.d_2(
                    new dagger.hilt.android.internal.managers.e_2() {});

    @Override
    public final Object a() {
        return componentManager.a();
    }

    @Override
    public void onCreate() {
        // Injection happens before super.onCreate, so fields are set first. The cast throws
        // ClassCastException unless this is a MyApplication.
        if (!injected) {
            injected = true;
            ((ApplicationInjector) componentManager.a()).injectApplication((MyApplication) this);
        }
        super.onCreate();
    }
}
