/*
 * Declares the final view fields for the fragment_wardenactionpoints layout and the inflate entry
 * points that create its binding. Both inflate forms end in ViewDataBinding.inflateInternal with
 * the default component. A subclass constructor then assigns each field exactly once from the
 * mapped views, so the references never change afterwards.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.fenvetro.worksschememonitoring.R;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the message, the three status filter buttons and the expandable list for subclasses.
 */
public abstract class FragmentWardenactionpointsBinding extends ViewDataBinding {
    public static final int BINDING_ID = 0;
    public final ExpandableListView expandableListView;
    public final Button btnPendingStatus;
    public final Button btnCompleteStatus;
    public final Button btnAllStatus;
    public final TextView messageText;

    /**
     * The parameter order (positive, negative, neutral, message, list) differs from the field
     * order. Callers must follow the parameters.
     */
    public FragmentWardenactionpointsBinding(Object component, View root,
                                     Button btnAllStatus, Button btnCompleteStatus, Button btnPendingStatus,
                                     TextView messageText, ExpandableListView expandableListView) {
        // 0: no observable fields are tracked.
        super(component, root, 0);
        // Assigned in parameter order, so each field gets the argument of the same name whatever
        // order the fields are declared in.
        this.btnAllStatus = btnAllStatus;
        this.btnCompleteStatus = btnCompleteStatus;
        this.btnPendingStatus = btnPendingStatus;
        this.messageText = messageText;
        this.expandableListView = expandableListView;
    }

    /**
     * Same as inflate(inflater, null, false): the view is created without a parent, so the caller
     * must attach getRoot() itself.
     */
    public static FragmentWardenactionpointsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentWardenactionpointsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot true, the inflated view is also added to root;
        // with a null root it stays detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wardenactionpoints, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
