/*
 * Builds fragment components for Hilt. ActivityComponentImpl hands ViewComponentHolder the app and
 * activity components, and each build() wraps the activity component in a new
 * FragmentComponentImpl. FragmentComponentImpl assigns nothing to fragments. It answers the
 * ViewModel factory request by delegating to the activity component, so fragments resolve view
 * models through the same key list and factory type as their activity.
 */
package app.inject;

import androidx.fragment.app.Fragment;

import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentAttendanceFragment;
import com.fenvetro.worksschememonitoring.ui.fragment.hsms.WardenAttendanceFragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Holds the app component and the activity component handed over by
 * ActivityComponentImpl.fragmentComponentBuilder(), and builds a fragment's component from them.
 */
public final class ViewComponentHolder implements FragmentComponentBuilder {

    public final AppComponent singletonCImpl;

    public final ActivityComponentImpl viewComponentImpl;

    /**
     * The retained component argument is accepted but not stored; only the app and activity
     * components are kept.
     */
    public ViewComponentHolder(AppComponent singletonCImpl, ActivityRetainedComponentImpl activityRetainedCImpl, ActivityComponentImpl viewComponentImpl) {
        this.singletonCImpl = singletonCImpl;

        this.viewComponentImpl = viewComponentImpl;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        // The fragment is not kept; build() does not depend on it.
        return this;
    }

    @Override
    public FragmentComponent build() {
        return new FragmentComponentImpl(viewComponentImpl);
    }
}

/**
 * The fragments' component, built by ViewComponentHolder for each Hilt fragment. No fragment here
 * has fields to inject; its view models come from the activity's factory.
 */
final class FragmentComponentImpl extends ServiceComponentBase {

    public final ActivityComponentImpl activityComponentImpl;

    public FragmentComponentImpl(ActivityComponentImpl activityComponentImpl) {
        this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Returns a new factory on each call, built from the activity's key set and components.
        return activityComponentImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public void inject() {
    }

    @Override
    public void injectDailyConsumption() {
    }

    @Override
    public void injectFragment() {
    }

    @Override
    public void injectHsmsReporting() {
    }

    @Override
    public void injectStudentInformation() {
    }

    /**
     * The fragment instance is received, but no field is assigned.
     */
    @Override
    public void injectStudentAttendance(StudentAttendanceFragment instance) {
    }

    @Override
    public void injectStudentInfo() {
    }

    @Override
    public void injectActionPoint() {
    }

    @Override
    public void injectWardenAttendance(WardenAttendanceFragment instance) {
    }
}
