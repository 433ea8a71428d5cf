package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentAttendanceFragment;

/**
 * Base binding holding an included ImageStatusBinding. The 1 passed to super is its local field
 * slot count.
 */
public abstract class ItemAttendanceMainBinding extends ViewDataBinding {
    public final ImageStatusBinding imageStatus;

    /**
     * Mutable. It is null until a listener is assigned.
     */
    public StudentAttendanceFragment.AttendanceModel mListener;

    public ItemAttendanceMainBinding(Object component, View root,
                                        ImageStatusBinding imageStatusBinding) {
        super(component, root, 1);
        this.imageStatus = imageStatusBinding;
    }
}
