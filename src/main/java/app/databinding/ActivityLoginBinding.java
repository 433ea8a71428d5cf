/*
 * Subclasses hand the views they have already found to the constructor, which stores them in final
 * fields. Both inflate overloads end in inflateInternal with R.layout.activity_login and the
 * default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.fenvetro.worksschememonitoring.R;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Base for a form with a save button, a divider and two text inputs. The 0 passed to super means
 * no observable local fields.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    /**
     * Arguments must come in the order button, divider, first input, second input. Each view is
     * fixed for the binding's lifetime.
     */
    public ActivityLoginBinding(Object _bindingComponent, View _root, ExtendedFloatingActionButton fabSave, View divider, TextInputEditText inputFirst, TextInputEditText inputSecond) {
        super(_bindingComponent, _root, 0);
        this.fabSave = fabSave;
        this.divider = divider;
        this.inputFirst = inputFirst;
        this.inputSecond = inputSecond;
    }

    public static final int DEFAULT_FLAG = 0;

    public final ExtendedFloatingActionButton fabSave;

    public final View divider;

    public final TextInputEditText inputFirst;

    public final TextInputEditText inputSecond;

    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null root and attachToRoot false, the inflated view has no parent, so the caller
        // must add it to a hierarchy.
        return inflate(inflater, null, false);
    }

    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
