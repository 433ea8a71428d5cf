/*
 * Binding base for the fragment_inspection_formlist_new layout. It holds an extended floating
 * action button, the binding of an included layout and a RecyclerView. Instances are built through
 * ViewDataBinding.inflateInternal with the default component.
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

/**
 * Base for a list screen with an included header binding and an extended floating action button.
 */
public abstract class FragmentInspectionFormlistNewBinding extends ViewDataBinding {
    public final ExtendedFloatingActionButton fab;
    /**
     * This is a nested binding rather than a view, so its pending state and lifecycle owner are
     * separate from this binding's.
     */
    public final LayoutShowMsgBtnBinding toolbar;
    public final RecyclerView list;

    /**
     * Parameter names differ from the field names: itemHeaderBaseBinding is stored as toolbar, and
     * recyclerView as list.
     */
    public FragmentInspectionFormlistNewBinding(Object obj, View view, ExtendedFloatingActionButton extendedFloatingActionButton, LayoutShowMsgBtnBinding itemHeaderBaseBinding, RecyclerView recyclerView) {
        // Reserves one local field slot, as ActivitySessionReportBinding does.
        super(obj, view, 1);
        this.fab = extendedFloatingActionButton;
        this.toolbar = itemHeaderBaseBinding;
        this.list = recyclerView;
    }

    public static FragmentInspectionFormlistNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    public static FragmentInspectionFormlistNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_inspection_formlist_new, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
