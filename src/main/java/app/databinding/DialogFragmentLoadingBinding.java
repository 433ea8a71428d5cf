/*
 * Declares the abstract binding for the loading dialog layout, which exposes the layout's message
 * TextView as a final field set once by the constructor. Callers get an instance through the
 * inflate overloads. Both end in inflateInternal with R.layout.dialog_fragment_loading and the
 * default binding component, and the data binding library builds the binding for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.fenvetro.worksschememonitoring.R;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogFragmentLoadingBinding extends ViewDataBinding {
    public final TextView textView;

    /**
     * Passed as the observed-field count, so no fields are observed.
     */
    public static final int LAYOUT_ID = 0;


    public DialogFragmentLoadingBinding(Object bindingComponent, View view, TextView textView) {
        super(bindingComponent, view, LAYOUT_ID);
        this.textView= textView;

    }

    public static DialogFragmentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false for attachToRoot, so the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    public static DialogFragmentLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_loading, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
