/*
 * Declares typed view fields for the inspection response layout: a title, a subtitle, a status, a
 * count, an empty-state message and a list under a toolbar. A generated subclass supplies the
 * views to the constructor and implements setHandler. Callers get an instance through inflate,
 * which inflates the layout without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.fenvetro.worksschememonitoring.R;
import com.fenvetro.worksschememonitoring.ui.activity.InspectionListActivity;

import app.datepicker.ItemActionHandler;

public abstract class ActivityInspectionResponseBinding extends ViewDataBinding {

    public static final int NO_ID = 0;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final MaterialTextView statusText;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final MaterialTextView emptyText;
    public final MaterialTextView countText;
    /**
     * Set through setHandler; viewModel has no setter declared in this class.
     */
    public InspectionListActivity.TempInspectionModel handler;
    public ItemActionHandler viewModel;

    public ActivityInspectionResponseBinding(Object bindingComponent, View root, MaterialTextView titleText, MaterialTextView subtitleText, MaterialTextView statusText,
                                     RecyclerView recyclerView, Toolbar toolbar, MaterialTextView emptyText, MaterialTextView countText
    ) {
        // The final 0 tells ViewDataBinding that this layout observes no local fields.
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.emptyText = emptyText;
        this.countText = countText;

    }

    public abstract void setHandler(InspectionListActivity.TempInspectionModel handler);

    public static ActivityInspectionResponseBinding inflate(LayoutInflater inflater) {
        // Passing a null parent with attachToParent false leaves the root view unattached, so the
        // caller must add it to a window or container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_inspection_response, null, false, DataBindingUtil.getDefaultComponent());
    }

}
