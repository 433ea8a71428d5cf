/*
 * Abstract binding for the activity_otherforms layout that holds four views: an extended FAB, the
 * binding of the included header, a RecyclerView and a MaterialToolbar. The inflate methods build
 * an instance through ViewDataBinding.inflateInternal with the default component. The subclass
 * ActivityOtherformsBindingImpl maps the views into slots and fills these final fields once, in
 * the constructor.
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
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Holds the views of a screen with a toolbar, header, list and extended button. Binding is left to
 * subclasses.
 */
public abstract class ActivityOtherformsBinding extends ViewDataBinding {

    public final ExtendedFloatingActionButton fab;
    public final LayoutShowMsgBtnBinding header;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;
    
    /**
     * Arguments follow this parameter order, not slot order: the subclass passes bindings[4], [1],
     * [3] and [2].
     */
    public ActivityOtherformsBinding(Object bindingComponent, View root
        , ExtendedFloatingActionButton fab, LayoutShowMsgBtnBinding header, RecyclerView recyclerView
        , MaterialToolbar toolbar
    ) {
        // Passes 1 as the local field count to ViewDataBinding.
        super(bindingComponent, root, 1
        );
        this.fab = fab;
        this.header = header;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public static final int NO_ID = 0;

    public static ActivityOtherformsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent with attachToRoot false leaves the inflated root unattached, so
        // the caller must add it to a window or view group.
        return inflate(inflater, null, false);
    }

    public static ActivityOtherformsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the layout by its resource id and returns the binding created for it, cast to
        // this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_otherforms, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
