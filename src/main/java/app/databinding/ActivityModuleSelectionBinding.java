/*
 * The implementation finds six views by id and passes them to the constructor, which stores each
 * in a public final field. The two inflate overloads build the activity_module_selection view tree
 * through inflateInternal with the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.fenvetro.worksschememonitoring.R;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the tender detail layout for subclasses. It keeps no variables of its own.
 */
public abstract class ActivityModuleSelectionBinding extends ViewDataBinding {
    public static final int BINDING_ID = 0;
    public final ImageButton actionButton;
    public final LinearLayout contentLayout;
    public final View dividerView;
    public final CardView headerCard;
    public final RecyclerView itemsRecycler;
    public final TextView titleText;

    /**
     * The implementation passes btnLogout as actionButton, container as contentLayout, half_circle
     * as dividerView, layCitizen as headerCard, recyclerView as itemsRecycler and txtUserName as
     * titleText, so these field names do not match the layout ids.
     */
    public ActivityModuleSelectionBinding(Object component, View root, ImageButton actionButton,
                                   LinearLayout contentLayout, View dividerView, CardView headerCard,
                                   RecyclerView itemsRecycler, TextView titleText) {
        // 0: no observable fields are tracked by this binding.
        super(component, root, 0);
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
        this.headerCard = headerCard;
        this.itemsRecycler = itemsRecycler;
        this.titleText = titleText;
    }

    public static ActivityModuleSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the caller places the returned root.
        return inflate(inflater, null, false);
    }

    public static ActivityModuleSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is given with attachToRoot false, the parent only supplies layout params and
        // the view is not added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_module_selection, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
