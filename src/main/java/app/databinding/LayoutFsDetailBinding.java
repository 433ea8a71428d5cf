/*
 * Abstract base for a sanction-detail layout binding. It holds the bound SanctionDetail and six
 * views that the subclass passes in, and leaves setItem for the subclass to write.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.SanctionDetail;

public abstract class LayoutFsDetailBinding extends ViewDataBinding {

    public SanctionDetail mItem;
    /**
     * All six view references are final, so they stay fixed for the binding's lifetime.
     */
    public final RecyclerView documentsList;
    public final TextView amountView;
    public final TextView dateView;
    public final TextView statusView;
    public final TextView subtitleView;
    public final TextView titleView;

    public LayoutFsDetailBinding(Object o, View root, RecyclerView documentsList, TextView amountView,
            TextView dateView, TextView statusView, TextView subtitleView, TextView titleView) {
        // The 0 tells ViewDataBinding that no observable fields are tracked.
        super(o, root, 0);

        this.documentsList = documentsList;
        this.amountView = amountView;
        this.dateView = dateView;
        this.statusView = statusView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    public abstract void setItem(SanctionDetail Item);
}
