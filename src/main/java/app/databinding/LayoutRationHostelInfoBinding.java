/*
 * Abstract base binding for the ration hostel info layout, exposing a floating action button and
 * six text views that a subclass supplies once through the constructor. Subclasses write the item
 * and title fields and push them into the views. The static inflate methods build a binding by
 * inflating layout_ration_hostel_info with the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenvetro.worksschememonitoring.R;

import android.view.View;

/**
 * Holds a floating action button and six text views. mItem and mTitle are bindable, but this class
 * declares no setters for them.
 */
public abstract class LayoutRationHostelInfoBinding extends androidx.databinding.ViewDataBinding {
    public static final int ID;

    static {
        ID = 0;
    }

    // views
    @androidx.annotation.NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabAction;
    @androidx.annotation.NonNull
    public final android.widget.TextView textFirst;
    @androidx.annotation.NonNull
    public final android.widget.TextView textSecond;
    @androidx.annotation.NonNull
    public final android.widget.TextView textThird;
    @androidx.annotation.NonNull
    public final android.widget.TextView textFourth;
    @androidx.annotation.NonNull
    public final android.widget.TextView textFifth;
    @androidx.annotation.NonNull
    public final android.widget.TextView textSixth;
    // variables
    @androidx.databinding.Bindable
    public app.model.HostelDetailRation mItem;
    @androidx.databinding.Bindable
    public java.lang.String mTitle;

    /**
     * Every view argument must be non-null. The fields are marked NonNull and are stored as given.
     */
    public LayoutRationHostelInfoBinding(Object _bindingComponent, View _root
        , com.google.android.material.floatingactionbutton.FloatingActionButton fabAction
        , android.widget.TextView textFirst
        , android.widget.TextView textSecond
        , android.widget.TextView textThird
        , android.widget.TextView textFourth
        , android.widget.TextView textFifth
        , android.widget.TextView textSixth
    ) {
        // 0 tells ViewDataBinding to track no observable local fields, so no field change from the
        // item or title triggers a rebind by itself.
        super(_bindingComponent, _root, 0);
        this.fabAction = fabAction;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.textSixth = textSixth;
    }

    public static LayoutRationHostelInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with attachToRoot false, so the inflated root is returned detached
        // and gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    public static LayoutRationHostelInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout and returns the binding created for it. The result
        // is cast to this type, so the layout must map to a subclass of this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_ration_hostel_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
