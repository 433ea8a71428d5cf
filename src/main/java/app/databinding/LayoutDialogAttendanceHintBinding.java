/*
 * Exposes a dialog's action button and two other views as final fields. Both inflate methods end
 * in one call that inflates the attendance hint layout with the default binding component and
 * returns whatever binding the framework maps to that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.fenvetro.worksschememonitoring.R;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding that only holds an action button between two views; it has no variables.
 */
public abstract class LayoutDialogAttendanceHintBinding extends ViewDataBinding {
    public static final int NONE;

    public final com.google.android.material.button.MaterialButton actionButton;

    /**
     * The shown subclass passes the viewPresent view from slot 2 here.
     */
    public final android.view.View bottomView;

    /**
     * The shown subclass passes the viewAbsent view from slot 4 here.
     */
    public final android.view.View topView;

    static {
        NONE = 0;
    }

    public LayoutDialogAttendanceHintBinding(Object _bindingComponent, android.view.View _root
        , com.google.android.material.button.MaterialButton actionButton, android.view.View topView,
        android.view.View bottomView) {
        // No observable local fields are tracked. The constructor takes topView before bottomView.
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.topView = topView;
        this.bottomView = bottomView;
    }

    /**
     * Inflates with no parent and no attach, so the caller must place the returned root itself.
     */
    public static LayoutDialogAttendanceHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * root supplies layout params to the inflated view. When attachToRoot is true, the view is
     * also added to root.
     */
    public static LayoutDialogAttendanceHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_dialog_attendance_hint, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
