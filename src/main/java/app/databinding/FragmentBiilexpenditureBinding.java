/*
 * Declares the abstract binding for fragment_biilexpenditure, which keeps the layout's expandable
 * list as a final field assigned once in the constructor. The constructor is protected, so only
 * subclasses create it. Callers use the inflate overloads, which pass the layout id and default
 * component to inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvetro.worksschememonitoring.R;

/** Base of the binding of fragment_biilexpenditure: the expandable list of expenditure items. */
public abstract class FragmentBiilexpenditureBinding extends ViewDataBinding {
    public final ExpandableListView expandableList;

    protected FragmentBiilexpenditureBinding(Object bindingComponent, View root, ExpandableListView expandableList) {
        // The 0 is the count of observed local fields, so no observable field changes reach this
        // binding.
        super(bindingComponent, root, 0);
        this.expandableList = expandableList;
    }

    public static FragmentBiilexpenditureBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false for attachToRoot, so the caller must add the returned root
        // view to a container.
        return inflate(inflater, null, false);
    }

    public static FragmentBiilexpenditureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_biilexpenditure, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
