/*
 * Binding base for the fragment_hsms_reporting layout. It keeps a radio group and a fragment
 * container as final fields, and its inflate helpers delegate to ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.fenvetro.worksschememonitoring.R;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * Holds a radio group and the container a fragment is shown in. With 0 local fields, nothing is
 * observed.
 */
public abstract class FragmentHsmsReportingBinding extends ViewDataBinding {
    public final FragmentContainerView fragmentContainer;

    public final RadioGroup radioGroup;
    
    /**
     * The container comes before the radio group; their types differ, so swapping them fails to
     * compile.
     */
    public FragmentHsmsReportingBinding(Object bindingComponent, View root
        , FragmentContainerView fragmentContainer, RadioGroup radioGroup
    ) {
        // Zero local fields, so this binding tracks no observables.
        super(bindingComponent, root, 0
        );
        this.fragmentContainer = fragmentContainer;
        this.radioGroup = radioGroup;
    }

    /**
     * Constant 0; nothing in this class reads it.
     */
    public static final int NO_ID = 0;

    public static FragmentHsmsReportingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates unattached with a null parent.
        return inflate(inflater, null, false);
    }

    public static FragmentHsmsReportingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_hsms_reporting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
