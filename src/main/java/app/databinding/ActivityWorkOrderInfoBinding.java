/*
 * Abstract base binding for the activity_work_order_info layout that holds a toolbar, a list view
 * and a nested form binding, and creates instances through two static inflate methods. The
 * three-argument inflate does the work, and the one-argument form delegates to it with no parent
 * and no attachment.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.fenvetro.worksschememonitoring.R;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for a toolbar above a list. The included report form is exposed as its own binding
 * through includedLayout.
 */
public abstract class ActivityWorkOrderInfoBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;
    public final ItemUpdateWorkOrderBinding includedLayout;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    /**
     * The arguments arrive in the order form binding, list, toolbar, and each final field is
     * assigned once here.
     */
    public ActivityWorkOrderInfoBinding(Object bindingComponent, View root, ItemUpdateWorkOrderBinding rp,
                              RecyclerView rv, MaterialToolbar toolbar) {
        // The 1 tells the base ViewDataBinding to reserve one observable local field slot.
        super(bindingComponent, root, 1);
        this.includedLayout = rp;
        this.recyclerView = rv;
        this.toolbar = toolbar;
    }

    public static ActivityWorkOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityWorkOrderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_work_order_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
