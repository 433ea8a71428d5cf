/*
 * Abstract data binding for the activity_inspection_list layout that holds only the list and
 * toolbar as final fields. Its subclass also finds a radio group but does not pass it here. The
 * constructor forwards the component and root to ViewDataBinding and then stores both views. The
 * inflate overloads create the concrete binding through inflateInternal with the default
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.fenvetro.worksschememonitoring.R;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract binding for a toolbar plus a RecyclerView. Passing 0 local fields means no observable
 * fields are tracked.
 */
public abstract class ActivityInspectionListBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    static {
        // Because it is set in a static block, DEFAULT_VALUE is not a compile-time constant, and
        // callers read it at runtime.
        DEFAULT_VALUE = 0;
    }

    public ActivityInspectionListBinding(Object obj, View view0, RecyclerView recyclerView0, Toolbar toolbar0) {
        super(obj, view0, 0);
        this.recyclerView = recyclerView0;
        this.toolbar = toolbar0;
    }

    public static ActivityInspectionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityInspectionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_inspection_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
