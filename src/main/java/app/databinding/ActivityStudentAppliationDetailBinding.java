/*
 * Holds typed references to eight views of the activity_student_appliation_detail layout, plus a
 * slot for an ApplicationDetail view model. The two inflate methods pass the layout through
 * ViewDataBinding.inflateInternal with the default component and return the binding it creates. A
 * subclass constructor supplies the views in a fixed order, and setViewModel is left abstract, so
 * the subclass decides how the model reaches the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.fenvetro.worksschememonitoring.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.model.ApplicationDetail;

/**
 * Base for a form layout with three buttons, an icon, two text inputs, a toolbar and a title. The
 * 0 passed to super means no observable local fields are tracked.
 */
public abstract class ActivityStudentAppliationDetailBinding extends ViewDataBinding {
    /**
     * Views arrive by position, so a subclass must keep this exact order. Swapping the two buttons
     * or the two inputs of the same type still compiles.
     */
    public ActivityStudentAppliationDetailBinding(Object _bindingComponent, View _root, MaterialButton btnFirst, MaterialButton btnSecond, MaterialButton btnThird, ImageView imageIcon, TextInputEditText inputFirst, TextInputEditText inputSecond, Toolbar toolbar, TextView titleText) {
        super(_bindingComponent, _root, 0);
        this.btnFirst = btnFirst;
        this.btnSecond = btnSecond;
        this.btnThird = btnThird;
        this.imageIcon = imageIcon;
        this.inputFirst = inputFirst;
        this.inputSecond = inputSecond;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    public static final int DEFAULT_FLAG = 0;

    public final MaterialButton btnFirst;

    public final MaterialButton btnSecond;

    public final MaterialButton btnThird;

    public final ImageView imageIcon;

    public final TextInputEditText inputFirst;

    public final TextInputEditText inputSecond;

    public final Toolbar toolbar;

    public final TextView titleText;

    /**
     * Holds the last value passed to setViewModel, and is null until a subclass sets it.
     */
    public ApplicationDetail viewModel;

    /**
     * The base neither stores nor binds the value, and the implementation decides which views to
     * refresh.
     */
    public abstract void setViewModel(ApplicationDetail viewModel);

    public static ActivityStudentAppliationDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToRoot false, the caller must attach the returned root view
        // itself.
        return inflate(inflater, null, false);
    }

    public static ActivityStudentAppliationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout resource decides which binding inflateInternal builds. Its generic return
        // type lets the result be returned as this base type without a cast.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_student_appliation_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
