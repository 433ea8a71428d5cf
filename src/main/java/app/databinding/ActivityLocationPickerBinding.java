/*
 * Abstract binding for the location picker layout that exposes its action button, floating button
 * and map view as final fields set once through the constructor. inflate builds a detached
 * instance from the layout resource using the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvetro.worksschememonitoring.R;

import com.sytenix.mapping.view.MapView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivityLocationPickerBinding extends ViewDataBinding {

    /**
     * Passed to the superclass as the count of observed fields, so none are tracked.
     */
    public static final int defaultId = 0;

    public final MaterialButton actionButton;
    public final FloatingActionButton floatingButton;
    /**
     * 地图视图
     */
    public final MapView mapView;


    public ActivityLocationPickerBinding(
            Object _bindingComponent,
            View _root,
            MaterialButton mbMain,
            FloatingActionButton fabMain,
            MapView mapView
    ) {
        super(_bindingComponent, _root, defaultId);
        this.actionButton = mbMain;
        this.floatingButton = fabMain;
        this.mapView = mapView;
    }

    public static ActivityLocationPickerBinding inflate(LayoutInflater inflater) {
        // No parent is given and attachToParent is false, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_location_picker, null, false, DataBindingUtil.getDefaultComponent());
    }
}
