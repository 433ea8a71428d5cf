/*
 * Base binding for a map screen that holds an action button, add and save floating buttons and a
 * map view. Two inflate methods build it from layout_show_map; the short form inflates with no
 * parent and without attaching.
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

import com.sytenix.mapping.view.MapView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class LayoutShowMapBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final MaterialButton btnAction;
    public final FloatingActionButton fabAdd;
    public final FloatingActionButton fabSave;
    public final MapView mapView;


    public LayoutShowMapBinding(Object _bindingComponent, View _root,
                              MaterialButton btnAction, FloatingActionButton fabAdd, FloatingActionButton fabSave, MapView mapView) {
        super(_bindingComponent, _root, 0);
        this.btnAction = btnAction;
        this.fabAdd = fabAdd;
        this.fabSave = fabSave;
        this.mapView = mapView;
    }

    public static LayoutShowMapBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root is not attached and the caller must add it to a view
        // tree.
        return inflate(inflater, null, false);
    }

    public static LayoutShowMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component, which is null unless one has been set
        // through DataBindingUtil.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_show_map, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
