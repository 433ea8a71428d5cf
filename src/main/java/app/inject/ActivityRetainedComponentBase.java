package app.inject;

/**
 * Abstract base combining the interfaces that ActivityRetainedComponentImpl must implement.
 */
public abstract class ActivityRetainedComponentBase implements ec.a_2, dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3, kc.a_2 {
}
