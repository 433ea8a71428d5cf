package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentAttendanceFragment;

/**
 * Base binding holding an included ItemHeaderAddWorkMonitoringBinding. The 1 passed to super is its local field
 * slot count.
 */
public abstract class ItemAttendanceMainBinding extends ViewDataBinding {
    public final ItemHeaderAddWorkMonitoringBinding imageStatus;

    /**
     * Mutable. It is null until a listener is assigned.
     */
    public StudentAttendanceFragment.AttendanceModel mListener;

    public ItemAttendanceMainBinding(Object component, View root,
                                        ItemHeaderAddWorkMonitoringBinding imageStatusBinding) {
        super(component, root, 1);
        this.imageStatus = imageStatusBinding;
    }
}
