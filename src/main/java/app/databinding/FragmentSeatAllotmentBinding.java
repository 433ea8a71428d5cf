/*
 * Holds the included layout_show_msg_btn binding, as listHandler, and the rvASList list of
 * fragment_seat_allotment, and inflates that layout through ViewDataBinding.inflateInternal.
 * FragmentSeatAllotmentBindingImpl fills both fields from mapBindings slots 1 and 2 and drives
 * listHandler's rebinds from its own.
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

public abstract class FragmentSeatAllotmentBinding extends ViewDataBinding {

    public static final int DEFAULT_INCLUDE = 0;
    /**
     * The included message layout. The subclass sets its retry title and connectivity subtitle on
     * each full rebind.
     */
    public final LayoutShowMsgBtnBinding listHandler;

    public final RecyclerView recyclerView;

    public FragmentSeatAllotmentBinding(Object bindingComponent, View root, LayoutShowMsgBtnBinding listHandler, RecyclerView recyclerView) {
        // Passes 1 rather than DEFAULT_INCLUDE as the local field count, reserving one observable
        // slot.
        super(bindingComponent, root, 1);
        this.listHandler = listHandler;
        this.recyclerView = recyclerView;
    }

    public static FragmentSeatAllotmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes the default component, so no custom DataBindingComponent reaches the binding.
     */
    public static FragmentSeatAllotmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_seat_allotment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
