/*
 * Abstract data binding for the activity_inspection_detail layout that exposes its radio group,
 * list and toolbar as final fields. The constructor passes the component and root to
 * ViewDataBinding and stores the three views. inflate(inflater) delegates to the three-argument
 * overload with no parent, and that overload creates the concrete binding through inflateInternal
 * with the default component.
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

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a radio group, list and toolbar; it declares no variables and observes no fields, so
 * subclasses add any binding logic.
 */
public abstract class ActivityInspectionDetailBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    public final RadioGroup radioGroup;

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    /**
     * The component comes first and the root second, matching ViewDataBinding's own argument
     * order, unlike the drawer bindings.
     */
    public ActivityInspectionDetailBinding(Object obj,
                               View view,
                               RadioGroup radioGroup,
                               RecyclerView recyclerView,
                               Toolbar toolbar) {
        super(obj, view, 0);
        this.radioGroup = radioGroup;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public static ActivityInspectionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Pass attachToRoot as true only with a non-null root. The inflated view is then added to that
     * parent.
     */
    public static ActivityInspectionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_inspection_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
