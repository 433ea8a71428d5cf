/*
 * Exposes the floating button, the included message-and-retry binding and the list of
 * fragment_other_formlist_new as final fields, and inflates that layout through
 * ViewDataBinding.inflateInternal. FragmentOtherFormlistNewBindingImpl supplies these views from
 * mapBindings slots 3, 1 and 2 and fills the included layout's strings, so callers use the fields
 * only after inflate returns.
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

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public abstract class FragmentOtherFormlistNewBinding extends ViewDataBinding {
    /**
     * The fab_history view, taken from binding slot 3.
     */
    public final ExtendedFloatingActionButton fab;


    /**
     * The subclass sets this binding's title and subtitle and passes invalidation, flushing and
     * the lifecycle owner on to it.
     */
    public final LayoutShowMsgBtnBinding headerBinding;


    /**
     * The rvASList view, taken from binding slot 2.
     */
    public final RecyclerView recyclerView;


    public static final int LAYOUT_ID = 0;


    /**
     * Reserves one observed-field slot. includedBinding is stored as headerBinding.
     */
    public FragmentOtherFormlistNewBinding(Object bindingComponent, View view, ExtendedFloatingActionButton fab, LayoutShowMsgBtnBinding includedBinding, RecyclerView recyclerView) {
        super(bindingComponent, view, 1);
        this.fab= fab;
        this.headerBinding= includedBinding;
        this.recyclerView= recyclerView;

    }

    /**
     * Inflates with no parent and no attaching.
     */
    public static FragmentOtherFormlistNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentOtherFormlistNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_other_formlist_new, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
