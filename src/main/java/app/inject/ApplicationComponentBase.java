package app.inject;

/**
 * Base for the app component; ApplicationInjector adds injectApplication to it.
 */
public abstract class ApplicationComponentBase implements ApplicationInjector, fc.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.a_2, kc.a_2 {
}
