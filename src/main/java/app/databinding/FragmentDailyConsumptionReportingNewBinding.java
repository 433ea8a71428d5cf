/*
 * Declares the typed view handles for the daily consumption reporting layout and the inflate
 * helpers that build them. Both inflate overloads go through ViewDataBinding.inflateInternal with
 * the layout id and the default binding component, and the data binding library resolves the
 * concrete subclass. That subclass's constructor passes each mapped view here, and this
 * constructor only stores them in final fields.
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
 * Abstract binding holding the views of this layout; it declares no variables, so a subclass
 * provides all binding logic.
 */
public abstract class FragmentDailyConsumptionReportingNewBinding extends ViewDataBinding {
    /**
     * Set to 0 in the static block; nothing in this class reads it.
     */
    public static final int NONE;

    public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton fabAdd;

    public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton fabSubmit;

    /**
     * This is the binding of an included layout rather than a plain view, so it carries its own
     * pending state and lifecycle owner.
     */
    public final ItemReportingHostelInfoBinding contentBinding;

    public final android.widget.RadioGroup sessionRadioGroup;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public final com.chivorn.smartmaterialspinner.SmartMaterialSpinner spinner;

    static {
        NONE = 0;
    }

    /**
     * Each argument is assigned to the field of the same name. Two arguments share the
     * ExtendedFloatingActionButton type, so swapping them still compiles.
     */
    public FragmentDailyConsumptionReportingNewBinding(Object _bindingComponent, android.view.View _root,
        com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton fabAdd,
        com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton fabSubmit, app.databinding.ItemReportingHostelInfoBinding contentBinding,
        android.widget.RadioGroup sessionRadioGroup, androidx.recyclerview.widget.RecyclerView recyclerView,
        com.chivorn.smartmaterialspinner.SmartMaterialSpinner spinner) {
        // Passes 1 as the count of observable local fields this binding can track; onFieldChange
        // ids must stay below it.
        super(_bindingComponent, _root, 1);
        this.fabAdd = fabAdd;
        this.fabSubmit = fabSubmit;
        this.contentBinding = contentBinding;
        this.sessionRadioGroup = sessionRadioGroup;
        this.recyclerView = recyclerView;
        this.spinner = spinner;
    }

    public static FragmentDailyConsumptionReportingNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent without attaching, so no container layout params are applied to the
        // root.
        return inflate(inflater, null, false);
    }

    public static FragmentDailyConsumptionReportingNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_daily_consumption_reporting_new, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
