/*
 * Declares the abstract binding for a layout with a RecyclerView, a TextView and a divider View,
 * which the subclass passes in. ViewDataBinding is told this binding observes zero fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemInspectionReportBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView emptyText;
    public final View dividerView;

    public ItemInspectionReportBinding(Object bindingComponent, View view,
                            RecyclerView recyclerView,
                            TextView emptyText, View dividerView) {
        super(bindingComponent, view, 0);
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.dividerView = dividerView;

    }
}
