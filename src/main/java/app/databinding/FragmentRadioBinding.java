package app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * Holds a radio group and the container a fragment is shown in. With 0 local fields, nothing is
 * observed.
 */
public abstract class FragmentRadioBinding extends ViewDataBinding {
    public final FragmentContainerView fragmentContainer;

    public final RadioGroup radioGroup;
    
    public FragmentRadioBinding(Object bindingComponent, View root
        , FragmentContainerView fragmentContainer, RadioGroup radioGroup
    ) {
        super(bindingComponent, root, 0
        );
        this.fragmentContainer = fragmentContainer;
        this.radioGroup = radioGroup;
    }

    public static final int NO_ID = 0;

}
