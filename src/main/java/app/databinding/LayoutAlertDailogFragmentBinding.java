/*
 * Base binding for an alert dialog layout with two buttons and two text views, plus static inflate
 * helpers that build it through ViewDataBinding.inflateInternal with the default binding
 * component. The one-argument inflate passes a null parent and false, so the view is created
 * unattached.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class LayoutAlertDailogFragmentBinding extends ViewDataBinding {
    /**
     * Passed as the count of observable local fields. 0 means none is tracked.
     */
    public static final int NO_FLAGS = 0;

    /**
     * Set once in the constructor from arguments in the same order as declared here.
     */
    public final MaterialButton buttonI;
    public final MaterialButton buttonJ;
    public final MaterialTextView textViewK;
    public final MaterialTextView textViewL;

    /**
     * Both buttons and both text views share types, so swapped arguments compile unnoticed.
     */
    public LayoutAlertDailogFragmentBinding(Object _bindingComponent, View _root, MaterialButton buttonI, MaterialButton buttonJ, MaterialTextView textViewK, MaterialTextView textViewL) {
        super(_bindingComponent, _root, NO_FLAGS);
        this.buttonI = buttonI;
        this.buttonJ = buttonJ;
        this.textViewK = textViewK;
        this.textViewL = textViewL;
    }

    public static LayoutAlertDailogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutAlertDailogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true and a non-null root, the inflated view is added to that parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_alert_dailog_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
