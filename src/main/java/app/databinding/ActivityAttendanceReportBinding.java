/*
 * Declares the abstract data binding for the attendance report layout, which exposes its list and
 * toolbar as final fields. The static inflate methods load R.layout.activity_attendance_report
 * through ViewDataBinding.inflateInternal with the default binding component.
 * ActivityAttendanceReportBindingImpl finds the views by id and hands them to the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.fenvetro.worksschememonitoring.R;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base holding a recycler view and a toolbar, passed in that order.
 */
public abstract class ActivityAttendanceReportBinding extends ViewDataBinding {
  public final static int defaultId = 0;

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  public ActivityAttendanceReportBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView, Toolbar toolbar) {
    // 0 observable fields are tracked.
    super(_bindingComponent, _root, 0);
    // The subclass passes mapped slot 2 as the list and slot 1 as the toolbar, so swapping them
    // there would fail the casts.
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public static ActivityAttendanceReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and attachToRoot false, so the caller must add the
    // root view itself.
    return inflate(inflater, null, false);
  }

  public static ActivityAttendanceReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_attendance_report, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
