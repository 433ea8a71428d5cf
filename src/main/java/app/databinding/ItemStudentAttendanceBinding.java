/*
 * Base for a student attendance row holding a switch and two texts, plus the attendance item and
 * an enabled flag that subclasses set through the two abstract setters. The 0 passed to
 * ViewDataBinding means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import app.model.StudentAttendanceData;

public abstract class ItemStudentAttendanceBinding extends ViewDataBinding {

    // variables
    public StudentAttendanceData mViewModel;
    /**
     * Boxed, so it can be null as well as true or false.
     */
    public Boolean mEnabled;
    // fields
    public final SwitchCompat switchButton;
    public final AppCompatTextView labelText;
    public final AppCompatTextView subText;

    public ItemStudentAttendanceBinding(Object bindingComponent, View root, SwitchCompat switchButton
            , AppCompatTextView labelText
            , AppCompatTextView subText
    ) {
        super(bindingComponent, root, 0);
        this.switchButton = switchButton;
        this.labelText = labelText;
        this.subText = subText;
    }

    public abstract void setEnabledFlag(Boolean EnabledFlag);

    public abstract void setViewModel(StudentAttendanceData ViewModel);

}
