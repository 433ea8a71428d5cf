/*
 * Declares the abstract binding for the daily consumption item list layout, with an extended fab,
 * a ListView and a toolbar held as final fields set once by the constructor. Both static inflate
 * methods reach inflateInternal with the layout id and the default component. The subclass
 * supplies the views it found by id, and the fab comes from the submit button slot.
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
 * Abstract binding holding a fab, a list view and a toolbar; it declares no variables.
 */
public abstract class ActivityDailyconsumptionItemlistBinding extends ViewDataBinding {
    /**
     * A static final field with no initializer must be assigned exactly once, which the static
     * block below does with 0.
     */
    public static final int NONE;

    public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton fab;

    public final android.widget.ListView listView;

    public final androidx.appcompat.widget.Toolbar toolbar;

    static {
        NONE = 0;
    }

    /**
     * The argument order fab, list, toolbar must match the subclass's casts of slots 3, 2 and 1.
     */
    public ActivityDailyconsumptionItemlistBinding(Object _bindingComponent, android.view.View _root,
        com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton fab,
        android.widget.ListView listView, androidx.appcompat.widget.Toolbar toolbar) {
        // No observable local fields are tracked, so onFieldChange has nothing to observe.
        super(_bindingComponent, _root, 0);
        this.fab = fab;
        this.listView = listView;
        this.toolbar = toolbar;
    }

    public static ActivityDailyconsumptionItemlistBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the inflated root unattached.
        return inflate(inflater, null, false);
    }

    public static ActivityDailyconsumptionItemlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_dailyconsumption_itemlist, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
